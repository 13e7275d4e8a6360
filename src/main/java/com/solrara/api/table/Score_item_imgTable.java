/*
 * Holds one score_item_img record as five string fields, maps it to and from org.json objects, and
 * is what Score_itemTable builds for each entry of its item_img_list array.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_item_imgTable extends BaseEntity {
	
	public static Score_item_imgTable instance = null;
	/**
	 * The shared instance is created on the first call and the same one is returned after that.
	 */
	public static Score_item_imgTable getInstance() {
		if (instance == null) {
			instance = new Score_item_imgTable();
		}
		return instance;
	}
	
	public String add_time;
	public String id;
	public String img;
	public String item_id;
	public String status;

	/**
	 * All five fields start null, so toJson gives an empty object until fields are set.
	 */
	public Score_item_imgTable() {
		
	}
	
	public Score_item_imgTable(JSONObject jObject) {
		fromJson(jObject);
	}
	
	public Score_item_imgTable(String jList) {
		fromJson(jList);
	}
	
	/**
	 * Null input returns null; otherwise all five fields are set, to "" when a key is absent,
	 * since optString does not return null for a missing key.
	 */
	@Override
	public Score_item_imgTable fromJson(JSONObject jObject) {
		if (jObject == null) {
			return null;
		}
		if(jObject.optString("add_time") != null) {
			add_time= jObject.optString("add_time");
		}
		if(jObject.optString("id") != null) {
			id= jObject.optString("id");
		}
		if(jObject.optString("img") != null) {
			img= jObject.optString("img");
		}
		if(jObject.optString("item_id") != null) {
			item_id= jObject.optString("item_id");
		}
		if(jObject.optString("status") != null) {
			status= jObject.optString("status");
		}
		
		return this;
	}
	
	/**
	 * Only non-null fields become keys; the result is one element of Score_itemTable's
	 * item_img_list array.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject jObject = new JSONObject();
		try {
			if(add_time  != null) {
				jObject.put("add_time", add_time );
			}
			if(id  != null) {
				jObject.put("id", id );
			}
			if(img  != null) {
				jObject.put("img", img );
			}
			if(item_id  != null) {
				jObject.put("item_id", item_id );
			}
			if(status  != null) {
				jObject.put("status", status );
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObject;
	}
	
	/**
	 * Non-null fields of up replace the current ones; null fields keep theirs, and a null up
	 * throws NullPointerException.
	 */
	public Score_item_imgTable update(Score_item_imgTable up){
		if(up.add_time  != null) {
			add_time = up.add_time;
		} 
		if(up.id  != null) {
			id = up.id;
		} 
		if(up.img  != null) {
			img = up.img;
		} 
		if(up.item_id  != null) {
			item_id = up.item_id;
		} 
		if(up.status  != null) {
			status = up.status;
		} 
		return this;
	}

	public String getShortName() {
		return "score_item_img";
	}
}
