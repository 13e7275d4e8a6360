/*
 * Carries only paging parameters for a list request and converts them to and from org.json
 * objects, sharing one lazily created instance via getInstance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInvite_listRequest extends BaseEntity
{
	public static UserInvite_listRequest instance;
	
	public PageParamsData pageParams;
	
	
	public static UserInvite_listRequest getInstance()
	{
		if(instance == null)
			instance = new UserInvite_listRequest();
		
		return instance;
	}
	
	public UserInvite_listRequest() {}

	public UserInvite_listRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public UserInvite_listRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public UserInvite_listRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		// Replaces pageParams on each non-null parse, built from the nested object, which
		// optJSONObject gives as null when the key is absent.
		this.pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			// Nested as the object from PageParamsData.toJson; omitted entirely when unset.
			if(this.pageParams != null)
				jsonObject.put("pageParams", this.pageParams.toJson());
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public UserInvite_listRequest update(
			UserInvite_listRequest request
			)
	{
		if(request.pageParams != null)
			this.pageParams = request.pageParams;
		
		return this;
	}

}
