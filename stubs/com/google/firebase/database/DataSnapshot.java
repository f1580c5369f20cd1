// Stand-in for Firebase Realtime Database: in-memory, see README.
package com.google.firebase.database;

import java.util.Map;

/** An unchangeable copy of one node: Map for a node with children, else Long, Double, Boolean or String. */
public class DataSnapshot {
    /**
     * The library's getKey, getChildren and getValue(Class) are absent here.
     */
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String name = key;
        for (String part : FirebaseDatabase.split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            name = part;
        }
        return new DataSnapshot(name, FirebaseDatabase.copy(node));
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
