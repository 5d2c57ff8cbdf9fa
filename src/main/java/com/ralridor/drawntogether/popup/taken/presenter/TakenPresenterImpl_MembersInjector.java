/*
 * Sets the context, activity and view fields of a TakenPresenterImpl from three Providers. This
 * happens either all at once through injectMembers or one field at a time through the static
 * inject helpers. The providers are kept from construction and asked again on each injection, so
 * their scopes decide whether instances are shared.
 */
package com.ralridor.drawntogether.popup.taken.presenter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.popup.taken.view.TakenView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakenPresenterImpl_MembersInjector
    implements MembersInjector<TakenPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<TakenView> viewProvider;

  public TakenPresenterImpl_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<TakenView> viewProvider) {
    // These null checks are asserts and run only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<TakenPresenterImpl> create(
      Provider<Context> contextProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<TakenView> viewProvider) {
    return new TakenPresenterImpl_MembersInjector(contextProvider, activityProvider, viewProvider);
  }

  @Override
  public void injectMembers(TakenPresenterImpl instance) {
    // Only injectMembers rejects a null instance; the static helpers would fail on the field write
    // instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, so if a later provider throws, the earlier fields are
    // already assigned and the rest keep their old values.
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.view = viewProvider.get();
  }

  /**
   * Sets only the context field and leaves activity and view as they are.
   */
  public static void injectContext(
      TakenPresenterImpl instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectActivity(
      TakenPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectView(TakenPresenterImpl instance, Provider<TakenView> viewProvider) {
    instance.view = viewProvider.get();
  }
}
