/*
 * Holds one page of cities: a list of city rows parsed element by element from the "list" array,
 * plus paging data kept in a PageInfoData. toJson writes both back, and update replaces either
 * part when the other instance has it. A lazily created shared instance is also offered.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.CityTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListsData extends BaseEntity {
    public static CityListsData instance;
    public ArrayList<CityTable> list = new ArrayList<>();
    public PageInfoData pageInfo;

    public static CityListsData getInstance() {
        if (instance == null) {
            instance = new CityListsData();
        }
        return instance;
    }

    public CityListsData() {
        super();
    }

    public CityListsData(JSONObject json) {
        super();
        fromJson(json);
    }

    public CityListsData(String json) {
        super();
        fromJson(json);
    }

    public CityListsData fromJson(JSONObject json) {
        if (json != null) {
            try {
                JSONArray array = json.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject temp = array.getJSONObject(i);
                        CityTable list = new CityTable();
                        list.fromJson(temp);
                        // Rows are appended to the existing list, so parsing into an instance that
                        // already holds rows keeps the old ones ahead of the new.
                        this.list.add(list);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even when the list loop failed, and always builds a new PageInfoData from what
            // optJSONObject returns, which is null when the key is absent or not an object.
            this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
            return this;
        }
        return null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < this.list.size(); i++) {
                array.put(this.list.get(i).toJson());
            }
            json.put("list", array);
            // pageInfo is null only before any parse or after direct assignment, and is then left
            // out of the output.
            if (this.pageInfo != null) {
                json.put("pageInfo", this.pageInfo.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public CityListsData update(CityListsData newValue) {
        if (newValue.list != null) {
            this.list = newValue.list;
        }
        if (newValue.pageInfo != null) {
            this.pageInfo = newValue.pageInfo;
        }
        return this;
    }
}
