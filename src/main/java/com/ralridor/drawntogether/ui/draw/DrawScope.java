package com.ralridor.drawntogether.ui.draw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope annotation for the draw component, kept at runtime retention.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface DrawScope {
}
