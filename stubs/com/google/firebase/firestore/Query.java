// Stand-in for Cloud Firestore: in-memory, see README.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The documents of one collection in id order; orderBy keeps only those that have the field. */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final String path;
    private final List<String> fields = new ArrayList<>();
    private final List<Direction> directions = new ArrayList<>();
    private final Map<String, Object> notEqual = new HashMap<>();
    private long limit = Long.MAX_VALUE;

    Query(String path) {
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(path);
        q.fields.addAll(fields);
        q.directions.addAll(directions);
        q.notEqual.putAll(notEqual);
        q.limit = limit;
        return q;
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.fields.add(field);
        q.directions.add(direction);
        return q;
    }

    /** Keeps the documents that have the field with another value, ordered by that field first. */
    public Query whereNotEqualTo(String field, Object value) {
        Query q = copy();
        // Put first in the ordering here; the library instead rejects a query whose first orderBy
        // names another field.
        q.fields.add(0, field);
        q.directions.add(0, Direction.ASCENDING);
        q.notEqual.put(field, value);
        return q;
    }

    public Query limit(long limit) {
        Query q = copy();
        // Not checked; the library throws IllegalArgumentException for a limit below one.
        q.limit = limit;
        return q;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : FirebaseFirestore.documents(path).entrySet()) {
            boolean equal = false;
            for (Map.Entry<String, Object> f : notEqual.entrySet()) equal |= compare(f.getValue(), e.getValue().get(f.getKey())) == 0;
            if (!equal && e.getValue().keySet().containsAll(fields)) docs.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
        }
        docs.sort((a, b) -> {
            for (int i = 0; i < fields.size(); i++) {
                int c = compare(a.data.get(fields.get(i)), b.data.get(fields.get(i)));
                if (c != 0) return directions.get(i) == Direction.DESCENDING ? -c : c;
            }
            return 0;
        });
        return Tasks.forResult(new QuerySnapshot(new ArrayList<>(docs.subList(0, (int) Math.min(limit, docs.size())))));
    }

    private static int compare(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0 || a == null) return c;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return a instanceof Comparable ? ((Comparable<Object>) a).compareTo(b) : 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof Date ? 3 : v instanceof String ? 4 : 5;
    }
}
