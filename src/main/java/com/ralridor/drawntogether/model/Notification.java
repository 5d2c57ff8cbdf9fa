package com.ralridor.drawntogether.model;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A notification the server writes for one user (that user's key is its receiver); world_id
 * names a world when it has one.
 */
@IgnoreExtraProperties
public class Notification {
    public String key;
    public String title;
    public String body;
    public String world_id;
    public long timestamp;
}
