/*
 * Holds the list of cart entries for an add call and converts it to and from a JSON object whose
 * only key is an "items" array, with each element parsed and written by CartUpdateParamsData.
 * getInstance hands out one lazily created shared object. fromJson fills that object or a new one
 * from parsed JSON, toJson builds the outgoing body, and update takes another request's list.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.CartUpdateParamsData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartAddRequest extends BaseEntity {
    public static CartAddRequest instance = null;

    public ArrayList<CartUpdateParamsData> items = new ArrayList<CartUpdateParamsData>();

    /**
     * Creates the shared instance on the first call and returns the same object afterwards, so
     * fields set by one caller are still there for the next.
     */
    public static CartAddRequest getInstance() {
        if (null == instance) {
            instance = new CartAddRequest();
        }
        return instance;
    }

    public CartAddRequest() {
    }

    public CartAddRequest(String json) {
        fromJson(json);
    }

    public CartAddRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * Returns null for a null argument and this object otherwise. Parsed entries are appended to
     * the existing list, so parsing twice into one instance keeps the earlier entries. An array
     * element that is not an object throws from getJSONObject; the trace is printed and the
     * entries read before it stay.
     */
    public CartAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        try {
            JSONArray items = json.optJSONArray("items");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    CartUpdateParamsData itemData = new CartUpdateParamsData();
                    itemData.fromJson(item);
                    this.items.add(itemData);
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
                items.put(this.items.get(i).toJson());
            }
            // Written even when the list is empty, giving an empty array.
            json.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Assigns the other request's list object itself, so both requests share one list afterwards.
     * A null argument throws NullPointerException.
     */
    public CartAddRequest update(CartAddRequest cartAddRequest) {
        if (cartAddRequest.items != null) this.items = cartAddRequest.items;
        return this;
    }
}
