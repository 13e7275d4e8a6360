/*
 * Carries favs_uid, uid and a nested PageParamsData for a JSON payload; fromJson fills the strings
 * and builds the nested object, toJson writes each non-null field with pageParams converted
 * through its own toJson, and update merges non-null fields from another instance.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsListsRequest extends BaseEntity {
	
	public static User_favsListsRequest instance;
	public String favs_uid;
	public PageParamsData pageParams;
	public String uid;

	public static User_favsListsRequest getInstance() {
		if(instance == null) {
			instance = new User_favsListsRequest();
		}
		return instance;
	}

	public User_favsListsRequest() {
	};

	public User_favsListsRequest(JSONObject json) {
		super();
		fromJson(json);
	}

	public User_favsListsRequest(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public User_favsListsRequest fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		if (json.optString("favs_uid") != null) {
			this.favs_uid = json.optString("favs_uid");
		}
		// Always replaces pageParams with a new object, even when the key is missing, in which
		// case optJSONObject hands null to the PageParamsData constructor.
		this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
		if (json.optString("uid") != null) {
			this.uid = json.optString("uid");
		}

		return this;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();

		try {

			if (favs_uid != null) {
				json.put("favs_uid", favs_uid);
			}
			if (pageParams != null) {
				json.put("pageParams", pageParams.toJson());
			}
			if (uid != null) {
				json.put("uid", uid);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	public User_favsListsRequest update(User_favsListsRequest newData) {

		if (newData.favs_uid != null) {
			this.favs_uid = newData.favs_uid;
		}
		if (newData.pageParams != null) {
			// The nested object is shared by reference, so later changes made to it through
			// newData also show here.
			this.pageParams = newData.pageParams;
		}
		if (newData.uid != null) {
			this.uid = newData.uid;
		}

		return this;
	}

}
