/*
 * Wraps the topic detail payload, whose single field info is a TopicTable built from the nested
 * "info" object and written back through that table's toJson.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.TopicTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题详情数据
 */
public class TopicGetData extends BaseEntity {
	
	public static TopicGetData instance;
	public static TopicGetData getInstance() {
		if(instance == null) {
			instance = new TopicGetData();
		}
		return instance;
	}
	
	public TopicGetData() {
		
	}
	
	public TopicTable info;
	
	public TopicGetData(JSONObject json) {
		fromJson(json);
	}
	
	public TopicGetData(String json) {
		fromJson(json);
	}

	@Override
	public TopicGetData fromJson(JSONObject json) {
		if(json == null)
			return null;
		// info is replaced by a new TopicTable on every call, even when "info" is absent and
		// optJSONObject passes null. A later toJson therefore always emits an "info" key.
		this.info = new TopicTable(json.optJSONObject("info"));
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(info != null)
				json.put("info", info.toJson());
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public TopicGetData update(TopicGetData target) {
		if(target.info != null)
			this.info = target.info;
		return this;
	}
}
