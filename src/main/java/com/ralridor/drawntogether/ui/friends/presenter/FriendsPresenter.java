/*
 * Contract for filling a RecyclerView with the signed-in user's friends.
 */
package com.ralridor.drawntogether.ui.friends.presenter;

import android.support.v7.widget.RecyclerView;

public interface FriendsPresenter {
    void onCreate(RecyclerView recyclerView);
}
