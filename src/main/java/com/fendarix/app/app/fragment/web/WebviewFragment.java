package com.fendarix.app.app.fragment.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.bean.WebImageData;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app page for a URL, with its own title bar. The title is the one passed in, or else the
 * page's own title. Back goes back inside the page while it can.
 */
public class WebviewFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    protected String mTitle;
    protected String mUrl;

    @InjectView(R.id.product_detail_top_layout)
    RelativeLayout rlTop;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.webview)
    WebView mWebView;

    public WebviewFragment() {
        // Required empty public constructor
    }

    /**
     * @param title page title; null or empty shows the page's own title.
     * @param url   the page to open.
     */
    public static WebviewFragment newInstance(String title, String url) {
        // Turns PopActivity's navigation bar off, because hasOwnTitleBar is true here and the page
        // draws its own bar.
        PopActivity.gShowNavigationBar = false;
        WebviewFragment fragment = new WebviewFragment();
        fragment.setArguments(args(title, url));
        return fragment;
    }

    /**
     * Package-visible so WebViewDaiFragment builds the same bundle: the title goes under param1
     * and the URL under param2.
     */
    static Bundle args(String title, String url) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, url);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null; the next step still turns a null URL into "",
        // which onCreateView treats as nothing to load.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_PARAM1);
            mUrl = getArguments().getString(ARG_PARAM2);
        }
        // Some callers pass URLs with a leading space.
        mUrl = mUrl == null ? "" : mUrl.trim();
    }

    /** Whether the page shows its own title bar; false when PopActivity's bar is used. */
    protected boolean hasOwnTitleBar() {
        // WebViewDaiFragment returns false, which hides rlTop and sends page titles to the host
        // instead.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_webview, container, false);
        ButterKnife.inject(this, v);
        // GONE instead of INVISIBLE, so a hidden bar takes no space in the layout.
        rlTop.setVisibility(hasOwnTitleBar() ? View.VISIBLE : View.GONE);
        // An empty title leaves the layout's text in place until onReceivedTitle supplies the
        // page's own title.
        if (!TextUtils.isEmpty(mTitle)) {
            topMenuTextTitle.setText(mTitle);
        }
        // Settings and clients must be in place before loadUrl, so the first page already runs
        // JavaScript and reports its title and when it finishes.
        initWebView();
        if (!TextUtils.isEmpty(mUrl)) {
            // The cookie is set before loadUrl so the first request already carries it.
            if (UserController.getInstance().isUserReady()) {
                syncCookie(mUrl);
            }
            // The dialog goes in the field that onPageFinished and onDestroyView close, and it is
            // shown only when a load actually starts.
            myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
            myProgressDialog.show();
            mWebView.loadUrl(mUrl);
        }
        return v;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode scales a page laid out for a wider screen to fit the
        // view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A title passed in always wins. The page's title is also ignored when it is empty
                // or the fragment is detached.
                if (getActivity() == null || !TextUtils.isEmpty(mTitle) || TextUtils.isEmpty(pageTitle)) {
                    return;
                }
                // Sends the title to this fragment's own bar, or through setTitle to PopActivity's
                // bar when the fragment has no bar of its own.
                if (hasOwnTitleBar()) {
                    topMenuTextTitle.setText(pageTitle);
                } else {
                    setTitle(pageTitle);
                }
            }
        });
    }

    /** Gives the page the session token as a cookie. */
    private void syncCookie(String url) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // The token is URL-encoded as UTF-8 so characters such as ';' or spaces cannot break
            // the "token=..." cookie string. flush writes the cookie store to persistent storage.
            cookieManager.setCookie(url, "token=" + URLEncoder.encode(UserController.getInstance().getUser().token, "UTF-8"));
            cookieManager.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true while detached stops the navigation instead of using a missing
            // activity.
            if (getActivity() == null) {
                return true;
            }
            // "app://" + base64 JSON is the page asking for a native image preview.
            if (url.startsWith("app://")) {
                try {
                    String result = new String(Base64.decode(url.substring(6), Base64.NO_WRAP), "utf-8");
                    // Only payloads containing image_preview open the gallery. Other payloads are
                    // dropped, and decode or JSON errors are swallowed the same way.
                    if (result.contains("image_preview")) {
                        WebImageData webImageData = new Gson().fromJson(result, WebImageData.class);
                        List<String> list = new ArrayList<>();
                        list.add(webImageData.getUrl());
                        startImageGallery(list, -1);
                    }
                } catch (Exception ignored) {
                }
            } else {
                // openNonWebLink's result is returned as is; true keeps the web view from loading
                // the URL.
                return openNonWebLink(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on every page finish, including later navigations; the isShowing check skips a
            // dialog that is already closed.
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Finishes the whole activity, skipping the in-page history that the system back key walks
        // through.
        getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        // Once the history is empty, false hands the back press to the host.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps a showing dialog from outliving the fragment's view.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        ButterKnife.reset(this);
    }
}
