/*
 * Builds the query for a comment list from item_id, pid and uid text fields plus a nested
 * PageParamsData, read from and written to org.json objects. fromJson and toJson hand the nested
 * pageParams object to PageParamsData. update merges non-null fields from another instance, and
 * getInstance shares one lazily created object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentListsRequest extends BaseEntity {

	public static Item_commentListsRequest instance;
	
	public static Item_commentListsRequest getInstance() {
		if(instance == null) {
			instance = new Item_commentListsRequest();
		}
		return instance;
	}
	
	
	public String item_id;
	
	public PageParamsData pageParams;
	
	public String pid;
	public String uid;
	
	
	public Item_commentListsRequest () {}
	
	public Item_commentListsRequest(String data) {
		super();
		this.fromJson(data);
	}
	
	public Item_commentListsRequest(JSONObject jsonObject) {
		super();
		this.fromJson(jsonObject);
	}
	
	/**
	 * Returns null for null input; absent text keys become empty strings.
	 */
	@Override
	public Item_commentListsRequest fromJson(JSONObject jsonObject) {
		if(null == jsonObject) {
			return null;
		}
		
		if (jsonObject.optString("item_id") != null) {
			this.item_id = jsonObject.optString("item_id");		
		}
		
		// Runs even when "pageParams" is absent, because optJSONObject then passes null to the
		// constructor. The field is therefore non-null after fromJson, so the null check in toJson
		// always passes.
		this.pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
		
		if (jsonObject.optString("pid") != null) {
			this.pid = jsonObject.optString("pid");		
		}
		
		if (jsonObject.optString("uid") != null) {
			this.uid = jsonObject.optString("uid");		
		}
		
		return this;
		
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if(item_id != null) {
				jsonObject.put("item_id", item_id);
			}
			
			if(pageParams != null) {
				jsonObject.put("pageParams", pageParams.toJson());
			}
			
			if(pid != null) {
				jsonObject.put("pid", pid);
			}
			
			if(uid != null) {
				jsonObject.put("uid", uid);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	public Item_commentListsRequest update(Item_commentListsRequest target) {
		if (target.item_id != null) {
			this.item_id = target.item_id;
		}
		
		// Assigns the same PageParamsData object, not a copy, so later changes made through either
		// request affect both.
		if(target.pageParams != null) {
			this.pageParams = target.pageParams;
		}
		
		if (target.pid != null) {
			this.pid = target.pid;
		}
		
		if (target.uid != null) {
			this.uid = target.uid;
		}
		
		return this;
	}
}
