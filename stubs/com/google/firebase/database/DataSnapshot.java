/*
 * Stand-in for a Firebase database snapshot: the value read at a location (a Map for a node, a
 * String for a leaf, null when absent).
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
