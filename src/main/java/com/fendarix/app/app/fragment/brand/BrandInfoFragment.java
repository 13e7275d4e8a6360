package com.fendarix.app.app.fragment.brand;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.solrara.api.ApiClient;
import com.solrara.api.request.Item_brandGetRequest;
import com.solrara.api.response.Item_brandGetResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.bean.WebImageData;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.MyScrollView2;
import com.fendarix.app.tframework.view.NoScrollerWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BrandInfoFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static final String ARG_PARAM3 = "param3";

    //标题
    private String mParam1;

    //ID
    private String mId;


    Item_brandGetRequest itemBrandGetRequest;
    Item_brandGetResponse itemBrandGetResponse;
    @InjectView(R.id.wvDetail)
    NoScrollerWebView mWebView;
    @InjectView(R.id.sv_content)
    MyScrollView2 svContent;


    public static BrandInfoFragment newInstance(String param1, String param2) {
        // Also writes two static values, gShowNavigationBar and title, which are shared across
        // instances rather than kept in the arguments.
        PopActivity.gShowNavigationBar = true;
        title = param1;
        BrandInfoFragment fragment = new BrandInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // The brand id comes from the second argument; it stays null when the fragment has no
            // arguments.
            mId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fg_brand_info, container, false);
        // Binding must happen before initScroller, which calls methods on mWebView and svContent.
        ButterKnife.inject(this, view);

        initScroller();

        // The spinner is dismissed either in callback or when the page finishes loading, whichever
        // comes first.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        requestBrandInfo();
        return view;
    }


    public void requestBrandInfo() {
        itemBrandGetRequest = new Item_brandGetRequest();


        itemBrandGetRequest.id = mId;
        apiClient.doItem_brandGet(itemBrandGetRequest, this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why updateWebView and initWebView return early when
        // mWebView is null after a late response.
        ButterKnife.reset(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /***
     * ScrollView + WebView 联动滚动.
     */
    public void initScroller() {
        mWebView.setCallback(new NoScrollerWebView.GenericMotionCallback() {
            @Override
            public boolean onGenericMotionEvent(MotionEvent event) {
                // Generic motion events such as mouse-wheel scrolls on the WebView are handed to
                // the outer scroll view.
                return svContent.onGenericMotionEvent(event);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateWebView();
            }
        });

        svContent.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                updateWebView();
            }
        });

    }


    private void updateWebView() {
        if (mWebView == null) {
            return;
        }

        ViewGroup.LayoutParams params = mWebView.getLayoutParams();
        // Content height is scaled by screen density to get pixels; a content height of 500 at
        // density 3.0 gives 1500.
        float webViewContentHeight = mWebView.getContentHeight() * getResources().getDisplayMetrics().density;

        // The height is set only when it changed and is positive, so unchanged values cause no
        // relayout and the view is not collapsed to zero before content is measured.
        if (params.height != (int) webViewContentHeight) {
            if ((int) webViewContentHeight > 0) {
                params.height = (int) webViewContentHeight;
                mWebView.setLayoutParams(params);
            }
        }
    }


    @Override
    public void callback(JSONObject json) {

        // Responses that arrive after the fragment has left its activity or while that activity is
        // finishing are ignored.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        itemBrandGetResponse = new Item_brandGetResponse(json);


        initWebView(itemBrandGetResponse);
    }

    /**
     * 配置WebView
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView(Item_brandGetResponse itemBrandGetResponse) {
        if (mWebView == null) {
            return;
        }
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(false);
        settings.setSaveFormData(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        mWebView.setInitialScale(100);

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setBlockNetworkImage(true); // 把html中的图片给屏蔽掉,页面加载完成后再加载
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 排版适应屏幕

        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");

        // 文件页面不可跨源访问
        settings.setAllowUniversalAccessFromFileURLs(false);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        // The HTML string from the response is loaded directly with no base URL.
        mWebView.loadDataWithBaseURL(null, itemBrandGetResponse.data.info.info, "text/html", "utf-8", null);
        mWebView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * 自定义WebViewClient,处理页面内的链接跳转.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
            Log.e("------->", url);
            // Returning true stops the WebView from loading the link, here because the fragment is
            // detached.
            if (getActivity() == null) return true;
            if (url.contains("app://")) {
                String dataStr = url.substring(6);
                try {
                    byte[] data = Base64.decode(dataStr, Base64.NO_WRAP);

                    String text = new String(data, "utf-8");
                    String shareKey = "image_preview";
                    // Only decoded text containing image_preview is parsed as WebImageData, and
                    // its single url is opened in the image gallery.
                    if (text.contains(shareKey)) {
                        Gson gson = new Gson();
                        WebImageData imageData = gson.fromJson(text, WebImageData.class);
                        List<String> imageArray = new ArrayList<>();
                        imageArray.add(imageData.getUrl());
                        startImageGallery(imageArray, -1);
                    }

                } catch (Exception e) {
                }
            } else {
                // Other web links load in this same WebView.
                return openNonWebLink(url);
            }
            return true;
        }


        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Network images, blocked while the page loads, are allowed once it finishes so the
            // text renders first.
            mWebView.getSettings().setBlockNetworkImage(false);
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Images are blocked again for each new page so its text loads before its pictures.
            mWebView.getSettings().setBlockNetworkImage(true);
        }
    }


}
