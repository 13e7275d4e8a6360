/*
 * Base for JSON-backed data classes: subclasses override fromJson(JSONObject) and toJson, and
 * toString prints whatever toJson produces.
 */
package com.solrara.api;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseEntity {

	public BaseEntity() {
		super();
	}

	public BaseEntity(String json) {
		fromJson(json);
	}

	public BaseEntity fromJson(String json) {
		try {
			return fromJson(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
			// On malformed text the stack trace is printed and a fresh empty BaseEntity returns,
			// leaving this object unfilled.
			return new BaseEntity();
		}
	}

	public BaseEntity fromJson(JSONObject json) {
		return this;
	}

	public JSONObject toJson() {
		return new JSONObject();
	}

	@Override
	public String toString() {
		return toJson().toString();
	}
}
