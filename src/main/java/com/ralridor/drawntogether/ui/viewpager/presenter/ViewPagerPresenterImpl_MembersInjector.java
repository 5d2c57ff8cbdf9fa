/*
 * Fills the six injected fields of a ViewPagerPresenterImpl from Providers held since
 * construction. injectMembers pulls a value from each provider in declaration order and writes it
 * straight into the package-visible fields, which is why this class sits in the presenter's
 * package. The static inject methods each set a single field from a given provider, for callers
 * that need only one dependency. create is a factory equivalent to calling the constructor.
 */
package com.ralridor.drawntogether.ui.viewpager.presenter;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.drawings.view.DrawingsLayout;
import com.ralridor.drawntogether.ui.users.view.UsersLayout;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPagerPresenterImpl_MembersInjector implements MembersInjector<ViewPagerPresenterImpl> {
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<ViewPagerView> viewProvider;
  private final Provider<DrawingsLayout> drawingsLayoutProvider;
  private final Provider<UsersLayout> usersLayoutProvider;
  private final Provider<DatabaseHandler> databaseHandlerProvider;
  private final Provider<UserHandler> userHandlerProvider;

  public ViewPagerPresenterImpl_MembersInjector(Provider<AppCompatActivity> activityProvider, Provider<ViewPagerView> viewProvider, Provider<DrawingsLayout> drawingsLayoutProvider, Provider<UsersLayout> usersLayoutProvider, Provider<DatabaseHandler> databaseHandlerProvider, Provider<UserHandler> userHandlerProvider) {  
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider shows up later as a NullPointerException inside injectMembers.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert drawingsLayoutProvider != null;
    this.drawingsLayoutProvider = drawingsLayoutProvider;
    assert usersLayoutProvider != null;
    this.usersLayoutProvider = usersLayoutProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
    assert userHandlerProvider != null;
    this.userHandlerProvider = userHandlerProvider;
  }

  public static MembersInjector<ViewPagerPresenterImpl> create(Provider<AppCompatActivity> activityProvider, Provider<ViewPagerView> viewProvider, Provider<DrawingsLayout> drawingsLayoutProvider, Provider<UsersLayout> usersLayoutProvider, Provider<DatabaseHandler> databaseHandlerProvider, Provider<UserHandler> userHandlerProvider) {  
      return new ViewPagerPresenterImpl_MembersInjector(activityProvider, viewProvider, drawingsLayoutProvider, usersLayoutProvider, databaseHandlerProvider, userHandlerProvider);
  }

  /**
   * Each get() call happens at injection time, so whether instances are shared across injections
   * depends on how each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(ViewPagerPresenterImpl instance) {  
    // A null target fails fast with a message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
          
    // Only the six @Inject fields are written; world, adapter and viewPager are left untouched and
    // are set by the presenter itself.
    instance.activity = activityProvider.get();    
    instance.view = viewProvider.get();    
    instance.drawingsLayout = drawingsLayoutProvider.get();    
    instance.usersLayout = usersLayoutProvider.get();    
    instance.databaseHandler = databaseHandlerProvider.get();    
    instance.userHandler = userHandlerProvider.get();  }

  /**
   * Sets just the activity field, and like the other static helpers below it does no null check on
   * the instance.
   */
  public static void injectActivity(ViewPagerPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {  
    instance.activity = activityProvider.get();
  }

  public static void injectView(ViewPagerPresenterImpl instance, Provider<ViewPagerView> viewProvider) {  
    instance.view = viewProvider.get();
  }

  public static void injectDrawingsLayout(ViewPagerPresenterImpl instance, Provider<DrawingsLayout> drawingsLayoutProvider) {  
    instance.drawingsLayout = drawingsLayoutProvider.get();
  }

  public static void injectUsersLayout(ViewPagerPresenterImpl instance, Provider<UsersLayout> usersLayoutProvider) {  
    instance.usersLayout = usersLayoutProvider.get();
  }

  public static void injectDatabaseHandler(ViewPagerPresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {  
    instance.databaseHandler = databaseHandlerProvider.get();
  }

  public static void injectUserHandler(ViewPagerPresenterImpl instance, Provider<UserHandler> userHandlerProvider) {  
    instance.userHandler = userHandlerProvider.get();
  }
}
