/*
 * A FrameLayout that inflates the messages screen, binds its views, gets a MessagesPresenter
 * through a per-screen injector, and forwards lifecycle events and send clicks to that presenter.
 * The constructor's order matters: views are bound before injection, and injection happens before
 * initMessages, which receives the bound RecyclerView. The MessagesView methods act directly on
 * the input field. This layout passes itself to MessageModule as that view.
 */
package com.ralridor.drawntogether.ui.messages.view;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.ui.messages.DaggerMessagesComponent;
import com.ralridor.drawntogether.ui.messages.MessageModule;
import com.ralridor.drawntogether.ui.messages.presenter.MessagesPresenter;
import com.google.android.gms.ads.AdView;

import javax.inject.Inject;

public class MessagesLayout extends FrameLayout implements MessagesView {

  /**
   * Assigned by the inject call in the constructor and null before it; every method below relies
   * on it.
   */
  @Inject MessagesPresenter messagesPresenter;

  @BindView(R.id.root) LinearLayout linearLayout;
  @BindView(android.R.id.list) RecyclerView recyclerView;
  @BindView(android.R.id.input) AppCompatEditText editText;
  @BindView(R.id.adView) AdView adView;

  public MessagesLayout(AppCompatActivity activity) {
    super(activity);
    View view =
        LayoutInflater.from(activity).inflate(R.layout.layout_messages, this, true);
    // Fills the @BindView fields; recyclerView and adView would still be null for initMessages and
    // setVisibility without this step.
    ButterKnife.bind(this, view);
    // The per-screen component is built on the application-wide component, and MessageModule
    // receives this layout as its view.
    DaggerMessagesComponent.builder()
        .applicationComponent(DaggerApplication.component(activity))
        .messageModule(new MessageModule(activity, this))
        .build()
        .inject(this);
    messagesPresenter.initMessages(recyclerView);
    // The ad banner starts hidden.
    adView.setVisibility(GONE);
  }

  @Override public void onResume() {
    messagesPresenter.onResume();
  }

  @Override public void onPause() {
    messagesPresenter.onPause();
  }

  @Override public void onStop() {
    messagesPresenter.onStop();
  }

  @Override public void setOnEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
    editText.setOnEditorActionListener(editorActionListener);
  }

  @Override public void setOnTextWatcher(TextWatcher textWatcher) {
    // This adds a watcher rather than replacing one, so each call registers one more watcher.
    editText.addTextChangedListener(textWatcher);
  }

  @Override public void clearEditText() {
    // Empties the existing Editable in place rather than setting new text.
    editText.getText().clear();
  }

  @OnClick(android.R.id.button1) public void onSendClick() {
    messagesPresenter.onSendClick();
  }
}
