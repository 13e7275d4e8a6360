/*
 * Carries a single address_id and maps it to and from JSON. getInstance lazily creates one shared
 * instance. fromJson reads the key, toJson writes it only when it is set, and update copies it
 * from another request when non-null.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGet_addressRequest extends BaseEntity {
    public static ItemGet_addressRequest instance = null;

    public String address_id;

    public static ItemGet_addressRequest getInstance() {
        if (null == instance) {
            instance = new ItemGet_addressRequest();
        }
        return instance;
    }

    public ItemGet_addressRequest() {
    }

    public ItemGet_addressRequest(JSONObject json) {
        fromJson(json);
    }

    public ItemGet_addressRequest(String json) {
        fromJson(json);
    }

    public ItemGet_addressRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // A missing address_id is stored as the "" returned by optString, not null, so toJson will
        // still write it.
        if (json.optString("address_id") != null) this.address_id = json.optString("address_id");
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(this.address_id != null) json.put("address_id", this.address_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Leaves the current address_id when the other's is null; a null argument throws
     * NullPointerException.
     */
    public ItemGet_addressRequest update(ItemGet_addressRequest itemGet_addressRequest) {
        if (itemGet_addressRequest.address_id != null) this.address_id = itemGet_addressRequest.address_id;
        return this;
    }

}
