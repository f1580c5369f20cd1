// Stand-in for Cloud Firestore: in-memory, see README.
package com.google.firebase.firestore;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/** All documents of the process, by path ("Users/<uid>", "Users/<uid>/purchase/<id>"). */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Test isolation: no documents. */
    public static synchronized void reset() {
        documents.clear();
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    static synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new HashMap<>(data);
    }

    /** The documents directly in a collection, id to a copy of the data, in id order. */
    static synchronized Map<String, Map<String, Object>> documents(String collection) {
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String id = e.getKey().startsWith(collection + "/") ? e.getKey().substring(collection.length() + 1) : "/";
            if (!id.contains("/")) result.put(id, new HashMap<>(e.getValue()));
        }
        return result;
    }

    /** Stores the fields; merge keeps the other fields. Returns false, writing nothing, if mustExist and absent. */
    static synchronized boolean write(String path, Map<String, Object> fields, boolean merge, boolean mustExist) {
        Map<String, Object> data = documents.get(path);
        if (data == null && mustExist) return false;
        // Merging is one level deep here; the library merges nested maps too.
        if (data == null || !merge) data = new HashMap<>();
        // Keys are stored as given; the library's update reads dotted keys as paths into nested
        // maps.
        for (Map.Entry<String, Object> e : fields.entrySet()) data.put(e.getKey(), normalize(e.getValue()));
        documents.put(path, data);
        return true;
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        // The local time at write; the library uses the server's time.
        if (value instanceof FieldValue) return new Date();
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            return map;
        }
        return value;
    }
}
