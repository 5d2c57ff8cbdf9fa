/*
 * Binds the user screen's views to the matching fields of a UserActivity and wires the floating
 * action button's clicks to the activity's onFabClick. bind looks up each id in the source through
 * the Finder, casting where the field has a specific type, and returns an unbinder. That
 * InnerUnbinder holds the target and the button view, so unbind can later clear every field and
 * detach the listener. Binding has to happen before any field is read, and unbinding is allowed
 * only once.
 */
package com.ralridor.drawntogether.ui.user.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralridor.drawntogether.R;

public class UserActivity$$ViewBinder<T extends com.ralridor.drawntogether.ui.user.view.UserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the button view can be stored on it while binding.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Several views use platform ids (icon, text1, list, empty, progress), so the layout must
    // declare those exact ids for the lookups to succeed.
    view = finder.findRequiredView(source, android.R.id.icon, "field 'imageView'");
    target.imageView = finder.castView(view, android.R.id.icon, "field 'imageView'");
    view = finder.findRequiredView(source, android.R.id.text1, "field 'nameView'");
    target.nameView = finder.castView(view, android.R.id.text1, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.text_star_count, "field 'starsView'");
    target.starsView = finder.castView(view, R.id.text_star_count, "field 'starsView'");
    view = finder.findRequiredView(source, R.id.text_worlds_count, "field 'worldsView'");
    target.worldsView = finder.castView(view, R.id.text_worlds_count, "field 'worldsView'");
    view = finder.findRequiredView(source, R.id.text_keys_count, "field 'keysView'");
    target.keysView = finder.castView(view, R.id.text_keys_count, "field 'keysView'");
    view = finder.findRequiredView(source, R.id.text_drawings_count, "field 'drawingsView'");
    target.drawingsView = finder.castView(view, R.id.text_drawings_count, "field 'drawingsView'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, android.R.id.list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.text_status, "field 'statusView'");
    // The star and key rows and the empty view are stored as plain View fields, so no cast step is
    // needed.
    view = finder.findRequiredView(source, R.id.layout_stars, "field 'starsLayout'");
    target.starsLayout = view;
    view = finder.findRequiredView(source, R.id.layout_keys, "field 'keysLayout'");
    target.keysLayout = view;
    view = finder.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.emptyView = view;
    // The description names both the field and the click method, so a failed lookup reports both
    // of them.
    view = finder.findRequiredView(source, R.id.fab, "field 'floatingActionButton' and method 'onFabClick'");
    target.floatingActionButton = finder.castView(view, R.id.fab, "field 'floatingActionButton'");
    // The button view is kept so that unbind can remove the click listener attached below.
    unbinder.fabView = view;
    // Clicks go through ButterKnife's debouncing listener, which forwards each accepted click to
    // onFabClick on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFabClick();
      }
    });
    view = finder.findRequiredView(source, android.R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, android.R.id.progress, "field 'progressBar'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can supply its own unbinder with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ralridor.drawntogether.ui.user.view.UserActivity> implements Unbinder {
    /**
     * The target is cleared after unbinding, and a null value then marks the bindings as already
     * released.
     */
    private T target;

    View fabView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of failing on the cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This mirrors bind field for field, and it also detaches the button listener so the button no
     * longer calls into the activity.
     */
    protected void unbind(T target) {
      target.coordinatorLayout = null;
      target.toolbar = null;
      target.imageView = null;
      target.nameView = null;
      target.starsView = null;
      target.worldsView = null;
      target.keysView = null;
      target.drawingsView = null;
      target.recyclerView = null;
      target.statusView = null;
      target.starsLayout = null;
      target.keysLayout = null;
      target.emptyView = null;
      fabView.setOnClickListener(null);
      target.floatingActionButton = null;
      target.progressBar = null;
    }
  }
}
