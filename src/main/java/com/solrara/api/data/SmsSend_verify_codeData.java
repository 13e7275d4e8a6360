/*
 * Holds the verification code and tele_token strings returned after a phone verification. It reads
 * them from a JSONObject, writes the non-null ones back out, and copies in the non-null fields of
 * another instance.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机验证后，获取到的返回信息的实体
 */
public class SmsSend_verify_codeData extends BaseEntity {
	
	public static SmsSend_verify_codeData instance;
	/**
	 * Creates an empty instance on the first call and returns that same object on every later
	 * call. The field is public, so a caller can also replace it directly.
	 */
	public static SmsSend_verify_codeData getInstance() {
		if(instance == null) {
			instance = new SmsSend_verify_codeData();
		}
		return instance;
	}
	
	public SmsSend_verify_codeData() {
		
	}
	
	public String code;
	
	public String tele_token;
	
	public SmsSend_verify_codeData(JSONObject json) {
		fromJson(json);
	}
	
	public SmsSend_verify_codeData(String json) {
		fromJson(json);
	}

	@Override
	public SmsSend_verify_codeData fromJson(JSONObject json) {
		if(json == null)
			return null;
		// optString yields an empty string for a missing key, so both fields are assigned on every
		// call and toJson later writes them back as empty strings.
		if( json.optString("code") != null)
			this.code = json.optString("code");
		if( json.optString("tele_token") != null)
			this.tele_token = json.optString("tele_token");
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(code != null)
				json.put("code", code);
			if(tele_token != null)
				json.put("tele_token", tele_token);
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * target must not be null. Each field keeps its current value only when the target's field is
	 * null.
	 */
	public SmsSend_verify_codeData update(SmsSend_verify_codeData target) {
		if(target.code != null)
			this.code = target.code;
		if(target.tele_token != null)
			this.tele_token = target.tele_token;
		return this;
	}
}
