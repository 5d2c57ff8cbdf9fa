/*
 * Binds the views of an inflated MessagesLayout into its fields and routes clicks on the send
 * button to onSendClick. bind looks up each required view by id in the source, casts it into the
 * target's field, then keeps the send button on the unbinder it returns. Calling unbind on that
 * object nulls the fields and detaches the click listener. A second unbind call throws.
 */
package com.ralridor.drawntogether.ui.messages.view;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralridor.drawntogether.R;
import com.google.android.gms.ads.AdView;

public class MessagesLayout$$ViewBinder<T extends com.ralridor.drawntogether.ui.messages.view.MessagesLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field being bound, for the error reported when no view with
    // this id is found.
    view = finder.findRequiredView(source, R.id.root, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.root, "field 'linearLayout'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, android.R.id.list, "field 'recyclerView'");
    view = finder.findRequiredView(source, android.R.id.input, "field 'editText'");
    target.editText = finder.castView(view, android.R.id.input, "field 'editText'");
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
    view = finder.findRequiredView(source, android.R.id.button1, "method 'onSendClick'");
    // MessagesLayout has no field for the send button, so the unbinder keeps it in order to detach
    // its listener later.
    unbinder.sendView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps call onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ralridor.drawntogether.ui.messages.view.MessagesLayout> implements Unbinder {
    private T target;

    View sendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; this check makes a repeated call fail instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.linearLayout = null;
      target.recyclerView = null;
      target.editText = null;
      target.adView = null;

      // sendView is always set by bind before this unbinder is returned, so it is non-null here.
      sendView.setOnClickListener(null);
    }
  }
}
