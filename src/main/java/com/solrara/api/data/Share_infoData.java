/*
 * Holds sharing details, namely content text, image, title and target url, all as strings read
 * from and written to JSON. fromJson sets the four strings, toJson emits those that are non-null,
 * and update copies non-null values from another instance. getInstance gives one shared copy
 * created on the first call, and Score_itemGetData nests an instance as share_info.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * share_info
 */
public class Share_infoData extends BaseEntity {

	public static Share_infoData instance;
	public static Share_infoData getInstance() {
		if (instance == null) {
			instance = new Share_infoData();
		}
		return instance;
	}
	
	/**
	 * 内容
	 */
	public String content;
	
	/**
	 * 图片
	 */
	public String img;
	
	/**
	 * 标题
	 */
	public String title;
	
	/**
	 * 跳转路径
	 */
	public String url;
	
	/**
	 * Merges field by field: a null in obj keeps the current value, and any other value replaces
	 * it. Example: an obj with only title set changes title and leaves content, img and url as
	 * they were.
	 */
	public Share_infoData update(Share_infoData obj) {
		if (obj.content != null) this.content = obj.content;
		
		if (obj.img != null) this.img = obj.img;
		
		if (obj.title != null) this.title = obj.title;
		
		if (obj.url != null) this.url = obj.url;
			
		return this;
	}
	
	public Share_infoData() {
		
	}
	
	public Share_infoData(JSONObject json) {
		fromJson(json);
	}
	
	public Share_infoData(String json) {
		fromJson(json);
	}
	
	/**
	 * Returns null and changes nothing for a null json; otherwise sets each field from optString
	 * and returns this.
	 */
	@Override
	public Share_infoData fromJson(JSONObject json) {
		if (json == null)
			return null;

		if (json.optString("content") != null)
			this.content = json.optString("content");
		
		if (json.optString("img") != null)
			this.img = json.optString("img");
		
		if (json.optString("title") != null)
			this.title = json.optString("title");
		
		if (json.optString("url") != null)
			this.url = json.optString("url");
		
		return this;
	}

	/**
	 * Each key appears only if its field is non-null; a JSONException is printed and the partly
	 * built object returned.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			if (this.content != null)
				json.put("content", this.content);
			
			if (this.img != null)
				json.put("img", this.img);
			
			if (this.title != null)
				json.put("title", this.title);
			
			if (this.url != null)
				json.put("url", this.url);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
	
}
