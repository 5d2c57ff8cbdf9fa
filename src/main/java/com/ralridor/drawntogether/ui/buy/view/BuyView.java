/*
 * Callbacks a buy screen uses to show keys, stars, ad-button state and messages.
 */
package com.ralridor.drawntogether.ui.buy.view;

public interface BuyView {
    void showKeys(String keys);
    void showStars(String stars);
    void enableAdButton(boolean enable);
    void showSnackBar(String message);
}
