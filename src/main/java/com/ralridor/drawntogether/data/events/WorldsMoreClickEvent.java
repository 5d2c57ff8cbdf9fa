/*
 * Carries a single title string, fixed at construction, as an event.
 */
package com.ralridor.drawntogether.data.events;

public class WorldsMoreClickEvent {
    public final String title;

    public WorldsMoreClickEvent(String title) {
        this.title = title;
    }
}
