/*
 * Dagger MembersInjector that writes NestedScrollPresenterImpl's package-private activity and view
 * fields from providers, which is why it shares that class's package. injectMembers sets both,
 * activity first, while each static method sets one field.
 */
package com.ralridor.drawntogether.ui.nestedscroll.presenter;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.nestedscroll.view.NestedScrollView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NestedScrollPresenterImpl_MembersInjector implements MembersInjector<NestedScrollPresenterImpl> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<NestedScrollView> viewProvider;

  public NestedScrollPresenterImpl_MembersInjector(Provider<AppCompatActivity> activityProvider, Provider<NestedScrollView> viewProvider) {
    // These asserts are checked only with assertions enabled; a null provider otherwise fails at
    // injection.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<NestedScrollPresenterImpl> create(Provider<AppCompatActivity> activityProvider, Provider<NestedScrollView> viewProvider) {
    return new NestedScrollPresenterImpl_MembersInjector(activityProvider, viewProvider);
  }

  @Override
  public void injectMembers(NestedScrollPresenterImpl instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activity = activityProvider.get();
    // view has this package's NestedScrollView interface type, not the support widget of the same
    // name.
    instance.view = viewProvider.get();
  }

  public static void injectActivity(NestedScrollPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectView(NestedScrollPresenterImpl instance, Provider<NestedScrollView> viewProvider) {
    instance.view = viewProvider.get();
  }
}
