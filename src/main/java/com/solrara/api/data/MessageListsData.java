/*
 * Holds a page of message records with paging details, parsed from list and pageInfo and written
 * back under the same keys, with update merging another instance.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.MessageTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListsData extends BaseEntity{

	public static MessageListsData instance =  null;	

	public static MessageListsData getInstance(){
		if(instance == null){
			instance = new MessageListsData();
		}
		return instance;
	}
	
	public ArrayList<MessageTable> list = null;
	public PageInfoData pageInfo = null;


	public MessageListsData(){
		list = new ArrayList<MessageTable>();
		pageInfo = null;
	}
	public MessageListsData(JSONObject json){
		list = new ArrayList<MessageTable>();
		pageInfo = null;
		fromJson(json);
	}
	public MessageListsData(String json){
		list = new ArrayList<MessageTable>();
		pageInfo = null;
		fromJson(json);
	}
	@Override
	public MessageListsData fromJson(JSONObject json) {
		if(json == null)
			return null;
		//list
		try {		
			// When list is missing or not an array nothing is added; elements are appended to any
			// already held.
			JSONArray listArray = json.optJSONArray("list");
			if(listArray != null) {
				for (int i = 0; i < listArray.length(); i++) {
					// A non-object element throws, and the catch stops the loop while keeping the
					// messages added so far.
					JSONObject tmpJson = listArray.getJSONObject(i);
					MessageTable tmpObj = new MessageTable();
					tmpObj.fromJson(tmpJson);
					list.add(tmpObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//pageInfo
		pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
			// list must be non-null, and an empty one is written as []. On a JSONException the
			// object built so far is returned.
			JSONArray listArray = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				listArray.put(list.get(i).toJson());
			}
			jObj.put("list", listArray);
			if(pageInfo != null){
				jObj.put("pageInfo", pageInfo.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObj;
	}
	/**
	 * Replaces list and pageInfo with e's when they are non-null, so both objects share the same
	 * instances.
	 */
	public MessageListsData update(MessageListsData e){
		if(e.list != null)
			this.list = e.list;
		if(e.pageInfo != null)
			this.pageInfo = e.pageInfo;
		return this;		
	}

}
