/*
 * Carries an id and a topic_id and converts them to and from JSON. getInstance returns one lazily
 * created shared instance. fromJson reads both keys, toJson writes each only when non-null, and
 * update copies over whichever of the two the other request has set.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGetRequest extends BaseEntity {
    public static ItemGetRequest instance = null;

    public String id;
    public String topic_id;

    public static ItemGetRequest getInstance() {
        if (null == instance) {
            instance = new ItemGetRequest();
        }
        return instance;
    }

    public ItemGetRequest() {
    }

    public ItemGetRequest(JSONObject json) {
        fromJson(json);
    }

    public ItemGetRequest(String json) {
        fromJson(json);
    }

    public ItemGetRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // optString returns "" for a missing key. Parsing {"id":"7"} gives id "7" and topic_id "",
        // and toJson then writes both keys.
        if (json.optString("id") != null) this.id = json.optString("id");
        if (json.optString("topic_id") != null) this.topic_id = json.optString("topic_id");
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(this.id != null) json.put("id", this.id);
            if(this.topic_id != null) json.put("topic_id", this.topic_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Each field is merged separately: a null id keeps the current one while a set topic_id still
     * replaces it. A null argument throws NullPointerException.
     */
    public ItemGetRequest update(ItemGetRequest itemGetRequest) {
        if (itemGetRequest.id != null) this.id = itemGetRequest.id;
        if (itemGetRequest.topic_id != null) this.topic_id = itemGetRequest.topic_id;
        return this;
    }

}
