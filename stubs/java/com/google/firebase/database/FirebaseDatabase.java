// Stand-in for the Firebase Realtime Database client: an in-process JSON tree with listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Holds the tree (maps of String, Boolean, Long, Double and maps; never an empty map) and the
 * listener registrations. Starts empty or from the JSON file named by "firebase.database.file".
 */
public class FirebaseDatabase {
    /** Firebase key order: integer-looking keys numerically first, then the rest as strings. */
    static final Comparator<String> KEYS = (a, b) -> {
        boolean x = a.matches("0|-?[1-9]\\d{0,8}"), y = b.matches("0|-?[1-9]\\d{0,8}");
        return x && y ? Long.compare(Long.parseLong(a), Long.parseLong(b)) : x ? -1 : y ? 1 : a.compareTo(b);
    };
    /**
     * Models are mapped with Gson over every non-excluded instance field, private ones included,
     * whereas Firebase's own mapper uses public fields and getters.
     */
    static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Exclude.class) != null;
        }

        @Override public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;
    private long lastPushTime, pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            // Seeding the tree from a local JSON file named by a system property has no
            // counterpart in the Firebase client.
            String file = System.getProperty("firebase.database.file");
            if (file != null) {
                try (Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                    instance.root = normalize(plain(new JsonParser().parse(r)));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, join("", path));
    }

    synchronized Task<Void> write(Map<String, Object> updates) {
        for (Map.Entry<String, Object> e : updates.entrySet()) {
            // Keys are not checked here, while Firebase rejects keys containing '.', '#', '$', '['
            // or ']'.
            root = put(root, segments(e.getKey()), 0, normalize(e.getValue()));
        }
        for (Registration r : registrations) r.update(false);
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        // The task completes on the next main-looper turn, whereas Firebase completes it only once
        // the server acknowledges the write.
        post(() -> done.setResult(null));
        return done.getTask();
    }

    synchronized void register(Query query, Object listener) {
        Registration r = new Registration(query, listener);
        registrations.add(r);
        r.update(true);
    }

    synchronized void unregister(String path, Object listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.path.equals(path));
    }

    synchronized void once(Query query, ValueEventListener listener) {
        DataSnapshot s = new DataSnapshot(query.getRef(), query.view(root));
        post(() -> listener.onDataChange(s));
    }

    /** 8 characters of time then 12 of a counter, so keys are unique and sort by creation. */
    synchronized String pushKey() {
        lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
        // The last 12 characters come from a counter, whereas Firebase fills them with random
        // characters.
        return encode(lastPushTime, 8) + encode(++pushCount, 12);
    }

    private synchronized boolean isActive(Registration r) {
        return registrations.contains(r);
    }

    private static String encode(long v, int length) {
        char[] c = new char[length];
        for (int i = length - 1; i >= 0; i--, v >>>= 6) c[i] = PUSH_CHARS.charAt((int) (v & 63));
        return new String(c);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static List<String> segments(String path) {
        List<String> l = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) l.add(s);
        return l;
    }

    static String join(String a, String b) {
        return String.join("/", segments(a + "/" + b));
    }

    static Object get(Object node, List<String> path) {
        for (String k : path) node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        return node;
    }

    /** Copy-on-write, so snapshots keep the tree they were made from; empty maps vanish. */
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> m = new TreeMap<>(KEYS);
        if (node instanceof Map) m.putAll((Map<String, Object>) node);
        Object child = put(m.get(path.get(i)), path, i + 1, value);
        if (child == null) m.remove(path.get(i));
        else m.put(path.get(i), child);
        return m.isEmpty() ? null : m;
    }

    /** Turns a written value (primitive, map, list, array, model) into tree form. */
    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Number) {
            try {
                return Long.valueOf(v.toString());
            } catch (NumberFormatException e) {
                double d = ((Number) v).doubleValue();
                return d == Math.rint(d) && Math.abs(d) < 9e18 ? (Object) (long) d : (Object) d;
            }
        }
        // The device clock is used here, while Firebase substitutes the server's time.
        if (ServerValue.TIMESTAMP.equals(v)) return System.currentTimeMillis();
        if (v instanceof Collection) v = ((Collection<?>) v).toArray();
        if (v instanceof Object[]) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Object o : (Object[]) v) m.put(String.valueOf(m.size()), o);
            v = m;
        }
        if (v instanceof Map) {
            TreeMap<String, Object> m = new TreeMap<>(KEYS);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object c = normalize(e.getValue());
                if (c != null) m.put(String.valueOf(e.getKey()), c);
            }
            return m.isEmpty() ? null : m;
        }
        return normalize(plain(GSON.toJsonTree(v)));
    }

    private static Object plain(JsonElement j) {
        if (j.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) m.put(e.getKey(), plain(e.getValue()));
            return m;
        }
        if (j.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) l.add(plain(e));
            return l;
        }
        if (j.isJsonNull()) return null;
        JsonPrimitive p = j.getAsJsonPrimitive();
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.isNumber() ? p.getAsNumber() : p.getAsString();
    }

    /** Tree to Gson tree for model mapping; maps keyed "0".."n-1" become arrays (for list fields). */
    static JsonElement json(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) v;
            boolean list = true;
            int i = 0;
            for (String k : m.keySet()) list &= k.equals(String.valueOf(i++));
            JsonArray a = new JsonArray();
            JsonObject o = new JsonObject();
            for (Map.Entry<String, Object> e : m.entrySet()) {
                if (list) a.add(json(e.getValue()));
                else o.add(e.getKey(), json(e.getValue()));
            }
            return list ? a : o;
        }
        return v instanceof String ? new JsonPrimitive((String) v)
                : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive((Number) v);
    }

    /** A mutable deep copy for getValue(). */
    static Object copy(Object v) {
        // Array-like nodes stay maps here, whereas Firebase's getValue() returns them as a List.
        if (!(v instanceof Map)) return v;
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put((String) e.getKey(), copy(e.getValue()));
        return m;
    }

    private class Registration {
        final Query query;
        final Object listener;
        Object last;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }

        /** Posts the events from the last view to the current one (all of it when initial). */
        void update(boolean initial) {
            Object was = last, now = last = query.view(root);
            if (!initial && Objects.equals(was, now)) return;
            DatabaseReference ref = query.getRef();
            if (listener instanceof ValueEventListener) {
                fire(() -> ((ValueEventListener) listener).onDataChange(new DataSnapshot(ref, now)));
                return;
            }
            ChildEventListener l = (ChildEventListener) listener;
            Map<String, Object> o = children(was), n = children(now);
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (!n.containsKey(e.getKey())) fire(() -> l.onChildRemoved(new DataSnapshot(ref.child(e.getKey()), e.getValue())));
            }
            String previous = null;
            // A child that only changes position gets no move event, since this stub has no
            // onChildMoved.
            for (Map.Entry<String, Object> e : n.entrySet()) {
                String p = previous;
                DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                if (!o.containsKey(e.getKey())) fire(() -> l.onChildAdded(s, p));
                else if (!o.get(e.getKey()).equals(e.getValue())) fire(() -> l.onChildChanged(s, p));
                previous = e.getKey();
            }
        }

        private Map<String, Object> children(Object v) {
            return v instanceof Map ? (Map<String, Object>) v : Collections.<String, Object>emptyMap();
        }

        private void fire(Runnable r) {
            post(() -> {
                if (isActive(this)) r.run();
            });
        }
    }
}
