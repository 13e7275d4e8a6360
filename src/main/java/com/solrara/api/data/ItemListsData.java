/*
 * Holds one parsed item-listing response: ads, a brand, share details, filters, categories, items,
 * paging and a topic, each converted by its own type's fromJson/toJson or JSON constructor.
 * Callers build it from a JSONObject or string, or use the shared instance, then read the public
 * fields and may merge a newer result with update. Lists start empty and grow as parsing appends
 * to them; single objects start null and are replaced on each parse.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.Ad_appTable;
import com.solrara.api.table.ItemTable;
import com.solrara.api.table.Item_brandTable;
import com.solrara.api.table.Item_cateTable;
import com.solrara.api.table.TopicTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemListsData extends BaseEntity{

	public static ItemListsData instance =  null;	

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards;
	 * because the field is public, other code can swap or clear it.
	 */
	public static ItemListsData getInstance(){
		if(instance == null){
			instance = new ItemListsData();
		}
		return instance;
	}
	
	public ArrayList<Ad_appTable> ad_list = null;
	public Item_brandTable brand_info = null;
	public Share_infoData share_info = null;
	public ArrayList<Item_filterData> filter_list = null;
	public ArrayList<Item_cateTable> item_cate_list = null;
	public ArrayList<ItemTable> list = null;
	public PageInfoData pageInfo = null;
	public TopicTable topic = null;


	/**
	 * Lists start empty because toJson iterates them without a null check; single objects start
	 * null so that toJson omits them.
	 */
	public ItemListsData(){
		ad_list = new ArrayList<Ad_appTable>();
		brand_info = null;
		share_info = null;
		filter_list = new ArrayList<Item_filterData>();
		item_cate_list = new ArrayList<Item_cateTable>();
		list = new ArrayList<ItemTable>();
		pageInfo = null;
		topic = null;
	}
	public ItemListsData(JSONObject json){
		ad_list = new ArrayList<Ad_appTable>();
		brand_info = null;
		share_info = null;
		filter_list = new ArrayList<Item_filterData>();
		item_cate_list = new ArrayList<Item_cateTable>();
		list = new ArrayList<ItemTable>();
		pageInfo = null;
		topic = null;
		fromJson(json);
	}
	public ItemListsData(String json){
		ad_list = new ArrayList<Ad_appTable>();
		brand_info = null;
		share_info = null;
		filter_list = new ArrayList<Item_filterData>();
		item_cate_list = new ArrayList<Item_cateTable>();
		list = new ArrayList<ItemTable>();
		pageInfo = null;
		topic = null;
		fromJson(json);
	}
	@Override
	public ItemListsData fromJson(JSONObject json) {
		// A null object returns null and changes nothing, so a constructor given null keeps empty
		// lists and null objects.
		if(json == null)
			return null;
		//ad_list
		try {		
			// A missing or non-array key leaves ad_list untouched. Entries are appended, so
			// parsing twice into one object accumulates both sets.
			JSONArray ad_listArray = json.optJSONArray("ad_list");
			if(ad_listArray != null) {
				for (int i = 0; i < ad_listArray.length(); i++) {
					// A non-object element throws here, and the catch ends this loop with the
					// entries already added kept. The remaining keys are still read, each in its
					// own try block.
					JSONObject tmpJson = ad_listArray.getJSONObject(i);
					Ad_appTable tmpObj = new Ad_appTable();
					tmpObj.fromJson(tmpJson);
					ad_list.add(tmpObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//brand_info
		brand_info = new Item_brandTable(json.optJSONObject("brand_info"));
		//share_info
		share_info = new Share_infoData(json.optJSONObject("share_info"));
		//filter_list
		try {		
			JSONArray filter_listArray = json.optJSONArray("filter_list");
			if(filter_listArray != null) {
				for (int i = 0; i < filter_listArray.length(); i++) {
					JSONObject tmpJson = filter_listArray.getJSONObject(i);
					Item_filterData tmpObj = new Item_filterData();
					tmpObj.fromJson(tmpJson);
					filter_list.add(tmpObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//item_cate_list
		try {		
			JSONArray item_cate_listArray = json.optJSONArray("item_cate_list");
			if(item_cate_listArray != null) {
				for (int i = 0; i < item_cate_listArray.length(); i++) {
					JSONObject tmpJson = item_cate_listArray.getJSONObject(i);
					Item_cateTable tmpObj = new Item_cateTable();
					tmpObj.fromJson(tmpJson);
					item_cate_list.add(tmpObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//list
		try {		
			JSONArray listArray = json.optJSONArray("list");
			if(listArray != null) {
				for (int i = 0; i < listArray.length(); i++) {
					JSONObject tmpJson = listArray.getJSONObject(i);
					ItemTable tmpObj = new ItemTable();
					tmpObj.fromJson(tmpJson);
					list.add(tmpObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//pageInfo
		pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		//topic
		topic = new TopicTable(json.optJSONObject("topic"));
		// By now brand_info, share_info, pageInfo and topic each hold a new object even for absent
		// keys, so toJson will write all four.
		return this;
	}

	@Override
	public JSONObject toJson() {
		// Every list is written, empty ones as [], so none of them may be null; on a JSONException
		// the object built so far is returned.
		JSONObject jObj = new JSONObject();
		try {
			JSONArray ad_listArray = new JSONArray();
			for (int i = 0; i < ad_list.size(); i++) {
				ad_listArray.put(ad_list.get(i).toJson());
			}
			jObj.put("ad_list", ad_listArray);
			if(brand_info != null){
				jObj.put("brand_info", brand_info.toJson());
			}
			if(share_info != null){
				jObj.put("share_info", share_info.toJson());
			}
			JSONArray filter_listArray = new JSONArray();
			for (int i = 0; i < filter_list.size(); i++) {
				filter_listArray.put(filter_list.get(i).toJson());
			}
			jObj.put("filter_list", filter_listArray);
			JSONArray item_cate_listArray = new JSONArray();
			for (int i = 0; i < item_cate_list.size(); i++) {
				item_cate_listArray.put(item_cate_list.get(i).toJson());
			}
			jObj.put("item_cate_list", item_cate_listArray);
			JSONArray listArray = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				listArray.put(list.get(i).toJson());
			}
			jObj.put("list", listArray);
			if(pageInfo != null){
				jObj.put("pageInfo", pageInfo.toJson());
			}
			if(topic != null){
				jObj.put("topic", topic.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObj;
	}
	/**
	 * Copies each non-null field of e by reference, so both objects then share the same lists, and
	 * e must be non-null. A constructor-built e has non-null lists, so merging a second page
	 * replaces list with that page's items instead of appending them.
	 */
	public ItemListsData update(ItemListsData e){
		if(e.ad_list != null)
			this.ad_list = e.ad_list;
		if(e.brand_info != null)
			this.brand_info = e.brand_info;
		if(e.share_info != null)
			this.share_info = e.share_info;
		if(e.filter_list != null)
			this.filter_list = e.filter_list;
		if(e.item_cate_list != null)
			this.item_cate_list = e.item_cate_list;
		if(e.list != null)
			this.list = e.list;
		if(e.pageInfo != null)
			this.pageInfo = e.pageInfo;
		if(e.topic != null)
			this.topic = e.topic;
		return this;		
	}

}
