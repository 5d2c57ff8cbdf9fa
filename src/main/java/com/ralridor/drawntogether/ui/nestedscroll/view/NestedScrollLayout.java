/*
 * Serves both as the NestedScrollView the presenter draws into and as the host of the row views.
 * The constructor inflates the page, injects presenter and userHandler, and lets the presenter
 * call addRow once per title. Later, loaded world lists go to the row whose tag equals their
 * title, while a favourited world is offered to every row.
 */
package com.ralridor.drawntogether.ui.nestedscroll.view;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.home.grid.WorldsRowView;
import com.ralridor.drawntogether.ui.nestedscroll.DaggerNestedScrollComponent;
import com.ralridor.drawntogether.ui.nestedscroll.NestedScrollModule;
import com.ralridor.drawntogether.ui.nestedscroll.presenter.NestedScrollPresenter;
import com.ralridor.drawntogether.ui.worlds.model.WorldViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A home page: one WorldsRowView per title, tagged with it, in a vertical scroll.
 */
public class NestedScrollLayout extends FrameLayout implements NestedScrollView {

    @Inject NestedScrollPresenter presenter;
    @Inject UserHandler userHandler;

    /**
     * Container inflated from layout_nested_scroll. Both routing methods cast each child, so every
     * child must be a WorldsRowView added by addRow.
     */
    private final LinearLayout rowsLayout;

    public NestedScrollLayout(AppCompatActivity activity, String... titles) {
        super(activity);
        // attachToRoot true makes this FrameLayout the parent, so the rows container can be found
        // on this view right away.
        LayoutInflater.from(activity).inflate(R.layout.layout_nested_scroll, this, true);
        rowsLayout = (LinearLayout) findViewById(R.id.rows);
        // rowsLayout and userHandler must be ready before presenter.onCreate, because the
        // presenter calls addRow, which uses both.
        DaggerNestedScrollComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .nestedScrollModule(new NestedScrollModule(activity, this))
                .build()
                .inject(this);
        presenter.onCreate(titles);
    }

    @Override public void addRow(String title, int worldWidth) {
        WorldsRowView row = new WorldsRowView(getContext(), userHandler, worldWidth);
        // The tag is the title string that onWorldsLoaded matches against later.
        row.setTag(title);
        rowsLayout.addView(row);
    }

    // The rows keep themselves up to date; nothing to do on these.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onWorldsLoaded(String title, ArrayList<WorldViewModel> worldViewModels) {
        for (int i = 0; i < rowsLayout.getChildCount(); i++) {
            WorldsRowView row = (WorldsRowView) rowsLayout.getChildAt(i);
            // Compares the title with the tag using equals. Every row sharing the title receives
            // the list, and a title with no matching row is dropped.
            if (title.equals(row.getTag())) {
                row.onWorldsLoaded(title, worldViewModels);
            }
        }
    }

    public void onWorldFavorited(World world) {
        for (int i = 0; i < rowsLayout.getChildCount(); i++) {
            ((WorldsRowView) rowsLayout.getChildAt(i)).onWorldFavorited(world);
        }
    }
}
