package com.fendarix.app.app.event;

/**
 * Posted after a successful payment. msg is the paid order id.
 */
public class PayEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PayEvent(String msg) {
        this.msg = msg;
    }
}
