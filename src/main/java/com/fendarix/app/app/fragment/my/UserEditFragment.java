/*
 * Loads the signed-in user's profile and lets the user edit avatar, user name, bio and sex, with
 * rows that open the address list, QR code and account binding screens. onCreateView injects the
 * views, subscribes to EventBus and calls initData. initData fetches the user center data and
 * passes it to initUI, which fills the views and sets userTable, sexValue and isBind. Edits stay
 * local until Save: name and bio return through onActivityResult, sex comes from a wheel dialog,
 * and a new avatar is kept as Base64. updateUserInfo then sends the profile and, only when an
 * avatar was picked, uploads it before finishing the activity.
 */
package com.fendarix.app.app.fragment.my;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solrara.api.ApiClient;
import com.solrara.api.request.UserAvatarRequest;
import com.solrara.api.request.UserUcenterRequest;
import com.solrara.api.request.UserUpdateRequest;
import com.solrara.api.response.UserUcenterResponse;
import com.solrara.api.table.UserTable;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.event.BindSuccessEvent;
import com.fendarix.app.app.fragment.address.AddressListFragment;
import com.fendarix.app.app.fragment.my.qrcode.QrcodeTotalFragment;
import com.fendarix.app.app.fragment.passport.BindAccountFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.PatternUtils;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.CircleImageView;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;
import com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity.OnWheelChangedListener;
import com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity.WheelView;
import com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity.adapters.AbstractWheelTextAdapter;
import com.fendarix.app.tframework.view.iosdialog.widget.MyAlertDialog;
import com.utils.takephoto.PhotoBean;
import com.utils.takephoto.PhotoResult;
import com.utils.takephoto.RxPhotos;
import com.utils.takephoto.TakePhotoListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

