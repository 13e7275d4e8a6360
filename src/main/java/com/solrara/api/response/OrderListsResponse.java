/*
 * Turns a JSON reply into an OrderListsData from "data" plus the "result" and "status" strings,
 * and back again through toJson. The constructors or fromJson parse, update merges only set
 * fields, and getInstance hands out one shared reply.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.OrderListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListsResponse extends BaseEntity{
	
	public static OrderListsResponse instance;
	
	public OrderListsData data;
	public String result;
	public String status;

	public static OrderListsResponse getInstance() {
		if(instance == null)
			instance = new OrderListsResponse();
		return instance;
	}
  	
	public OrderListsResponse()
	{
	}

    public OrderListsResponse(JSONObject object)
    {
        fromJson(object);
    }

    public OrderListsResponse(String json)
    {
        // Passes the text to the fromJson(String) overload inherited from BaseEntity.
        fromJson(json);
    }

    @Override
    public OrderListsResponse fromJson(JSONObject object)
    {
        // With no object, nothing changes and null is returned in place of this.
        if (object == null)
            return null;

        this.data = new OrderListsData(object.optJSONObject("data"));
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

    public OrderListsResponse update(OrderListsResponse forUpdate)
    {
        // Example: if this has result "ok" and forUpdate has result null and status "2", the
        // outcome is result "ok" with status "2".
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
