package com.fendarix.app.app.event;

/**
 * Carries the order-list status whose list should reload after a cancel.
 */
public class CancelOrderEvent {
    private String msg;

    public CancelOrderEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
