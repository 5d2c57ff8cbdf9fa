/*
 * Presenter callbacks that the image screen forwards for user and report taps.
 */
package com.ralridor.drawntogether.ui.image.presenter;

public interface ImagePresenter {
    void onUserClick();
    void onReportClick();
    void onReportLongClick();
}
