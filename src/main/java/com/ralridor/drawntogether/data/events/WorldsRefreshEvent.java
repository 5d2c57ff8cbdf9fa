package com.ralridor.drawntogether.data.events;

import com.ralridor.drawntogether.model.World;

import java.util.ArrayList;

/**
 * A row of worlds, named by its title, has been loaded.
 */
public class WorldsRefreshEvent {
    public final String title;
    public final ArrayList<World> worlds;

    public WorldsRefreshEvent(String title, ArrayList<World> worlds) {
        this.title = title;
        this.worlds = worlds;
    }
}
