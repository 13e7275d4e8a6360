package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;
public class User_levelTable extends BaseEntity {

    public User_levelTable() {
    }

    public User_levelTable(JSONObject jsonData) {
        fromJson(jsonData);
    }

    public User_levelTable(String jsonString) {
        fromJson(jsonString);
    }

    public String getShortName() {
        return "user_level";
    }

    public static User_levelTable instance;

    public static User_levelTable getInstance() {
        if ( instance == null ) {
            instance = new User_levelTable();
        }
        return instance;
    }

    public String id;
    public String img;
    public String title;

    public User_levelTable fromJson(JSONObject jsonData) {
        User_levelTable itemData = null;

        if (jsonData == null) {
            return null;
        }
        itemData = this;
        if (jsonData.optString("id") != null) {
            itemData.id = jsonData.optString("id");
        }
        if (jsonData.optString("img") != null) {
            itemData.img = jsonData.optString("img");
        }
        if (jsonData.optString("title") != null) {
            itemData.title = jsonData.optString("title");
        }

        return itemData;
    }

    public JSONObject toJson() {
        JSONObject ret = new JSONObject();

        try {
            if ( this.id != null) {
                ret.put("id", this.id);
            }
            if ( this.img != null) {
                ret.put("img", this.img);
            }
            if ( this.title != null) {
                ret.put("title", this.title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public User_levelTable update(User_levelTable d) {
        User_levelTable itemData = this;

        if (d.id != null) {
            itemData.id = d.id;
        }
        if (d.img != null) {
            itemData.img = d.img;
        }
        if (d.title != null) {
            itemData.title = d.title;
        }
        return itemData;
    }

}
