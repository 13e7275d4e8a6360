/*
 * Holds the id of a message to delete and converts it to and from an org.json object. getInstance
 * returns one shared instance, created on the first call.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDeleteRequest extends BaseEntity {

	public static MessageDeleteRequest instance;
	
	public static MessageDeleteRequest getInstance() {
		if(instance == null) {
			instance = new MessageDeleteRequest();
		}
		return instance;
	}
	
	
	public String id;
	
	
	public MessageDeleteRequest () {}
	
	public MessageDeleteRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public MessageDeleteRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Null input returns null. An absent "id" key sets id to an empty string.
	 */
	@Override
	public MessageDeleteRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		if (jsonObject.optString("id") != null) {
			this.id = jsonObject.optString("id");		
		}
		
		return this;
		
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(id != null) {
				jsonObject.put("id", id);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * Overwrites id only when target's id is non-null. A null target throws NullPointerException.
	 */
	public MessageDeleteRequest update(MessageDeleteRequest target) {
		if (target.id != null) {
			this.id = target.id;
		}
		
		return this;
	}
}
