/*
 * Carries one id and maps it to and from JSON. getInstance returns one lazily created shared
 * instance. fromJson reads id, toJson writes it when it is non-null, and update copies it from
 * another request when set.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_brandGetRequest extends BaseEntity {
    public static Item_brandGetRequest instance = null;

    public String id;

    public static Item_brandGetRequest getInstance() {
        if (null == instance) {
            instance = new Item_brandGetRequest();
        }
        return instance;
    }

    public Item_brandGetRequest() {
    }

    public Item_brandGetRequest(JSONObject json) {
        fromJson(json);
    }

    public Item_brandGetRequest(String json) {
        fromJson(json);
    }

    public Item_brandGetRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // optString supplies "" when id is missing, so a parsed request always has a non-null id
        // that toJson will write.
        if (json.optString("id") != null) this.id = json.optString("id");
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(this.id != null) json.put("id", this.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A null id in the argument keeps the current one; a null argument throws
     * NullPointerException.
     */
    public Item_brandGetRequest update(Item_brandGetRequest item_brandGetRequest) {
        if (item_brandGetRequest.id != null) this.id = item_brandGetRequest.id;
        return this;
    }

}
