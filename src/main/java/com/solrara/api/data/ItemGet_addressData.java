/*
 * Holds just the address prompt fields of an item response: the two address strings and the
 * is_need_add_address value, all strings. They are mapped to and from org.json with the same
 * fromJson, toJson, update and shared-instance pattern as ItemGetData.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGet_addressData extends BaseEntity {

	public static ItemGet_addressData instance;
	
	public String address_subtitle;
	public String address_title;
	public String is_need_add_address;

	public static ItemGet_addressData getInstance() {
		if (instance == null) {
			instance = new ItemGet_addressData();
		}
		return instance;
	}
	
	@Override
	public ItemGet_addressData fromJson(JSONObject data) {
		if(data == null) {
			return null;
		}
		// No try block is needed because optString does not throw; a missing key still sets the
		// field to "".
		if(data.optString("address_subtitle") != null) {
			this.address_subtitle = data.optString("address_subtitle");
		}
		if(data.optString("address_title") != null) {
			this.address_title = data.optString("address_title");
		}
		if(data.optString("is_need_add_address") != null) {
			this.is_need_add_address = data.optString("is_need_add_address");
		}
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject object = new JSONObject();
		try {
			if(this.address_subtitle != null) {
				object.put("address_subtitle", this.address_subtitle);
			}
			if(this.address_title != null) {
				object.put("address_title", this.address_title);
			}
			if(this.is_need_add_address != null) {
				object.put("is_need_add_address", this.is_need_add_address);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}
	
	public ItemGet_addressData(JSONObject json) {
		super();
		fromJson(json);
	}
	
	public ItemGet_addressData(String json) {
		super();
		fromJson(json);
	}
	
	public ItemGet_addressData() {
		super();
	}

	/**
	 * Copies only non-null strings, so passing an instance built with the no-argument constructor
	 * changes nothing.
	 */
	public ItemGet_addressData update(ItemGet_addressData data) {
		if(data.address_subtitle != null) {
			this.address_subtitle = data.address_subtitle;
		}
		if(data.address_title != null) {
			this.address_title = data.address_title;
		}
		if(data.is_need_add_address != null) {
			this.is_need_add_address = data.is_need_add_address;
		}
		return this;
	}
}
