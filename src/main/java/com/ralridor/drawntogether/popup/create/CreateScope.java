/*
 * Dagger scope annotation for the create popup component, kept at runtime.
 */
package com.ralridor.drawntogether.popup.create;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CreateScope {
}
