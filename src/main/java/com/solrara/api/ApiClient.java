/*
 * Sends the app's API calls to an HTTP server as form-encoded POSTs and hands the JSON replies
 * back to callers. Each public do* method turns its request object into JSON text with toString()
 * and passes it, together with an endpoint path constant, to httpPost. httpPost packs the full
 * URL, the token, the parsed request data, the listeners and the progress flag into a
 * RequestCallback, then starts a RequestTask on AsyncTask. The task calls the listener's
 * beforeAjaxPost on the UI thread and posts the form on a worker thread. It then asks
 * afterAjaxPost whether to go on, and calls the success listener when the reply's "status" reads
 * as 1 and the fail listener otherwise. The instance state shared across requests is the
 * showProgress flag, the extraRequestParams map and the requestTasks list that cancelRequests
 * cancels and replaces.
 */
package com.solrara.api;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.solrara.api.request.CartAddRequest;
import com.solrara.api.request.CartDeleteRequest;
import com.solrara.api.request.CartListsRequest;
import com.solrara.api.request.CartUpdateRequest;
import com.solrara.api.request.CityListsRequest;
import com.solrara.api.request.CoinListsRequest;
import com.solrara.api.request.FeedbackAddRequest;
import com.solrara.api.request.IndexHot_item_listRequest;
import com.solrara.api.request.IndexIndexRequest;
import com.solrara.api.request.ItemGetRequest;
import com.solrara.api.request.ItemGet_addressRequest;
import com.solrara.api.request.ItemListsRequest;
import com.solrara.api.request.Item_brandGetRequest;
import com.solrara.api.request.Item_brandListsRequest;
import com.solrara.api.request.Item_cateListsRequest;
import com.solrara.api.request.Item_commentAddRequest;
import com.solrara.api.request.Item_commentDeleteRequest;
import com.solrara.api.request.Item_commentListsRequest;
import com.solrara.api.request.Item_comment_imgAddRequest;
import com.solrara.api.request.Item_favsAddRequest;
import com.solrara.api.request.Item_favsDeleteRequest;
import com.solrara.api.request.Item_favsListsRequest;
import com.solrara.api.request.Item_historyListsRequest;
import com.solrara.api.request.MessageDeleteRequest;
import com.solrara.api.request.MessageGetRequest;
import com.solrara.api.request.MessageListsRequest;
import com.solrara.api.request.MessageSystem_message_listRequest;
import com.solrara.api.request.OrderAddRequest;
import com.solrara.api.request.OrderAfter_saleRequest;
import com.solrara.api.request.OrderAfter_sale_infoRequest;
import com.solrara.api.request.OrderDeleteRequest;
import com.solrara.api.request.OrderExpressRequest;
import com.solrara.api.request.OrderGetRequest;
import com.solrara.api.request.OrderGet_pays_listRequest;
import com.solrara.api.request.OrderListsRequest;
import com.solrara.api.request.OrderOrderCloseRequest;
import com.solrara.api.request.OrderOrderConfirmRequest;
import com.solrara.api.request.OrderPayRequest;
import com.solrara.api.request.OrderTransaction_detailRequest;
import com.solrara.api.request.Order_commentAddRequest;
import com.solrara.api.request.PublicSettingsRequest;
import com.solrara.api.request.PublicTestRequest;
import com.solrara.api.request.QuanListsRequest;
import com.solrara.api.request.Score_itemGetRequest;
import com.solrara.api.request.Score_itemListsRequest;
import com.solrara.api.request.Score_logListsRequest;
import com.solrara.api.request.Score_orderAddRequest;
import com.solrara.api.request.Score_orderGetRequest;
import com.solrara.api.request.Score_orderListsRequest;
import com.solrara.api.request.Score_orderTransaction_detailRequest;
import com.solrara.api.request.SmsSend_verify_codeRequest;
import com.solrara.api.request.TopicGetRequest;
import com.solrara.api.request.TopicListsRequest;
import com.solrara.api.request.UserAgent_fans_listRequest;
import com.solrara.api.request.UserAgent_indexRequest;
import com.solrara.api.request.UserAuthRequest;
import com.solrara.api.request.UserAvatarRequest;
import com.solrara.api.request.UserGetRequest;
import com.solrara.api.request.UserLoginRequest;
import com.solrara.api.request.UserLogin_infoRequest;
import com.solrara.api.request.UserQrRequest;
import com.solrara.api.request.UserResetPasswordRequest;
import com.solrara.api.request.UserSettingsRequest;
import com.solrara.api.request.UserUcenterRequest;
import com.solrara.api.request.UserUpdateRequest;
import com.solrara.api.request.User_addressAddRequest;
import com.solrara.api.request.User_addressDeleteRequest;
import com.solrara.api.request.User_addressGetRequest;
import com.solrara.api.request.User_addressListsRequest;
import com.solrara.api.request.User_addressUpdateRequest;
import com.solrara.api.request.User_applyAddRequest;
import com.solrara.api.request.User_applyIndexRequest;
import com.solrara.api.request.User_applyListsRequest;
import com.solrara.api.request.User_bindCallbackRequest;
import com.solrara.api.request.User_favsAddRequest;
import com.solrara.api.request.User_favsDeleteRequest;
import com.solrara.api.request.User_favsListsRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * One instance is bound to one Activity and one OnApiClientListener and can run any number of
 * requests at once. Each request copies showProgress when it is issued. It reads
 * extraRequestParams only when its background work starts, so the two settings take effect at
 * different moments.
 */
