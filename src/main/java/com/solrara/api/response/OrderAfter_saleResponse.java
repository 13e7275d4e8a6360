/*
 * Reads a JSON reply whose "data", "result" and "status" values are all kept as strings, and
 * writes them back as a flat JSON object. Parsing goes through the constructors or fromJson,
 * merging through update, and getInstance offers one shared instance made on first call.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAfter_saleResponse extends BaseEntity{
	
	public static OrderAfter_saleResponse instance;
	
	public String data; //工单申请结果
	public String result;
	public String status;

	public static OrderAfter_saleResponse getInstance() {
		if(instance == null)
			instance = new OrderAfter_saleResponse();
		return instance;
	}
  	
	public OrderAfter_saleResponse()
	{
	}

    public OrderAfter_saleResponse(JSONObject object)
    {
        fromJson(object);
    }

    public OrderAfter_saleResponse(String json)
    {
        fromJson(json);
    }

    @Override
    public OrderAfter_saleResponse fromJson(JSONObject object)
    {
        if (object == null)
            return null;

        // optString turns a non-string value into its text and a missing key into "", so a data of
        // 1 is stored as "1" and all three fields are non-null after parsing.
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
            // data goes back out as a string, so a numeric input such as 1 is written as "1".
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

    public OrderAfter_saleResponse update(OrderAfter_saleResponse forUpdate)
    {
        // forUpdate must not be null; each of its non-null fields replaces the matching field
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
