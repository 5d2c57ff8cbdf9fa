package com.ralridor.drawntogether.ui.messages.presenter;

import android.support.v7.widget.RecyclerView;

/**
 * Contract for the messages screen presenter: list setup, lifecycle hooks and the send action.
 */
public interface MessagesPresenter {

    void initMessages(RecyclerView chatRecyclerView);

    void onResume();
    void onPause();
    void onStop();
    void onSendClick();
}
