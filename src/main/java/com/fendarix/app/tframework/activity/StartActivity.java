/*
 * Splash screen that requests public settings as soon as it is created, saves the response as JSON
 * in shared preferences, and moves on after a delay of one second. If the response carries a
 * launch ad with an image, AdActivity receives the settings JSON; otherwise a ready user goes to
 * MainActivity and anyone else to PopActivity showing the login fragment. Each path finishes this
 * activity, so pressing back does not return to it.
 */
package com.fendarix.app.tframework.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;

import com.google.gson.Gson;
import com.solrara.api.ApiClient;
import com.solrara.api.request.PublicSettingsRequest;
import com.solrara.api.response.PublicSettingsResponse;
import com.fendarix.app.app.activity.AdActivity;
import com.fendarix.app.app.activity.MainActivity;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.fragment.passport.NewLoginFragment;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.view.ToastView;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends Activity {

	private PublicSettingsRequest publicSettingsRequest;

	private ApiClient apiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initApiClient();

		publicSettingsRequest = new PublicSettingsRequest();

		apiClient.doPublicSettings(publicSettingsRequest, new ApiClient.OnSuccessListener() {
			@Override
			public void callback(JSONObject rspObject) {
				if(StartActivity.this == null){
					return ;
				}
				// The response may arrive after the user has left; a finishing activity skips both
				// saving and navigation.
				if(StartActivity.this.isFinishing()){
					return ;
				}

				PublicSettingsResponse response = new PublicSettingsResponse(rspObject);
				SharedPrefsUtil.getInstance(StartActivity.this).setPublicSetting(new Gson().toJson(response));
				// The ad is chosen only when launch_ad exists and its img is non-empty; a null or
				// empty img goes straight to the user check.
				if (response.data.launch_ad != null && !TextUtils.isEmpty(response.data.launch_ad.img)) {
					skipActivity(1, new Gson().toJson(response), true);
				} else {
					skipActivity(1, new Gson().toJson(response), false);
				}
			}
		});
	}

	private void initApiClient(){
		apiClient = new ApiClient(this, new ApiClient.OnApiClientListener() {
			@Override
			public String getApiUrl() {
				// The shop.api.url system property overrides the base URL; without it the built-in
				// default is used.
				return System.getProperty("shop.api.url", "http://mall.shop.example/index.php/api");
			}

			@Override
			public void beforeAjaxPost(JSONObject params, String path,
									   boolean showProgress) {

			}

			@Override
			public boolean afterAjaxPost(JSONObject rspObject, String path,
										 boolean showProgress) {
				try {


					// Shows a toast and returns false for a null response or a status of 0. If
					// status is absent, getInt throws, the exception is caught and the method
					// returns true.
					if (rspObject == null) {
						toast("网络错误，请检查网络设置");
						return false;
					} else if (rspObject.getInt("status") == 0) {
						toast(rspObject.optString("result"));
						return false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public String getToken() {
				// The session stored in shared preferences is handed to ApiClient as the request
				// token.
				return SharedPrefsUtil.getInstance(getApplicationContext()).getSession();
			}
		});
	}

	protected void toast(String msg) {
		ToastView toast = new ToastView(this, msg);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	private void skipActivity(int second, final String data, final boolean showAd) {
		// The delay is second * 1000 milliseconds, so the value 1 passed from onCreate gives one
		// second.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if(showAd){
					Intent intent = new Intent(StartActivity.this, AdActivity.class);
					intent.putExtra("publicJsonData", data);
					startActivity(intent);
					finish();
				}else{
					if(UserController.getInstance().isUserReady()){
						Intent intent = new Intent(StartActivity.this, MainActivity.class);
						startActivity(intent);
						finish();
					}else{
						// PopActivity reads this static in onCreate, so it has to be set before
						// startActivity.
						PopActivity.gCurrentFragment = NewLoginFragment.newInstance(null, null);
						Intent intent = new Intent(StartActivity.this, PopActivity.class);
						startActivity(intent);
						finish();
					}
				}
			}
		}, second * 1000);
	}
	
	/**
	 * Same routing as the overload above, without the ad branch.
	 */
	private void skipActivity(int second) {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if(UserController.getInstance().isUserReady()){
					Intent intent = new Intent(StartActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				}else{
					PopActivity.gCurrentFragment = NewLoginFragment.newInstance(null, null);
					Intent intent = new Intent(StartActivity.this, PopActivity.class);
					startActivity(intent);
					finish();
				}
			}
		}, second * 1000);
	}
}
