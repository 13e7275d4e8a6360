/*
 * Shows a form for creating a delivery address or editing an existing one, and submits it through
 * the API client. newInstance packs a mode flag and two payloads into the arguments and sets the
 * shared title; onCreate reads them back. onCreateView binds the views and, in edit mode, decodes
 * the stored address and fills the form. Tapping save checks the text fields and sends an add or
 * update request with this fragment as the listener. callback then dismisses the progress dialog,
 * posts an AddressChangeEvent for edits, and closes the activity.
 */
package com.fendarix.app.app.fragment.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrara.api.ApiClient;
import com.solrara.api.request.User_addressAddRequest;
import com.solrara.api.request.User_addressUpdateRequest;
import com.solrara.api.table.User_addressTable;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.event.AddressChangeEvent;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 新建地址/修改地址
 */
public class AddressAddFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";


    /**
     * mParam1 is the mode ("0" add, "1" edit). mParam2 is read as address JSON in edit mode.
     * mParam3 is parsed as an int only when the default icon is tapped in edit mode.
     */
    private String mParam1;
    private String mParam2;
    private String mParam3;


    /**
     * @param param1 0:新增，1：修改
     * @param param2
     * @param param3
     */
    public static AddressAddFragment newInstance(String param1, String param2, String param3) {
        // The navigation-bar flag and title are static, shared state that is set before the
        // fragment exists. Any mode other than "0" gets the edit title.
        PopActivity.gShowNavigationBar = true;
        if (param1.equals("0")) {
            title = "新增地址";
        } else {
            title = "编辑地址";
        }
        AddressAddFragment fragment = new AddressAddFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    public AddressAddFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_tel)
    EditText etTel;
    @InjectView(R.id.iv_right_username)
    ImageView ivRightUsername;
    @InjectView(R.id.et_detail)
    EditText etDetail;
    @InjectView(R.id.tv_save)
    TextView tvSave;
    @InjectView(R.id.iv_default_selected)
    ImageView ivDefaultSelected;
    @InjectView(R.id.iv_default_unselected)
    ImageView ivDefaultUnselected;
    @InjectView(R.id.tv_city)
    TextView tvCity;
    /**
     * Region picker; its province, scity and area fields are read at save time.
     */
    ThreeCityListView threeCityListView;

    /**
     * 是否是默认地址
     */
    public String isdefault = "1";

    /**
     * remark is set only from the loaded address in initEditUI, so it stays null for new addresses
     * and is passed through unchanged on edits.
     */
    private String type, remark;
    User_addressAddRequest userAddressAddRequest;
    User_addressUpdateRequest userAddressUpdateRequest;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_daidaigo_address_add, container, false);
        ButterKnife.inject(this, view);

        // Created after inject because it needs the bound tvCity.
        threeCityListView = new ThreeCityListView(getActivity(), apiClient, tvCity);
        etName.requestFocus();


        // Edit mode decodes mParam2 before initEditUI, which dereferences user_addressTable.
        if (mParam1.equals("1")) {
            user_addressTable = new Gson().fromJson(mParam2, User_addressTable.class);
            initEditUI();
        }

        return view;
    }

    private void initEditUI() {


        if (!TextUtils.isEmpty(user_addressTable.name))
            etName.setText(user_addressTable.name);

        if (!TextUtils.isEmpty(user_addressTable.tele))
            etTel.setText(user_addressTable.tele);


        // The region label joins the non-empty parts with no separator; for example, province "A",
        // city "B" and an empty area give "AB". If all three are empty, the label is left as the
        // layout had it.
        city = "";
        if (!TextUtils.isEmpty(user_addressTable.province))
            city += user_addressTable.province;
        if (!TextUtils.isEmpty(user_addressTable.city))
            city += user_addressTable.city;
        if (!TextUtils.isEmpty(user_addressTable.area))
            city += user_addressTable.area;


        if (!TextUtils.isEmpty(city)) {
            tvCity.setText(city);
        }

        if (!TextUtils.isEmpty(user_addressTable.address))
            etDetail.setText(user_addressTable.address);

        remark = user_addressTable.remark;

        // Only the exact string "1" counts as default; any other value, such as "0", shows the
        // unselected icon.
        if (user_addressTable.is_default.equals("1")) {
            isdefault = "1";
            ivDefaultSelected.setVisibility(View.VISIBLE);
            ivDefaultUnselected.setVisibility(View.GONE);
        } else {
            isdefault = "0";
            ivDefaultSelected.setVisibility(View.GONE);
            ivDefaultUnselected.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public void callback(JSONObject json) {
        // The response can arrive after the screen has been left, so nothing is touched then.
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;

        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        if (mParam1.equals("0")) {
            toast("新增成功");
        } else {
            toast("编辑成功");
            // The update payload is built without an id, so the id is copied from the request
            // before the record is sent to listeners. The add path posts no event.
            User_addressTable data = userAddressUpdateRequest.data;
            data.id = userAddressUpdateRequest.id;
            EventBus.getDefault().post(new AddressChangeEvent(0,data));
        }

        getActivity().finish();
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

    @OnClick(R.id.tv_save)
    public void onViewClicked() {

        // Checks name, then phone, then detail address, and only the first empty one is reported.
        // The region is not checked here.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入收货人电话");
            return;
        }

        if (TextUtils.isEmpty(etDetail.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入地址");
            return;
        }
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        // The add path takes the picker values as they stand. The update path below keeps the
        // stored province, city or area for each part the picker left empty. For example, if the
        // picker is never opened, all three come from user_addressTable.
        if (mParam1.equals("0")) {
            userAddressAddRequest = new User_addressAddRequest();
            userAddressAddRequest.data = new User_addressTable();
            userAddressAddRequest.data.name = etName.getText().toString().trim();
            userAddressAddRequest.data.tele = etTel.getText().toString().trim();
            userAddressAddRequest.data.address = etDetail.getText().toString().trim();
            userAddressAddRequest.data.remark = remark;

            userAddressAddRequest.data.province = threeCityListView.province;
            userAddressAddRequest.data.city = threeCityListView.scity;
            userAddressAddRequest.data.area = threeCityListView.area;
            userAddressAddRequest.data.is_default = isdefault;

            apiClient.doUser_addressAdd(userAddressAddRequest, this);
        } else {
            userAddressUpdateRequest = new User_addressUpdateRequest();
            userAddressUpdateRequest.id = user_addressTable.id;
            userAddressUpdateRequest.data = new User_addressTable();
            userAddressUpdateRequest.data.name = etName.getText().toString().trim();
            userAddressUpdateRequest.data.tele = etTel.getText().toString().trim();
            userAddressUpdateRequest.data.address = etDetail.getText().toString().trim();
            userAddressUpdateRequest.data.remark = remark;


            if (TextUtils.isEmpty(threeCityListView.province)) {
                userAddressUpdateRequest.data.province = user_addressTable.province;
            } else {
                userAddressUpdateRequest.data.province = threeCityListView.province;
            }

            if (TextUtils.isEmpty(threeCityListView.scity)) {
                userAddressUpdateRequest.data.city = user_addressTable.city;
            } else {
                userAddressUpdateRequest.data.city = threeCityListView.scity;
            }

            if (TextUtils.isEmpty(threeCityListView.area)) {
                userAddressUpdateRequest.data.area = user_addressTable.area;
            } else {
                userAddressUpdateRequest.data.area = threeCityListView.area;
            }


            userAddressUpdateRequest.data.is_default = isdefault;

            apiClient.doUser_addressUpdate(userAddressUpdateRequest, this);
        }
    }

    @OnClick({R.id.iv_default_selected, R.id.iv_default_unselected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_default_selected:
                // In edit mode, when mParam3 parses to 1 or less, the default cannot be turned
                // off, so "1" keeps it selected. Short-circuiting means mParam3 is parsed only in
                // edit mode, and it must be numeric there or parseInt throws.
                if (mParam1.equals("1") && Integer.parseInt(mParam3) <= 1) {
                    return;
                }
                isdefault = "0";
                ivDefaultSelected.setVisibility(View.GONE);
                ivDefaultUnselected.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_default_unselected:
                isdefault = "1";
                ivDefaultSelected.setVisibility(View.VISIBLE);
                ivDefaultUnselected.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Set only in edit mode; it stays null when adding, and is read only on edit paths.
     */
    private User_addressTable user_addressTable;
    private String city = "";

    /**
     * Opens the picker; it was given tvCity at construction, and its selection is read back when
     * saving.
     */
    @OnClick(R.id.tv_city)
    public void clickShowCity() {
        threeCityListView.showCitySelect();
    }
}
