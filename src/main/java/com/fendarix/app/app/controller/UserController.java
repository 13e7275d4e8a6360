/*
 * Keeps the signed-in user in shared preferences as Gson JSON through one lazily created
 * UserController, and also writes the user to a user.json file in an app_flutter folder.
 * setUserTable stores the record, getUser and isUserReady read it back, and signout wipes the
 * preferences and drops the instance so the next getInstance builds a fresh one.
 */
package com.fendarix.app.app.controller;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrara.api.table.UserTable;
import com.fendarix.app.tframework.TFrameworkApp;
import com.fendarix.app.tframework.utils.FileUtil;
import com.fendarix.app.tframework.utils.PictureUtils;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;

/**
 * @Description:    用户管理
 */
public class UserController {

    private static UserController mInstance = null;
    /**
     * Starts false on every new instance, so after signout the next getInstance returns an object
     * with this back at false.
     */
    public boolean is_use_local_city = false;

    protected UserController (Context context) {
    }

    public static UserController getInstance(){
        if (mInstance == null) {
            mInstance = new UserController(TFrameworkApp.getInstance());
        }
        return mInstance;
    }

    public UserTable getUser () {
        if (TextUtils.isEmpty(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getUserInfo())){
            return null;
        }
        return new Gson().fromJson(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getUserInfo(),UserTable.class);
    }

    public void setUserTable(UserTable userTable){
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setUserInfo(new Gson().toJson(userTable));
        // Example: a files dir of /data/user/0/pkg/files gives /data/user/0/pkg/files/app_flutter,
        // and removing every "/files" turns it into /data/user/0/pkg/app_flutter, beside the files
        // dir rather than inside it.
        String path = TFrameworkApp.getInstance().getApplicationContext().getFilesDir().getAbsolutePath() + "/app_flutter";
        path = path.replace("/files","");
        if(!FileUtil.exists(path)){
            FileUtil.createPath(path);
        }
        PictureUtils.filePutContents(path+"/user.json",userTable.toString());
    }

    public boolean isUserReady () {
        if (TextUtils.isEmpty(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getUserInfo()) || TextUtils.isEmpty(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getSession())) {
            return false;
        }
        // The stored user JSON must also parse to a non-null UserTable for the user to count as
        // ready.
        return (new Gson().fromJson(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getUserInfo(),UserTable.class) != null && !TextUtils.isEmpty(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getSession()));
    }

    public void signout(){
        // Dropping the instance first makes the next getInstance call build a new controller.
        mInstance = null;
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setSession(null);
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setUserInfo(null);
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).clear();
    }
}
