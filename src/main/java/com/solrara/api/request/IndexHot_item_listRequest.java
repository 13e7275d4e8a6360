/*
 * Holds only paging parameters, wrapped in PageParamsData, and maps them to and from JSON under
 * "pageParams". getInstance returns one lazily created shared instance. fromJson replaces
 * pageParams, toJson writes it when present, and update copies it from another request when that
 * request has one.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexHot_item_listRequest extends BaseEntity {
    public static IndexHot_item_listRequest instance = null;

    public PageParamsData pageParams;

    public static IndexHot_item_listRequest getInstance() {
        if (null == instance) {
            instance = new IndexHot_item_listRequest();
        }
        return instance;
    }

    public IndexHot_item_listRequest() {
    }

    public IndexHot_item_listRequest(JSONObject json) {
        fromJson(json);
    }

    public IndexHot_item_listRequest(String json) {
        fromJson(json);
    }

    public IndexHot_item_listRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // Builds a PageParamsData even for a missing or non-object "pageParams", handing the
        // constructor optJSONObject's null. The field is set after every non-null parse, so toJson
        // then always writes the key.
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Delegates the nested serialisation to PageParamsData.toJson; a never-set field
            // produces an empty object.
            if(this.pageParams != null) json.put("pageParams", this.pageParams.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public IndexHot_item_listRequest update(IndexHot_item_listRequest indexHot_item_listRequest) {
        // Shares the other request's PageParamsData object rather than copying it. A null argument
        // throws NullPointerException.
        if (indexHot_item_listRequest.pageParams != null) this.pageParams = indexHot_item_listRequest.pageParams;
        return this;
    }

}
