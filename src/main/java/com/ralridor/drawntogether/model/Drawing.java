/*
 * Plain data record for one drawing, read from and written to the Firebase Realtime Database, with
 * unknown stored properties ignored on read. It is Serializable, and toMap builds the subset of
 * fields written back, with the timestamp filled in by the server.
 */
package com.ralridor.drawntogether.model;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class Drawing implements Serializable {
    public int position;
    public String user;
    public String url;
    public String parent;
    public boolean locked;
    public boolean resized;
    public String ZL1;
    public String ZL2;
    public String ZL3;

    public Drawing() {
    }

    public Drawing(int position) {
        this.position = position;
    }

    /**
     * Joins parent and position with an underscore; for example, parent "w1" and position 4 give
     * "w1_4".
     */
    public String getKey() {
        return String.format("%s_%d", parent, position);
    }

    @Exclude
    public Map<String, Object> toMap() {
        // Only five fields are written. The locked, resized and ZL fields are left out, and the
        // timestamp is a server placeholder resolved on write.
        HashMap<String, Object> result = new HashMap<>();
        result.put("timestamp", ServerValue.TIMESTAMP);
        result.put("position", position);
        result.put("user", user);
        result.put("url", url);
        result.put("parent", parent);
        return result;
    }
}
