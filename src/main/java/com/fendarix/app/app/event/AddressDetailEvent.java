/*
 * Event object that pairs an address record with a message string; both are given in the
 * constructor and can be read or replaced through the getters and setters.
 */
package com.fendarix.app.app.event;

import com.solrara.api.table.User_addressTable;

public class AddressDetailEvent{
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

    public AddressDetailEvent(String msg, User_addressTable user_addressTable) {
        this.msg = msg;
        this.user_addressTable = user_addressTable;
    }
}
