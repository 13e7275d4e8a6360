package com.fendarix.app.app.event;

/**
 * Asks MainActivity to finish; msg is "OK".
 */
public class FinishMainEvent {
    private String msg;

    public FinishMainEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
