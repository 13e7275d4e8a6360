/*
 * Carries four string fields, cardid, img_bg, img_fr and realname, for a request and maps them to
 * and from an org.json object. fromJson reads each key, toJson writes each non-null field under
 * the same key, and update merges non-null fields from another instance, so the three can be
 * combined to build a request in steps.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAuthRequest extends BaseEntity
{
	public static UserAuthRequest instance;
	
	public String cardid;
	public String img_bg;
	public String img_fr;
	public String realname;
	
	
	public static UserAuthRequest getInstance()
	{
		if(instance == null)
			instance = new UserAuthRequest();
		
		return instance;
	}
	
	public UserAuthRequest() {}

	public UserAuthRequest(JSONObject jsonObject) { this.fromJson(jsonObject); }
	public UserAuthRequest(String jsonStr ) { this.fromJson(jsonStr); }
	
	
	@Override
	public UserAuthRequest fromJson(JSONObject jsonObject)
	{
		if(jsonObject == null)
			return null;
		
		// Each key is read with optString, which returns an empty string when the key is absent,
		// so all four fields are set after parsing.
		if(jsonObject.optString("cardid") != null)
			this.cardid = jsonObject.optString("cardid");
		if(jsonObject.optString("img_bg") != null)
			this.img_bg = jsonObject.optString("img_bg");
		if(jsonObject.optString("img_fr") != null)
			this.img_fr = jsonObject.optString("img_fr");
		if(jsonObject.optString("realname") != null)
			this.realname = jsonObject.optString("realname");
		
		return this;
	}
	
	@Override
	public JSONObject toJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			if(this.cardid != null)
				jsonObject.put("cardid", this.cardid);
			if(this.img_bg != null)
				jsonObject.put("img_bg", this.img_bg);
			if(this.img_fr != null)
				jsonObject.put("img_fr", this.img_fr);
			if(this.realname != null)
				jsonObject.put("realname", this.realname);
			
		}catch (JSONException e) {
            e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	public UserAuthRequest update(
			UserAuthRequest request
			)
	{
		// Each field is copied independently when non-null, so the order of these checks does not
		// affect the result.
		if(request.cardid != null)
			this.cardid = request.cardid;
		if(request.img_bg != null)
			this.img_bg = request.img_bg;
		if(request.img_fr != null)
			this.img_fr = request.img_fr;
		if(request.realname != null)
			this.realname = request.realname;
		
		return this;
	}

}
