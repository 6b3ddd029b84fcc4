package com.google.firebase.n;

/**
 * A consumer of heartbeats. The container hands every registered one to d_2 as a set.
 */
public interface e_2 {
}
