/*
 * Lifecycle callbacks and input-field operations that MessagesLayout implements by forwarding to
 * its presenter or its text field.
 */
package com.ralridor.drawntogether.ui.messages.view;

import android.text.TextWatcher;
import android.widget.TextView;

public interface MessagesView {

  void onResume();

  void onPause();

  void onStop();

  void setOnEditorActionListener(TextView.OnEditorActionListener editorActionListener);

  void setOnTextWatcher(TextWatcher textWatcher);

  void clearEditText();
}
