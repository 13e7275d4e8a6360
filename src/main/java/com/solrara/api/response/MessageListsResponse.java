/*
 * Maps a JSON reply onto public fields: the "data" object goes into a MessageListsData, and
 * "result" and "status" are stored as strings. toJson rebuilds the same shape. update merges a
 * second reply in field by field. getInstance gives every caller the same object, made on the
 * first call.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.MessageListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListsResponse extends BaseEntity{
	
	public static MessageListsResponse instance;
	
	public MessageListsData data;
	public String result;
	public String status;

	public static MessageListsResponse getInstance() {
		if(instance == null)
			instance = new MessageListsResponse();
		return instance;
	}
  	
	public MessageListsResponse()
	{
	}

    public MessageListsResponse(JSONObject object)
    {
        // The value fromJson returns is dropped here, so a null object leaves all three fields
        // null.
        fromJson(object);
    }

    public MessageListsResponse(String json)
    {
        fromJson(json);
    }

    @Override
    public MessageListsResponse fromJson(JSONObject object)
    {
        if (object == null)
            return null;

        this.data = new MessageListsData(object.optJSONObject("data"));
        // optString gives an empty string rather than null for a missing key, so after a parse
        // result and status are never null.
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

    public MessageListsResponse update(MessageListsResponse forUpdate)
    {
        // forUpdate must not be null, or the first field read throws NullPointerException; the
        // data object is shared, not copied, so later changes through either reply show in both.
        if (forUpdate.data != null)
            this.data = forUpdate.data;

        if (forUpdate.result != null)
            this.result = forUpdate.result;

        if (forUpdate.status != null)
            this.status = forUpdate.status;
        return this;
    }
}
