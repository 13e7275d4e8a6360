/*
 * Holds one user-center configuration entry as nine string fields, among them title, sub_title,
 * img, url, type, num and two border values. Parsing reads every key with optString, toJson writes
 * back only the non-null fields, and update overlays the non-null fields of another instance. The
 * static getInstance offers one shared, lazily created object.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心配置项数据
 */
public class Ucenter_config_itemData extends BaseEntity {
	
	public static Ucenter_config_itemData instance;
            
	/**
	 * Lazy creation with no locking. The first caller gets a new empty object, and every later
	 * caller gets that same object until something reassigns the public field.
	 */
	public static Ucenter_config_itemData getInstance() {
        if(instance == null) {
			instance = new Ucenter_config_itemData();
		}
		return instance;
	}

	public Ucenter_config_itemData() {
		
	}

	public String bottom_border;

	public String code;

	public String img;

	public String num;

	public String right_border;

	public String sub_title;

	public String title;

	public String type;

	public String url;

	public Ucenter_config_itemData(JSONObject json) {
		fromJson(json);
	}
	
	public Ucenter_config_itemData(String json) {
		fromJson(json);
	}

	@Override
	public Ucenter_config_itemData fromJson(JSONObject json) {
        if(json == null) {
            return null;
        }
        // optString returns an empty string when a key is missing, so all nine fields are assigned
        // on each call. An entry without "url", for example, ends with url equal to "" rather than
        // null.
        if( json.optString("bottom_border") != null)
			this.bottom_border = json.optString("bottom_border");
        if( json.optString("code") != null)
			this.code = json.optString("code");
        if( json.optString("img") != null)
			this.img = json.optString("img");
        if( json.optString("num") != null)
			this.num = json.optString("num");
        if( json.optString("right_border") != null)
			this.right_border = json.optString("right_border");
        if( json.optString("sub_title") != null)
			this.sub_title = json.optString("sub_title");
        if( json.optString("title") != null)
			this.title = json.optString("title");
        if( json.optString("type") != null)
			this.type = json.optString("type");
        if( json.optString("url") != null)
			this.url = json.optString("url");

		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
            // Fields that are still null, as on an object created by the no-argument constructor,
            // are left out. Fields filled by fromJson are written even when empty.
            if (bottom_border != null)
                json.put("bottom_border", bottom_border);
            if (code != null)
                json.put("code", code);
            if (img != null)
                json.put("img", img);
            if (num != null)
                json.put("num", num);
            if (right_border != null)
                json.put("right_border", right_border);
            if (sub_title != null)
                json.put("sub_title", sub_title);
            if (title != null)
                json.put("title", title);
            if (type != null)
                json.put("type", type);
            if (url != null)
                json.put("url", url);

		} catch(JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Merges field by field: each non-null value in target overwrites the matching field here, and
	 * nulls in target leave this object's values unchanged. target itself must not be null.
	 */
	public Ucenter_config_itemData update(Ucenter_config_itemData target) {
        if(target.bottom_border != null)
			this.bottom_border = target.bottom_border;
        if(target.code != null)
			this.code = target.code;
        if(target.img != null)
			this.img = target.img;
        if(target.num != null)
			this.num = target.num;
        if(target.right_border != null)
			this.right_border = target.right_border;
        if(target.sub_title != null)
			this.sub_title = target.sub_title;
        if(target.title != null)
			this.title = target.title;
        if(target.type != null)
			this.type = target.type;
        if(target.url != null)
			this.url = target.url;

		return this;
	}
}
