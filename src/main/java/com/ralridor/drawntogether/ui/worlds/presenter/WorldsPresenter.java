/*
 * Calls the worlds screen makes into its presenter: setup with the list, lifecycle steps and the
 * back action.
 */
package com.ralridor.drawntogether.ui.worlds.presenter;

import android.support.v7.widget.RecyclerView;

public interface WorldsPresenter {
    void onCreate(RecyclerView recyclerView);

    void onResume();

    void onPause();

    void onStop();

    void onBackClick();
}
