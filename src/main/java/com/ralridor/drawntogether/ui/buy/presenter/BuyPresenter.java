/*
 * Lifecycle hooks of the buy screen's presenter, called on resume and pause.
 */
package com.ralridor.drawntogether.ui.buy.presenter;

public interface BuyPresenter {
    void onResume();
    void onPause();
}
