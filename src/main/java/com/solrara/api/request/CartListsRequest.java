/*
 * Request without parameters: toJson always returns a new empty object, fromJson only checks for
 * null, and update leaves the instance unchanged. getInstance returns one lazily created shared
 * instance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONObject;

public class CartListsRequest extends BaseEntity {
    public static CartListsRequest instance = null;

    public static CartListsRequest getInstance() {
        if (null == instance) {
            instance = new CartListsRequest();
        }
        return instance;
    }

    public CartListsRequest() {
    }

    public CartListsRequest(JSONObject json) {
        fromJson(json);
    }

    public CartListsRequest(String json) {
        fromJson(json);
    }

    /**
     * Returns null for a null argument and the unchanged instance otherwise, since there are no
     * fields to read.
     */
    public CartListsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        return this;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }

    public CartListsRequest update(CartListsRequest cartListsRequest) {
        return this;
    }

}
