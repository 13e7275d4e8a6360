/*
 * Represents one order as string fields plus a list of Order_itemTable rows and one nested
 * QuanTable, and maps it to and from org.json objects. fromJson reads each scalar key with
 * optString, builds one Order_itemTable per element of the "items" array and appends it to the
 * existing list, then wraps the "quan" object in a new QuanTable. toJson mirrors that layout and
 * delegates to each child's toJson. update merges the non-null fields of another instance and
 * shares its item list and QuanTable by reference. A lazily created static instance is available
 * through getInstance.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderTable extends BaseEntity {
    /**
     * Shared instance created on the first getInstance call and returned on later calls. As a
     * public field it can be reassigned or set to null from outside, and the next call then builds
     * a fresh one.
     */
    public static OrderTable instance;
    public static OrderTable getInstance() {
        if(null == instance) {
            instance = new OrderTable();
        }
        return instance;
    }

	public OrderTable() {  
    }
    /**
     * Delegates to the String overload of fromJson that BaseEntity provides; this class overrides
     * only the JSONObject form.
     */
    public OrderTable(String str) {  
      this.fromJson(str);
    }
    /**
     * Parses immediately. A null argument leaves every field at its default, because fromJson
     * returns early.
     */
    public OrderTable(JSONObject jsonObject) {  
      this.fromJson(jsonObject);
    }
    
    /**
     * Every scalar field is kept as a String whatever its JSON type, so numeric or boolean values
     * arrive in string form, for example 12.5 becomes "12.5". Any arithmetic must parse them
     * first.
     */
    public String add_time;
    public String addr_address;
    public String addr_area;
    public String addr_city;
    public String addr_name;
    public String addr_province;
    public String addr_tele;
    public String addr_zipcode;
    public String agent_status_code;
    public String coins;
    public String comm_price;
    public String commission_u1;
    public String commission_u2;
    public String commission_u3;
    public String confirm_time;
    public String dev;
    public String express;
    public String express_code;
    public String express_info;
    public String express_name;
    public String express_remark;
    public String express_sn;
    public String express_time;
    public String express_type;
    public String id;
    /**
     * invite_u1 to invite_u3 and commission_u1 to commission_u3 are separate fields, each read,
     * written and merged on its own, with no link kept between them.
     */
    public String invite_u1;
    public String invite_u2;
    public String invite_u3;
    public String invoice_status;
    public String is_del;
    /**
     * Starts as an empty list rather than null, so fromJson can append to it and toJson can always
     * iterate it. fromJson only appends, so parsing a second object into the same instance keeps
     * the earlier rows too.
     */
    public ArrayList<Order_itemTable> items = new ArrayList<Order_itemTable>();
    public String mid;
    public String orderid;
    public String pays;
    public String pays_data;
    public String pays_price;
    public String pays_sn;
    public String pays_status; 
    public String pays_time; 
    public String prices;
    /**
     * Null until fromJson runs. fromJson always replaces it with a new QuanTable, even when the
     * JSON has no "quan" key.
     */
    public QuanTable quan;
    public String quan_id;
    public String quan_price;
    public String refund_remark;
    public String refund_status;
    public String remain_pay_seconds;
    public String remark;
    public String remark_flag;
    public String remark_info;
    public String remark_time;
    public String remark_uname;
    public String score;
    public String status;
    public String taoke_remark;
    public String taoke_status;
    public String taoke_time;
    public String total;
    public String total_nums;
    public String type;
    public String uid;
    public String uname;
    public String update_time;

    @Override
    public OrderTable fromJson(JSONObject json) {
        // A null object leaves all fields untouched and reports this only through the null return.
        if(null == json) {
        	return null;
        }
        
        if (json.optString("add_time") != null) {
        	this.add_time = json.optString("add_time");
        }
        if (json.optString("addr_address") != null) {
        	this.addr_address = json.optString("addr_address");
        }
        if (json.optString("addr_area") != null) {
        	this.addr_area = json.optString("addr_area");
        }
        if (json.optString("addr_city") != null) {
        	this.addr_city = json.optString("addr_city");
        }
        if (json.optString("addr_name") != null) {
        	this.addr_name = json.optString("addr_name");
        }
        if (json.optString("addr_province") != null) {
        	this.addr_province = json.optString("addr_province");
        }
        if (json.optString("addr_tele") != null) {
        	this.addr_tele = json.optString("addr_tele");
        }
        if (json.optString("addr_zipcode") != null) {
        	this.addr_zipcode = json.optString("addr_zipcode");
        }
        if (json.optString("agent_status_code") != null) {
        	this.agent_status_code = json.optString("agent_status_code");
        }
        if (json.optString("coins") != null) {
        	this.coins = json.optString("coins");
        }
        if (json.optString("comm_price") != null) {
        	this.comm_price = json.optString("comm_price");
        }
        if (json.optString("commission_u1") != null) {
        	this.commission_u1 = json.optString("commission_u1");
        }
        if (json.optString("commission_u2") != null) {
        	this.commission_u2 = json.optString("commission_u2");
        }
        if (json.optString("commission_u3") != null) {
        	this.commission_u3 = json.optString("commission_u3");
        }
        if (json.optString("confirm_time") != null) {
        	this.confirm_time = json.optString("confirm_time");
        }
        if (json.optString("dev") != null) {
        	this.dev = json.optString("dev");
        }
        if (json.optString("express") != null) {
        	this.express = json.optString("express");
        }
        if (json.optString("express_code") != null) {
        	this.express_code = json.optString("express_code");
        }
        if (json.optString("express_info") != null) {
        	this.express_info = json.optString("express_info");
        }
        if (json.optString("express_name") != null) {
        	this.express_name = json.optString("express_name");
        }
        if (json.optString("express_remark") != null) {
        	this.express_remark = json.optString("express_remark");
        }
        if (json.optString("express_sn") != null) {
        	this.express_sn = json.optString("express_sn");
        }
        if (json.optString("express_time") != null) {
        	this.express_time = json.optString("express_time");
        }
        if (json.optString("express_type") != null) {
        	this.express_type = json.optString("express_type");
        }
        if (json.optString("id") != null) {
        	this.id = json.optString("id");
        }
        if (json.optString("invite_u1") != null) {
        	this.invite_u1 = json.optString("invite_u1");
        }
        if (json.optString("invite_u2") != null) {
        	this.invite_u2 = json.optString("invite_u2");
        }
        if (json.optString("invite_u3") != null) {
        	this.invite_u3 = json.optString("invite_u3");
        }
        if (json.optString("invoice_status") != null) {
        	this.invoice_status = json.optString("invoice_status");
        }
        if (json.optString("is_del") != null) {
        	this.is_del = json.optString("is_del");
        }
        
        // The items array is parsed inside its own try, so a bad element cannot abort the
        // remaining fields; the keys read after this block are still assigned.
        try {
        	// optJSONArray returns null when the key is missing or holds something other than an
        	// array, and the list is then left unchanged.
        	JSONArray itemsJson = json.optJSONArray("items");
        	if (itemsJson != null) {
    	    	for (int i = 0; i < itemsJson.length(); i++) {  
    	    	    // getJSONObject throws JSONException when an element is not an object. The
    	    	    // loop then stops: rows added before it stay in the list and later elements
    	    	    // are skipped. For an array of an object, a number and an object, only the
    	    	    // first row is added.
    	    	    JSONObject jsonObject = itemsJson.getJSONObject(i);
    	    	    Order_itemTable entity = new Order_itemTable();
    	    	    // Each row parses itself through Order_itemTable's own fromJson, so the item
    	    	    // keys are defined there.
    	    	    entity.fromJson(jsonObject);
    	    	    // Appended to the existing list, which is never cleared first.
    	    	    items.add(entity);
    	    	}  
        	}
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // Scalar parsing resumes here whatever happened in the items block.
        if (json.optString("mid") != null) {
        	this.mid = json.optString("mid");
        }
        if (json.optString("orderid") != null) {
        	this.orderid = json.optString("orderid");
        }
        if (json.optString("pays") != null) {
        	this.pays = json.optString("pays");
        }
        if (json.optString("pays_data") != null) {
        	this.pays_data = json.optString("pays_data");
        }
        if (json.optString("pays_price") != null) {
        	this.pays_price = json.optString("pays_price");
        }
        if (json.optString("pays_sn") != null) {
        	this.pays_sn = json.optString("pays_sn");
        }
        if (json.optString("pays_status") != null) {
        	this.pays_status = json.optString("pays_status");
        }
        if (json.optString("pays_time") != null) {
        	this.pays_time = json.optString("pays_time");
        }
        if (json.optString("prices") != null) {
        	this.prices = json.optString("prices");
        }
        
        // optJSONObject gives null when "quan" is absent or not an object, and that null is passed
        // to the QuanTable constructor. The field always receives a new object at this line, so
        // any earlier QuanTable is discarded.
        this.quan = new QuanTable(json.optJSONObject("quan"));
        
        // quan_id and quan_price are read as plain scalar keys, separately from the nested quan
        // object, so nothing here keeps them in step with it.
        if (json.optString("quan_id") != null) {
        	this.quan_id = json.optString("quan_id");
        }
        if (json.optString("quan_price") != null) {
        	this.quan_price = json.optString("quan_price");
        }
        if (json.optString("refund_remark") != null) {
        	this.refund_remark = json.optString("refund_remark");
        }
        if (json.optString("refund_status") != null) {
        	this.refund_status = json.optString("refund_status");
        }
        // Kept as text like the others; a numeric JSON value such as 900 becomes "900".
        if (json.optString("remain_pay_seconds") != null) {
        	this.remain_pay_seconds = json.optString("remain_pay_seconds");
        }
        if (json.optString("remark") != null) {
        	this.remark = json.optString("remark");
        }
        if (json.optString("remark_flag") != null) {
        	this.remark_flag = json.optString("remark_flag");
        }
        if (json.optString("remark_info") != null) {
        	this.remark_info = json.optString("remark_info");
        }
        if (json.optString("remark_time") != null) {
        	this.remark_time = json.optString("remark_time");
        }
        if (json.optString("remark_uname") != null) {
        	this.remark_uname = json.optString("remark_uname");
        }
        if (json.optString("score") != null) {
        	this.score = json.optString("score");
        }
        if (json.optString("status") != null) {
        	this.status = json.optString("status");
        }
        if (json.optString("taoke_remark") != null) {
        	this.taoke_remark = json.optString("taoke_remark");
        }
        if (json.optString("taoke_status") != null) {
        	this.taoke_status = json.optString("taoke_status");
        }
        if (json.optString("taoke_time") != null) {
        	this.taoke_time = json.optString("taoke_time");
        }
        if (json.optString("total") != null) {
        	this.total = json.optString("total");
        }
        if (json.optString("total_nums") != null) {
        	this.total_nums = json.optString("total_nums");
        }
        if (json.optString("type") != null) {
        	this.type = json.optString("type");
        }
        if (json.optString("uid") != null) {
        	this.uid = json.optString("uid");
        }
        if (json.optString("uname") != null) {
        	this.uname = json.optString("uname");
        }
        if (json.optString("update_time") != null) {
        	this.update_time = json.optString("update_time");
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
        	if (addr_address != null) {
         	   json.put("addr_address", addr_address);
            }
        	if (addr_area != null) {
         	   json.put("addr_area", addr_area);
            }
        	if (addr_city != null) {
         	   json.put("addr_city", addr_city);
            }
        	if (addr_name != null) {
         	   json.put("addr_name", addr_name);
            }
        	if (addr_province != null) {
         	   json.put("addr_province", addr_province);
            }
        	if (addr_tele != null) {
         	   json.put("addr_tele", addr_tele);
            }
        	if (addr_zipcode != null) {
         	   json.put("addr_zipcode", addr_zipcode);
            }
        	if (agent_status_code != null) {
         	   json.put("agent_status_code", agent_status_code);
            }
        	if (coins != null) {
         	   json.put("coins", coins);
            }
        	if (comm_price != null) {
         	   json.put("comm_price", comm_price);
            }
        	if (commission_u1 != null) {
         	   json.put("commission_u1", commission_u1);
            }
        	if (commission_u2 != null) {
         	   json.put("commission_u2", commission_u2);
            }
        	if (commission_u3 != null) {
         	   json.put("commission_u3", commission_u3);
            }
        	if (confirm_time != null) {
         	   json.put("confirm_time", confirm_time);
            }
        	if (dev != null) {
         	   json.put("dev", dev);
            }
        	if (express != null) {
         	   json.put("express", express);
            }
        	if (express_code != null) {
         	   json.put("express_code", express_code);
            }
        	if (express_info != null) {
         	   json.put("express_info", express_info);
            }
        	if (express_name != null) {
         	   json.put("express_name", express_name);
            }
        	if (express_remark != null) {
         	   json.put("express_remark", express_remark);
            }
        	if (express_sn != null) {
         	   json.put("express_sn", express_sn);
            }
        	if (express_time != null) {
         	   json.put("express_time", express_time);
            }
        	if (express_type != null) {
         	   json.put("express_type", express_type);
            }
        	if (id != null) {
         	   json.put("id", id);
            }
        	if (invite_u1 != null) {
         	   json.put("invite_u1", invite_u1);
            }
        	if (invite_u2 != null) {
         	   json.put("invite_u2", invite_u2);
            }
        	if (invite_u3 != null) {
         	   json.put("invite_u3", invite_u3);
            }
        	if (invoice_status != null) {
         	   json.put("invoice_status", invoice_status);
            }
        	if (is_del != null) {
         	   json.put("is_del", is_del);
            }
        	
        	// items is written unconditionally, so the output always has an "items" key, holding
        	// an empty array when the list is empty. A null entry in the list would throw
        	// NullPointerException here, and the JSONException handler below does not catch that.
        	JSONArray itemJson = new JSONArray();
        	for(int i = 0; i < items.size(); i++) {
        		// Each row serialises through its own toJson, in list order.
        		itemJson.put(items.get(i).toJson());
        	}
        	// The array is nested as real JSON objects, not as strings.
        	json.put("items", itemJson);
        	
        	if (mid != null) {
         	   json.put("mid", mid);
            }
        	if (orderid != null) {
         	   json.put("orderid", orderid);
            }
        	if (pays != null) {
         	   json.put("pays", pays);
            }
        	if (pays_data != null) {
         	   json.put("pays_data", pays_data);
            }
        	if (pays_price != null) {
         	   json.put("pays_price", pays_price);
            }
        	if (pays_sn != null) {
         	   json.put("pays_sn", pays_sn);
            }
        	if (pays_status != null) {
         	   json.put("pays_status", pays_status);
             }
        	if (pays_time != null) {
          	   json.put("pays_time", pays_time);
             }
        	if (prices != null) {
         	   json.put("prices", prices);
            }
        	// quan is null only on an instance that has not passed through fromJson and has not
        	// received a quan through update. Otherwise its own toJson result is nested under
        	// "quan".
        	if (quan != null) {
         	   json.put("quan", quan.toJson());
            }
        	// Written independently of the nested quan object above.
        	if (quan_id != null) {
         	   json.put("quan_id", quan_id);
            }
        	if (quan_price != null) {
         	   json.put("quan_price", quan_price);
            }
        	if (refund_remark != null) {
        	   json.put("refund_remark", refund_remark);
            }
        	if (refund_status != null) {
         	   json.put("refund_status", refund_status);
            }
        	if (remain_pay_seconds != null) {
         	   json.put("remain_pay_seconds", remain_pay_seconds);
            }
        	if (remark != null) {
         	   json.put("remark", remark);
            }
        	if (remark_flag != null) {
         	   json.put("remark_flag", remark_flag);
            }
        	if (remark_info != null) {
         	   json.put("remark_info", remark_info);
            }
        	if (remark_time != null) {
         	   json.put("remark_time", remark_time);
            }
        	if (remark_uname != null) {
         	   json.put("remark_uname", remark_uname);
            }
        	if (score != null) {
         	   json.put("score", score);
            }
        	if (status != null) {
         	   json.put("status", status);
            }
        	if (taoke_remark != null) {
         	   json.put("taoke_remark", taoke_remark);
            }
        	if (taoke_status != null) {
         	   json.put("taoke_status", taoke_status);
            }
        	if (taoke_time != null) {
         	   json.put("taoke_time", taoke_time);
            }
        	if (total != null) {
         	   json.put("total", total);
            }
        	if (total_nums != null) {
         	   json.put("total_nums", total_nums);
            }
        	if (type != null) {
         	   json.put("type", type);
            }
        	if (uid != null) {
         	   json.put("uid", uid);
            }
        	if (uname != null) {
         	   json.put("uname", uname);
            }
        	if (update_time != null) {
         	   json.put("update_time", update_time);
            }
        	
        	
        } catch (JSONException e) {
            // Errors from put are only logged; the caller still gets the object with whatever keys
            // were added before the failure.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Merges newEntity into this instance: each non-null field of newEntity overwrites the
     * matching field here, and null fields keep the current value. A null newEntity throws
     * NullPointerException on the first access.
     */
    public OrderTable update(OrderTable newEntity) {
    	if (newEntity.add_time != null) {
        	this.add_time = newEntity.add_time;
        }
        if (newEntity.addr_address != null) {
        	this.addr_address = newEntity.addr_address;
        }
        if (newEntity.addr_area != null) {
        	this.addr_area = newEntity.addr_area;
        }
        if (newEntity.addr_city != null) {
        	this.addr_city = newEntity.addr_city;
        }
        if (newEntity.addr_name != null) {
        	this.addr_name = newEntity.addr_name;
        }
        if (newEntity.addr_province != null) {
        	this.addr_province = newEntity.addr_province;
        }
        if (newEntity.addr_tele != null) {
        	this.addr_tele = newEntity.addr_tele;
        }
        if (newEntity.addr_zipcode != null) {
        	this.addr_zipcode = newEntity.addr_zipcode;
        }
        if (newEntity.agent_status_code != null) {
        	this.agent_status_code = newEntity.agent_status_code;
        }
        if (newEntity.coins != null) {
        	this.coins = newEntity.coins;
        }
        if (newEntity.comm_price != null) {
        	this.comm_price = newEntity.comm_price;
        }
        if (newEntity.commission_u1 != null) {
        	this.commission_u1 = newEntity.commission_u1;
        }
        if (newEntity.commission_u2 != null) {
        	this.commission_u2 = newEntity.commission_u2;
        }
        if (newEntity.commission_u3 != null) {
        	this.commission_u3 = newEntity.commission_u3;
        }
        if (newEntity.confirm_time != null) {
        	this.confirm_time = newEntity.confirm_time;
        }
        if (newEntity.dev != null) {
        	this.dev = newEntity.dev;
        }
        if (newEntity.express != null) {
        	this.express = newEntity.express;
        }
        if (newEntity.express_code != null) {
        	this.express_code = newEntity.express_code;
        }
        if (newEntity.express_info != null) {
        	this.express_info = newEntity.express_info;
        }
        if (newEntity.express_name != null) {
        	this.express_name = newEntity.express_name;
        }
        if (newEntity.express_remark != null) {
        	this.express_remark = newEntity.express_remark;
        }
        if (newEntity.express_sn != null) {
        	this.express_sn = newEntity.express_sn;
        }
        if (newEntity.express_time != null) {
        	this.express_time = newEntity.express_time;
        }
        if (newEntity.express_type != null) {
        	this.express_type = newEntity.express_type;
        }
        if (newEntity.id != null) {
        	this.id = newEntity.id;
        }
        if (newEntity.invite_u1 != null) {
        	this.invite_u1 = newEntity.invite_u1;
        }
        if (newEntity.invite_u2 != null) {
        	this.invite_u2 = newEntity.invite_u2;
        }
        if (newEntity.invite_u3 != null) {
        	this.invite_u3 = newEntity.invite_u3;
        }
        if (newEntity.invoice_status != null) {
        	this.invoice_status = newEntity.invoice_status;
        }
        if (newEntity.is_del != null) {
        	this.is_del = newEntity.is_del;
        }
        // items starts as an empty list, so it is null only if other code assigned null. The list
        // object is taken over, not copied, so both instances then share it and changes through
        // one show in the other. An empty list still replaces the current rows.
        if (newEntity.items != null) {
        	this.items = newEntity.items;
        }
        if (newEntity.mid != null) {
        	this.mid = newEntity.mid;
        }
        if (newEntity.orderid != null) {
        	this.orderid = newEntity.orderid;
        }
        if (newEntity.pays != null) {
        	this.pays = newEntity.pays;
        }
        if (newEntity.pays_data != null) {
        	this.pays_data = newEntity.pays_data;
        }
        if (newEntity.pays_price != null) {
        	this.pays_price = newEntity.pays_price;
        }
        if (newEntity.pays_sn != null) {
        	this.pays_sn = newEntity.pays_sn;
        }
        if (newEntity.pays_status != null) {
        	this.pays_status = newEntity.pays_status;
        }
        if (newEntity.pays_time != null) {
        	this.pays_time = newEntity.pays_time;
        }
        if (newEntity.prices != null) {
        	this.prices = newEntity.prices;
        }
        // After the merge, both instances share the same QuanTable object.
        if (newEntity.quan != null) {
        	this.quan = newEntity.quan;
        }
        if (newEntity.quan_id != null) {
        	this.quan_id = newEntity.quan_id;
        }
        if (newEntity.quan_price != null) {
        	this.quan_price = newEntity.quan_price;
        }
        if (newEntity.refund_remark != null) {
        	this.refund_remark = newEntity.refund_remark;
        }
        if (newEntity.refund_status != null) {
        	this.refund_status = newEntity.refund_status;
        }
        if (newEntity.remain_pay_seconds != null) {
        	this.remain_pay_seconds = newEntity.remain_pay_seconds;
        }
        if (newEntity.remark != null) {
        	this.remark = newEntity.remark;
        }
        if (newEntity.remark_flag != null) {
        	this.remark_flag = newEntity.remark_flag;
        }
        if (newEntity.remark_info != null) {
        	this.remark_info = newEntity.remark_info;
        }
        if (newEntity.remark_time != null) {
        	this.remark_time = newEntity.remark_time;
        }
        if (newEntity.remark_uname != null) {
        	this.remark_uname = newEntity.remark_uname;
        }
        if (newEntity.score != null) {
        	this.score = newEntity.score;
        }
        if (newEntity.status != null) {
        	this.status = newEntity.status;
        }
        if (newEntity.taoke_remark != null) {
        	this.taoke_remark = newEntity.taoke_remark;
        }
        if (newEntity.taoke_status != null) {
        	this.taoke_status = newEntity.taoke_status;
        }
        if (newEntity.taoke_time != null) {
        	this.taoke_time = newEntity.taoke_time;
        }
        if (newEntity.total != null) {
        	this.total = newEntity.total;
        }
        if (newEntity.total_nums != null) {
        	this.total_nums = newEntity.total_nums;
        }
        if (newEntity.type != null) {
        	this.type = newEntity.type;
        }
        if (newEntity.uid != null) {
        	this.uid = newEntity.uid;
        }
        if (newEntity.uname != null) {
        	this.uname = newEntity.uname;
        }
        if (newEntity.update_time != null) {
        	this.update_time = newEntity.update_time;
        }


    	// Returns this so calls can be chained, for example getInstance().update(parsed).
    	return this;
    }
    
	public String getShortName() {  
		// Fixed name for this entity type.
		return "order";
	}

	
	
}
