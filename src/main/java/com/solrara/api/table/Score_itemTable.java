/*
 * Holds one score_item record as nineteen string fields plus a list of Score_item_imgTable
 * children, and converts it to and from org.json objects. fromJson reads the flat fields by key
 * and builds one child per element of the item_img_list array by calling each child's fromJson;
 * toJson does the reverse through each child's toJson. update merges another instance field by
 * field and takes over its image list. getInstance lazily creates a shared instance, and
 * getShortName names the record "score_item".
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Score_itemTable extends BaseEntity {
	
	/**
	 * Built on first use and reused after that; assigning the public instance field replaces what
	 * later calls return.
	 */
	public static Score_itemTable instance = null;
	public static Score_itemTable getInstance() {
		if (instance == null) {
			instance = new Score_itemTable();
		}
		return instance;
	}
	
	public String abst;
	public String add_time;
	public String cate_id;
	public String etime;
	public String express;
	public String hits;
	public String id;
	public String img;
	public String info;
	public String is_hots;
	/**
	 * Created empty with each object and filled before any constructor body runs, so fromJson can
	 * append to it straight away.
	 */
	public ArrayList<Score_item_imgTable> item_img_list = new ArrayList<Score_item_imgTable>();
	public String last_time;
	public String mprice;
	public String ordid;
	public String price;
	public String sn;
	public String status;
	public String stime;
	public String stock;
	public String title;

	public Score_itemTable() {
		
	}
	
	/**
	 * Hands the string to the inherited fromJson(String) overload and ignores its return value.
	 */
	public Score_itemTable(String jList) {
		fromJson(jList);
	}
	
	public Score_itemTable(JSONObject jObject) {
		fromJson(jObject);
	}
	
	/**
	 * Returns null for null input, otherwise this. Plain fields are each overwritten, with "" for
	 * absent keys, because optString never yields null for a missing key.
	 */
	@Override
	public Score_itemTable fromJson(JSONObject jObject) {
		if (jObject == null) {
			return null;
		}
		if(jObject.optString("abst") != null) {
			abst= jObject.optString("abst");
		}
		if(jObject.optString("add_time") != null) {
			add_time= jObject.optString("add_time");
		}
		if(jObject.optString("cate_id") != null) {
			cate_id= jObject.optString("cate_id");
		}
		if(jObject.optString("etime") != null) {
			etime= jObject.optString("etime");
		}
		if(jObject.optString("express") != null) {
			express= jObject.optString("express");
		}
		if(jObject.optString("hits") != null) {
			hits= jObject.optString("hits");
		}
		if(jObject.optString("id") != null) {
			id= jObject.optString("id");
		}
		if(jObject.optString("img") != null) {
			img= jObject.optString("img");
		}
		if(jObject.optString("info") != null) {
			info= jObject.optString("info");
		}
		if(jObject.optString("is_hots") != null) {
			is_hots= jObject.optString("is_hots");
		}
		try{
			// Entries are appended to the existing list, not replacing it, so calling fromJson
			// twice on one object keeps the images from both calls.
			JSONArray jsArray = jObject.optJSONArray("item_img_list");
			if(jsArray != null) {
				for(int i=0;i<jsArray.length();i++){
					// getJSONObject throws if an element is not an object; the catch below then
					// ends the loop, keeping the children added so far, and the fields after the
					// block are still read.
					JSONObject jTmp= jsArray.getJSONObject(i);
					Score_item_imgTable tmp = new Score_item_imgTable();
					tmp.fromJson(jTmp);
					item_img_list.add(tmp);
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		if(jObject.optString("last_time") != null) {
			last_time= jObject.optString("last_time");
		}
		if(jObject.optString("mprice") != null) {
			mprice= jObject.optString("mprice");
		}
		if(jObject.optString("ordid") != null) {
			ordid= jObject.optString("ordid");
		}
		if(jObject.optString("price") != null) {
			price= jObject.optString("price");
		}
		if(jObject.optString("sn") != null) {
			sn= jObject.optString("sn");
		}
		if(jObject.optString("status") != null) {
			status= jObject.optString("status");
		}
		if(jObject.optString("stime") != null) {
			stime= jObject.optString("stime");
		}
		if(jObject.optString("stock") != null) {
			stock= jObject.optString("stock");
		}
		if(jObject.optString("title") != null) {
			title= jObject.optString("title");
		}
		
		return this;
	}
	
	@Override
	public JSONObject toJson() {
		// Null string fields are skipped, but item_img_list is written every time, as [] when the
		// list is empty.
		JSONObject jObject = new JSONObject();
		try {
			if(abst  != null) {
				jObject.put("abst", abst );
			}
			if(add_time  != null) {
				jObject.put("add_time", add_time );
			}
			if(cate_id  != null) {
				jObject.put("cate_id", cate_id );
			}
			if(etime  != null) {
				jObject.put("etime", etime );
			}
			if(express  != null) {
				jObject.put("express", express );
			}
			if(hits  != null) {
				jObject.put("hits", hits );
			}
			if(id  != null) {
				jObject.put("id", id );
			}
			if(img  != null) {
				jObject.put("img", img );
			}
			if(info  != null) {
				jObject.put("info", info );
			}
			if(is_hots  != null) {
				jObject.put("is_hots", is_hots );
			}
			JSONArray jsArray = new JSONArray();
			for(int i=0; i<item_img_list.size(); i++){
				jsArray.put(item_img_list.get(i).toJson());
			}
			jObject.put("item_img_list",jsArray );
			if(last_time  != null) {
				jObject.put("last_time", last_time );
			}
			if(mprice  != null) {
				jObject.put("mprice", mprice );
			}
			if(ordid  != null) {
				jObject.put("ordid", ordid );
			}
			if(price  != null) {
				jObject.put("price", price );
			}
			if(sn  != null) {
				jObject.put("sn", sn );
			}
			if(status  != null) {
				jObject.put("status", status );
			}
			if(stime  != null) {
				jObject.put("stime", stime );
			}
			if(stock  != null) {
				jObject.put("stock", stock );
			}
			if(title  != null) {
				jObject.put("title", title );
			}
		} catch (JSONException e) {
			// Prints and swallows any JSONException, returning whatever entries were already put.
			e.printStackTrace();
		}
		return jObject;
	}
	
	/**
	 * Copies each non-null field of up and returns this; a null up throws NullPointerException.
	 */
	public Score_itemTable update(Score_itemTable up){
		if(up.abst  != null) {
			abst = up.abst;
		} 
		if(up.add_time  != null) {
			add_time = up.add_time;
		} 
		if(up.cate_id  != null) {
			cate_id = up.cate_id;
		} 
		if(up.etime  != null) {
			etime = up.etime;
		} 
		if(up.express  != null) {
			express = up.express;
		} 
		if(up.hits  != null) {
			hits = up.hits;
		} 
		if(up.id  != null) {
			id = up.id;
		} 
		if(up.img  != null) {
			img = up.img;
		} 
		if(up.info  != null) {
			info = up.info;
		} 
		if(up.is_hots  != null) {
			is_hots = up.is_hots;
		} 
		// up.item_img_list starts as an empty list, so this assignment normally runs: the same
		// ArrayList is then held by both objects, and an add through either shows in both.
		if(up.item_img_list  != null) {
			item_img_list = up.item_img_list;
		} 
		if(up.last_time  != null) {
			last_time = up.last_time;
		} 
		if(up.mprice  != null) {
			mprice = up.mprice;
		} 
		if(up.ordid  != null) {
			ordid = up.ordid;
		} 
		if(up.price  != null) {
			price = up.price;
		} 
		if(up.sn  != null) {
			sn = up.sn;
		} 
		if(up.status  != null) {
			status = up.status;
		} 
		if(up.stime  != null) {
			stime = up.stime;
		} 
		if(up.stock  != null) {
			stock = up.stock;
		} 
		if(up.title  != null) {
			title = up.title;
		} 
		return this;
	}

	public String getShortName() {
		return "score_item";
	}
}
