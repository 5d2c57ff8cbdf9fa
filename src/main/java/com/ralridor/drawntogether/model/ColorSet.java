package com.ralridor.drawntogether.model;

import com.google.firebase.database.IgnoreExtraProperties;

import java.util.ArrayList;

/**
 * A colour set of the catalogue (colour codes and a price in coins); owned is set by the client
 * when the user's colors hold the key.
 */
@IgnoreExtraProperties
public class ColorSet {
    public String key;
    public String name;
    public ArrayList<String> colors;
    public int price;
    public boolean owned;
}
