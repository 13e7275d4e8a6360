/*
 * Holds one record of fifteen string fields and converts it to and from org.json objects. fromJson
 * copies each key of a JSONObject onto this instance, toJson writes the non-null fields back out,
 * and update merges another instance in field by field, skipping its nulls. fromJson and update
 * change this object and return it, while toJson builds a new JSONObject each time. getInstance
 * creates one shared instance lazily and returns that same object afterwards.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinTable extends BaseEntity {

    public CoinTable() {
    }

    /**
     * Fills the new object through fromJson. A null jsonData leaves every field null, because
     * fromJson returns before assigning anything.
     */
    public CoinTable(JSONObject jsonData) {
        fromJson(jsonData);
    }

    /**
     * Parsing of the text is left to the inherited fromJson overload that takes a String.
     */
    public CoinTable(String jsonString) {
        fromJson(jsonString);
    }

    public String getShortName() {
        return "coin";
    }

    /**
     * Public and assignable, so code outside the class can replace or clear the shared object that
     * getInstance returns.
     */
    public static CoinTable instance;

    /**
     * Creates the shared instance on the first call, while instance is still null. Later calls
     * return that same object until the field is reassigned.
     */
    public static CoinTable getInstance() {
        if ( instance == null ) {
            instance = new CoinTable();
        }
        return instance;
    }

    public String add_time;
    public String coin;
    public String id;
    public String pays;
    public String pays_data;
    public String pays_price;
    public String pays_sn;
    public String pays_status;
    public String pays_time;
    public String remark;
    public String status;
    public String title;
    public String type;
    public String uid;
    public String uname;

 
    /**
     * Writes into this object rather than a new one and returns this. For a null jsonData it
     * returns null and changes no field. optString gives an empty string for an absent key and
     * turns numbers into text. So {"coin": 5} sets coin to "5" and sets every other field to "",
     * replacing whatever value it held before.
     */
    public CoinTable fromJson(JSONObject jsonData) {
        CoinTable itemData = null;

        if (jsonData == null) {
            return null;
        }
        itemData = this;
        if (jsonData.optString("add_time") != null) {
            itemData.add_time = jsonData.optString("add_time");
        }
        if (jsonData.optString("coin") != null) {
            itemData.coin = jsonData.optString("coin");
        }
        if (jsonData.optString("id") != null) {
            itemData.id = jsonData.optString("id");
        }
        if (jsonData.optString("pays") != null) {
            itemData.pays = jsonData.optString("pays");
        }
        if (jsonData.optString("pays_data") != null) {
            itemData.pays_data = jsonData.optString("pays_data");
        }
        if (jsonData.optString("pays_price") != null) {
            itemData.pays_price = jsonData.optString("pays_price");
        }
        if (jsonData.optString("pays_sn") != null) {
            itemData.pays_sn = jsonData.optString("pays_sn");
        }
        if (jsonData.optString("pays_status") != null) {
            itemData.pays_status = jsonData.optString("pays_status");
        }
        if (jsonData.optString("pays_time") != null) {
            itemData.pays_time = jsonData.optString("pays_time");
        }
        if (jsonData.optString("remark") != null) {
            itemData.remark = jsonData.optString("remark");
        }
        if (jsonData.optString("status") != null) {
            itemData.status = jsonData.optString("status");
        }
        if (jsonData.optString("title") != null) {
            itemData.title = jsonData.optString("title");
        }
        if (jsonData.optString("type") != null) {
            itemData.type = jsonData.optString("type");
        }
        if (jsonData.optString("uid") != null) {
            itemData.uid = jsonData.optString("uid");
        }
        if (jsonData.optString("uname") != null) {
            itemData.uname = jsonData.optString("uname");
        }

        return itemData;
    }

    /**
     * Builds a new JSONObject from the non-null fields only, so a field holding "" is still
     * written. For a fresh new CoinTable() with only uid set to "7", the result is {"uid":"7"}. If
     * put throws a JSONException, the stack trace is printed and the keys written up to that point
     * are returned.
     */
    public JSONObject toJson() {
        JSONObject ret = new JSONObject();

        try {
            if ( this.add_time != null) {
                ret.put("add_time", this.add_time);
            }
            if ( this.coin != null) {
                ret.put("coin", this.coin);
            }
            if ( this.id != null) {
                ret.put("id", this.id);
            }
            if ( this.pays != null) {
                ret.put("pays", this.pays);
            }
            if ( this.pays_data != null) {
                ret.put("pays_data", this.pays_data);
            }
            if ( this.pays_price != null) {
                ret.put("pays_price", this.pays_price);
            }
            if ( this.pays_sn != null) {
                ret.put("pays_sn", this.pays_sn);
            }
            if ( this.pays_status != null) {
                ret.put("pays_status", this.pays_status);
            }
            if ( this.pays_time != null) {
                ret.put("pays_time", this.pays_time);
            }
            if ( this.remark != null) {
                ret.put("remark", this.remark);
            }
            if ( this.status != null) {
                ret.put("status", this.status);
            }
            if ( this.title != null) {
                ret.put("title", this.title);
            }
            if ( this.type != null) {
                ret.put("type", this.type);
            }
            if ( this.uid != null) {
                ret.put("uid", this.uid);
            }
            if ( this.uname != null) {
                ret.put("uname", this.uname);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Merges d into this object and returns this. Each non-null field of d overwrites the matching
     * field here, and each null field leaves the current value. Empty strings count as values, so
     * merging an object filled by fromJson overwrites all fifteen fields. d must not be null, or
     * reading its first field throws NullPointerException.
     */
    public CoinTable update(CoinTable d) {
        CoinTable itemData = this;

        if (d.add_time != null) {
            itemData.add_time = d.add_time;
        }
        if (d.coin != null) {
            itemData.coin = d.coin;
        }
        if (d.id != null) {
            itemData.id = d.id;
        }
        if (d.pays != null) {
            itemData.pays = d.pays;
        }
        if (d.pays_data != null) {
            itemData.pays_data = d.pays_data;
        }
        if (d.pays_price != null) {
            itemData.pays_price = d.pays_price;
        }
        if (d.pays_sn != null) {
            itemData.pays_sn = d.pays_sn;
        }
        if (d.pays_status != null) {
            itemData.pays_status = d.pays_status;
        }
        if (d.pays_time != null) {
            itemData.pays_time = d.pays_time;
        }
        if (d.remark != null) {
            itemData.remark = d.remark;
        }
        if (d.status != null) {
            itemData.status = d.status;
        }
        if (d.title != null) {
            itemData.title = d.title;
        }
        if (d.type != null) {
            itemData.type = d.type;
        }
        if (d.uid != null) {
            itemData.uid = d.uid;
        }
        if (d.uname != null) {
            itemData.uname = d.uname;
        }
        return itemData;
    }


}