public class ApiClient {
	
	/**
	 * Each path is joined directly after getApiUrl() with no separator. For example, a base of
	 * "X/api" and "/cart/add" give "X/api/cart/add", so the base URL supplies everything before
	 * the leading slash.
	 */
	public static final String CartAdd = "/cart/add";
	public static final String CartDelete = "/cart/delete";
	public static final String CartLists = "/cart/lists";
	public static final String CartUpdate = "/cart/update";
	public static final String CityLists = "/city/lists";
	public static final String CoinLists = "/coin/lists";
	public static final String FeedbackAdd = "/feedback/add";
	public static final String IndexHot_item_list = "/index/hot_item_list";
	public static final String IndexIndex = "/index/index";
	public static final String ItemGet = "/item/get";
	public static final String ItemGet_address = "/item/get_address";
	public static final String ItemLists = "/item/lists";
	public static final String Item_brandGet = "/item_brand/get";
	public static final String Item_brandLists = "/item_brand/lists";
	public static final String Item_cateLists = "/item_cate/lists";
	public static final String Item_commentAdd = "/item_comment/add";
	public static final String Item_commentDelete = "/item_comment/delete";
	public static final String Item_commentLists = "/item_comment/lists";
	public static final String Item_comment_imgAdd = "/item_comment_img/add";
	public static final String Item_favsAdd = "/item_favs/add";
	public static final String Item_favsDelete = "/item_favs/delete";
	public static final String Item_favsLists = "/item_favs/lists";
	public static final String Item_historyLists = "/item_history/lists";
	public static final String MessageDelete = "/message/delete";
	public static final String MessageGet = "/message/get";
	public static final String MessageLists = "/message/lists";
	public static final String MessageSystem_message_list = "/message/system_message_list";
	public static final String OrderAdd = "/order/add";
	public static final String OrderAfter_sale = "/order/after_sale";
	public static final String OrderAfter_sale_info = "/order/after_sale_info";
	public static final String OrderDelete = "/order/delete";
	public static final String OrderExpress = "/order/express";
	public static final String OrderGet = "/order/get";
	public static final String OrderGet_pays_list = "/order/get_pays_list";
	public static final String OrderLists = "/order/lists";
	public static final String OrderOrderClose = "/order/orderClose";
	public static final String OrderOrderConfirm = "/order/orderConfirm";
	public static final String OrderPay = "/order/pay";
	public static final String OrderTransaction_detail = "/order/transaction_detail";
	public static final String Order_commentAdd = "/order_comment/add";
	public static final String PublicSettings = "/public/settings";
	public static final String PublicTest = "/public/test";
	public static final String QuanLists = "/quan/lists";
	public static final String Score_itemGet = "/score_item/get";
	public static final String Score_itemLists = "/score_item/lists";
	public static final String Score_logLists = "/score_log/lists";
	public static final String Score_orderAdd = "/score_order/add";
	public static final String Score_orderGet = "/score_order/get";
	public static final String Score_orderLists = "/score_order/lists";
	public static final String Score_orderTransaction_detail = "/score_order/transaction_detail";
	public static final String SmsSend_verify_code = "/sms/send_verify_code";
	public static final String TopicGet = "/topic/get";
	public static final String TopicLists = "/topic/lists";
	public static final String UserAgent_fans_list = "/user/agent_fans_list";
	public static final String UserAgent_index = "/user/agent_index";
	public static final String UserAuth = "/user/auth";
	public static final String UserAvatar = "/user/avatar";
	public static final String UserGet = "/user/get";
	public static final String UserLogin = "/user/login";
	public static final String UserLogin_info = "/user/login_info";
	public static final String UserQr = "/user/qr";
	public static final String UserResetPassword = "/user/resetPassword";
	public static final String UserSettings = "/user/settings";
	public static final String UserUcenter = "/user/ucenter";
	public static final String UserUpdate = "/user/update";
	public static final String User_addressAdd = "/user_address/add";
	public static final String User_addressDelete = "/user_address/delete";
	public static final String User_addressGet = "/user_address/get";
	public static final String User_addressLists = "/user_address/lists";
	public static final String User_addressUpdate = "/user_address/update";
	public static final String User_applyAdd = "/user_apply/add";
	public static final String User_applyIndex = "/user_apply/index";
	public static final String User_applyLists = "/user_apply/lists";
	public static final String User_bindCallback = "/user_bind/callback";
	public static final String User_favsAdd = "/user_favs/add";
	public static final String User_favsDelete = "/user_favs/delete";
	public static final String User_favsLists = "/user_favs/lists";
	
