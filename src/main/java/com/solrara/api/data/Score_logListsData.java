/*
 * Holds one page of score log entries with paging info and the user's score, mapped to and from
 * JSON. fromJson adds a Score_logTable for each element of list, builds a PageInfoData and reads
 * score, and toJson writes them back. update merges another instance, and getInstance returns a
 * lazily created shared copy.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Score_logTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户积分动态列表
 */
public class Score_logListsData extends BaseEntity {

	public static Score_logListsData instance;
	public static Score_logListsData getInstance() {
		if (instance == null) {
			instance = new Score_logListsData();
		}
		return instance;
	}
	
	/**
	 * Score_logTable
	 */
	public ArrayList<Score_logTable> list = new ArrayList<Score_logTable>();
	
	/**
	 * 分页对象
	 */
	public PageInfoData pageInfo;
	
	/**
	 * 我的积分
	 */
	public String score;
	
	/**
	 * Non-null fields of obj replace these; list and pageInfo are then shared with obj, and list
	 * is replaced even when obj's list is empty.
	 */
	public Score_logListsData update(Score_logListsData obj) {
		if (obj.list != null) this.list = obj.list;
		
		if (obj.pageInfo != null) this.pageInfo = obj.pageInfo;
		
		if (obj.score != null) this.score = obj.score;
			
		return this;
	}
	
	public Score_logListsData() {
		
	}
	
	public Score_logListsData(String json) {
		fromJson(json);
	}
	
	public Score_logListsData(JSONObject json) {
		fromJson(json);
	}
	
	@Override
	public Score_logListsData fromJson(JSONObject json) {
		if (json == null)
			return null;

		// Entries are appended to list, so a second page parsed into the same object follows the
		// first; a JSONException stops the loop with earlier entries kept.
		try {
			JSONArray array = json.optJSONArray("list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					Score_logTable tmp = new Score_logTable();
					tmp.fromJson(jsonObject);
					this.list.add(tmp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Always a new PageInfoData, so pageInfo is non-null after a parse even without the key.
		this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		
		if (json.optString("score") != null)
			this.score = json.optString("score");
		
		return this;
	}

	/**
	 * list is always emitted, as an empty array if there are no entries; pageInfo and score only
	 * when set.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			JSONArray array = new JSONArray();
			for (int i = 0; i < this.list.size(); i++) {
				Score_logTable tmp = this.list.get(i);
				array.put(tmp.toJson());
			}
			json.put("list", array);
			
			if (this.pageInfo != null)
				json.put("pageInfo", this.pageInfo.toJson());
			
			if (this.score != null)
				json.put("score", this.score);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
	
}
