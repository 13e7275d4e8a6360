/*
 * Shows shipping details for one order: it asks the API for the order's express record, fills in
 * the tracking number, carrier name and carrier phone, and renders the returned HTML in a WebView.
 * The progress dialog opened in onCreateView is closed by the WebView client once a page finishes.
 * That client also puts a token cookie on requests whose host matches the url argument. The Chrome
 * client launches a file picker and keeps the pending callback, which onActivityResult answers
 * when the picker returns. Tapping back finishes the host activity.
 */
package com.fendarix.app.app.fragment.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solrara.api.ApiClient;
import com.solrara.api.request.OrderExpressRequest;
import com.solrara.api.response.OrderExpressResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ExpressWebViewFragment extends BaseAppFragment {
    private static final String ARG_URL = "arg_url";
    private static final String ARG_Title = "arg_title";
    private static final String ARG_ORDER_ID = "arg_order_id";
    private OnFragmentInteractionListener mListener;
    /**
     * Used only for the host comparison in shouldInterceptRequest; the page content comes from the
     * API HTML, not from this url.
     */
    private String webUrl = "";
    private String title = "";
    private String orderId;
    @InjectView(R.id.webview)
    WebView mWebView;
    OrderExpressRequest orderExpressRequest;
    OrderExpressResponse orderExpressResponse;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.tv_yun_order)
    TextView tvYunOrder;
    @InjectView(R.id.tv_yun_name)
    TextView tvYunName;
    @InjectView(R.id.tv_yun_tel)
    TextView tvYunTel;
    private boolean isFirst = true;

    public ExpressWebViewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param title   Page title.
     * @param url     Page url.
     * @param orderId Order whose express info is shown.
     * @return A new ExpressWebViewFragment instance.
     */
    public static ExpressWebViewFragment newInstance(String title, String url, String orderId) {
        // Sets the shared static flag to hide the navigation bar before the fragment is shown.
        PopActivity.gShowNavigationBar = false;
        ExpressWebViewFragment fragment = new ExpressWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_Title, title);
        args.putString(ARG_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments orderId stays null and is sent in the request as is.
        if (getArguments() != null) {
            webUrl = getArguments().getString(ARG_URL);
            title = getArguments().getString(ARG_Title);
            orderId = getArguments().getString(ARG_ORDER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fg_daidaigou_express_webview, container, false);
        ButterKnife.inject(this, myView);

        // An empty title leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            topMenuTextTitle.setText(title);
        }
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        // The dialog stays up until MyWebViewClient.onPageFinished, which needs initUI to have
        // loaded the HTML.
        myProgressDialog.show();

        orderExpressRequest = new OrderExpressRequest();
        orderExpressRequest.order_id = orderId;
        apiClient.doOrderExpress(orderExpressRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jo) {
                // The answer may arrive after the screen has closed, so nothing is touched once
                // the activity is missing or finishing.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                orderExpressResponse = new OrderExpressResponse(jo);
                if (orderExpressResponse.data != null) {
                    // Each line is filled only when its value is non-empty; otherwise the layout
                    // text remains.
                    if (!TextUtils.isEmpty(orderExpressResponse.data.express_sn)) {
                        tvYunOrder.setText("运单号：" + orderExpressResponse.data.express_sn);
                    }
                    if (!TextUtils.isEmpty(orderExpressResponse.data.express.express_name)) {
                        tvYunName.setText("配送方式：" + orderExpressResponse.data.express.express_name);
                    }
                    if (!TextUtils.isEmpty(orderExpressResponse.data.express.tele)) {
                        tvYunTel.setText("承运人电话：" + orderExpressResponse.data.express.tele);
                    }
                    initUI(orderExpressResponse.data.info);
                }
            }
        });
        return myView;
    }

    /**
     * Settings are applied before the load so the HTML renders with JavaScript and DOM storage on.
     * A null base URL gives the content an about:blank base.
     */
    private void initUI(String html) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // LOAD_NO_CACHE fetches every resource from the network instead of the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Mixed content mode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        mWebView.setWebViewClient(new MyWebViewClient());

        mWebView.setWebChromeClient(new WebChromeClient() {
            //打开本地文件
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooser(valueCallback, "*/*");
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback, acceptType, null);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // The callback is kept until onActivityResult answers it for
                // FILECHOOSER_RESULTCODE.
                mUploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // The type is fixed to any file, whatever acceptType and capture were passed.
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A chooser still pending is cancelled with null before the new callback replaces
                // it.
                if (mUploadMessage5 != null) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                }
                mUploadMessage5 = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                } catch (ActivityNotFoundException e) {
                    mUploadMessage5 = null;
                    return false;
                }
                return true;
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Forwards uri to the listener when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Wipes every stored cookie, session and persistent, then sets a single URL-encoded token
     * cookie for url and syncs. Example: token "a b" becomes the cookie "token=a+b". Any exception
     * is printed and ignored, so the request goes on without the cookie.
     */
    private void syncCookie(String url) {
        try {
            CookieSyncManager.createInstance(getActivity());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();//移除
            cookieManager.removeAllCookie();
            String cookieValue = "";
            cookieValue += "token=" + URLEncoder.encode(UserController.getInstance().getUser().token);
            cookieManager.setCookie(url, cookieValue);
            CookieSyncManager.getInstance().sync();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Logs every URL the page tries to open.
            Log.e("------->", url);
            // Returning true stops WebView from loading the url itself; with no activity nothing
            // else is done.
            if (getActivity() == null) {
                return true;
            }
            // The result of openNonWebLink decides whether WebView loads url itself (false) or
            // skips it (true).
            return openNonWebLink(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the dialog shown in onCreateView.
            if (myProgressDialog != null) {
                if (myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
            }
            isFirst = false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            String host = request.getUrl().getHost();
            // The cookie is set only when a user is ready and the request host equals the host of
            // webUrl, compared ignoring case; an empty webUrl never matches.
            if (UserController.getInstance().isUserReady() && host != null && !TextUtils.isEmpty(webUrl)
                    && host.equalsIgnoreCase(Uri.parse(webUrl).getHost())) {
                syncCookie(url);
            }
            // The default result lets WebView load the request normally.
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * Pending callback for the older chooser path; it is answered once and then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback for the Lollipop chooser path; it is answered once and then cleared.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * The two request codes tell onActivityResult which pending callback to answer.
     */
    public static final int FILECHOOSER_RESULTCODE = 5173;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            // A cancelled pick or a missing intent answers with null, so the page learns the
            // chooser closed.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5)
                return;
            // parseResult turns the result code and intent into a Uri array, or null when the pick
            // was cancelled.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessage5 = null;
        }
    }

    /**
     * Lets a host receive a Uri through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
