/*
 * A request with no fields: it serialises to an empty org.json object, and parsing and update
 * return this instance unchanged; getInstance lazily shares one instance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONObject;

public class UserInvite_detailRequest extends BaseEntity
{
	public static UserInvite_detailRequest instance;
	
	public static UserInvite_detailRequest getInstance()
	{
		if(instance == null)
			instance = new UserInvite_detailRequest();
		
		return instance;
	}
	
	public UserInvite_detailRequest() {}

	public UserInvite_detailRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public UserInvite_detailRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	@Override
	public JSONObject toJson()
	{
		return new JSONObject();
	}
	
	@Override
	public UserInvite_detailRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		return this;
	}
	
	/**
	 * Has nothing to merge, so the argument is ignored and may even be null.
	 */
	public UserInvite_detailRequest update(UserInvite_detailRequest request)
	{
		return this;
	}

}
