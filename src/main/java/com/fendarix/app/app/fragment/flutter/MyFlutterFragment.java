/*
 * Hosts a Flutter screen inside a native fragment and bridges it to native address selection and
 * sharing. onCreateView adds a Flutter fragment started at the route given as param1. One second
 * later it takes that fragment's FlutterView and registers a method-channel handler named after
 * the app package plus "/app". Flutter's selectAddress call opens the native address list. Address
 * results come back through EventBus, either as the reply to the pending Flutter call or as a new
 * updateAddress call into Flutter. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.fendarix.app.app.fragment.flutter;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gallefen.umengshare.UMengShareHelper;
import com.solrara.api.data.Share_infoData;
import com.solrara.api.table.User_addressTable;
import com.fendarix.app.R;
import com.fendarix.app.app.event.AddressChangeEvent;
import com.fendarix.app.app.event.AddressDetailEvent;
import com.fendarix.app.app.fragment.address.AddressListFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.fragment.BackHandledFragment;

import io.flutter.facade.Flutter;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFlutterFragment extends BackHandledFragment {

    @InjectView(R.id.my_flutter_container)
    LinearLayout myFlutterContainer;
    private String mParam1;
    private String mParam2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stays null until the delayed task runs. Until then, back presses are not consumed here and
     * nativeToFlutter does nothing.
     */
    public FlutterView flutterView;

    public static MyFlutterFragment newInstance(String param1) {
        // Writes the static navigation-bar flag before the fragment is created. It is the opposite
        // of the favourites list, which sets the flag to true.
        PopActivity.gShowNavigationBar = false;
        MyFlutterFragment fragment = new MyFlutterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        // Avoids registering twice when this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fg_my_flutter, container, false);

        // param1 becomes the initial route of the embedded Flutter fragment.
        Fragment fragment = Flutter.createFragment(mParam1);
        // Adds the fragment through the activity's fragment manager rather than a child manager.
        // Committing with state loss allowed lets the add go ahead even after state has been
        // saved.
        FragmentTransaction ft =getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.my_flutter_container, fragment);
        ft.commitAllowingStateLoss();
        showFragment(fragment);

        // The commit runs asynchronously, so the Flutter view is read one second later. If the
        // fragment has detached by then (getContext is null), the task stops.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) {
                    return;
                }
                // The Flutter fragment's root view must be a FlutterView for this cast and the
                // channel setup to work.
                flutterView = (FlutterView) fragment.getView();
                initMethodChannel(flutterView);
            }
        },1000);


        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports that the press was consumed by popping a Flutter route. Returning
        // false before flutterView is set leaves the press to the caller.
        if (flutterView != null) {
            flutterView.popRoute();
            return true;
        } else {
            return false;
        }
    }

    private UMengShareHelper uMengShareHelper;
    /**
     * Reply handle of the most recent Flutter call. An AddressDetailEvent answers it later and
     * then clears it.
     */
    private MethodChannel.Result methodResult;

    private void initMethodChannel(FlutterView flutterView) {
        String package_name = getContext().getPackageName();
        // Keeps a reference to this fragment for use inside the lambda.
        MyFlutterFragment fragment = this;
        new MethodChannel(flutterView, package_name + "/app")
                .setMethodCallHandler((methodCall, result) -> {

                    // Every incoming call overwrites methodResult, including goBackNative and
                    // itemShare. Only the latest call can therefore be answered by an address
                    // event.
                    fragment.methodResult = result;

                    if (methodCall.method.equals("goBackNative")) { // 返回
                        fragment.getActivity().finish();
                    }

                    if (methodCall.method.equals("selectAddress")) {

                        //选择地址
                        String userAddressTableString = methodCall.arguments.toString();
                        Log.e("======>",userAddressTableString);

                        // "-1" opens the address list with no address, for adding one. Any other
                        // value is passed through as the address string. Both branches pass mode
                        // "2".
                        if (userAddressTableString.equals("-1")){
                            //跳转到地址列表 新增地址
                            fragment.startActivityWithFragment(AddressListFragment.newInstance("2", null));
                        }else {
                            //跳转到地址列表
                            fragment.startActivityWithFragment(AddressListFragment.newInstance("2", userAddressTableString));
                        }
                    }

                    if (methodCall.method.equals("itemShare")) {
                        //分享
                        uMengShareHelper = new UMengShareHelper(fragment.getActivity());

                        // The call's arguments are turned into a string and parsed into the title,
                        // content, url and image shown on the share board.
                        Share_infoData  shareInfoData = new Share_infoData(methodCall.arguments.toString());
                        uMengShareHelper.openShareBoardWithUrl(shareInfoData.title,shareInfoData.content,shareInfoData.url, shareInfoData.img);
                    }

                });

    }

    /**
     * Sends an address to Flutter by invoking updateAddress on a new channel with the same name,
     * and ignores the reply. Nothing is sent while flutterView is null.
     */
    private void nativeToFlutter(FlutterView flutterView, HashMap<String, String> userAddressTableHashMap) {

        if (flutterView==null){
            return;
        }

        String package_name = getContext().getPackageName();
        new MethodChannel(flutterView, package_name + "/app")
                .invokeMethod("updateAddress", userAddressTableHashMap, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object o) {
                    }

                    @Override
                    public void error(String s, @Nullable String s1, @Nullable Object o) {

                    }

                    @Override
                    public void notImplemented() {

                    }
                });
    }


    //EventBus start =================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressDetailEvent event) {
        // Answers only when a Flutter call is waiting. If the event carries no address, the
        // pending call is dropped without a reply.
        if (methodResult==null){
            return;
        }
        HashMap<String, String> userAddressTableHashMap = new HashMap<>();

        User_addressTable userAddressTable = event.getUser_addressTable();
        if (userAddressTable != null) {
            userAddressTableHashMap.put("id", userAddressTable.id);
            userAddressTableHashMap.put("name", userAddressTable.name);
            userAddressTableHashMap.put("tele", userAddressTable.tele);
            // The four address parts are joined with no separator. For example, "X", "Y", "Z" and
            // "1" give "XYZ1".
            userAddressTableHashMap.put("address", userAddressTable.province + userAddressTable.city + userAddressTable.area + userAddressTable.address);

            methodResult.success(userAddressTableHashMap);
        }
        methodResult = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressChangeEvent event) {
        // Code -1 sends Flutter a map whose only key, id, is null. Any other code sends the
        // attached address, or sends nothing when no address is attached.
        if (event.code==-1){
            //删除地址后
            Log.e("===>地址删除", "删除");
            HashMap<String, String> userAddressTableHashMap = new HashMap<>();
            userAddressTableHashMap.put("id", null);
            nativeToFlutter(flutterView, userAddressTableHashMap);
        }else {
            HashMap<String, String> userAddressTableHashMap = new HashMap<>();

            User_addressTable userAddressTable = event.userAddressTable;
            if (userAddressTable != null) {
                userAddressTableHashMap.put("id", userAddressTable.id);
                userAddressTableHashMap.put("name", userAddressTable.name);
                userAddressTableHashMap.put("tele", userAddressTable.tele);
                userAddressTableHashMap.put("address", userAddressTable.province + userAddressTable.city + userAddressTable.area + userAddressTable.address);
                nativeToFlutter(flutterView, userAddressTableHashMap);
            }
        }
    }
    //EventBus end =================================================

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected container field through the generated injector.
        ButterKnife.reset(this);
    }
}
