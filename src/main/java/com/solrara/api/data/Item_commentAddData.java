/*
 * Carries two string fields, comment_id and comments, read from and written to JSON under the same
 * keys.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentAddData extends BaseEntity{

	public static Item_commentAddData instance =  null;	

	public static Item_commentAddData getInstance(){
		if(instance == null){
			instance = new Item_commentAddData();
		}
		return instance;
	}
	
	public String comment_id = null;
	public String comments = null;


	public Item_commentAddData(){
		comment_id = null;
		comments = null;
	}
	public Item_commentAddData(JSONObject json){
		comment_id = null;
		comments = null;
		fromJson(json);
	}
	public Item_commentAddData(String json){
		comment_id = null;
		comments = null;
		fromJson(json);
	}
	@Override
	public Item_commentAddData fromJson(JSONObject json) {
		if(json == null)
			return null;
		//comment_id
		if(json.optString("comment_id") != null)
			comment_id = json.optString("comment_id");
		//comments
		if(json.optString("comments") != null)
			comments = json.optString("comments");
		// optString gives a non-null default for a missing key, so both fields are assigned on
		// every non-null parse and toJson then writes both keys.
		return this;
	}

	@Override
	public JSONObject toJson() {
		// Only non-null fields are written, so a freshly built object yields an empty JSON object.
		JSONObject jObj = new JSONObject();
		try {
			if(comment_id != null){
				jObj.put("comment_id", comment_id);
			}
			if(comments != null){
				jObj.put("comments", comments);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObj;
	}
	/**
	 * Overwrites each field only with a non-null value from e, which must itself be non-null.
	 */
	public Item_commentAddData update(Item_commentAddData e){
		if(e.comment_id != null)
			this.comment_id = e.comment_id;
		if(e.comments != null)
			this.comments = e.comments;
		return this;		
	}

}
