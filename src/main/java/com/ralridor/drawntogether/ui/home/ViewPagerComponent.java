/*
 * Declares a component that takes shared handlers from ApplicationComponent and screen objects
 * from ViewPagerModule, and can inject the activity and its presenter.
 */
package com.ralridor.drawntogether.ui.home;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.home.presenter.ViewPagerPresenterImpl;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;

import dagger.Component;

@ViewPagerScope
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {ViewPagerModule.class}
)
public interface ViewPagerComponent {
    void inject(ViewPagerActivity activity);
    void inject(ViewPagerPresenterImpl presenter);
}
