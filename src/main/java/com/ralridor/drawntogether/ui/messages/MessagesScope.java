/*
 * Runtime-retained Dagger scope annotation applied to MessagesComponent.
 */
package com.ralridor.drawntogether.ui.messages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface MessagesScope {
}
