/*
 * Reads a JSON reply into an OrderPayData from "data" plus the "result" and "status" strings, and
 * writes them back in toJson. update merges another reply's set fields, and getInstance shares one
 * instance among all callers.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.OrderPayData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayResponse extends BaseEntity{
	
	/**
	 * Created on the first getInstance call and kept; nothing here clears it.
	 */
	public static OrderPayResponse instance;
	
	public OrderPayData data;
	public String result;
	public String status;

	public static OrderPayResponse getInstance() {
		if(instance == null)
			instance = new OrderPayResponse();
		return instance;
	}
  	
	public OrderPayResponse()
	{
	}

    public OrderPayResponse(JSONObject object)
    {
        fromJson(object);
    }

    public OrderPayResponse(String json)
    {
        fromJson(json);
    }

    @Override
    public OrderPayResponse fromJson(JSONObject object)
    {
        if (object == null)
            return null;

        // Runs even with no "data" key, passing null from optJSONObject, so data is non-null after
        // every parse.
        this.data = new OrderPayData(object.optJSONObject("data"));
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
            e.printStackTrace();
        }

        return object;
    }

    public OrderPayResponse update(OrderPayResponse forUpdate)
    {
        // Only non-null fields of forUpdate are copied; the data object is shared, not cloned.
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
