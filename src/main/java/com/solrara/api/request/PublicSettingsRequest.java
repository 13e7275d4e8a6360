/*
 * Stands for a settings request that carries no fields: toJson always returns an empty object,
 * fromJson only checks for null, and update returns this unchanged.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONObject;

public class PublicSettingsRequest extends BaseEntity{

	public static PublicSettingsRequest instance = null;
	public static PublicSettingsRequest getInstance(){
		if(instance == null)
			instance = new PublicSettingsRequest();
		return instance;
	}



	public PublicSettingsRequest() {}
	public PublicSettingsRequest(JSONObject json) {
		fromJson(json);
	}
	public PublicSettingsRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public PublicSettingsRequest fromJson(JSONObject json) {
		// A null input returns null; any other object returns this with nothing read from it.
		if (json == null)
			return null;


		return this;
	}

	@Override
	public JSONObject toJson() {
		return new JSONObject();
	}


	public PublicSettingsRequest update(PublicSettingsRequest newOne) {
		return this;
	}


}
