package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;
public class User_addressTable extends BaseEntity {

    public User_addressTable() {
    }

    public User_addressTable(JSONObject jsonData) {
        fromJson(jsonData);
    }

    public User_addressTable(String jsonString) {
        fromJson(jsonString);
    }

    public String getShortName() {
        return "user_address";
    }

    public static User_addressTable instance;

    public static User_addressTable getInstance() {
        if ( instance == null ) {
            instance = new User_addressTable();
        }
        return instance;
    }

    public String add_time;
    public String address;
    public String area;
    public String city;
    public String id;
    public String is_default;
    public String name;
    public String province;
    public String remark;
    public String tele;
    public String uid;

    public User_addressTable fromJson(JSONObject jsonData) {
        User_addressTable itemData = null;

        if (jsonData == null) {
            return null;
        }
        itemData = this;
        if (jsonData.optString("add_time") != null) {
            itemData.add_time = jsonData.optString("add_time");
        }
        if (jsonData.optString("address") != null) {
            itemData.address = jsonData.optString("address");
        }
        if (jsonData.optString("area") != null) {
            itemData.area = jsonData.optString("area");
        }
        if (jsonData.optString("city") != null) {
            itemData.city = jsonData.optString("city");
        }
        if (jsonData.optString("id") != null) {
            itemData.id = jsonData.optString("id");
        }
        if (jsonData.optString("is_default") != null) {
            itemData.is_default = jsonData.optString("is_default");
        }
        if (jsonData.optString("name") != null) {
            itemData.name = jsonData.optString("name");
        }
        if (jsonData.optString("province") != null) {
            itemData.province = jsonData.optString("province");
        }
        if (jsonData.optString("remark") != null) {
            itemData.remark = jsonData.optString("remark");
        }
        if (jsonData.optString("tele") != null) {
            itemData.tele = jsonData.optString("tele");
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
            if ( this.address != null) {
                ret.put("address", this.address);
            }
            if ( this.area != null) {
                ret.put("area", this.area);
            }
            if ( this.city != null) {
                ret.put("city", this.city);
            }
            if ( this.id != null) {
                ret.put("id", this.id);
            }
            if ( this.is_default != null) {
                ret.put("is_default", this.is_default);
            }
            if ( this.name != null) {
                ret.put("name", this.name);
            }
            if ( this.province != null) {
                ret.put("province", this.province);
            }
            if ( this.remark != null) {
                ret.put("remark", this.remark);
            }
            if ( this.tele != null) {
                ret.put("tele", this.tele);
            }
            if ( this.uid != null) {
                ret.put("uid", this.uid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public User_addressTable update(User_addressTable d) {
        User_addressTable itemData = this;

        if (d.add_time != null) {
            itemData.add_time = d.add_time;
        }
        if (d.address != null) {
            itemData.address = d.address;
        }
        if (d.area != null) {
            itemData.area = d.area;
        }
        if (d.city != null) {
            itemData.city = d.city;
        }
        if (d.id != null) {
            itemData.id = d.id;
        }
        if (d.is_default != null) {
            itemData.is_default = d.is_default;
        }
        if (d.name != null) {
            itemData.name = d.name;
        }
        if (d.province != null) {
            itemData.province = d.province;
        }
        if (d.remark != null) {
            itemData.remark = d.remark;
        }
        if (d.tele != null) {
            itemData.tele = d.tele;
        }
        if (d.uid != null) {
            itemData.uid = d.uid;
        }
        return itemData;
    }

}
