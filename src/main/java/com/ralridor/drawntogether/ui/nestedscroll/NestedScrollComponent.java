/*
 * Declares the nested-scroll injector: it builds its graph from NestedScrollModule and what
 * ApplicationComponent exposes, and fills fields of the layout and the presenter implementation.
 */
package com.ralridor.drawntogether.ui.nestedscroll;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.nestedscroll.presenter.NestedScrollPresenterImpl;
import com.ralridor.drawntogether.ui.nestedscroll.view.NestedScrollLayout;

import dagger.Component;

@Component(
  modules = {
      NestedScrollModule.class
  },
  dependencies = {
      ApplicationComponent.class
  }
)
@NestedScrollScope
public interface NestedScrollComponent {
    void inject(NestedScrollLayout layout);
    void inject(NestedScrollPresenterImpl presenter);
}
