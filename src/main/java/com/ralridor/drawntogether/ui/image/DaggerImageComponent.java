/*
 * Builds the image screen's dependency graph and uses it to inject an ImageActivity and an
 * ImagePresenterImpl. The Builder requires an ImageModule and an ApplicationComponent, then
 * initialize wires providers: module factories supply the presenter, view and activity, while
 * small wrappers fetch the context and both handlers from the application component. Each inject
 * call forwards to a members injector built from those providers, and each provider asks its
 * source again on every get.
 */
package com.ralridor.drawntogether.ui.image;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.image.presenter.ImagePresenter;
import com.ralridor.drawntogether.ui.image.presenter.ImagePresenterImpl;
import com.ralridor.drawntogether.ui.image.presenter.ImagePresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.image.view.ImageActivity;
import com.ralridor.drawntogether.ui.image.view.ImageActivity_MembersInjector;
import com.ralridor.drawntogether.ui.image.view.ImageView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerImageComponent implements ImageComponent {
  private MembersInjector<ImageActivity> imageActivityMembersInjector;

  private MembersInjector<ImagePresenterImpl> imagePresenterImplMembersInjector;

  private Provider<ImagePresenter> providesPresenterProvider;

  private Provider<ImageView> providesViewProvider;

  private Provider<Context> contextProvider;

  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<DatabaseHandler> databaseHandlerProvider;

  private Provider<UserHandler> userHandlerProvider;

  private DaggerImageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be built before the injectors that take them, which is why the presenter
   * provider precedes the activity injector and all five presenter dependencies precede the
   * presenter injector.
   */
  private void initialize(final Builder builder) {

    // providesPresenter constructs a new ImagePresenterImpl on every get, so each activity
    // injection receives a fresh presenter.
    this.providesPresenterProvider =
        ImageModule_ProvidesPresenterFactory.create(builder.imageModule);
    this.imageActivityMembersInjector =
        ImageActivity_MembersInjector.create(providesPresenterProvider);
    this.providesViewProvider = ImageModule_ProvidesViewFactory.create(builder.imageModule);
    // Each wrapper copies the application component at setup and queries it on every get; a null
    // result throws a NullPointerException with the message shown.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.providesActivityProvider = ImageModule_ProvidesActivityFactory.create(builder.imageModule);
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
    // The argument order fixes which provider feeds each field of ImagePresenterImpl.
    this.imagePresenterImplMembersInjector =
        ImagePresenterImpl_MembersInjector.create(
            providesViewProvider,
            contextProvider,
            providesActivityProvider,
            databaseHandlerProvider,
            userHandlerProvider);
  }

  @Override
  public void inject(ImageActivity activity) {
    // Sets the activity's presenter from providesPresenterProvider.
    imageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImagePresenterImpl presenter) {
    // Fills the presenter's view, context, activity and both handlers.
    imagePresenterImplMembersInjector.injectMembers(presenter);
  }

  public static final class Builder {
    private ImageModule imageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Either missing dependency stops build with an IllegalStateException naming the missing type.
     */
    public ImageComponent build() {
      if (imageModule == null) {
        throw new IllegalStateException(ImageModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImageComponent(this);
    }

    public Builder imageModule(ImageModule imageModule) {
      // A null module is rejected here, at set time, rather than at build.
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
