/*
 * Colors screen presenter: onCreate receives the list once, followed by the resume and pause
 * hooks.
 */
package com.ralridor.drawntogether.ui.colors.presenter;

import android.support.v7.widget.RecyclerView;

public interface ColorsPresenter {
    void onCreate(RecyclerView recyclerView);
    void onResume();
    void onPause();
}
