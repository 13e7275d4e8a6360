/*
 * Gathers the inputs for working out an order's transaction details: an address id, a list of cart
 * ids, a single CartTable item and a quan_id. fromJson reads the strings, appends the
 * "cart_id_list" array entries to the list and wraps "cart_item" in a CartTable. toJson writes
 * them back, always writing the list as an array, and update merges the non-null fields of another
 * request.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;
import com.solrara.api.table.CartTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderTransaction_detailRequest extends BaseEntity{

	public static OrderTransaction_detailRequest instance = null;
	public static OrderTransaction_detailRequest getInstance(){
		if(instance == null)
			instance = new OrderTransaction_detailRequest();
		return instance;
	}

	public String address_id=null;
	/**
	 * Starts as an empty list, not null, so toJson can loop over it without a null check.
	 */
	public ArrayList<String> cart_id_list=new ArrayList<String>();
	public CartTable cart_item=null;
	public String quan_id=null;

	public OrderTransaction_detailRequest() {}
	public OrderTransaction_detailRequest(JSONObject json) {
		fromJson(json);
	}
	public OrderTransaction_detailRequest(String jsonResponse) {
		fromJson(jsonResponse);
	}


	@Override
	public OrderTransaction_detailRequest fromJson(JSONObject json) {
		if (json == null)
			return null;

        if(json.optString("address_id")!=null)
            address_id = json.optString("address_id");

        try{
            // optJSONArray yields null for a missing or non-array value, which leaves the list as
            // it was.
            JSONArray array = json.optJSONArray("cart_id_list");
            if(array!=null){
                for(int i=0;i<array.length();i++){
                    // Entries are appended, so a second fromJson on the same object, such as the
                    // shared instance, adds them after those already present. If getString throws,
                    // the catch below ends the loop and keeps the entries read so far.
                    cart_id_list.add(array.getString(i));
                }

            }
        }
        catch(JSONException e){
			e.printStackTrace();
		}

		// A CartTable is made even when "cart_item" is missing, so cart_item is non-null after
		// parsing.
		cart_item=new CartTable(json.optJSONObject("cart_item"));

        if(json.optString("quan_id")!=null)
            quan_id = json.optString("quan_id");

		return this;
	}

	@Override
	public JSONObject toJson() {
	    JSONObject json = new JSONObject();
	    try{
            if(this.address_id != null)
                json.put("address_id",this.address_id);

            JSONArray listcart_id_list = new JSONArray();
            for(int i=0;i<this.cart_id_list.size();i++){
                listcart_id_list.put(cart_id_list.get(i));
            }
            // Written even when the list is empty, giving "cart_id_list":[].
            json.put("cart_id_list",listcart_id_list);

            if(this.cart_item != null) {
                json.put("cart_item", this.cart_item.toJson());
            }

            if(this.quan_id != null)
                json.put("quan_id",this.quan_id);

        }
        catch(JSONException e){
			e.printStackTrace();
		}

		return json;
	}


	public OrderTransaction_detailRequest update(OrderTransaction_detailRequest newOne) {
    if(newOne.address_id != null)
        this.address_id = newOne.address_id;
    // newOne's list starts non-null, so unless it was set to null this replaces the list with
    // newOne's own list object, which both requests then share.
    if(newOne.cart_id_list != null)
        this.cart_id_list = newOne.cart_id_list;
    if(newOne.cart_item != null)
        this.cart_item = newOne.cart_item;
    if(newOne.quan_id != null)
        this.quan_id = newOne.quan_id;
		return this;
	}


}
