/*
 * Maps an article record of six string fields to and from JSON. fromJson fills this object in
 * place, toJson emits only non-null fields, and update merges another instance's non-null fields.
 * The same field list appears in all three methods and must be kept in step. getInstance lazily
 * creates one shared instance.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;
public class ArticleTable extends BaseEntity {

    public ArticleTable() {
    }

    public ArticleTable(JSONObject jsonData) {
        fromJson(jsonData);
    }

    public ArticleTable(String jsonString) {
        fromJson(jsonString);
    }

    public String getShortName() {
        return "article";
    }

    /**
     * Shared by every caller of getInstance, so its fields carry over between uses.
     */
    public static ArticleTable instance;

    public static ArticleTable getInstance() {
        if ( instance == null ) {
            instance = new ArticleTable();
        }
        return instance;
    }

    public String add_time;
    public String add_time_title;
    public String id;
    public String img;
    public String title;
    public String url;

    public ArticleTable fromJson(JSONObject jsonData) {
        // Holds this once the input is known to be non-null. Null input returns null and changes
        // nothing.
        ArticleTable itemData = null;

        if (jsonData == null) {
            return null;
        }
        itemData = this;
        // Each optString call returns an empty string for a missing key, so a parse replaces every
        // field, blanking those absent from the JSON.
        if (jsonData.optString("add_time") != null) {
            itemData.add_time = jsonData.optString("add_time");
        }
        if (jsonData.optString("add_time_title") != null) {
            itemData.add_time_title = jsonData.optString("add_time_title");
        }
        if (jsonData.optString("id") != null) {
            itemData.id = jsonData.optString("id");
        }
        if (jsonData.optString("img") != null) {
            itemData.img = jsonData.optString("img");
        }
        if (jsonData.optString("title") != null) {
            itemData.title = jsonData.optString("title");
        }
        if (jsonData.optString("url") != null) {
            itemData.url = jsonData.optString("url");
        }

        return itemData;
    }

    public JSONObject toJson() {
        JSONObject ret = new JSONObject();

        try {
            // Null fields produce no key; empty strings are still written.
            if ( this.add_time != null) {
                ret.put("add_time", this.add_time);
            }
            if ( this.add_time_title != null) {
                ret.put("add_time_title", this.add_time_title);
            }
            if ( this.id != null) {
                ret.put("id", this.id);
            }
            if ( this.img != null) {
                ret.put("img", this.img);
            }
            if ( this.title != null) {
                ret.put("title", this.title);
            }
            if ( this.url != null) {
                ret.put("url", this.url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * d must not be null. Its null fields are skipped, so a partial ArticleTable with only title
     * set changes the title alone, and no field can be reset to null this way.
     */
    public ArticleTable update(ArticleTable d) {
        ArticleTable itemData = this;

        if (d.add_time != null) {
            itemData.add_time = d.add_time;
        }
        if (d.add_time_title != null) {
            itemData.add_time_title = d.add_time_title;
        }
        if (d.id != null) {
            itemData.id = d.id;
        }
        if (d.img != null) {
            itemData.img = d.img;
        }
        if (d.title != null) {
            itemData.title = d.title;
        }
        if (d.url != null) {
            itemData.url = d.url;
        }
        return itemData;
    }

}
