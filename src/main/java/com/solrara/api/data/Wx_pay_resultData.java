/*
 * Holds the fields of a WeChat Pay result as plain strings and converts them to and from a flat
 * JSON object. fromJson reads every key with optString, and toJson writes only the non-null
 * fields. update overwrites a field only when the other object's value is non-null.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付返回
 */
public class Wx_pay_resultData extends BaseEntity {
	    public static Wx_pay_resultData instance = null;
		/**应用APPID*/
		public String appid;
		/**随机字符串*/
		public String noncestr;
		/**扩展字段*/
		public String Package;
		/**商户号*/
		public String partnerid;
		/**预支付ID*/
		public String prepayid;
		/**签名*/
		public String sign;
		/**签名明文串*/
		public String signstr;
		/**时间戳*/
		public String timestamp;

		public static Wx_pay_resultData getInstance()
		{
			if(null == instance)
			{
				instance = new Wx_pay_resultData();
			}
			return instance;
		}
		public Wx_pay_resultData()
		{
		}
		public Wx_pay_resultData(JSONObject json)
		{
			fromJson(json);
		}
		public Wx_pay_resultData(String json)
		{
			fromJson(json);
		}
	
		@Override
		public Wx_pay_resultData fromJson(JSONObject json)
		{
			if(null == json){
				return null;
			}
			// optString returns an empty string for a missing key, so every field ends up non-null
			// after parsing and a later toJson writes all eight keys.
			if(json.optString("appid") != null) appid = json.optString("appid");
			if(json.optString("noncestr") != null) noncestr = json.optString("noncestr");
			// The JSON key is lowercase "package"; the field is spelled Package because package is
			// a Java keyword.
			if(json.optString("package") != null) Package = json.optString("package");
			if(json.optString("partnerid") != null) partnerid = json.optString("partnerid");
			if(json.optString("prepayid") != null) prepayid = json.optString("prepayid");
			if(json.optString("sign") != null) sign = json.optString("sign");
			if(json.optString("signstr") != null) signstr = json.optString("signstr");
			if(json.optString("timestamp") != null) timestamp = json.optString("timestamp");
			return this;
		}
		@Override
		public JSONObject toJson()
		{
			JSONObject json = new JSONObject();
			try
			{
				// Keys are written in the same lowercase form that fromJson reads, so a parsed
				// object serialises back with matching names.
				if(null != appid) json.put("appid",appid);
				if(null != noncestr) json.put("noncestr",noncestr);
				if(null != Package) json.put("package",Package);
				if(null != partnerid) json.put("partnerid",partnerid);
				if(null != prepayid) json.put("prepayid",prepayid);
				if(null != sign) json.put("sign",sign);
				if(null != signstr) json.put("signstr",signstr);
				if(null != timestamp) json.put("timestamp",timestamp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json;
		}
		public Wx_pay_resultData update(Wx_pay_resultData another)
		{
			// Parsed fields are empty strings rather than null, so updating from a parsed object
			// replaces every field, including with empty values.
			if(null != another.appid) appid = another.appid;
			if(null != another.noncestr) noncestr = another.noncestr;
			if(null != another.Package) Package = another.Package;
			if(null != another.partnerid) partnerid = another.partnerid;
			if(null != another.prepayid) prepayid = another.prepayid;
			if(null != another.sign) sign = another.sign;
			if(null != another.signstr) signstr = another.signstr;
			if(null != another.timestamp) timestamp = another.timestamp;
			return this;
		}
}
