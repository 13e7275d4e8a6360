/*
 * Maps a JSON reply of string "data", "result" and "status" values onto public fields and back
 * through toJson. The constructors and fromJson fill the fields, update overlays another reply's
 * non-null fields, and getInstance keeps a single shared object that is created lazily.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderOrderConfirmResponse extends BaseEntity{
	
	public static OrderOrderConfirmResponse instance;
	
	public String data;
	public String result;
	public String status;

	public static OrderOrderConfirmResponse getInstance() {
		if(instance == null)
			instance = new OrderOrderConfirmResponse();
		return instance;
	}
  	
	public OrderOrderConfirmResponse()
	{
	}

    public OrderOrderConfirmResponse(JSONObject object)
    {
        // fromJson's return value is dropped, so a null object leaves all fields null.
        fromJson(object);
    }

    public OrderOrderConfirmResponse(String json)
    {
        fromJson(json);
    }

    @Override
    public OrderOrderConfirmResponse fromJson(JSONObject object)
    {
        if (object == null)
            return null;

        // optString gives "" for a missing key, so re-parsing a reply without "data" replaces an
        // older value with "".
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
            // For example, status "1" and result "ok" with a null data give
            // {"result":"ok","status":"1"}.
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

    public OrderOrderConfirmResponse update(OrderOrderConfirmResponse forUpdate)
    {
        // A null forUpdate throws NullPointerException at this read.
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
