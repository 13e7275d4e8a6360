/*
 * Models an item detail response: the item itself, its SKUs, comments, guessed related items, an
 * ad, share data and several string fields for address, cart count, limits and service links.
 * fromJson fills every field from one parsed object, building nested objects through their
 * JSONObject constructors and appending list entries. toJson reverses this, writing lists every
 * time and other fields only when non-null. update merges another instance into this one field by
 * field, and getInstance returns a lazily created shared object.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Ad_appTable;
import com.solrara.api.table.ItemTable;
import com.solrara.api.table.Item_commentTable;
import com.solrara.api.table.Item_skuTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGetData extends BaseEntity {

	public static ItemGetData instance;
	
	public Ad_appTable ad;
	public String address_subtitle;
	public String address_title;
	public String cart_num;
	public ArrayList<ItemTable> guess_item_list = new ArrayList<>();
	public ItemTable info;
	public String is_need_add_address;
	public ArrayList<Item_commentTable> item_comment_list = new ArrayList<>();
	public ArrayList<Item_skuTable> item_sku_list = new ArrayList<>();
	public String limit_info;
	public String purchase_notice_url;
	public String service_img;
	public String service_url;
	public Share_infoData share_info;

	public static ItemGetData getInstance() {
		if (instance == null) {
			instance = new ItemGetData();
		}
		return instance;
	}
	
	@Override
	public ItemGetData fromJson(JSONObject data) {
		if(data == null) {
			return null;
		}
		// Built even when "ad" is absent, in which case the Ad_appTable constructor gets null; the
		// same holds for info and share_info below, so all three are non-null after a non-null
		// parse.
		this.ad = new Ad_appTable(data.optJSONObject("ad"));
		// optString gives "" for an absent key, so each string field here is assigned on every
		// parse and a later toJson writes it back; a response without address_title yields
		// "address_title": "".
		if(data.optString("address_subtitle") != null) {
			this.address_subtitle = data.optString("address_subtitle");
		}
		if(data.optString("address_title") != null) {
			this.address_title = data.optString("address_title");
		}
		if(data.optString("cart_num") != null) {
			this.cart_num = data.optString("cart_num");
		}
		JSONArray guess_item_list_array = null;
		// Each list is parsed in its own try: a non-object at guess_item_list[2] keeps entries 0
		// and 1 and skips the rest of that list, while info, comments and SKUs are still read.
		try {
			guess_item_list_array = data.optJSONArray("guess_item_list");
			if(guess_item_list_array != null) {
				for (int i = 0; i < guess_item_list_array.length(); i++) {
					JSONObject guess_item_list_temp = guess_item_list_array.getJSONObject(i);
					ItemTable guess_item_list_model = new ItemTable();
					guess_item_list_model.fromJson(guess_item_list_temp);
					this.guess_item_list.add(guess_item_list_model);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.info = new ItemTable(data.optJSONObject("info"));
		if(data.optString("is_need_add_address") != null) {
			this.is_need_add_address = data.optString("is_need_add_address");
		}
		JSONArray item_comment_list_array = null;
		try {
			item_comment_list_array = data.optJSONArray("item_comment_list");
			if(item_comment_list_array != null) {
				for (int i = 0; i < item_comment_list_array.length(); i++) {
					JSONObject item_comment_list_temp = item_comment_list_array.getJSONObject(i);
					Item_commentTable item_comment_list_model = new Item_commentTable();
					item_comment_list_model.fromJson(item_comment_list_temp);
					this.item_comment_list.add(item_comment_list_model);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONArray item_sku_list_array = null;
		try {
			item_sku_list_array = data.optJSONArray("item_sku_list");
			if(item_sku_list_array != null) {
				// SKU entries are appended in array order, so position i here matches position i
				// of item_sku_list in the input only when the list was empty before the parse.
				for (int i = 0; i < item_sku_list_array.length(); i++) {
					JSONObject item_sku_list_temp = item_sku_list_array.getJSONObject(i);
					Item_skuTable item_sku_list_model = new Item_skuTable();
					item_sku_list_model.fromJson(item_sku_list_temp);
					this.item_sku_list.add(item_sku_list_model);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(data.optString("limit_info") != null) {
			this.limit_info = data.optString("limit_info");
		}
		if(data.optString("purchase_notice_url") != null) {
			this.purchase_notice_url = data.optString("purchase_notice_url");
		}
		if(data.optString("service_img") != null) {
			this.service_img = data.optString("service_img");
		}
		if(data.optString("service_url") != null) {
			this.service_url = data.optString("service_url");
		}
		// A JSONException in any list loop is caught in that loop's own block, so it does not stop
		// share_info from being read.
		this.share_info = new Share_infoData(data.optJSONObject("share_info"));
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject object = new JSONObject();
		try {
			// ad, info and share_info are serialised through their own toJson, with the result
			// nested under their key.
			if(this.ad != null) {
				object.put("ad", this.ad.toJson());
			}
			if(this.address_subtitle != null) {
				object.put("address_subtitle", this.address_subtitle);
			}
			if(this.address_title != null) {
				object.put("address_title", this.address_title);
			}
			if(this.cart_num != null) {
				object.put("cart_num", this.cart_num);
			}
			JSONArray guess_item_list_array = new JSONArray();
			for(int i=0;i<this.guess_item_list.size();i++) {
				JSONObject guess_item_list_temp = this.guess_item_list.get(i).toJson();
				guess_item_list_array.put(guess_item_list_temp);
			}
			// List keys are written every time, so an object with no guessed items still sends
			// "guess_item_list": [].
			object.put("guess_item_list", guess_item_list_array);
			if(this.info != null) {
				object.put("info", this.info.toJson());
			}
			if(this.is_need_add_address != null) {
				object.put("is_need_add_address", this.is_need_add_address);
			}
			JSONArray item_comment_list_array = new JSONArray();
			for(int i=0;i<this.item_comment_list.size();i++) {
				JSONObject item_comment_list_temp = this.item_comment_list.get(i).toJson();
				item_comment_list_array.put(item_comment_list_temp);
			}
			object.put("item_comment_list", item_comment_list_array);
			JSONArray item_sku_list_array = new JSONArray();
			for(int i=0;i<this.item_sku_list.size();i++) {
				JSONObject item_sku_list_temp = this.item_sku_list.get(i).toJson();
				item_sku_list_array.put(item_sku_list_temp);
			}
			object.put("item_sku_list", item_sku_list_array);
			if(this.limit_info != null) {
				object.put("limit_info", this.limit_info);
			}
			if(this.purchase_notice_url != null) {
				object.put("purchase_notice_url", this.purchase_notice_url);
			}
			if(this.service_img != null) {
				object.put("service_img", this.service_img);
			}
			if(this.service_url != null) {
				object.put("service_url", this.service_url);
			}
			if(this.share_info != null) {
				object.put("share_info", this.share_info.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}
	
	public ItemGetData(String json) {
		super();
		fromJson(json);
	}
	
	public ItemGetData(JSONObject json) {
		super();
		fromJson(json);
	}
	
	public ItemGetData() {
		super();
	}

	/**
	 * data must be non-null. Non-null fields replace this object's, including empty strings and
	 * empty lists, so merging in a freshly parsed object overwrites every string field, since
	 * parsing sets them all; only fields left null on data keep this object's value.
	 */
	public ItemGetData update(ItemGetData data) {
		if(data.ad != null) {
			this.ad = data.ad;
		}
		if(data.address_subtitle != null) {
			this.address_subtitle = data.address_subtitle;
		}
		if(data.address_title != null) {
			this.address_title = data.address_title;
		}
		if(data.cart_num != null) {
			this.cart_num = data.cart_num;
		}
		// Lists and nested objects are shared, not copied: after update, adding to
		// data.guess_item_list also changes this object's list.
		if(data.guess_item_list != null) {
			this.guess_item_list = data.guess_item_list;
		}
		if(data.info != null) {
			this.info = data.info;
		}
		if(data.is_need_add_address != null) {
			this.is_need_add_address = data.is_need_add_address;
		}
		if(data.item_comment_list != null) {
			this.item_comment_list = data.item_comment_list;
		}
		if(data.item_sku_list != null) {
			this.item_sku_list = data.item_sku_list;
		}
		if(data.limit_info != null) {
			this.limit_info = data.limit_info;
		}
		if(data.purchase_notice_url != null) {
			this.purchase_notice_url = data.purchase_notice_url;
		}
		if(data.service_img != null) {
			this.service_img = data.service_img;
		}
		if(data.service_url != null) {
			this.service_url = data.service_url;
		}
		if(data.share_info != null) {
			this.share_info = data.share_info;
		}
		return this;
	}
}
