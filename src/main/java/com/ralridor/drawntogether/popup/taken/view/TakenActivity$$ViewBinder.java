/*
 * Wires the two buttons of a TakenActivity layout to its click handlers and returns an unbinder
 * that detaches them. bind looks up each view by its platform id, keeps it in the unbinder, and
 * attaches a debounced listener that calls the matching target method; unbind later clears both
 * listeners and drops the target reference.
 */
package com.ralridor.drawntogether.popup.taken.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TakenActivity$$ViewBinder<T extends TakenActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the text names the handler
    // for that error message.
    view = finder.findRequiredView(source, android.R.id.button1, "method 'onButtonClick'");
    unbinder.button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    view = finder.findRequiredView(source, android.R.id.closeButton, "method 'onCloseClick'");
    unbinder.closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TakenActivity> implements Unbinder {
    private T target;

    View button1View;
    View closeButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing the listeners again, because target is set
      // to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      button1View.setOnClickListener(null);
      closeButtonView.setOnClickListener(null);
    }
  }
}
