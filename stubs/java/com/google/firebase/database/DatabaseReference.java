// Stand-in for Firebase's DatabaseReference: a location in the in-process tree that can be written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, String path) {
        super(db, path);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(db, FirebaseDatabase.join(this.path, path));
    }

    public DatabaseReference push() {
        return child(db.pushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        return db.write(Collections.singletonMap(path, value));
    }

    /** Keys may be paths ("a/b/c"); all of them are written before any listener is told. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) m.put(FirebaseDatabase.join(path, e.getKey()), e.getValue());
        return db.write(m);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
