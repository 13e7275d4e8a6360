/*
 * Holds one page of circle entries with its paging info and a list of tab items, converting
 * between this object and JSON. fromJson builds a QuanTable or Tab_itemData for each array element
 * and a PageInfoData from the pageInfo object, and toJson reverses this. update merges another
 * instance in, and getInstance keeps one lazily created shared copy.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.QuanTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子对象
 */
public class QuanListsData extends BaseEntity {

	public static QuanListsData instance;
	public static QuanListsData getInstance() {
		if (instance == null) {
			instance = new QuanListsData();
		}
		return instance;
	}
	
	/**
	 * 圈子列表
	 */
	public ArrayList<QuanTable> list = new ArrayList<QuanTable>();
	
	/**
	 * 分页对象
	 */
	public PageInfoData pageInfo;
	
	/**
	 * TAB  list
	 */
	public ArrayList<Tab_itemData> tab_list = new ArrayList<Tab_itemData>();
	
	/**
	 * Replaces each field with obj's when obj's is non-null; the lists are taken by reference, so
	 * this object and obj share them afterwards, and an empty list in obj still replaces a filled
	 * one here.
	 */
	public QuanListsData update(QuanListsData obj) {
		if (obj.list != null) this.list = obj.list;
		
		if (obj.pageInfo != null) this.pageInfo = obj.pageInfo;
		
		if (obj.tab_list != null) this.tab_list = obj.tab_list;
			
		return this;
	}
	
	public QuanListsData() {
		
	}
	
	public QuanListsData(String json) {
		fromJson(json);
	}
	
	public QuanListsData(JSONObject json) {
		fromJson(json);
	}
	
	@Override
	public QuanListsData fromJson(JSONObject json) {
		if (json == null)
			return null;

		// Entries are appended, so parsing a second page into the same instance extends list
		// rather than replacing it. A JSONException from getJSONObject ends only this loop; items
		// already added remain, and tab_list is still parsed.
		try {
			JSONArray array = json.optJSONArray("list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					QuanTable tmp = new QuanTable();
					tmp.fromJson(jsonObject);
					this.list.add(tmp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Always assigns a new PageInfoData, even when pageInfo is absent and null is passed, so
		// pageInfo is non-null after any parse.
		this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		
		try {
			JSONArray array = json.optJSONArray("tab_list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					Tab_itemData tmp = new Tab_itemData();
					tmp.fromJson(jsonObject);
					this.tab_list.add(tmp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return this;
	}

	/**
	 * list and tab_list are always written as arrays, empty if needed; pageInfo is written only
	 * when set.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			JSONArray array = new JSONArray();
			for (int i = 0; i < this.list.size(); i++) {
				QuanTable tmp = this.list.get(i);
				array.put(tmp.toJson());
			}
			json.put("list", array);
			
			if (this.pageInfo != null)
				json.put("pageInfo", this.pageInfo.toJson());
			
			JSONArray array2 = new JSONArray();
			for (int i = 0; i < this.tab_list.size(); i++) {
				Tab_itemData tmp = this.tab_list.get(i);
				array2.put(tmp.toJson());
			}
			json.put("tab_list", array2);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
	
}
