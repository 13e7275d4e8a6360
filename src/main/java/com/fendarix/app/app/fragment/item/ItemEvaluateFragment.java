/*
 * Lets the user rate an item with stars, write a remark and attach up to nine pictures, then
 * submits the comment and uploads the pictures. Pictures are chosen or previewed in an external
 * picker, whose results come back as EventBus events that extend or replace display_img_list. The
 * grid adapter then shows that list. On submit, the comment is created first, and the comment id
 * it returns drives a chain of single-image uploads, one after each success callback. When the
 * chain ends, the progress dialog closes and the activity finishes. EventBus registration happens
 * when the view is created and is undone only in onDestroy.
 */
package com.fendarix.app.app.fragment.item;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lzy.imagepicker.PickFinishEvent;
import com.lzy.imagepicker.PreviewFinishEvent;
import com.lzy.imagepicker.bean.ImageItem;
import com.solrara.api.ApiClient;
import com.solrara.api.request.Item_commentAddRequest;
import com.solrara.api.request.Item_comment_imgAddRequest;
import com.solrara.api.response.Item_commentAddResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.ImgAddGridAdapter;
import com.fendarix.app.app.adapter.OrderService;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.PictureUtils;
import com.fendarix.app.tframework.view.MyGridView;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.StarBar;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 对项目进行评论
 */
public class ItemEvaluateFragment extends BaseAppFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    @InjectView(R.id.tvOrderEvaluate)
    TextView tvOrderEvaluate;
    @InjectView(R.id.sbCreadite)
    StarBar sbCreadite;
    @InjectView(R.id.etRemark)
    EditText etRemark;
    @InjectView(R.id.llSubmit)
    LinearLayout llSubmit;

    @InjectView(R.id.gvPic)
    MyGridView gvPic;
    private ImgAddGridAdapter imgAddGridAdapter;

    public int maxChooseNums = 9;
    ArrayList<ImageItem> display_img_list;
    Item_commentAddRequest itemCommentAddRequest;

    Item_commentAddResponse itemCommentAddResponse;

    /**
     * Sets the shared navigation-bar flag and title before the fragment is built. param1 is later
     * sent as order_item_id and param2 as item_id.
     */
    public static ItemEvaluateFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "发表评价";
        ItemEvaluateFragment fragment = new ItemEvaluateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ItemEvaluateFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_item_evaluate, container, false);
        ButterKnife.inject(this, view);
        // The view can be created more than once while the fragment lives, but unregistering only
        // happens in onDestroy. EventBus throws if the same subscriber registers twice, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        imgAddGridAdapter = new ImgAddGridAdapter(getActivity());
        gvPic.setAdapter(imgAddGridAdapter);

        // Each new view starts with an empty picture list. The adapter is given this list, and
        // each updateList call refreshes it from the current contents.
        display_img_list = new ArrayList<>();
        imgAddGridAdapter.updateList(display_img_list);

        initData();
        initClick();

        // Whole-star ratings starting at zero. onViewClicked treats a mark of zero as "not rated
        // yet".
        sbCreadite.setCanStar(true);
        sbCreadite.setIntegerMark(true);
        sbCreadite.setStarMark(0.0F, false);
        return view;
    }

    private void initClick() {
        imgAddGridAdapter.setOnGridViewItemListener(new ImgAddGridAdapter.OnGridViewItemListener() {
            @Override
            public void onItemClick(
                    View view, int position) {
                OrderService.initImagePicker();
                int currentSize = display_img_list.size();
                // With 3 images and a maximum of 9, tapping position 3 (the slot after the last
                // image) opens the picker for 9 - 3 = 6 more. Tapping positions 0 to 2 previews
                // the chosen images. At 9 images the first test fails, so every tap previews.
                if (currentSize < maxChooseNums && position >= currentSize) {
                    // 添加图片
                    startChoseImage(maxChooseNums - display_img_list.size(), false);
                } else {
                    // 预览已选图片
                    startChoseImagePreview(display_img_list, position);
                }
            }
        });
    }

    public void initData() {


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reached when the upload chain passes the last image. Upload callbacks can arrive after the
     * user has left, so UI work is skipped if the activity is gone.
     */
    private void onUploadFinish() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        toast( "操作成功");
        getActivity().finish();
    }

    /**
     * 回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(PickFinishEvent event) {
        // Picker results are appended to the pictures already chosen. An empty result still
        // refreshes the grid.
        if (event.list.size() != 0) {
            Log.e("----PickFinishEvent", event.list.get(0).path);
            display_img_list.addAll(event.list);
        }
        imgAddGridAdapter.updateList(display_img_list);
    }

    /**
     * 回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(PreviewFinishEvent event) {
        // The preview hands back the full remaining list, which may be shorter if pictures were
        // removed. The local list is therefore replaced, not appended to.
        display_img_list.clear();
        if (event.list.size() != 0) {
            Log.e("----PreviewFinishEvent", event.list.get(0).path);
            display_img_list.addAll(event.list);
        }
        imgAddGridAdapter.updateList(display_img_list);
    }

    /**
     * Uploads the picture at position and, on success, calls itself with position + 1, so only one
     * upload request is in flight at a time. With 2 pictures the calls go 0, 1, then 2; since 2 >=
     * size, the chain ends through onUploadFinish. The chain only advances from the success
     * listener.
     */
    private void upload_image_list(final String item_comment_id,final int position) {
        boolean is_upload_all = position >= display_img_list.size();
        Log.e("---->is_upload_all",is_upload_all+"");
        if(is_upload_all){
            onUploadFinish();
        }else{
            Item_comment_imgAddRequest item_comment_imgAddRequest = new Item_comment_imgAddRequest();
            item_comment_imgAddRequest.item_comment_id = item_comment_id;
            // Each picture is read from its path and converted to base64 only when its turn comes,
            // with 512 passed to PictureUtils.
            item_comment_imgAddRequest.img = PictureUtils.image2base64(display_img_list.get(position).path,512);
            apiClient.doItem_comment_imgAdd(item_comment_imgAddRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject jsonObject) {
                    upload_image_list(item_comment_id,position + 1);
                }
            });

        }
    }
    @OnClick(R.id.llSubmit)
    public void onViewClicked() {
        // Blocks the request and prompts the user until at least one star is chosen.
        if(sbCreadite.getStarMark()==0){
            ToastView.showMessage(getActivity(),"请评价");
            return;
        }

        // The dialog stays up through the comment request and every image upload. It is closed
        // either in the no-image branch below or in onUploadFinish.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        itemCommentAddRequest = new Item_commentAddRequest();
        itemCommentAddRequest.item_id = mParam2;
        itemCommentAddRequest.order_item_id = mParam1;
        itemCommentAddRequest.content = etRemark.getText().toString().trim();
        // The star mark is sent as its string form.
        itemCommentAddRequest.rate = sbCreadite.getStarMark()+"";
        apiClient.doItem_commentAdd(itemCommentAddRequest,new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                if(getActivity()!=null&&!getActivity().isFinishing()) {

                    itemCommentAddResponse = new Item_commentAddResponse(jsonObject);

                    // The list is reversed in place before uploading from index 0, so pictures are
                    // sent in the reverse of their display order, and the list stays reversed
                    // afterwards.
                    if(display_img_list.size()>=1) {
                        Collections.reverse(display_img_list);//逆向
                        upload_image_list(itemCommentAddResponse.data.comment_id,0);
                    }else{
                        // With no pictures, the flow ends here instead of going through the upload
                        // chain.
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        ToastView.showMessage(getActivity(),"操作成功");
                        getActivity().finish();
                    }
                }
            }
        });
    }

}
