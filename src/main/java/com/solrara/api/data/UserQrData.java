/*
 * Holds the QR page data: content, title and qr_img strings plus a nested Share_infoData. fromJson
 * fills them from a JSONObject, toJson writes back the non-null fields, and update overlays the
 * non-null fields of another instance.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码数据类
 */
public class UserQrData extends BaseEntity {
	
	public static UserQrData instance;
	
	public static UserQrData getInstance() {
		if(instance == null) {
			instance = new UserQrData();
		}
		return instance;
	}
	
	public UserQrData() {
		
	}
	
	public String content;
	
	public String qr_img;
	
	public Share_infoData share_info;
	
	public String title;
	
	public UserQrData(JSONObject json) {
		fromJson(json);
	}
	
	public UserQrData(String json) {
		fromJson(json);
	}

	@Override
	public UserQrData fromJson(JSONObject json) {
		if(json == null)
			return null;
		// optString returns an empty string for any missing key, so content, qr_img and title are
		// assigned on each call.
		if( json.optString("content") != null)
			this.content = json.optString("content");
		if( json.optString("qr_img") != null)
			this.qr_img = json.optString("qr_img");
		// share_info is rebuilt unconditionally, and is given null when "share_info" is missing,
		// so it is non-null after every parse.
		this.share_info = new Share_infoData(json.optJSONObject("share_info"));
		if( json.optString("title") != null)
			this.title = json.optString("title");

		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(content != null)
				json.put("content", content);
			if(qr_img != null)
				json.put("qr_img", qr_img);
			if(share_info != null)
				json.put("share_info", share_info.toJson());
			if(title != null)
				json.put("title", title);
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Nested share_info is taken by reference. The string fields are copied only where target's
	 * value is non-null.
	 */
	public UserQrData update(UserQrData target) {
		if(target.content != null)
			this.content = target.content;
		if(target.qr_img != null)
			this.qr_img = target.qr_img;
		if(target.share_info != null)
			this.share_info = target.share_info;
		if(target.title != null)
			this.title = target.title;
		return this;
	}
}
