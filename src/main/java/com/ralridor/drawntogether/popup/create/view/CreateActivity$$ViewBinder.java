/*
 * Wires CreateActivity's annotated fields and click handlers to views found under a source, and
 * returns an unbinder that undoes this. bind looks up each required ID, casts the view to the
 * field's type and stores it, then installs debouncing click listeners on the create and close
 * buttons. The unbinder keeps both clickable views, so it can clear their listeners even though
 * the close button has no field on the activity.
 */
package com.ralridor.drawntogether.popup.create.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralridor.drawntogether.R;

public class CreateActivity$$ViewBinder<T extends CreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CreateActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is missing from the layout; the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, android.R.id.text1, "field 'titleEditText'");
    target.titleEditText = finder.castView(view, android.R.id.text1, "field 'titleEditText'");
    view = finder.findRequiredView(source, android.R.id.text2, "field 'descriptionEditText'");
    target.descriptionEditText = finder.castView(view, android.R.id.text2, "field 'descriptionEditText'");
    view = finder.findRequiredView(source, R.id.seekbar_rowcount, "field 'rowCountSeekBar'");
    target.rowCountSeekBar = finder.castView(view, R.id.seekbar_rowcount, "field 'rowCountSeekBar'");
    view = finder.findRequiredView(source, R.id.text_rowcount, "field 'rowCountTextView'");
    target.rowCountTextView = finder.castView(view, R.id.text_rowcount, "field 'rowCountTextView'");
    // One view backs both the button field and the click handler, so the description mentions
    // both.
    view = finder.findRequiredView(source, android.R.id.button1, "field 'button' and method 'onButtonClick'");
    target.button = finder.castView(view, android.R.id.button1, "field 'button'");
    unbinder.buttonView = view;
    // A debouncing listener ignores rapid repeat clicks, so a quick double tap on create reaches
    // onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    // The close button is looked up only for its listener, and no activity field holds it.
    view = finder.findRequiredView(source, android.R.id.closeButton, "method 'onCloseClick'");
    unbinder.closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    return unbinder;
  }

  protected CreateActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CreateActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateActivity> implements Unbinder {
    private T target;

    View buttonView;

    View closeButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled and both listeners removed so the views stop calling back into the
     * activity.
     */
    protected void unbind(T target) {
      target.coordinatorLayout = null;
      target.titleEditText = null;
      target.descriptionEditText = null;
      target.rowCountSeekBar = null;
      target.rowCountTextView = null;
      buttonView.setOnClickListener(null);
      target.button = null;
      closeButtonView.setOnClickListener(null);
    }
  }
}
