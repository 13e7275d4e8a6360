/*
 * Parses a JSON reply into a MessageSystem_message_listData built from "data" plus the "result"
 * and "status" strings, and rebuilds that shape in toJson. Replies come in through the
 * constructors or fromJson, go out through toJson and can be merged with update. getInstance keeps
 * one shared reply in a static field, created on the first call.
 */
package com.solrara.api.response;

import com.solrara.api.BaseEntity;
import com.solrara.api.data.MessageSystem_message_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSystem_message_listResponse extends BaseEntity{
	
	public static MessageSystem_message_listResponse instance;
	
	public MessageSystem_message_listData data;
	public String result;
	public String status;

	public static MessageSystem_message_listResponse getInstance() {
		if(instance == null)
			instance = new MessageSystem_message_listResponse();
		return instance;
	}
  	
	public MessageSystem_message_listResponse()
	{
	}

    public MessageSystem_message_listResponse(JSONObject object)
    {
        fromJson(object);
    }

    public MessageSystem_message_listResponse(String json)
    {
        fromJson(json);
    }

    @Override
    public MessageSystem_message_listResponse fromJson(JSONObject object)
    {
        if (object == null)
            return null;

        // optJSONObject passes null when "data" is absent or not an object, but the constructor
        // still runs, so data is always set after a parse and toJson then always writes a "data"
        // key.
        this.data = new MessageSystem_message_listData(object.optJSONObject("data"));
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

            // Null fields are left out; for example, result "1" with status and data null gives
            // {"result":"1"}.
            if (this.result != null)
                object.put("result", this.result);

            if (this.status != null)
                object.put("status", this.status);
        }
        catch (JSONException e)
        {
            // A JSONException ends the filling early, and the object is still returned holding
            // only the keys put before it.
            e.printStackTrace();
        }

        return object;
    }

    public MessageSystem_message_listResponse update(MessageSystem_message_listResponse forUpdate)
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
