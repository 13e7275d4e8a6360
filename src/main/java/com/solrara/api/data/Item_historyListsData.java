/*
 * Holds a page of history records with paging details. fromJson appends each list element and
 * creates pageInfo, toJson writes both back, and update merges another instance.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Item_historyTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Item_historyListsData extends BaseEntity{

	public static Item_historyListsData instance =  null;	

	public static Item_historyListsData getInstance(){
		if(instance == null){
			instance = new Item_historyListsData();
		}
		return instance;
	}
	
	/**
	 * Starts empty from every constructor, and parsing appends to it rather than replacing it.
	 */
	public ArrayList<Item_historyTable> list = null;
	public PageInfoData pageInfo = null;


	public Item_historyListsData(){
		list = new ArrayList<Item_historyTable>();
		pageInfo = null;
	}
	public Item_historyListsData(JSONObject json){
		list = new ArrayList<Item_historyTable>();
		pageInfo = null;
		fromJson(json);
	}
	public Item_historyListsData(String json){
		list = new ArrayList<Item_historyTable>();
		pageInfo = null;
		fromJson(json);
	}
	@Override
	public Item_historyListsData fromJson(JSONObject json) {
		if(json == null)
			return null;
		//list
		try {		
			// A missing or non-array list is ignored. A non-object element throws and ends this
			// loop after the entries already added, while pageInfo is still parsed.
			JSONArray listArray = json.optJSONArray("list");
			if(listArray != null) {
				for (int i = 0; i < listArray.length(); i++) {
					JSONObject tmpJson = listArray.getJSONObject(i);
					Item_historyTable tmpObj = new Item_historyTable();
					tmpObj.fromJson(tmpJson);
					list.add(tmpObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//pageInfo
		pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		// pageInfo is a fresh object here even without its key, so a later toJson includes it.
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
	 * Shares e's non-null fields by reference; e must be non-null.
	 */
	public Item_historyListsData update(Item_historyListsData e){
		if(e.list != null)
			this.list = e.list;
		if(e.pageInfo != null)
			this.pageInfo = e.pageInfo;
		return this;		
	}

}
