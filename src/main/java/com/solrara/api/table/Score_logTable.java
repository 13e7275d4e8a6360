/*
 * Holds one score_log record as twelve public string fields and converts it to and from org.json
 * objects. fromJson copies each field from the key of the same name, toJson emits the non-null
 * fields, and update overlays the non-null fields of another instance. getInstance keeps a lazily
 * built shared instance, and getShortName names the record "score_log".
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_logTable extends BaseEntity {
	
	public static Score_logTable instance = null;
	/**
	 * Creates the instance on demand and returns the cached one afterwards, unless the public
	 * field has been reset.
	 */
	public static Score_logTable getInstance() {
		if (instance == null) {
			instance = new Score_logTable();
		}
		return instance;
	}
	
	public String action;
	public String add_time;
	public String admin_id;
	public String admin_name;
	public String id;
	public String key_id;
	public String remark;
	/**
	 * score, uid and key_id are held as the strings read from JSON; nothing here checks that they
	 * are numeric.
	 */
	public String score;
	public String title;
	public String type;
	public String uid;
	public String uname;

	public Score_logTable() {
		
	}
	
	public Score_logTable(JSONObject jObject) {
		fromJson(jObject);
	}
	
	/**
	 * Relies on the inherited fromJson(String) overload; only the fields it sets on this object
	 * matter, its return value is dropped.
	 */
	public Score_logTable(String jList) {
		fromJson(jList);
	}
	
	/**
	 * Returns null for null input. Otherwise each of the twelve fields is replaced, and a missing
	 * key yields "" because optString does not return null, so {"score":"10"} leaves score "10"
	 * and the rest "".
	 */
	@Override
	public Score_logTable fromJson(JSONObject jObject) {
		if (jObject == null) {
			return null;
		}
		if(jObject.optString("action") != null) {
			action= jObject.optString("action");
		}
		if(jObject.optString("add_time") != null) {
			add_time= jObject.optString("add_time");
		}
		if(jObject.optString("admin_id") != null) {
			admin_id= jObject.optString("admin_id");
		}
		if(jObject.optString("admin_name") != null) {
			admin_name= jObject.optString("admin_name");
		}
		if(jObject.optString("id") != null) {
			id= jObject.optString("id");
		}
		if(jObject.optString("key_id") != null) {
			key_id= jObject.optString("key_id");
		}
		if(jObject.optString("remark") != null) {
			remark= jObject.optString("remark");
		}
		if(jObject.optString("score") != null) {
			score= jObject.optString("score");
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
		
		return this;
	}
	
	/**
	 * A field is written only when non-null, so an object fresh from the no-argument constructor
	 * serializes to {}.
	 */
	@Override
	public JSONObject toJson() {
		JSONObject jObject = new JSONObject();
		try {
			if(action  != null) {
				jObject.put("action", action );
			}
			if(add_time  != null) {
				jObject.put("add_time", add_time );
			}
			if(admin_id  != null) {
				jObject.put("admin_id", admin_id );
			}
			if(admin_name  != null) {
				jObject.put("admin_name", admin_name );
			}
			if(id  != null) {
				jObject.put("id", id );
			}
			if(key_id  != null) {
				jObject.put("key_id", key_id );
			}
			if(remark  != null) {
				jObject.put("remark", remark );
			}
			if(score  != null) {
				jObject.put("score", score );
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
		} catch (JSONException e) {
			// Any JSONException is printed and the partial object is returned instead of failing
			// the call.
			e.printStackTrace();
		}
		return jObject;
	}
	
	/**
	 * Applies each non-null field of up and returns this for chaining; empty strings count as
	 * values and overwrite, and a null up throws NullPointerException.
	 */
	public Score_logTable update(Score_logTable up){
		if(up.action  != null) {
			action = up.action;
		} 
		if(up.add_time  != null) {
			add_time = up.add_time;
		} 
		if(up.admin_id  != null) {
			admin_id = up.admin_id;
		} 
		if(up.admin_name  != null) {
			admin_name = up.admin_name;
		} 
		if(up.id  != null) {
			id = up.id;
		} 
		if(up.key_id  != null) {
			key_id = up.key_id;
		} 
		if(up.remark  != null) {
			remark = up.remark;
		} 
		if(up.score  != null) {
			score = up.score;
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
		return this;
	}

	public String getShortName() {
		return "score_log";
	}
}
