/*
 * Finds the two required views of a SubmitActivity inside the given source and stores them in its
 * rewardLayout and adsLayout fields. It returns an unbinder that later sets both fields back to
 * null. findRequiredView puts the quoted field name in its error when an id is missing, and
 * castView converts the view to the field's type.
 */
package com.ralridor.drawntogether.popup.submit.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralridor.drawntogether.R;

public class SubmitActivity$$ViewBinder<T extends SubmitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_reward, "field 'rewardLayout'");
    target.rewardLayout = finder.castView(view, R.id.layout_reward, "field 'rewardLayout'");
    view = finder.findRequiredView(source, R.id.layout_ads, "field 'adsLayout'");
    target.adsLayout = finder.castView(view, R.id.layout_ads, "field 'adsLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SubmitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields, and unbind() still checks for a repeated
     * call.
     */
    protected void unbind(T target) {
      //Reset fields to null.
      target.rewardLayout = null;
      target.adsLayout = null;
    }
  }
}
