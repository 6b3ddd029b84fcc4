package com.google.firebase.q;

/**
 * Publishes the user agent: the library versions as "name/version" pairs.
 */
public interface i {
    String a();
}
