/*
 * Binds the home screen's views from a source onto a ViewPagerActivity and returns an unbinder
 * that can later clear them. bind looks up each required view by id, casts it into the matching
 * target field, and gives the floating action button a debounced click listener that calls
 * target.onFabClick. The returned InnerUnbinder holds the target and the button view, and must be
 * unbound at most once.
 */
package com.ralridor.drawntogether.ui.home.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralridor.drawntogether.R;

public class ViewPagerActivity$$ViewBinder<T extends com.ralridor.drawntogether.ui.home.view.ViewPagerActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the button view can be recorded on it as
    // soon as it is found.
    ViewPagerActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, so a layout lacking any of these five views
    // stops binding at that view.
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.fab, "field 'floatingActionButton' and method 'onFabClick'");
    target.floatingActionButton = finder.castView(view, R.id.fab, "field 'floatingActionButton'");
    // The raw view is kept here so that unbind can detach the click listener through it.
    unbinder.fabView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another, so a rapid
    // double tap reaches onFabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ralridor.drawntogether.ui.home.view.ViewPagerActivity> implements Unbinder {
    private T target;

    View fabView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder works exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaching the listener before the fields are nulled stops a late click from calling
     * onFabClick on a released activity.
     */
    protected void unbind(T target) {
      target.coordinatorLayout = null;
      target.toolbar = null;
      target.tabLayout = null;
      target.viewPager = null;
      fabView.setOnClickListener(null);
      target.floatingActionButton = null;
    }
  }
}
