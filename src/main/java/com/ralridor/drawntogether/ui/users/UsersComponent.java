/*
 * Declares the two targets of the users-list graph, in UsersScope, taking the database handler
 * from ApplicationComponent and screen objects from UsersModule.
 */
package com.ralridor.drawntogether.ui.users;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.users.presenter.UsersPresenterImpl;
import com.ralridor.drawntogether.ui.users.view.UsersLayout;

import dagger.Component;

@UsersScope
@Component(dependencies = ApplicationComponent.class, modules = UsersModule.class)
public interface UsersComponent {
    void inject(UsersLayout layout);

    void inject(UsersPresenterImpl presenter);
}
