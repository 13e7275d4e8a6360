/*
 * Holds one topic record, a set of public string fields, and converts it to and from org.json
 * objects. fromJson fills every field from a JSONObject, toJson emits only the non-null fields,
 * and update overlays another record's non-null fields. A public static field backs a lazily
 * created shared instance returned by getInstance.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicTable extends BaseEntity {
	public String add_time;// 加入时间
	public String admin_id;
	public String admin_name;
	public String adv;// 广告
	public String cate_id;// 分类id
	public String etime;// 结束时间
	public String id;
	public String img;// 图片
	public String info;
	public String is_hots;
	public String maxs;
	public String ordid;
	public String prices;
	public String share_img;
	public String share_title;
	public String status;
	public String stime;
	public String title;
	public String url;

	/**
	 * Null until getInstance first runs. Because it is public, callers can swap or clear it
	 * directly.
	 */
	public static TopicTable instance = null;

	/**
	 * 获取单例实例
	 */
	public static TopicTable getInstance() {
		// Builds an empty record on the first call and hands the same object to every later
		// caller, so they share its field values.
		if (instance == null) {
			instance = new TopicTable();
		}
		return instance;
	}

	/**
	 * 无参数构造
	 */
	public TopicTable() {

	}

	/**
	 * 通过json构造
	 */
	public TopicTable(String json) {
		fromJson(json);
	}

	/**
	 * 通过json构造
	 */
	public TopicTable(JSONObject json) {
		// A null json leaves all 19 fields null, because fromJson returns before assigning
		// anything.
		fromJson(json);
	}

	/**
	 * 从json对象解析数据
	 */
	@Override
	public TopicTable fromJson(JSONObject json) {
		// Returns null instead of this when there is no input, so callers that chain must check
		// the result.
		if (json == null)
			return null;
		// Since optString yields an empty string for an absent key, every field is assigned. For
		// {"title":"A"}, title becomes "A" and the other 18 fields, including earlier values,
		// become empty strings.
		if (json.optString("add_time") != null)
			this.add_time = json.optString("add_time");
		if (json.optString("admin_id") != null)
			this.admin_id = json.optString("admin_id");
		if (json.optString("admin_name") != null)
			this.admin_name = json.optString("admin_name");
		if (json.optString("adv") != null)
			this.adv = json.optString("adv");
		if (json.optString("cate_id") != null)
			this.cate_id = json.optString("cate_id");
		if (json.optString("etime") != null)
			this.etime = json.optString("etime");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("img") != null)
			this.img = json.optString("img");
		if (json.optString("info") != null)
			this.info = json.optString("info");
		if (json.optString("is_hots") != null)
			this.is_hots = json.optString("is_hots");
		if (json.optString("maxs") != null)
			this.maxs = json.optString("maxs");
		if (json.optString("ordid") != null)
			this.ordid = json.optString("ordid");
		if (json.optString("prices") != null)
			this.prices = json.optString("prices");
		if (json.optString("share_img") != null)
			this.share_img = json.optString("share_img");
		if (json.optString("share_title") != null)
			this.share_title = json.optString("share_title");
		if (json.optString("status") != null)
			this.status = json.optString("status");
		if (json.optString("stime") != null)
			this.stime = json.optString("stime");
		if (json.optString("title") != null)
			this.title = json.optString("title");
		if (json.optString("url") != null)
			this.url = json.optString("url");
		return this;
	}

	/**
	 * 将数据转化为json对象
	 */
	@Override
	public JSONObject toJson() {
		// Null fields are skipped, so the output has no key for them. After fromJson every field
		// is at least an empty string, so all 19 keys appear.
		JSONObject object = new JSONObject();
		try {
			if (add_time != null)
				object.put("add_time", add_time);
			if (admin_id != null)
				object.put("admin_id", admin_id);
			if (admin_name != null)
				object.put("admin_name", admin_name);
			if (adv != null)
				object.put("adv", adv);
			if (cate_id != null)
				object.put("cate_id", cate_id);
			if (etime != null)
				object.put("etime", etime);
			if (id != null)
				object.put("id", id);
			if (img != null)
				object.put("img", img);
			if (info != null)
				object.put("info", info);
			if (is_hots != null)
				object.put("is_hots", is_hots);
			if (maxs != null)
				object.put("maxs", maxs);
			if (ordid != null)
				object.put("ordid", ordid);
			if (prices != null)
				object.put("prices", prices);
			if (share_img != null)
				object.put("share_img", share_img);
			if (share_title != null)
				object.put("share_title", share_title);
			if (status != null)
				object.put("status", status);
			if (stime != null)
				object.put("stime", stime);
			if (title != null)
				object.put("title", title);
			if (url != null)
				object.put("url", url);
		} catch (JSONException e) {
			// The error is only printed, and whatever keys were added before it are returned.
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * Constant short name for topic records.
	 */
	public String getShortName() {
		return "topic";
	}

	/**
	 * 数据合并接口
	 */
	public TopicTable update(TopicTable homeTable) {
		// homeTable must be non-null. Each of its non-null fields replaces the matching field
		// here, and an empty string still replaces. Example: this.title "A" merged with
		// homeTable.title null and homeTable.url "u" keeps title "A" and sets url "u".
		if (homeTable.add_time != null)
			this.add_time = homeTable.add_time;
		if (homeTable.admin_id != null)
			this.admin_id = homeTable.admin_id;
		if (homeTable.admin_name != null)
			this.admin_name = homeTable.admin_name;
		if (homeTable.adv != null)
			this.adv = homeTable.adv;
		if (homeTable.cate_id != null)
			this.cate_id = homeTable.cate_id;
		if (homeTable.etime != null)
			this.etime = homeTable.etime;
		if (homeTable.id != null)
			this.id = homeTable.id;
		if (homeTable.img != null)
			this.img = homeTable.img;
		if (homeTable.info != null)
			this.info = homeTable.info;
		if (homeTable.is_hots != null)
			this.is_hots = homeTable.is_hots;
		if (homeTable.maxs != null)
			this.maxs = homeTable.maxs;
		if (homeTable.ordid != null)
			this.ordid = homeTable.ordid;
		if (homeTable.prices != null)
			this.prices = homeTable.prices;
		if (homeTable.share_img != null)
			this.share_img = homeTable.share_img;
		if (homeTable.share_title != null)
			this.share_title = homeTable.share_title;
		if (homeTable.status != null)
			this.status = homeTable.status;
		if (homeTable.stime != null)
			this.stime = homeTable.stime;
		if (homeTable.title != null)
			this.title = homeTable.title;
		if (homeTable.url != null)
			this.url = homeTable.url;
		return this;
	}
}
