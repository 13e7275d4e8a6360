/*
 * Wraps the paging parameters of a system message list request and maps them to and from a nested
 * org.json object through PageParamsData. update takes a non-null pageParams from another
 * instance, and getInstance shares one object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSystem_message_listRequest extends BaseEntity {

	public static MessageSystem_message_listRequest instance;
	
	public static MessageSystem_message_listRequest getInstance() {
		if(instance == null) {
			instance = new MessageSystem_message_listRequest();
		}
		return instance;
	}
	
	
	public PageParamsData pageParams;
	
	
	public MessageSystem_message_listRequest () {}
	
	public MessageSystem_message_listRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public MessageSystem_message_listRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Null input returns null. Otherwise a new PageParamsData replaces pageParams even when
	 * "pageParams" is absent, so the null check in toJson then always passes.
	 */
	@Override
	public MessageSystem_message_listRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		this.pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
		
		return this;
		
	}
	
	/**
	 * A JSONException raised while nesting is printed, and the object built so far is returned.
	 */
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
	
	public MessageSystem_message_listRequest update(MessageSystem_message_listRequest target) {
		if(target.pageParams != null) {
			this.pageParams = target.pageParams;
		}
		
		return this;
	}
}
