/*
 * Bus event that DatabaseHandler posts when a watched message node gains a message.
 */
package com.ralridor.drawntogether.data.events;

import com.ralridor.drawntogether.model.Message;

public class MessageAddedEvent {
    public final Message message;

    public MessageAddedEvent(Message message) {
        this.message = message;
    }
}
