/*
 * Presenter for the screen that shows one drawing and its author. The constructor injects its own
 * fields through an image component, reads the drawing from the activity's intent extras, and
 * starts the image load; when there is a drawing it also starts the author lookup. The Glide
 * listener and the database callback then update the view asynchronously. The author lookup fills
 * the user field that the tap handlers read, so until that callback has run, the author tap and
 * the admin long press do nothing.
 */
package com.ralridor.drawntogether.ui.image.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.Drawing;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.model.World;
import com.ralridor.drawntogether.ui.image.DaggerImageComponent;
import com.ralridor.drawntogether.ui.image.ImageModule;
import com.ralridor.drawntogether.ui.image.view.ImageView;
import com.ralridor.drawntogether.ui.user.view.UserActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import javax.inject.Inject;

public class ImagePresenterImpl implements ImagePresenter {

    private final Drawing drawing;
    private final World world;
    /**
     * Author of the drawing, set only by the database callback in handleUser and null before it
     * arrives.
     */
    private User user;

    @Inject
    ImageView view;
    @Inject
    Context context;
    @Inject
    AppCompatActivity activity;
    @Inject
    DatabaseHandler databaseHandler;
    @Inject
    UserHandler userHandler;

    public ImagePresenterImpl(final AppCompatActivity activity, final ImageView view) {
        // Injection must run first, because handleImage and handleUser use the injected context,
        // activity, view and database handler, which stay null until inject returns.
        DaggerImageComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .imageModule(new ImageModule(activity, view))
                .build()
                .inject(this);
        drawing = (Drawing) activity.getIntent().getSerializableExtra("drawing");
        world = (World) activity.getIntent().getSerializableExtra("world");

        // handleImage skips a null drawing or url; handleUser needs drawing.user, so it is skipped
        // without a drawing.
        handleImage();
        if (drawing != null) {
            handleUser();
        }
    }

    private void handleImage(){
        // The activity checked here is the injected field, not the constructor parameter; with no
        // drawing or url nothing loads and the progress bar stays visible.
        if(activity != null && drawing != null && drawing.url != null){
            Glide.with(context)
                    .load(Uri.parse(drawing.url))
                    .listener(new RequestListener<Uri, GlideDrawable>() {
                        @Override
                        public boolean onException(final Exception e, final Uri model, final Target<GlideDrawable> target, final boolean isFirstResource) {
                            view.hideProgressBar();
                            // Returning false lets Glide carry on with its default failure
                            // handling; either outcome hides the progress bar.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final GlideDrawable resource, final Uri model, final Target<GlideDrawable> target, final boolean isFromMemoryCache, final boolean isFirstResource) {
                            view.hideProgressBar();
                            // False lets Glide set the loaded image on the target itself.
                            return false;
                        }
                    })
                    .into(view.getImageView());
        }
    }

    private void handleUser(){
        databaseHandler.loadUser(drawing.user, new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                user = Utils.createUserFromSnapshot(dataSnapshot);
                if(user != null){
                    // A user with no username gets the same fallback text as a missing user, and a
                    // null url makes the view show its default picture.
                    view.setUserName(user.username == null ? "User not found" : user.username);
                    view.setUserImage(user.url);
                } else{
                    view.setUserName("User not found");
                    view.setUserImage(null);
                }
            }

            @Override
            public void onCancelled(final DatabaseError databaseError) {

            }
        });

    }

    @Override
    public void onUserClick() {
        if(user != null) {
            // The loaded author is passed to the user screen as the "user" extra.
            final Intent intent = new Intent(activity, UserActivity.class);
            intent.putExtra("user", user);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onReportClick() {
        // The report is saved only when a user is present or login succeeds, and there is a
        // drawing to report.
        if(userHandler.isUserPresentOrLogin(activity) && drawing != null) {
            databaseHandler.saveReport(drawing);
        }
    }

    @Override
    public void onReportLongClick() {
        // The && order matters: login is checked or attempted first, the admin test reads the
        // signed-in user only after that, and the author must already be loaded before it can be
        // disabled.
        if(userHandler.isUserPresentOrLogin(activity) && Utils.isAdmin(userHandler.getUser()) && user != null){
            databaseHandler.disableUser(user);
        }
    }
}
