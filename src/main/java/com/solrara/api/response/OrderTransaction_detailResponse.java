/*
 * Holds a JSON reply made of an OrderTransaction_detailData read from "data" and the "result" and
 * "status" strings. The constructors or fromJson fill it, toJson writes the three keys back and
 * update merges in another reply. getInstance keeps one shared reply in a static field, created
 * the first time it is asked for.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.OrderTransaction_detailData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderTransaction_detailResponse extends BaseEntity{
	
	public static OrderTransaction_detailResponse instance;
	
	public OrderTransaction_detailData data;
	public String result;
	public String status;

	public static OrderTransaction_detailResponse getInstance() {
		if(instance == null)
			instance = new OrderTransaction_detailResponse();
		return instance;
	}
  	
	public OrderTransaction_detailResponse()
	{
	}

    public OrderTransaction_detailResponse(JSONObject object)
    {
        fromJson(object);
    }

    public OrderTransaction_detailResponse(String json)
    {
        // Sends the text on to the fromJson(String) overload inherited from BaseEntity.
        fromJson(json);
    }

    @Override
    public OrderTransaction_detailResponse fromJson(JSONObject object)
    {
        // Returns null instead of this, leaving the fields as they were.
        if (object == null)
            return null;

        this.data = new OrderTransaction_detailData(object.optJSONObject("data"));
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
            // Null fields are skipped; for example, data null, result "ok" and status "1" give
            // {"result":"ok","status":"1"}.
            if (this.data != null)
                object.put("data", this.data.toJson());

            if (this.result != null)
                object.put("result", this.result);

            if (this.status != null)
                object.put("status", this.status);
        }
        catch (JSONException e)
        {
            // A JSONException stops the filling early, and the keys put so far are still returned.
            e.printStackTrace();
        }

        return object;
    }

    public OrderTransaction_detailResponse update(OrderTransaction_detailResponse forUpdate)
    {
        // forUpdate must be non-null; its non-null fields replace these, while its null fields
        // keep the current values.
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