	/**
	 * Used on the worker thread to read the package name and version for every request body, and
	 * held for the client's whole lifetime.
	 */
	private Activity context;
	/**
	 * Starts true. hideProgress turns it off, and no method in this class turns it back on, so
	 * once it is hidden it stays hidden for every later request from this instance.
	 */
	protected boolean showProgress = true;
	/**
	 * Dereferenced without null checks in httpPost and in both UI-thread hooks of RequestTask, so
	 * it must be non-null before the first request.
	 */
	protected OnApiClientListener apiClientListener;
	/**
	 * Extra form fields added to every body. The map is read in doInBackground rather than copied
	 * in httpPost, so changes made before a pending task runs still reach that task.
	 */
	protected Map<String, String> extraRequestParams;
	/**
	 * Created on the first request. Tasks are added but never removed when they finish, so the
	 * list holds every task since the last cancelRequests call, which swaps in a new empty list.
	 */
	private ArrayList<RequestTask> requestTasks;

	/**
	 * requestTasks stays null here. httpPost creates it on demand, and cancelRequests handles the
	 * null case.
	 */
	public ApiClient(Activity context, OnApiClientListener apiClientListener) {
		this.context = context;
		this.apiClientListener = apiClientListener;
	}
	
	/**
	 * Returns this so it can be chained before a call, e.g. client.hideProgress().doUserGet(...).
	 * Requests already started keep the flag value they copied.
	 */
	public ApiClient hideProgress() {
		this.showProgress = false;
		return this;
	}
	
	/**
	 * Replaces the reference rather than merging, so a second call drops the keys from the first
	 * one, and null turns extras off entirely.
	 */
	public void updateRequestParams(Map<String, String> extraRequestParams) {
		this.extraRequestParams = extraRequestParams;
	}

	/**
	 * The single path every endpoint call takes. It builds all per-request state on the calling
	 * thread and then returns at once, so results arrive only through the listeners.
	 */
	private void httpPost(final String uri, String requestText, final OnSuccessListener onSuccessListener,
			final OnFailListener onFailListener) {
		RequestCallback requestCallback = new RequestCallback();
		// The URL and token are read now, on the calling thread. A token change made after this
		// call but before the task runs does not affect this request.
		requestCallback.url = apiClientListener.getApiUrl() + uri;
		requestCallback.token = apiClientListener.getToken();
		// Request text that fails to parse becomes an empty JSONObject instead of an error, so the
		// server then receives "{}" as the data field.
		requestCallback.requestData = toJSONObject(requestText);
		if(onSuccessListener == null) {
			requestCallback.onSuccessListener = new OnSuccessListener() {
				public void callback(JSONObject jSONObject) {
				}
			};
		} else {
			requestCallback.onSuccessListener = onSuccessListener;
		}
		if(onFailListener == null) {
			requestCallback.onFailListener = new OnFailListener() {
				public void callback(JSONObject jSONObject) {
				}
			};
		} else {
			requestCallback.onFailListener = onFailListener;
		}
		// Copies the flag so later hideProgress calls do not change a request already issued.
		requestCallback.showProgress = this.showProgress;
		
		// A new task for every call, because an AsyncTask instance can be executed only once.
		RequestTask task = new RequestTask();
		if(this.requestTasks == null) {
			this.requestTasks = new ArrayList<RequestTask>();
		}
		// Registered before execute() so that a cancelRequests call made right after this one can
		// still reach the task.
		this.requestTasks.add(task);
		// execute() uses AsyncTask's default executor, which on current Android versions runs
		// tasks one at a time in the order they were started.
		task.setCallback(requestCallback).execute();
	}
	
	/**
	 * Cancels every task started since the last call. A cancelled AsyncTask does not run
	 * onPostExecute, so neither afterAjaxPost nor either listener fires for it. A request whose
	 * reply was already dispatched is unaffected.
	 */
	public void cancelRequests() {
		try {
			// requestTasks is null only before the first request of this instance.
			if(this.requestTasks != null) {
				Iterator<RequestTask> iterator = this.requestTasks.iterator();
				while(iterator.hasNext()) {
					RequestTask task = iterator.next();
					// true asks AsyncTask to interrupt the worker thread if the task is already
					// running. The HTTP call may still finish, but its result is dropped.
					task.cancel(true);
				}
			}
		} catch (Exception unused) {
		} finally {
			// Runs even if cancelling threw, so afterwards the list is always empty and previously
			// tracked tasks are forgotten.
			this.requestTasks = new ArrayList<RequestTask>();
		}
	}

	/**
	 * Never throws. Any parse failure, including empty text or null, gives an empty object.
	 * Downstream, an empty object has no "status" key, so such a reply takes the fail path.
	 */
	private JSONObject toJSONObject(String json) {
		JSONObject jSONObject;
		try {
			jSONObject = new JSONObject(json);
		} catch (Exception e) {
			jSONObject = new JSONObject();
		}
		return jSONObject;
	}
	
	public void doCartAdd(CartAddRequest request, OnSuccessListener onSuccessListener) {
		// The two-argument overloads, here and for every endpoint below, pass null as the fail
		// listener. httpPost replaces it with a no-op, so any non-success reply is dropped
		// silently.
		doCartAdd(request, onSuccessListener, null);
	}
	
