/*
 * Injection graph for the colors screen under ColorsScope. It draws on ApplicationComponent and
 * ColorsModule bindings to fill fields of a ColorsActivity or a ColorsPresenterImpl.
 */
package com.ralridor.drawntogether.ui.colors;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.colors.presenter.ColorsPresenterImpl;
import com.ralridor.drawntogether.ui.colors.view.ColorsActivity;

import dagger.Component;

@ColorsScope
@Component(dependencies = ApplicationComponent.class, modules = ColorsModule.class)
public interface ColorsComponent {
    void inject(ColorsActivity view);
    void inject(ColorsPresenterImpl presenter);
}
