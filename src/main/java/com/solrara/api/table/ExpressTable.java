/*
 * Maps a seven-field string record to and from org.json objects, following the same pattern as the
 * coin record. fromJson fills this instance from a JSONObject, and toJson emits the non-null
 * fields. update overlays another instance's non-null fields, and getInstance returns one lazily
 * created shared object.
 */
package com.solrara.api.table;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressTable extends BaseEntity {

    public ExpressTable() {
    }

    public ExpressTable(JSONObject jsonData) {
        fromJson(jsonData);
    }

    public ExpressTable(String jsonString) {
        fromJson(jsonString);
    }

    public String getShortName() {
        return "express";
    }

    public static ExpressTable instance;

    /**
     * Lazily creates the shared object on first use. Later calls return it until the public
     * instance field is reassigned.
     */
    public static ExpressTable getInstance() {
        if ( instance == null ) {
            instance = new ExpressTable();
        }
        return instance;
    }

    public String express_code;
    public String express_name;
    public String id;
    public String ordid;
    public String remark;
    public String tele;
    public String url;

 
    /**
     * Returns null and changes nothing for a null jsonData. Otherwise it sets all seven fields on
     * this object, each to "" when its key is absent, and returns this. A numeric value such as
     * "ordid": 3 is stored as "3".
     */
    public ExpressTable fromJson(JSONObject jsonData) {
        ExpressTable itemData = null;

        if (jsonData == null) {
            return null;
        }
        itemData = this;
        if (jsonData.optString("express_code") != null) {
            itemData.express_code = jsonData.optString("express_code");
        }
        if (jsonData.optString("express_name") != null) {
            itemData.express_name = jsonData.optString("express_name");
        }
        if (jsonData.optString("id") != null) {
            itemData.id = jsonData.optString("id");
        }
        if (jsonData.optString("ordid") != null) {
            itemData.ordid = jsonData.optString("ordid");
        }
        if (jsonData.optString("remark") != null) {
            itemData.remark = jsonData.optString("remark");
        }
        if (jsonData.optString("tele") != null) {
            itemData.tele = jsonData.optString("tele");
        }
        if (jsonData.optString("url") != null) {
            itemData.url = jsonData.optString("url");
        }

        return itemData;
    }

    /**
     * Only non-null fields become keys, so an instance whose fields were never set serializes to
     * {}. A caught JSONException is printed, and the keys added before it are kept.
     */
    public JSONObject toJson() {
        JSONObject ret = new JSONObject();

        try {
            if ( this.express_code != null) {
                ret.put("express_code", this.express_code);
            }
            if ( this.express_name != null) {
                ret.put("express_name", this.express_name);
            }
            if ( this.id != null) {
                ret.put("id", this.id);
            }
            if ( this.ordid != null) {
                ret.put("ordid", this.ordid);
            }
            if ( this.remark != null) {
                ret.put("remark", this.remark);
            }
            if ( this.tele != null) {
                ret.put("tele", this.tele);
            }
            if ( this.url != null) {
                ret.put("url", this.url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Copies each non-null field of d over this object's value and returns this. Empty strings do
     * overwrite, and a null d throws NullPointerException at the first field read.
     */
    public ExpressTable update(ExpressTable d) {
        ExpressTable itemData = this;

        if (d.express_code != null) {
            itemData.express_code = d.express_code;
        }
        if (d.express_name != null) {
            itemData.express_name = d.express_name;
        }
        if (d.id != null) {
            itemData.id = d.id;
        }
        if (d.ordid != null) {
            itemData.ordid = d.ordid;
        }
        if (d.remark != null) {
            itemData.remark = d.remark;
        }
        if (d.tele != null) {
            itemData.tele = d.tele;
        }
        if (d.url != null) {
            itemData.url = d.url;
        }
        return itemData;
    }

}
