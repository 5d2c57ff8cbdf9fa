/*
 * Binds the three view fields of WorldsActivity from the layout and returns an unbinder that
 * clears them. bind looks up each id in the source, casts the view to the field's type and assigns
 * it. The returned InnerUnbinder keeps the target until unbind sets the fields to null.
 */
package com.ralridor.drawntogether.ui.worlds.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralridor.drawntogether.R;

public class WorldsActivity$$ViewBinder<T extends com.ralridor.drawntogether.ui.worlds.view.WorldsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The string names the field in the error raised if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The list uses the framework id android.R.id.list rather than an app id.
    view = finder.findRequiredView(source, android.R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, android.R.id.list, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ralridor.drawntogether.ui.worlds.view.WorldsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once; a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.coordinatorLayout = null;
      target.toolbar = null;
      target.recyclerView = null;
    }
  }
}
