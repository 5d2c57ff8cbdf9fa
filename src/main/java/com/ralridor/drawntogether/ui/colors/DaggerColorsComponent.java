/*
 * Builds the colors-screen object graph from a ColorsModule and an ApplicationComponent and uses
 * it to fill fields of ColorsActivity and ColorsPresenterImpl. The Builder collects both inputs,
 * build checks that both are set, and the constructor wires the providers once. None of the
 * providers created here caches, so each get reaches the module or application component again;
 * for the presenter, that means a new instance per get.
 */
package com.ralridor.drawntogether.ui.colors;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.colors.presenter.ColorsPresenter;
import com.ralridor.drawntogether.ui.colors.presenter.ColorsPresenterImpl;
import com.ralridor.drawntogether.ui.colors.presenter.ColorsPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.colors.view.ColorsActivity;
import com.ralridor.drawntogether.ui.colors.view.ColorsActivity_MembersInjector;
import com.ralridor.drawntogether.ui.colors.view.ColorsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerColorsComponent implements ColorsComponent {
  private Provider<AppCompatActivity> providesActivityProvider;
  private Provider<DatabaseHandler> databaseHandlerProvider;
  private Provider<UserHandler> userHandlerProvider;
  private Provider<ColorsView> providesViewProvider;
  private Provider<ColorsPresenter> providePresenterProvider;
  private MembersInjector<ColorsActivity> colorsActivityMembersInjector;
  private MembersInjector<ColorsPresenterImpl> colorsPresenterImplMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already rejected missing
   * inputs; the assert runs only with JVM assertions enabled.
   */
  private DaggerColorsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters only where one provider feeds another. providesViewProvider must exist before
   * the presenter factory captures it, and the presenter provider before the activity injector.
   * The activity, database and user providers must all be assigned before the presenter injector
   * is created from them, or it would capture nulls.
   */
  private void initialize(final Builder builder) {  
    this.providesViewProvider = ColorsModule_ProvidesViewFactory.create(builder.colorsModule);
    this.providePresenterProvider = ColorsModule_ProvidePresenterFactory.create(builder.colorsModule, providesViewProvider);
    this.colorsActivityMembersInjector = ColorsActivity_MembersInjector.create(providePresenterProvider);
    this.providesActivityProvider = ColorsModule_ProvidesActivityFactory.create(builder.colorsModule);
    // Adapts the application component's databaseHandler method into a Factory. The component is
    // captured once, and a null return becomes a NullPointerException carrying the message below.
    this.databaseHandlerProvider = new Factory<DatabaseHandler>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DatabaseHandler get() {
        return Preconditions.checkNotNull(
            applicationComponent.databaseHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same adapter for userHandler, with the same null check on each get.
    this.userHandlerProvider = new Factory<UserHandler>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserHandler get() {
        return Preconditions.checkNotNull(
            applicationComponent.userHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The presenter receives activity, view, database handler and user handler from these four
    // providers, passed in this order.
    this.colorsPresenterImplMembersInjector = ColorsPresenterImpl_MembersInjector.create(providesActivityProvider, providesViewProvider, databaseHandlerProvider, userHandlerProvider);
  }

  @Override
  public void inject(ColorsActivity view) {
    colorsActivityMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(ColorsPresenterImpl presenter) {
    colorsPresenterImplMembersInjector.injectMembers(presenter);
  }

  /**
   * Collects the two required inputs; each setter rejects null at once through checkNotNull, and
   * calling one twice keeps the last value.
   */
  public static final class Builder {
    private ColorsModule colorsModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks the module first, so with neither input set the IllegalStateException message names
     * ColorsModule; only after it is set does a missing ApplicationComponent get reported.
     */
    public ColorsComponent build() {  
      if (colorsModule == null) {
        throw new IllegalStateException(ColorsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerColorsComponent(this);
    }
  
    public Builder colorsModule(ColorsModule colorsModule) {  
      this.colorsModule = Preconditions.checkNotNull(colorsModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
