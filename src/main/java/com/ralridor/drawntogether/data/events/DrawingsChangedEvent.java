package com.ralridor.drawntogether.data.events;

import com.google.firebase.database.DataSnapshot;

/**
 * A world's drawings node changed; its children are the drawings.
 */
public class DrawingsChangedEvent {
    public final DataSnapshot snapshot;

    public DrawingsChangedEvent(DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
