package com.fendarix.app.app.event;

/**
 * Posted with "OK" when the checkout or address screen closes.
 */
public class ParamChangeEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ParamChangeEvent(String msg) {
        this.msg = msg;
    }
}
