/*
 * Holds the agent center page data: several string values such as commission totals, today's order
 * count and commission, the page title and a QR image, plus a nested Share_infoData. fromJson
 * fills the strings with optString and builds share_info from its nested object. toJson writes the
 * non-null fields, and update overlays the non-null fields of another instance.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理中心数据
 */
public class UserAgent_indexData extends BaseEntity {
	
	public static UserAgent_indexData instance;
	
	/**
	 * Returns a single lazily created object shared by all callers, built empty on first use.
	 */
	public static UserAgent_indexData getInstance() {
		if(instance == null) {
			instance = new UserAgent_indexData();
		}
		return instance;
	}
	
	public UserAgent_indexData() {
		
	}

	public String is_svip;

	public String page_title;

	public String qr_img;

	public String remain_total_comm;

	public Share_infoData share_info;

	public String today_order_comm;

	public String today_order_count;

	public String total_comm;

	public UserAgent_indexData(JSONObject json) {
		fromJson(json);
	}
	
	public UserAgent_indexData(String json) {
		fromJson(json);
	}

	@Override
	public UserAgent_indexData fromJson(JSONObject json) {
		if(json == null)
			return null;
		// Missing keys become empty strings through optString, so every string field is set on
		// each parse and never left null.
		if( json.optString("is_svip") != null)
			this.is_svip = json.optString("is_svip");
		if( json.optString("page_title") != null)
			this.page_title = json.optString("page_title");
		if( json.optString("qr_img") != null)
			this.qr_img = json.optString("qr_img");
		if( json.optString("remain_total_comm") != null)
			this.remain_total_comm = json.optString("remain_total_comm");
		// share_info is rebuilt on every call, even when "share_info" is absent and the
		// constructor receives null, so toJson always includes a "share_info" key afterwards.
		this.share_info = new Share_infoData(json.optJSONObject("share_info"));
		if( json.optString("today_order_comm") != null)
			this.today_order_comm = json.optString("today_order_comm");
		if( json.optString("today_order_count") != null)
			this.today_order_count = json.optString("today_order_count");
		if( json.optString("total_comm") != null)
			this.total_comm = json.optString("total_comm");

		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		// Keys are written in field order. A JSONException ends the sequence early, and the partly
		// filled object is still returned.
		try {
			if(is_svip != null)
				json.put("is_svip", is_svip);
			if(page_title != null)
				json.put("page_title", page_title);
			if(qr_img != null)
				json.put("qr_img", qr_img);
			if(remain_total_comm != null)
				json.put("remain_total_comm", remain_total_comm);
			if(share_info != null)
				json.put("share_info", share_info.toJson());
			if(today_order_comm != null)
				json.put("today_order_comm", today_order_comm);
			if(today_order_count != null)
				json.put("today_order_count", today_order_count);
			if(total_comm != null)
				json.put("total_comm", total_comm);

		} catch(JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	public UserAgent_indexData update(UserAgent_indexData target) {
		if(target.is_svip != null)
			this.is_svip = target.is_svip;
		if(target.page_title != null)
			this.page_title = target.page_title;
		if(target.qr_img != null)
			this.qr_img = target.qr_img;
		if(target.remain_total_comm != null)
			this.remain_total_comm = target.remain_total_comm;
		// The nested share info is taken over by reference, not copied, so both objects then point
		// to the same Share_infoData.
		if(target.share_info != null)
			this.share_info = target.share_info;
		if(target.today_order_comm != null)
			this.today_order_comm = target.today_order_comm;
		if(target.today_order_count != null)
			this.today_order_count = target.today_order_count;
		if(target.total_comm != null)
			this.total_comm = target.total_comm;

		return this;
	}
}
