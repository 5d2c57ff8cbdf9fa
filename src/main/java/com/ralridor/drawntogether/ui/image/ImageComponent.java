/*
 * Declares the image screen's component, which depends on ApplicationComponent for shared objects
 * and on ImageModule for screen objects, and can inject both the activity and its presenter.
 */
package com.ralridor.drawntogether.ui.image;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.image.presenter.ImagePresenterImpl;
import com.ralridor.drawntogether.ui.image.view.ImageActivity;

import dagger.Component;

@ImageScope
@Component(dependencies = ApplicationComponent.class, modules = ImageModule.class)
public interface ImageComponent {

    /**
     * Lets a presenter constructed directly by the module receive its fields from the same graph.
     */
    void inject(ImagePresenterImpl imagePresenter);

    void inject(ImageActivity imageActivity);

}
