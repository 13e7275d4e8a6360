/*
 * Holds paging metadata as five strings (isFetchAll, page, perPage, total, totalPage) with JSON
 * conversion both ways. fromJson reads every key, toJson writes only the non-null fields, and
 * update overlays another instance's non-null fields. No arithmetic is done on these values;
 * numbers arrive and leave as text.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PageInfoData extends BaseEntity{

	public static PageInfoData instance = null;
	
	/**
	 * Each of these fields is a String, so a JSON number such as 3 is stored as "3" by optString.
	 */
	public String isFetchAll;//是否请求所有记录
	public String page;//页码
	public String perPage;//每页记录数
	public String total;//记录数
	public String totalPage;//总页数
	
	public static PageInfoData getInstance() {
		if(instance == null) {
			instance = new PageInfoData();
		}
		return instance;
	}
	public PageInfoData() {
		super();
	}
	
	public PageInfoData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	public PageInfoData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public PageInfoData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		// A missing key reads as an empty string, so after fromJson every field is non-null and
		// toJson emits all five keys.
		if(obj.optString("isFetchAll") != null) {
			this.isFetchAll = obj.optString("isFetchAll");
		}
		
		if(obj.optString("page") != null) {
			this.page = obj.optString("page");
		}
		
		if(obj.optString("perPage") != null) {
			this.perPage = obj.optString("perPage");
		}
		
		if(obj.optString("total") != null) {
			this.total = obj.optString("total");
		}
		
		if(obj.optString("totalPage") != null) {
			this.totalPage = obj.optString("totalPage");
		}
		
		return this;
	}
	
	/**
	 * Fields that are null (only possible if fromJson never ran or a field was set to null) are
	 * left out of the result, and a JSONException ends writing early but still returns the object
	 * built so far.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			if(this.isFetchAll != null) {
				jsonObject.put("isFetchAll", this.isFetchAll);
			}
			
			if(this.page != null) {
				jsonObject.put("page", this.page);
			}
			
			if(this.perPage != null) {
				jsonObject.put("perPage", this.perPage);
			}
			
			if(this.total != null) {
				jsonObject.put("total", this.total);
			}
			
			if(this.totalPage != null) {
				jsonObject.put("totalPage", this.totalPage);
			}
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * Fields are overlaid one at a time; for example val with page "2" and other fields null
	 * changes only page.
	 */
	public PageInfoData update(PageInfoData val) {
		if(val.isFetchAll != null) {
			this.isFetchAll = val.isFetchAll;
		}
		
		if(val.page != null) {
			this.page = val.page;
		}
		
		if(val.perPage != null) {
			this.perPage = val.perPage;
		}
		
		if(val.total != null) {
			this.total = val.total;
		}
		
		if(val.totalPage != null) {
			this.totalPage = val.totalPage;
		}
		
		return this;
	}
}
