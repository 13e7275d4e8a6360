/*
 * Parses a paged list of users: each object in the "list" array becomes a UserTable, and
 * "pageInfo" becomes a PageInfoData. toJson serializes the list and page info back, and update
 * adopts another instance's list and page info by reference.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.UserTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理的粉丝列表
 */
public class UserAgent_fans_listData extends BaseEntity {

    public static UserAgent_fans_listData instance;

    public static UserAgent_fans_listData getInstance() {
        if (instance == null) {
            instance = new UserAgent_fans_listData();
        }
        return instance;
    }

    public UserAgent_fans_listData() {

    }

    public ArrayList<UserTable> list = new ArrayList<UserTable>();

    public PageInfoData pageInfo;

    public UserAgent_fans_listData(String json) {
        fromJson(json);
    }

    public UserAgent_fans_listData(JSONObject json) {
        fromJson(json);
    }

    @Override
    public UserAgent_fans_listData fromJson(JSONObject json) {
        if (json == null)
            return null;

        // New users are appended to whatever the list already holds; nothing clears it first. A
        // non-object element throws JSONException, which is caught here, leaving the earlier users
        // in place and skipping the rest.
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

        // pageInfo is always reassigned after the list step, even when "pageInfo" is missing and
        // null is passed to the constructor.
        this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray tmpListArray = new JSONArray();
            // Every user is serialized through UserTable.toJson, and "list" is emitted even when
            // empty.
            for (int i = 0; i < list.size(); i++) {
                tmpListArray.put(list.get(i).toJson());
            }
            json.put("list", tmpListArray);

            if (pageInfo != null)
                json.put("pageInfo", pageInfo.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public UserAgent_fans_listData update(UserAgent_fans_listData target) {
        // Replaces the list reference, not its contents, so later changes to either object's list
        // are seen by both.
        if (target.list != null)
            this.list = target.list;

        if (target.pageInfo != null)
            this.pageInfo = target.pageInfo;
        return this;
    }
}
