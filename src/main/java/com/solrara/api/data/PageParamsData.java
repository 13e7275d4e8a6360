/*
 * Holds list request parameters (order, order_by, page, perPage) as strings and converts them to
 * and from JSON. fromJson reads all four keys, toJson writes the non-null ones, and update
 * overlays another instance's non-null values onto this one.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PageParamsData extends BaseEntity{

	public static PageParamsData instance = null;
	
	/**
	 * These fields start null on an instance made by the default constructor, and toJson leaves
	 * such null fields out.
	 */
	public String order;//排序类型
	public String order_by;//排序字段
	public String page;//分页页码
	public String perPage;//每页记录数
	
	public static PageParamsData getInstance() {
		if(instance == null) {
			instance = new PageParamsData();
		}
		return instance;
	}
	public PageParamsData() {
		super();
	}
	
	public PageParamsData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	public PageParamsData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public PageParamsData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		// An absent key gives an empty string, which is stored and later written back as "", not
		// omitted.
		if(obj.optString("order") != null) {
			this.order = obj.optString("order");
		}
		
		if(obj.optString("order_by") != null) {
			this.order_by = obj.optString("order_by");
		}
		
		if(obj.optString("page") != null) {
			this.page = obj.optString("page");
		}
		
		if(obj.optString("perPage") != null) {
			this.perPage = obj.optString("perPage");
		}
		
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			if(this.order != null) {
				jsonObject.put("order", this.order);
			}
			
			if(this.order_by != null) {
				jsonObject.put("order_by", this.order_by);
			}
			
			if(this.page != null) {
				jsonObject.put("page", this.page);
			}
			
			if(this.perPage != null) {
				jsonObject.put("perPage", this.perPage);
			}
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * val must not be null; a field left null in val keeps this instance's value, so update cannot
	 * clear a field.
	 */
	public PageParamsData update(PageParamsData val) {
		if(val.order != null) {
			this.order = val.order;
		}
		
		if(val.order_by != null) {
			this.order_by = val.order_by;
		}
		
		if(val.page != null) {
			this.page = val.page;
		}
		
		if(val.perPage != null) {
			this.perPage = val.perPage;
		}
		
		return this;
	}
}
