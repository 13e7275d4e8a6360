/*
 * Holds the fields of a login request as public strings and converts them to and from an org.json
 * JSONObject. fromJson fills the fields from a parsed object. toJson writes back only the fields
 * that are not null. update merges the non-null fields of another instance into this one.
 * getInstance hands out one lazily created shared object, so every caller using it sees the
 * others' field changes.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginRequest extends BaseEntity {

    public static UserLoginRequest instance = null;
    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call; because the field is public it can also be read or replaced directly.
     */
    public static UserLoginRequest getInstance() {
        if(null == instance) {
            instance = new UserLoginRequest();
        }
        return instance;
    }

    public UserLoginRequest() {
        super();
    }

    public UserLoginRequest(String json) {
        // Delegates to the String overload of fromJson inherited from BaseEntity.
        fromJson(json);
    }

    public UserLoginRequest(JSONObject json) {
        // The return value of fromJson is ignored, so a null argument leaves every field null.
        fromJson(json);
    }

    /**
     * optString returns an empty string for an absent key, so each call assigns all seven fields:
     * parsing {"code":"a1"} sets code to "a1" and the other six fields to empty strings, replacing
     * any earlier values.
     */
    @Override
    public UserLoginRequest fromJson(JSONObject json) {
        if (json == null) {
            // Null input returns null and leaves the current field values untouched.
            return null;
        }

        //登录授权code
        if (json.optString("code") != null) {
            this.code = json.optString("code");
        }
        //设备token
        if (json.optString("dev") != null) {
            this.dev = json.optString("dev");
        }
        //绑定标识
        if (json.optString("keyid") != null) {
            this.keyid = json.optString("keyid");
        }
        //用户密码
        if (json.optString("password") != null) {
            this.password = json.optString("password");
        }
        //登录类型
        if (json.optString("scene") != null) {
            this.scene = json.optString("scene");
        }
        //手机号码
        if (json.optString("tele") != null) {
            this.tele = json.optString("tele");
        }
        //手机授权token
        if (json.optString("tele_token") != null) {
            this.tele_token = json.optString("tele_token");
        }
        return this;
    }

    /**
     * Only non-null fields become keys, so a fresh instance yields {}, while one filled by
     * fromJson yields all seven keys, with the absent ones as empty strings.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            //登录授权code
            if (null != code) {
                json.put("code", code);
            }
            //设备token
            if (null != dev) {
                json.put("dev", dev);
            }
            //绑定标识
            if (null != keyid) {
                json.put("keyid", keyid);
            }
            //用户密码
            if (null != password) {
                json.put("password", password);
            }
            //登录类型
            if (null != scene) {
                json.put("scene", scene);
            }
            //手机号码
            if (null != tele) {
                json.put("tele", tele);
            }
            //手机授权token
            if (null != tele_token) {
                json.put("tele_token", tele_token);
            }
        } catch (JSONException e) {
            // A failed put is only printed; the object built up to that point is still returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Copies each non-null field of other over this one and returns this for chaining; other must
     * not be null, and empty strings count as values and are copied.
     */
    public UserLoginRequest update(UserLoginRequest other) {
        //登录授权code
        if (null != other.code) {
            this.code = other.code;
        }
        //设备token
        if (null != other.dev) {
            this.dev = other.dev;
        }
        //绑定标识
        if (null != other.keyid) {
            this.keyid = other.keyid;
        }
        //用户密码
        if (null != other.password) {
            this.password = other.password;
        }
        //登录类型
        if (null != other.scene) {
            this.scene = other.scene;
        }
        //手机号码
        if (null != other.tele) {
            this.tele = other.tele;
        }
        //手机授权token
        if (null != other.tele_token) {
            this.tele_token = other.tele_token;
        }
        return this;
    }

    //登录授权code
    public String code;
    //设备token
    public String dev;
    //绑定标识
    public String keyid;
    //用户密码
    public String password;
    //登录类型
    public String scene;
    //手机号码
    public String tele;
    //手机授权token
    public String tele_token;
}
