/*
 * Wraps the single brand record found under info, parsing it through the brand type's JSON
 * constructor and writing it back when present.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Item_brandTable;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_brandGetData extends BaseEntity{

	public static Item_brandGetData instance =  null;	

	public static Item_brandGetData getInstance(){
		if(instance == null){
			instance = new Item_brandGetData();
		}
		return instance;
	}
	
	public Item_brandTable info = null;


	public Item_brandGetData(){
		info = null;
	}
	public Item_brandGetData(JSONObject json){
		info = null;
		fromJson(json);
	}
	public Item_brandGetData(String json){
		info = null;
		fromJson(json);
	}
	@Override
	public Item_brandGetData fromJson(JSONObject json) {
		if(json == null)
			return null;
		//info
		info = new Item_brandTable(json.optJSONObject("info"));
		// Once a non-null object is parsed, info holds a new record even if the key was absent, so
		// toJson then writes it.
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jObj = new JSONObject();
		try {
			if(info != null){
				jObj.put("info", info.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObj;
	}
	/**
	 * Takes e's info by reference only when it is non-null; e itself must be non-null.
	 */
	public Item_brandGetData update(Item_brandGetData e){
		if(e.info != null)
			this.info = e.info;
		return this;		
	}

}
