/*
 * Holds a page of item records, parsed from list and pageInfo, and writes the same two keys back;
 * update merges in another instance's fields.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.ItemTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Item_favsListsData extends BaseEntity{

	public static Item_favsListsData instance =  null;	

	public static Item_favsListsData getInstance(){
		if(instance == null){
			instance = new Item_favsListsData();
		}
		return instance;
	}
	
	public ArrayList<ItemTable> list = null;
	public PageInfoData pageInfo = null;


	public Item_favsListsData(){
		list = new ArrayList<ItemTable>();
		pageInfo = null;
	}
	public Item_favsListsData(JSONObject json){
		list = new ArrayList<ItemTable>();
		pageInfo = null;
		fromJson(json);
	}
	public Item_favsListsData(String json){
		list = new ArrayList<ItemTable>();
		pageInfo = null;
		fromJson(json);
	}
	@Override
	public Item_favsListsData fromJson(JSONObject json) {
		if(json == null)
			return null;
		//list
		try {		
			// optJSONArray returns null for a missing or non-array value, which leaves list as it
			// was; elements are appended rather than replacing earlier ones.
			JSONArray listArray = json.optJSONArray("list");
			if(listArray != null) {
				for (int i = 0; i < listArray.length(); i++) {
					// A non-object element throws, and the catch keeps items already added while
					// skipping the rest of the array.
					JSONObject tmpJson = listArray.getJSONObject(i);
					ItemTable tmpObj = new ItemTable();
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
			// Each item is converted by its own toJson, and an empty list is written as [].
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
	 * e must be non-null; its non-null list and pageInfo replace these by reference.
	 */
	public Item_favsListsData update(Item_favsListsData e){
		if(e.list != null)
			this.list = e.list;
		if(e.pageInfo != null)
			this.pageInfo = e.pageInfo;
		return this;		
	}

}
