/*
 * Lists what the home screen exposes to its presenter: drawer refresh and opening, hiding the
 * keyboard, passing loaded worlds, toggling the action button and showing a message.
 */
package com.ralridor.drawntogether.ui.home.view;

import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.worlds.model.WorldViewModel;

import java.util.ArrayList;

public interface ViewPagerView {

    /**
     * The handlers are passed in because the drawer is built from them on first use.
     */
    void refreshDrawer(User user, DatabaseHandler databaseHandler, UserHandler userHandler);

    void showDrawer();

    void hideKeyBoard();

    void onWorldsLoaded(String title, ArrayList<WorldViewModel> worldViewModels);

    void showFab(boolean visible);

    void showSnackBar(String str);

}
