package com.ralridor.drawntogether.popup.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * An annotation that scopes resources to the object graph of this instance of the login page.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginScope {
}
