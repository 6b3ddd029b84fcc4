package com.google.firebase.q;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The global registry of library versions, for libraries that are not components of a container.
 * getRegisteredVersions() gives a copy, in the order they were registered.
 */
public class GlobalLibraryVersionRegistrar {
    /**
     * The one instance, created when the class loads.
     */
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();
    /**
     * Keeps registration order. LibraryVersion has no equals, so registering the same pair twice
     * keeps both entries.
     */
    private final Set<LibraryVersion> versions = new LinkedHashSet<>();

    private GlobalLibraryVersionRegistrar() {
    }

    public static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }

    public Set<LibraryVersion> getRegisteredVersions() {
        // Copies under the lock, so the caller iterates a snapshot that later registrations leave
        // unchanged.
        synchronized (this.versions) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(this.versions));
        }
    }

    /**
     * Registers a library's version; DefaultUserAgentPublisher picks it up on its next
     * getUserAgent() call.
     */
    public void registerVersion(String name, String version) {
        // Takes the same lock as the reader.
        synchronized (this.versions) {
            this.versions.add(new LibraryVersion(name, version));
        }
    }
}
