/*
 * Builds the nested-scroll injector from a NestedScrollModule and an ApplicationComponent, then
 * fills fields of NestedScrollLayout and NestedScrollPresenterImpl. The Builder rejects null
 * inputs as they are set and refuses to build while either is missing. The constructor wires all
 * providers once, in initialize. None of the providers here cache, so every injection asks the
 * module again; each presenter request constructs a new NestedScrollPresenterImpl through the
 * module. The user handler is fetched from the application component on every request.
 */
package com.ralridor.drawntogether.ui.nestedscroll;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.nestedscroll.presenter.NestedScrollPresenter;
import com.ralridor.drawntogether.ui.nestedscroll.presenter.NestedScrollPresenterImpl;
import com.ralridor.drawntogether.ui.nestedscroll.presenter.NestedScrollPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.nestedscroll.view.NestedScrollLayout;
import com.ralridor.drawntogether.ui.nestedscroll.view.NestedScrollLayout_MembersInjector;
import com.ralridor.drawntogether.ui.nestedscroll.view.NestedScrollView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNestedScrollComponent implements NestedScrollComponent {
  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<NestedScrollView> providesViewProvider;

  private Provider<NestedScrollPresenter> providePresenterProvider;

  private Provider<UserHandler> userHandlerProvider;

  private MembersInjector<NestedScrollLayout> nestedScrollLayoutMembersInjector;

  private MembersInjector<NestedScrollPresenterImpl> nestedScrollPresenterImplMembersInjector;

  private DaggerNestedScrollComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the view provider must exist before the presenter factory, which holds onto it.
   * The presenter and user-handler providers must exist before the layout injector is created from
   * them.
   */
  private void initialize(final Builder builder) {

    this.providesViewProvider = NestedScrollModule_ProvidesViewFactory.create(builder.nestedScrollModule);

    this.providePresenterProvider = NestedScrollModule_ProvidePresenterFactory.create(builder.nestedScrollModule, providesViewProvider);

    // Captures the application component when the graph is built. Each get asks it for the user
    // handler and throws a NullPointerException if it returns null.
    this.userHandlerProvider = new Factory<UserHandler>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserHandler get() {
        return Preconditions.checkNotNull(applicationComponent.userHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The layout is given both a presenter and a user handler on injection.
    this.nestedScrollLayoutMembersInjector = NestedScrollLayout_MembersInjector.create(providePresenterProvider, userHandlerProvider);

    this.providesActivityProvider = NestedScrollModule_ProvidesActivityFactory.create(builder.nestedScrollModule);

    // The presenter implementation gets the module's activity and view through field injection, in
    // addition to what its constructor received.
    this.nestedScrollPresenterImplMembersInjector = NestedScrollPresenterImpl_MembersInjector.create(providesActivityProvider, providesViewProvider);
  }

  @Override
  public void inject(NestedScrollLayout activity) {
    nestedScrollLayoutMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NestedScrollPresenterImpl presenter) {
    nestedScrollPresenterImplMembersInjector.injectMembers(presenter);
  }

  public static final class Builder {
    private NestedScrollModule nestedScrollModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required. For example, calling build after setting only nestedScrollModule
     * throws an IllegalStateException naming ApplicationComponent.
     */
    public NestedScrollComponent build() {
      if (nestedScrollModule == null) {
        throw new IllegalStateException(NestedScrollModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNestedScrollComponent(this);
    }

    public Builder nestedScrollModule(NestedScrollModule nestedScrollModule) {
      // A null module fails here, at the setter, rather than later at build.
      this.nestedScrollModule = Preconditions.checkNotNull(nestedScrollModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
