/*
 * Holds a cart page: the cart entries plus two item lists, each filled from a JSON array of
 * objects by handing every element to its row type's fromJson. The three arrays are parsed
 * independently, so a failure in one keeps what the others produced. toJson writes the three lists
 * back as arrays, and update swaps in another instance's lists. A lazily created shared instance
 * is also offered.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.CartTable;
import com.solrara.api.table.ItemTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartListsData extends BaseEntity {
    public static CartListsData instance;
    /**
     * Lists start empty rather than null, so toJson can iterate them without null checks.
     */
    public ArrayList<ItemTable> guess_item_list = new ArrayList<>();
    public ArrayList<CartTable> list = new ArrayList<>();
    public ArrayList<ItemTable> recommend_item_list = new ArrayList<>();

    public static CartListsData getInstance() {
        if (instance == null) {
            instance = new CartListsData();
        }
        return instance;
    }

    public CartListsData() {
        super();
    }

    public CartListsData(JSONObject json) {
        super();
        fromJson(json);
    }

    public CartListsData(String json) {
        super();
        fromJson(json);
    }

    public CartListsData fromJson(JSONObject json) {
        if (json != null) {
            try {
                // A missing or non-array key gives null here, and the list is then left as it was.
                JSONArray array = json.optJSONArray("guess_item_list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        // getJSONObject throws on a non-object element, ending this array's loop:
                        // for [obj, 5, obj] only the first item is kept, while the next arrays
                        // still parse.
                        JSONObject temp = array.getJSONObject(i);
                        ItemTable guess_item_list = new ItemTable();
                        guess_item_list.fromJson(temp);
                        // Items are appended and the list is never cleared first, so parsing twice
                        // into the same object, such as the shared instance, doubles the entries.
                        this.guess_item_list.add(guess_item_list);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONArray array = json.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject temp = array.getJSONObject(i);
                        CartTable list = new CartTable();
                        list.fromJson(temp);
                        this.list.add(list);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONArray array = json.optJSONArray("recommend_item_list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject temp = array.getJSONObject(i);
                        ItemTable recommend_item_list = new ItemTable();
                        recommend_item_list.fromJson(temp);
                        this.recommend_item_list.add(recommend_item_list);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }
        // Returns null for null input, so callers chaining on the result must check it.
        return null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < this.guess_item_list.size(); i++) {
                array.put(this.guess_item_list.get(i).toJson());
            }
            // The key is written even for an empty list, as an empty array.
            json.put("guess_item_list", array);
            array = new JSONArray();
            for (int i = 0; i < this.list.size(); i++) {
                array.put(this.list.get(i).toJson());
            }
            json.put("list", array);
            array = new JSONArray();
            for (int i = 0; i < this.recommend_item_list.size(); i++) {
                array.put(this.recommend_item_list.get(i).toJson());
            }
            json.put("recommend_item_list", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public CartListsData update(CartListsData newValue) {
        if (newValue.guess_item_list != null) {
            // The list object itself is shared, not copied, so later changes made through newValue
            // also show here.
            this.guess_item_list = newValue.guess_item_list;
        }
        if (newValue.list != null) {
            this.list = newValue.list;
        }
        if (newValue.recommend_item_list != null) {
            this.recommend_item_list = newValue.recommend_item_list;
        }
        return this;
    }
}
