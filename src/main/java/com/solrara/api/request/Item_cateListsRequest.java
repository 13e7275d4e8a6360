/*
 * Carries a single pid and converts it to and from JSON. getInstance lazily creates one shared
 * instance. fromJson reads pid, toJson writes it when non-null, and update copies it from another
 * request when that request has one.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_cateListsRequest extends BaseEntity {
    public static Item_cateListsRequest instance = null;

    public String pid;

    public static Item_cateListsRequest getInstance() {
        if (null == instance) {
            instance = new Item_cateListsRequest();
        }
        return instance;
    }

    public Item_cateListsRequest() {
    }

    public Item_cateListsRequest(JSONObject json) {
        fromJson(json);
    }

    public Item_cateListsRequest(String json) {
        fromJson(json);
    }

    public Item_cateListsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // optString gives "" for a missing pid. A parse of {} leaves pid as "", and toJson then
        // sends {"pid":""}.
        if (json.optString("pid") != null) this.pid = json.optString("pid");
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(this.pid != null) json.put("pid", this.pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Keeps the current pid when the other's is null; a null argument throws NullPointerException.
     */
    public Item_cateListsRequest update(Item_cateListsRequest item_cateListsRequest) {
        if (item_cateListsRequest.pid != null) this.pid = item_cateListsRequest.pid;
        return this;
    }

}
