package com.ralridor.drawntogether.ui.nestedscroll.view;

/**
 * A page of titled world rows.
 */
public interface NestedScrollView {
    void addRow(String title, int worldWidth);
}
