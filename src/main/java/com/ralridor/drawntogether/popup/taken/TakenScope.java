/*
 * A scope annotation kept at runtime; bindings marked with it are shared within one
 * TakenComponent.
 */
package com.ralridor.drawntogether.popup.taken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface TakenScope { }
