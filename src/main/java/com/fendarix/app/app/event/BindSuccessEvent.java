package com.fendarix.app.app.event;

/**
 * Carries the phone number that was just bound.
 */
public class BindSuccessEvent {
    private String msg;

    public BindSuccessEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
