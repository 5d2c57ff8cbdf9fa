/*
 * Dagger scope annotation, retained at runtime, that ViewPagerComponent is marked with.
 */
package com.ralridor.drawntogether.ui.viewpager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewPagerScope {
}
