package com.ralridor.drawntogether.ui.buy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the {@link BuyComponent} used by {@link com.ralridor.drawntogether.ui.buy.view.BuyActivity}.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BuyScope {

}
