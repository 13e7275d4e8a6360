/*
 * Describes one payment option as five strings (code, icon, pays_type, tip, title) and converts it
 * to and from JSON. OrderGet_pays_listData creates one per element of its pay_list array, fills it
 * through fromJson, and serializes each back through toJson.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Pay_list_itemData extends BaseEntity{

	public static Pay_list_itemData instance = null;
	
	/**
	 * All five fields are plain text copied as-is; nothing here checks or interprets their values.
	 */
	public String code;//标识代码
	public String icon;//支付方式图标
	public String pays_type;//标识类型
	public String tip;//提示文字
	public String title;//支付方式名称
	
	public static Pay_list_itemData getInstance() {
		if(instance == null) {
			instance = new Pay_list_itemData();
		}
		return instance;
	}
	public Pay_list_itemData() {
		super();
	}
	
	public Pay_list_itemData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	/**
	 * A null JSONObject leaves all five fields null, since fromJson returns immediately.
	 */
	public Pay_list_itemData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public Pay_list_itemData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		// Absent keys read as empty strings, so a parsed item always has all five fields set.
		if(obj.optString("code") != null) {
			this.code = obj.optString("code");
		}
		
		if(obj.optString("icon") != null) {
			this.icon = obj.optString("icon");
		}
		
		if(obj.optString("pays_type") != null) {
			this.pays_type = obj.optString("pays_type");
		}
		
		if(obj.optString("tip") != null) {
			this.tip = obj.optString("tip");
		}
		
		if(obj.optString("title") != null) {
			this.title = obj.optString("title");
		}
		
		return this;
	}
	
	/**
	 * Keys are written in a fixed order, each only when its field is non-null; on a JSONException
	 * the partly filled object is still returned.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			if(this.code != null) {
				jsonObject.put("code", this.code);
			}
			
			if(this.icon != null) {
				jsonObject.put("icon", this.icon);
			}
			
			if(this.pays_type != null) {
				jsonObject.put("pays_type", this.pays_type);
			}
			
			if(this.tip != null) {
				jsonObject.put("tip", this.tip);
			}
			
			if(this.title != null) {
				jsonObject.put("title", this.title);
			}
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * Copies each non-null field of val onto this item; null fields in val leave the current
	 * values as they are.
	 */
	public Pay_list_itemData update(Pay_list_itemData val) {
		if(val.code != null) {
			this.code = val.code;
		}
		
		if(val.icon != null) {
			this.icon = val.icon;
		}
		
		if(val.pays_type != null) {
			this.pays_type = val.pays_type;
		}
		
		if(val.tip != null) {
			this.tip = val.tip;
		}
		
		if(val.title != null) {
			this.title = val.title;
		}
		
		return this;
	}
}
