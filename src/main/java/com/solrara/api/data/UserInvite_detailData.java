/*
 * Holds the invite code and invite image returned for the invite detail view. It reads them from
 * JSON, writes back the non-null ones, and merges the non-null fields from another instance.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的邀请好友详情数据
 *
 * 邀请信息
 */
public class UserInvite_detailData extends BaseEntity {
	
	public static UserInvite_detailData instance;
	public static UserInvite_detailData getInstance() {
		if(instance == null) {
			instance = new UserInvite_detailData();
		}
		return instance;
	}
	
	public UserInvite_detailData() {
		
	}
	
	public String invite_code;
	
	public String invite_img;
	
	public UserInvite_detailData(JSONObject json) {
		fromJson(json);
	}
	
	public UserInvite_detailData(String json) {
		fromJson(json);
	}

	@Override
	public UserInvite_detailData fromJson(JSONObject json) {
		if(json == null)
			return null;
		// Because optString gives an empty string for an absent key, both invite_code and
		// invite_img are set on every parse, and toJson later emits them as empty strings.
		if( json.optString("invite_code") != null)
			this.invite_code = json.optString("invite_code");
		if( json.optString("invite_img") != null)
			this.invite_img = json.optString("invite_img");
		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if(invite_code != null)
				json.put("invite_code", invite_code);
			if(invite_img != null)
				json.put("invite_img", invite_img);
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Only non-null fields of target are copied, so an empty string in target still overwrites
	 * here but a null does not.
	 */
	public UserInvite_detailData update(UserInvite_detailData target) {
		if(target.invite_code != null)
			this.invite_code = target.invite_code;
		if(target.invite_img != null)
			this.invite_img = target.invite_img;
		return this;
	}
}
