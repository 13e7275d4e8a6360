/*
 * Maps an ad record of eight string fields to and from JSON. fromJson writes into this object and
 * returns it, toJson writes only the non-null fields, and update copies the non-null fields of
 * another instance. The three methods list the same fields one by one, so a new field must be
 * added to all three to round-trip and merge. getInstance lazily creates one instance shared by
 * all callers.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;
public class Ad_appTable extends BaseEntity {

    public Ad_appTable() {
    }

    public Ad_appTable(JSONObject jsonData) {
        fromJson(jsonData);
    }

    public Ad_appTable(String jsonString) {
        fromJson(jsonString);
    }

    public String getShortName() {
        return "ad_app";
    }

    /**
     * One shared instance, so fields set by one caller are seen by every other caller of
     * getInstance.
     */
    public static Ad_appTable instance;

    public static Ad_appTable getInstance() {
        if ( instance == null ) {
            instance = new Ad_appTable();
        }
        return instance;
    }

    public String add_time;
    public String app_type;
    public String content;
    /**
     * height and width stay the strings received; nothing here parses them as numbers.
     */
    public String height;
    public String id;
    public String img;
    public String name;
    public String width;

    public Ad_appTable fromJson(JSONObject jsonData) {
        // After the null check, itemData is simply this. Null input returns null and leaves every
        // field unchanged.
        Ad_appTable itemData = null;

        if (jsonData == null) {
            return null;
        }
        itemData = this;
        // optString gives an empty string for a missing key, so each parse sets fields absent from
        // the JSON to an empty string rather than keeping their old values.
        if (jsonData.optString("add_time") != null) {
            itemData.add_time = jsonData.optString("add_time");
        }
        if (jsonData.optString("app_type") != null) {
            itemData.app_type = jsonData.optString("app_type");
        }
        if (jsonData.optString("content") != null) {
            itemData.content = jsonData.optString("content");
        }
        if (jsonData.optString("height") != null) {
            itemData.height = jsonData.optString("height");
        }
        if (jsonData.optString("id") != null) {
            itemData.id = jsonData.optString("id");
        }
        if (jsonData.optString("img") != null) {
            itemData.img = jsonData.optString("img");
        }
        if (jsonData.optString("name") != null) {
            itemData.name = jsonData.optString("name");
        }
        if (jsonData.optString("width") != null) {
            itemData.width = jsonData.optString("width");
        }

        return itemData;
    }

    public JSONObject toJson() {
        JSONObject ret = new JSONObject();

        try {
            // A null field is skipped, so it is absent from the output rather than JSON null. An
            // empty string is still written.
            if ( this.add_time != null) {
                ret.put("add_time", this.add_time);
            }
            if ( this.app_type != null) {
                ret.put("app_type", this.app_type);
            }
            if ( this.content != null) {
                ret.put("content", this.content);
            }
            if ( this.height != null) {
                ret.put("height", this.height);
            }
            if ( this.id != null) {
                ret.put("id", this.id);
            }
            if ( this.img != null) {
                ret.put("img", this.img);
            }
            if ( this.name != null) {
                ret.put("name", this.name);
            }
            if ( this.width != null) {
                ret.put("width", this.width);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * d must not be null. Only its non-null fields replace current values, so update never clears
     * a field back to null. For example, d.name "A" with d.img null changes name and keeps img.
     */
    public Ad_appTable update(Ad_appTable d) {
        Ad_appTable itemData = this;

        if (d.add_time != null) {
            itemData.add_time = d.add_time;
        }
        if (d.app_type != null) {
            itemData.app_type = d.app_type;
        }
        if (d.content != null) {
            itemData.content = d.content;
        }
        if (d.height != null) {
            itemData.height = d.height;
        }
        if (d.id != null) {
            itemData.id = d.id;
        }
        if (d.img != null) {
            itemData.img = d.img;
        }
        if (d.name != null) {
            itemData.name = d.name;
        }
        if (d.width != null) {
            itemData.width = d.width;
        }
        return itemData;
    }

}
