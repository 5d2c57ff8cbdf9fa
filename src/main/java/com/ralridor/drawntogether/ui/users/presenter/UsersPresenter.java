/*
 * onCreate hands over the list that an implementation fills; the other three hooks take no
 * arguments.
 */
package com.ralridor.drawntogether.ui.users.presenter;

import android.support.v7.widget.RecyclerView;

/**
 * Lifecycle hooks forwarded by UsersLayout.
 */
public interface UsersPresenter {
    void onCreate(RecyclerView recyclerView);

    void onResume();

    void onPause();

    void onStop();
}
