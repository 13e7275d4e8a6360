/*
 * Holds one order_item record as twenty public string fields and converts it to and from org.json
 * objects. fromJson fills the fields from a JSONObject, toJson writes each non-null field back
 * under the same key, and update merges another instance into this one field by field. getInstance
 * hands out a lazily created shared instance. The key literals in all three mapping methods must
 * match each other, since only these strings tie a field to its JSON key.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_itemTable extends BaseEntity {
	
	public static Order_itemTable instance = null;
	/**
	 * Creates the shared instance on the first call and returns that same object afterwards;
	 * because instance is a public field, code that assigns it directly changes what later calls
	 * return.
	 */
	public static Order_itemTable getInstance() {
		if (instance == null) {
			instance = new Order_itemTable();
		}
		return instance;
	}
	
	/**
	 * Each field holds the text form of its JSON value, so a number 12 in the input arrives as
	 * "12" and callers parse it themselves.
	 */
	public String add_time;
	public String attr;
	public String express_id;
	public String id;
	public String img;
	public String item_id;
	public String mid;
	public String nums;
	public String order_id;
	public String orderid;
	public String price;
	public String remark;
	public String score;
	public String sku_id;
	public String skus;
	public String sn;
	public String status;
	public String title;
	public String uid;
	public String uname;

	public Order_itemTable() {
		
	}
	
	public Order_itemTable(JSONObject jObject) {
		fromJson(jObject);
	}
	
	/**
	 * Passes the string to the fromJson(String) overload inherited from BaseEntity; its return
	 * value is ignored, so only its effect on these fields counts.
	 */
	public Order_itemTable(String jList) {
		fromJson(jList);
	}
	
	/**
	 * Returns null for null input and leaves the fields alone, otherwise returns this. optString
	 * gives an empty string for an absent key, so each field is overwritten: input {"id":"7"} sets
	 * id to "7" and the other nineteen fields to "".
	 */
	@Override
	public Order_itemTable fromJson(JSONObject jObject) {
		if (jObject == null) {
			return null;
		}
		if(jObject.optString("add_time") != null) {
			add_time= jObject.optString("add_time");
		}
		if(jObject.optString("attr") != null) {
			attr= jObject.optString("attr");
		}
		if(jObject.optString("express_id") != null) {
			express_id= jObject.optString("express_id");
		}
		if(jObject.optString("id") != null) {
			id= jObject.optString("id");
		}
		if(jObject.optString("img") != null) {
			img= jObject.optString("img");
		}
		if(jObject.optString("item_id") != null) {
			item_id= jObject.optString("item_id");
		}
		if(jObject.optString("mid") != null) {
			mid= jObject.optString("mid");
		}
		if(jObject.optString("nums") != null) {
			nums= jObject.optString("nums");
		}
		if(jObject.optString("order_id") != null) {
			order_id= jObject.optString("order_id");
		}
		if(jObject.optString("orderid") != null) {
			orderid= jObject.optString("orderid");
		}
		if(jObject.optString("price") != null) {
			price= jObject.optString("price");
		}
		if(jObject.optString("remark") != null) {
			remark= jObject.optString("remark");
		}
		if(jObject.optString("score") != null) {
			score= jObject.optString("score");
		}
		if(jObject.optString("sku_id") != null) {
			sku_id= jObject.optString("sku_id");
		}
		if(jObject.optString("skus") != null) {
			skus= jObject.optString("skus");
		}
		if(jObject.optString("sn") != null) {
			sn= jObject.optString("sn");
		}
		if(jObject.optString("status") != null) {
			status= jObject.optString("status");
		}
		if(jObject.optString("title") != null) {
			title= jObject.optString("title");
		}
		if(jObject.optString("uid") != null) {
			uid= jObject.optString("uid");
		}
		if(jObject.optString("uname") != null) {
			uname= jObject.optString("uname");
		}
		
		return this;
	}
	
	/**
	 * Null fields are left out instead of being written as JSON null; after fromJson no field is
	 * null, so all twenty keys appear.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject jObject = new JSONObject();
		try {
			if(add_time  != null) {
				jObject.put("add_time", add_time );
			}
			if(attr  != null) {
				jObject.put("attr", attr );
			}
			if(express_id  != null) {
				jObject.put("express_id", express_id );
			}
			if(id  != null) {
				jObject.put("id", id );
			}
			if(img  != null) {
				jObject.put("img", img );
			}
			if(item_id  != null) {
				jObject.put("item_id", item_id );
			}
			if(mid  != null) {
				jObject.put("mid", mid );
			}
			if(nums  != null) {
				jObject.put("nums", nums );
			}
			if(order_id  != null) {
				jObject.put("order_id", order_id );
			}
			if(orderid  != null) {
				jObject.put("orderid", orderid );
			}
			if(price  != null) {
				jObject.put("price", price );
			}
			if(remark  != null) {
				jObject.put("remark", remark );
			}
			if(score  != null) {
				jObject.put("score", score );
			}
			if(sku_id  != null) {
				jObject.put("sku_id", sku_id );
			}
			if(skus  != null) {
				jObject.put("skus", skus );
			}
			if(sn  != null) {
				jObject.put("sn", sn );
			}
			if(status  != null) {
				jObject.put("status", status );
			}
			if(title  != null) {
				jObject.put("title", title );
			}
			if(uid  != null) {
				jObject.put("uid", uid );
			}
			if(uname  != null) {
				jObject.put("uname", uname );
			}
		} catch (JSONException e) {
			// The exception is printed and swallowed, and the entries put so far are still
			// returned.
			e.printStackTrace();
		}
		return jObject;
	}
	
	/**
	 * Copies only the non-null fields of up and returns this for chaining; a null up throws
	 * NullPointerException. An up from the no-argument constructor changes just the fields the
	 * caller set, while one filled by fromJson replaces every field.
	 */
	public Order_itemTable update(Order_itemTable up){
		if(up.add_time  != null) {
			add_time = up.add_time;
		} 
		if(up.attr  != null) {
			attr = up.attr;
		} 
		if(up.express_id  != null) {
			express_id = up.express_id;
		} 
		if(up.id  != null) {
			id = up.id;
		} 
		if(up.img  != null) {
			img = up.img;
		} 
		if(up.item_id  != null) {
			item_id = up.item_id;
		} 
		if(up.mid  != null) {
			mid = up.mid;
		} 
		if(up.nums  != null) {
			nums = up.nums;
		} 
		if(up.order_id  != null) {
			order_id = up.order_id;
		} 
		if(up.orderid  != null) {
			orderid = up.orderid;
		} 
		if(up.price  != null) {
			price = up.price;
		} 
		if(up.remark  != null) {
			remark = up.remark;
		} 
		if(up.score  != null) {
			score = up.score;
		} 
		if(up.sku_id  != null) {
			sku_id = up.sku_id;
		} 
		if(up.skus  != null) {
			skus = up.skus;
		} 
		if(up.sn  != null) {
			sn = up.sn;
		} 
		if(up.status  != null) {
			status = up.status;
		} 
		if(up.title  != null) {
			title = up.title;
		} 
		if(up.uid  != null) {
			uid = up.uid;
		} 
		if(up.uname  != null) {
			uname = up.uname;
		} 
		return this;
	}

	public String getShortName() {
		return "order_item";
	}
}
