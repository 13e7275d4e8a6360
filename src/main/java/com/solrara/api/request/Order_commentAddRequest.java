/*
 * Holds a comment for an order: the comment, its comment_info and the order_id, moved between
 * fields and an org.json object. fromJson reads the three keys, toJson writes each non-null field
 * under the same name, and update copies each non-null field of another request into this one.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_commentAddRequest extends BaseEntity{

	public static Order_commentAddRequest instance = null;
	public static Order_commentAddRequest getInstance(){
		if(instance == null)
			instance = new Order_commentAddRequest();
		return instance;
	}

	public String comment=null;
	public String comment_info=null;
	public String order_id=null;

	public Order_commentAddRequest() {}
	public Order_commentAddRequest(JSONObject json) {
		fromJson(json);
	}
	public Order_commentAddRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public Order_commentAddRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        // Every optString call returns a string, empty when the key is missing, so each field is
        // set on every parse and any earlier value is overwritten.
        if(json.optString("comment")!=null)
            comment = json.optString("comment");

        if(json.optString("comment_info")!=null)
            comment_info = json.optString("comment_info");

        if(json.optString("order_id")!=null)
            order_id = json.optString("order_id");

		return this;
	}

	@Override
	public JSONObject toJson() {
	    JSONObject json = new JSONObject();
	    try{
            // Null fields are omitted, so an object built with the empty constructor and only
            // order_id set writes just {"order_id":...}.
            if(this.comment != null)
                json.put("comment",this.comment);

            if(this.comment_info != null)
                json.put("comment_info",this.comment_info);

            if(this.order_id != null)
                json.put("order_id",this.order_id);

        }
        catch(JSONException e){
			e.printStackTrace();
		}

		return json;
	}


	/**
	 * newOne is read without a null check, so it must be non-null.
	 */
	public Order_commentAddRequest update(Order_commentAddRequest newOne) {
    if(newOne.comment != null)
        this.comment = newOne.comment;
    if(newOne.comment_info != null)
        this.comment_info = newOne.comment_info;
    if(newOne.order_id != null)
        this.order_id = newOne.order_id;
		return this;
	}


}
