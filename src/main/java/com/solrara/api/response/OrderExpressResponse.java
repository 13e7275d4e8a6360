/*
 * Maps a JSON reply into an OrderExpressData read from "data" and the "result" and "status"
 * strings, and back into JSON with toJson. Replies are filled through the constructors or fromJson
 * and merged through update; getInstance returns one shared object, made on the first call and
 * kept thereafter.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.OrderExpressData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderExpressResponse extends BaseEntity{
	
	public static OrderExpressResponse instance;
	
	public OrderExpressData data;
	public String result;
	public String status;

	public static OrderExpressResponse getInstance() {
		// The object is created only while instance is null; every later call returns it with
		// whatever fields were last stored.
		if(instance == null)
			instance = new OrderExpressResponse();
		return instance;
	}
  	
	public OrderExpressResponse()
	{
	}

    public OrderExpressResponse(JSONObject object)
    {
        fromJson(object);
    }

    public OrderExpressResponse(String json)
    {
        fromJson(json);
    }

    @Override
    public OrderExpressResponse fromJson(JSONObject object)
    {
        if (object == null)
            return null;

        // optJSONObject yields null for a missing or non-object "data", and that null is passed
        // on; data itself is still non-null afterwards.
        this.data = new OrderExpressData(object.optJSONObject("data"));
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

    public OrderExpressResponse update(OrderExpressResponse forUpdate)
    {
        // Fields that are null in forUpdate leave this reply's values untouched.
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
