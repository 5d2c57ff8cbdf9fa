/*
 * Builds one row per given title on a nested-scroll home page.
 */
package com.ralridor.drawntogether.ui.nestedscroll.presenter;

public interface NestedScrollPresenter {
    void onCreate(String... titles);
}
