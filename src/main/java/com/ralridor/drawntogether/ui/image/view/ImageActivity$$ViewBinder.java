/*
 * Connects ImageActivity's annotated fields and click handlers to the inflated layout. bind looks
 * up each required view by id, casts it into the matching field, and attaches listeners to the
 * report button and the user row. It returns an unbinder that keeps those two views, so unbind can
 * detach their listeners and null the fields again. The string passed with each lookup names the
 * field or method for the error reported when the id is missing.
 */
package com.ralridor.drawntogether.ui.image.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralridor.drawntogether.R;
import com.google.android.gms.ads.AdView;

public class ImageActivity$$ViewBinder<T extends ImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is absent from source, so every bound view must exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, android.R.id.icon, "field 'imageView'");
    target.imageView = finder.castView(view, android.R.id.icon, "field 'imageView'");
    view = finder.findRequiredView(source, android.R.id.text1, "field 'userNameView'");
    target.userNameView = finder.castView(view, android.R.id.text1, "field 'userNameView'");
    view = finder.findRequiredView(source, android.R.id.icon1, "field 'userImageView'");
    target.userImageView = finder.castView(view, android.R.id.icon1, "field 'userImageView'");
    view = finder.findRequiredView(source, android.R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, android.R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.btn_report, "field 'reportView' and method 'onReportClick'");
    target.reportView = view;
    unbinder.reportButton = view;
    // A plain tap goes through the activity, which shows the thank-you message before forwarding
    // to the presenter; the debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    // The long press bypasses the activity and calls the presenter directly; returning true
    // consumes the press, so no click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.imagePresenter.onReportLongClick();
        return true;
      }
    });
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
    // The user row gets only a listener and no field, so the unbinder keeps the view in order to
    // clear that listener later.
    view = finder.findRequiredView(source, R.id.layout_user, "method 'onUserClick'");
    unbinder.userLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple unbinding class that null's out all references to fields and views.
   */
  protected static class InnerUnbinder<T extends ImageActivity> implements Unbinder {
    private T target;

    View reportButton;

    View userLayout;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.coordinatorLayout = null;
      target.toolbar = null;
      target.imageView = null;
      target.userNameView = null;
      target.userImageView = null;
      target.progressBar = null;
      reportButton.setOnClickListener(null);
      reportButton.setOnLongClickListener(null);
      target.reportView = null;
      target.adView = null;
      userLayout.setOnClickListener(null);
    }
  }
}
