package com.ralridor.drawntogether.ui.user.presenter;

import android.support.v7.widget.RecyclerView;

/**
 * Lifecycle and button hooks forwarded by UserActivity.
 */
public interface UserPresenter {
    void onCreate(RecyclerView recyclerView);

    void onResume();

    void onPause();

    void onStop();

    void onBackClick();

    void onFabClick();
}
