/*
 * Bundles two nested payment-result objects and a pays string, and converts them to and from JSON.
 * fromJson always builds both nested objects, even when their keys are absent, so toJson then
 * writes both nested objects.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayData extends BaseEntity{

	public static OrderPayData instance = null;
	
	public Ali_pay_resultData ali_pay_result;//支付宝支付结果
	public String pays;//再次支付链接
	public Wx_pay_resultData wx_pay_result;//微信支付结果
	
	public static OrderPayData getInstance() {
		if(instance == null) {
			instance = new OrderPayData();
		}
		return instance;
	}
	public OrderPayData() {
		super();
	}
	
	public OrderPayData(String jsonString) {
		super();
		fromJson(jsonString);
	}

	public OrderPayData(JSONObject jsonObject) {
		super();
		fromJson(jsonObject);
	}

	@Override
	public OrderPayData fromJson(JSONObject obj) {
		if(obj == null) {
			return null;
		}
		
		// Ali_pay_resultData and Wx_pay_resultData receive null when their key is missing or not
		// an object; the object is created either way.
		this.ali_pay_result = new Ali_pay_resultData(obj.optJSONObject("ali_pay_result"));
		
		// An absent pays key reads as an empty string, so pays is non-null after fromJson.
		if(obj.optString("pays") != null) {
			this.pays = obj.optString("pays");
		}
		
		this.wx_pay_result = new Wx_pay_resultData(obj.optJSONObject("wx_pay_result"));
		
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		
		try{
			if(this.ali_pay_result != null) {
				jsonObject.put("ali_pay_result", this.ali_pay_result.toJson());
			}
			
			if(this.pays != null) {
				jsonObject.put("pays", this.pays);
			}
			
			if(this.wx_pay_result != null) {
				jsonObject.put("wx_pay_result", this.wx_pay_result.toJson());
			}
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * Each non-null field of val replaces this one by reference; null fields in val leave this
	 * instance untouched.
	 */
	public OrderPayData update(OrderPayData val) {
		if(val.ali_pay_result != null) {
			this.ali_pay_result = val.ali_pay_result;
		}
		
		if(val.pays != null) {
			this.pays = val.pays;
		}
		
		if(val.wx_pay_result != null) {
			this.wx_pay_result = val.wx_pay_result;
		}
		
		return this;
	}
}
