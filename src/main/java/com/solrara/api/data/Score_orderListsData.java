/*
 * Holds a page of Score_orderTable entries with paging info, converted to and from JSON. fromJson
 * appends one order for each element of list and builds a PageInfoData, and toJson writes both
 * back. update merges another instance, and getInstance returns one shared copy made on first use.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Score_orderTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询订单列表
 */
public class Score_orderListsData extends BaseEntity {

	public static Score_orderListsData instance;
	public static Score_orderListsData getInstance() {
		if (instance == null) {
			instance = new Score_orderListsData();
		}
		return instance;
	}
	
	/**
	 * Score_orderTable
	 */
	public ArrayList<Score_orderTable> list = new ArrayList<Score_orderTable>();
	
	/**
	 * 分页对象
	 */
	public PageInfoData pageInfo;
	
	/**
	 * obj's non-null fields replace these; list is taken by reference and shared afterwards, and
	 * since it starts as an empty list, an empty list in obj still replaces a filled one.
	 */
	public Score_orderListsData update(Score_orderListsData obj) {
		if (obj.list != null) this.list = obj.list;
		
		if (obj.pageInfo != null) this.pageInfo = obj.pageInfo;
			
		return this;
	}
	
	public Score_orderListsData() {
		
	}
	
	public Score_orderListsData(String json) {
		fromJson(json);
	}
	
	public Score_orderListsData(JSONObject json) {
		fromJson(json);
	}
	
	@Override
	public Score_orderListsData fromJson(JSONObject json) {
		if (json == null)
			return null;

		// Appends rather than replaces, so parsing into an already filled instance extends list; a
		// JSONException ends the loop and keeps the orders already added.
		try {
			JSONArray array = json.optJSONArray("list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					Score_orderTable tmp = new Score_orderTable();
					tmp.fromJson(jsonObject);
					this.list.add(tmp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Always a new object, so pageInfo is non-null after parsing even when the key is absent.
		this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		
		return this;
	}

	/**
	 * list is always written, as an empty array when there are no orders; pageInfo only when set.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			JSONArray array = new JSONArray();
			for (int i = 0; i < this.list.size(); i++) {
				Score_orderTable tmp = this.list.get(i);
				array.put(tmp.toJson());
			}
			json.put("list", array);
			
			if (this.pageInfo != null)
				json.put("pageInfo", this.pageInfo.toJson());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
	
}
