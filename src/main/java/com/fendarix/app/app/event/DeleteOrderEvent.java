package com.fendarix.app.app.event;

/**
 * Posted after an order is deleted. An empty msg asks the order list to reload.
 */
public class DeleteOrderEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DeleteOrderEvent(String msg) {
        this.msg = msg;
    }
}
