/*
 * Bus event that DatabaseHandler posts when a message in the watched window changes.
 */
package com.ralridor.drawntogether.data.events;

import com.ralridor.drawntogether.model.Message;

public class MessageChangedEvent {
    public final Message message;

    public MessageChangedEvent(Message message) {
        this.message = message;
    }
}
