package com.google.firebase.q;

/**
 * A library's name and version, one pair of the user agent.
 */
public final class LibraryVersion {
    private final String name;
    private final String version;

    /**
     * Neither value is checked. A null appears as "null" in the joined user agent.
     */
    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getLibraryName() {
        return this.name;
    }

    public String getVersion() {
        return this.version;
    }
}
