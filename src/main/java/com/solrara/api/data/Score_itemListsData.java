/*
 * Holds a page of points items together with a list of ads, paging info and a score string.
 * fromJson turns each element of ad_list and list into an Ad_appTable or Score_itemTable and
 * builds a PageInfoData; toJson writes them back. update merges another instance, and getInstance
 * hands out one shared copy created on first use.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Ad_appTable;
import com.solrara.api.table.Score_itemTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商品
 */
public class Score_itemListsData extends BaseEntity {

	public static Score_itemListsData instance;
	public static Score_itemListsData getInstance() {
		if (instance == null) {
			instance = new Score_itemListsData();
		}
		return instance;
	}
	
	/**
	 * ad_list
	 */
	public ArrayList<Ad_appTable> ad_list = new ArrayList<Ad_appTable>();
	
	/**
	 * Score_itemTable
	 */
	public ArrayList<Score_itemTable> list = new ArrayList<Score_itemTable>();
	
	/**
	 * 分页对象
	 */
	public PageInfoData pageInfo;
	
	/**
	 * 积分
	 */
	public String score;
	
	/**
	 * obj's non-null fields replace these; the two lists are assigned by reference, so both
	 * objects share them afterwards. Because the lists start out empty rather than null, obj's
	 * lists replace these ones even when empty.
	 */
	public Score_itemListsData update(Score_itemListsData obj) {
		if (obj.ad_list != null) this.ad_list = obj.ad_list;
		
		if (obj.list != null) this.list = obj.list;
		
		if (obj.pageInfo != null) this.pageInfo = obj.pageInfo;
		
		if (obj.score != null) this.score = obj.score;
			
		return this;
	}
	
	public Score_itemListsData() {
		
	}
	
	public Score_itemListsData(String json) {
		fromJson(json);
	}
	
	public Score_itemListsData(JSONObject json) {
		fromJson(json);
	}
	
	@Override
	public Score_itemListsData fromJson(JSONObject json) {
		if (json == null)
			return null;

		// Each array is parsed in its own try, so a JSONException in ad_list stops only that loop,
		// and list, pageInfo and score are still read. Items are appended to the existing lists,
		// so repeated parses into the same instance accumulate entries.
		try {
			JSONArray array = json.optJSONArray("ad_list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					Ad_appTable tmp = new Ad_appTable();
					tmp.fromJson(jsonObject);
					this.ad_list.add(tmp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			JSONArray array = json.optJSONArray("list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					Score_itemTable tmp = new Score_itemTable();
					tmp.fromJson(jsonObject);
					this.list.add(tmp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// A new PageInfoData is made on every parse, so pageInfo is non-null even if the key is
		// absent.
		this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		
		if (json.optString("score") != null)
			this.score = json.optString("score");
		
		return this;
	}

	/**
	 * Both arrays are always written, possibly empty; pageInfo and score only when non-null.
	 * Example: one ad and no items gives an ad_list array of length 1 and list as an empty array.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			JSONArray array = new JSONArray();
			for (int i = 0; i < this.ad_list.size(); i++) {
				Ad_appTable tmp = this.ad_list.get(i);
				array.put(tmp.toJson());
			}
			json.put("ad_list", array);
			
			JSONArray array2 = new JSONArray();
			for (int i = 0; i < this.list.size(); i++) {
				Score_itemTable tmp = this.list.get(i);
				array2.put(tmp.toJson());
			}
			json.put("list", array2);
			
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
