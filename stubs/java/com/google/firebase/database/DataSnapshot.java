// Stand-in for Firebase's DataSnapshot: an immutable copy of a location's data.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    /** String, Boolean, Long, Double, or a Map (lists come back as maps keyed "0", "1", ...). */
    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }

    /**
     * Maps the data onto a model by its fields (Gson); extra properties are ignored. Gson reads
     * numbers as Double into Object-typed members, so the model's own Object fields are set here.
     */
    public <T> T getValue(Class<T> type) {
        Object v = getValue();
        if (v == null || type.isInstance(v)) return type.cast(v);
        T t = FirebaseDatabase.GSON.fromJson(FirebaseDatabase.json(value), type);
        try {
            for (Field f : type.getFields()) {
                Object c = child(f.getName()).getValue();
                if (f.getType() == Object.class && c != null && !Modifier.isStatic(f.getModifiers())
                        && f.getAnnotation(Exclude.class) == null) f.set(t, c);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return t;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.get(value, FirebaseDatabase.segments(path)));
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** In key order, or in the query's order for a query's snapshot. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> l = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) l.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
        }
        return l;
    }
}
