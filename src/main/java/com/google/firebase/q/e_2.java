package com.google.firebase.q;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The global registry of library versions, for libraries that are not components of a container.
 * b() gives a copy, in the order they were registered.
 */
public class e_2 {
    private static final e_2 INSTANCE = new e_2();
    private final Set<g> versions = new LinkedHashSet<>();

    private e_2() {
    }

    public static e_2 a() {
        return INSTANCE;
    }

    public Set<g> b() {
        synchronized (this.versions) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(this.versions));
        }
    }

    /**
     * Registers a library's version; d_2 picks it up on its next a() call.
     */
    public void c(String name, String version) {
        synchronized (this.versions) {
            this.versions.add(new g(name, version));
        }
    }
}
