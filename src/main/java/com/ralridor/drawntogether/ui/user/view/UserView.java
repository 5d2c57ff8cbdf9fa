/*
 * Calls the presenter uses to update the user screen: profile text and counts, the icon, active or
 * inactive status, the button image, messages, the empty state and progress.
 */
package com.ralridor.drawntogether.ui.user.view;

public interface UserView {

    void setUserName(String name);

    void setUserIcon(String icon);

    void setUserStatus(boolean inactive);

    void setStars(String stars);

    void setWorlds(String worlds);

    void setKeys(String keys);

    void setDrawings(String drawings);

    void setFabDrawable(int resId);

    void showMessage(String message);

    void showEmptyView();

    void hideEmptyView();

    void showProgress();

    void hideProgress();

}
