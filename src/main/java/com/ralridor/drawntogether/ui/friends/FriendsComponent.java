/*
 * Declares the friends injection graph: FriendsModule supplies the activity, view and presenter,
 * and ApplicationComponent supplies the data handlers. Its two inject methods fill the activity
 * and the presenter.
 */
package com.ralridor.drawntogether.ui.friends;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.friends.presenter.FriendsPresenterImpl;
import com.ralridor.drawntogether.ui.friends.view.FriendsActivity;

import dagger.Component;

@FriendsScope
@Component(modules = FriendsModule.class, dependencies = ApplicationComponent.class)
public interface FriendsComponent {

    void inject(FriendsActivity activity);

    void inject(FriendsPresenterImpl presenter);
}
