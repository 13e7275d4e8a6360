/*
 * Reads a JSON reply whose "data", "result" and "status" values are all kept as strings, writes it
 * back out and merges one reply into another. fromJson fills the fields, toJson emits only the
 * non-null ones, and update copies over only the non-null fields of its argument.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_commentAddResponse extends BaseEntity{
	public static Order_commentAddResponse instance;
	
	public static Order_commentAddResponse getInstance(){
		if(instance == null){
			instance = new Order_commentAddResponse();
		}
		return instance;
	}
	
	/**
	 * data
	 */
	public String data;
	/**
	 * result
	 */
	public String result;
	/**
	 * status
	 */
	public String status;
	
	public Order_commentAddResponse(){
		
	}
	
	/**
	 * Passing null leaves all three fields null, since fromJson then returns before assigning
	 * anything.
	 */
	public Order_commentAddResponse(JSONObject jo){
		fromJson(jo);
	}
	
	public Order_commentAddResponse(String str){
		fromJson(str);
	}
	
	@Override
	public Order_commentAddResponse fromJson(JSONObject jo) {
		if(jo == null){
			return null;
		}
		//data
		if(jo.optString("data") != null){
			this.data = jo.optString("data");
		}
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
				jo.put("data", data);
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

	public Order_commentAddResponse update(Order_commentAddResponse temp) {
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
