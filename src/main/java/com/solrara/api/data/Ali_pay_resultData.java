/*
 * Holds one orderString read from or written to a JSON object, with a lazily created shared
 * instance and a merge that skips nulls.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Ali_pay_resultData extends BaseEntity {
    public String orderString;
    public static Ali_pay_resultData instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static Ali_pay_resultData getInstance() {
        if (instance == null) {
            instance = new Ali_pay_resultData();
        }
        return instance;
    }

    public Ali_pay_resultData() {
        super();
    }

    public Ali_pay_resultData(JSONObject json) {
        super();
        fromJson(json);
    }

    public Ali_pay_resultData(String json) {
        super();
        fromJson(json);
    }

    public Ali_pay_resultData fromJson(JSONObject json) {
        if (json != null) {
            // optString gives an empty string for a missing key, so this check always passes and
            // an absent key resets orderString to an empty string.
            if (json.optString("orderString") != null) {
                this.orderString = json.optString("orderString");
            }
            return this;
        }
        return null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.orderString != null) {
                json.put("orderString", this.orderString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Ali_pay_resultData update(Ali_pay_resultData newValue) {
        // Only non-null values are copied, so null fields in newValue leave this unchanged;
        // newValue itself must not be null.
        if (newValue.orderString != null) {
            this.orderString = newValue.orderString;
        }
        return this;
    }
}
