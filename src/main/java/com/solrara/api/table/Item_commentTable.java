/*
 * Holds one comment record: thirteen string fields plus a list of image records, each converted
 * through Item_comment_imgTable. fromJson fills the strings from a JSONObject and rebuilds the
 * list when an array is present. toJson writes the non-null strings and always writes the list.
 * update merges another comment's non-null fields and non-empty list into this one. getInstance
 * lazily builds and shares one instance.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Item_commentTable extends BaseEntity {
	
	/**
	 * Set on the first getInstance call and reused after that. It is public and not final, so it
	 * can also be replaced from outside.
	 */
	public static Item_commentTable instance;
	public static Item_commentTable getInstance() {
		if(null == instance) {
			instance = new Item_commentTable();
		}
		return instance;
	}
	
	
	public String add_time;
	public String content;
	public String id;
	/**
	 * Starts empty, so toJson and update can iterate it without a null check unless someone
	 * assigns null to it.
	 */
	public ArrayList<Item_comment_imgTable> item_comment_img_list = new ArrayList<Item_comment_imgTable>();
	public String item_id;
	public String likes;
	public String order_item_id;
	public String pid;
	public String publish_time;
	public String rate;
	public String reply_num;
	public String status;
	public String uid;
	public String uname;
	
	public Item_commentTable() {
		
	}
	
	/**
	 * A null JSONObject leaves the strings null and the image list empty.
	 */
	public Item_commentTable(JSONObject json) {
		fromJson(json);
	}
	
	/**
	 * Forwards the text to the inherited String overload of fromJson.
	 */
	public Item_commentTable(String json) {
		fromJson(json);
	}
	
	/**
	 * Every string field is overwritten, with "" when its key is missing, because optString never
	 * returns null. The image list is handled differently and is left untouched when there is no
	 * array.
	 */
	public Item_commentTable fromJson(JSONObject json) {
		if(null == json)
			return null;
		if(null != json.optString("add_time")) {
			add_time = json.optString("add_time");
		}
		if(null != json.optString("content")) {
			content = json.optString("content");
		}
		if(null != json.optString("id")) {
			id = json.optString("id");
		}
		// When the key holds an array, the list is cleared and refilled from it.
		try{
			// optJSONArray gives null when the key is missing or is not an array. In that case the
			// current list survives unchanged.
			JSONArray sk = json.optJSONArray("item_comment_img_list");
			if(null != sk) {
				item_comment_img_list.clear();
				for(int j = 0; j < sk.length(); j++) {
					// getJSONObject throws when an element is not an object, and the catch below
					// stops the loop. Images read before that point stay in the list and later
					// ones are lost: for example, [{...}, 5, {...}] leaves one image.
					JSONObject jobj = sk.getJSONObject(j);
					Item_comment_imgTable temp = new Item_comment_imgTable();
					temp.fromJson(jobj);
					item_comment_img_list.add(temp);
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		if(null != json.optString("item_id")) {
			item_id = json.optString("item_id");
		}
		if(null != json.optString("likes")) {
			likes = json.optString("likes");
		}
		if(null != json.optString("order_item_id")) {
			order_item_id = json.optString("order_item_id");
		}
		if(null != json.optString("pid")) {
			pid = json.optString("pid");
		}
		if(null != json.optString("publish_time")) {
			publish_time = json.optString("publish_time");
		}
		if(null != json.optString("rate")) {
			rate = json.optString("rate");
		}
		if(null != json.optString("reply_num")) {
			reply_num = json.optString("reply_num");
		}
		if(null != json.optString("status")) {
			status = json.optString("status");
		}
		if(null != json.optString("uid")) {
			uid = json.optString("uid");
		}
		if(null != json.optString("uname")) {
			uname = json.optString("uname");
		}
		
		return this;
	}

	@Override
	public JSONObject toJson() {
		// Null string fields are skipped, but the image list is always written, as [] when empty.
		JSONObject json = new JSONObject();
		try {
			
			if(null != add_time){
				json.put("add_time", add_time);
			}
			if(null != content){
				json.put("content", content);
			}
			if(null != id){
				json.put("id", id);
			}
			JSONArray sk = new JSONArray();
			for(int j = 0; j < item_comment_img_list.size(); j++) {
				sk.put(item_comment_img_list.get(j).toJson());
			}
			// Each image is serialized through its own toJson, so keys omitted there are also
			// omitted inside this array.
			json.put("item_comment_img_list", sk);
			if(null != item_id){
				json.put("item_id", item_id);
			}
			if(null != likes){
				json.put("likes", likes);
			}
			if(null != order_item_id){
				json.put("order_item_id", order_item_id);
			}
			if(null != pid){
				json.put("pid", pid);
			}
			if(null != publish_time){
				json.put("publish_time", publish_time);
			}
			if(null != rate){
				json.put("rate", rate);
			}
			if(null != reply_num){
				json.put("reply_num", reply_num);
			}
			if(null != status){
				json.put("status", status);
			}
			if(null != uid){
				json.put("uid", uid);
			}
			if(null != uname){
				json.put("uname", uname);
			}
		} catch (JSONException e) {
			// On a JSONException the error is printed and the partly filled object is returned.
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * A null field in the argument keeps our value, and a null argument throws. Returns this so
	 * calls can be chained.
	 */
	public Item_commentTable update(Item_commentTable item_commenttable) {
		
		if(null != item_commenttable.add_time) {
			add_time = item_commenttable.add_time;
		}
		if(null != item_commenttable.content) {
			content = item_commenttable.content;
		}
		if(null != item_commenttable.id) {
			id = item_commenttable.id;
		}
		// An empty list keeps our images. Otherwise this record takes a copy of the other's list,
		// so adding to one list does not show in the other.
		if(null != item_commenttable.item_comment_img_list && !item_commenttable.item_comment_img_list.isEmpty()) {
			// The copy is shallow: the image objects themselves are shared, so editing one image
			// changes it in both records.
			item_comment_img_list = new ArrayList<Item_comment_imgTable>(item_commenttable.item_comment_img_list);
		}
		if(null != item_commenttable.item_id) {
			item_id = item_commenttable.item_id;
		}
		if(null != item_commenttable.likes) {
			likes = item_commenttable.likes;
		}
		if(null != item_commenttable.order_item_id) {
			order_item_id = item_commenttable.order_item_id;
		}
		if(null != item_commenttable.pid) {
			pid = item_commenttable.pid;
		}
		if(null != item_commenttable.publish_time) {
			publish_time = item_commenttable.publish_time;
		}
		if(null != item_commenttable.rate) {
			rate = item_commenttable.rate;
		}
		if(null != item_commenttable.reply_num) {
			reply_num = item_commenttable.reply_num;
		}
		if(null != item_commenttable.status) {
			status = item_commenttable.status;
		}
		if(null != item_commenttable.uid) {
			uid = item_commenttable.uid;
		}
		if(null != item_commenttable.uname) {
			uname = item_commenttable.uname;
		}
		
		return this;
		
	}
	
	/**
	 * The value is the same for every instance, whatever its fields hold.
	 */
	public String getShortName() {
		return "item_comment";
	}
}
