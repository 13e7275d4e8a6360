/*
 * Maps a nested ExpressTable and three strings (express_code, express_sn, info) to and from JSON.
 * fromJson fills every field from its key, toJson writes only the non-null fields, and update
 * copies another instance's non-null fields onto this one by reference.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.ExpressTable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderExpressData extends BaseEntity{

	public static OrderExpressData instance = null;
	
	public ExpressTable express;
	public String express_code;//物流公司代码
	public String express_sn;//物流公司单号
	public String info;//物流详情
	
	public static OrderExpressData getInstance() {
		if(instance == null) {
			instance = new OrderExpressData();
		}
		return instance;
	}
	public OrderExpressData() {
		super();
	}
	
	public OrderExpressData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	/**
	 * A null argument leaves every field at its default, because fromJson returns before touching
	 * any field.
	 */
	public OrderExpressData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public OrderExpressData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		// A new ExpressTable is always assigned, receiving null when the express key is absent or
		// not an object, so this field is never null after fromJson.
		this.express = new ExpressTable(obj.optJSONObject("express"));
		
		// Absent keys read as empty strings, so these three fields are set on every parse and
		// toJson will then emit them.
		if(obj.optString("express_code") != null) {
			this.express_code = obj.optString("express_code");
		}
		
		if(obj.optString("express_sn") != null) {
			this.express_sn = obj.optString("express_sn");
		}
		
		if(obj.optString("info") != null) {
			this.info = obj.optString("info");
		}
		
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			if(this.express != null) {
				jsonObject.put("express", this.express.toJson());
			}
			
			if(this.express_code != null) {
				jsonObject.put("express_code", this.express_code);
			}
			
			if(this.express_sn != null) {
				jsonObject.put("express_sn", this.express_sn);
			}
			
			if(this.info != null) {
				jsonObject.put("info", this.info);
			}
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * val must not be null; the ExpressTable is shared with val, not copied.
	 */
	public OrderExpressData update(OrderExpressData val) {
		if(val.express != null) {
			this.express = val.express;
		}
		
		if(val.express_code != null) {
			this.express_code = val.express_code;
		}
		
		if(val.express_sn != null) {
			this.express_sn = val.express_sn;
		}
		
		if(val.info != null) {
			this.info = val.info;
		}
		
		return this;
	}
}
