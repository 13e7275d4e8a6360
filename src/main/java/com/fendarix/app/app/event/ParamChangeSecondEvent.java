package com.fendarix.app.app.event;

/**
 * Tells the checkout screen whether to reload its parameters: "OK" reloads, "NO" keeps them.
 */
public class ParamChangeSecondEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ParamChangeSecondEvent(String msg) {
        this.msg = msg;
    }
}
