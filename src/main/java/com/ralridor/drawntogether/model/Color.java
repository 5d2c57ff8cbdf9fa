/*
 * Holds one color value and whether it is currently selected.
 */
package com.ralridor.drawntogether.model;

public class Color {
    public String color;
    public boolean selected = false;
}
