/*
 * Reads a JSON reply into an OrderGet_pays_listData from "data" and the "result" and "status"
 * strings, and writes the same three keys back in toJson. Values enter through the constructors or
 * fromJson, are merged with update and are shared through the lazily created getInstance object.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.OrderGet_pays_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGet_pays_listResponse extends BaseEntity{
	
	/**
	 * Stays null until getInstance first runs; fromJson and update never touch it.
	 */
	public static OrderGet_pays_listResponse instance;
	
	public OrderGet_pays_listData data;
	public String result;
	public String status;

	public static OrderGet_pays_listResponse getInstance() {
		if(instance == null)
			instance = new OrderGet_pays_listResponse();
		return instance;
	}
  	
	public OrderGet_pays_listResponse()
	{
	}

    public OrderGet_pays_listResponse(JSONObject object)
    {
        fromJson(object);
    }

    public OrderGet_pays_listResponse(String json)
    {
        fromJson(json);
    }

    @Override
    public OrderGet_pays_listResponse fromJson(JSONObject object)
    {
        if (object == null)
            return null;

        // The data constructor is called even when "data" is absent, with null from optJSONObject,
        // so toJson afterwards always writes a "data" key.
        this.data = new OrderGet_pays_listData(object.optJSONObject("data"));
        if (null != object.optString("result"))
            this.result = object.optString("result");
        if (null != object.optString("status"))
            this.status = object.optString("status");
        return this;
    }

    @Override
    public JSONObject toJson()
    {
        JSONObject object = new JSONObject();
        try
        {
            if (this.data != null)
                object.put("data", this.data.toJson());

            if (this.result != null)
                object.put("result", this.result);

            if (this.status != null)
                object.put("status", this.status);
        }
        catch (JSONException e)
        {
            // If a put throws, the trace is printed and the partly filled object is returned.
            e.printStackTrace();
        }

        return object;
    }

    public OrderGet_pays_listResponse update(OrderGet_pays_listResponse forUpdate)
    {
        // forUpdate must be non-null; its data object is taken by reference, not copied.
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
