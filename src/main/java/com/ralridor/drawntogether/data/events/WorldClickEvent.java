/*
 * Wraps one World in a final field so it can travel as an event.
 */
package com.ralridor.drawntogether.data.events;

import com.ralridor.drawntogether.model.World;

public class WorldClickEvent {
    public final World world;

    public WorldClickEvent(World world) {
        this.world = world;
    }
}
