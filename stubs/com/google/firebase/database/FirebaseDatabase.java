// Stand-in for Firebase Realtime Database: in-memory, see README.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

/**
 * One process-wide tree, seeded from firebase-seed.json beside this file. Value listeners get the
 * current value at once and again whenever the value at their path changes, on the main looper.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static Map<String, Object> root = seed();
    private static final List<Registration> listeners = new ArrayList<>();

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;
        Object last;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The library's getReference(String) overload is absent here.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<>());
    }

    /** Test isolation: the seeded tree again, no listeners. */
    public static synchronized void reset() {
        root = seed();
        listeners.clear();
    }

    private static Map<String, Object> seed() {
        Map<String, Object> tree = new HashMap<>();
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("firebase-seed.json")) {
            if (in != null) {
                Object value = normalize(fromJson(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())));
                if (value != null) tree = (Map<String, Object>) value;
            }
        } catch (Exception e) {
            throw new IllegalStateException("firebase-seed.json", e);
        }
        return tree;
    }

    private static Object fromJson(Object json) throws Exception {
        if (!(json instanceof JSONObject)) return json == JSONObject.NULL ? null : json;
        JSONObject object = (JSONObject) json;
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) if (!part.isEmpty()) parts.add(part);
        return parts;
    }

    /** The stored form of a written value: numbers as Long (Double if not whole), no empty nodes. */
    static Object normalize(Object value) {
        if (value == null || value instanceof Boolean || value instanceof String) return value;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (value instanceof Double || value instanceof Float) {
                return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
            }
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) map.put(String.valueOf(e.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        // Lists and model objects end here, though the library stores lists as indexed children
        // and maps objects by their fields.
        throw new IllegalArgumentException("Firebase stand-in cannot store " + value.getClass().getName());
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) map.put(e.getKey(), copy(e.getValue()));
        return map;
    }

    static synchronized Object read(List<String> path) {
        Object node = root;
        for (String part : path) node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        return copy(node);
    }

    /** Writes each value (null deletes) at its path, then tells the listeners whose value changed. */
    static synchronized void write(Map<List<String>, Object> writes) {
        for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
            List<String> path = w.getKey();
            Object value = normalize(w.getValue());
            if (path.isEmpty()) {
                root = value instanceof Map ? (Map<String, Object>) value : new HashMap<>();
                continue;
            }
            Map<String, Object> node = root;
            for (String part : path.subList(0, path.size() - 1)) {
                Object next = node.get(part);
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    node.put(part, next);
                }
                node = (Map<String, Object>) next;
            }
            if (value == null) node.remove(path.get(path.size() - 1));
            else node.put(path.get(path.size() - 1), value);
        }
        prune(root);
        for (Registration r : new ArrayList<>(listeners)) {
            Object now = read(r.path);
            if (!Objects.equals(now, r.last)) {
                r.last = now;
                deliver(r, now);
            }
        }
    }

    private static void prune(Map<String, Object> node) {
        for (Iterator<Object> it = node.values().iterator(); it.hasNext(); ) {
            Object child = it.next();
            if (child instanceof Map) {
                prune((Map<String, Object>) child);
                if (((Map<?, ?>) child).isEmpty()) it.remove();
            }
        }
    }

    static synchronized void listen(List<String> path, ValueEventListener listener, boolean once) {
        Object value = read(path);
        if (once) {
            DataSnapshot snapshot = new DataSnapshot(key(path), value);
            post(() -> listener.onDataChange(snapshot));
            return;
        }
        Registration r = new Registration(path, listener);
        r.last = value;
        listeners.add(r);
        deliver(r, value);
    }

    static synchronized void unlisten(List<String> path, ValueEventListener listener) {
        listeners.removeIf(r -> r.listener == listener && r.path.equals(path));
    }

    private static void deliver(Registration r, Object value) {
        DataSnapshot snapshot = new DataSnapshot(key(r.path), copy(value));
        post(() -> {
            boolean active;
            synchronized (FirebaseDatabase.class) {
                active = listeners.contains(r);
            }
            if (active) r.listener.onDataChange(snapshot);
        });
    }

    static String key(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
