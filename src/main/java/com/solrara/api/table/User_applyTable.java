package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;
public class User_applyTable extends BaseEntity {

    public User_applyTable() {
    }

    public User_applyTable(JSONObject jsonData) {
        fromJson(jsonData);
    }

    public User_applyTable(String jsonString) {
        fromJson(jsonString);
    }

    public String getShortName() {
        return "user_apply";
    }

    public static User_applyTable instance;

    public static User_applyTable getInstance() {
        if ( instance == null ) {
            instance = new User_applyTable();
        }
        return instance;
    }

    public String add_time;
    public String id;
    public String price;
    public String remark;
    public String status;
    public String title;
    public String uid;

    public User_applyTable fromJson(JSONObject jsonData) {
        User_applyTable itemData = null;

        if (jsonData == null) {
            return null;
        }
        itemData = this;
        if (jsonData.optString("add_time") != null) {
            itemData.add_time = jsonData.optString("add_time");
        }
        if (jsonData.optString("id") != null) {
            itemData.id = jsonData.optString("id");
        }
        if (jsonData.optString("price") != null) {
            itemData.price = jsonData.optString("price");
        }
        if (jsonData.optString("remark") != null) {
            itemData.remark = jsonData.optString("remark");
        }
        if (jsonData.optString("status") != null) {
            itemData.status = jsonData.optString("status");
        }
        if (jsonData.optString("title") != null) {
            itemData.title = jsonData.optString("title");
        }
        if (jsonData.optString("uid") != null) {
            itemData.uid = jsonData.optString("uid");
        }

        return itemData;
    }

    public JSONObject toJson() {
        JSONObject ret = new JSONObject();

        try {
            if ( this.add_time != null) {
                ret.put("add_time", this.add_time);
            }
            if ( this.id != null) {
                ret.put("id", this.id);
            }
            if ( this.price != null) {
                ret.put("price", this.price);
            }
            if ( this.remark != null) {
                ret.put("remark", this.remark);
            }
            if ( this.status != null) {
                ret.put("status", this.status);
            }
            if ( this.title != null) {
                ret.put("title", this.title);
            }
            if ( this.uid != null) {
                ret.put("uid", this.uid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public User_applyTable update(User_applyTable d) {
        User_applyTable itemData = this;

        if (d.add_time != null) {
            itemData.add_time = d.add_time;
        }
        if (d.id != null) {
            itemData.id = d.id;
        }
        if (d.price != null) {
            itemData.price = d.price;
        }
        if (d.remark != null) {
            itemData.remark = d.remark;
        }
        if (d.status != null) {
            itemData.status = d.status;
        }
        if (d.title != null) {
            itemData.title = d.title;
        }
        if (d.uid != null) {
            itemData.uid = d.uid;
        }
        return itemData;
    }

}
