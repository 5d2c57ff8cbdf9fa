/*
 * Database record for a lock on one drawing position, naming the user who holds it and its state.
 * toMap writes user, state, parent and position with a server timestamp; it never writes key,
 * which the map leaves out.
 */
package com.ralridor.drawntogether.model;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class Lock {
    public String user;
    public long timestamp;
    public String parent;
    public String state;
    public int position;
    public String key;

    /**
     * String constants used as values of the state field: open, drawing and done.
     */
    public class STATE {
        public static final String OPEN = "open";
        public static final String DRAWING = "drawing";
        public static final String DONE = "done";
    }

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("timestamp", ServerValue.TIMESTAMP);
        result.put("user", user);
        result.put("state", state);
        result.put("parent", parent);
        result.put("position", position);
        return result;
    }
}
