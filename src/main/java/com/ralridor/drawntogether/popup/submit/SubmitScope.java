/*
 * Runtime-retained scope annotation, placed on SubmitComponent to mark its lifetime.
 */
package com.ralridor.drawntogether.popup.submit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SubmitScope {
}
