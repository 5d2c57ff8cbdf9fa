/*
 * What the presenter may ask of its screen: only setting the toolbar title.
 */
package com.ralridor.drawntogether.ui.worlds.view;

public interface WorldsView {
    void setToolbarTitle(String text);
}
