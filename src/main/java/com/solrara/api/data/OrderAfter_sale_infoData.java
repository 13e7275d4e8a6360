/*
 * Wraps a list of reason strings that fromJson reads from the reason_list array and toJson writes
 * back as a new array; update swaps in another instance's list.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderAfter_sale_infoData extends BaseEntity{

	public static OrderAfter_sale_infoData instance = null;
	
	public ArrayList<String> reason_list = new ArrayList<String>();//申请退款的理由列表
	
	public static OrderAfter_sale_infoData getInstance() {
		if(instance == null) {
			instance = new OrderAfter_sale_infoData();
		}
		return instance;
	}
	public OrderAfter_sale_infoData() {
		super();
	}
	
	public OrderAfter_sale_infoData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	public OrderAfter_sale_infoData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public OrderAfter_sale_infoData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		try {
			JSONArray array = obj.optJSONArray("reason_list");
			if(array != null) {
				// Items are appended to the existing list, so parsing twice into the same instance
				// repeats the entries; if reading an element throws, the loop stops and the items
				// already added stay.
				for(int i = 0; i < array.length(); i++) {
					String item = array.getString(i);
					this.reason_list.add(item);
				}
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			JSONArray array = new JSONArray();
			for(int i = 0; i < this.reason_list.size(); i++) {
				array.put(this.reason_list.get(i));
			}
			// The array is written even when the list is empty, so an empty list comes out as
			// reason_list: [].
			jsonObject.put("reason_list", array);
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * The list reference is replaced, not merged, so both instances then share one list object.
	 */
	public OrderAfter_sale_infoData update(OrderAfter_sale_infoData val) {
		if(val.reason_list != null) {
			this.reason_list = val.reason_list;
		}
		
		return this;
	}
}
