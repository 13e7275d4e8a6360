/*
 * Holds the cart ids to delete and converts them to and from {"items":[...]}. getInstance gives
 * one lazily created shared request, so ids added through it stay until the list is replaced.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body for deleting cart rows: their cart ids, sent under the "items" key.
 */
public class CartDeleteRequest extends BaseEntity {
    public static CartDeleteRequest instance = null;

    public ArrayList<String> items = new ArrayList<String>();

    public static CartDeleteRequest getInstance() {
        if (null == instance) {
            instance = new CartDeleteRequest();
        }
        return instance;
    }

    public CartDeleteRequest() {
    }

    public CartDeleteRequest(String json) {
        fromJson(json);
    }

    public CartDeleteRequest(JSONObject json) {
        fromJson(json);
    }

    public CartDeleteRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        try {
            // Ids are appended to items rather than replacing them. A missing or non-array "items"
            // key adds nothing.
            JSONArray items = json.optJSONArray("items");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    // A JSONException here ends the loop through the catch, keeping the ids read
                    // so far.
                    this.items.add(items.getString(i));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray items = new JSONArray();
            for (int i = 0; i < this.items.size(); i++) {
                items.put(this.items.get(i));
            }
            // The key is always written, as an empty array when there are no ids.
            json.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public CartDeleteRequest update(CartDeleteRequest cartUpdateRequest) {
        // Takes the other request's list by reference, so later changes to either one show in
        // both.
        if (cartUpdateRequest.items != null) this.items = cartUpdateRequest.items;
        return this;
    }
}