// 个人中心更新资料
public class UserEditFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * User record from the last user center response; updateUserInfo writes the edited name, bio
     * and sex into this same object and sends it, so fields this screen never edits go back
     * exactly as they were loaded.
     */
    private UserTable userTable;

    public UserEditFragment() {
    }

    public static UserEditFragment newInstance(String param1, String param2) {
        // Clears a static flag on PopActivity, so it changes shared state for the hosting activity
        // class rather than for this fragment instance alone.
        PopActivity.gShowNavigationBar = false;
        UserEditFragment fragment = new UserEditFragment();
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
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @InjectView(R.id.rlInfo)
    RelativeLayout rlInfo;
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.toprightbtn)
    TextView toprightbtn;
    @InjectView(R.id.tvUserName)
    TextView tvUserName;
    @InjectView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @InjectView(R.id.rlUserName)
    RelativeLayout rlUserName;
    @InjectView(R.id.rlAbst)
    RelativeLayout rlAbst;
    @InjectView(R.id.tvAbst)
    TextView tvAbst;

    @InjectView(R.id.tvSex)
    TextView tvSex;
    @InjectView(R.id.tvBindTel)
    TextView tvBindTel;
    @InjectView(R.id.ivBindRight)
    ImageView ivBindRight;
    @InjectView(R.id.rlBind)
    RelativeLayout rlBind;
    String mProvince;
    String mCity;
    String mArea;

    /**
     * True when the loaded phone value starts with a digit, or after a BindSuccessEvent arrives;
     * false otherwise.
     */
    public boolean isBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_user_edit, container, false);
        // Injection must come first, because the view fields used on the next lines stay null
        // until it runs.
        ButterKnife.inject(this, view);
        topMenuTextTitle.setText("个人资料");
        toprightbtn.setText("保存");
        // onCreateView can run again on the same instance while the subscription, which lasts
        // until onDestroy, is still active; EventBus rejects a second registration of the same
        // subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Called after injection because its callback writes into the injected views.
        initData();

        return view;
    }

    /**
     * MAIN delivery keeps the view updates on the UI thread; the event's message is shown as the
     * bound phone and the arrow is hidden, which initUI never does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindSuccessEvent bindSuccessEvent) {
        isBind = true;
        tvBindTel.setText(bindSuccessEvent.getMsg());
        ivBindRight.setVisibility(View.GONE);
    }

    /**
     * The progress dialog opened here is dismissed only inside the success callback; the request
     * carries no fields of its own.
     */
    public void initData() {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        userUcenterRequest = new UserUcenterRequest();
        apiClient.doUserUcenter(userUcenterRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                // The response can arrive after the fragment is detached or while the activity is
                // finishing; returning early avoids touching a dead UI.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                userUcenterResponse = new UserUcenterResponse(jsonObject);
                // Kept so updateUserInfo can reuse and resend the full user record.
                userTable = userUcenterResponse.data.user;
                initUI(userUcenterResponse);
            }
        });
    }

    private void initUI(UserUcenterResponse userUcenterResponse) {
        // Each text field only overwrites its view when the value is non-empty, so a blank user
        // name leaves whatever the layout shows.
        if (!TextUtils.isEmpty(userUcenterResponse.data.user.img)) {
            Utils.getImage(getActivity(), ivAvatar, userUcenterResponse.data.user.img);
        }
        if (!TextUtils.isEmpty(userUcenterResponse.data.user.username)) {
            tvUserName.setText(userUcenterResponse.data.user.username);
        }
        if (!TextUtils.isEmpty(userUcenterResponse.data.user.tele)) {
            // A phone value counts as bound only when it starts with a digit; a value starting
            // with a letter is treated like an empty one, with blank text and isBind false. The
            // arrow stays visible in all three branches.
            if (PatternUtils.isStartWithNumber(userUcenterResponse.data.user.tele)) {
                isBind = true;
                tvBindTel.setText(userUcenterResponse.data.user.tele);
                ivBindRight.setVisibility(View.VISIBLE);
            } else {
                isBind = false;
                tvBindTel.setText("");
                ivBindRight.setVisibility(View.VISIBLE);
            }
        } else {
            isBind = false;
            tvBindTel.setText("");
            ivBindRight.setVisibility(View.VISIBLE);
        }
        // Only the exact string "1" means male with sexValue 1; any other value, such as "2", and
        // an empty value both show female with sexValue 0.
        if(!TextUtils.isEmpty(userUcenterResponse.data.user.sex)) {
            if (userUcenterResponse.data.user.sex.equals("1")) {
                tvSex.setText("男");
                sexValue = 1;
            } else {
                tvSex.setText("女");
                sexValue = 0;
            }
        } else {
            tvSex.setText("女");
            sexValue = 0;
        }
        if (!TextUtils.isEmpty(userUcenterResponse.data.user.info)) {
            tvAbst.setText(userUcenterResponse.data.user.info);
        } else {
            tvAbst.setText("");
        }
        // Region fields are copied as received and may be null.
        mProvince = userUcenterResponse.data.user.province;
        mCity = userUcenterResponse.data.user.city;
        mArea = userUcenterResponse.data.user.area;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields so they no longer point into the destroyed view
        // hierarchy.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here rather than in onDestroyView, so the subscription lasts for the
        // fragment's whole lifetime and matches the guard in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Back finishes the whole host activity without saving; the Save button starts updateUserInfo.
     */
    @OnClick({R.id.iv_back, R.id.toprightbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.toprightbtn:
                updateUserInfo();
                break;
        }
    }
    // 修改姓名
    private void editName(String title) {
        userEditDialog = new UserEditDialog(getActivity(), R.style.dialog, title, new UserEditDialog.OnCloseListener(){

            @Override
            public void onClick(Dialog dialog, boolean cancelled, String text) {
                if(!cancelled) {
                    if (TextUtils.isEmpty(text)) {
                        tvUserName.setText("");
                    } else {
                        tvUserName.setText(text);
                    }
                }
            }

        });
        userEditDialog.show();
    }
    // 修改简介
    private void editAbst(String title) {
        userEditDialog = new UserEditDialog(getActivity(), R.style.dialog, title, new UserEditDialog.OnCloseListener(){

            @Override
            public void onClick(Dialog dialog, boolean cancelled, String text) {
                if(!cancelled) {
                    if (TextUtils.isEmpty(text)) {
                        tvAbst.setText("");
                    } else {
                        tvAbst.setText(text);
                    }
                }
            }

        });
        userEditDialog.show();
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory, then Base64 encodes it with DEFAULT
     * flags, which wrap the output into lines. A null bitmap returns null, and a null result keeps
     * updateUserInfo from starting an avatar upload.
     */
    public String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns all the written bytes; the second close in finally is harmless for
                // the same reason.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            try {
                if(baos != null){
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Null until a photo is taken; a non-null value makes Save upload the avatar after the profile
     * update.
     */
    String base64EncodingImage;

    @OnClick({R.id.rlInfo, R.id.rlUserName, R.id.rlAbst})
    public void clickItem(View view) {
        switch (view.getId()) {
            case R.id.rlInfo:
                updateAvatar();
                break;
            case R.id.rlUserName:
                // Opens the editor with type "1" and the current trimmed name under request code
                // 1; the new name comes back with result code 11 in onActivityResult.
                startActivityForResultWithFragment(UserUpdateInfoFragment.newInstance("1", tvUserName.getText().toString().trim()), 1);
                break;
            case R.id.rlAbst:
                // Type "2" edits the bio; it returns with result code 12 and the "info" extra.
                startActivityForResultWithFragment(UserUpdateInfoFragment.newInstance("2", tvAbst.getText().toString().trim()), 1);
                break;
        }
    }
    /**
     * Built once at class load from the external storage root; it is the directory handed to the
     * photo helper.
     */
    public static String UploadPicPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wuji" + File.separator + "headphoto" + File.separator;
    Bitmap bitmap;
    public void updateAvatar() {
        PhotoBean photoBean = new PhotoBean(UploadPicPath, 200, 200, true, true);
        // Offers two choices, and the two permission groups line up with them by position: the
        // first needs camera plus storage write, the second only storage write.
        RxPhotos.getInstance(getActivity()).requestType(new String[]{"拍照", "从相册选择"})
                .requestPermission(new String[][]{{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, {Manifest.permission
                .WRITE_EXTERNAL_STORAGE}})
                .requestBean(photoBean)
                .setTakePhotoResultListener(new TakePhotoListener() {
                    @Override
                    public void takeSuccess(PhotoResult result) {
                        // The picked image is shown at once and encoded now, so Save uploads this
                        // bitmap; a later pick replaces both the preview and the encoded string.
                        bitmap = result.getBm();
                        ivAvatar.setImageBitmap(bitmap);
                        base64EncodingImage = bitmapToBase64(bitmap);
                    }

                    @Override
                    public void takeFail(PhotoResult result, String msg) {
                        ToastView.showMessage(getActivity(), msg);
                    }

                    @Override
                    public void takeCancel() {
                        Log.e("takeCancel: ", "用户取消了拍照");
                    }
                }).createPopup();
    }


    /**
     * The steps run in order: profile update, then the avatar upload inside its callback, then
     * finish. The progress dialog is dismissed only at the last step.
     */
    public void updateUserInfo() {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
        // This is the same object as userTable, not a copy, so the assignments below also change
        // the stored record.
        userUpdateRequest.user = userTable;
        userUpdateRequest.user.username = tvUserName.getText().toString().trim();
        userUpdateRequest.user.info = tvAbst.getText().toString().trim();
        // Turns the int into "0" or "1", the same strings initUI reads back.
        userUpdateRequest.user.sex = sexValue + "";
        apiClient.doUserUpdate(userUpdateRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }

                // The avatar goes up only after the profile update succeeds, and only if a photo
                // was picked on this screen.
                if (base64EncodingImage != null) {
                    UserAvatarRequest userAvatarRequest = new UserAvatarRequest();
                    userAvatarRequest.file = base64EncodingImage;
                    apiClient.doUserAvatar(userAvatarRequest, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject jsonObject) {
                            if (getActivity() == null) {
                                return;
                            }
                            if (getActivity().isFinishing()) {
                                return;
                            }
                            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }
                            // The activity closes only after both requests have succeeded.
                            getActivity().finish();
                        }
                    });
                } else {
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    getActivity().finish();
                }

            }
        });

    }


    UserEditDialog userEditDialog;



    public static final String authURL = "http://app.example/index.php/h5/user/auth.html";


    UserUcenterRequest userUcenterRequest;
    UserUcenterResponse userUcenterResponse;

    /**
     * Opens the QR code screen with its second argument set to "1".
     */
    @OnClick({R.id.rlCode})
    public void clickQrCode() {
        startActivityWithFragment(QrcodeTotalFragment.newInstance(null, "1"));
    }

    /**
     * 0 for female, 1 for male; these match the wheel indices, because clickChooseSex lists 女
     * before 男.
     */
    int sexValue;

    /**
     * Last wheel index reported by the changing listener. -1 means none has been reported since
     * the picker was last opened.
     */
    int tempSexValue = -1;



    /**
     * Text adapter that shows a list of strings on a wheel; setData must be called before the
     * wheel asks for the item count, because mData starts as null.
     */
    private class CountryAdapter extends AbstractWheelTextAdapter {

        private ArrayList<String> mData;

        public void setData(ArrayList<String> data) {
            this.mData = data;
        }

        protected CountryAdapter(Context context) {
            super(context, R.layout.wheelcity_country_layout, 0);
            setItemTextResource(R.id.wheelcity_country_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return mData.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return mData.get(index);
        }
    }

    /**
     * Builds the sex wheel view; its changing listener only records the newest index in
     * tempSexValue, and the dialog's confirm button reads that value.
     */
    private View getDialogView(ArrayList<String> arrSex) {
        // 初始化
        View mSexView = LayoutInflater.from(getActivity()).inflate(R.layout.wheelsex_layout, null,
                false);

        final WheelView sexWheel;
        sexWheel = (WheelView) mSexView.findViewById(R.id.wheelcity_country);
        // Three rows are visible, so with two entries the wheel is never full.
        sexWheel.setVisibleItems(3);
        final CountryAdapter sexAdapter = new CountryAdapter(getActivity());
        sexAdapter.setData(arrSex);
        sexAdapter.setTextColor(getResources().getColor(R.color.bg_Main4));
        sexWheel.setViewAdapter(sexAdapter);
        sexWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                tempSexValue = newIndex;
            }
        });
        sexWheel.setCurrentItem(0);
        return mSexView;
    }


    @OnClick({R.id.rlSex})
    public void clickChooseSex() {
        // Reset on every open so an index from an earlier picker session cannot be applied now.
        tempSexValue = -1;
        ArrayList<String> arrSex = new ArrayList<>();
        arrSex.add("女");
        arrSex.add("男");
        View mView = getDialogView(arrSex);
        MyAlertDialog alertDialog = new MyAlertDialog(getActivity()).builder()
                .setTitle("选择性别")
                .setView(mView)
                .setNegativeButton("取消", new View.OnClickListener() {

                    // Cancel leaves sexValue and the shown text unchanged.
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // -1 means the wheel never reported a change, so the starting entry,
                        // female at index 0, is used. Scrolling to 男 gives index 1, which shows 男
                        // and sets sexValue to 1.
                        if (tempSexValue == -1) {
                            sexValue = 0;
                            tvSex.setText("女");
                        } else {
                            if (tempSexValue == 1) {
                                tvSex.setText("男");
                            } else {
                                tvSex.setText("女");
                            }
                            sexValue = tempSexValue;
                            tempSexValue = -1;
                        }
                    }
                });
        alertDialog.show();
    }

    @OnClick({R.id.rlAddress})
    public void clickAddress() {
        startActivityWithFragment(AddressListFragment.newInstance(null, null));
    }

    /**
     * Overload with no arguments, bound to the bind row; the result comes back as a
     * BindSuccessEvent rather than through onActivityResult.
     */
    @OnClick(R.id.rlBind)
    public void onViewClicked() {
        startActivityWithFragment(BindAccountFragment.newInstance(null, null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from clickItem: result code 11 carries "username" and 12 carries
        // "info". Any other result code, such as leaving the editor without saving, leaves the
        // views as they are.
        if (requestCode == 1) {
            if (resultCode == 11) {
                String username = data.getStringExtra("username");
                tvUserName.setText(username);
            } else if(resultCode == 12) {
                String info = data.getStringExtra("info");
                tvAbst.setText(info);
            }
        }
    }

}
