/*
 * Carries the stock value as a string, parsed from and written to the "stock" JSON key, with a
 * lazily shared instance.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CartGet_sku_numData extends BaseEntity {
    public String stock;
    public static CartGet_sku_numData instance;

    public static CartGet_sku_numData getInstance() {
        if (instance == null) {
            instance = new CartGet_sku_numData();
        }
        return instance;
    }

    public CartGet_sku_numData() {
        super();
    }

    public CartGet_sku_numData(JSONObject json) {
        super();
        fromJson(json);
    }

    public CartGet_sku_numData(String json) {
        super();
        // Goes through BaseEntity.fromJson(String), which parses the text and then dispatches to
        // the override below; a parse failure leaves stock null.
        fromJson(json);
    }

    public CartGet_sku_numData fromJson(JSONObject json) {
        if (json != null) {
            if (json.optString("stock") != null) {
                this.stock = json.optString("stock");
            }
            return this;
        }
        return null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A null stock is left out of the output, so reading that output back through fromJson
            // sets stock to an empty string.
            if (this.stock != null) {
                json.put("stock", this.stock);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public CartGet_sku_numData update(CartGet_sku_numData newValue) {
        if (newValue.stock != null) {
            this.stock = newValue.stock;
        }
        return this;
    }
}
