/*
 * Database record for a user, holding profile fields, counters and id-to-flag maps for worlds,
 * friends and colors. Unknown stored properties are ignored on read. toMap builds the record
 * written back and stamps last_login with the server time on every write.
 */
package com.ralridor.drawntogether.model;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class User implements Serializable {
    /**
     * The maps start empty rather than null, so toMap writes empty maps for anything never filled
     * in.
     */
    public HashMap<String, String> devices = new HashMap<>();
    public HashMap<String, Boolean> worlds_member = new HashMap<>();
    public HashMap<String, Boolean> worlds_favorite = new HashMap<>();
    public HashMap<String, Boolean> worlds_started = new HashMap<>();
    public HashMap<String, Boolean> friends = new HashMap<>();
    public HashMap<String, Boolean> colors = new HashMap<>();
    public String email;
    public String username;
    public String url;
    public boolean owner;
    public String key;
    public int coins;
    public int gems;
    public int drawings_created;
    public int drawings_reported;
    public boolean invitable;
    public boolean disabled;

    @Exclude
    public Map<String, Object> toMap() {
        // The fields owner, key and invitable are not put in this map, so writes built from it
        // never carry them.
        HashMap<String, Object> result = new HashMap<>();
        result.put("username", username);
        result.put("email", email);
        result.put("url", url);
        result.put("devices", devices);
        result.put("worlds_member", worlds_member);
        result.put("worlds_favorite", worlds_favorite);
        result.put("worlds_started", worlds_started);
        result.put("last_login", ServerValue.TIMESTAMP);
        result.put("friends", friends);
        result.put("colors", colors);
        result.put("coins", coins);
        result.put("gems", gems);
        result.put("drawings_created", drawings_created);
        result.put("drawings_reported", drawings_reported);
        result.put("disabled", disabled);
        return result;
    }
}
