/*
 * Holds one score-order record and converts it to and from org.json objects. The record is a set
 * of public string fields covering the recipient address, shipping, the item, the price, the
 * status and the user. fromJson copies each listed key from a JSONObject into the fields. toJson
 * writes back only the fields that are non-null. update merges another record's non-null fields
 * into this one. A lazily created shared instance is reachable through a public static field and
 * getInstance, and no value, price and id included, is parsed or checked here.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_orderTable extends BaseEntity {
	/**
	 * All fields are public and start as null. Null is what toJson and update treat as absent,
	 * while fromJson on a non-null object leaves none of them null.
	 */
	public String add_time;// 添加时间
	public String addr_address;// 地址信息
	public String addr_area;// 区县
	public String addr_city;// 市级
	public String addr_name;// 联系人名称
	public String addr_province;// 省级
	public String addr_tele;// 收件人电话
	public String addr_zipcode;// 邮编
	public String express;// 配送方式
	public String express_code;// 物流编码
	public String express_info;// 物流信息
	public String express_name;// 物流公司名称
	public String express_remark;// 物流备注信息
	public String express_sn;// 物流号
	public String express_time;// 物流时间
	public String express_type;// 物流类型
	public String id;// 订单id
	public String item_id;// 商品id
	public String item_img;// 商品图片
	public String item_title;// 商品标题
	public String orderid;// 订单号
	public String price;// 价格
	public String remark;// 备注
	public String status;// 状态
	public String status_code;// 状态码
	public String uid;// uid
	public String uname;// uname

	/**
	 * Shared instance, null until the first getInstance call. Because it is public, any code can
	 * replace or clear it, and the next getInstance call then returns that value or builds a new
	 * empty record.
	 */
	public static Score_orderTable instance = null;

	/**
	 * 获取单例实例
	 */
	public static Score_orderTable getInstance() {
		// The first call builds an empty record and later calls return that same object, so a
		// change made through one caller is seen by every other caller.
		if (instance == null) {
			instance = new Score_orderTable();
		}
		return instance;
	}

	/**
	 * 无参数构造
	 */
	public Score_orderTable() {

	}

	/**
	 * 通过json构造
	 */
	public Score_orderTable(String json) {
		// Calls the String overload of fromJson, which this class does not declare itself, so the
		// parsing of the text happens in the inherited code.
		fromJson(json);
	}

	/**
	 * 通过json构造
	 */
	public Score_orderTable(JSONObject json) {
		// If json is null, fromJson returns before touching any field, and the constructor still
		// yields a record with every field null.
		fromJson(json);
	}

	/**
	 * 从json对象解析数据
	 */
	@Override
	public Score_orderTable fromJson(JSONObject json) {
		// A null input leaves the record unchanged and returns null rather than this, so a chained
		// call on the result would fail.
		if (json == null)
			return null;
		// optString returns an empty string for a missing key, never null, so each of these tests
		// passes. For input {"price":"5"}, price becomes "5" and every other field becomes an
		// empty string, even one set earlier.
		if (json.optString("add_time") != null)
			this.add_time = json.optString("add_time");
		if (json.optString("addr_address") != null)
			this.addr_address = json.optString("addr_address");
		if (json.optString("addr_area") != null)
			this.addr_area = json.optString("addr_area");
		if (json.optString("addr_city") != null)
			this.addr_city = json.optString("addr_city");
		if (json.optString("addr_name") != null)
			this.addr_name = json.optString("addr_name");
		if (json.optString("addr_province") != null)
			this.addr_province = json.optString("addr_province");
		if (json.optString("addr_tele") != null)
			this.addr_tele = json.optString("addr_tele");
		if (json.optString("addr_zipcode") != null)
			this.addr_zipcode = json.optString("addr_zipcode");
		if (json.optString("express") != null)
			this.express = json.optString("express");
		if (json.optString("express_code") != null)
			this.express_code = json.optString("express_code");
		if (json.optString("express_info") != null)
			this.express_info = json.optString("express_info");
		if (json.optString("express_name") != null)
			this.express_name = json.optString("express_name");
		if (json.optString("express_remark") != null)
			this.express_remark = json.optString("express_remark");
		if (json.optString("express_sn") != null)
			this.express_sn = json.optString("express_sn");
		if (json.optString("express_time") != null)
			this.express_time = json.optString("express_time");
		if (json.optString("express_type") != null)
			this.express_type = json.optString("express_type");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("item_id") != null)
			this.item_id = json.optString("item_id");
		if (json.optString("item_img") != null)
			this.item_img = json.optString("item_img");
		if (json.optString("item_title") != null)
			this.item_title = json.optString("item_title");
		if (json.optString("orderid") != null)
			this.orderid = json.optString("orderid");
		if (json.optString("price") != null)
			this.price = json.optString("price");
		if (json.optString("remark") != null)
			this.remark = json.optString("remark");
		if (json.optString("status") != null)
			this.status = json.optString("status");
		if (json.optString("status_code") != null)
			this.status_code = json.optString("status_code");
		if (json.optString("uid") != null)
			this.uid = json.optString("uid");
		if (json.optString("uname") != null)
			this.uname = json.optString("uname");
		// Returning this lets a caller chain, for example new
		// Score_orderTable().fromJson(obj).toJson().
		return this;
	}

	/**
	 * 将数据转化为json对象
	 */
	@Override
	public JSONObject toJson() {
		// Only non-null fields become keys. A record from the no-argument constructor gives an
		// empty object, while one filled by fromJson gives all 27 keys, with absent values as
		// empty strings.
		JSONObject object = new JSONObject();
		try {
			if (add_time != null)
				object.put("add_time", add_time);
			if (addr_address != null)
				object.put("addr_address", addr_address);
			if (addr_area != null)
				object.put("addr_area", addr_area);
			if (addr_city != null)
				object.put("addr_city", addr_city);
			if (addr_name != null)
				object.put("addr_name", addr_name);
			if (addr_province != null)
				object.put("addr_province", addr_province);
			if (addr_tele != null)
				object.put("addr_tele", addr_tele);
			if (addr_zipcode != null)
				object.put("addr_zipcode", addr_zipcode);
			if (express != null)
				object.put("express", express);
			if (express_code != null)
				object.put("express_code", express_code);
			if (express_info != null)
				object.put("express_info", express_info);
			if (express_name != null)
				object.put("express_name", express_name);
			if (express_remark != null)
				object.put("express_remark", express_remark);
			if (express_sn != null)
				object.put("express_sn", express_sn);
			if (express_time != null)
				object.put("express_time", express_time);
			if (express_type != null)
				object.put("express_type", express_type);
			if (id != null)
				object.put("id", id);
			if (item_id != null)
				object.put("item_id", item_id);
			if (item_img != null)
				object.put("item_img", item_img);
			if (item_title != null)
				object.put("item_title", item_title);
			if (orderid != null)
				object.put("orderid", orderid);
			if (price != null)
				object.put("price", price);
			if (remark != null)
				object.put("remark", remark);
			if (status != null)
				object.put("status", status);
			if (status_code != null)
				object.put("status_code", status_code);
			if (uid != null)
				object.put("uid", uid);
			if (uname != null)
				object.put("uname", uname);
		} catch (JSONException e) {
			// A JSONException is only printed, and the object built up to that point is still
			// returned, so the caller gets no error signal.
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * Fixed short name for this record type, the same for every instance.
	 */
	public String getShortName() {
		return "score_order";
	}

	/**
	 * 数据合并接口
	 */
	public Score_orderTable update(Score_orderTable homeTable) {
		// homeTable must not be null, or reading its first field throws NullPointerException. Each
		// non-null field of homeTable overwrites the matching field here, and empty strings count
		// as values. Example: with this.price "10", homeTable.price null and homeTable.status "2",
		// price stays "10" and status becomes "2".
		if (homeTable.add_time != null)
			this.add_time = homeTable.add_time;
		if (homeTable.addr_address != null)
			this.addr_address = homeTable.addr_address;
		if (homeTable.addr_area != null)
			this.addr_area = homeTable.addr_area;
		if (homeTable.addr_city != null)
			this.addr_city = homeTable.addr_city;
		if (homeTable.addr_name != null)
			this.addr_name = homeTable.addr_name;
		if (homeTable.addr_province != null)
			this.addr_province = homeTable.addr_province;
		if (homeTable.addr_tele != null)
			this.addr_tele = homeTable.addr_tele;
		if (homeTable.addr_zipcode != null)
			this.addr_zipcode = homeTable.addr_zipcode;
		if (homeTable.express != null)
			this.express = homeTable.express;
		if (homeTable.express_code != null)
			this.express_code = homeTable.express_code;
		if (homeTable.express_info != null)
			this.express_info = homeTable.express_info;
		if (homeTable.express_name != null)
			this.express_name = homeTable.express_name;
		if (homeTable.express_remark != null)
			this.express_remark = homeTable.express_remark;
		if (homeTable.express_sn != null)
			this.express_sn = homeTable.express_sn;
		if (homeTable.express_time != null)
			this.express_time = homeTable.express_time;
		if (homeTable.express_type != null)
			this.express_type = homeTable.express_type;
		if (homeTable.id != null)
			this.id = homeTable.id;
		if (homeTable.item_id != null)
			this.item_id = homeTable.item_id;
		if (homeTable.item_img != null)
			this.item_img = homeTable.item_img;
		if (homeTable.item_title != null)
			this.item_title = homeTable.item_title;
		if (homeTable.orderid != null)
			this.orderid = homeTable.orderid;
		if (homeTable.price != null)
			this.price = homeTable.price;
		if (homeTable.remark != null)
			this.remark = homeTable.remark;
		if (homeTable.status != null)
			this.status = homeTable.status;
		if (homeTable.status_code != null)
			this.status_code = homeTable.status_code;
		if (homeTable.uid != null)
			this.uid = homeTable.uid;
		if (homeTable.uname != null)
			this.uname = homeTable.uname;
		// Returns this merged record, while homeTable itself is only read and left as it was.
		return this;
	}
}
