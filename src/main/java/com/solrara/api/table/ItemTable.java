/*
 * Mirrors one record of many string fields, a nested Item_cateTable, a list of Item_imgTable
 * records and a list of plain strings, and converts it to and from org.json. fromJson reads the
 * scalars with optString, builds a new nested object and appends array elements to the two lists.
 * toJson writes the non-null scalars, the nested object through its own toJson, and both lists as
 * JSON arrays. update merges another instance in and takes its non-null scalars, its nested object
 * by reference and copies of its non-empty lists. getInstance lazily creates one shared instance.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemTable extends BaseEntity {

    public ItemTable() {
    }

    /**
     * Field initializers run before this constructor body, so both list fields already hold empty
     * lists when fromJson starts appending to them.
     */
    public ItemTable(JSONObject jsonData) {
        fromJson(jsonData);
    }

    /**
     * Parsing of the text is left to the inherited fromJson overload that takes a String.
     */
    public ItemTable(String jsonString) {
        fromJson(jsonString);
    }

    /**
     * Returns a constant, so every ItemTable, including the shared one, gives the same value.
     */
    public String getShortName() {
        return "item";
    }

    /**
     * Public and assignable, so the object that getInstance hands out can be replaced or cleared
     * from outside the class.
     */
    public static ItemTable instance;

    /**
     * Returns one shared ItemTable and creates it on the first call. Because it is a single
     * mutable object, a fromJson or update made through it is seen by every caller holding it.
     */
    public static ItemTable getInstance() {
        if ( instance == null ) {
            instance = new ItemTable();
        }
        return instance;
    }

    public String abst;
    public String add_time;
    public String admin_id;
    public String admin_name;
    public String brand_id;
    public String cate_id;
    public String check_status;
    public String check_time;
    public String comments;
    public String commission_agent;
    public String commission_svip;
    public String commission_u1;
    public String commission_u2;
    public String commission_u3;
    public String cprice;
    public String discount;
    public String etime;
    public String express;
    public String favs;
    public String hits;
    public String id;
    public String img;
    public String info;
    public String is_best;
    public String is_del;
    public String is_favs;
    public String is_hots;
    public String is_new;
    /**
     * After fromJson this is never null, because fromJson always assigns a newly constructed
     * Item_cateTable, even when the key is absent.
     */
    public Item_cateTable item_cate;
    /**
     * Starts as an empty list rather than null, so toJson and the loop in fromJson can use it
     * without a null check. fromJson appends to it, and update may swap in a copy.
     */
    public ArrayList<Item_imgTable> item_img_list = new ArrayList<Item_imgTable>();
    public String last_time;
    public String mid;
    public String mname;
    public String mprice;
    public String ordid;
    public String price;
    public String rates;
    public String remain_seconds;
    public String remain_stock;
    public String sale_rate;
    public String sales;
    public String sales_base;
    public String score;
    /**
     * Holds plain strings read one per array element. Like item_img_list, it starts empty and
     * toJson always writes it.
     */
    public ArrayList<String> service_list = new ArrayList<String>();
    public String share_img;
    public String share_title;
    public String sn;
    public String status;
    public String stime;
    public String stock;
    public String tags;
    public String temai_etime;
    public String temai_price;
    public String temai_stime;
    public String title;
    public String type;
    public String units;
    public String weight;

    /**
     * Writes into this object and returns it, or returns null with no change for a null jsonData.
     * Scalars come from optString, which yields "" for an absent key, so each scalar ends up
     * non-null and replaced. The two lists are appended to and never cleared. Calling fromJson
     * twice on the same object, with two images each time, leaves four entries in item_img_list.
     */
    public ItemTable fromJson(JSONObject jsonData) {
        ItemTable itemData = null;

        if (jsonData == null) {
            return null;
        }
        itemData = this;
        if (jsonData.optString("abst") != null) {
            itemData.abst = jsonData.optString("abst");
        }
        if (jsonData.optString("add_time") != null) {
            itemData.add_time = jsonData.optString("add_time");
        }
        if (jsonData.optString("admin_id") != null) {
            itemData.admin_id = jsonData.optString("admin_id");
        }
        if (jsonData.optString("admin_name") != null) {
            itemData.admin_name = jsonData.optString("admin_name");
        }
        if (jsonData.optString("brand_id") != null) {
            itemData.brand_id = jsonData.optString("brand_id");
        }
        if (jsonData.optString("cate_id") != null) {
            itemData.cate_id = jsonData.optString("cate_id");
        }
        if (jsonData.optString("check_status") != null) {
            itemData.check_status = jsonData.optString("check_status");
        }
        if (jsonData.optString("check_time") != null) {
            itemData.check_time = jsonData.optString("check_time");
        }
        if (jsonData.optString("comments") != null) {
            itemData.comments = jsonData.optString("comments");
        }
        if (jsonData.optString("commission_agent") != null) {
            itemData.commission_agent = jsonData.optString("commission_agent");
        }
        if (jsonData.optString("commission_svip") != null) {
            itemData.commission_svip = jsonData.optString("commission_svip");
        }
        if (jsonData.optString("commission_u1") != null) {
            itemData.commission_u1 = jsonData.optString("commission_u1");
        }
        if (jsonData.optString("commission_u2") != null) {
            itemData.commission_u2 = jsonData.optString("commission_u2");
        }
        if (jsonData.optString("commission_u3") != null) {
            itemData.commission_u3 = jsonData.optString("commission_u3");
        }
        if (jsonData.optString("cprice") != null) {
            itemData.cprice = jsonData.optString("cprice");
        }
        if (jsonData.optString("discount") != null) {
            itemData.discount = jsonData.optString("discount");
        }
        if (jsonData.optString("etime") != null) {
            itemData.etime = jsonData.optString("etime");
        }
        if (jsonData.optString("express") != null) {
            itemData.express = jsonData.optString("express");
        }
        if (jsonData.optString("favs") != null) {
            itemData.favs = jsonData.optString("favs");
        }
        if (jsonData.optString("hits") != null) {
            itemData.hits = jsonData.optString("hits");
        }
        if (jsonData.optString("id") != null) {
            itemData.id = jsonData.optString("id");
        }
        if (jsonData.optString("img") != null) {
            itemData.img = jsonData.optString("img");
        }
        if (jsonData.optString("info") != null) {
            itemData.info = jsonData.optString("info");
        }
        if (jsonData.optString("is_best") != null) {
            itemData.is_best = jsonData.optString("is_best");
        }
        if (jsonData.optString("is_del") != null) {
            itemData.is_del = jsonData.optString("is_del");
        }
        if (jsonData.optString("is_favs") != null) {
            itemData.is_favs = jsonData.optString("is_favs");
        }
        if (jsonData.optString("is_hots") != null) {
            itemData.is_hots = jsonData.optString("is_hots");
        }
        if (jsonData.optString("is_new") != null) {
            itemData.is_new = jsonData.optString("is_new");
        }

        // optJSONObject gives null for an absent or non-object value, and that null goes on to the
        // Item_cateTable constructor. Either way, item_cate is replaced by a new object and is
        // never left null or left at its earlier value.
        itemData.item_cate = new Item_cateTable(jsonData.optJSONObject("item_cate"));

        try {
            // optJSONArray gives null when the key is missing or its value is not an array. In
            // that case the list is left exactly as it was.
            JSONArray item_img_list = jsonData.optJSONArray("item_img_list");
            if (item_img_list != null) {
                for (int i = 0; i < item_img_list.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object, and
                    // the catch below then ends the whole loop. Images added before that element
                    // stay. For [obj, 7, obj] only the first image is added.
                    JSONObject jObj = item_img_list.getJSONObject(i);
                    Item_imgTable item_img = new Item_imgTable();
                    item_img.fromJson(jObj);
                    itemData.item_img_list.add(item_img);
                }
            }
        } catch (JSONException e) {
            // The exception is printed and parsing goes on with last_time, so a malformed image
            // array does not stop the fields that follow.
            e.printStackTrace();
        }

        // Scalar reading resumes here. optString does not throw, so these scalars and the later
        // ones are set even when either list loop stopped early.
        if (jsonData.optString("last_time") != null) {
            itemData.last_time = jsonData.optString("last_time");
        }
        if (jsonData.optString("mid") != null) {
            itemData.mid = jsonData.optString("mid");
        }
        if (jsonData.optString("mname") != null) {
            itemData.mname = jsonData.optString("mname");
        }
        if (jsonData.optString("mprice") != null) {
            itemData.mprice = jsonData.optString("mprice");
        }
        if (jsonData.optString("ordid") != null) {
            itemData.ordid = jsonData.optString("ordid");
        }
        // A numeric value such as "price": 9.5 is stored as the string "9.5", because optString
        // converts non-string values to text.
        if (jsonData.optString("price") != null) {
            itemData.price = jsonData.optString("price");
        }
        if (jsonData.optString("rates") != null) {
            itemData.rates = jsonData.optString("rates");
        }
        if (jsonData.optString("remain_seconds") != null) {
            itemData.remain_seconds = jsonData.optString("remain_seconds");
        }
        if (jsonData.optString("remain_stock") != null) {
            itemData.remain_stock = jsonData.optString("remain_stock");
        }
        if (jsonData.optString("sale_rate") != null) {
            itemData.sale_rate = jsonData.optString("sale_rate");
        }
        if (jsonData.optString("sales") != null) {
            itemData.sales = jsonData.optString("sales");
        }
        if (jsonData.optString("sales_base") != null) {
            itemData.sales_base = jsonData.optString("sales_base");
        }
        if (jsonData.optString("score") != null) {
            itemData.score = jsonData.optString("score");
        }

        try {
            // Works like the image loop. A missing or non-array value leaves service_list
            // unchanged, and new strings are appended after any already present.
            JSONArray service_list = jsonData.optJSONArray("service_list");
            if (service_list != null) {
                for (int i = 0; i < service_list.length(); i++) {
                    // If getString throws JSONException for an element, the loop stops there, and
                    // the strings added before that element stay in the list.
                    String mLabelStr = service_list.getString(i);
                    itemData.service_list.add(mLabelStr);
                }
            }
        } catch (JSONException e) {
            // The exception is printed and skipped, so the scalar fields after service_list are
            // still read.
            e.printStackTrace();
        }

        if (jsonData.optString("share_img") != null) {
            itemData.share_img = jsonData.optString("share_img");
        }
        if (jsonData.optString("share_title") != null) {
            itemData.share_title = jsonData.optString("share_title");
        }
        if (jsonData.optString("sn") != null) {
            itemData.sn = jsonData.optString("sn");
        }
        if (jsonData.optString("status") != null) {
            itemData.status = jsonData.optString("status");
        }
        if (jsonData.optString("stime") != null) {
            itemData.stime = jsonData.optString("stime");
        }
        if (jsonData.optString("stock") != null) {
            itemData.stock = jsonData.optString("stock");
        }
        if (jsonData.optString("tags") != null) {
            itemData.tags = jsonData.optString("tags");
        }
        if (jsonData.optString("temai_etime") != null) {
            itemData.temai_etime = jsonData.optString("temai_etime");
        }
        if (jsonData.optString("temai_price") != null) {
            itemData.temai_price = jsonData.optString("temai_price");
        }
        if (jsonData.optString("temai_stime") != null) {
            itemData.temai_stime = jsonData.optString("temai_stime");
        }
        if (jsonData.optString("title") != null) {
            itemData.title = jsonData.optString("title");
        }
        if (jsonData.optString("type") != null) {
            itemData.type = jsonData.optString("type");
        }
        if (jsonData.optString("units") != null) {
            itemData.units = jsonData.optString("units");
        }
        if (jsonData.optString("weight") != null) {
            itemData.weight = jsonData.optString("weight");
        }

        return itemData;
    }

    /**
     * Builds a new JSONObject that always holds both list keys. Scalars are added only when
     * non-null, and item_cate only when non-null. For a fresh instance with only title set to "a",
     * the result holds title plus "item_img_list":[] and "service_list":[].
     */
    public JSONObject toJson() {
        JSONObject ret = new JSONObject();

        try {
            if ( this.abst != null) {
                ret.put("abst", this.abst);
            }
            if ( this.add_time != null) {
                ret.put("add_time", this.add_time);
            }
            if ( this.admin_id != null) {
                ret.put("admin_id", this.admin_id);
            }
            if ( this.admin_name != null) {
                ret.put("admin_name", this.admin_name);
            }
            if ( this.brand_id != null) {
                ret.put("brand_id", this.brand_id);
            }
            if ( this.cate_id != null) {
                ret.put("cate_id", this.cate_id);
            }
            if ( this.check_status != null) {
                ret.put("check_status", this.check_status);
            }
            if ( this.check_time != null) {
                ret.put("check_time", this.check_time);
            }
            if ( this.comments != null) {
                ret.put("comments", this.comments);
            }
            if ( this.commission_agent != null) {
                ret.put("commission_agent", this.commission_agent);
            }
            if ( this.commission_svip != null) {
                ret.put("commission_svip", this.commission_svip);
            }
            if ( this.commission_u1 != null) {
                ret.put("commission_u1", this.commission_u1);
            }
            if ( this.commission_u2 != null) {
                ret.put("commission_u2", this.commission_u2);
            }
            if ( this.commission_u3 != null) {
                ret.put("commission_u3", this.commission_u3);
            }
            if ( this.cprice != null) {
                ret.put("cprice", this.cprice);
            }
            if ( this.discount != null) {
                ret.put("discount", this.discount);
            }
            if ( this.etime != null) {
                ret.put("etime", this.etime);
            }
            if ( this.express != null) {
                ret.put("express", this.express);
            }
            if ( this.favs != null) {
                ret.put("favs", this.favs);
            }
            if ( this.hits != null) {
                ret.put("hits", this.hits);
            }
            if ( this.id != null) {
                ret.put("id", this.id);
            }
            if ( this.img != null) {
                ret.put("img", this.img);
            }
            if ( this.info != null) {
                ret.put("info", this.info);
            }
            if ( this.is_best != null) {
                ret.put("is_best", this.is_best);
            }
            if ( this.is_del != null) {
                ret.put("is_del", this.is_del);
            }
            if ( this.is_favs != null) {
                ret.put("is_favs", this.is_favs);
            }
            if ( this.is_hots != null) {
                ret.put("is_hots", this.is_hots);
            }
            if ( this.is_new != null) {
                ret.put("is_new", this.is_new);
            }
            if ( this.item_cate != null) {
                // Delegates to the nested record's own toJson for its content and nests the result
                // under the item_cate key.
                ret.put("item_cate", this.item_cate.toJson());
            }

            // Each element goes through its own toJson, in list order. The array is put even when
            // empty, so a reader of this JSON always finds the item_img_list key.
            JSONArray item_img_list_json = new JSONArray();
            for (int i = 0; i < item_img_list.size(); i++) {
                item_img_list_json.put(item_img_list.get(i).toJson());
            }
            ret.put("item_img_list", item_img_list_json);

            if ( this.last_time != null) {
                ret.put("last_time", this.last_time);
            }
            if ( this.mid != null) {
                ret.put("mid", this.mid);
            }
            if ( this.mname != null) {
                ret.put("mname", this.mname);
            }
            if ( this.mprice != null) {
                ret.put("mprice", this.mprice);
            }
            if ( this.ordid != null) {
                ret.put("ordid", this.ordid);
            }
            if ( this.price != null) {
                ret.put("price", this.price);
            }
            if ( this.rates != null) {
                ret.put("rates", this.rates);
            }
            if ( this.remain_seconds != null) {
                ret.put("remain_seconds", this.remain_seconds);
            }
            if ( this.remain_stock != null) {
                ret.put("remain_stock", this.remain_stock);
            }
            if ( this.sale_rate != null) {
                ret.put("sale_rate", this.sale_rate);
            }
            if ( this.sales != null) {
                ret.put("sales", this.sales);
            }
            if ( this.sales_base != null) {
                ret.put("sales_base", this.sales_base);
            }
            if ( this.score != null) {
                ret.put("score", this.score);
            }

            // Strings are copied in list order. As with images, the array is put even when the
            // list is empty.
            JSONArray service_list_json = new JSONArray();
            for (int i = 0; i < service_list.size(); i++) {
                service_list_json.put(service_list.get(i));
            }
            ret.put("service_list", service_list_json);

            if ( this.share_img != null) {
                ret.put("share_img", this.share_img);
            }
            if ( this.share_title != null) {
                ret.put("share_title", this.share_title);
            }
          
            if ( this.sn != null) {
                ret.put("sn", this.sn);
            }
            if ( this.status != null) {
                ret.put("status", this.status);
            }
            if ( this.stime != null) {
                ret.put("stime", this.stime);
            }
            if ( this.stock != null) {
                ret.put("stock", this.stock);
            }
            if ( this.tags != null) {
                ret.put("tags", this.tags);
            }
            if ( this.temai_etime != null) {
                ret.put("temai_etime", this.temai_etime);
            }
            if ( this.temai_price != null) {
                ret.put("temai_price", this.temai_price);
            }
            if ( this.temai_stime != null) {
                ret.put("temai_stime", this.temai_stime);
            }
            if ( this.title != null) {
                ret.put("title", this.title);
            }
            if ( this.type != null) {
                ret.put("type", this.type);
            }
            if ( this.units != null) {
                ret.put("units", this.units);
            }
            if ( this.weight != null) {
                ret.put("weight", this.weight);
            }
        } catch (JSONException e) {
            // The exception is printed, and the object is returned holding only the keys put
            // before the failure. Keys that come after it in the order above are absent.
            e.printStackTrace();
        }

        // This is always a fresh object, so later changes to this ItemTable do not alter a
        // JSONObject returned earlier.
        return ret;
    }

    /**
     * Merges d into this object. Each non-null scalar of d overwrites the matching field here, so
     * an empty string left by fromJson counts as a value and overwrites too. d must not be null,
     * or reading its first field throws NullPointerException.
     */
    public ItemTable update(ItemTable d) {
        ItemTable itemData = this;

        if (d.abst != null) {
            itemData.abst = d.abst;
        }
        if (d.add_time != null) {
            itemData.add_time = d.add_time;
        }
        if (d.admin_id != null) {
            itemData.admin_id = d.admin_id;
        }
        if (d.admin_name != null) {
            itemData.admin_name = d.admin_name;
        }
        if (d.brand_id != null) {
            itemData.brand_id = d.brand_id;
        }
        if (d.cate_id != null) {
            itemData.cate_id = d.cate_id;
        }
        if (d.check_status != null) {
            itemData.check_status = d.check_status;
        }
        if (d.check_time != null) {
            itemData.check_time = d.check_time;
        }
        if (d.comments != null) {
            itemData.comments = d.comments;
        }
        if (d.commission_agent != null) {
            itemData.commission_agent = d.commission_agent;
        }
        if (d.commission_svip != null) {
            itemData.commission_svip = d.commission_svip;
        }
        if (d.commission_u1 != null) {
            itemData.commission_u1 = d.commission_u1;
        }
        if (d.commission_u2 != null) {
            itemData.commission_u2 = d.commission_u2;
        }
        if (d.commission_u3 != null) {
            itemData.commission_u3 = d.commission_u3;
        }
        if (d.cprice != null) {
            itemData.cprice = d.cprice;
        }
        if (d.discount != null) {
            itemData.discount = d.discount;
        }
        if (d.etime != null) {
            itemData.etime = d.etime;
        }
        if (d.express != null) {
            itemData.express = d.express;
        }
        if (d.favs != null) {
            itemData.favs = d.favs;
        }
        if (d.hits != null) {
            itemData.hits = d.hits;
        }
        if (d.id != null) {
            itemData.id = d.id;
        }
        if (d.img != null) {
            itemData.img = d.img;
        }
        if (d.info != null) {
            itemData.info = d.info;
        }
        if (d.is_best != null) {
            itemData.is_best = d.is_best;
        }
        if (d.is_del != null) {
            itemData.is_del = d.is_del;
        }
        if (d.is_favs != null) {
            itemData.is_favs = d.is_favs;
        }
        if (d.is_hots != null) {
            itemData.is_hots = d.is_hots;
        }
        if (d.is_new != null) {
            itemData.is_new = d.is_new;
        }
        if (d.item_cate != null) {
            // The nested record is taken by reference. Afterwards this object and d share one
            // Item_cateTable, and a change made through either one shows in both.
            itemData.item_cate = d.item_cate;
        }
        // A null or empty list in d leaves this object's entries as they were. Otherwise this
        // object takes a copy of d's list, so adding to one list does not show in the other.
        // Example: merging a fresh new ItemTable() into an item with 3 images keeps 3 images.
        if (d.item_img_list != null && !d.item_img_list.isEmpty()) {
            // The copy is shallow. Its Item_imgTable entries are the same objects d holds, so
            // editing an image through either record changes both.
            itemData.item_img_list = new ArrayList<Item_imgTable>(d.item_img_list);
        }
        if (d.last_time != null) {
            itemData.last_time = d.last_time;
        }
        if (d.mid != null) {
            itemData.mid = d.mid;
        }
        if (d.mname != null) {
            itemData.mname = d.mname;
        }
        if (d.mprice != null) {
            itemData.mprice = d.mprice;
        }
        if (d.ordid != null) {
            itemData.ordid = d.ordid;
        }
        if (d.price != null) {
            itemData.price = d.price;
        }
        if (d.rates != null) {
            itemData.rates = d.rates;
        }
        if (d.remain_seconds != null) {
            itemData.remain_seconds = d.remain_seconds;
        }
        if (d.remain_stock != null) {
            itemData.remain_stock = d.remain_stock;
        }
        if (d.sale_rate != null) {
            itemData.sale_rate = d.sale_rate;
        }
        if (d.sales != null) {
            itemData.sales = d.sales;
        }
        if (d.sales_base != null) {
            itemData.sales_base = d.sales_base;
        }
        if (d.score != null) {
            itemData.score = d.score;
        }
        // The same rule holds as for item_img_list.
        if (d.service_list != null && !d.service_list.isEmpty()) {
            // Strings are immutable, so unlike the image list, nothing done through d's list can
            // change the entries this object now holds.
            itemData.service_list = new ArrayList<String>(d.service_list);
        }
        if (d.share_img != null) {
            itemData.share_img = d.share_img;
        }
        if (d.share_title != null) {
            itemData.share_title = d.share_title;
        }
        if (d.sn != null) {
            itemData.sn = d.sn;
        }
        if (d.status != null) {
            itemData.status = d.status;
        }
        if (d.stime != null) {
            itemData.stime = d.stime;
        }
        if (d.stock != null) {
            itemData.stock = d.stock;
        }
        if (d.tags != null) {
            itemData.tags = d.tags;
        }
        if (d.temai_etime != null) {
            itemData.temai_etime = d.temai_etime;
        }
        if (d.temai_price != null) {
            itemData.temai_price = d.temai_price;
        }
        if (d.temai_stime != null) {
            itemData.temai_stime = d.temai_stime;
        }
        if (d.title != null) {
            itemData.title = d.title;
        }
        if (d.type != null) {
            itemData.type = d.type;
        }
        if (d.units != null) {
            itemData.units = d.units;
        }
        if (d.weight != null) {
            itemData.weight = d.weight;
        }

        // Returns this, not a new object, so the caller's reference and the result are the same
        // ItemTable.
        return itemData;
    }
}
