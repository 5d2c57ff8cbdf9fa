/*
 * Binds the two image views of a DrawingTileView to its fields and clears them again. bind looks
 * up each child by platform id and casts it into the target's field. It then hands back an
 * InnerUnbinder that holds the target until unbind nulls both fields.
 */
package com.ralridor.drawntogether.ui.drawings.views;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DrawingTileView$$ViewBinder<T extends com.ralridor.drawntogether.ui.drawings.views.DrawingTileView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, android.R.id.icon, "field 'imageView'");
    target.imageView = finder.castView(view, android.R.id.icon, "field 'imageView'");
    view = finder.findRequiredView(source, android.R.id.icon1, "field 'lockView'");
    target.lockView = finder.castView(view, android.R.id.icon1, "field 'lockView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder subtype whose unbind(T) override
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ralridor.drawntogether.ui.drawings.views.DrawingTileView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imageView = null;
      target.lockView = null;
    }
  }
}
