/*
 * Builds the parameters for listing orders: a keywords filter, a status filter and nested paging
 * data. fromJson reads the two strings and wraps the "pageParams" object in PageParamsData, toJson
 * writes back each part that is non-null, and update merges the non-null parts of another request
 * into this one.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListsRequest extends BaseEntity{

	public static OrderListsRequest instance = null;
	public static OrderListsRequest getInstance(){
		if(instance == null)
			instance = new OrderListsRequest();
		return instance;
	}

	public String keywords=null;
	public PageParamsData pageParams=null;
	public String status=null;

	public OrderListsRequest() {}
	public OrderListsRequest(JSONObject json) {
		fromJson(json);
	}
	public OrderListsRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public OrderListsRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        if(json.optString("keywords")!=null)
            keywords = json.optString("keywords");

        // optJSONObject gives null when the key is missing or is not an object, yet a new
        // PageParamsData is still made, so after fromJson pageParams is never null and toJson
        // always writes it.
        pageParams = new PageParamsData(json.optJSONObject("pageParams"));

        if(json.optString("status")!=null)
            status = json.optString("status");

		return this;
	}

	@Override
	public JSONObject toJson() {
	    JSONObject json = new JSONObject();
	    try{
            if(this.keywords != null)
                json.put("keywords",this.keywords);


            if(this.pageParams != null)
                json.put("pageParams",this.pageParams.toJson());


            if(this.status != null)
                json.put("status",this.status);

        }
        catch(JSONException e){
			e.printStackTrace();
		}

		return json;
	}


	public OrderListsRequest update(OrderListsRequest newOne) {
    if(newOne.keywords != null)
        this.keywords = newOne.keywords;
    if(newOne.pageParams != null)
        this.pageParams = newOne.pageParams;
    if(newOne.status != null)
        this.status = newOne.status;
		return this;
	}


}
