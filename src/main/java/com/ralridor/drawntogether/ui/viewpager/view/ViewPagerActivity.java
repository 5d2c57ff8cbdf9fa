/*
 * Hosts the tabbed pager screen: onCreate inflates the layout, binds views, sets up the toolbar
 * with an up arrow, injects the presenter and hands it the pager and tabs. Resume, pause, stop and
 * destroy, up and back navigation, and permission results are then forwarded to the presenter,
 * which owns the page content.
 */
package com.ralridor.drawntogether.ui.viewpager.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.ralridor.drawntogether.ui.viewpager.DaggerViewPagerComponent;
import com.ralridor.drawntogether.ui.viewpager.ViewPagerModule;
import com.ralridor.drawntogether.ui.viewpager.presenter.ViewPagerPresenter;

import javax.inject.Inject;

public class ViewPagerActivity extends DrawTogetherActivity implements ViewPagerView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Inject
    ViewPagerPresenter viewPagerPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_drawing);
        // Binding must follow setContentView so the ids resolve, and must come before
        // setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");

        // Injection must come before the presenter call below, because viewPagerPresenter is null
        // until then.
        DaggerViewPagerComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .viewPagerModule(new ViewPagerModule(this, this))
                .build()
                .inject(this);

        viewPagerPresenter.onCreate(viewPager, tabLayout);
    }

    @Override public void onResume() {
        super.onResume();
        viewPagerPresenter.onResume();
    }

    /**
     * Presenter pause, stop and destroy run before the superclass calls, the reverse of resume,
     * where super runs first.
     */
    @Override public void onPause() {
        viewPagerPresenter.onPause();
        super.onPause();
    }

    @Override public void onStop() {
        viewPagerPresenter.onStop();
        super.onStop();
    }

    @Override public void onDestroy() {
        viewPagerPresenter.onDestroy();
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                viewPagerPresenter.onBackClick();
                consumed = true;
                break;
        }
        // Only the home (up) item is consumed here, and any other item falls through to the
        // superclass.
        return consumed || super.onOptionsItemSelected(item);
    }

    @Override public void showTitle(String title) {
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        viewPagerPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Back does not call super; instead the presenter decides, and the presenter shown here
     * finishes the activity.
     */
    @Override public void onBackPressed() {
        viewPagerPresenter.onBackClick();
    }
}
