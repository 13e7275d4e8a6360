/*
 * Same shape as User_favsAddRequest with one favs_uid field: fromJson reads it, toJson writes it
 * only when non-null, and update copies it from another object when that object's value is
 * non-null.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsDeleteRequest extends BaseEntity {

	public static User_favsDeleteRequest instance;
	public String favs_uid;

	public static User_favsDeleteRequest getInstance() {
		if (instance == null) {
			instance = new User_favsDeleteRequest();
		}
		return instance;
	}

	public User_favsDeleteRequest() {
	};

	public User_favsDeleteRequest(JSONObject json) {
		super();
		fromJson(json);
	}

	public User_favsDeleteRequest(String jsonStr) {
		super();
		fromJson(jsonStr);
	}

	/**
	 * A null argument returns null without touching fields; the constructors discard that result,
	 * so new User_favsDeleteRequest((JSONObject) null) keeps favs_uid null.
	 */
	public User_favsDeleteRequest fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}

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

	public User_favsDeleteRequest update(User_favsDeleteRequest newData) {

		if (newData.favs_uid != null) {
			this.favs_uid = newData.favs_uid;
		}

		return this;
	}

}
