/*
 * Parses a paged topic list: each object in the "list" array becomes a TopicTable, and "pageInfo"
 * becomes a PageInfoData. toJson rebuilds both, and update swaps in another instance's list and
 * page info.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.TopicTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题列表
 */
public class TopicListsData extends BaseEntity {

	public static TopicListsData instance;

	public static TopicListsData getInstance() {
		if (instance == null) {
			instance = new TopicListsData();
		}
		return instance;
	}

	public TopicListsData() {

	}

	public ArrayList<TopicTable> list = new ArrayList<TopicTable>();

	public PageInfoData pageInfo;

	public TopicListsData(String json) {
		fromJson(json);
	}

	public TopicListsData(JSONObject json) {
		fromJson(json);
	}

    @Override
    public TopicListsData fromJson(JSONObject json) {
        if (json == null)
            return null;
        try {
            // Items are appended to the existing list without clearing it, so parsing twice into
            // the same object accumulates. For example, two pages of 10 into the shared
            // getInstance object leave 20 entries. An element that is not an object throws, and
            // the catch ends the loop, keeping the items already added.
            JSONArray tmpArray = json.optJSONArray("list");
            if (tmpArray != null) {
                for (int i = 0; i < tmpArray.length(); i++) {
                    JSONObject tmpObject = tmpArray.getJSONObject(i);
                    TopicTable infoObject = new TopicTable();
                    infoObject.fromJson(tmpObject);
                    this.list.add(infoObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the catch, so page info is still set when a list element fails to parse.
        this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
        return this;
    }

	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
            // The "list" key is always written, as an empty array when there are no items.
            JSONArray tmpListArray = new JSONArray();
            for (int i = 0; i < this.list.size(); i++) {
                tmpListArray.put(this.list.get(i).toJson());
            }
            json.put("list", tmpListArray);

            if (pageInfo != null)
                json.put("pageInfo", pageInfo.toJson());
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public TopicListsData update(TopicListsData target) {
		// The list reference itself is taken over, not merged, so both objects then share one
		// ArrayList.
		if (target.list != null)
			this.list = target.list;

		if (target.pageInfo != null)
			this.pageInfo = target.pageInfo;

		return this;
	}
}
