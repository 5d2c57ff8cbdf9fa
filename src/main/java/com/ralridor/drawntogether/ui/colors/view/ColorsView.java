/*
 * Single hook the colors presenter uses to show text, such as insufficient stars.
 */
package com.ralridor.drawntogether.ui.colors.view;

public interface ColorsView {
    void showMessage(String message);
}
