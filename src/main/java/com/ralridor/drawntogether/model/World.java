/*
 * Database record for a world with name, description, owner, row count and completion flag. toMap
 * decides which of the three timestamps the server fills in on each write.
 */
package com.ralridor.drawntogether.model;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class World implements Serializable {
    public String key;
    public boolean favorite;
    public String name;
    public String description;
    public String owner;
    public int row_count;
    public boolean completed;
    public String url;
    public boolean isTrending = false;
    /**
     * Zero means no creation time is known yet, which makes toMap ask the server for one.
     */
    public long created = 0;
    public long updated;
    public long trending;

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("name", name);
        result.put("description", description);
        result.put("owner", owner);
        result.put("row_count", row_count);
        result.put("completed", completed);
        result.put("url", url);
        // A positive created value is kept, so rewriting an existing world preserves its creation
        // time.
        result.put("created", created <= 0 ? ServerValue.TIMESTAMP : created);
        // When isTrending is set, updated keeps its value and trending gets the server time;
        // otherwise updated is stamped and trending keeps its value.
        result.put("updated", isTrending ? updated : ServerValue.TIMESTAMP);
        result.put("trending", isTrending ? ServerValue.TIMESTAMP : trending);
        return result;
    }
}
