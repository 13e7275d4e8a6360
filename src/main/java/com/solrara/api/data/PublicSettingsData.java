/*
 * Holds app-wide settings read from a JSON object: link strings, display and review flags, a
 * launch ad with its duration, an order status string, a phone line and a list of hot search
 * keywords. fromJson fills the fields from a JSONObject, toJson writes them back out, and update
 * merges another instance into this one field by field. getInstance exposes one shared instance,
 * so a parsed copy can be kept and refreshed with update or fromJson instead of being rebuilt.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Ad_appTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其它设置信息表
 */
public class PublicSettingsData extends BaseEntity {

	public static PublicSettingsData instance;
	/**
	 * Creates the shared instance lazily on the first call and returns that same object
	 * afterwards; because the field is public, any caller can also replace or clear it.
	 */
	public static PublicSettingsData getInstance() {
		if (instance == null) {
			instance = new PublicSettingsData();
		}
		return instance;
	}
	
	/**
	 * 关于我们链接
	 */
	public String about_url;
	
	/**
	 * 会员协议链接
	 */
	public String agreement_url;
	
	/**
	 * 主页状态颜色
	 */
	public String home_top_color;
	
	/**
	 * 与APP交互的协议
	 */
	public String hybrid_scheme;
	
	/**
	 * iOS审核开关
	 */
	public String is_ios_review;
	
	/**
	 * 开屏广告参数
	 */
	public Ad_appTable launch_ad;
	
	/**
	 * 开屏广告秒数
	 */
	public String launch_ad_seconds;
	
	/**
	 * 订单状态列表
	 */
	public String order_status_list;
	
	/**
	 * 隐私声明链接
	 */
	public String privacy_url;
	
	/**
	 * 搜索热门关键字
	 */
	public ArrayList<String> search_hot_keywords = new ArrayList<String>();
	
	/**
	 * 客服热线
	 */
	public String service_tele;
	
	/**
	 * Copies each non-null field of obj over this one and returns this for chaining; a null field
	 * in obj leaves the current value untouched. The keyword list and launch ad are taken by
	 * reference, so both objects share them afterwards, and since search_hot_keywords starts as an
	 * empty list, an obj built without keywords still replaces this list with an empty one.
	 */
	public PublicSettingsData update(PublicSettingsData obj) {
		if (obj.about_url != null) this.about_url = obj.about_url;
		if (obj.agreement_url != null) this.agreement_url = obj.agreement_url;
		if (obj.home_top_color != null) this.home_top_color = obj.home_top_color;
		if (obj.hybrid_scheme != null) this.hybrid_scheme = obj.hybrid_scheme;
		if (obj.is_ios_review != null) this.is_ios_review = obj.is_ios_review;
		if (obj.launch_ad != null) this.launch_ad = obj.launch_ad;
		if (obj.launch_ad_seconds != null) this.launch_ad_seconds = obj.launch_ad_seconds;
		if (obj.order_status_list != null) this.order_status_list = obj.order_status_list;
		if (obj.privacy_url != null) this.privacy_url = obj.privacy_url;
		if (obj.search_hot_keywords != null) this.search_hot_keywords = obj.search_hot_keywords;
		if (obj.service_tele != null) this.service_tele = obj.service_tele;
		return this;
	}
	
	public PublicSettingsData() {
		
	}
	
	/**
	 * Hands the text to the String overload of fromJson; the constructor ignores its return value,
	 * so a usable object comes back even when parsing fills nothing.
	 */
	public PublicSettingsData(String json) {
		fromJson(json);
	}
	
	public PublicSettingsData(JSONObject json) {
		fromJson(json);
	}
	
	/**
	 * Fills the fields from json and returns this, or returns null without touching any field when
	 * json is null.
	 */
	@Override
	public PublicSettingsData fromJson(JSONObject json) {
		if (json == null)
			return null;

		if (json.optString("about_url") != null)
			this.about_url = json.optString("about_url");
		
		if (json.optString("agreement_url") != null)
			this.agreement_url = json.optString("agreement_url");
		
		if (json.optString("home_top_color") != null)
			this.home_top_color = json.optString("home_top_color");
		
		if (json.optString("hybrid_scheme") != null)
			this.hybrid_scheme = json.optString("hybrid_scheme");
		
		if (json.optString("is_ios_review") != null)
			this.is_ios_review = json.optString("is_ios_review");
		
		// new always yields an object, so launch_ad is non-null after every parse, even when the
		// key is missing and optJSONObject passes null; toJson then always emits a launch_ad
		// entry.
		this.launch_ad = new Ad_appTable(json.optJSONObject("launch_ad"));
		
		if (json.optString("launch_ad_seconds") != null)
			this.launch_ad_seconds = json.optString("launch_ad_seconds");
		
		if (json.optString("order_status_list") != null)
			this.order_status_list = json.optString("order_status_list");
		
		if (json.optString("privacy_url") != null)
			this.privacy_url = json.optString("privacy_url");
		
		// Keywords are appended to the existing list rather than swapped in, so parsing a second
		// response into the same instance, such as the shared one, accumulates duplicates. If
		// getString throws a JSONException, the loop stops, entries added so far stay, and parsing
		// goes on with service_tele.
		try {
			JSONArray array = json.optJSONArray("search_hot_keywords");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					String tmp = array.getString(i);
					this.search_hot_keywords.add(tmp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		if (json.optString("service_tele") != null)
			this.service_tele = json.optString("service_tele");
		
		return this;
	}

	/**
	 * Builds a fresh JSONObject on each call; null strings and a null launch_ad are left out,
	 * while search_hot_keywords is always written, as an empty array when the list is empty. On a
	 * JSONException the stack trace is printed and the partly filled object is still returned.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (this.about_url != null)
				json.put("about_url", this.about_url);
			
			if (this.agreement_url != null)
				json.put("agreement_url", this.agreement_url);
			
			if (this.home_top_color != null)
				json.put("home_top_color", this.home_top_color);
			
			if (this.hybrid_scheme != null)
				json.put("hybrid_scheme", this.hybrid_scheme);
			
			if (this.is_ios_review != null)
				json.put("is_ios_review", this.is_ios_review);
			
			if (this.launch_ad != null)
				json.put("launch_ad", this.launch_ad.toJson());
			
			if (this.launch_ad_seconds != null)
				json.put("launch_ad_seconds", this.launch_ad_seconds);
			
			if (this.order_status_list != null)
				json.put("order_status_list", this.order_status_list);
			
			if (this.privacy_url != null)
				json.put("privacy_url", this.privacy_url);
			
			JSONArray array = new JSONArray();
			for (int i = 0; i < this.search_hot_keywords.size(); i++) {
				String tmp = this.search_hot_keywords.get(i);
				array.put(tmp);
			}
			json.put("search_hot_keywords", array);
			
			if (this.service_tele != null)
				json.put("service_tele", this.service_tele);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
}
