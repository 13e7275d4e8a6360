/*
 * Holds one filter entry made of two strings, field and title, as parsed from and written to JSON;
 * ItemListsData builds its filter_list from these.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_filterData extends BaseEntity{

	public static Item_filterData instance =  null;	

	public static Item_filterData getInstance(){
		if(instance == null){
			instance = new Item_filterData();
		}
		return instance;
	}
	
	public String field = null;
	public String title = null;


	public Item_filterData(){
		field = null;
		title = null;
	}
	public Item_filterData(JSONObject json){
		field = null;
		title = null;
		fromJson(json);
	}
	public Item_filterData(String json){
		field = null;
		title = null;
		fromJson(json);
	}
	@Override
	public Item_filterData fromJson(JSONObject json) {
		if(json == null)
			return null;
		//field
		if(json.optString("field") != null)
			field = json.optString("field");
		//title
		if(json.optString("title") != null)
			title = json.optString("title");
		// optString yields a non-null default when a key is absent, so both fields are set by
		// every non-null parse.
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
			if(field != null){
				jObj.put("field", field);
			}
			if(title != null){
				jObj.put("title", title);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObj;
	}
	/**
	 * Copies only e's non-null strings, so a null in e never clears a value here.
	 */
	public Item_filterData update(Item_filterData e){
		if(e.field != null)
			this.field = e.field;
		if(e.title != null)
			this.title = e.title;
		return this;		
	}

}
