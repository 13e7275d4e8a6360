/*
 * Carries paging parameters under pageParams for an apply index request. fromJson builds a
 * PageParamsData, toJson nests its toJson result, update replaces the reference, and getInstance
 * returns one lazily created shared object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class User_applyIndexRequest extends BaseEntity {

    public static User_applyIndexRequest instance = null;
    public static User_applyIndexRequest getInstance() {
        if(null == instance) {
            instance = new User_applyIndexRequest();
        }
        return instance;
    }

    public User_applyIndexRequest() {
        super();
    }

    public User_applyIndexRequest(String json) {
        fromJson(json);
    }

    public User_applyIndexRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * optJSONObject returns null when pageParams is missing, yet a PageParamsData is still
     * constructed, so the field is never null after a non-null parse.
     */
    @Override
    public User_applyIndexRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        //pageParams
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            //pageParams
            if (null != pageParams) {
                json.put("pageParams", pageParams.toJson());
            } 
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Assigns other's PageParamsData object directly, so both requests share and mutate the same
     * paging state.
     */
    public User_applyIndexRequest update(User_applyIndexRequest other) {
        //pageParams
        if (null != other.pageParams) {
            this.pageParams = other.pageParams;  
        }
        return this;
    }
    
        //pageParams
        public PageParamsData pageParams;
}
