/*
 * Runtime-retained injection scope annotation that marks ColorsComponent.
 */
package com.ralridor.drawntogether.ui.colors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ColorsScope {
}
