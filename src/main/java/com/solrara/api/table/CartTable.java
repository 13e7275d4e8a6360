/*
 * Maps one cart row between JSON and fields: the plain string fields, the nested item and item_sku
 * tables, and a local isChecked flag that never goes into JSON. fromJson fills this object in
 * place and returns it, or returns null without changes for null input. toJson writes only the
 * non-null fields, and update merges in the non-null fields of another row. getInstance lazily
 * creates one shared row.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;
public class CartTable extends BaseEntity {

    public CartTable() {
    }

    public CartTable(JSONObject jsonData) {
        fromJson(jsonData);
    }

    public CartTable(String jsonString) {
        fromJson(jsonString);
    }

    public String getShortName() {
        return "cart";
    }

    public static CartTable instance;

    public static CartTable getInstance() {
        if ( instance == null ) {
            instance = new CartTable();
        }
        return instance;
    }

    public String add_time;
    public String id;
    public String item_id;
    public String nums;
    public String price;
    public String sku_id;
    public String uid;
    public ItemTable item;
    public Item_skuTable item_sku;

    /** Selection in the cart list; not part of the JSON. */
    public boolean isChecked;

    public CartTable fromJson(JSONObject jsonData) {
        CartTable itemData = null;

        if (jsonData == null) {
            return null;
        }
        itemData = this;
        // optString yields "" rather than null for a missing key, so each of these checks passes
        // and every string field is overwritten on each parse.
        if (jsonData.optString("add_time") != null) {
            itemData.add_time = jsonData.optString("add_time");
        }
        if (jsonData.optString("id") != null) {
            itemData.id = jsonData.optString("id");
        }
        if (jsonData.optString("item_id") != null) {
            itemData.item_id = jsonData.optString("item_id");
        }
        if (jsonData.optString("nums") != null) {
            itemData.nums = jsonData.optString("nums");
        }
        if (jsonData.optString("price") != null) {
            itemData.price = jsonData.optString("price");
        }
        if (jsonData.optString("sku_id") != null) {
            itemData.sku_id = jsonData.optString("sku_id");
        }
        if (jsonData.optString("uid") != null) {
            itemData.uid = jsonData.optString("uid");
        }
        // Both nested tables are always replaced with new objects, built from null when the key is
        // missing. After a parse, toJson therefore always writes "item" and "item_sku".
        itemData.item = new ItemTable(jsonData.optJSONObject("item"));
        itemData.item_sku = new Item_skuTable(jsonData.optJSONObject("item_sku"));

        return itemData;
    }

    public JSONObject toJson() {
        JSONObject ret = new JSONObject();

        try {
            // A null field is omitted, so a row that was never parsed serializes to {}.
            if ( this.add_time != null) {
                ret.put("add_time", this.add_time);
            }
            if ( this.id != null) {
                ret.put("id", this.id);
            }
            if ( this.item_id != null) {
                ret.put("item_id", this.item_id);
            }
            if ( this.nums != null) {
                ret.put("nums", this.nums);
            }
            if ( this.price != null) {
                ret.put("price", this.price);
            }
            if ( this.sku_id != null) {
                ret.put("sku_id", this.sku_id);
            }
            if ( this.uid != null) {
                ret.put("uid", this.uid);
            }
            if ( this.item != null) {
                ret.put("item", this.item.toJson());
            }
            if ( this.item_sku != null) {
                ret.put("item_sku", this.item_sku.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Merges in place: each non-null field of d overwrites the one here, null fields keep the
     * current value, and isChecked is never copied. For example, a d with only nums set to "3"
     * changes nums alone.
     */
    public CartTable update(CartTable d) {
        CartTable itemData = this;

        if (d.add_time != null) {
            itemData.add_time = d.add_time;
        }
        if (d.id != null) {
            itemData.id = d.id;
        }
        if (d.item_id != null) {
            itemData.item_id = d.item_id;
        }
        if (d.nums != null) {
            itemData.nums = d.nums;
        }
        if (d.price != null) {
            itemData.price = d.price;
        }
        if (d.sku_id != null) {
            itemData.sku_id = d.sku_id;
        }
        if (d.uid != null) {
            itemData.uid = d.uid;
        }
        if (d.item != null) {
            // The nested tables are shared with d, not copied.
            itemData.item = d.item;
        }
        if (d.item_sku != null) {
            itemData.item_sku = d.item_sku;
        }
        return itemData;
    }

}
