/*
 * Collects a real name, an ID card number and front and back ID photos, then submits them for
 * verification. Tapping either image opens a take-or-pick photo popup; on success the bitmap is
 * shown and kept as a base64 JPEG string. Tapping the add row checks the four inputs in order,
 * stops with a toast at the first one missing, then sends a UserAuthRequest through apiClient
 * under a progress dialog. On success it toasts and finishes the hosting activity. Views are bound
 * in onCreateView and released in onDestroyView.
 */
package com.fendarix.app.app.fragment.my.auth;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solrara.api.ApiClient;
import com.solrara.api.request.UserAuthRequest;
import com.solrara.api.response.UserAuthResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;
import com.utils.takephoto.PhotoBean;
import com.utils.takephoto.PhotoResult;
import com.utils.takephoto.RxPhotos;
import com.utils.takephoto.TakePhotoListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UserAuthAddFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UserAuthAddFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The photo output directory on external storage is fixed when the class loads and ends with a
     * separator.
     */
    public static String UploadPicPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "fendarix" + File.separator + "cardImgAuth" + File.separator;

    private String mParam1;
    private String mParam2;



    public UserAuthAddFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserAuthAddFragment.
     */
    public static UserAuthAddFragment newInstance(String param1, String param2) {
        // The shared navigation flag and the title are static, so they are set before the fragment
        // is created.
        PopActivity.gShowNavigationBar=true;
        title="添加清关证明";
        UserAuthAddFragment fragment = new UserAuthAddFragment();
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_user_auth_add, container, false);
        ButterKnife.inject(this, view);
        initData();



        return view;
    }

    public void initData() {


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    UserAuthRequest userAuthRequest;
    UserAuthResponse userAuthResponse;

    /**
     * The checks run in order: name, card number, front photo, back photo. Only the first missing
     * input is reported, and nothing is sent until all four are present.
     */
    public void requestUserAuthRequest() {

        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etCardId.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(base64EncodingImageFront)) {
            ToastView.showMessage(getActivity(), "请上传正面身份证件照");
            return;
        }
        if (TextUtils.isEmpty(base64EncodingImageBg)) {
            ToastView.showMessage(getActivity(), "请上传反面身份证件照");
            return;
        }

        // The dialog is kept in a field so that the response callback can dismiss it.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        userAuthRequest = new UserAuthRequest();
        // The name and card number are trimmed here, matching the emptiness checks, so surrounding
        // spaces are never submitted.
        userAuthRequest.realname = etName.getText().toString().trim();
        userAuthRequest.cardid = etCardId.getText().toString().trim();
        userAuthRequest.img_fr = base64EncodingImageFront;
        userAuthRequest.img_bg = base64EncodingImageBg;


        // Only a success listener is given, so this callback runs only when the call succeeds.
        apiClient.doUserAuth(userAuthRequest, new ApiClient.OnSuccessListener() {

            @Override
            public void callback(JSONObject r) {
                // The response may arrive after the activity has gone, so the callback stops here
                // rather than toasting on or finishing a missing or closing activity.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                ToastView.showMessage(getActivity(), "操作成功");
                getActivity().finish();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @InjectView(R.id.etName)
    EditText etName;
    @InjectView(R.id.etCardId)
    EditText etCardId;
    @InjectView(R.id.ivAddImgFro)
    ImageView ivAddImgFro;
    @InjectView(R.id.ivAddImgBg)
    ImageView ivAddImgBg;
    @InjectView(R.id.llAddAuth)
    LinearLayout llAddAuth;

    /**
     * One handler serves all three views and picks the action by view id.
     */
    @OnClick({R.id.ivAddImgFro, R.id.ivAddImgBg, R.id.llAddAuth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddImgFro:
                clickFront();
                break;
            case R.id.ivAddImgBg:
                clickBg();
                break;
            case R.id.llAddAuth:
                requestUserAuthRequest();
                break;
        }
    }

    /**
     * The base64 fields stay null until a photo succeeds; the isEmpty checks in
     * requestUserAuthRequest rely on that.
     */
    Bitmap bitmapFront;
    String base64EncodingImageFront;
    Bitmap bitmapBg;
    String base64EncodingImageBg;

    /**
     * Opens a popup offering camera or gallery, with UploadPicPath as the output directory. A
     * successful result replaces any earlier front photo.
     */
    public void clickFront() {

        PhotoBean bean = new PhotoBean(UploadPicPath, 200, 200, true, true);
        RxPhotos.getInstance(getActivity())
                .requestType(new String[]{"拍照", "从相册选择"})
                .requestPermission(new String[][]{
                        {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}
                })
                .requestBean(bean)
                .setTakePhotoResultListener(new TakePhotoListener() {
                    @Override
                    public void takeSuccess(PhotoResult photoResult) {
                        bitmapFront = photoResult.getBm();
                        ivAddImgFro.setImageBitmap(bitmapFront);

                        // The encoded string, not the bitmap, is what the request sends.
                        base64EncodingImageFront = bitmapToBase64(bitmapFront);
                    }

                    @Override
                    public void takeFail(PhotoResult photoResult, String msg) {
                        ToastView.showMessage(getActivity(), msg);
                    }

                    @Override
                    public void takeCancel() {
                        Log.e("takeCancel: ", "用户取消了拍照");
                    }
                }).createPopup();


    }

    /**
     * Mirrors clickFront, but stores the result in the back-side image and field.
     */
    public void clickBg() {

        PhotoBean bean = new PhotoBean(UploadPicPath, 200, 200, true, true);
        RxPhotos.getInstance(getActivity())
                .requestType(new String[]{"拍照", "从相册选择"})
                .requestPermission(new String[][]{
                        {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}
                })
                .requestBean(bean)
                .setTakePhotoResultListener(new TakePhotoListener() {
                    @Override
                    public void takeSuccess(PhotoResult photoResult) {
                        bitmapBg = photoResult.getBm();
                        ivAddImgBg.setImageBitmap(bitmapBg);
                        base64EncodingImageBg = bitmapToBase64(bitmapBg);
                    }

                    @Override
                    public void takeFail(PhotoResult photoResult, String msg) {
                        ToastView.showMessage(getActivity(), msg);
                    }

                    @Override
                    public void takeCancel() {
                        Log.e("takeCancel: ", "用户取消了拍照");
                    }
                }).createPopup();


    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory and base64-encodes the bytes. DEFAULT
     * flags wrap the output with line breaks every 76 characters. Returns null for a null bitmap
     * or after an IOException.
     */
    public String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns
                // everything that was written.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed again in finally; a second close of this stream type is
            // harmless.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
