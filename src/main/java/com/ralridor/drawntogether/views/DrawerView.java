/*
 * A navigation drawer panel that shows the current user's name, avatar and counts, and opens the
 * friends, notifications, purchase and colour screens from its rows. The constructor inflates the
 * layout into this view, binds the views and fills them from the user handler. Renaming goes
 * through an input dialog that saves the user to the database. It then redraws the panel with the
 * same refresh used at construction.
 */
package com.ralridor.drawntogether.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.buy.view.BuyActivity;
import com.ralridor.drawntogether.ui.colors.view.ColorsActivity;
import com.ralridor.drawntogether.ui.friends.view.FriendsActivity;
import com.ralridor.drawntogether.ui.notifications.view.NotificationsActivity;

public class DrawerView extends LinearLayout {

    /**
     * Set by ButterKnife.bind in the constructor and null before that.
     */
    @BindView(android.R.id.icon) AppCompatImageView imageView;
    @BindView(android.R.id.text1) AppCompatTextView nameView;
    @BindView(R.id.text_star_count) AppCompatTextView starsView;
    @BindView(R.id.text_worlds_count) AppCompatTextView worldsView;
    @BindView(R.id.text_keys_count) AppCompatTextView keysView;
    @BindView(R.id.text_drawings_count) AppCompatTextView drawingsView;
    @BindView(R.id.drawer_friends) View friendsView;
    @BindView(R.id.drawer_notifications) View notificationsView;
    /**
     * Used to start the other screens, which is why the drawer takes an Activity rather than a
     * plain Context.
     */
    private Activity activity;
    private UserHandler userHandler;
    private DatabaseHandler databaseHandler;

    public DrawerView(Activity activity, DatabaseHandler databaseHandler,
                      UserHandler userHandler) {
        super(activity);
        this.activity = activity;
        this.databaseHandler = databaseHandler;
        this.userHandler = userHandler;
        // With attachToRoot true, the layout's views become children of this LinearLayout and the
        // call returns this view, so binding against it finds them.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_drawer, this,
                true);
        ButterKnife.bind(this, view);
        // Binding must come first because refresh writes into the bound fields.
        refresh(userHandler.getUser());
    }

    /**
     * Expects a non-null user with a non-null worlds_started list. Coins feed the star counter and
     * gems feed the keys counter.
     */
    public void refresh(User user) {
        nameView.setText(user.username);
        starsView.setText(String.valueOf(user.coins));
        keysView.setText(String.valueOf(user.gems));
        // %d formats with the default locale's digits, unlike the String.valueOf calls above.
        worldsView.setText(String.format("%d", user.worlds_started.size()));
        drawingsView.setText(String.format("%d", user.drawings_created));
        if (user.url != null) {
            // Loading through the application context ties the request to the app rather than this
            // activity. The drawable shows until the remote image arrives.
            Glide.with(getContext().getApplicationContext())
                    .load(Uri.parse(user.url))
                    .placeholder(R.drawable.elephant_2)
                    .into(imageView);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(R.drawable.elephant_2)
                    .into(imageView);
        }
    }

    @OnClick(R.id.drawer_friends)
    public void onFriendsListClick() {
        activity.startActivity(new Intent(activity, FriendsActivity.class));
    }

    @OnClick(R.id.drawer_notifications) public void onNotificationsClick() {
        activity.startActivity(new Intent(activity, NotificationsActivity.class));
    }

    /**
     * Coins and keys open the same purchase screen.
     */
    @OnClick(R.id.drawer_coins) public void onCoinsClick() {
        activity.startActivity(new Intent(activity, BuyActivity.class));
    }

    @OnClick(R.id.drawer_keys) public void onKeysClick() {
        activity.startActivity(new Intent(activity, BuyActivity.class));
    }

    @OnClick(R.id.drawer_colors) public void onColorsClick() {
        activity.startActivity(new Intent(activity, ColorsActivity.class));
    }

    @OnClick(android.R.id.edit)
    public void onEditClick() {
        // The dialog is prefilled with the current username, and the callback runs only when the
        // user confirms.
        new MaterialDialog.Builder(activity)
                .backgroundColorRes(R.color.colorPrimary)
                .title("Edit username")
                .cancelable(true)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                .input("username", userHandler.getUser().username,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // The user is fetched again at confirm time instead of being
                                // captured when the dialog opened.
                                User user = userHandler.getUser();
                                // Surrounding spaces are dropped, so "  Artist1 " is saved as
                                // "Artist1". The reserved-word check below lowercases first, so
                                // any casing matches.
                                String username = input.toString().trim();
                                // Reserved name: users may not impersonate the studio
                                if (username.toLowerCase().contains("inkforge")) {
                                    username = "Wannabe";
                                }
                                user.username = username;
                                // The user is saved under its key before refresh, so the panel
                                // shows exactly what was written.
                                databaseHandler.saveUser(user.key, user);
                                refresh(user);
                            }
                        })
                .show();
    }
}
