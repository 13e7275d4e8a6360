/*
 * Event object that carries an address record along with a message string; both are given in the
 * constructor and can be replaced later through setters.
 */
package com.fendarix.app.app.event;

import com.solrara.api.table.User_addressTable;

//选择的物流地址
public class AddressCalculateEvent {
    /**
     * Address record that the event carries; it is whatever the poster passed in, and may be null.
     */
    private User_addressTable user_addressTable;
    private String msg;

    public User_addressTable getUser_addressTable() {
        return user_addressTable;
    }

    public void setUser_addressTable(User_addressTable user_addressTable) {
        this.user_addressTable = user_addressTable;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AddressCalculateEvent(String msg, User_addressTable user_addressTable) {
        this.msg = msg;
        this.user_addressTable = user_addressTable;
    }
}
