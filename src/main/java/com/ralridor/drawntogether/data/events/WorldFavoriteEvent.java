/*
 * Wraps one World in a final field so it can travel as an event.
 */
package com.ralridor.drawntogether.data.events;

import com.ralridor.drawntogether.model.World;

public class WorldFavoriteEvent {
    public final World world;

    public WorldFavoriteEvent(World world) {
        this.world = world;
    }
}
