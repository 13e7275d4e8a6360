/*
 * Wraps the paging parameters of a message list request and reads and writes them as a nested
 * org.json object through PageParamsData. getInstance shares one lazily created instance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListsRequest extends BaseEntity {

	public static MessageListsRequest instance;
	
	public static MessageListsRequest getInstance() {
		if(instance == null) {
			instance = new MessageListsRequest();
		}
		return instance;
	}
	
	
	public PageParamsData pageParams;
	
	
	public MessageListsRequest () {}
	
	public MessageListsRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public MessageListsRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Null input returns null. Otherwise a new PageParamsData always replaces pageParams, built
	 * from null when the key is missing.
	 */
	@Override
	public MessageListsRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		this.pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
		
		return this;
		
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(pageParams != null) {
				jsonObject.put("pageParams", pageParams.toJson());
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * Takes target's PageParamsData by reference, so both requests then share one object.
	 */
	public MessageListsRequest update(MessageListsRequest target) {
		if(target.pageParams != null) {
			this.pageParams = target.pageParams;
		}
		
		return this;
	}
}
