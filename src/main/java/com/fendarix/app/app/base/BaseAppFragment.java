/*
 * Base fragment that builds an ApiClient on attach. The client takes the session token from shared
 * preferences, takes the API base URL from a system property with a built-in default, and runs a
 * post-response hook that turns failed requests into toasts. Subclasses also get helpers for
 * centered toasts and half-height image sizing. Further helpers launch the image picker, the
 * selection preview and the full-screen gallery, and send non-web links from web views to other
 * apps.
 */
package com.fendarix.app.app.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.solrara.api.ApiClient;
import com.fendarix.app.R;
import com.fendarix.app.app.activity.ImagePagerActivity;
import com.fendarix.app.app.adapter.OrderService;
import com.fendarix.app.btc.AppConst;
import com.fendarix.app.tframework.fragment.BackHandledFragment;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseAppFragment extends BackHandledFragment {

    protected ApiClient apiClient;
    public MyProgressDialog myProgressDialog;
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        apiClient =new ApiClient( getActivity(), new ApiClient.OnApiClientListener() {
            @Override
            public String getToken() {
                // The token is read on every request, so a session saved after attach is still
                // used.
                return SharedPrefsUtil.getInstance(getActivity()).getSession();
            }

            @Override
            public String getApiUrl() {
                // Setting the system property "shop.api.url" overrides the default base URL.
                return System.getProperty("shop.api.url", "https://shop.example/index.php/api");
            }

            @Override
            public void beforeAjaxPost(JSONObject jsonData, String url,boolean showProgress) {
            }

            // Returns true only when the result is non-null and its status is not 0, or when
            // status cannot be read as an int. Every failure path closes the progress dialog where
            // it reaches that step.
            @Override
            public boolean afterAjaxPost(JSONObject result, String url,boolean showProgress) {
                try {
                    // A null result is treated as a network failure. When the activity is gone or
                    // finishing, it returns early without a toast or dismissing the dialog.
                    if (result == null) {
                        if(getActivity()==null)
                        {
                            return  false;
                        }
                        if(getActivity().isFinishing())
                        {
                            return false;
                        }
                        if(myProgressDialog!=null&&myProgressDialog.isShowing())
                        {
                            myProgressDialog.dismiss();
                        }

                        toast("网络错误，请检查网络设置");

                        return false;
                    } else if (result.getInt("status") == 0) {
                        if(myProgressDialog!=null&&myProgressDialog.isShowing())
                        {
                            myProgressDialog.dismiss();
                        }
                        // A status 0 from a URL containing "/user/exist" fails silently, with no
                        // toast.
                        if (url.contains("/user/exist")) {
                            return false;
                        }
                        if (getActivity() == null) {
                            return false;
                        }
                        // Shows the server's "result" string as the error message.
                        toast(result.optString("result"));

                        return false;
                    }
                } catch (JSONException e) {
                    // A missing or non-integer status ends up here and falls through to return
                    // true.
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    protected void toast(String message) {
        ToastView toast = new ToastView(getActivity(), message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Sizes a view to the full window width and half that height, e.g. 1080 wide gives 1080×540.
     * An id of 0 sizes v itself, and the fragment is returned for chaining.
     */
    protected BaseAppFragment setItemImgSize(View v, int id) {

        View view = v;
        if (id != 0) {
            view = v.findViewById(id);
        }
        if (view != null) {
            // LinearLayout.LayoutParams replaces any layout params the view had.
            view.setLayoutParams(new LinearLayout.LayoutParams(Utils.getWindowWidth(getActivity()), Utils.getWindowWidth(getActivity()) / 2));
        }
        return this;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected int getWindowWidth() {
        return Utils.getWindowWidth(getActivity());
    }

    protected int getWindowHeight() {
        return Utils.getWindowHeight(getActivity());
    }

    @Override
    public boolean onBackPressed() {
        // Returning false tells the back-handling base class this fragment does not consume the
        // back press.
        return false;
    }

    /**
     * The camera option is off by default.
     */
    public void startChoseImage(int maxCount) {
        this.startChoseImage(maxCount, false);
    }

    public void startChoseImage(int maxCount, boolean isShowCamera) {

        OrderService.startChoseImage(getActivity(), maxCount, isShowCamera);
    }

    /**
     * Opens the picker's preview screen on the chosen images. Its result returns to this fragment
     * under the request code ACTIVITY_RESULT_CHOSE_PREVIEW.
     */
    public void startChoseImagePreview(ArrayList<ImageItem> images, int selectedPos) {
        Intent intent = new Intent(getActivity(), ImagePreviewDelActivity.class);
        intent.putExtra("extra_image_items", images);
        intent.putExtra("selected_image_position", selectedPos);
        intent.putExtra("extra_from_items", true);
        startActivityForResult(intent, AppConst.ACTIVITY_RESULT_CHOSE_PREVIEW);
    }

    /**
     * Opens the full-screen gallery at the given index. The URLs travel as one JSON array string,
     * e.g. ["a.jpg","b.jpg"].
     */
    public void startImageGallery(List<String> imageList, int position) {
        // An empty list opens nothing.
        if (imageList.size() == 0) {
            return;
        }
        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
        Gson gson = new Gson();
        String urls = gson.toJson(imageList);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    /**
     * For a web view's shouldOverrideUrlLoading. A web link returns false, so the web view loads it
     * itself and a redirect adds no history entry. Any other link (tel:, mailto:, another app's)
     * opens in the app that handles it, if there is one, and returns true.
     */
    protected boolean openNonWebLink(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }

}
