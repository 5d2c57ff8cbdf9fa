/*
 * Declares the Dagger component for the view pager screen. It draws on ApplicationComponent and
 * ViewPagerModule, and injects fields into the activity and into the presenter implementation.
 */
package com.ralridor.drawntogether.ui.viewpager;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.viewpager.presenter.ViewPagerPresenterImpl;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;

import dagger.Component;

@ViewPagerScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = ViewPagerModule.class
)
public interface ViewPagerComponent {
    void inject(ViewPagerActivity homeActivity);
    void inject(ViewPagerPresenterImpl viewPagerPresenter);
}