	public void doCartAdd(CartAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		// The request's toString() supplies the JSON text for the data field. A null request
		// throws NullPointerException here, on the caller's thread, before any task is created.
		httpPost(CartAdd, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doCartDelete(CartDeleteRequest request, OnSuccessListener onSuccessListener) {
		doCartDelete(request, onSuccessListener, null);
	}
	
	public void doCartDelete(CartDeleteRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(CartDelete, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doCartLists(CartListsRequest request, OnSuccessListener onSuccessListener) {
		doCartLists(request, onSuccessListener, null);
	}
	
	public void doCartLists(CartListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		// Like every do* method, this returns before any network work happens. The reply reaches
		// onSuccessListener or onFailListener later, on the UI thread.
		httpPost(CartLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doCartUpdate(CartUpdateRequest request, OnSuccessListener onSuccessListener) {
		doCartUpdate(request, onSuccessListener, null);
	}
	
	public void doCartUpdate(CartUpdateRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(CartUpdate, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doCityLists(CityListsRequest request, OnSuccessListener onSuccessListener) {
		doCityLists(request, onSuccessListener, null);
	}
	
	public void doCityLists(CityListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(CityLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doCoinLists(CoinListsRequest request, OnSuccessListener onSuccessListener) {
		doCoinLists(request, onSuccessListener, null);
	}
	
	public void doCoinLists(CoinListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(CoinLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doFeedbackAdd(FeedbackAddRequest request, OnSuccessListener onSuccessListener) {
		doFeedbackAdd(request, onSuccessListener, null);
	}
	
	public void doFeedbackAdd(FeedbackAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(FeedbackAdd, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doIndexHot_item_list(IndexHot_item_listRequest request, OnSuccessListener onSuccessListener) {
		doIndexHot_item_list(request, onSuccessListener, null);
	}
	
	public void doIndexHot_item_list(IndexHot_item_listRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(IndexHot_item_list, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doIndexIndex(IndexIndexRequest request, OnSuccessListener onSuccessListener) {
		doIndexIndex(request, onSuccessListener, null);
	}
	
	public void doIndexIndex(IndexIndexRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(IndexIndex, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItemGet(ItemGetRequest request, OnSuccessListener onSuccessListener) {
		doItemGet(request, onSuccessListener, null);
	}
	
	public void doItemGet(ItemGetRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		// Two calls with the same request object send two independent requests. Nothing here
		// merges or deduplicates them, and their replies may arrive in either order if the
		// executor runs them in parallel.
		httpPost(ItemGet, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItemGet_address(ItemGet_addressRequest request, OnSuccessListener onSuccessListener) {
		doItemGet_address(request, onSuccessListener, null);
	}
	
	public void doItemGet_address(ItemGet_addressRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(ItemGet_address, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItemLists(ItemListsRequest request, OnSuccessListener onSuccessListener) {
		doItemLists(request, onSuccessListener, null);
	}
	
	public void doItemLists(ItemListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(ItemLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItem_brandGet(Item_brandGetRequest request, OnSuccessListener onSuccessListener) {
		doItem_brandGet(request, onSuccessListener, null);
	}
	
	public void doItem_brandGet(Item_brandGetRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Item_brandGet, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItem_brandLists(Item_brandListsRequest request, OnSuccessListener onSuccessListener) {
		doItem_brandLists(request, onSuccessListener, null);
	}
	
	public void doItem_brandLists(Item_brandListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Item_brandLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItem_cateLists(Item_cateListsRequest request, OnSuccessListener onSuccessListener) {
		doItem_cateLists(request, onSuccessListener, null);
	}
	
	public void doItem_cateLists(Item_cateListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Item_cateLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItem_commentAdd(Item_commentAddRequest request, OnSuccessListener onSuccessListener) {
		doItem_commentAdd(request, onSuccessListener, null);
	}
	
	public void doItem_commentAdd(Item_commentAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Item_commentAdd, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItem_commentDelete(Item_commentDeleteRequest request, OnSuccessListener onSuccessListener) {
		doItem_commentDelete(request, onSuccessListener, null);
	}
	
	public void doItem_commentDelete(Item_commentDeleteRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Item_commentDelete, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItem_commentLists(Item_commentListsRequest request, OnSuccessListener onSuccessListener) {
		doItem_commentLists(request, onSuccessListener, null);
	}
	
	public void doItem_commentLists(Item_commentListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Item_commentLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItem_comment_imgAdd(Item_comment_imgAddRequest request, OnSuccessListener onSuccessListener) {
		doItem_comment_imgAdd(request, onSuccessListener, null);
	}
	
	public void doItem_comment_imgAdd(Item_comment_imgAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Item_comment_imgAdd, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItem_favsAdd(Item_favsAddRequest request, OnSuccessListener onSuccessListener) {
		doItem_favsAdd(request, onSuccessListener, null);
	}
	
	public void doItem_favsAdd(Item_favsAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Item_favsAdd, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItem_favsDelete(Item_favsDeleteRequest request, OnSuccessListener onSuccessListener) {
		doItem_favsDelete(request, onSuccessListener, null);
	}
	
	public void doItem_favsDelete(Item_favsDeleteRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Item_favsDelete, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItem_favsLists(Item_favsListsRequest request, OnSuccessListener onSuccessListener) {
		doItem_favsLists(request, onSuccessListener, null);
	}
	
	public void doItem_favsLists(Item_favsListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Item_favsLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doItem_historyLists(Item_historyListsRequest request, OnSuccessListener onSuccessListener) {
		doItem_historyLists(request, onSuccessListener, null);
	}
	
	public void doItem_historyLists(Item_historyListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Item_historyLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doMessageDelete(MessageDeleteRequest request, OnSuccessListener onSuccessListener) {
		doMessageDelete(request, onSuccessListener, null);
	}
	
	public void doMessageDelete(MessageDeleteRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(MessageDelete, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doMessageGet(MessageGetRequest request, OnSuccessListener onSuccessListener) {
		doMessageGet(request, onSuccessListener, null);
	}
	
	public void doMessageGet(MessageGetRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(MessageGet, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doMessageLists(MessageListsRequest request, OnSuccessListener onSuccessListener) {
		doMessageLists(request, onSuccessListener, null);
	}
	
	public void doMessageLists(MessageListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(MessageLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doMessageSystem_message_list(MessageSystem_message_listRequest request, OnSuccessListener onSuccessListener) {
		doMessageSystem_message_list(request, onSuccessListener, null);
	}
	
	public void doMessageSystem_message_list(MessageSystem_message_listRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(MessageSystem_message_list, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderAdd(OrderAddRequest request, OnSuccessListener onSuccessListener) {
		doOrderAdd(request, onSuccessListener, null);
	}
	
	public void doOrderAdd(OrderAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		// Each call starts its own task, so calling this twice sends the request twice. Any guard
		// against repeats has to live in the caller.
		httpPost(OrderAdd, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderAfter_sale(OrderAfter_saleRequest request, OnSuccessListener onSuccessListener) {
		doOrderAfter_sale(request, onSuccessListener, null);
	}
	
	public void doOrderAfter_sale(OrderAfter_saleRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(OrderAfter_sale, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderAfter_sale_info(OrderAfter_sale_infoRequest request, OnSuccessListener onSuccessListener) {
		doOrderAfter_sale_info(request, onSuccessListener, null);
	}
	
	public void doOrderAfter_sale_info(OrderAfter_sale_infoRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(OrderAfter_sale_info, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderDelete(OrderDeleteRequest request, OnSuccessListener onSuccessListener) {
		doOrderDelete(request, onSuccessListener, null);
	}
	
	public void doOrderDelete(OrderDeleteRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(OrderDelete, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderExpress(OrderExpressRequest request, OnSuccessListener onSuccessListener) {
		doOrderExpress(request, onSuccessListener, null);
	}
	
	public void doOrderExpress(OrderExpressRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(OrderExpress, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderGet(OrderGetRequest request, OnSuccessListener onSuccessListener) {
		doOrderGet(request, onSuccessListener, null);
	}
	
	public void doOrderGet(OrderGetRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(OrderGet, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderGet_pays_list(OrderGet_pays_listRequest request, OnSuccessListener onSuccessListener) {
		doOrderGet_pays_list(request, onSuccessListener, null);
	}
	
	public void doOrderGet_pays_list(OrderGet_pays_listRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(OrderGet_pays_list, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderLists(OrderListsRequest request, OnSuccessListener onSuccessListener) {
		doOrderLists(request, onSuccessListener, null);
	}
	
	public void doOrderLists(OrderListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(OrderLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderOrderClose(OrderOrderCloseRequest request, OnSuccessListener onSuccessListener) {
		doOrderOrderClose(request, onSuccessListener, null);
	}
	
	public void doOrderOrderClose(OrderOrderCloseRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(OrderOrderClose, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderOrderConfirm(OrderOrderConfirmRequest request, OnSuccessListener onSuccessListener) {
		doOrderOrderConfirm(request, onSuccessListener, null);
	}
	
	public void doOrderOrderConfirm(OrderOrderConfirmRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(OrderOrderConfirm, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderPay(OrderPayRequest request, OnSuccessListener onSuccessListener) {
		doOrderPay(request, onSuccessListener, null);
	}
	
	public void doOrderPay(OrderPayRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		// With the two-argument overload, a reply whose status is not 1, or a failed connection,
		// calls only the no-op fail listener. Use the three-argument form to see failures.
		httpPost(OrderPay, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrderTransaction_detail(OrderTransaction_detailRequest request, OnSuccessListener onSuccessListener) {
		doOrderTransaction_detail(request, onSuccessListener, null);
	}
	
	public void doOrderTransaction_detail(OrderTransaction_detailRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(OrderTransaction_detail, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doOrder_commentAdd(Order_commentAddRequest request, OnSuccessListener onSuccessListener) {
		doOrder_commentAdd(request, onSuccessListener, null);
	}
	
	public void doOrder_commentAdd(Order_commentAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Order_commentAdd, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doPublicSettings(PublicSettingsRequest request, OnSuccessListener onSuccessListener) {
		doPublicSettings(request, onSuccessListener, null);
	}
	
	public void doPublicSettings(PublicSettingsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(PublicSettings, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doPublicTest(PublicTestRequest request, OnSuccessListener onSuccessListener) {
		doPublicTest(request, onSuccessListener, null);
	}
	
	public void doPublicTest(PublicTestRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(PublicTest, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doQuanLists(QuanListsRequest request, OnSuccessListener onSuccessListener) {
		doQuanLists(request, onSuccessListener, null);
	}
	
	public void doQuanLists(QuanListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(QuanLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doScore_itemGet(Score_itemGetRequest request, OnSuccessListener onSuccessListener) {
		doScore_itemGet(request, onSuccessListener, null);
	}
	
	public void doScore_itemGet(Score_itemGetRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Score_itemGet, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doScore_itemLists(Score_itemListsRequest request, OnSuccessListener onSuccessListener) {
		doScore_itemLists(request, onSuccessListener, null);
	}
	
	public void doScore_itemLists(Score_itemListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Score_itemLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doScore_logLists(Score_logListsRequest request, OnSuccessListener onSuccessListener) {
		doScore_logLists(request, onSuccessListener, null);
	}
	
	public void doScore_logLists(Score_logListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Score_logLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doScore_orderAdd(Score_orderAddRequest request, OnSuccessListener onSuccessListener) {
		doScore_orderAdd(request, onSuccessListener, null);
	}
	
	public void doScore_orderAdd(Score_orderAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Score_orderAdd, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doScore_orderGet(Score_orderGetRequest request, OnSuccessListener onSuccessListener) {
		doScore_orderGet(request, onSuccessListener, null);
	}
	
	public void doScore_orderGet(Score_orderGetRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Score_orderGet, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doScore_orderLists(Score_orderListsRequest request, OnSuccessListener onSuccessListener) {
		doScore_orderLists(request, onSuccessListener, null);
	}
	
	public void doScore_orderLists(Score_orderListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Score_orderLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doScore_orderTransaction_detail(Score_orderTransaction_detailRequest request, OnSuccessListener onSuccessListener) {
		doScore_orderTransaction_detail(request, onSuccessListener, null);
	}
	
	public void doScore_orderTransaction_detail(Score_orderTransaction_detailRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(Score_orderTransaction_detail, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doSmsSend_verify_code(SmsSend_verify_codeRequest request, OnSuccessListener onSuccessListener) {
		doSmsSend_verify_code(request, onSuccessListener, null);
	}
	
	public void doSmsSend_verify_code(SmsSend_verify_codeRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(SmsSend_verify_code, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doTopicGet(TopicGetRequest request, OnSuccessListener onSuccessListener) {
		doTopicGet(request, onSuccessListener, null);
	}
	
	public void doTopicGet(TopicGetRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(TopicGet, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doTopicLists(TopicListsRequest request, OnSuccessListener onSuccessListener) {
		doTopicLists(request, onSuccessListener, null);
	}
	
	public void doTopicLists(TopicListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(TopicLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserAgent_fans_list(UserAgent_fans_listRequest request, OnSuccessListener onSuccessListener) {
		doUserAgent_fans_list(request, onSuccessListener, null);
	}
	
	public void doUserAgent_fans_list(UserAgent_fans_listRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(UserAgent_fans_list, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserAgent_index(UserAgent_indexRequest request, OnSuccessListener onSuccessListener) {
		doUserAgent_index(request, onSuccessListener, null);
	}
	
	public void doUserAgent_index(UserAgent_indexRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(UserAgent_index, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserAuth(UserAuthRequest request, OnSuccessListener onSuccessListener) {
		doUserAuth(request, onSuccessListener, null);
	}
	
	public void doUserAuth(UserAuthRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(UserAuth, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserAvatar(UserAvatarRequest request, OnSuccessListener onSuccessListener) {
		doUserAvatar(request, onSuccessListener, null);
	}
	
	public void doUserAvatar(UserAvatarRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(UserAvatar, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserGet(UserGetRequest request, OnSuccessListener onSuccessListener) {
		doUserGet(request, onSuccessListener, null);
	}
	
	public void doUserGet(UserGetRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(UserGet, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserLogin(UserLoginRequest request, OnSuccessListener onSuccessListener) {
		doUserLogin(request, onSuccessListener, null);
	}
	
	public void doUserLogin(UserLoginRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		// If getToken() returns null at this point, the body still carries a token field. Its
		// value is the text "null", because the encoding loop uses String.valueOf on each value.
		httpPost(UserLogin, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserLogin_info(UserLogin_infoRequest request, OnSuccessListener onSuccessListener) {
		doUserLogin_info(request, onSuccessListener, null);
	}
	
	public void doUserLogin_info(UserLogin_infoRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(UserLogin_info, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserQr(UserQrRequest request, OnSuccessListener onSuccessListener) {
		doUserQr(request, onSuccessListener, null);
	}
	
	public void doUserQr(UserQrRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(UserQr, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserResetPassword(UserResetPasswordRequest request, OnSuccessListener onSuccessListener) {
		doUserResetPassword(request, onSuccessListener, null);
	}
	
	public void doUserResetPassword(UserResetPasswordRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(UserResetPassword, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserSettings(UserSettingsRequest request, OnSuccessListener onSuccessListener) {
		doUserSettings(request, onSuccessListener, null);
	}
	
	public void doUserSettings(UserSettingsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(UserSettings, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserUcenter(UserUcenterRequest request, OnSuccessListener onSuccessListener) {
		doUserUcenter(request, onSuccessListener, null);
	}
	
	public void doUserUcenter(UserUcenterRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(UserUcenter, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUserUpdate(UserUpdateRequest request, OnSuccessListener onSuccessListener) {
		doUserUpdate(request, onSuccessListener, null);
	}
	
	public void doUserUpdate(UserUpdateRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(UserUpdate, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_addressAdd(User_addressAddRequest request, OnSuccessListener onSuccessListener) {
		doUser_addressAdd(request, onSuccessListener, null);
	}
	
	public void doUser_addressAdd(User_addressAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(User_addressAdd, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_addressDelete(User_addressDeleteRequest request, OnSuccessListener onSuccessListener) {
		doUser_addressDelete(request, onSuccessListener, null);
	}
	
	public void doUser_addressDelete(User_addressDeleteRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(User_addressDelete, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_addressGet(User_addressGetRequest request, OnSuccessListener onSuccessListener) {
		doUser_addressGet(request, onSuccessListener, null);
	}
	
	public void doUser_addressGet(User_addressGetRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(User_addressGet, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_addressLists(User_addressListsRequest request, OnSuccessListener onSuccessListener) {
		doUser_addressLists(request, onSuccessListener, null);
	}
	
	public void doUser_addressLists(User_addressListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		// If cancelRequests runs before this reply is processed, neither listener is called for
		// it, so the caller cannot assume one of the two always fires.
		httpPost(User_addressLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_addressUpdate(User_addressUpdateRequest request, OnSuccessListener onSuccessListener) {
		doUser_addressUpdate(request, onSuccessListener, null);
	}
	
	public void doUser_addressUpdate(User_addressUpdateRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(User_addressUpdate, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_applyAdd(User_applyAddRequest request, OnSuccessListener onSuccessListener) {
		doUser_applyAdd(request, onSuccessListener, null);
	}
	
	public void doUser_applyAdd(User_applyAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(User_applyAdd, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_applyIndex(User_applyIndexRequest request, OnSuccessListener onSuccessListener) {
		doUser_applyIndex(request, onSuccessListener, null);
	}
	
	public void doUser_applyIndex(User_applyIndexRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(User_applyIndex, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_applyLists(User_applyListsRequest request, OnSuccessListener onSuccessListener) {
		doUser_applyLists(request, onSuccessListener, null);
	}
	
	public void doUser_applyLists(User_applyListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(User_applyLists, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_bindCallback(User_bindCallbackRequest request, OnSuccessListener onSuccessListener) {
		doUser_bindCallback(request, onSuccessListener, null);
	}
	
	public void doUser_bindCallback(User_bindCallbackRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(User_bindCallback, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_favsAdd(User_favsAddRequest request, OnSuccessListener onSuccessListener) {
		doUser_favsAdd(request, onSuccessListener, null);
	}
	
	public void doUser_favsAdd(User_favsAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(User_favsAdd, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_favsDelete(User_favsDeleteRequest request, OnSuccessListener onSuccessListener) {
		doUser_favsDelete(request, onSuccessListener, null);
	}
	
	public void doUser_favsDelete(User_favsDeleteRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		httpPost(User_favsDelete, request.toString(), onSuccessListener, onFailListener);
	}
	
	public void doUser_favsLists(User_favsListsRequest request, OnSuccessListener onSuccessListener) {
		doUser_favsLists(request, onSuccessListener, null);
	}
	
	public void doUser_favsLists(User_favsListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener) {
		// Listeners for this and every other endpoint run from onPostExecute on the UI thread, so
		// they can update views directly but must not block.
		httpPost(User_favsLists, request.toString(), onSuccessListener, onFailListener);
	}

	@TargetApi(3)
	class RequestTask extends AsyncTask<Void, Integer, String> {
		/**
		 * Must be set before execute(). Every hook dereferences it, so a task run without
		 * setCallback fails with NullPointerException in onPreExecute.
		 */
		private RequestCallback callback;
		
		public RequestTask setCallback(RequestCallback callback) {
			this.callback = callback;
			return this;
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the worker starts. It passes the parsed request data,
			// the full URL and this request's copied progress flag.
			ApiClient.this.apiClientListener.beforeAjaxPost(callback.requestData, callback.url, callback.showProgress);
			super.onPreExecute();
		}
		
		@Override
		protected void onPostExecute(String result) {
			// afterAjaxPost gets the parsed reply, or null when the connection or read failed, and
			// its return value gates everything else. If it returns false, neither listener runs
			// and super.onPostExecute is skipped.
			if(ApiClient.this.apiClientListener.afterAjaxPost(callback.responseData, callback.url, callback.showProgress)) {
				boolean success = false;
				try {
					// Examples: {"status":1} gives true, {"status":0} gives false, and a missing
					// key or a null responseData throws, which leaves false. So network failures
					// always reach the fail listener, and that listener receives null.
					success = this.callback.responseData.getInt("status") == 1;
				} catch (Exception e) {
				}
				// A listener that throws is caught and logged here, so one faulty callback cannot
				// crash the UI thread.
				try {
					if(success) {
						this.callback.onSuccessListener.callback(this.callback.responseData);
					} else {
						this.callback.onFailListener.callback(this.callback.responseData);
					}
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				super.onPostExecute(result);
			}
		}
		
		@Override
		protected String doInBackground(Void... params) {
			// Stays "" when anything in the try block throws, so callers of the task's result see
			// empty text on failure.
			String responseText = "";
			HttpURLConnection conn = null;
			try {
				// The token is shown only as "***", or as empty when it is null. The request data
				// is shown only as "***".
				Log.d("api_sdk_curl", String.format("curl %s -d 'token=%s&data=%s'", new Object[]{this.callback.url, this.callback.token == null ? "" : "***", "***"}));
				// LinkedHashMap keeps insertion order, so the body reads token, extras, platform,
				// bundle, version, data. An extra named "token" overwrites the token value but
				// keeps first position. Extras named platform, bundle, version or data are
				// overwritten by the fixed puts that follow.
				Map requestParams = new LinkedHashMap();
				requestParams.put("token", this.callback.token);
				if(extraRequestParams != null) {
					for(Map.Entry<String, String> param : extraRequestParams.entrySet()) {
						requestParams.put(param.getKey(), param.getValue());
					}
				}
				requestParams.put("platform", "android");
				requestParams.put("bundle", context.getPackageName());
				// getPackageInfo can throw NameNotFoundException. That lands in the outer catch,
				// which sends nothing and leaves responseData null.
				PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				// Joins name and code with a dot, e.g. versionName "1.2" and versionCode 5 give
				// "1.2.5".
				requestParams.put("version", pInfo.versionName + "." + pInfo.versionCode);
				// The whole request object travels as one form field holding its JSON text.
				requestParams.put("data", this.callback.requestData.toString());
				// Builds key=value pairs joined by '&', URL-encoding both sides as UTF-8. For
				// example, data {"id":1} becomes data=%7B%22id%22%3A1%7D, and spaces become '+'.
				StringBuilder sb = new StringBuilder();
				for (Map.Entry param : (Set<Map.Entry>) requestParams.entrySet()) {
					if(sb.length() != 0) {
						sb.append('&');
					}
					sb.append(URLEncoder.encode((String)param.getKey(), "UTF-8"));
					sb.append('=');
					// String.valueOf(Object) turns a null value, such as a null token or a null
					// extra, into the four-letter text "null" rather than omitting the field.
					sb.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
				}
				// Content-Length below uses this byte count, not the character count. The two
				// differ for non-ASCII text, since a CJK character takes three UTF-8 bytes.
				byte[] buffer = sb.toString().getBytes("UTF-8");
				conn = (HttpURLConnection) new URL(this.callback.url).openConnection();
				if(this.callback.userAgent != null) {
					conn.setRequestProperty("User-Agent", this.callback.userAgent);
				}
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				conn.setRequestProperty("Content-Length", String.valueOf(buffer.length));
				// Required before getOutputStream; without it HttpURLConnection refuses to send a
				// request body.
				conn.setDoOutput(true);
				// The body is written and closed before the response is read. getInputStream
				// throws IOException for HTTP error statuses such as 404 or 500, so those end in
				// the catch with responseData left null.
				OutputStream os = conn.getOutputStream();
				os.write(buffer);
				os.close();
				BufferedReader bReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				StringBuilder responseSb = new StringBuilder();
				while(true) {
					// readLine strips line terminators, so '\n' is re-added after each line. The
					// extra whitespace is harmless to the JSON parse that follows.
					String responseLineText = bReader.readLine();
					if(responseLineText == null) {
						break;
					}
					responseSb.append(responseLineText).append('\n');
				}
				bReader.close();
				responseText = responseSb.toString();
				// A reply that is not valid JSON becomes an empty object, not null. afterAjaxPost
				// then sees {} and the fail listener gets {}, unlike the null it gets after a
				// connection error.
				this.callback.responseData = ApiClient.this.toJSONObject(responseText);
			} catch (Exception e) {
				// Failures are only logged. The callback's responseData stays null and
				// onPostExecute still runs with "" as the result.
				e.printStackTrace();
			} finally {
				// Runs on success and failure alike, releasing the connection even when reading
				// the reply threw.
				if(conn != null) {
					conn.disconnect();
				}
			}
			return responseText;
		}
		
	}
	/**
	 * Per-request state created in httpPost on the calling thread. requestData is read by both
	 * hooks, responseData is written on the worker thread and read in onPostExecute, and AsyncTask
	 * makes the worker's writes visible there.
	 */
	public class RequestCallback {
		public OnFailListener onFailListener;
		public OnSuccessListener onSuccessListener;
		public JSONObject requestData;
		public JSONObject responseData;
		public boolean showProgress;
		public String token;
		public String url;
		public String userAgent;
	}
	/**
	 * getApiUrl and getToken are called in httpPost on the caller's thread for each request.
	 * beforeAjaxPost and afterAjaxPost are called on the UI thread. afterAjaxPost returning false
	 * suppresses both result listeners, and its reply argument is null after a connection failure.
	 */
	public interface OnApiClientListener {
		boolean afterAjaxPost(JSONObject jSONObject, String url, boolean showProgress);
		void beforeAjaxPost(JSONObject requestData, String url, boolean showProgress);
		String getApiUrl();
		String getToken();
	}
	/**
	 * Called on the UI thread for any reply whose status is not 1. It receives null after a
	 * connection or HTTP error and an empty object after an unparsable reply.
	 */
	public interface OnFailListener {
		void callback(JSONObject responseData);
	}
	/**
	 * Called on the UI thread only when the reply's "status" reads as integer 1, with the full
	 * parsed reply.
	 */
	public interface OnSuccessListener {
		void callback(JSONObject responseData);
	}
}
