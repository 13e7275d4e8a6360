/*
 * Maps one city row of id, level, name and pid between JSON and fields. fromJson fills this object
 * and returns it, or returns null without changes for null input. toJson writes only the non-null
 * fields, and update merges another row's non-null fields into this one. getInstance lazily
 * creates one shared row.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;
public class CityTable extends BaseEntity {

    public CityTable() {
    }

    public CityTable(JSONObject jsonData) {
        fromJson(jsonData);
    }

    public CityTable(String jsonString) {
        fromJson(jsonString);
    }

    public String getShortName() {
        return "city";
    }

    public static CityTable instance;

    public static CityTable getInstance() {
        if ( instance == null ) {
            instance = new CityTable();
        }
        return instance;
    }

    public String id;
    public String level;
    public String name;
    public String pid;

    public CityTable fromJson(JSONObject jsonData) {
        CityTable itemData = null;

        if (jsonData == null) {
            return null;
        }
        itemData = this;
        // optString gives "" for a missing key, so these checks always pass and each parse sets
        // all four fields.
        if (jsonData.optString("id") != null) {
            itemData.id = jsonData.optString("id");
        }
        if (jsonData.optString("level") != null) {
            itemData.level = jsonData.optString("level");
        }
        if (jsonData.optString("name") != null) {
            itemData.name = jsonData.optString("name");
        }
        if (jsonData.optString("pid") != null) {
            itemData.pid = jsonData.optString("pid");
        }

        return itemData;
    }

    public JSONObject toJson() {
        JSONObject ret = new JSONObject();

        try {
            // Because null fields are omitted, a row built with the empty constructor turns into
            // {}.
            if ( this.id != null) {
                ret.put("id", this.id);
            }
            if ( this.level != null) {
                ret.put("level", this.level);
            }
            if ( this.name != null) {
                ret.put("name", this.name);
            }
            if ( this.pid != null) {
                ret.put("pid", this.pid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Only the non-null fields of d are taken. For example, a d with just name set renames this
     * row and keeps its id, level and pid.
     */
    public CityTable update(CityTable d) {
        CityTable itemData = this;

        if (d.id != null) {
            itemData.id = d.id;
        }
        if (d.level != null) {
            itemData.level = d.level;
        }
        if (d.name != null) {
            itemData.name = d.name;
        }
        if (d.pid != null) {
            itemData.pid = d.pid;
        }
        return itemData;
    }

}
