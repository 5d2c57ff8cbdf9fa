/*
 * Assembles the dependency graph for the taken popup and uses it to fill the @Inject fields of a
 * TakenActivity and a TakenPresenterImpl. A Builder collects a TakenModule and an
 * ApplicationComponent, build() rejects either one being absent, and initialize() turns them into
 * providers. The Context comes from the ApplicationComponent, while the activity, view and
 * presenter come from TakenModule factories. The activity receives only its presenter; the
 * presenter receives the context, activity and view.
 */
package com.ralridor.drawntogether.popup.taken;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.popup.taken.presenter.TakenPresenter;
import com.ralridor.drawntogether.popup.taken.presenter.TakenPresenterImpl;
import com.ralridor.drawntogether.popup.taken.presenter.TakenPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.popup.taken.view.TakenActivity;
import com.ralridor.drawntogether.popup.taken.view.TakenActivity_MembersInjector;
import com.ralridor.drawntogether.popup.taken.view.TakenView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTakenComponent implements TakenComponent {
  private Provider<Context> contextProvider;

  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<TakenView> providesViewProvider;

  private MembersInjector<TakenPresenterImpl> takenPresenterImplMembersInjector;

  private Provider<TakenPresenter> providesPresenterProvider;

  private MembersInjector<TakenActivity> takenActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked that both inputs are set.
   */
  private DaggerTakenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the ApplicationComponent again and throws NullPointerException if it hands
    // back null; the component reference is read from the builder once, when this factory is
    // created.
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

    this.providesActivityProvider = TakenModule_ProvidesActivityFactory.create(builder.takenModule);

    this.providesViewProvider = TakenModule_ProvidesViewFactory.create(builder.takenModule);

    // The presenter's injector takes all three providers, so they have to be created before this
    // line.
    this.takenPresenterImplMembersInjector =
        TakenPresenterImpl_MembersInjector.create(
            contextProvider, providesActivityProvider, providesViewProvider);

    // The presenter factory depends on the view provider, so this line must follow its creation.
    this.providesPresenterProvider =
        TakenModule_ProvidesPresenterFactory.create(builder.takenModule, providesViewProvider);

    // Last, because the activity injector pulls its presenter from the provider built just above.
    this.takenActivityMembersInjector = TakenActivity_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(TakenPresenterImpl presenter) {
    takenPresenterImplMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TakenActivity activity) {
    takenActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TakenModule takenModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing piece; for example, calling build()
     * with only takenModule(...) set reports ApplicationComponent.
     */
    public TakenComponent build() {
      if (takenModule == null) {
        throw new IllegalStateException(TakenModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTakenComponent(this);
    }

    /**
     * A null argument is rejected here with NullPointerException rather than at build time.
     */
    public Builder takenModule(TakenModule takenModule) {
      this.takenModule = Preconditions.checkNotNull(takenModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
