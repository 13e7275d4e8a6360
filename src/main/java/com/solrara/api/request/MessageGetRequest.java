/*
 * Holds the id of a message to fetch and converts it to and from org.json. update copies a
 * non-null id from another instance, and getInstance shares one object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageGetRequest extends BaseEntity {

	public static MessageGetRequest instance;
	
	public static MessageGetRequest getInstance() {
		if(instance == null) {
			instance = new MessageGetRequest();
		}
		return instance;
	}
	
	
	public String id;
	
	
	public MessageGetRequest () {}
	
	public MessageGetRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public MessageGetRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Null input returns null and leaves id as it was. An absent key gives an empty string.
	 */
	@Override
	public MessageGetRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		if (jsonObject.optString("id") != null) {
			this.id = jsonObject.optString("id");		
		}
		
		return this;
		
	}
	
	/**
	 * Emits {"id": value} only when id is non-null.
	 */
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
	
	public MessageGetRequest update(MessageGetRequest target) {
		if (target.id != null) {
			this.id = target.id;
		}
		
		return this;
	}
}
