/*
 * Operations the submit screen offers: placing an ad view and adding a key or coin reward icon.
 */
package com.ralridor.drawntogether.popup.submit.view;

import android.view.View;

public interface SubmitView {
    void addAdsLayout(View adView);
    void addRewardView(boolean isKey);
}
