/*
 * Bus event that DatabaseHandler posts when a message leaves the watched window or is deleted.
 */
package com.ralridor.drawntogether.data.events;

import com.ralridor.drawntogether.model.Message;

public class MessageRemovedEvent {
    public final Message message;

    public MessageRemovedEvent(Message message) {
        this.message = message;
    }
}
