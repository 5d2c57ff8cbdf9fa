/*
 * Declares the two targets that the profile graph can fill, in UserScope, with handlers taken from
 * ApplicationComponent and screen objects taken from UserModule.
 */
package com.ralridor.drawntogether.ui.user;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.user.presenter.UserPresenterImpl;
import com.ralridor.drawntogether.ui.user.view.UserActivity;

import dagger.Component;

@UserScope
@Component(dependencies = ApplicationComponent.class, modules = UserModule.class)
public interface UserComponent {
    void inject(UserActivity activity);

    void inject(UserPresenterImpl presenter);
}
