// Stand-in for Firebase's Query: an ordered, filtered, limited view of a location in the tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final String path;
    private String orderBy;
    private Object equal;
    private int limit;

    Query(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public Query orderByChild(String child) {
        Query q = copy();
        // A second orderBy call simply replaces the first, where Firebase throws.
        q.orderBy = child;
        return q;
    }

    public Query equalTo(String value) {
        return filter(value);
    }

    public Query equalTo(boolean value) {
        return filter(value);
    }

    public Query limitToLast(int limit) {
        Query q = copy();
        // Zero or a negative limit means no limit here, where Firebase throws
        // IllegalArgumentException.
        q.limit = limit;
        return q;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.register(this, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.register(this, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.once(this, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unregister(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.unregister(path, listener);
    }

    DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.orderBy = orderBy;
        q.equal = equal;
        q.limit = limit;
        return q;
    }

    private Query filter(Object value) {
        Query q = copy();
        if (value != null) q.equal = value;
        return q;
    }

    /** The node itself for a plain location, else its matching children in order (null if none). */
    Object view(Object root) {
        Object node = FirebaseDatabase.get(root, FirebaseDatabase.segments(path));
        if (orderBy == null && equal == null && limit == 0) return node;
        if (!(node instanceof Map)) return null;
        List<Map.Entry<String, Object>> l = new ArrayList<>(((Map<String, Object>) node).entrySet());
        l.removeIf(e -> equal != null && compare(sortValue(e), equal) != 0);
        l.sort((a, b) -> {
            int c = compare(sortValue(a), sortValue(b));
            return c != 0 ? c : FirebaseDatabase.KEYS.compare(a.getKey(), b.getKey());
        });
        if (limit > 0 && l.size() > limit) l = l.subList(l.size() - limit, l.size());
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : l) m.put(e.getKey(), e.getValue());
        return m.isEmpty() ? null : m;
    }

    private Object sortValue(Map.Entry<String, Object> e) {
        // With no orderByChild, children sort and filter by key, whereas Firebase's default order
        // is by priority.
        return orderBy == null ? e.getKey() : FirebaseDatabase.get(e.getValue(), FirebaseDatabase.segments(orderBy));
    }

    /** Firebase order: null, false, true, numbers, strings, maps. */
    private int compare(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0 || a == null || a instanceof Map) return c;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return orderBy == null ? FirebaseDatabase.KEYS.compare((String) a, (String) b) : ((String) a).compareTo((String) b);
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
