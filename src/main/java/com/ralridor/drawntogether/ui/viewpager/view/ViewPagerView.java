/*
 * The one callback the presenter uses to push a screen title to the view.
 */
package com.ralridor.drawntogether.ui.viewpager.view;

public interface ViewPagerView {

    void showTitle(String title);
}
