/*
 * Builds the object graph for the buy screen and injects it into the activity and its presenter.
 * The builder takes a BuyModule and the application component, and initialize wires providers from
 * both in dependency order. None of the providers caches a value, so each injection asks the
 * module or the application component afresh, and every activity injection creates a new
 * presenter.
 */
package com.ralridor.drawntogether.ui.buy;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.buy.presenter.BuyPresenter;
import com.ralridor.drawntogether.ui.buy.presenter.BuyPresenterImpl;
import com.ralridor.drawntogether.ui.buy.presenter.BuyPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.buy.view.BuyActivity;
import com.ralridor.drawntogether.ui.buy.view.BuyActivity_MembersInjector;
import com.ralridor.drawntogether.ui.buy.view.BuyView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBuyComponent implements BuyComponent {
  private Provider<AppCompatActivity> providesActivityProvider;

  private MembersInjector<BuyActivity> buyActivityMembersInjector;

  private Provider<BuyView> providesViewProvider;

  private Provider<BuyPresenter> providesPresenterProvider;

  private Provider<DatabaseHandler> databaseHandlerProvider;

  private Provider<UserHandler> userHandlerProvider;

  private MembersInjector<BuyPresenterImpl> buyPresenterImplMembersInjector;

  private DaggerBuyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new, empty builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters here: the view provider is passed into the presenter factory, so it must be
    // assigned first, and the presenter provider in turn feeds the activity injector.
    this.providesViewProvider = BuyModule_ProvidesViewFactory.create(builder.buyModule);

    this.providesPresenterProvider =
        BuyModule_ProvidesPresenterFactory.create(builder.buyModule, providesViewProvider);

    this.buyActivityMembersInjector =
        BuyActivity_MembersInjector.create(providesPresenterProvider);

    this.providesActivityProvider =
        BuyModule_ProvidesActivityFactory.create(builder.buyModule);

    // These adapters copy the application component reference when initialize runs and forward to
    // it on every get; a null handler raises a NullPointerException with the given message.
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

    // The presenter receives the activity, the view and both handlers, while the activity receives
    // only the presenter.
    this.buyPresenterImplMembersInjector =
        BuyPresenterImpl_MembersInjector.create(
            providesActivityProvider,
            providesViewProvider,
            databaseHandlerProvider,
            userHandlerProvider);
  }

  @Override
  public void inject(BuyActivity activity) {
    buyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BuyPresenterImpl presenter) {
    buyPresenterImplMembersInjector.injectMembers(presenter);
  }

  public static final class Builder {
    private BuyModule buyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The setters reject null but need not be called, so build checks that both parts were set
     * before wiring anything.
     */
    public BuyComponent build() {
      if (buyModule == null) {
        throw new IllegalStateException(BuyModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuyComponent(this);
    }

    public Builder buyModule(BuyModule buyModule) {
      this.buyModule = Preconditions.checkNotNull(buyModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
