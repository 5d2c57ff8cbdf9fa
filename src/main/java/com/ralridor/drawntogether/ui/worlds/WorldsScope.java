/*
 * Runtime-retained scope annotation that marks WorldsComponent; none of WorldsModule's provides
 * methods carry it.
 */
package com.ralridor.drawntogether.ui.worlds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface WorldsScope {}
