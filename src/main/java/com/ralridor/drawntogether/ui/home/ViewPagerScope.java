/*
 * Declares a scope annotation, kept at runtime, that marks ViewPagerComponent.
 */
package com.ralridor.drawntogether.ui.home;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewPagerScope {
}
