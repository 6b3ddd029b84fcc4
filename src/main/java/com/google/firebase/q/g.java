package com.google.firebase.q;

/**
 * A library's name b() and version c(), one pair of the user agent.
 */
public final class g {
    private final String name;
    private final String version;

    public g(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String b() {
        return this.name;
    }

    public String c() {
        return this.version;
    }
}
