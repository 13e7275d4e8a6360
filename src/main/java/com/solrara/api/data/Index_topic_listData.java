/*
 * Models a topic together with its list of ItemTable entries, mapped to and from org.json like the
 * other data classes: fromJson appends items and builds a TopicTable, toJson writes both back, and
 * update copies non-null fields by reference.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.ItemTable;
import com.solrara.api.table.TopicTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Index_topic_listData extends BaseEntity {

	public static Index_topic_listData instance;
	
	public ArrayList<ItemTable> item_list = new ArrayList<>();
	public TopicTable topic;

	public static Index_topic_listData getInstance() {
		if (instance == null) {
			instance = new Index_topic_listData();
		}
		return instance;
	}
	
	@Override
	public Index_topic_listData fromJson(JSONObject data) {
		if(data == null) {
			return null;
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
		// A TopicTable is constructed even when "topic" is missing, from the null that
		// optJSONObject returns, so after a non-null parse topic is never null and toJson writes a
		// topic key.
		this.topic = new TopicTable(data.optJSONObject("topic"));
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject object = new JSONObject();
		try {
			JSONArray item_list_array = new JSONArray();
			for(int i=0;i<this.item_list.size();i++) {
				JSONObject item_list_temp = this.item_list.get(i).toJson();
				item_list_array.put(item_list_temp);
			}
			object.put("item_list", item_list_array);
			if(this.topic != null) {
				object.put("topic", this.topic.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}
	
	public Index_topic_listData(String json) {
		super();
		fromJson(json);
	}
	
	public Index_topic_listData(JSONObject json) {
		super();
		fromJson(json);
	}
	
	public Index_topic_listData() {
		super();
	}

	/**
	 * data must not be null; afterwards topic and item_list are shared with data by reference
	 * rather than copied.
	 */
	public Index_topic_listData update(Index_topic_listData data) {
		if(data.item_list != null) {
			this.item_list = data.item_list;
		}
		if(data.topic != null) {
			this.topic = data.topic;
		}
		return this;
	}
}
