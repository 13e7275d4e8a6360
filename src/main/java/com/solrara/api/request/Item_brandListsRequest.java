/*
 * Holds only the paging parameters for a list query and maps them to and from JSON under
 * "pageParams". getInstance returns one lazily created shared instance. fromJson rebuilds
 * pageParams, toJson serialises it when present, and update copies it from another request when
 * set.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_brandListsRequest extends BaseEntity {
    public static Item_brandListsRequest instance = null;

    public PageParamsData pageParams;

    public static Item_brandListsRequest getInstance() {
        if (null == instance) {
            instance = new Item_brandListsRequest();
        }
        return instance;
    }

    public Item_brandListsRequest() {
    }

    public Item_brandListsRequest(JSONObject json) {
        fromJson(json);
    }

    public Item_brandListsRequest(String json) {
        fromJson(json);
    }

    public Item_brandListsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // Constructs a new PageParamsData even if the key is absent, passing null from
        // optJSONObject, which replaces any previous value.
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Omits the key only when pageParams was never set, as on a freshly constructed or
            // default instance.
            if(this.pageParams != null) json.put("pageParams", this.pageParams.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Item_brandListsRequest update(Item_brandListsRequest item_brandListsRequest) {
        // Adopts the other's PageParamsData object itself, so later changes to it show in both
        // requests. A null argument throws NullPointerException.
        if (item_brandListsRequest.pageParams != null) this.pageParams = item_brandListsRequest.pageParams;
        return this;
    }

}
