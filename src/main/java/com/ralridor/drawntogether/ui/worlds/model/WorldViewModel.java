/*
 * Plain mutable record for one grid item, with public fields set directly and a constructor that
 * sets only the width; TYPE_TITLE is one value for type.
 */
package com.ralridor.drawntogether.ui.worlds.model;

import com.ralridor.drawntogether.model.World;

/**
 * Holds one grid cell's display data.
 */
public class WorldViewModel {
    public static final int TYPE_TITLE = 1;

    public String title;
    public String subTitle;
    public int type;
    public int width;

    public World world;

    public WorldViewModel() {
    }

    public WorldViewModel(int width) {
        this.width = width;
    }
}
