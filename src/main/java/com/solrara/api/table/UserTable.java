/*
 * Holds one user record as a flat set of string fields plus a nested level object, and converts it
 * to and from org.json objects. fromJson reads every key with optString and assigns every field on
 * each call, while toJson writes back only the non-null fields under the same key names. update
 * merges a second parsed record into this one, copying only that record's non-empty fields.
 * getInstance lazily creates one shared object in a public static field, and calling update on it
 * refreshes it from a partial record without blanking the fields that record lacks.
 */
package com.solrara.api.table;

import android.text.TextUtils;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTable extends BaseEntity {
	
	/**
	 * Shared instance, public and non-final, so any code can replace or clear it; getInstance
	 * creates a new object only while this is null.
	 */
	public static UserTable instance;

	/**
	 * On the first call this builds the instance with the no-argument constructor, so every field
	 * starts null. It returns that same object on later calls until some code assigns instance
	 * again.
	 */
	public static UserTable getInstance() {
		if (instance == null) {
			instance = new UserTable();
		}
		return instance;
	}
	
	/**
	 * Leaves every field null, so toJson on a fresh object returns an empty JSONObject and update
	 * treats each of its fields as absent.
	 */
	public UserTable() {
		
	}
	
	/**
	 * Parses at once and ignores fromJson's return value; a null json leaves every field null,
	 * because fromJson returns before it reads anything.
	 */
	public UserTable(JSONObject json) {
		fromJson(json);
	}
	
	/**
	 * Hands the text to a fromJson(String) overload that this class does not declare, so the call
	 * resolves to the inherited method.
	 */
	public UserTable(String json) {
		fromJson(json);
	}

	/**
	 * Every scalar field holds its JSON value as text, even counts and flags; for example, a JSON
	 * number 5 under "coins" is stored as "5" by optString, so callers parse numbers themselves.
	 */
	public String address;
	public String alipay;
	public String area;
	public String area_id;
	public String auth_price;
	public String auth_status;
	public String auth_time;
	public String bank_id;
	public String bank_img;
	public String bank_name;
	public String bank_subs;
	public String bank_tele;
	public String birthday;
	public String cardid;
	public String city;
	public String city_id;
	public String coins;
	public String comp_buss;
	public String comp_hangye;
	public String comp_img;
	public String comp_law;
	public String comp_phone;
	public String comp_sn;
	public String comp_title;
	public String country;
	public String credit;
	public String deviceid;
	public String email;
	public String fans;
	public String favs;
	public String id;
	public String img;
	public String img_bg;
	public String img_fr;
	public String info;
	public String invite_pid;
	public String invite_u1;
	public String invite_u2;
	public String invite_u3;
	public String invite_uid;
	public String is_favs;
	public String is_friend;
	public String is_invite;
	public String is_vip;
	public String jobs;
	public String lang;
	public String last_dev;
	public String last_ip;
	public String last_lat;
	public String last_lng;
	public String last_sys;
	public String last_time;
	public String level_id;
	public String likes;
	public String msg_sales;
	public String msg_sys;
	public String openid;
	public String orders;
	public String password;
	public String province;
	public String province_id;
	public String quans;
	public String realname;
	public String reg_dev;
	public String reg_ip;
	public String reg_time;
	public String score;
	public String sex;
	public String status;
	public String tags;
	public String tele;
	public String token;
	public String total_apply;
	public String total_comm;
	public String total_commission_u1;
	public String type;
	/**
	 * Nested level record, read from the "user_level" sub-object and written back through its own
	 * toJson rather than as a string.
	 */
	public User_levelTable user_level;
	public String username;
	public String weibo;
	public String weixin;
	
	/**
	 * Overwrites the fields from json and returns this so the call can be chained. On null json it
	 * returns null and changes nothing, so callers that chain on the result must handle null.
	 */
	@Override
	public UserTable fromJson(JSONObject json) {
		
		if (json == null) {
			
			return null;
		}
		
		// optString gives "" for a missing key, so parsing into an instance that already has
		// values replaces each absent value with "". To keep old values, parse into a new object
		// and pass it to update instead.
		if(json.optString("address") != null){
    		address = json.optString("address");
    	}		
		if(json.optString("alipay") != null){
    		alipay = json.optString("alipay");
    	}		
		if(json.optString("area") != null){
    		area = json.optString("area");
    	}		
		if(json.optString("area_id") != null){
    		area_id = json.optString("area_id");
    	}		
		if(json.optString("auth_price") != null){
    		auth_price = json.optString("auth_price");
    	}		
		if(json.optString("auth_status") != null){
    		auth_status = json.optString("auth_status");
    	}		
		if(json.optString("auth_time") != null){
    		auth_time = json.optString("auth_time");
    	}		
		if(json.optString("bank_id") != null){
    		bank_id = json.optString("bank_id");
    	}		
		if(json.optString("bank_img") != null){
    		bank_img = json.optString("bank_img");
    	}		
		if(json.optString("bank_name") != null){
    		bank_name = json.optString("bank_name");
    	}		
		if(json.optString("bank_subs") != null){
    		bank_subs = json.optString("bank_subs");
    	}		
		if(json.optString("bank_tele") != null){
    		bank_tele = json.optString("bank_tele");
    	}		
		if(json.optString("birthday") != null){
    		birthday = json.optString("birthday");
    	}		
		if(json.optString("cardid") != null){
    		cardid = json.optString("cardid");
    	}		
		if(json.optString("city") != null){
    		city = json.optString("city");
    	}		
		if(json.optString("city_id") != null){
    		city_id = json.optString("city_id");
    	}		
		if(json.optString("coins") != null){
    		coins = json.optString("coins");
    	}		
		if(json.optString("comp_buss") != null){
    		comp_buss = json.optString("comp_buss");
    	}		
		if(json.optString("comp_hangye") != null){
    		comp_hangye = json.optString("comp_hangye");
    	}		
		if(json.optString("comp_img") != null){
    		comp_img = json.optString("comp_img");
    	}		
		if(json.optString("comp_law") != null){
    		comp_law = json.optString("comp_law");
    	}		
		if(json.optString("comp_phone") != null){
    		comp_phone = json.optString("comp_phone");
    	}		
		if(json.optString("comp_sn") != null){
    		comp_sn = json.optString("comp_sn");
    	}		
		if(json.optString("comp_title") != null){
    		comp_title = json.optString("comp_title");
    	}		
		if(json.optString("country") != null){
    		country = json.optString("country");
    	}		
		if(json.optString("credit") != null){
    		credit = json.optString("credit");
    	}		
		if(json.optString("deviceid") != null){
    		deviceid = json.optString("deviceid");
    	}		
		if(json.optString("email") != null){
    		email = json.optString("email");
    	}		
		if(json.optString("fans") != null){
    		fans = json.optString("fans");
    	}		
		if(json.optString("favs") != null){
    		favs = json.optString("favs");
    	}		
		if(json.optString("id") != null){
    		id = json.optString("id");
    	}		
		if(json.optString("img") != null){
    		img = json.optString("img");
    	}		
		if(json.optString("img_bg") != null){
    		img_bg = json.optString("img_bg");
    	}		
		if(json.optString("img_fr") != null){
    		img_fr = json.optString("img_fr");
    	}		
		if(json.optString("info") != null){
    		info = json.optString("info");
    	}		
		if(json.optString("invite_pid") != null){
    		invite_pid = json.optString("invite_pid");
    	}		
		if(json.optString("invite_u1") != null){
    		invite_u1 = json.optString("invite_u1");
    	}		
		if(json.optString("invite_u2") != null){
    		invite_u2 = json.optString("invite_u2");
    	}		
		if(json.optString("invite_u3") != null){
    		invite_u3 = json.optString("invite_u3");
    	}		
		if(json.optString("invite_uid") != null){
    		invite_uid = json.optString("invite_uid");
    	}		
		if(json.optString("is_favs") != null){
    		is_favs = json.optString("is_favs");
    	}		
		if(json.optString("is_friend") != null){
    		is_friend = json.optString("is_friend");
    	}		
		if(json.optString("is_invite") != null){
    		is_invite = json.optString("is_invite");
    	}		
		if(json.optString("is_vip") != null){
    		is_vip = json.optString("is_vip");
    	}		
		if(json.optString("jobs") != null){
    		jobs = json.optString("jobs");
    	}		
		if(json.optString("lang") != null){
    		lang = json.optString("lang");
    	}		
		if(json.optString("last_dev") != null){
    		last_dev = json.optString("last_dev");
    	}		
		if(json.optString("last_ip") != null){
    		last_ip = json.optString("last_ip");
    	}		
		if(json.optString("last_lat") != null){
    		last_lat = json.optString("last_lat");
    	}		
		if(json.optString("last_lng") != null){
    		last_lng = json.optString("last_lng");
    	}		
		if(json.optString("last_sys") != null){
    		last_sys = json.optString("last_sys");
    	}		
		if(json.optString("last_time") != null){
    		last_time = json.optString("last_time");
    	}		
		if(json.optString("level_id") != null){
    		level_id = json.optString("level_id");
    	}		
		if(json.optString("likes") != null){
    		likes = json.optString("likes");
    	}		
		if(json.optString("msg_sales") != null){
    		msg_sales = json.optString("msg_sales");
    	}		
		if(json.optString("msg_sys") != null){
    		msg_sys = json.optString("msg_sys");
    	}		
		if(json.optString("openid") != null){
    		openid = json.optString("openid");
    	}		
		if(json.optString("orders") != null){
    		orders = json.optString("orders");
    	}		
		if(json.optString("password") != null){
    		password = json.optString("password");
    	}		
		if(json.optString("province") != null){
    		province = json.optString("province");
    	}		
		if(json.optString("province_id") != null){
    		province_id = json.optString("province_id");
    	}		
		if(json.optString("quans") != null){
    		quans = json.optString("quans");
    	}		
		if(json.optString("realname") != null){
    		realname = json.optString("realname");
    	}		
		if(json.optString("reg_dev") != null){
    		reg_dev = json.optString("reg_dev");
    	}		
		if(json.optString("reg_ip") != null){
    		reg_ip = json.optString("reg_ip");
    	}		
		if(json.optString("reg_time") != null){
    		reg_time = json.optString("reg_time");
    	}		
		if(json.optString("score") != null){
    		score = json.optString("score");
    	}		
		if(json.optString("sex") != null){
    		sex = json.optString("sex");
    	}		
		if(json.optString("status") != null){
    		status = json.optString("status");
    	}		
		if(json.optString("tags") != null){
    		tags = json.optString("tags");
    	}		
		if(json.optString("tele") != null){
    		tele = json.optString("tele");
    	}		
		if(json.optString("token") != null){
    		token = json.optString("token");
    	}		
		if(json.optString("total_apply") != null){
    		total_apply = json.optString("total_apply");
    	}		
		if(json.optString("total_comm") != null){
    		total_comm = json.optString("total_comm");
    	}		
		if(json.optString("total_commission_u1") != null){
    		total_commission_u1 = json.optString("total_commission_u1");
    	}		
		if(json.optString("type") != null){
    		type = json.optString("type");
    	}		
		// optJSONObject yields null when the key is missing or holds a non-object, and that null
		// goes to the User_levelTable constructor. Unlike the strings, user_level becomes a new
		// object on every call, so any reference to the old level object is left detached.
		user_level = new User_levelTable(json.optJSONObject("user_level"));
    	
		if(json.optString("username") != null){
    		username = json.optString("username");
    	}		
		if(json.optString("weibo") != null){
    		weibo = json.optString("weibo");
    	}		
		if(json.optString("weixin") != null){
    		weixin = json.optString("weixin");
    	}		
		
		// Returning this allows new UserTable().fromJson(json) to be used as a value in one
		// expression.
		return this;
	}

	/**
	 * Builds a new JSONObject on each call with one entry per non-null field, using the key names
	 * fromJson reads. Feeding the output back to fromJson therefore restores every non-null
	 * string, while a field that was null comes back as "".
	 */
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			// Null fields are skipped but "" is written. After fromJson no string field is null,
			// so every key appears in the output, possibly with an empty value.
			if(address != null)
				json.put("address", address);
			if(alipay != null)
				json.put("alipay", alipay);
			if(area != null)
				json.put("area", area);
			if(area_id != null)
				json.put("area_id", area_id);
			if(auth_price != null)
				json.put("auth_price", auth_price);
			if(auth_status != null)
				json.put("auth_status", auth_status);
			if(auth_time != null)
				json.put("auth_time", auth_time);
			if(bank_id != null)
				json.put("bank_id", bank_id);
			if(bank_img != null)
				json.put("bank_img", bank_img);
			if(bank_name != null)
				json.put("bank_name", bank_name);
			if(bank_subs != null)
				json.put("bank_subs", bank_subs);
			if(bank_tele != null)
				json.put("bank_tele", bank_tele);
			if(birthday != null)
				json.put("birthday", birthday);
			if(cardid != null)
				json.put("cardid", cardid);
			if(city != null)
				json.put("city", city);
			if(city_id != null)
				json.put("city_id", city_id);
			if(coins != null)
				json.put("coins", coins);
			if(comp_buss != null)
				json.put("comp_buss", comp_buss);
			if(comp_hangye != null)
				json.put("comp_hangye", comp_hangye);
			if(comp_img != null)
				json.put("comp_img", comp_img);
			if(comp_law != null)
				json.put("comp_law", comp_law);
			if(comp_phone != null)
				json.put("comp_phone", comp_phone);
			if(comp_sn != null)
				json.put("comp_sn", comp_sn);
			if(comp_title != null)
				json.put("comp_title", comp_title);
			if(country != null)
				json.put("country", country);
			if(credit != null)
				json.put("credit", credit);
			if(deviceid != null)
				json.put("deviceid", deviceid);
			if(email != null)
				json.put("email", email);
			if(fans != null)
				json.put("fans", fans);
			if(favs != null)
				json.put("favs", favs);
			if(id != null)
				json.put("id", id);
			if(img != null)
				json.put("img", img);
			if(img_bg != null)
				json.put("img_bg", img_bg);
			if(img_fr != null)
				json.put("img_fr", img_fr);
			if(info != null)
				json.put("info", info);
			if(invite_pid != null)
				json.put("invite_pid", invite_pid);
			if(invite_u1 != null)
				json.put("invite_u1", invite_u1);
			if(invite_u2 != null)
				json.put("invite_u2", invite_u2);
			if(invite_u3 != null)
				json.put("invite_u3", invite_u3);
			if(invite_uid != null)
				json.put("invite_uid", invite_uid);
			if(is_favs != null)
				json.put("is_favs", is_favs);
			if(is_friend != null)
				json.put("is_friend", is_friend);
			if(is_invite != null)
				json.put("is_invite", is_invite);
			if(is_vip != null)
				json.put("is_vip", is_vip);
			if(jobs != null)
				json.put("jobs", jobs);
			if(lang != null)
				json.put("lang", lang);
			if(last_dev != null)
				json.put("last_dev", last_dev);
			if(last_ip != null)
				json.put("last_ip", last_ip);
			if(last_lat != null)
				json.put("last_lat", last_lat);
			if(last_lng != null)
				json.put("last_lng", last_lng);
			if(last_sys != null)
				json.put("last_sys", last_sys);
			if(last_time != null)
				json.put("last_time", last_time);
			if(level_id != null)
				json.put("level_id", level_id);
			if(likes != null)
				json.put("likes", likes);
			if(msg_sales != null)
				json.put("msg_sales", msg_sales);
			if(msg_sys != null)
				json.put("msg_sys", msg_sys);
			if(openid != null)
				json.put("openid", openid);
			if(orders != null)
				json.put("orders", orders);
			if(password != null)
				json.put("password", password);
			if(province != null)
				json.put("province", province);
			if(province_id != null)
				json.put("province_id", province_id);
			if(quans != null)
				json.put("quans", quans);
			if(realname != null)
				json.put("realname", realname);
			if(reg_dev != null)
				json.put("reg_dev", reg_dev);
			if(reg_ip != null)
				json.put("reg_ip", reg_ip);
			if(reg_time != null)
				json.put("reg_time", reg_time);
			if(score != null)
				json.put("score", score);
			if(sex != null)
				json.put("sex", sex);
			if(status != null)
				json.put("status", status);
			if(tags != null)
				json.put("tags", tags);
			if(tele != null)
				json.put("tele", tele);
			if(token != null)
				json.put("token", token);
			if(total_apply != null)
				json.put("total_apply", total_apply);
			if(total_comm != null)
				json.put("total_comm", total_comm);
			if(total_commission_u1 != null)
				json.put("total_commission_u1", total_commission_u1);
			if(type != null)
				json.put("type", type);
			// Calls the level's own toJson, so the level is nested as an object; a level built
			// from a missing key still produces an entry here, because fromJson never leaves
			// user_level null.
			if(user_level != null)
				json.put("user_level", user_level.toJson());
			if(username != null)
				json.put("username", username);
			if(weibo != null)
				json.put("weibo", weibo);
			if(weixin != null)
				json.put("weixin", weixin);
		} catch (JSONException e) {
			
			// A failure in put is only printed. The method still returns the object holding the
			// keys added before the failure, in field order.
			e.printStackTrace();
		}
		return json;
	}

	
	/**
	 * Merges into this object every field of data that is non-empty, and leaves the other fields
	 * unchanged. data must not be null. fromJson gives "" for keys absent from its JSON, so a
	 * partial record keeps the values it does not carry, such as the token.
	 */
	public UserTable update(UserTable data) {

		// Example: if this object holds city "A", then data.city of "" or null keeps "A", because
		// isEmpty treats null as empty, while data.city of "B" gives "B". So update can never
		// clear a field back to empty.
		if(!TextUtils.isEmpty(data.address))
			address = data.address;
		if(!TextUtils.isEmpty(data.alipay))
			alipay = data.alipay;
		if(!TextUtils.isEmpty(data.area))
			area = data.area;
		if(!TextUtils.isEmpty(data.area_id))
			area_id = data.area_id;
		if(!TextUtils.isEmpty(data.auth_price))
			auth_price = data.auth_price;
		if(!TextUtils.isEmpty(data.auth_status))
			auth_status = data.auth_status;
		if(!TextUtils.isEmpty(data.auth_time))
			auth_time = data.auth_time;
		if(!TextUtils.isEmpty(data.bank_id))
			bank_id = data.bank_id;
		if(!TextUtils.isEmpty(data.bank_img))
			bank_img = data.bank_img;
		if(!TextUtils.isEmpty(data.bank_name))
			bank_name = data.bank_name;
		if(!TextUtils.isEmpty(data.bank_subs))
			bank_subs = data.bank_subs;
		if(!TextUtils.isEmpty(data.bank_tele))
			bank_tele = data.bank_tele;
		if(!TextUtils.isEmpty(data.birthday))
			birthday = data.birthday;
		if(!TextUtils.isEmpty(data.cardid))
			cardid = data.cardid;
		if(!TextUtils.isEmpty(data.city))
			city = data.city;
		if(!TextUtils.isEmpty(data.city_id))
			city_id = data.city_id;
		if(!TextUtils.isEmpty(data.coins))
			coins = data.coins;
		if(!TextUtils.isEmpty(data.comp_buss))
			comp_buss = data.comp_buss;
		if(!TextUtils.isEmpty(data.comp_hangye))
			comp_hangye = data.comp_hangye;
		if(!TextUtils.isEmpty(data.comp_img))
			comp_img = data.comp_img;
		if(!TextUtils.isEmpty(data.comp_law))
			comp_law = data.comp_law;
		if(!TextUtils.isEmpty(data.comp_phone))
			comp_phone = data.comp_phone;
		if(!TextUtils.isEmpty(data.comp_sn))
			comp_sn = data.comp_sn;
		if(!TextUtils.isEmpty(data.comp_title))
			comp_title = data.comp_title;
		if(!TextUtils.isEmpty(data.country))
			country = data.country;
		if(!TextUtils.isEmpty(data.credit))
			credit = data.credit;
		if(!TextUtils.isEmpty(data.deviceid))
			deviceid = data.deviceid;
		if(!TextUtils.isEmpty(data.email))
			email = data.email;
		if(!TextUtils.isEmpty(data.fans))
			fans = data.fans;
		if(!TextUtils.isEmpty(data.favs))
			favs = data.favs;
		// id is copied like any other field; update does not check that data describes the same
		// user as this object.
		if(!TextUtils.isEmpty(data.id))
			id = data.id;
		if(!TextUtils.isEmpty(data.img))
			img = data.img;
		if(!TextUtils.isEmpty(data.img_bg))
			img_bg = data.img_bg;
		if(!TextUtils.isEmpty(data.img_fr))
			img_fr = data.img_fr;
		if(!TextUtils.isEmpty(data.info))
			info = data.info;
		if(!TextUtils.isEmpty(data.invite_pid))
			invite_pid = data.invite_pid;
		if(!TextUtils.isEmpty(data.invite_u1))
			invite_u1 = data.invite_u1;
		if(!TextUtils.isEmpty(data.invite_u2))
			invite_u2 = data.invite_u2;
		if(!TextUtils.isEmpty(data.invite_u3))
			invite_u3 = data.invite_u3;
		if(!TextUtils.isEmpty(data.invite_uid))
			invite_uid = data.invite_uid;
		if(!TextUtils.isEmpty(data.is_favs))
			is_favs = data.is_favs;
		if(!TextUtils.isEmpty(data.is_friend))
			is_friend = data.is_friend;
		if(!TextUtils.isEmpty(data.is_invite))
			is_invite = data.is_invite;
		if(!TextUtils.isEmpty(data.is_vip))
			is_vip = data.is_vip;
		if(!TextUtils.isEmpty(data.jobs))
			jobs = data.jobs;
		if(!TextUtils.isEmpty(data.lang))
			lang = data.lang;
		if(!TextUtils.isEmpty(data.last_dev))
			last_dev = data.last_dev;
		if(!TextUtils.isEmpty(data.last_ip))
			last_ip = data.last_ip;
		if(!TextUtils.isEmpty(data.last_lat))
			last_lat = data.last_lat;
		if(!TextUtils.isEmpty(data.last_lng))
			last_lng = data.last_lng;
		if(!TextUtils.isEmpty(data.last_sys))
			last_sys = data.last_sys;
		if(!TextUtils.isEmpty(data.last_time))
			last_time = data.last_time;
		if(!TextUtils.isEmpty(data.level_id))
			level_id = data.level_id;
		if(!TextUtils.isEmpty(data.likes))
			likes = data.likes;
		if(!TextUtils.isEmpty(data.msg_sales))
			msg_sales = data.msg_sales;
		if(!TextUtils.isEmpty(data.msg_sys))
			msg_sys = data.msg_sys;
		if(!TextUtils.isEmpty(data.openid))
			openid = data.openid;
		if(!TextUtils.isEmpty(data.orders))
			orders = data.orders;
		if(!TextUtils.isEmpty(data.password))
			password = data.password;
		if(!TextUtils.isEmpty(data.province))
			province = data.province;
		if(!TextUtils.isEmpty(data.province_id))
			province_id = data.province_id;
		if(!TextUtils.isEmpty(data.quans))
			quans = data.quans;
		if(!TextUtils.isEmpty(data.realname))
			realname = data.realname;
		if(!TextUtils.isEmpty(data.reg_dev))
			reg_dev = data.reg_dev;
		if(!TextUtils.isEmpty(data.reg_ip))
			reg_ip = data.reg_ip;
		if(!TextUtils.isEmpty(data.reg_time))
			reg_time = data.reg_time;
		if(!TextUtils.isEmpty(data.score))
			score = data.score;
		if(!TextUtils.isEmpty(data.sex))
			sex = data.sex;
		if(!TextUtils.isEmpty(data.status))
			status = data.status;
		if(!TextUtils.isEmpty(data.tags))
			tags = data.tags;
		if(!TextUtils.isEmpty(data.tele))
			tele = data.tele;
		// A record that lacks token leaves the stored token in place, so merging a profile
		// response into the shared instance keeps the value it already has.
		if(!TextUtils.isEmpty(data.token))
			token = data.token;
		if(!TextUtils.isEmpty(data.total_apply))
			total_apply = data.total_apply;
		if(!TextUtils.isEmpty(data.total_comm))
			total_comm = data.total_comm;
		if(!TextUtils.isEmpty(data.total_commission_u1))
			total_commission_u1 = data.total_commission_u1;
		if(!TextUtils.isEmpty(data.type))
			type = data.type;
		// Copies the reference, so afterwards both tables share one User_levelTable object.
		// fromJson always sets user_level, so a level without an id stands for an absent key.
		if(data.user_level != null && !TextUtils.isEmpty(data.user_level.id))
			user_level = data.user_level;
		if(!TextUtils.isEmpty(data.username))
			username = data.username;
		if(!TextUtils.isEmpty(data.weibo))
			weibo = data.weibo;
		if(!TextUtils.isEmpty(data.weixin))
			weixin = data.weixin;
		
		// Returns this, the merged object, not data; data itself is left unchanged, apart from its
		// user_level now being shared.
		return this;
	}

	/**
	 * Always returns the literal "user", whatever the fields hold.
	 */
	public String getShortName() {
		return "user";
	}

	
}
