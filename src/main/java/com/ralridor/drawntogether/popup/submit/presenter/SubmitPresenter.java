/*
 * Lifecycle and activity-result callbacks that a submit presenter must accept from its screen.
 */
package com.ralridor.drawntogether.popup.submit.presenter;

import android.content.Intent;

public interface SubmitPresenter {

  void onStart();

  void onStop();

  void onActivityResult(int requestCode, int resultCode, Intent data);
}
