/*
 * Presenter contract for the create screen: lifecycle forwarding and one submit call that carries
 * the form values.
 */
package com.ralridor.drawntogether.popup.create.presenter;

import android.content.Intent;

public interface CreatePresenter {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onStart();
    void onStop();

    void onButtonClick(String title, String description, int rowcount);
}
