/*
 * Request entity with no fields of its own: toJson always returns a new empty JSONObject, fromJson
 * and update hand back this untouched, with null JSON giving null, and getInstance lazily shares
 * one object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONObject;

public class UserSettingsRequest extends BaseEntity {

    public static UserSettingsRequest instance = null;
    public static UserSettingsRequest getInstance() {
        if(null == instance) {
            instance = new UserSettingsRequest();
        }
        return instance;
    }

    public UserSettingsRequest() {
        super();
    }

    public UserSettingsRequest(String json) {
        fromJson(json);
    }

    public UserSettingsRequest(JSONObject json) {
        fromJson(json);
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }

    @Override
    public UserSettingsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        return this;
    }

    /**
     * other is never read, so this returns unchanged even for a null argument.
     */
    public UserSettingsRequest update(UserSettingsRequest other) {

        return this;
    }


}
