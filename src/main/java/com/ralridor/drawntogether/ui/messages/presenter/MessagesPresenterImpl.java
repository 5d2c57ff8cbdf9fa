/*
 * Drives the messages screen by binding the chat list to an adapter and applying message add,
 * change and remove events from the Otto bus while the screen is resumed. It also saves typed text
 * as new messages. The constructor builds a messages component and injects its own fields.
 * initMessages must run before onResume so that the layout manager and the list exist when events
 * arrive. onResume clears the list and starts both the bus subscription and the database listener,
 * and onPause stops them. Sending is throttled: after each sent message, further sends are ignored
 * until a 1500 ms timer ends.
 */
package com.ralridor.drawntogether.ui.messages.presenter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralridor.drawntogether.Constants;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.data.events.MessageAddedEvent;
import com.ralridor.drawntogether.data.events.MessageChangedEvent;
import com.ralridor.drawntogether.data.events.MessageRemovedEvent;
import com.ralridor.drawntogether.model.Message;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.ui.messages.DaggerMessagesComponent;
import com.ralridor.drawntogether.ui.messages.MessageModule;
import com.ralridor.drawntogether.ui.messages.adapter.MessagesAdapter;
import com.ralridor.drawntogether.ui.messages.decorator.MessageDecorator;
import com.ralridor.drawntogether.ui.messages.view.MessagesView;
import com.ralridor.drawntogether.ui.user.view.UserActivity;
import com.ralridor.drawntogether.views.MyRecyclerItemClickListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class MessagesPresenterImpl implements MessagesPresenter,
        TextView.OnEditorActionListener, TextWatcher {

    /**
     * Database key for the messages node, used both for listening and for saving.
     */
    private static final String KEY = Constants.Database.MESSAGES;

    @Inject
    AppCompatActivity activity;
    @Inject
    MessagesView view;
    @Inject
    MessagesAdapter messagesAdapter;
    @Inject
    DatabaseHandler databaseHandler;
    @Inject
    UserHandler userHandler;
    private RecyclerView messagesRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private String messageText = "";
    /**
     * Length of the send cooldown in milliseconds. It is also passed as the tick interval, and
     * onTick does nothing either way.
     */
    private static final int TIMEOUT = 1500;
    /**
     * stopSpammer sets this to false after a send and the timer's onFinish sets it back to true.
     * sendMessage drops requests while it is false.
     */
    private boolean messageAllowed = true;


    /**
     * Reused for every send. Sends are refused while messageAllowed is false, so start() is only
     * reached after the previous countdown has finished.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(TIMEOUT, TIMEOUT) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            messageAllowed = true;
        }
    };

    /**
     * Tapping a row loads that message's sender. If the snapshot yields a user, it opens
     * UserActivity with the user under the extra "user".
     */
    private RecyclerView.OnItemTouchListener onItemTouchListener
            = new MyRecyclerItemClickListener(activity, new MyRecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            // Ignores positions outside the current list, so the get below never goes out of
            // bounds.
            if (!messagesAdapter.messages.isEmpty() && position >= 0 && position < messagesAdapter.messages.size()) {
                databaseHandler.loadUser(messagesAdapter.messages.get(position).user,
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                User user = Utils.createUserFromSnapshot(dataSnapshot);
                                if (user != null) {
                                    Intent intent = new Intent(activity, UserActivity.class);
                                    intent.putExtra("user", user);
                                    activity.startActivity(intent);
                                }
                            }

                            // A cancelled or failed load is ignored, so the tap has no visible
                            // effect.
                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });
            }
        }
    });

    public MessagesPresenterImpl(AppCompatActivity activity, MessagesView view) {

        // Builds a separate component for each presenter from the activity's application component
        // and injects this instance, so every @Inject field is set once the constructor returns.
        DaggerMessagesComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .messageModule(new MessageModule(activity, view)).build().inject(this);
    }

    @Override
    public void initMessages(RecyclerView chatRecyclerView) {

        // The third argument reverses the layout, so position 0 sits at the bottom; this matches
        // newest messages being inserted at index 0.
        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true);

        // When items are inserted, the list scrolls smoothly to position 0, the newest message.
        // The observer reads messagesRecyclerView, which is assigned just below, before onResume
        // can deliver any insert.
        messagesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                messagesRecyclerView.smoothScrollToPosition(0);
            }
        });

        messagesRecyclerView = chatRecyclerView;
        messagesRecyclerView.setAdapter(messagesAdapter);
        messagesRecyclerView.setLayoutManager(linearLayoutManager);
        // Row spacing comes from the spacing_4 dimension, converted to pixels.
        messagesRecyclerView.addItemDecoration(new MessageDecorator(activity.getResources()
                .getDimensionPixelSize(R.dimen.spacing_4)));
        messagesRecyclerView.setNestedScrollingEnabled(true);
        messagesRecyclerView.addOnItemTouchListener(onItemTouchListener);

        // The presenter itself handles the keyboard action and records the typed text.
        view.setOnEditorActionListener(this);
        view.setOnTextWatcher(this);
    }

    @Override
    public void onResume() {

        // The list is emptied and the view notified before listening starts, so rows from the
        // previous session are dropped and the list is rebuilt only from events received after
        // this point.
        messagesAdapter.messages.clear();
        messagesAdapter.notifyDataSetChanged();
        // Registering on the bus first means the @Subscribe methods are already subscribed when
        // the database listener starts.
        OttoBusProvider.getInstance().register(this);
        databaseHandler.registerOnMessagesListener(KEY);
    }

    @Override
    public void onPause() {

        // Reverses the order of onResume: the database listener stops first, then the presenter
        // leaves the bus.
        databaseHandler.unRegisterOnMessagesListener(KEY);
        OttoBusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSendClick() {

        sendMessage();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the Done action sends. Returning true marks every editor action as handled, not
        // just Done.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            sendMessage();
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {

        // Keeps the latest text so sendMessage can read it without querying the view.
        messageText = text.toString();
    }


    /**
     * Otto Bus Processes
     */
    @Subscribe
    public void onMessageAddedEvent(MessageAddedEvent event) {

        Message message = event.message;
        // New messages go to index 0, which the reversed layout shows at the bottom.
        messagesAdapter.messages.add(0, message);

        // If the first visible position is 0, 1 or 2, the user is near the newest messages, so a
        // single insert is signalled and the observer scrolls to 0. Farther up, for example at 10,
        // the whole set is refreshed instead. That refresh does not call onItemRangeInserted, so
        // the scroll position stays put.
        if (linearLayoutManager.findFirstVisibleItemPosition() <= 2) {
            messagesAdapter.notifyItemInserted(0);
        } else {
            messagesAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onMessageChangedEvent(MessageChangedEvent event) {

        Message message = event.message;
        // getMessagePosition returns the list size when no key matches, so the check below skips
        // unknown messages. For example, three messages and no match give 3, which fails 3 < 3.
        int position = getMessagePosition(message);
        if (position < messagesAdapter.messages.size()) {
            messagesAdapter.messages.set(position, message);
            messagesAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe
    public void onMessageRemovedEvent(MessageRemovedEvent event) {

        Message message = event.message;
        // Uses the same not-found rule as changes: an unknown key yields the list size and nothing
        // is removed.
        int position = getMessagePosition(message);
        if (position < messagesAdapter.messages.size()) {
            messagesAdapter.messages.remove(position);
            messagesAdapter.notifyItemRemoved(position);
        }
    }

    /**
     * Sends only when userHandler confirms a user for this activity, the cooldown has ended and
     * the text is non-empty. It then saves the message, clears the input and starts the cooldown.
     */
    private void sendMessage() {

        if (!userHandler.isUserPresentOrLogin(activity)) {
            return;
        }

        if (!messageAllowed) {
            return;
        }

        if (messageText.length() > 0) {
            Message message = new Message();
            message.text = messageText;

            databaseHandler.saveMessage(KEY, message);
            view.clearEditText();
            stopSpammer();
        }
    }

    /**
     * Linear search by key that returns the index of the first match, or the list size if there is
     * none. For example, with keys a, b, c, the key b gives 1 and the key d gives 3.
     */
    private int getMessagePosition(Message message) {

        int i = 0;
        for (Message _message : messagesAdapter.messages) {
            if (_message.key.equals(message.key)) {
                break;
            }
            i++;
        }
        return i;
    }

    /**
     * Blocks further sends and starts the 1500 ms countdown whose onFinish allows them again.
     */
    private void stopSpammer() {

        messageAllowed = false;
        countDownTimer.start();
    }
}
