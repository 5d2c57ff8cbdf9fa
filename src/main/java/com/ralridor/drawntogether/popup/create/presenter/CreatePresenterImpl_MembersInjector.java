/*
 * Fills a CreatePresenterImpl's five injected fields from providers. The injector holds one
 * provider per field. injectMembers rejects a null target, then calls get() once on each provider
 * in a fixed order and writes the result straight into the package-visible fields. The static
 * inject methods each set a single field from a given provider.
 */
package com.ralridor.drawntogether.popup.create.presenter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.popup.create.view.CreateView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePresenterImpl_MembersInjector implements MembersInjector<CreatePresenterImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<CreateView> viewProvider;
  private final Provider<UserHandler> userHandlerProvider;
  private final Provider<DatabaseHandler> databaseHandlerProvider;

  public CreatePresenterImpl_MembersInjector(Provider<Context> contextProvider, Provider<AppCompatActivity> activityProvider, Provider<CreateView> viewProvider, Provider<UserHandler> userHandlerProvider, Provider<DatabaseHandler> databaseHandlerProvider) {  
    // These asserts only run when assertions are enabled; with them off, a null provider is stored
    // and fails later at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userHandlerProvider != null;
    this.userHandlerProvider = userHandlerProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
  }

  public static MembersInjector<CreatePresenterImpl> create(Provider<Context> contextProvider, Provider<AppCompatActivity> activityProvider, Provider<CreateView> viewProvider, Provider<UserHandler> userHandlerProvider, Provider<DatabaseHandler> databaseHandlerProvider) {  
      return new CreatePresenterImpl_MembersInjector(contextProvider, activityProvider, viewProvider, userHandlerProvider, databaseHandlerProvider);
  }

  @Override
  public void injectMembers(CreatePresenterImpl instance) {  
    // A null target is refused with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Context is set first and the database handler last. Whether each get() returns a fresh or
    // shared instance depends on the provider, not on this class.
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.view = viewProvider.get();
    instance.userHandler = userHandlerProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers skip the null check. With a null instance, get() is still
   * evaluated first, and the NullPointerException only comes on the field write.
   */
  public static void injectContext(CreatePresenterImpl instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectActivity(CreatePresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectView(CreatePresenterImpl instance, Provider<CreateView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectUserHandler(CreatePresenterImpl instance, Provider<UserHandler> userHandlerProvider) {
    instance.userHandler = userHandlerProvider.get();
  }

  public static void injectDatabaseHandler(CreatePresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {
    instance.databaseHandler = databaseHandlerProvider.get();
  }
}
