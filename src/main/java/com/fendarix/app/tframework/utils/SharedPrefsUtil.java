/*
 * Keeps the session token, user and public-setting JSON, the search history and a few flags in one
 * private SharedPreferences file. Access goes through a single shared instance bound to the
 * application context. Writes use apply, so they return before reaching disk, but later reads
 * already see them. The search history is stored as a JSON string array, newest first, capped at
 * ten entries.
 */
package com.fendarix.app.tframework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's settings, all in one SharedPreferences file.
 */
public class SharedPrefsUtil {

    private static final String PREFS_NAME = "tframework";
    private static final String KEY_SESSION = "session";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_PUBLIC_SETTING = "public_setting";
    private static final String KEY_SEARCH_HISTORY = "item_search_history";
    private static final String KEY_DIALOG_SHOW = "dialog_show";
    private static final int MAX_SEARCH_HISTORY = 10;

    private static SharedPrefsUtil instance;

    private final Context context;
    private final SharedPreferences prefs;

    private SharedPrefsUtil(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefsUtil getInstance(Context context) {
        // Keeping the application context stops the singleton from holding an Activity; a
        // different context than the stored one replaces the instance.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new SharedPrefsUtil(appContext);
        }
        return instance;
    }

    private void putString(String key, String value) {
        // A null value removes the key, which is how clearItemSearchHistory empties the history.
        prefs.edit().putString(key, value).apply();
    }

    public String getSession() {
        return prefs.getString(KEY_SESSION, null);
    }

    public void setSession(String token) {
        putString(KEY_SESSION, token);
    }

    public String getUserInfo() {
        return prefs.getString(KEY_USER_INFO, null);
    }

    public void setUserInfo(String json) {
        putString(KEY_USER_INFO, json);
    }

    public String getPublicSetting() {
        return prefs.getString(KEY_PUBLIC_SETTING, null);
    }

    public void setPublicSetting(String json) {
        putString(KEY_PUBLIC_SETTING, json);
    }

    /** Newest first, without duplicates. */
    public List<String> getItemSearchHistory() {
        String json = prefs.getString(KEY_SEARCH_HISTORY, null);
        // A missing or cleared key gives a fresh empty list that can be modified.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // Copied into an ArrayList because Arrays.asList is fixed-size, and addItemSearchHistory
        // inserts and removes on the result.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, String[].class)));
    }

    public void addItemSearchHistory(String keyword) {
        List<String> history = getItemSearchHistory();
        // Removes an equal keyword so it moves to the front instead of appearing twice: [b, a, c]
        // plus a gives [a, b, c].
        history.remove(keyword);
        history.add(0, keyword);
        // Drops the oldest entries from the end: with ten saved, an eleventh new keyword pushes
        // out the last one.
        while (history.size() > MAX_SEARCH_HISTORY) {
            history.remove(history.size() - 1);
        }
        putString(KEY_SEARCH_HISTORY, new Gson().toJson(history));
    }

    public void clearItemSearchHistory() {
        putString(KEY_SEARCH_HISTORY, null);
    }

    public void setNewsFlag(String key, String value) {
        // The caller chooses the key, and it shares this file, so it must not match one of the
        // fixed keys above.
        putString(key, value);
    }

    public void setDialogShow(String value) {
        putString(KEY_DIALOG_SHOW, value);
    }

    public void clear() {
        // Erases every key in the file, including the session and the search history.
        prefs.edit().clear().apply();
    }
}
