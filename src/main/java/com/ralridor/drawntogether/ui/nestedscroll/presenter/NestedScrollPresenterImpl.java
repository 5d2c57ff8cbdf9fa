/*
 * Fills a nested-scroll page with one row per title, all sized to a card width computed from the
 * display width. The activity and view are injected through a component built in the constructor.
 */
package com.ralridor.drawntogether.ui.nestedscroll.presenter;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.ui.nestedscroll.DaggerNestedScrollComponent;
import com.ralridor.drawntogether.ui.nestedscroll.NestedScrollModule;
import com.ralridor.drawntogether.ui.nestedscroll.view.NestedScrollView;

import javax.inject.Inject;

public class NestedScrollPresenterImpl implements NestedScrollPresenter {

    @Inject
    AppCompatActivity activity;
    @Inject
    NestedScrollView view;

    public NestedScrollPresenterImpl(AppCompatActivity activity, NestedScrollView view) {
        DaggerNestedScrollComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .nestedScrollModule(new NestedScrollModule(activity, view))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(String... titles) {
        // Same card width as the home presenter gives its view models.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The +1 keeps columns at one or more. For example, a 1080 px display with a 300 px
        // grid_world_size gives 1080 / 300 + 1 = 4 columns.
        int columns = width / activity.getResources().getDimensionPixelSize(R.dimen.grid_world_size) + 1;
        // Card width is one column's share minus spacing_16. With 48 px spacing that is 1080 / 4 -
        // 48 = 222 px.
        int worldWidth = width / columns - activity.getResources().getDimensionPixelSize(R.dimen.spacing_16);
        for (String title : titles) {
            view.addRow(title, worldWidth);
        }
    }
}
