/*
 * Carries a single sku_id value and maps it to and from JSON, with one lazily created shared
 * instance from getInstance. fromJson reads the field, toJson writes it only when it is set, and
 * update copies it from another request only when it is non-null.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CartGet_sku_numRequest extends BaseEntity {
    public static CartGet_sku_numRequest instance = null;

    public String sku_id;

    public static CartGet_sku_numRequest getInstance() {
        if (null == instance) {
            instance = new CartGet_sku_numRequest();
        }
        return instance;
    }

    public CartGet_sku_numRequest() {
    }

    public CartGet_sku_numRequest(JSONObject json) {
        fromJson(json);
    }

    public CartGet_sku_numRequest(String json) {
        fromJson(json);
    }

    public CartGet_sku_numRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // org.json's optString gives an empty string rather than null for a missing key. An absent
        // sku_id is therefore stored as "" and later written back by toJson.
        if (json.optString("sku_id") != null) this.sku_id = json.optString("sku_id");
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(this.sku_id != null) json.put("sku_id", this.sku_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Keeps the current sku_id when the other's is null; a null argument throws
     * NullPointerException.
     */
    public CartGet_sku_numRequest update(CartGet_sku_numRequest cartGet_sku_numRequest) {
        if (cartGet_sku_numRequest.sku_id != null) this.sku_id = cartGet_sku_numRequest.sku_id;
        return this;
    }

}
