/*
 * Carries one info string and maps it to and from JSON. getInstance returns a lazily created
 * shared object. fromJson reads info, toJson writes it only when non-null, and update copies it
 * over when the other request has one.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackAddRequest extends BaseEntity {
    public static FeedbackAddRequest instance = null;

    public String info;

    public static FeedbackAddRequest getInstance() {
        if (null == instance) {
            instance = new FeedbackAddRequest();
        }
        return instance;
    }

    public FeedbackAddRequest() {
    }

    public FeedbackAddRequest(JSONObject json) {
        fromJson(json);
    }

    public FeedbackAddRequest(String json) {
        fromJson(json);
    }

    public FeedbackAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        // optString yields "" for a missing key, so after parsing, info is non-null and toJson
        // always emits it.
        if (json.optString("info") != null) this.info = json.optString("info");
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if(this.info != null) json.put("info", this.info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A null info in the argument leaves the current text in place; a null argument throws
     * NullPointerException.
     */
    public FeedbackAddRequest update(FeedbackAddRequest feedbackAddRequest) {
        if (feedbackAddRequest.info != null) this.info = feedbackAddRequest.info;
        return this;
    }

}
