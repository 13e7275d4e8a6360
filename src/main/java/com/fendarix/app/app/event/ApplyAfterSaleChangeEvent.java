package com.fendarix.app.app.event;

/**
 * Carries the id of the order whose after-sale request changed.
 */
public class ApplyAfterSaleChangeEvent {
    private String msg;

    public ApplyAfterSaleChangeEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
