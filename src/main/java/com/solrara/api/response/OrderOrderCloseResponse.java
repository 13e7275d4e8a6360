/*
 * Parses a JSON reply whose "data", "result" and "status" values are all kept as plain strings,
 * and writes them back as flat string keys in toJson. Replies are filled through the constructors
 * or fromJson and merged with update; getInstance returns one shared instance made on first use.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderOrderCloseResponse extends BaseEntity{
	
	public static OrderOrderCloseResponse instance;
	
	public String data;
	public String result;
	public String status;

	public static OrderOrderCloseResponse getInstance() {
		if(instance == null)
			instance = new OrderOrderCloseResponse();
		return instance;
	}
  	
	public OrderOrderCloseResponse()
	{
	}

    public OrderOrderCloseResponse(JSONObject object)
    {
        fromJson(object);
    }

    public OrderOrderCloseResponse(String json)
    {
        fromJson(json);
    }

    @Override
    public OrderOrderCloseResponse fromJson(JSONObject object)
    {
        if (object == null)
            return null;

        // A nested object or number in "data" is stored as its text, and a missing key as "", so
        // data is never null after a parse.
        if (null != object.optString("data"))
            this.data = object.optString("data");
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
            // data is written as a string, so a number read in as 1 comes back out as "1".
            if (this.data != null)
                object.put("data", this.data);

            if (this.result != null)
                object.put("result", this.result);

            if (this.status != null)
                object.put("status", this.status);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return object;
    }

    public OrderOrderCloseResponse update(OrderOrderCloseResponse forUpdate)
    {
        // forUpdate must not be null; each non-null field it holds overwrites the matching field
        // here.
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
