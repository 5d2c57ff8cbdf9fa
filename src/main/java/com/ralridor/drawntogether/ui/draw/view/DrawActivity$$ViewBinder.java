/*
 * Binds DrawActivity's view fields and button handlers to views in its layout, and clears them
 * again later. bind looks up each required view by id and casts it to the field's type. It records
 * the five button views in the unbinder and gives each a debouncing click listener that calls the
 * matching activity method. It then collects eight edge image views into a list in a fixed order.
 * The returned unbinder nulls the fields and detaches the listeners, and a second unbind call
 * throws.
 */
package com.ralridor.drawntogether.ui.draw.view;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.ralridor.drawntogether.R;

public class DrawActivity$$ViewBinder<T extends DrawActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each button view can be stored in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes the lookup fail; the quoted field or method name is used in the error to
    // say which binding broke.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.draw_layout, "field 'drawLayout'");
    target.drawLayout = finder.castView(view, R.id.draw_layout, "field 'drawLayout'");
    view = finder.findRequiredView(source, R.id.slate, "field 'slateView'");
    target.slateView = finder.castView(view, R.id.slate, "field 'slateView'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'colorList'");
    target.colorList = finder.castView(view, android.R.id.list, "field 'colorList'");
    view = finder.findRequiredView(source, R.id.layout_seekbar, "field 'seekBarLayout'");
    // seekBarLayout is declared as a plain View, so no cast is needed.
    target.seekBarLayout = view;
    view = finder.findRequiredView(source, R.id.seekbar_vertical_size, "field 'seekBarVerticalSize'");
    target.seekBarVerticalSize = finder.castView(view, R.id.seekbar_vertical_size, "field 'seekBarVerticalSize'");
    view = finder.findRequiredView(source, R.id.btn_trash, "method 'onTrashClick'");
    // The activity keeps no field for the buttons; only the unbinder holds them, so it can remove
    // their listeners later.
    unbinder.trashView = view;
    // The debouncing listener filters out quick repeated clicks, so a fast double tap on a button
    // does not call the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrashClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_undo, "method 'onUndoClick'");
    unbinder.undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_brush, "method 'onBrushClick'");
    unbinder.brushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrushClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_eraser, "method 'onEraserClick'");
    unbinder.eraserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEraserClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // The order here is the same as the ids in the activity's BindViews annotation, and is the
    // only order the list has. For example, index 3 is the middle-left cell and index 4 is
    // middle-right; there is no centre cell, so the list holds eight entries.
    target.edgeViews = Utils.listOf(
        finder.<AppCompatImageView>findRequiredView(source, R.id.draw_top_left, "field 'edgeViews'"), 
        finder.<AppCompatImageView>findRequiredView(source, R.id.draw_top, "field 'edgeViews'"), 
        finder.<AppCompatImageView>findRequiredView(source, R.id.draw_top_right, "field 'edgeViews'"), 
        finder.<AppCompatImageView>findRequiredView(source, R.id.draw_middle_left, "field 'edgeViews'"), 
        finder.<AppCompatImageView>findRequiredView(source, R.id.draw_middle_right, "field 'edgeViews'"), 
        finder.<AppCompatImageView>findRequiredView(source, R.id.draw_bottom_left, "field 'edgeViews'"), 
        finder.<AppCompatImageView>findRequiredView(source, R.id.draw_bottom, "field 'edgeViews'"), 
        finder.<AppCompatImageView>findRequiredView(source, R.id.draw_bottom_right, "field 'edgeViews'"));
    return unbinder;
  }

  /**
   * This protected hook lets a subclass supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DrawActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View trashView;

    View undoView;

    View brushView;

    View eraserView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws IllegalStateException instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaching the click listeners matters because the anonymous listeners capture the activity,
     * so the button views would otherwise keep it reachable.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.drawLayout = null;
      target.slateView = null;
      target.colorList = null;
      target.seekBarLayout = null;
      target.seekBarVerticalSize = null;
      trashView.setOnClickListener(null);
      undoView.setOnClickListener(null);
      brushView.setOnClickListener(null);
      eraserView.setOnClickListener(null);
      submitView.setOnClickListener(null);
      target.edgeViews = null;
    }
  }
}
