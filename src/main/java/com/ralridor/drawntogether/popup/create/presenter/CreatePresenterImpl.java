/*
 * Turns a submitted create form into a new world. It checks the current user's gems against the
 * requested row count, saves the world, deducts keys, then hands the world to the pager screen and
 * closes this one. Collaborators arrive as injected fields rather than through the constructor, so
 * the fields can be used only after the constructor's injection has run.
 */
package com.ralridor.drawntogether.popup.create.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.popup.create.CreateModule;
import com.ralridor.drawntogether.popup.create.DaggerCreateComponent;
import com.ralridor.drawntogether.popup.create.view.CreateView;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;

import javax.inject.Inject;

public class CreatePresenterImpl implements CreatePresenter {

    @Inject
    AppCompatActivity activity;
    @Inject
    Context context;
    @Inject
    CreateView view;
    @Inject
    UserHandler userHandler;
    @Inject
    DatabaseHandler databaseHandler;


    /**
     * The constructor arguments only feed the module and the application component; the fields are
     * set by inject(this), not from these parameters.
     */
    public CreatePresenterImpl(AppCompatActivity activity, CreateView view) {
        DaggerCreateComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .createModule(new CreateModule(activity, view))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onButtonClick(String title, String description, int rowcount) {
        // With no user present the click does nothing, not even an error. The row count is also
        // the price: rowcount 5 needs at least 5 gems, so 4 gems shows the error and 5 goes ahead.
        if(userHandler.isUserPresent()){
            if(userHandler.getUser().gems >= rowcount) {
                final World world = new World();
                world.owner = userHandler.getUserId();
                world.name = title;
                world.description = description;
                world.row_count = rowcount;
                databaseHandler.saveWorld(world, true);
                databaseHandler.removeKeys(rowcount);
                // The world is saved and the keys removed before the screen switch. For this
                // putExtra to compile, World must be Parcelable or Serializable. finish() then
                // drops this screen, so back navigation skips it.
                Intent intent = new Intent(activity, ViewPagerActivity.class);
                intent.putExtra("world", world);
                activity.startActivity(intent);
                activity.finish();
            } else {
                view.showError("Not enough keys..");
            }
        }
    }



}
