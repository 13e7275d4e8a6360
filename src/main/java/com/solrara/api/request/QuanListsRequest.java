/*
 * Builds the parameters for listing quan entries: paging data, a status filter and a total_price,
 * the last kept as a string. fromJson wraps the "pageParams" object in PageParamsData and reads
 * the two strings, toJson writes back each non-null part, and update merges the non-null parts of
 * another request.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class QuanListsRequest extends BaseEntity{

	public static QuanListsRequest instance = null;
	public static QuanListsRequest getInstance(){
		if(instance == null)
			instance = new QuanListsRequest();
		return instance;
	}

	public PageParamsData pageParams=null;
	public String status=null;
	public String total_price=null;

	public QuanListsRequest() {}
	public QuanListsRequest(JSONObject json) {
		fromJson(json);
	}
	public QuanListsRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public QuanListsRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        // A new PageParamsData is made even if optJSONObject returns null for a missing key, so
        // pageParams is non-null after parsing and toJson always includes it.
        pageParams = new PageParamsData(json.optJSONObject("pageParams"));

        if(json.optString("status")!=null)
            status = json.optString("status");

        // optString turns a numeric total_price such as 99.5 into the string "99.5", and a missing
        // key into "".
        if(json.optString("total_price")!=null)
            total_price = json.optString("total_price");

		return this;
	}

	@Override
	public JSONObject toJson() {
	    JSONObject json = new JSONObject();
	    try{
            if(this.pageParams != null)
                json.put("pageParams",this.pageParams.toJson());


            if(this.status != null)
                json.put("status",this.status);

            if(this.total_price != null)
                json.put("total_price",this.total_price);

        }
        catch(JSONException e){
			e.printStackTrace();
		}

		return json;
	}


	public QuanListsRequest update(QuanListsRequest newOne) {
    // After this assignment both requests share the same PageParamsData object; it is not copied.
    if(newOne.pageParams != null)
        this.pageParams = newOne.pageParams;
    if(newOne.status != null)
        this.status = newOne.status;
    if(newOne.total_price != null)
        this.total_price = newOne.total_price;
		return this;
	}


}
