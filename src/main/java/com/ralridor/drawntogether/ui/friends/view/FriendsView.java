/*
 * Callback the friends presenter uses to switch between the list and the empty view.
 */
package com.ralridor.drawntogether.ui.friends.view;

public interface FriendsView {
    void showEmptyView();
    void hideEmptyView();
}
