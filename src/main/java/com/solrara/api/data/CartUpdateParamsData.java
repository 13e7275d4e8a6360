/*
 * Holds the fields of a cart update request, id, item_id, nums, remark, sku_id and topic_id, all
 * as strings mapped one-to-one to JSON keys of the same names. fromJson fills them, toJson writes
 * back only the non-null ones, and update merges another instance's non-null fields into this one.
 * A lazily created shared instance is also offered.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CartUpdateParamsData extends BaseEntity {
    public String id;
    public String item_id;
    /**
     * Shared across callers once getInstance creates it; being public and static, it can also be
     * replaced directly.
     */
    public static CartUpdateParamsData instance;
    public String nums;
    public String remark;
    public String sku_id;
    public String topic_id;

    public static CartUpdateParamsData getInstance() {
        if (instance == null) {
            instance = new CartUpdateParamsData();
        }
        return instance;
    }

    public CartUpdateParamsData() {
        super();
    }

    public CartUpdateParamsData(JSONObject json) {
        super();
        fromJson(json);
    }

    public CartUpdateParamsData(String json) {
        super();
        fromJson(json);
    }

    /**
     * Returns this for chaining, or null when json is null, leaving the fields untouched.
     */
    public CartUpdateParamsData fromJson(JSONObject json) {
        if (json != null) {
            // Each optString check always passes because a missing key yields an empty string, so
            // after parsing every field is non-null: {"id":"7"} gives id "7" and the other five
            // fields empty.
            if (json.optString("id") != null) {
                this.id = json.optString("id");
            }
            if (json.optString("item_id") != null) {
                this.item_id = json.optString("item_id");
            }
            if (json.optString("nums") != null) {
                this.nums = json.optString("nums");
            }
            if (json.optString("remark") != null) {
                this.remark = json.optString("remark");
            }
            if (json.optString("sku_id") != null) {
                this.sku_id = json.optString("sku_id");
            }
            if (json.optString("topic_id") != null) {
                this.topic_id = json.optString("topic_id");
            }
            return this;
        }
        return null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Null fields are skipped, so an instance built with the no-argument constructor
            // serialises to an empty object.
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.item_id != null) {
                json.put("item_id", this.item_id);
            }
            if (this.nums != null) {
                json.put("nums", this.nums);
            }
            if (this.remark != null) {
                json.put("remark", this.remark);
            }
            if (this.sku_id != null) {
                json.put("sku_id", this.sku_id);
            }
            if (this.topic_id != null) {
                json.put("topic_id", this.topic_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public CartUpdateParamsData update(CartUpdateParamsData newValue) {
        // Merge rule: empty strings count as values and overwrite, only nulls are skipped;
        // newValue must not be null.
        if (newValue.id != null) {
            this.id = newValue.id;
        }
        if (newValue.item_id != null) {
            this.item_id = newValue.item_id;
        }
        if (newValue.nums != null) {
            this.nums = newValue.nums;
        }
        if (newValue.remark != null) {
            this.remark = newValue.remark;
        }
        if (newValue.sku_id != null) {
            this.sku_id = newValue.sku_id;
        }
        if (newValue.topic_id != null) {
            this.topic_id = newValue.topic_id;
        }
        return this;
    }
}
