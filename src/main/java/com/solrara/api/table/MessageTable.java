/*
 * Holds one message record as ten public string fields and converts it to and from org.json
 * objects. fromJson fills the fields from a JSONObject, toJson writes back only the fields that
 * are non-null, and update merges another instance's non-null fields into this one. A parsed
 * object can therefore be folded into a held copy, such as the shared instance from getInstance.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageTable extends BaseEntity {
    /**
     * Created on the first getInstance call and returned on later calls. Because the field is
     * public, other code can reassign it or set it to null, and the next call then builds a new
     * one.
     */
    public static MessageTable instance;
    public static MessageTable getInstance() {
        if(null == instance) {
            instance = new MessageTable();
        }
        return instance;
    }

	public MessageTable() {  
    }
    /**
     * Parses through the String overload of fromJson inherited from BaseEntity; this class
     * overrides only the JSONObject form.
     */
    public MessageTable(String str) {  
      this.fromJson(str);
    }   
    public MessageTable(JSONObject jsonObject) {  
      this.fromJson(jsonObject);
    } 
    
    public String add_time;
    public String from_uid;
    public String from_uname;
    public String id;
    public String info;
    public String status;
    public String title;
    public String to_uid;
    public String to_uname;
    public String type;

    @Override
    public MessageTable fromJson(JSONObject json) {
        if(null == json) {
        	return null;
        }
        
        if (json.optString("add_time") != null) {
        	this.add_time = json.optString("add_time");
        }
        if (json.optString("from_uid") != null) {
        	this.from_uid = json.optString("from_uid");
        }
        if (json.optString("from_uname") != null) {
        	this.from_uname = json.optString("from_uname");
        }
        if (json.optString("id") != null) {
        	this.id = json.optString("id");
        }
        if (json.optString("info") != null) {
        	this.info = json.optString("info");
        }
        if (json.optString("status") != null) {
        	this.status = json.optString("status");
        }
        if (json.optString("title") != null) {
        	this.title = json.optString("title");
        }
        if (json.optString("to_uid") != null) {
        	this.to_uid = json.optString("to_uid");
        }
        if (json.optString("to_uname") != null) {
        	this.to_uname = json.optString("to_uname");
        }
        if (json.optString("type") != null) {
        	this.type = json.optString("type");
        }

        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
        	
        	if (add_time != null) {
        	   json.put("add_time", add_time);
            }
        	if (from_uid != null) {
         	   json.put("from_uid", from_uid);
            }
        	if (from_uname != null) {
         	   json.put("from_uname", from_uname);
            }
        	if (id != null) {
         	   json.put("id", id);
            }
        	if (info != null) {
         	   json.put("info", info);
            }
        	if (status != null) {
         	   json.put("status", status);
            }
        	if (title != null) {
         	   json.put("title", title);
            }
        	if (to_uid != null) {
         	   json.put("to_uid", to_uid);
            }
        	if (to_uname != null) {
         	   json.put("to_uname", to_uname);
            }
        	if (type != null) {
        	   json.put("type", type);
            }
        	
        } catch (JSONException e) {
            // The failure is only logged; the object built so far is still returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Copies each non-null field of newEntity onto this one and keeps the rest; a null newEntity
     * throws NullPointerException. An entity from fromJson has no null fields, so merging one
     * copies all ten, empty strings included.
     */
    public MessageTable update(MessageTable newEntity) {
    	if (newEntity.add_time != null) {
        	this.add_time = newEntity.add_time;
        }
        if (newEntity.from_uid != null) {
        	this.from_uid = newEntity.from_uid;
        }
        if (newEntity.from_uname != null) {
        	this.from_uname = newEntity.from_uname;
        }
        if (newEntity.id != null) {
        	this.id = newEntity.id;
        }
        if (newEntity.info != null) {
        	this.info = newEntity.info;
        }
        if (newEntity.status != null) {
        	this.status = newEntity.status;
        }
        if (newEntity.title != null) {
        	this.title = newEntity.title;
        }
        if (newEntity.to_uid != null) {
        	this.to_uid = newEntity.to_uid;
        }
        if (newEntity.to_uname != null) {
        	this.to_uname = newEntity.to_uname;
        }
        if (newEntity.type != null) {
        	this.type = newEntity.type;
        }

    	return this;
    }
    
	public String getShortName() {  
		// Fixed name for this entity type.
		return "message";
	}   
	
}
