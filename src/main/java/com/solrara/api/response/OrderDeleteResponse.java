/*
 * Parses a JSON reply with string "data", "result" and "status" values into public fields and
 * serialises them back with toJson. Instances come from the constructors, fromJson or the shared
 * getInstance object, and update merges one reply's non-null fields into another.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDeleteResponse extends BaseEntity{
	
	public static OrderDeleteResponse instance;
	
	public String data; //删除结果
	public String result;
	public String status;

	public static OrderDeleteResponse getInstance() {
		if(instance == null)
			instance = new OrderDeleteResponse();
		return instance;
	}
  	
	public OrderDeleteResponse()
	{
	}

    public OrderDeleteResponse(JSONObject object)
    {
        fromJson(object);
    }

    public OrderDeleteResponse(String json)
    {
        fromJson(json);
    }

    @Override
    public OrderDeleteResponse fromJson(JSONObject object)
    {
        if (object == null)
            return null;

        // A missing "data" key gives "", not null, so an older value is replaced by an empty
        // string on re-parse.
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
            // For example, data "1", result "ok" and status null produce
            // {"data":"1","result":"ok"}.
            if (this.data != null)
                object.put("data", this.data);

            if (this.result != null)
                object.put("result", this.result);

            if (this.status != null)
                object.put("status", this.status);
        }
        catch (JSONException e)
        {
            // On a JSONException the object returned keeps only the keys already put.
            e.printStackTrace();
        }

        return object;
    }

    public OrderDeleteResponse update(OrderDeleteResponse forUpdate)
    {
        // A null forUpdate throws NullPointerException here.
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
