/*
 * Holds a coin balance response: two string amounts, a list of CoinTable rows and paging info,
 * mapped to and from org.json objects. fromJson fills the fields from a parsed object, and toJson
 * rebuilds an object from them. update merges another instance's non-null fields into this one.
 * getInstance creates a shared instance on its first call, and because fromJson appends, lists
 * parsed into that instance grow with each call.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.CoinTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinListsData extends BaseEntity {

	public static CoinListsData instance;
	
	public String coins;
	public String frozen_coins;
	public ArrayList<CoinTable> list = new ArrayList<>();
	
	public PageInfoData pageInfo;

	public static CoinListsData getInstance() {
		if (instance == null) {
			instance = new CoinListsData();
		}
		return instance;
	}
	
	@Override
	public CoinListsData fromJson(JSONObject data) {
		if(data == null) {
			return null;
		}
		// optString gives an empty string, never null, for a missing key, so this test passes and
		// the field is set either way; a response without coins gives coins = "", which toJson
		// then writes back.
		if(data.optString("coins") != null) {
			this.coins = data.optString("coins");
		}
		if(data.optString("frozen_coins") != null) {
			this.frozen_coins = data.optString("frozen_coins");
		}
		JSONArray list_array = null;
		try {
			list_array = data.optJSONArray("list");
			if(list_array != null) {
				// Entries are appended to the existing list, so parsing twice into one object
				// doubles it; a non-object element makes getJSONObject throw, ending the loop with
				// the earlier entries kept.
				for (int i = 0; i < list_array.length(); i++) {
					JSONObject list_temp = list_array.getJSONObject(i);
					CoinTable list_model = new CoinTable();
					list_model.fromJson(list_temp);
					this.list.add(list_model);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.pageInfo = new PageInfoData(data.optJSONObject("pageInfo"));
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject object = new JSONObject();
		try {
			if(this.coins != null) {
				object.put("coins", this.coins);
			}
			if(this.frozen_coins != null) {
				object.put("frozen_coins", this.frozen_coins);
			}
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
	
	public CoinListsData(String json) {
		super();
		fromJson(json);
	}
	
	public CoinListsData(JSONObject json) {
		super();
		fromJson(json);
	}
	
	public CoinListsData() {
		super();
	}
	
	public CoinListsData update(CoinListsData data) {
		if(data.coins != null) {
			this.coins = data.coins;
		}
		if(data.frozen_coins != null) {
			this.frozen_coins = data.frozen_coins;
		}
		if(data.list != null) {
			this.list = data.list;
		}
		if(data.pageInfo != null) {
			this.pageInfo = data.pageInfo;
		}
		return this;
	}
}
