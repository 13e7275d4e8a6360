/*
 * Wraps one points item response: a Score_itemTable, a score string and share details, converted
 * to and from JSON. fromJson always builds fresh info and share_info objects, toJson writes the
 * fields that are set, and update copies non-null fields from another instance.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Score_itemTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商品
 */
public class Score_itemGetData extends BaseEntity {

	public static Score_itemGetData instance;
	public static Score_itemGetData getInstance() {
		if (instance == null) {
			instance = new Score_itemGetData();
		}
		return instance;
	}
	
	/**
	 * Score_itemTable
	 */
	public Score_itemTable info;
	
	/**
	 * 积分
	 */
	public String score;
	
	/**
	 * share_info
	 */
	public Share_infoData share_info;
	
	/**
	 * Non-null fields of obj overwrite these; info and share_info are then shared by reference
	 * with obj.
	 */
	public Score_itemGetData update(Score_itemGetData obj) {
		if (obj.info != null) this.info = obj.info;
		
		if (obj.score != null) this.score = obj.score;
		
		if (obj.share_info != null) this.share_info = obj.share_info;
			
		return this;
	}
	
	public Score_itemGetData() {
		
	}
	
	public Score_itemGetData(JSONObject json) {
		fromJson(json);
	}
	
	public Score_itemGetData(String json) {
		fromJson(json);
	}
	
	@Override
	public Score_itemGetData fromJson(JSONObject json) {
		if (json == null)
			return null;

		// info and share_info are built with new even when their keys are missing and null is
		// passed, so both are non-null after fromJson, and toJson always emits them.
		this.info = new Score_itemTable(json.optJSONObject("info"));
		
		if (json.optString("score") != null)
			this.score = json.optString("score");
		
		this.share_info = new Share_infoData(json.optJSONObject("share_info"));
		
		return this;
	}

	/**
	 * Null fields are left out; a JSONException is printed and the partly built object returned.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			if (this.info != null)
				json.put("info", this.info.toJson());
			
			if (this.score != null)
				json.put("score", this.score);
			
			if (this.share_info != null)
				json.put("share_info", this.share_info.toJson());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
	
}
