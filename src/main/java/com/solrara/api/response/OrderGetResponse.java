/*
 * Converts a JSON reply into an OrderGetData built from "data" plus the "result" and "status"
 * strings, and rebuilds the JSON with toJson. update overlays another reply's set fields.
 * getInstance shares a single instance across callers.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.OrderGetData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGetResponse extends BaseEntity{
	
	public static OrderGetResponse instance;
	
	public OrderGetData data;
	public String result;
	public String status;

	public static OrderGetResponse getInstance() {
		if(instance == null)
			instance = new OrderGetResponse();
		return instance;
	}
  	
	public OrderGetResponse()
	{
	}

    public OrderGetResponse(JSONObject object)
    {
        // The return value of fromJson is ignored, so a null object leaves every field null.
        fromJson(object);
    }

    public OrderGetResponse(String json)
    {
        fromJson(json);
    }

    @Override
    public OrderGetResponse fromJson(JSONObject object)
    {
        if (object == null)
            return null;

        this.data = new OrderGetData(object.optJSONObject("data"));
        // optString returns "" for a missing key, so after parsing result and status are non-null.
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
            // Only non-null fields become keys; a reply with just status "1" becomes
            // {"status":"1"}.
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

    public OrderGetResponse update(OrderGetResponse forUpdate)
    {
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
