/*
 * Turns a JSON reply into an OrderAddData read from "data" plus the "result" and "status" strings,
 * and back again through toJson. Callers can parse through a constructor or fromJson, merge
 * replies with update, or share one holder through getInstance.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.OrderAddData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAddResponse extends BaseEntity{
	
	/**
	 * Every getInstance caller gets this one object; it is made on first use and never reset here.
	 */
	public static OrderAddResponse instance;
	
	public OrderAddData data;
	public String result;
	public String status;

	public static OrderAddResponse getInstance() {
		if(instance == null)
			instance = new OrderAddResponse();
		return instance;
	}
  	
	public OrderAddResponse()
	{
	}

    public OrderAddResponse(JSONObject object)
    {
        fromJson(object);
    }

    public OrderAddResponse(String json)
    {
        fromJson(json);
    }

    @Override
    public OrderAddResponse fromJson(JSONObject object)
    {
        if (object == null)
            return null;

        // Runs on every parse, even when "data" is missing and optJSONObject hands the constructor
        // null.
        this.data = new OrderAddData(object.optJSONObject("data"));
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

    public OrderAddResponse update(OrderAddResponse forUpdate)
    {
        // Only fields that are non-null in forUpdate overwrite this one; a parsed reply has result
        // "" for a missing key, so merging it turns an old result "ok" into "".
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
