/*
 * Parses the invited-friends page: an invite_code, a remaining invite count, a "list" array turned
 * into UserTable entries, and a PageInfoData. toJson writes them back with the list always
 * present, and update copies each non-null field of another instance, sharing its list.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.UserTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的邀请好友
 */
public class UserInvite_listData extends BaseEntity {

	public static UserInvite_listData instance;

	public static UserInvite_listData getInstance() {
		if (instance == null) {
			instance = new UserInvite_listData();
		}
		return instance;
	}

	public UserInvite_listData() {

	}

	public String invite_code;

	public ArrayList<UserTable> list = new ArrayList<UserTable>();

	public PageInfoData pageInfo;

	public String remain_invite_num;

	public UserInvite_listData(String json) {
		fromJson(json);
	}

	public UserInvite_listData(JSONObject json) {
		fromJson(json);
	}

	@Override
	public UserInvite_listData fromJson(JSONObject json) {
		if (json == null)
			return null;
		// Empty string when the key is missing, so invite_code is assigned on every call.
		if (json.optString("invite_code") != null)
			this.invite_code = json.optString("invite_code");

		// Users are appended to the current list, so reusing one object for a second response
		// keeps the first response's users too. A non-object element stops the loop through the
		// caught exception, and parsing then continues with pageInfo.
		try {
			JSONArray tmpArray = json.optJSONArray("list");

			if (tmpArray != null) {
				for (int i = 0; i < tmpArray.length(); i++) {
					JSONObject tmpObject = tmpArray.getJSONObject(i);

					UserTable infoObject = new UserTable();
					infoObject.fromJson(tmpObject);
					this.list.add(infoObject);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Always reassigned, even when the response has no "pageInfo" object.
		this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));

		if (json.optString("remain_invite_num") != null)
			this.remain_invite_num = json.optString("remain_invite_num");

		return this;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (invite_code != null)
				json.put("invite_code", invite_code);
			JSONArray tmpListArray = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				tmpListArray.put(list.get(i).toJson());
			}
			json.put("list", tmpListArray);

			if (pageInfo != null)
				json.put("pageInfo", pageInfo.toJson());
			if (remain_invite_num != null)
				json.put("remain_invite_num", remain_invite_num);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public UserInvite_listData update(UserInvite_listData target) {
		if (target.invite_code != null)
			this.invite_code = target.invite_code;

		// Adopts target's list object itself, so the two instances share one ArrayList after the
		// call.
		if (target.list != null)
			this.list = target.list;

		if (target.pageInfo != null)
			this.pageInfo = target.pageInfo;

		if (target.remain_invite_num != null)
			this.remain_invite_num = target.remain_invite_num;
		return this;
	}
}
