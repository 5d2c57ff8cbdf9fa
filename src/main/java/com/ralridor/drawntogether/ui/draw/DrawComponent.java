package com.ralridor.drawntogether.ui.draw;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.draw.presenter.DrawPresenterImpl;
import com.ralridor.drawntogether.ui.draw.view.DrawActivity;

import dagger.Component;

/**
 * Depends on ApplicationComponent for the context and the handlers, and on DrawModule for the
 * activity, view and presenter.
 */
@DrawScope
@Component(dependencies = ApplicationComponent.class, modules = DrawModule.class)
public interface DrawComponent {

    void inject(DrawActivity drawActivity);

    void inject(DrawPresenterImpl drawPresenter);
}
