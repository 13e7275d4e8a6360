/*
 * Shows the user center screen: a pull-to-refresh list whose header holds the profile, the
 * balances, a grid of order shortcuts and an order row. load fetches the ucenter data through
 * apiClient and stores the user in UserController. It then fills the header and grid from order_
 * items with initHeadData, builds the list rows from the other items with reCombineData, and wires
 * every click target with initClick. load runs when the view is created, on every resume and on
 * every pull-to-refresh, while load-more is switched off. Every listener opens its target screen
 * through startActivityWithFragment.
 */
package com.fendarix.app.app.fragment.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.Ucenter_config_itemData;
import com.solrara.api.data.UserUcenterData;
import com.solrara.api.request.UserUcenterRequest;
import com.solrara.api.response.UserUcenterResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.UcenterListAdapter;
import com.fendarix.app.app.adapter.center.UserCenterMenuAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.bean.AdapterUserBean;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.fragment.address.AddressListFragment;
import com.fendarix.app.app.fragment.favs.FavsListFragment;
import com.fendarix.app.app.fragment.flutter.MyFlutterFragment;
import com.fendarix.app.app.fragment.history.HistoryListFragment;
import com.fendarix.app.app.fragment.message.SystemMsgListFragment;
import com.fendarix.app.app.fragment.my.auth.UserAuthFragment;
import com.fendarix.app.app.fragment.my.coin.CoinListFragment;
import com.fendarix.app.app.fragment.my.qrcode.QrcodeTotalFragment;
import com.fendarix.app.app.fragment.my.quan.QuanTotalFragment;
import com.fendarix.app.app.fragment.my.score.ScoreFragment;
import com.fendarix.app.app.fragment.my.setting.OtherSettingFragment;
import com.fendarix.app.app.fragment.order.ApplyOrderFragment;
import com.fendarix.app.app.fragment.order.OrderTotalFragment;
import com.fendarix.app.app.fragment.web.WebviewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.CircleImageView;
import com.fendarix.app.tframework.view.MyGridView;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class UserFragment extends BaseAppFragment implements OnRefreshLoadmoreListener {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    //----------------------------------------views----------------------------------------//
    @InjectView(R.id.lv_list )    ListView lv_list ;
    /**
     * Inflated in onCreateView and added as a ListView header, so it scrolls with the rows; every
     * header field below is looked up inside it.
     */
    View                    headView;
    //----------------------------------------vars----------------------------------------//
    private String mParam1;
    private String mParam2;
    //----------------------------------------列表----------------------------------------//
    private ArrayList<AdapterUserBean> userData;
    /**
     * Created on the first successful load only, then reused; onDestroyView nulls it so a
     * recreated view gets an adapter bound to its new ListView.
     */
    UcenterListAdapter adapter;
    //----------------------------------------头部相关----------------------------------------//
    RelativeLayout rlLogin;
    LinearLayout llCoin;
    LinearLayout llScore;
    LinearLayout llQuan;
    TextView tvScore;
    TextView tvQuanNums;
    TextView tvMoney;
    TextView tvUserName;
    TextView tvLevel;
    //----------------------------------order row----------------------------------------------------//
    RelativeLayout rl_row;
    TextView tv_title;
    TextView tv_sub_title;
    //----------------------------------menu----------------------------------------------------//
    MyGridView gvMenu;
    UserCenterMenuAdapter userCenterMenuAdapter;
    //----------------------------------head image----------------------------------------------------//
    CircleImageView circleImageView;
    //----------------------------------refresh----------------------------------------------------//
    @InjectView(R.id.srl_list )    SmartRefreshLayout srl_list;
    @InjectView(R.id.srl_footer )    ClassicsFooter srl_footer;
    //----------------------------------data----------------------------------------------------//
    UserUcenterData data;
    //-----------------------------order ----------------------------------------------------//
    private ArrayList<Ucenter_config_itemData> orderData;
    /**
     * Non-row items whose code starts with my_, grouped into one type-1 row of userData; that row
     * keeps a reference to this same list.
     */
    private ArrayList<Ucenter_config_itemData> serviceData;
    /**
     * First order_ item of type row or row_arrow, which supplies tv_title and tv_sub_title; null
     * when the response has none.
     */
    Ucenter_config_itemData rowData;

    public UserFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserFragment.
     */
    public static UserFragment newInstance(String param1, String param2) {
        // Clears the static PopActivity.gShowNavigationBar as a side effect of creating the
        // fragment, so the change is not tied to this instance.
        PopActivity.gShowNavigationBar=false;
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fg_user, container, false);
        // Must run before srl_list, srl_footer and lv_list are used below, since these fields are
        // filled only from v here.
        ButterKnife.inject(this, v);
        // Inflated with no parent because the ListView attaches it itself as a header row.
        headView= LayoutInflater.from(getActivity()).inflate(R.layout.ucenter_header, null);
        rlLogin = (RelativeLayout) headView.findViewById(R.id.rlLogin);
        llCoin = (LinearLayout) headView.findViewById(R.id.llCoin);
        tvLevel = (TextView) headView.findViewById(R.id.tvLevel);
        llScore = (LinearLayout) headView.findViewById(R.id.llScore);
        llQuan = (LinearLayout) headView.findViewById(R.id.llQuan);
        tvScore = (TextView) headView.findViewById(R.id.tvScore);
        tvQuanNums = (TextView) headView.findViewById(R.id.tvQuan);
        rl_row = (RelativeLayout) headView.findViewById(R.id.rl_row);
        gvMenu = (MyGridView) headView.findViewById(R.id.gvMenu);
        tv_title = (TextView) headView.findViewById(R.id.tv_title);
        tvScore = (TextView) headView.findViewById(R.id.tvScore);
        tvQuanNums = (TextView) headView.findViewById(R.id.tvQuan);
        tvMoney = (TextView) headView.findViewById(R.id.tvMoney);
        tv_sub_title = (TextView) headView.findViewById(R.id.tv_sub_title);
        tvUserName = (TextView) headView.findViewById(R.id.tvUserName);
        circleImageView = (CircleImageView) headView.findViewById(R.id.ivAvatar);
        // Added before any adapter is set, which load's callback does later; on Android versions
        // before 4.4 ListView rejects addHeaderView after setAdapter.
        lv_list.addHeaderView(headView);
        // The lists are created before load is called, because its callback clears and refills
        // them rather than allocating them.
        userData=new ArrayList<>();
        orderData=new ArrayList<>();
        serviceData=new ArrayList<>();
        //----------------------------------refresh----------------------------------//
        srl_list.setEnableLoadmore(false);
        srl_footer.setVisibility(View.GONE);
        srl_list.setOnRefreshLoadmoreListener(this);
        // On first display this call and the one in onResume both send a request; each callback
        // rebuilds the screen from its own response, so whichever arrives last is shown.
        load();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so edits made in the screens it opens show up
        // here.
        load();
    }

    //----------------------------------from api----------------------------------//

    public  void  load(){
        // All work happens in the success callback, which runs after the request completes and
        // possibly after the view has gone.
        apiClient.doUserUcenter(new UserUcenterRequest(), new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                // The response can arrive after the activity finishes or after onDestroyView has
                // reset lv_list to null; returning here avoids touching views that no longer
                // exist.
                if (getActivity() == null || getActivity().isFinishing() || lv_list == null) {
                    return;
                }
                UserUcenterResponse response = new UserUcenterResponse(json);
                data = response.data;
                //------------------------------set user ----------------------------------//
                UserController.getInstance().setUserTable(response.data.user);
                // Order matters: initHeadData builds orderData and a new userCenterMenuAdapter,
                // reCombineData builds userData, and initClick needs both adapters to exist.
                initHeadData(data);
                reCombineData(data);
                // Only the first load creates and attaches the adapter; later loads point it at
                // userData again and notify it.
                if (adapter==null) {
                    adapter = new UcenterListAdapter(UserFragment.this, userData);
                    lv_list.setAdapter(adapter);
                }
                adapter.data = userData;
                adapter.notifyDataSetChanged();
                // Stops the refresh indicator whether or not a pull started this load;
                // finishLoadmore is called as well even though load-more is off.
                srl_list.finishRefresh().finishLoadmore();
                // Listeners are set again after each load because userCenterMenuAdapter is a new
                // object each time; View.setOnClickListener replaces the previous listener, so
                // header clicks do not pile up.
                initClick();
            }
        });

    }

    /**
     * Each text field is set to an empty string when its value is blank, so a value from an
     * earlier load does not stay on screen. The username falls back to tele. The avatar is only
     * requested when img is non-blank, so a blank img leaves the old picture.
     */
    public void initHeadData(UserUcenterData data){
        //----------------------------------deal with data----------------------------------//
        orderData.clear();
        getOrderData(data);
        userCenterMenuAdapter=new UserCenterMenuAdapter(orderData, getActivity());
        gvMenu.setAdapter(userCenterMenuAdapter);
        rowData=getOrderRowData(data);
        // With no order row item, or with a blank title or subtitle, the text views keep their
        // layout text or the text from an earlier load.
        if (rowData!=null){
            if (!TextUtils.isEmpty(rowData.title))tv_title.setText(rowData.title);
            if (!TextUtils.isEmpty(rowData.sub_title))tv_sub_title.setText(rowData.sub_title);
        }
        //----------------------------------deal with data----------------------------------//
        if (!TextUtils.isEmpty(data.user.img))  Utils.getImage(getActivity(),circleImageView,data.user.img);
        if (!TextUtils.isEmpty(data.user.username)) {tvUserName.setText(data.user.username);}else{
            tvUserName.setText(data.user.tele);
        }
        //----------------------------------deal with data----------------------------------//
        if (!TextUtils.isEmpty(data.user.user_level.title)){tvLevel.setText(data.user.user_level.title);}else{
            tvLevel.setText("");
        }
        if (!TextUtils.isEmpty(data.user.coins)) {tvMoney.setText(data.user.coins);}else{
            tvMoney.setText("");
        }
        if (!TextUtils.isEmpty(data.user.score)) {tvScore.setText(data.user.score);}else{
            tvScore.setText("");
        }
        if (!TextUtils.isEmpty(data.user.quans)) {tvQuanNums.setText(data.user.quans);}else{
            tvQuanNums.setText("");
        }
    }

    /**
     * Walks config_list in order and skips header items and order_ items. row and row_arrow items
     * become type-0 rows. The first other item triggers getSerciveData, which appends a single
     * type-1 grid of my_ items at that position. Example: [header, order_x grid, row A, my_favs
     * grid, row B, my_coins grid] gives [A, grid(my_favs, my_coins), B]. type and code must be
     * non-null because equals and startsWith are called on them.
     */
    public void reCombineData(UserUcenterData data){
        serviceData.clear();
        userData.clear();
        for (int i=0;i<data.config_list.size();i++){
            if (!data.config_list.get(i).type.equals("header")&&!data.config_list.get(i).code.startsWith("order_")){
                if (data.config_list.get(i).type.equals("row")||data.config_list.get(i).type.equals("row_arrow")){
                    AdapterUserBean bean=new AdapterUserBean();
                    bean.type = 0;
                    bean.ucenterConfigItemData=data.config_list.get(i);
                    userData.add(bean);
                }else{
                    // The size check keeps the service grid to one row; if no my_ items exist,
                    // serviceData stays empty and this call repeats for each such item, adding
                    // nothing.
                    if(serviceData.size()==0)  getSerciveData(data);
                }
            }
        }
    }

    /**
     * Collects every non-row my_ item in config_list order, then appends one type-1 bean whose
     * menuData is serviceData itself. Clearing serviceData on the next load therefore also empties
     * that old bean's list.
     */
    public void  getSerciveData(UserUcenterData data){
        for (int i=0;i<data.config_list.size();i++){
            if (!data.config_list.get(i).type.equals("header")&&
                    !data.config_list.get(i).code.startsWith("order_")&&
                    !data.config_list.get(i).type.equals("row")&&
                    !data.config_list.get(i).type.equals("row_arrow")&&
                    data.config_list.get(i).code.startsWith("my_"))
                serviceData.add(data.config_list.get(i));
        }
        if (serviceData.size()!=0){
            AdapterUserBean bean=new AdapterUserBean();
            bean.type = 1;
            bean.menuData=serviceData;
            userData.add(bean);
        }
    }

    /**
     * Appends every non-row order_ item in config_list order; the caller clears orderData
     * beforehand.
     */
    public  void getOrderData(UserUcenterData data){
        for(int i=0;i<data.config_list.size();i++){
            if (!data.config_list.get(i).type.equals("header")&&
                    !data.config_list.get(i).code.startsWith("my_")&&
                    !data.config_list.get(i).type.equals("row")&&
                    !data.config_list.get(i).type.equals("row_arrow")&&
                    data.config_list.get(i).code.startsWith("order_"))
                orderData.add(data.config_list.get(i));
        }
    }

    /**
     * Returns the first order_ item of type row or row_arrow; any later matches are ignored, and
     * null means none exist.
     */
    public Ucenter_config_itemData getOrderRowData(UserUcenterData data){
        for (int i=0;i<data.config_list.size();i++){
            if (!data.config_list.get(i).type.equals("header")
                    &&!data.config_list.get(i).code.startsWith("my_")
                    &&data.config_list.get(i).code.startsWith("order_")
                    &&(data.config_list.get(i).type.equals("row")||data.config_list.get(i).type.equals("row_arrow")))
                return  data.config_list.get(i);
        }
        return null;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Nothing is fetched; the load-more state is ended at once, because the list is not paged.
        srl_list.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads everything, and the indicator stops in load's success callback.
        load();
    }

    //----------------------------------init Click----------------------------------//
    private void initClick(){

        // Checks run in a fixed order. Codes containing my_pin show a toast, order_title and
        // other_settings open fixed screens, a plain row item then does nothing, an item with a
        // url opens a web page, and only then is the code matched. Codes that match nothing are
        // ignored.
        adapter.setOnItemClickListener(new UcenterListAdapter.OnItemClickListener() {
            @Override
            public void clickItem(Ucenter_config_itemData data) {
                Fragment  tFragment;
                // contains rather than equals, so any code with my_pin anywhere in it matches here
                // before every other check.
                if (data.code.contains("my_pin")){
                    ToastView.showMessage(getActivity(),"暂无相关数据");
                }else if(data.code.equals("order_title")){
                    tFragment=OrderTotalFragment.newInstance(null,"0");
                    startActivityWithFragment(tFragment);
                }else if (data.code.equals("other_settings")){
                    tFragment= OtherSettingFragment.newInstance(null,null);
                    startActivityWithFragment(tFragment);
                }else {
                    // Only type row stops here; row_arrow items and grid items go on to the url
                    // and code checks.
                    if (data.type.equals("row"))return;
                    // This branch returns, like the grid listener. An item with both a URL and a
                    // known code opens only the web page.
                    if (!TextUtils.isEmpty(data.url)) {
                        tFragment = WebviewFragment.newInstance("", data.url);
                        startActivityWithFragment(tFragment);
                        return;
                    }
                    //----------------------------------根据code进行跳转----------------------------------//
                    if (data.code.equals("my_coins")) {
                        tFragment = CoinListFragment.newInstance(null, null);
                        startActivityWithFragment(tFragment);
                    } else if (data.code.equals("my_coins_center")) {
                        // The grid listener below maps the same my_coins_center code to
                        // ScoreFragment instead.
                        tFragment = MyFlutterFragment.newInstance("MallPage");
                        startActivityWithFragment(tFragment);
                    }else if (data.code.equals("my_favs")) {
                        tFragment = FavsListFragment.newInstance(null, null);
                        startActivityWithFragment(tFragment);
                    }else if(data.code.equals("my_message")){
                        tFragment= SystemMsgListFragment.newInstance(null,null);
                        startActivityWithFragment(tFragment);
                    }else if(data.code.equals("my_auth")){
                        tFragment= UserAuthFragment.newInstance(null,null);
                        startActivityWithFragment(tFragment);
                    }else if(data.code.equals("my_address")){
                        tFragment= AddressListFragment.newInstance(null,null);
                        startActivityWithFragment(tFragment);
                    }else if(data.code.equals("my_quan")){
                        tFragment= QuanTotalFragment.newInstance(null,null);
                        startActivityWithFragment(tFragment);
                    }else if (data.code.equals("order_not_pay")){
                        tFragment = OrderTotalFragment.newInstance(null, "1");
                        startActivityWithFragment(tFragment);
                    }else if (data.code.equals("order_wait_delivery")){
                        tFragment = OrderTotalFragment.newInstance(null, "2");
                        startActivityWithFragment(tFragment);
                    }else if (data.code.equals("order_wait_recv")){
                        tFragment = OrderTotalFragment.newInstance(null, "3");
                        startActivityWithFragment(tFragment);
                    }else if(data.code.equals("order_wait_comment")){
                        tFragment=OrderTotalFragment.newInstance(null,"4");
                        startActivityWithFragment(tFragment);
                    }else if (data.code.equals("order_finish")){
                        // order_finish opens ApplyOrderFragment with "after_sale" rather than an
                        // OrderTotalFragment status.
                        tFragment=ApplyOrderFragment.newInstance(null,"after_sale");
                        startActivityWithFragment(tFragment);
                    }else if (data.code.equals("my_history")){
                        tFragment= HistoryListFragment.newInstance(null,null);
                               startActivityWithFragment(tFragment);
                    }
                    else if (data.code.contains("my_share")){
                        tFragment= QrcodeTotalFragment.newInstance(null,"0");
                        startActivityWithFragment(tFragment);
                    }
                }
            }

        });
        // In load, initHeadData has already assigned this adapter before initClick runs. The grid
        // listener has no my_pin, other_settings, row-type or my_share branches; apart from that
        // it follows the list listener, with order_title checked first and then the url.
        if (userCenterMenuAdapter!=null){
            userCenterMenuAdapter.setOnItemClickListener(new UserCenterMenuAdapter.OnItemClickListener() {
                @Override
                public void clickItem(Ucenter_config_itemData data) {
                    Fragment tFragment;
                    if(data.code.equals("order_title")){
                        tFragment= OrderTotalFragment.newInstance(null,"0");
                        startActivityWithFragment(tFragment);
                    }else {
                        if (!TextUtils.isEmpty(data.url)) {
                            tFragment = WebviewFragment.newInstance("", data.url);
                            startActivityWithFragment(tFragment);
                            return;
                        }

                        if (data.code.equals("my_coins")) {
                            tFragment = CoinListFragment.newInstance(null, null);
                            startActivityWithFragment(tFragment);
                        } else if (data.code.equals("my_coins_center")) {
                            tFragment = ScoreFragment.newInstance(null, null);
                            startActivityWithFragment(tFragment);
                        }else if (data.code.equals("my_favs")) {
                            tFragment = FavsListFragment.newInstance(null, null);
                            startActivityWithFragment(tFragment);
                        }else if(data.code.equals("my_message")){
                            tFragment= SystemMsgListFragment.newInstance(null,null);
                            startActivityWithFragment(tFragment);
                        }else if(data.code.equals("my_auth")){
                            tFragment= UserAuthFragment.newInstance(null,null);
                            startActivityWithFragment(tFragment);
                        }else if(data.code.equals("my_address")){
                            tFragment= AddressListFragment.newInstance(null,null);
                            startActivityWithFragment(tFragment);
                        }else if(data.code.equals("my_quan")){
                            tFragment= QuanTotalFragment.newInstance(null,null);
                            startActivityWithFragment(tFragment);
                        }else if (data.code.equals("order_not_pay")){
                            tFragment = OrderTotalFragment.newInstance(null, "1");
                            startActivityWithFragment(tFragment);
                        }else if (data.code.equals("order_wait_delivery")){
                            tFragment = OrderTotalFragment.newInstance(null, "2");
                            startActivityWithFragment(tFragment);
                        }else if (data.code.equals("order_wait_recv")){
                            tFragment = OrderTotalFragment.newInstance(null, "3");
                            startActivityWithFragment(tFragment);
                        }else if(data.code.equals("order_wait_comment")){
                            tFragment=OrderTotalFragment.newInstance(null,"4");
                            startActivityWithFragment(tFragment);
                        }else if (data.code.equals("order_finish")){
                            tFragment=ApplyOrderFragment.newInstance(null,"after_sale");
                            startActivityWithFragment(tFragment);
                        }else if (data.code.equals("my_history")){
                            tFragment= HistoryListFragment.newInstance(null,null);
                            startActivityWithFragment(tFragment);
                        }
                    }
                }
            });
        }

        // Tapping the profile area always opens UserEditFragment, whatever the response contains.
        rlLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment f= UserEditFragment.newInstance(null,null);
                startActivityWithFragment(f);
            }
        });

        // The order row always opens OrderTotalFragment with "0", the same as an order_title
        // click; rowData only sets its text.
        rl_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment  tFragment;
                tFragment = OrderTotalFragment.newInstance(null, "0");
                startActivityWithFragment(tFragment);
            }
        });

        // The three balance blocks open fixed screens that do not depend on config_list.
        llCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment f=CoinListFragment.newInstance(null,null);
                startActivityWithFragment(f);
            }
        });
        llScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment f =ScoreFragment.newInstance(null,null);
                startActivityWithFragment(f);
            }
        });

        llQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment f= QuanTotalFragment.newInstance(null,null);
                startActivityWithFragment(f);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls lv_list and the other injected views, so a load callback that arrives later
        // returns at its lv_list check.
        ButterKnife.reset(this);
        // Dropped so the next onCreateView and load build an adapter for the new ListView instead
        // of reusing one bound to the old view.
        adapter = null;
    }



    /**
     * Returns the first element of array that contains target, with every occurrence of target
     * removed, or an empty string when no element matches or array is empty. Example: target "id="
     * and array ["a=1", "id=42"] give "42".
     */
    public  String getSplitStr(String target,String[] array){
        for (int i=0;i<array.length;i++){
            if (array[i].contains(target))return array[i].replace(target,"");
        }
        return "";
    }

}
