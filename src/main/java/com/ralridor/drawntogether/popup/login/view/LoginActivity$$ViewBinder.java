/*
 * Binds LoginActivity's four view fields to android.R ids and wires the login and close buttons to
 * onLoginClick and onCloseClick. The returned unbinder clears those fields and listeners.
 * findRequiredView throws when a view is missing from the layout, so every id here must exist in
 * activity_login.
 */
package com.ralridor.drawntogether.popup.login.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears only in the error raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, android.R.id.text1, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, android.R.id.text1, "field 'emailEditText'");
    view = finder.findRequiredView(source, android.R.id.text2, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, android.R.id.text2, "field 'passwordEditText'");
    view = finder.findRequiredView(source, android.R.id.button2, "field 'facebookButton'");
    target.facebookButton = finder.castView(view, android.R.id.button2, "field 'facebookButton'");
    view = finder.findRequiredView(source, android.R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, android.R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, android.R.id.button1, "method 'onLoginClick'");
    // The unbinder keeps the button so unbind can remove its click listener later.
    unbinder.button1View = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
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

  protected LoginActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new LoginActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View button1View;

    View closeButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target lets the activity be collected once it is unbound.
      target = null;
    }

    protected void unbind(T target) {
      target.emailEditText = null;
      target.passwordEditText = null;
      target.facebookButton = null;
      target.progressBar = null;
      button1View.setOnClickListener(null);
      closeButtonView.setOnClickListener(null);
    }
  }
}
