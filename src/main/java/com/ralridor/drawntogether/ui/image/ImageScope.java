/*
 * Scope annotation for the image component; RUNTIME retention keeps it readable through
 * reflection.
 */
package com.ralridor.drawntogether.ui.image;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ImageScope {
}
