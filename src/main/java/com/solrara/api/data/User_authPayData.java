/*
 * Carries payment parameters: an Alipay result object, a WeChat Pay result object and a "pays"
 * string. Each nested result is parsed by its own class, and toJson and update handle only the
 * fields that are non-null.
 */
package com.solrara.api.data;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付获取参数
 */
public class User_authPayData extends BaseEntity {
	    public static User_authPayData instance = null;
		/**支付宝返回*/
		public Ali_pay_resultData ali_pay_result;
		/**所有的支付方式的 id*/
		public String pays;
		/**微信支付返回*/
		public Wx_pay_resultData wx_pay_result;

		public static User_authPayData getInstance()
		{
			if(null == instance)
			{
				instance = new User_authPayData();
			}
			return instance;
		}
		public User_authPayData()
		{
		}
		public User_authPayData(JSONObject json)
		{
			fromJson(json);
		}
		public User_authPayData(String json)
		{
			fromJson(json);
		}
	
		@Override
		public User_authPayData fromJson(JSONObject json)
		{
			if(null == json){
				return null;
			}
			// Both result objects are created whether or not their keys exist. After parsing,
			// neither is null, even for a response with only one payment type.
			ali_pay_result = new Ali_pay_resultData(json.optJSONObject("ali_pay_result"));
			if(json.optString("pays") != null) pays = json.optString("pays");
			wx_pay_result = new Wx_pay_resultData(json.optJSONObject("wx_pay_result"));
			return this;
		}
		@Override
		public JSONObject toJson()
		{
			JSONObject json = new JSONObject();
			try
			{
				if(ali_pay_result != null)json.put("ali_pay_result",ali_pay_result.toJson());
				if(null != pays) json.put("pays",pays);
				if(wx_pay_result != null)json.put("wx_pay_result",wx_pay_result.toJson());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json;
		}
		public User_authPayData update(User_authPayData another)
		{
			// update copies references, so the nested result objects become shared with the other
			// instance.
			if(null != another.ali_pay_result) ali_pay_result = another.ali_pay_result;
			if(null != another.pays) pays = another.pays;
			if(null != another.wx_pay_result) wx_pay_result = another.wx_pay_result;
			return this;
		}
}
