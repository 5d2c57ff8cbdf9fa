/*
 * Callbacks a presenter uses to set button text or show errors.
 */
package com.ralridor.drawntogether.popup.create.view;

public interface CreateView {
    void showButton(String msg);
    void showError(String msg);
}
