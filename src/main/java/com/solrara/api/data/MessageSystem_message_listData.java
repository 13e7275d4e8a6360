/*
 * Holds a page of message records with paging details in a list/pageInfo shape, converting both to
 * and from JSON and merging another instance through update.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.MessageTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageSystem_message_listData extends BaseEntity{

	public static MessageSystem_message_listData instance =  null;	

	public static MessageSystem_message_listData getInstance(){
		if(instance == null){
			instance = new MessageSystem_message_listData();
		}
		return instance;
	}
	
	public ArrayList<MessageTable> list = null;
	public PageInfoData pageInfo = null;


	public MessageSystem_message_listData(){
		list = new ArrayList<MessageTable>();
		pageInfo = null;
	}
	public MessageSystem_message_listData(JSONObject json){
		list = new ArrayList<MessageTable>();
		pageInfo = null;
		fromJson(json);
	}
	public MessageSystem_message_listData(String json){
		list = new ArrayList<MessageTable>();
		pageInfo = null;
		fromJson(json);
	}
	@Override
	public MessageSystem_message_listData fromJson(JSONObject json) {
		// Null input returns null and leaves the fields alone, so the JSONObject constructor given
		// null keeps an empty list.
		if(json == null)
			return null;
		//list
		try {		
			// A missing or non-array list adds nothing. A non-object element throws and the loop
			// stops with earlier messages kept, and pageInfo is still parsed.
			JSONArray listArray = json.optJSONArray("list");
			if(listArray != null) {
				for (int i = 0; i < listArray.length(); i++) {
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
		// pageInfo now holds a new object even when its key was absent, so toJson will write it.
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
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
	 * e must be non-null. Its non-null list replaces this one outright, so merging a later page
	 * does not append its messages.
	 */
	public MessageSystem_message_listData update(MessageSystem_message_listData e){
		if(e.list != null)
			this.list = e.list;
		if(e.pageInfo != null)
			this.pageInfo = e.pageInfo;
		return this;		
	}

}
