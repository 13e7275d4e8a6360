/*
 * Holds one quan record as twenty public string fields and maps it to and from org.json objects.
 * fromJson reads each field from the key of the same name, toJson writes the non-null ones back,
 * and update overlays another instance onto this one. A shared instance is created lazily by
 * getInstance, and getShortName reports the record name "quan". Keys, fields and the three mapping
 * methods must be changed together.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class QuanTable extends BaseEntity {
	
	public static QuanTable instance = null;
	/**
	 * The first call builds the shared object; later calls return it unchanged unless code has
	 * reset the public instance field, which makes the next call build a new one.
	 */
	public static QuanTable getInstance() {
		if (instance == null) {
			instance = new QuanTable();
		}
		return instance;
	}
	
	/**
	 * Time-like fields such as stime, etime and used_time are kept exactly as the JSON text gives
	 * them; no date parsing happens here.
	 */
	public String add_time;
	public String can_use;
	public String code;
	public String etime;
	public String id;
	public String img;
	public String item_id;
	public String man_price;
	public String max;
	public String price;
	public String quan_id;
	public String status;
	public String stime;
	public String title;
	public String type;
	public String uid;
	public String uname;
	public String used_status;
	public String used_time;
	public String used_uid;

	/**
	 * All fields start null, so toJson on a fresh object gives an empty JSONObject.
	 */
	public QuanTable() {
		
	}
	
	public QuanTable(JSONObject jObject) {
		fromJson(jObject);
	}
	
	/**
	 * Delegates to the inherited string overload of fromJson and keeps only the resulting field
	 * values.
	 */
	public QuanTable(String jList) {
		fromJson(jList);
	}
	
	/**
	 * A null argument returns null and changes nothing. For any other object, every field is
	 * assigned, because optString returns "" for an absent key, so stale values from an earlier
	 * call never survive a second fromJson.
	 */
	@Override
	public QuanTable fromJson(JSONObject jObject) {
		if (jObject == null) {
			return null;
		}
		if(jObject.optString("add_time") != null) {
			add_time= jObject.optString("add_time");
		}
		if(jObject.optString("can_use") != null) {
			can_use= jObject.optString("can_use");
		}
		if(jObject.optString("code") != null) {
			code= jObject.optString("code");
		}
		if(jObject.optString("etime") != null) {
			etime= jObject.optString("etime");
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
		if(jObject.optString("man_price") != null) {
			man_price= jObject.optString("man_price");
		}
		if(jObject.optString("max") != null) {
			max= jObject.optString("max");
		}
		if(jObject.optString("price") != null) {
			price= jObject.optString("price");
		}
		if(jObject.optString("quan_id") != null) {
			quan_id= jObject.optString("quan_id");
		}
		if(jObject.optString("status") != null) {
			status= jObject.optString("status");
		}
		if(jObject.optString("stime") != null) {
			stime= jObject.optString("stime");
		}
		if(jObject.optString("title") != null) {
			title= jObject.optString("title");
		}
		if(jObject.optString("type") != null) {
			type= jObject.optString("type");
		}
		if(jObject.optString("uid") != null) {
			uid= jObject.optString("uid");
		}
		if(jObject.optString("uname") != null) {
			uname= jObject.optString("uname");
		}
		if(jObject.optString("used_status") != null) {
			used_status= jObject.optString("used_status");
		}
		if(jObject.optString("used_time") != null) {
			used_time= jObject.optString("used_time");
		}
		if(jObject.optString("used_uid") != null) {
			used_uid= jObject.optString("used_uid");
		}
		
		return this;
	}
	
	/**
	 * Walks the fields in declaration order and adds a key only for a non-null value, so the keys
	 * present mirror exactly which fields are set.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject jObject = new JSONObject();
		try {
			if(add_time  != null) {
				jObject.put("add_time", add_time );
			}
			if(can_use  != null) {
				jObject.put("can_use", can_use );
			}
			if(code  != null) {
				jObject.put("code", code );
			}
			if(etime  != null) {
				jObject.put("etime", etime );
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
			if(man_price  != null) {
				jObject.put("man_price", man_price );
			}
			if(max  != null) {
				jObject.put("max", max );
			}
			if(price  != null) {
				jObject.put("price", price );
			}
			if(quan_id  != null) {
				jObject.put("quan_id", quan_id );
			}
			if(status  != null) {
				jObject.put("status", status );
			}
			if(stime  != null) {
				jObject.put("stime", stime );
			}
			if(title  != null) {
				jObject.put("title", title );
			}
			if(type  != null) {
				jObject.put("type", type );
			}
			if(uid  != null) {
				jObject.put("uid", uid );
			}
			if(uname  != null) {
				jObject.put("uname", uname );
			}
			if(used_status  != null) {
				jObject.put("used_status", used_status );
			}
			if(used_time  != null) {
				jObject.put("used_time", used_time );
			}
			if(used_uid  != null) {
				jObject.put("used_uid", used_uid );
			}
		} catch (JSONException e) {
			// A JSONException is printed rather than rethrown, and the partly filled object is
			// returned.
			e.printStackTrace();
		}
		return jObject;
	}
	
	/**
	 * Merges up into this object: with status "0" here, up.status "1" and up.code null, status
	 * becomes "1" and code keeps its value. The strings are shared by reference, which is harmless
	 * since String is immutable.
	 */
	public QuanTable update(QuanTable up){
		if(up.add_time  != null) {
			add_time = up.add_time;
		} 
		if(up.can_use  != null) {
			can_use = up.can_use;
		} 
		if(up.code  != null) {
			code = up.code;
		} 
		if(up.etime  != null) {
			etime = up.etime;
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
		if(up.man_price  != null) {
			man_price = up.man_price;
		} 
		if(up.max  != null) {
			max = up.max;
		} 
		if(up.price  != null) {
			price = up.price;
		} 
		if(up.quan_id  != null) {
			quan_id = up.quan_id;
		} 
		if(up.status  != null) {
			status = up.status;
		} 
		if(up.stime  != null) {
			stime = up.stime;
		} 
		if(up.title  != null) {
			title = up.title;
		} 
		if(up.type  != null) {
			type = up.type;
		} 
		if(up.uid  != null) {
			uid = up.uid;
		} 
		if(up.uname  != null) {
			uname = up.uname;
		} 
		if(up.used_status  != null) {
			used_status = up.used_status;
		} 
		if(up.used_time  != null) {
			used_time = up.used_time;
		} 
		if(up.used_uid  != null) {
			used_uid = up.used_uid;
		} 
		return this;
	}

	public String getShortName() {
		return "quan";
	}
}
