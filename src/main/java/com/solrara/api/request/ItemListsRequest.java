/*
 * Holds the filter and paging fields of an item list query and converts them to and from a flat
 * JSON object, with pageParams as the one nested object. fromJson reads every key, toJson writes
 * each non-null field, and update merges non-null fields from another request. Callers can keep
 * one query on the shared instance from getInstance and adjust only the fields that change.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemListsRequest extends BaseEntity {
    public static ItemListsRequest instance = null;

    public String brand_id;
    public String cate_id;
    public String filter_key;
    public String id;
    public String is_vip;
    public String keyword;
    public PageParamsData pageParams;
    public String topic_id;
    public String type_id;
    public String zone_id;

    public static ItemListsRequest getInstance() {
        if (null == instance) {
            instance = new ItemListsRequest();
        }
        return instance;
    }

    public ItemListsRequest() {
    }

    public ItemListsRequest(JSONObject json) {
        fromJson(json);
    }

    public ItemListsRequest(String json) {
        fromJson(json);
    }

    /**
     * Returns null for null input. Each string field goes through optString, which gives "" for a
     * missing key, and pageParams is always rebuilt. Example: parsing {"keyword":"tea"} sets
     * keyword to "tea", the eight other string fields to "", and pageParams to a new object.
     */
    public ItemListsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        if (json.optString("brand_id") != null) this.brand_id = json.optString("brand_id");
        if (json.optString("cate_id") != null) this.cate_id = json.optString("cate_id");
        if (json.optString("filter_key") != null) this.filter_key = json.optString("filter_key");
        if (json.optString("id") != null) this.id = json.optString("id");
        if (json.optString("is_vip") != null) this.is_vip = json.optString("is_vip");
        if (json.optString("keyword") != null) this.keyword = json.optString("keyword");
        // Always creates a new PageParamsData, passing null when "pageParams" is absent, so the
        // field is non-null after any parse.
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        if (json.optString("topic_id") != null) this.topic_id = json.optString("topic_id");
        if (json.optString("type_id") != null) this.type_id = json.optString("type_id");
        if (json.optString("zone_id") != null) this.zone_id = json.optString("zone_id");
        return this;
    }

    /**
     * Keys are put in field order and null fields are skipped. After fromJson no field is null, so
     * all ten keys are written, with "" for any that were absent in the input.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(this.brand_id != null) json.put("brand_id", this.brand_id);
            if(this.cate_id != null) json.put("cate_id", this.cate_id);
            if(this.filter_key != null) json.put("filter_key", this.filter_key);
            if(this.id != null) json.put("id", this.id);
            if(this.is_vip != null) json.put("is_vip", this.is_vip);
            if(this.keyword != null) json.put("keyword", this.keyword);
            if(this.pageParams != null) json.put("pageParams", this.pageParams.toJson());
            if(this.topic_id != null) json.put("topic_id", this.topic_id);
            if(this.type_id != null) json.put("type_id", this.type_id);
            if(this.zone_id != null) json.put("zone_id", this.zone_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Merges field by field: a non-null value in the argument wins and a null keeps this object's
     * value. Example: this has keyword "tea" and the argument has cate_id "5" with every other
     * field null, giving keyword "tea" and cate_id "5". A parsed argument has no null fields, so
     * it overwrites everything, including with "". pageParams is shared, not copied, and a null
     * argument throws NullPointerException.
     */
    public ItemListsRequest update(ItemListsRequest itemListsRequest) {
        if (itemListsRequest.brand_id != null) this.brand_id = itemListsRequest.brand_id;
        if (itemListsRequest.cate_id != null) this.cate_id = itemListsRequest.cate_id;
        if (itemListsRequest.filter_key != null) this.filter_key = itemListsRequest.filter_key;
        if (itemListsRequest.id != null) this.id = itemListsRequest.id;
        if (itemListsRequest.is_vip != null) this.is_vip = itemListsRequest.is_vip;
        if (itemListsRequest.keyword != null) this.keyword = itemListsRequest.keyword;
        if (itemListsRequest.pageParams != null) this.pageParams = itemListsRequest.pageParams;
        if (itemListsRequest.topic_id != null) this.topic_id = itemListsRequest.topic_id;
        if (itemListsRequest.type_id != null) this.type_id = itemListsRequest.type_id;
        if (itemListsRequest.zone_id != null) this.zone_id = itemListsRequest.zone_id;
        return this;
    }

}
