package com.ralridor.drawntogether.model;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A notification written by the server for the user whose key is receiver; world_id names a
 * world when it has one.
 */
@IgnoreExtraProperties
public class Notification {
    public String key;
    public String receiver;
    public String title;
    public String body;
    public String world_id;
    public long timestamp;
}
