/*
 * Declares the worlds screen's injector: it takes shared handlers from ApplicationComponent and
 * other bindings from WorldsModule, and fills the fields of a WorldsActivity or a
 * WorldsPresenterImpl.
 */
package com.ralridor.drawntogether.ui.worlds;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.worlds.presenter.WorldsPresenterImpl;
import com.ralridor.drawntogether.ui.worlds.view.WorldsActivity;

import dagger.Component;

@WorldsScope
@Component(dependencies = {
        ApplicationComponent.class

    }, modules = {
        WorldsModule.class

    })
public interface WorldsComponent {

    void inject(WorldsActivity worldsActivity);
    void inject(WorldsPresenterImpl worldsPresenterImpl);

}
