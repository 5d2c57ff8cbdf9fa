/*
 * Implements MessagesComponent by wiring Dagger providers over a MessageModule and an
 * ApplicationComponent, then using members injectors to fill the injectable fields of a
 * MessagesLayout or a MessagesPresenterImpl. The Builder must receive both inputs before build().
 * The constructor then runs initialize once, which builds every provider in dependency order. None
 * of the providers cache their results, so every injection asks the module or the application
 * component afresh; for example, each presenter that is injected receives a new MessagesAdapter.
 */
package com.ralridor.drawntogether.ui.messages;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.messages.adapter.MessagesAdapter;
import com.ralridor.drawntogether.ui.messages.presenter.MessagesPresenter;
import com.ralridor.drawntogether.ui.messages.presenter.MessagesPresenterImpl;
import com.ralridor.drawntogether.ui.messages.presenter.MessagesPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.messages.view.MessagesLayout;
import com.ralridor.drawntogether.ui.messages.view.MessagesLayout_MembersInjector;
import com.ralridor.drawntogether.ui.messages.view.MessagesView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessagesComponent implements MessagesComponent {
  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<DatabaseHandler> databaseHandlerProvider;

  private Provider<UserHandler> userHandlerProvider;

  private Provider<MessagesAdapter> providesMessagesAdapterProvider;

  private Provider<MessagesView> providesViewProvider;

  private Provider<MessagesPresenter> providesPresenterProvider;

  private MembersInjector<MessagesLayout> messagesLayoutMembersInjector;

  private MembersInjector<MessagesPresenterImpl> messagesPresenterImplMembersInjector;

  /**
   * The assert only fires when assertions are enabled, but build() has already refused a builder
   * with either input missing.
   */
  private DaggerMessagesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because the presenter factory needs providesViewProvider and both members
   * injectors need the providers built before them. Each provider is therefore assigned before
   * anything that takes it as an argument.
   */
  private void initialize(final Builder builder) {
    this.providesViewProvider =
        MessageModule_ProvidesViewFactory.create(builder.messageModule);
    this.providesPresenterProvider =
        MessageModule_ProvidesPresenterFactory.create(builder.messageModule, providesViewProvider);
    this.messagesLayoutMembersInjector =
        MessagesLayout_MembersInjector.create(providesPresenterProvider);
    this.providesActivityProvider =
        MessageModule_ProvidesActivityFactory.create(builder.messageModule);
    this.providesMessagesAdapterProvider =
        MessageModule_ProvidesMessagesAdapterFactory.create(builder.messageModule);
    // The database and user handlers come from the parent ApplicationComponent. Each anonymous
    // factory captures that component once and delegates to it on every get(), turning a null
    // result into a NullPointerException.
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
    // The five providers are passed in the order the injector's constructor expects: activity,
    // view, adapter, database handler, user handler.
    this.messagesPresenterImplMembersInjector =
        MessagesPresenterImpl_MembersInjector.create(
            providesActivityProvider,
            providesViewProvider,
            providesMessagesAdapterProvider,
            databaseHandlerProvider,
            userHandlerProvider);
  }

  /**
   * Sets the layout's presenter from providesPresenterProvider, and the module behind it
   * constructs a new MessagesPresenterImpl on each call.
   */
  @Override
  public void inject(MessagesLayout messagesLayout) {
    messagesLayoutMembersInjector.injectMembers(messagesLayout);
  }

  /**
   * MessagesPresenterImpl calls this on itself from its constructor, which fills all five of its
   * injected fields.
   */
  @Override
  public void inject(MessagesPresenterImpl messagesPresenterImpl) {
    messagesPresenterImplMembersInjector.injectMembers(messagesPresenterImpl);
  }

  /**
   * Collects the module and the parent component. Both setters reject null at once, and build()
   * rejects any input left unset with an IllegalStateException naming the missing type.
   */
  public static final class Builder {
    private MessageModule messageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MessagesComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagesComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
