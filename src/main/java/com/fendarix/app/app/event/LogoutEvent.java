/*
 * Event with no fields; only the posting of its type carries meaning.
 */
package com.fendarix.app.app.event;

public class LogoutEvent {

    public LogoutEvent() {
    }

}
