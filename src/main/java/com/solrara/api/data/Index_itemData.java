/*
 * Models an index section that may carry four lists, of ads, articles, items and topic groups,
 * plus a type string. fromJson parses each list in its own try block, so a bad element in one list
 * stops only that list. toJson writes all four lists, empty or not, and writes type only when it
 * is set. update replaces each list reference wholesale with the other object's, and getInstance
 * creates a shared instance on its first call.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Ad_appTable;
import com.solrara.api.table.ArticleTable;
import com.solrara.api.table.ItemTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Index_itemData extends BaseEntity {

	public static Index_itemData instance;
	
	public ArrayList<Ad_appTable> ad_list = new ArrayList<>();
	public ArrayList<ArticleTable> article_list = new ArrayList<>();
	public ArrayList<ItemTable> item_list = new ArrayList<>();
	public ArrayList<Index_topic_listData> topic_list = new ArrayList<>();
	public String type;

	public static Index_itemData getInstance() {
		if (instance == null) {
			instance = new Index_itemData();
		}
		return instance;
	}
	
	@Override
	public Index_itemData fromJson(JSONObject data) {
		if(data == null) {
			return null;
		}
		// Each list has its own try, so a string at ad_list index 1 keeps ad_list[0], skips the
		// rest of ad_list, and still lets article_list, item_list and topic_list be parsed.
		JSONArray ad_list_array = null;
		try {
			ad_list_array = data.optJSONArray("ad_list");
			if(ad_list_array != null) {
				for (int i = 0; i < ad_list_array.length(); i++) {
					JSONObject ad_list_temp = ad_list_array.getJSONObject(i);
					Ad_appTable ad_list_model = new Ad_appTable();
					ad_list_model.fromJson(ad_list_temp);
					this.ad_list.add(ad_list_model);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONArray article_list_array = null;
		try {
			article_list_array = data.optJSONArray("article_list");
			if(article_list_array != null) {
				for (int i = 0; i < article_list_array.length(); i++) {
					JSONObject article_list_temp = article_list_array.getJSONObject(i);
					ArticleTable article_list_model = new ArticleTable();
					article_list_model.fromJson(article_list_temp);
					this.article_list.add(article_list_model);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONArray item_list_array = null;
		try {
			item_list_array = data.optJSONArray("item_list");
			if(item_list_array != null) {
				for (int i = 0; i < item_list_array.length(); i++) {
					JSONObject item_list_temp = item_list_array.getJSONObject(i);
					ItemTable item_list_model = new ItemTable();
					item_list_model.fromJson(item_list_temp);
					this.item_list.add(item_list_model);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONArray topic_list_array = null;
		try {
			topic_list_array = data.optJSONArray("topic_list");
			if(topic_list_array != null) {
				for (int i = 0; i < topic_list_array.length(); i++) {
					JSONObject topic_list_temp = topic_list_array.getJSONObject(i);
					// Topic groups are nested Index_topic_listData objects, each parsed with its
					// own item list and topic.
					Index_topic_listData topic_list_model = new Index_topic_listData();
					topic_list_model.fromJson(topic_list_temp);
					this.topic_list.add(topic_list_model);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// optString returns an empty string for a missing or null type, so type becomes "" rather
		// than staying null, and toJson will then emit it; it is read after the lists, so list
		// errors never skip it.
		if(data.optString("type") != null) {
			this.type = data.optString("type");
		}
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject object = new JSONObject();
		try {
			JSONArray ad_list_array = new JSONArray();
			for(int i=0;i<this.ad_list.size();i++) {
				JSONObject ad_list_temp = this.ad_list.get(i).toJson();
				ad_list_array.put(ad_list_temp);
			}
			object.put("ad_list", ad_list_array);
			JSONArray article_list_array = new JSONArray();
			for(int i=0;i<this.article_list.size();i++) {
				JSONObject article_list_temp = this.article_list.get(i).toJson();
				article_list_array.put(article_list_temp);
			}
			object.put("article_list", article_list_array);
			JSONArray item_list_array = new JSONArray();
			for(int i=0;i<this.item_list.size();i++) {
				JSONObject item_list_temp = this.item_list.get(i).toJson();
				item_list_array.put(item_list_temp);
			}
			object.put("item_list", item_list_array);
			JSONArray topic_list_array = new JSONArray();
			for(int i=0;i<this.topic_list.size();i++) {
				JSONObject topic_list_temp = this.topic_list.get(i).toJson();
				topic_list_array.put(topic_list_temp);
			}
			object.put("topic_list", topic_list_array);
			if(this.type != null) {
				object.put("type", this.type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}
	
	public Index_itemData(String json) {
		super();
		fromJson(json);
	}
	
	public Index_itemData(JSONObject json) {
		super();
		fromJson(json);
	}
	
	public Index_itemData() {
		super();
	}

	/**
	 * Lists are taken by reference, not copied, so later changes to data's lists show here too.
	 * They start as empty lists, so these null tests fail only if a caller set a field to null,
	 * and an empty list from data still replaces this object's list.
	 */
	public Index_itemData update(Index_itemData data) {
		if(data.ad_list != null) {
			this.ad_list = data.ad_list;
		}
		if(data.article_list != null) {
			this.article_list = data.article_list;
		}
		if(data.item_list != null) {
			this.item_list = data.item_list;
		}
		if(data.topic_list != null) {
			this.topic_list = data.topic_list;
		}
		if(data.type != null) {
			this.type = data.type;
		}
		return this;
	}
}
