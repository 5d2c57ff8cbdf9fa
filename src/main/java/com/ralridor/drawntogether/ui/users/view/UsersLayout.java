/*
 * Builds the users screen as a FrameLayout. It inflates its layout into itself, binds the list
 * view, and has Dagger inject a UsersPresenter. It then hands the list to that presenter and
 * forwards its lifecycle calls to it.
 */
package com.ralridor.drawntogether.ui.users.view;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.ui.users.DaggerUsersComponent;
import com.ralridor.drawntogether.ui.users.UsersModule;
import com.ralridor.drawntogether.ui.users.presenter.UsersPresenter;

import javax.inject.Inject;

public class UsersLayout extends FrameLayout implements UsersView {

    @BindView(android.R.id.list) RecyclerView recyclerView;

    @Inject UsersPresenter usersPresenter;

    public UsersLayout(AppCompatActivity activity) {
        super(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // With attachToRoot true, the inflated views go inside this FrameLayout and the returned
        // view is this layout, which ButterKnife then searches.
        View view = inflater.inflate(R.layout.layout_users, this, true);
        ButterKnife.bind(this, view);

        // Injection comes after binding so that recyclerView is already set when onCreate receives
        // it. UsersModule gets this layout as its view, and the application component comes from
        // the activity.
        DaggerUsersComponent.builder()
            .applicationComponent(DaggerApplication.component(activity))
            .usersModule(new UsersModule(activity, this))
            .build()
            .inject(this);
        usersPresenter.onCreate(recyclerView);
    }

    public void onResume() {
        usersPresenter.onResume();
    }

    public void onPause() {
        usersPresenter.onPause();
    }

    public void onStop() {
        usersPresenter.onStop();
    }
}
