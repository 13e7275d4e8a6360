/*
 * Holds one page of brand records plus its paging details. Parsing appends each element of list
 * and builds pageInfo, toJson writes both back, and update merges a newer page by taking over its
 * fields.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Item_brandTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Item_brandListsData extends BaseEntity{

	public static Item_brandListsData instance =  null;	

	public static Item_brandListsData getInstance(){
		if(instance == null){
			instance = new Item_brandListsData();
		}
		return instance;
	}
	
	public ArrayList<Item_brandTable> list = null;
	public PageInfoData pageInfo = null;


	public Item_brandListsData(){
		list = new ArrayList<Item_brandTable>();
		pageInfo = null;
	}
	public Item_brandListsData(JSONObject json){
		list = new ArrayList<Item_brandTable>();
		pageInfo = null;
		fromJson(json);
	}
	public Item_brandListsData(String json){
		list = new ArrayList<Item_brandTable>();
		pageInfo = null;
		fromJson(json);
	}
	@Override
	public Item_brandListsData fromJson(JSONObject json) {
		if(json == null)
			return null;
		//list
		try {		
			// An absent or non-array list leaves the current entries as they are. A non-object
			// element throws and ends the loop, keeping earlier entries, and pageInfo is still
			// parsed.
			JSONArray listArray = json.optJSONArray("list");
			if(listArray != null) {
				for (int i = 0; i < listArray.length(); i++) {
					JSONObject tmpJson = listArray.getJSONObject(i);
					Item_brandTable tmpObj = new Item_brandTable();
					tmpObj.fromJson(tmpJson);
					list.add(tmpObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//pageInfo
		pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		// pageInfo is a new object here even when its key is missing, so a later toJson includes
		// it.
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
	 * Replaces list and pageInfo by reference when e's are non-null, so both objects then share
	 * them. update never appends: e's list replaces this one outright.
	 */
	public Item_brandListsData update(Item_brandListsData e){
		if(e.list != null)
			this.list = e.list;
		if(e.pageInfo != null)
			this.pageInfo = e.pageInfo;
		return this;		
	}

}
