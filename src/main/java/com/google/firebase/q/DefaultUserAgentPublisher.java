package com.google.firebase.q;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/**
 * The user agent is the container's library versions followed by the globally registered ones.
 */
public class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final String containerUserAgent;
    private final GlobalLibraryVersionRegistrar registrar;

    /**
     * The first set is joined once here. The registry is read again on every getUserAgent() call,
     * so later entries still show up.
     */
    DefaultUserAgentPublisher(Set<LibraryVersion> libraryVersions,
            GlobalLibraryVersionRegistrar libraryVersionRegistry) {
        this.containerUserAgent = toUserAgent(libraryVersions);
        this.registrar = libraryVersionRegistry;
    }

    public static Component<UserAgentPublisher> component() {
        // The registry is the process-wide instance, not a container dependency, so every
        // publisher reads the same entries.
        return Component.builder(UserAgentPublisher.class).add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class),
                        GlobalLibraryVersionRegistrar.getInstance())).build();
    }

    /**
     * Joins the pairs as "getLibraryName()/getVersion()" separated by single spaces, with no
     * trailing space. For example {x/1, y/2} gives "x/1 y/2". An empty set gives "".
     */
    private static String toUserAgent(Set<LibraryVersion> libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        // Pairs come out in the set's iteration order.
        while (iterator.hasNext()) {
            LibraryVersion library = iterator.next();
            sb.append(library.getLibraryName());
            sb.append('/');
            sb.append(library.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        // Skips the join when the registry is empty, so no trailing space is added.
        if (this.registrar.getRegisteredVersions().isEmpty()) {
            return this.containerUserAgent;
        }
        // Example: container "fire-core/20.0.0" with registry {kotlin/1.4} gives "fire-core/20.0.0
        // kotlin/1.4".
        return this.containerUserAgent + ' ' + toUserAgent(this.registrar.getRegisteredVersions());
    }
}
