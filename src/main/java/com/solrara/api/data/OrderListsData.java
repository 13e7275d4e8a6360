/*
 * Holds one page of orders: a list of OrderTable rows parsed from list, and a PageInfoData from
 * pageInfo. toJson writes the list back as an array, and the page info when it is present.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.OrderTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListsData extends BaseEntity{

	public static OrderListsData instance = null;

	public ArrayList<OrderTable> list = new ArrayList<OrderTable>();
	public PageInfoData pageInfo;
	
	public static OrderListsData getInstance() {
		if(instance == null) {
			instance = new OrderListsData();
		}
		return instance;
	}
	public OrderListsData() {
		super();
	}
	
	public OrderListsData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	public OrderListsData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public OrderListsData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		try {
			JSONArray array = obj.optJSONArray("list");
			if(array != null) {
				for(int i = 0; i < array.length(); i++) {
					// New rows are added after any already in the list; a non-object element
					// throws, ends the loop, and keeps the earlier rows.
					JSONObject item = array.getJSONObject(i);
					OrderTable subRet = new OrderTable();
					subRet.fromJson(item);
					this.list.add(subRet);
				}
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		// Runs after the list loop whether or not that loop threw, and always assigns a new
		// PageInfoData, given null when pageInfo is absent.
		this.pageInfo = new PageInfoData(obj.optJSONObject("pageInfo"));
		
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			JSONArray array = new JSONArray();
			for(int i = 0; i < this.list.size(); i++) {
				array.put(this.list.get(i).toJson());
			}
			// Written even with no rows, as list: [].
			jsonObject.put("list", array);
			
			if(this.pageInfo != null) {
				jsonObject.put("pageInfo", this.pageInfo.toJson());
			}
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * Swaps in val's list and page info as shared references, which drops any rows this instance
	 * held.
	 */
	public OrderListsData update(OrderListsData val) {
		if(val.list != null) {
			this.list = val.list;
		}
		
		if(val.pageInfo != null) {
			this.pageInfo = val.pageInfo;
		}
		
		return this;
	}
}
