/*
 * Turns a JSON reply with keys "data", "result" and "status" into public fields and back: fromJson
 * reads it, toJson rebuilds it, and update merges another reply in. The nested "data" object is
 * handed to OrderUpdate_addressData, while the other two keys stay strings.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.OrderUpdate_addressData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderUpdate_addressResponse extends BaseEntity{
	public static OrderUpdate_addressResponse instance;
	
	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static OrderUpdate_addressResponse getInstance(){
		if(instance == null){
			instance = new OrderUpdate_addressResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public OrderUpdate_addressData data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public OrderUpdate_addressResponse(){
		
	}
	
	public OrderUpdate_addressResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public OrderUpdate_addressResponse(String str){
		fromJson(str);
	}
	
	@Override
	public OrderUpdate_addressResponse fromJson(JSONObject jo) {
		// A null object returns null with no field changed; otherwise data is always replaced by a
		// new OrderUpdate_addressData built from optJSONObject, which is null when "data" is
		// missing or not an object.
		if(jo == null){
			return null;
		}
		//data
		this.data = new OrderUpdate_addressData(jo.optJSONObject("data"));
		//result
		if(jo.optString("result") != null){
			this.result = jo.optString("result");
		}
		//status
		if(jo.optString("status") != null){
			this.status = jo.optString("status");
		}
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jo = new JSONObject();
		try {
			//data
			if(data != null){
				jo.put("data", data.toJson());
			}
			//result
			if(result != null){
				jo.put("result", result);
			}
			//status
			if(status != null){
				jo.put("status", status);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	public OrderUpdate_addressResponse update(OrderUpdate_addressResponse temp) {
		//data
		if(temp.data != null){
			this.data = temp.data;
		}
		//result
		if(temp.result != null){
			this.result = temp.result;
		}
		//status
		if(temp.status != null){
			this.status = temp.status;
		}
		return this;
	}

}
