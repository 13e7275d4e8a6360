/*
 * Parameterless request: toJson always produces a new empty JSON object, fromJson only
 * distinguishes null input, and update returns the instance untouched. getInstance lazily creates
 * and then reuses one shared object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONObject;

public class IndexIndexRequest extends BaseEntity {
    public static IndexIndexRequest instance = null;

    public static IndexIndexRequest getInstance() {
        if (null == instance) {
            instance = new IndexIndexRequest();
        }
        return instance;
    }

    public IndexIndexRequest() {
    }

    public IndexIndexRequest(JSONObject json) {
        fromJson(json);
    }

    public IndexIndexRequest(String json) {
        fromJson(json);
    }

    /**
     * Returns null when given null and the same instance otherwise; there is nothing to read.
     */
    public IndexIndexRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        return this;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }

    public IndexIndexRequest update(IndexIndexRequest indexIndexRequest) {
        return this;
    }

}
