/*
 * Holds paging parameters and a pid and moves them between fields and a JSON object. fromJson
 * always builds a fresh PageParamsData. toJson writes each field only when it is non-null. update
 * copies only the non-null fields of another request, so a partial request can be merged onto the
 * shared instance from getInstance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class CityListsRequest extends BaseEntity {
    public static CityListsRequest instance = null;

    public PageParamsData pageParams;
    public String pid;

    public static CityListsRequest getInstance() {
        if (null == instance) {
            instance = new CityListsRequest();
        }
        return instance;
    }

    public CityListsRequest() {
    }

    public CityListsRequest(JSONObject json) {
        fromJson(json);
    }

    public CityListsRequest(String json) {
        fromJson(json);
    }

    public CityListsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // Runs even when "pageParams" is missing or not an object, passing optJSONObject's null to
        // the constructor. pageParams is never null after fromJson, so toJson then always includes
        // it.
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        // A missing pid comes back from optString as "", not null, and is sent as such by toJson.
        if (json.optString("pid") != null) this.pid = json.optString("pid");
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(this.pageParams != null) json.put("pageParams", this.pageParams.toJson());
            if(this.pid != null) json.put("pid", this.pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Takes the other's PageParamsData object itself, not a copy. A null argument throws
     * NullPointerException.
     */
    public CityListsRequest update(CityListsRequest cityListsRequest) {
        if (cityListsRequest.pageParams != null) this.pageParams = cityListsRequest.pageParams;
        if (cityListsRequest.pid != null) this.pid = cityListsRequest.pid;
        return this;
    }

}
