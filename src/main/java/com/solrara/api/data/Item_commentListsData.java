/*
 * Holds a page of comment records, one separate comment under item_comment, and paging details.
 * fromJson builds item_comment and pageInfo as new objects and appends each list element; toJson
 * writes them back, and update merges a newer result field by field.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Item_commentTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentListsData extends BaseEntity{

	public static Item_commentListsData instance =  null;	

	public static Item_commentListsData getInstance(){
		if(instance == null){
			instance = new Item_commentListsData();
		}
		return instance;
	}
	
	public Item_commentTable item_comment = null;
	public ArrayList<Item_commentTable> list = null;
	public PageInfoData pageInfo = null;


	public Item_commentListsData(){
		item_comment = null;
		list = new ArrayList<Item_commentTable>();
		pageInfo = null;
	}
	public Item_commentListsData(JSONObject json){
		item_comment = null;
		list = new ArrayList<Item_commentTable>();
		pageInfo = null;
		fromJson(json);
	}
	public Item_commentListsData(String json){
		item_comment = null;
		list = new ArrayList<Item_commentTable>();
		pageInfo = null;
		fromJson(json);
	}
	@Override
	public Item_commentListsData fromJson(JSONObject json) {
		// Returns null without changes for null input; otherwise item_comment becomes a new object
		// even when its key is absent.
		if(json == null)
			return null;
		//item_comment
		item_comment = new Item_commentTable(json.optJSONObject("item_comment"));
		//list
		try {		
			// A missing or non-array list is skipped, and a non-object element throws and ends the
			// loop with earlier entries kept. Because entries are appended, a reused object
			// accumulates them.
			JSONArray listArray = json.optJSONArray("list");
			if(listArray != null) {
				for (int i = 0; i < listArray.length(); i++) {
					JSONObject tmpJson = listArray.getJSONObject(i);
					Item_commentTable tmpObj = new Item_commentTable();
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
			if(item_comment != null){
				jObj.put("item_comment", item_comment.toJson());
			}
			// list is written unconditionally, so it must not be null; item_comment and pageInfo
			// appear only when set.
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
	 * Takes each non-null field of e by reference, so both objects share them afterwards.
	 */
	public Item_commentListsData update(Item_commentListsData e){
		if(e.item_comment != null)
			this.item_comment = e.item_comment;
		if(e.list != null)
			this.list = e.list;
		if(e.pageInfo != null)
			this.pageInfo = e.pageInfo;
		return this;		
	}

}
