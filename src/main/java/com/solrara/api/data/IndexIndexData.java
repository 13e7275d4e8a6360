/*
 * Parses the home-page response into a list of Index_itemData sections plus a PageInfoData, and
 * writes it back as JSON. fromJson adds sections to the existing list, update swaps whole fields
 * from another instance, and getInstance hands out one lazily created shared object.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home page sections (Index_itemData) with its pageInfo.
 */
public class IndexIndexData extends BaseEntity {

	public static IndexIndexData instance;
	
	public ArrayList<Index_itemData> list = new ArrayList<>();
	public PageInfoData pageInfo;

	public static IndexIndexData getInstance() {
		if (instance == null) {
			instance = new IndexIndexData();
		}
		return instance;
	}
	
	@Override
	public IndexIndexData fromJson(JSONObject data) {
		if(data == null) {
			return null;
		}
		JSONArray list_array = null;
		try {
			// A missing "list" key leaves the list as it was. Sections are appended rather than
			// replacing the list, so parsing twice into the same instance, such as the shared one,
			// keeps both sets.
			list_array = data.optJSONArray("list");
			if(list_array != null) {
				for (int i = 0; i < list_array.length(); i++) {
					// getJSONObject throws for an element that is not an object. The catch then
					// ends the loop, keeping the sections already added, and pageInfo is still set
					// afterwards.
					JSONObject list_temp = list_array.getJSONObject(i);
					Index_itemData list_model = new Index_itemData();
					list_model.fromJson(list_temp);
					this.list.add(list_model);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This runs even when "pageInfo" is absent, so pageInfo is then built from null rather
		// than left unchanged.
		this.pageInfo = new PageInfoData(data.optJSONObject("pageInfo"));
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject object = new JSONObject();
		try {
			JSONArray list_array = new JSONArray();
			for(int i=0;i<this.list.size();i++) {
				JSONObject list_temp = this.list.get(i).toJson();
				list_array.put(list_temp);
			}
			object.put("list", list_array);
			if(this.pageInfo != null) {
				object.put("pageInfo", this.pageInfo.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}
	
	public IndexIndexData(String json) {
		super();
		fromJson(json);
	}
	
	public IndexIndexData(JSONObject json) {
		super();
		fromJson(json);
	}
	
	public IndexIndexData() {
		super();
	}

	/**
	 * Takes the list by reference, so both instances then share one list.
	 */
	public IndexIndexData update(IndexIndexData data) {
		if(data.list != null) {
			this.list = data.list;
		}
		if(data.pageInfo != null) {
			this.pageInfo = data.pageInfo;
		}
		return this;
	}
}
