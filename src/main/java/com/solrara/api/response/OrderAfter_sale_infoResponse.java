/*
 * Holds a JSON reply made of an OrderAfter_sale_infoData taken from "data" and the "result" and
 * "status" strings. The constructors or fromJson fill it, toJson writes it back, and update copies
 * in the set fields of another reply. getInstance stores one shared reply in a static field,
 * created lazily.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.OrderAfter_sale_infoData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAfter_sale_infoResponse extends BaseEntity{
	
	public static OrderAfter_sale_infoResponse instance;
	
	public OrderAfter_sale_infoData data;
	public String result;
	public String status;

	public static OrderAfter_sale_infoResponse getInstance() {
		if(instance == null)
			instance = new OrderAfter_sale_infoResponse();
		return instance;
	}
  	
	public OrderAfter_sale_infoResponse()
	{
	}

    public OrderAfter_sale_infoResponse(JSONObject object)
    {
        fromJson(object);
    }

    public OrderAfter_sale_infoResponse(String json)
    {
        // Hands the text to the fromJson(String) overload inherited from BaseEntity.
        fromJson(json);
    }

    @Override
    public OrderAfter_sale_infoResponse fromJson(JSONObject object)
    {
        // Returns null instead of this so a caller of fromJson can tell nothing was read; the
        // fields keep their earlier values.
        if (object == null)
            return null;

        this.data = new OrderAfter_sale_infoData(object.optJSONObject("data"));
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
            // Keys with null fields are skipped; after any parse data is set, so "data" is
            // written.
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

    public OrderAfter_sale_infoResponse update(OrderAfter_sale_infoResponse forUpdate)
    {
        // The data object is shared by reference, so later edits through forUpdate also change
        // this reply.
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
