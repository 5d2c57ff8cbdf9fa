/*
 * Dagger module that hands out the activity and view given at construction and creates a new
 * adapter and a new presenter on each request.
 */
package com.ralridor.drawntogether.ui.messages;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.messages.adapter.MessagesAdapter;
import com.ralridor.drawntogether.ui.messages.presenter.MessagesPresenter;
import com.ralridor.drawntogether.ui.messages.presenter.MessagesPresenterImpl;
import com.ralridor.drawntogether.ui.messages.view.MessagesView;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class MessageModule {

    private AppCompatActivity activity;
    private MessagesView view;

    public MessageModule(AppCompatActivity activity, MessagesView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public MessagesView providesView() {
        return view;
    }

    @Provides
    public MessagesAdapter providesMessagesAdapter() {
        return new MessagesAdapter();
    }

    @Provides
    public MessagesPresenter providesPresenter(MessagesView view) {
        return new MessagesPresenterImpl(activity, view);
    }
}
