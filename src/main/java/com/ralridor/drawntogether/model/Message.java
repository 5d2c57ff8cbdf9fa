package com.ralridor.drawntogether.model;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

/**
 * A chat message; user is the author's key and name the author's name when it was sent. The key
 * is the node's key and is not stored.
 */
@IgnoreExtraProperties
public class Message {
    public String key;
    public String name;
    public String text;
    public String user;

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("name", name);
        result.put("text", text);
        result.put("user", user);
        result.put("time", ServerValue.TIMESTAMP);
        return result;
    }
}
