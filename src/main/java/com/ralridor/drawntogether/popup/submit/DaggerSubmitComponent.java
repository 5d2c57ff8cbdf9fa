/*
 * Builds the object graph for the submit popup and fills the injected fields of its activity and
 * presenter. The builder must receive both a SubmitModule and an ApplicationComponent before
 * build() succeeds. initialize then wires a chain of providers: the view provider feeds the
 * presenter provider, and the context, database, cache and user handlers are pulled from the
 * application component. None of these providers caches its value, so each get() calls the module
 * or application component again, and each presenter request builds a new SubmitPresenterImpl.
 */
package com.ralridor.drawntogether.popup.submit;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.popup.submit.presenter.SubmitPresenter;
import com.ralridor.drawntogether.popup.submit.presenter.SubmitPresenterImpl;
import com.ralridor.drawntogether.popup.submit.presenter.SubmitPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.popup.submit.view.SubmitActivity;
import com.ralridor.drawntogether.popup.submit.view.SubmitActivity_MembersInjector;
import com.ralridor.drawntogether.popup.submit.view.SubmitView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubmitComponent implements SubmitComponent {
  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<SubmitView> providesViewProvider;

  private Provider<SubmitPresenter> providesPresenterProvider;

  private MembersInjector<SubmitActivity> submitActivityMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<DatabaseHandler> databaseHandlerProvider;

  private Provider<CacheHandler> cacheHandlerProvider;

  private Provider<UserHandler> userHandlerProvider;

  private MembersInjector<SubmitPresenterImpl> submitPresenterImplMembersInjector;

  /**
   * Private, so the only path is builder().build(), which has already rejected a missing module or
   * application component.
   */
  private DaggerSubmitComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters where one provider is handed to another: providesViewProvider must exist before
   * the presenter factory that reads it, and all six field providers must exist before the
   * presenter members injector is created.
   */
  private void initialize(final Builder builder) {
    this.providesViewProvider = SubmitModule_ProvidesViewFactory.create(builder.submitModule);
    this.providesPresenterProvider =
        SubmitModule_ProvidesPresenterFactory.create(builder.submitModule, providesViewProvider);
    this.submitActivityMembersInjector =
        SubmitActivity_MembersInjector.create(providesPresenterProvider);
    // Wraps the application component's context() so that a null result fails at once with a
    // NullPointerException carrying this message instead of being injected; the three handler
    // factories below follow the same pattern.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.providesActivityProvider =
        SubmitModule_ProvidesActivityFactory.create(builder.submitModule);
    this.databaseHandlerProvider =
        new Factory<DatabaseHandler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DatabaseHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.databaseHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.cacheHandlerProvider =
        new Factory<CacheHandler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CacheHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.cacheHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userHandlerProvider =
        new Factory<UserHandler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.userHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Feeds the presenter's injected fields; it never asks for a SubmitPresenter, so injecting a
    // presenter does not build another presenter.
    this.submitPresenterImplMembersInjector =
        SubmitPresenterImpl_MembersInjector.create(
            contextProvider,
            providesActivityProvider,
            providesViewProvider,
            databaseHandlerProvider,
            cacheHandlerProvider,
            userHandlerProvider);
  }

  /**
   * Delegates to an injector built from the presenter provider alone; because that provider is not
   * cached, every presenter it yields is newly constructed.
   */
  @Override
  public void inject(SubmitActivity activity) {
    submitActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SubmitPresenterImpl submitPresenter) {
    submitPresenterImplMembersInjector.injectMembers(submitPresenter);
  }

  public static final class Builder {
    private SubmitModule submitModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory; a missing one throws IllegalStateException naming its type,
     * so no half-built component is returned.
     */
    public SubmitComponent build() {
      if (submitModule == null) {
        throw new IllegalStateException(SubmitModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubmitComponent(this);
    }

    /**
     * Rejects null immediately, so the missing-module check in build() fires only when this setter
     * was never called.
     */
    public Builder submitModule(SubmitModule submitModule) {
      this.submitModule = Preconditions.checkNotNull(submitModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
