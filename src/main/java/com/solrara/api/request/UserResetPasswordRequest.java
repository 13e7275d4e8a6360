/*
 * Holds the strings of a password reset request and converts them to and from a JSONObject.
 * fromJson overwrites all four fields from the parsed object. toJson emits only the ones that are
 * not null. update merges non-null values from another instance. getInstance returns one lazily
 * created shared object.
 */
package com.solrara.api.request;

import com.solrara.api.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserResetPasswordRequest extends BaseEntity {

    public static UserResetPasswordRequest instance = null;
    public static UserResetPasswordRequest getInstance() {
        if(null == instance) {
            instance = new UserResetPasswordRequest();
        }
        return instance;
    }

    public UserResetPasswordRequest() {
        super();
    }

    public UserResetPasswordRequest(String json) {
        fromJson(json);
    }

    public UserResetPasswordRequest(JSONObject json) {
        fromJson(json);
    }

    /**
     * Each optString call returns an empty string for a missing key, so parsing {"type":"1"}
     * leaves newpassword, oldpassword and tele as empty strings rather than null, and toJson would
     * then write all four keys.
     */
    @Override
    public UserResetPasswordRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        //新密码
        if (json.optString("newpassword") != null) {
            this.newpassword = json.optString("newpassword");
        } 
        //旧密码
        if (json.optString("oldpassword") != null) {
            this.oldpassword = json.optString("oldpassword");
        } 
        //秘书电话
        if (json.optString("tele") != null) {
            this.tele = json.optString("tele");
        } 
        //重设类型
        if (json.optString("type") != null) {
            this.type = json.optString("type");
        } 
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            //新密码
            if (null != newpassword) {
                json.put("newpassword", newpassword);
            } 
            //旧密码
            if (null != oldpassword) {
                json.put("oldpassword", oldpassword);
            } 
            //秘书电话
            if (null != tele) {
                json.put("tele", tele);
            } 
            //重设类型
            if (null != type) {
                json.put("type", type);
            } 
        } catch (JSONException e) {
            // A failed put is only printed, and the partially filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Field-by-field merge: an other whose type is "2" and whose other fields are null changes
     * only type here; other must be non-null.
     */
    public UserResetPasswordRequest update(UserResetPasswordRequest other) {
        //新密码
        if (null != other.newpassword) {
            this.newpassword = other.newpassword;  
        }
        //旧密码
        if (null != other.oldpassword) {
            this.oldpassword = other.oldpassword;  
        }
        //秘书电话
        if (null != other.tele) {
            this.tele = other.tele;  
        }
        //重设类型
        if (null != other.type) {
            this.type = other.type;  
        }
        return this;
    }
    
        //新密码
        public String newpassword;
        //旧密码
        public String oldpassword;
        //秘书电话
        public String tele;
        //重设类型
        public String type;
}
