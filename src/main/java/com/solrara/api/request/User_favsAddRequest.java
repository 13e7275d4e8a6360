/*
 * Holds the single favs_uid value for a JSON payload, filling it from a JSONObject through
 * fromJson, writing it back through toJson and merging another instance in through update.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsAddRequest extends BaseEntity {
	
	public static User_favsAddRequest instance;
	public String favs_uid;

	public static User_favsAddRequest getInstance() {
		if(instance == null) {
			instance = new User_favsAddRequest();
		}
		return instance;
	}

	public User_favsAddRequest() {
	};

	public User_favsAddRequest(JSONObject json) {
		super();
		fromJson(json);
	}

	public User_favsAddRequest(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	public User_favsAddRequest fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

		// optString yields an empty string rather than null for a missing key, so this check
		// always passes and a payload without favs_uid leaves the field as "".
		if (json.optString("favs_uid") != null) {
			this.favs_uid = json.optString("favs_uid");
		}

		return this;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();

		try {

			if (favs_uid != null) {
				json.put("favs_uid", favs_uid);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	public User_favsAddRequest update(User_favsAddRequest newData) {

		if (newData.favs_uid != null) {
			this.favs_uid = newData.favs_uid;
		}

		return this;
	}

}
