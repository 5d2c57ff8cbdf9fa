/*
 * Scope annotation placed on FriendsComponent, retained at runtime so reflection can read it.
 */
package com.ralridor.drawntogether.ui.friends;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FriendsScope {
}
