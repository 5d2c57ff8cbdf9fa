/*
 * Bus message carrying the adapter position of the color set whose buy button was tapped.
 */
package com.ralridor.drawntogether.ui.colors.adapter;

public class ColorBuyClickEvent {
    public int position;

    public ColorBuyClickEvent(int position) {
        this.position = position;
    }
}
