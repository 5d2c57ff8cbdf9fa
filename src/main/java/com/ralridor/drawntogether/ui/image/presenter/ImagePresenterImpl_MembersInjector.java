/*
 * Fills the five @Inject fields of ImagePresenterImpl from providers. The constructor, or create,
 * stores one provider per field. injectMembers then calls get on each provider in turn and assigns
 * the result directly, which works because the fields are package-visible and this class shares
 * their package. The static inject methods each set a single field from a given provider.
 */
package com.ralridor.drawntogether.ui.image.presenter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.image.view.ImageView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePresenterImpl_MembersInjector implements MembersInjector<ImagePresenterImpl> {
  private final Provider<ImageView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<DatabaseHandler> databaseHandlerProvider;

  private final Provider<UserHandler> userHandlerProvider;

  public ImagePresenterImpl_MembersInjector(
      Provider<ImageView> viewProvider,
      Provider<Context> contextProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {  
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails later when get is called on it.
    assert viewProvider != null;
    this.viewProvider = viewProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert activityProvider != null;
    this.activityProvider = activityProvider;  
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;  
    assert userHandlerProvider != null;
    this.userHandlerProvider = userHandlerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<ImagePresenterImpl> create(
      Provider<ImageView> viewProvider,
      Provider<Context> contextProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {  
      return new ImagePresenterImpl_MembersInjector(
        viewProvider, contextProvider, activityProvider, databaseHandlerProvider, userHandlerProvider);
  }

  @Override
  public void injectMembers(ImagePresenterImpl instance) {  
    // A null instance is rejected up front rather than failing part-way through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks its provider anew, so whether the presenter shares instances with other
    // objects depends on how the providers are bound.
    instance.view = viewProvider.get();    instance.context = contextProvider.get();    instance.activity = activityProvider.get();    instance.databaseHandler = databaseHandlerProvider.get();    instance.userHandler = userHandlerProvider.get();
  }

  /**
   * Sets only view and leaves the other four fields as they are.
   */
  public static void injectView(
      ImagePresenterImpl instance, Provider<ImageView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectContext(
      ImagePresenterImpl instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectActivity(
      ImagePresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectDatabaseHandler(
      ImagePresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {
    instance.databaseHandler = databaseHandlerProvider.get();
  }

  public static void injectUserHandler(
      ImagePresenterImpl instance, Provider<UserHandler> userHandlerProvider) {
    instance.userHandler = userHandlerProvider.get();
  }
}
