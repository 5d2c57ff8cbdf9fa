/*
 * Provider that returns the activity held by the module, throwing a NullPointerException with an
 * explanatory message if the module holds null.
 */
package com.ralridor.drawntogether.ui.messages;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final MessageModule module;

  public MessageModule_ProvidesActivityFactory(MessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component, wrapping the given module in a new factory on each
   * call.
   */
  public static Factory<AppCompatActivity> create(MessageModule module) {
    return new MessageModule_ProvidesActivityFactory(module);
  }
}
