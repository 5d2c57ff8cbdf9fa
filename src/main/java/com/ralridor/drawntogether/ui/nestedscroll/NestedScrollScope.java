/*
 * Scope annotation, kept at runtime, that marks NestedScrollComponent's graph.
 */
package com.ralridor.drawntogether.ui.nestedscroll;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Retention(RetentionPolicy.RUNTIME)
public @interface NestedScrollScope {
}
