/*
 * Hooks a taken popup presenter implements: start, stop, a button click and activity results.
 */
package com.ralridor.drawntogether.popup.taken.presenter;

import android.content.Intent;

public interface TakenPresenter {

    void onStart();

    void onStop();

    void onButtonClick();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
