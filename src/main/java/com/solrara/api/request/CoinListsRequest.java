/*
 * Holds paging parameters and a type string, converting between them and a JSON object. fromJson
 * always creates a new PageParamsData and reads type. toJson omits null fields. update merges in
 * only the non-null fields of another request; getInstance returns one lazily created shared
 * instance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinListsRequest extends BaseEntity {
    public static CoinListsRequest instance = null;

    public PageParamsData pageParams;
    public String type;

    public static CoinListsRequest getInstance() {
        if (null == instance) {
            instance = new CoinListsRequest();
        }
        return instance;
    }

    public CoinListsRequest() {
    }

    public CoinListsRequest(JSONObject json) {
        fromJson(json);
    }

    public CoinListsRequest(String json) {
        fromJson(json);
    }

    public CoinListsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // Always assigns a new PageParamsData, built from null when the key is absent. A
        // pageParams entry therefore always follows in toJson after parsing.
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        // An absent type becomes "" via optString, so a parsed request never has a null type.
        if (json.optString("type") != null) this.type = json.optString("type");
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(this.pageParams != null) json.put("pageParams", this.pageParams.toJson());
            if(this.type != null) json.put("type", this.type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Example: with this.type "a" and the other's type null but pageParams set, the result keeps
     * "a" and shares the other's PageParamsData. A null argument throws NullPointerException.
     */
    public CoinListsRequest update(CoinListsRequest coinListsRequest) {
        if (coinListsRequest.pageParams != null) this.pageParams = coinListsRequest.pageParams;
        if (coinListsRequest.type != null) this.type = coinListsRequest.type;
        return this;
    }

}
