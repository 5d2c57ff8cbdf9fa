/*
 * Dagger implementation of CreateComponent. The builder must receive both a CreateModule and an
 * ApplicationComponent, and initialize wires the providers once. The view and activity come from
 * the module, the presenter comes from the module using the view provider, and the context, user
 * handler and database handler are delegated to ApplicationComponent. Each inject method passes
 * its object to the matching members injector, which fills fields from these providers. None of
 * the providers caches a value, so every injection calls the module and the application component
 * again.
 */
package com.ralridor.drawntogether.popup.create;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.popup.create.presenter.CreatePresenter;
import com.ralridor.drawntogether.popup.create.presenter.CreatePresenterImpl;
import com.ralridor.drawntogether.popup.create.presenter.CreatePresenterImpl_MembersInjector;
import com.ralridor.drawntogether.popup.create.view.CreateActivity;
import com.ralridor.drawntogether.popup.create.view.CreateActivity_MembersInjector;
import com.ralridor.drawntogether.popup.create.view.CreateView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * These are created once in initialize and reused by every inject call.
 */
public final class DaggerCreateComponent implements CreateComponent {
  private Provider<CreateView> providesViewProvider;
  private Provider<CreatePresenter> providesPresenterProvider;
  private MembersInjector<CreateActivity> createActivityMembersInjector;
  private Provider<Context> contextProvider;
  private Provider<AppCompatActivity> providesActivityProvider;
  private Provider<UserHandler> userHandlerProvider;
  private Provider<DatabaseHandler> databaseHandlerProvider;
  private MembersInjector<CreatePresenterImpl> createPresenterImplMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked that both dependencies are
   * set.
   */
  private DaggerCreateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory takes providesViewProvider, and each members injector
   * takes providers assigned above it, so a provider must be built before it is passed on.
   */
  private void initialize(final Builder builder) {

    this.providesViewProvider =
        CreateModule_ProvidesViewFactory.create(builder.createModule);

    this.providesPresenterProvider =
        CreateModule_ProvidesPresenterFactory.create(builder.createModule, providesViewProvider);

    this.createActivityMembersInjector =
        CreateActivity_MembersInjector.create(providesPresenterProvider);

    // Each anonymous factory captures the application component at setup and asks it for the value
    // on every get, throwing a NullPointerException if the answer is null.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providesActivityProvider =
        CreateModule_ProvidesActivityFactory.create(builder.createModule);

    this.userHandlerProvider =
        new Factory<UserHandler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.userHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.databaseHandlerProvider =
        new Factory<DatabaseHandler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DatabaseHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.databaseHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter's injector receives context, activity, view, user handler and database
    // handler, in this argument order.
    this.createPresenterImplMembersInjector =
        CreatePresenterImpl_MembersInjector.create(
            contextProvider,
            providesActivityProvider,
            providesViewProvider,
            userHandlerProvider,
            databaseHandlerProvider);
  }

  @Override
  public void inject(CreateActivity activity) {
    // Sets the activity's members from providesPresenterProvider, so each call creates a fresh
    // presenter.
    createActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreatePresenterImpl createPresenter) {
    // Injection happens only when this method is called on an existing presenter; the presenter
    // factory above never calls it.
    createPresenterImplMembersInjector.injectMembers(createPresenter);
  }

  /**
   * Collects the two required dependencies. Each setter rejects null at once, and build throws an
   * IllegalStateException naming whichever dependency was never set.
   */
  public static final class Builder {
    private CreateModule createModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public CreateComponent build() {
      if (createModule == null) {
        throw new IllegalStateException(CreateModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateComponent(this);
    }

    public Builder createModule(CreateModule createModule) {
      this.createModule = Preconditions.checkNotNull(createModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
