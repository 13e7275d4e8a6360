/*
 * Drives a search screen with a keyword box, a row of saved search history and a row of hot
 * keywords fetched from the public-settings API. onCreateView binds views and creates both tag
 * adapters. Each onResume then reloads history from SharedPrefsUtil, re-attaches tag click
 * handlers and refetches hot keywords. Submitting a keyword, or tapping a history or hot tag,
 * opens SearchResultFragment with that keyword; typed and hot keywords are also added to history
 * first. That is why history reflects new entries when the user returns.
 */
package com.fendarix.app.app.fragment.search;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solrara.api.ApiClient;
import com.solrara.api.request.PublicSettingsRequest;
import com.solrara.api.response.PublicSettingsResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.dialog.TipDialog;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;
import com.fendarix.app.tframework.view.flowtag.FlowTagLayout;
import com.fendarix.app.tframework.view.flowtag.OnTagClickListener;
import com.fendarix.app.tframework.view.flowtag.TagAdapter;

import org.json.JSONObject;

public class SearchFragment extends BaseAppFragment {

    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.toprightbtn)
    TextView toprightbtn;
    @InjectView(R.id.product_detail_top_layout)
    RelativeLayout productDetailTopLayout;
    @InjectView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @InjectView(R.id.ivSearch)
    ImageView ivSearch;
    @InjectView(R.id.etKeyWord)
    EditText etKeyWord;
    @InjectView(R.id.ivDel)
    ImageView ivDel;
    @InjectView(R.id.tvSearch)
    TextView tvSearch;
    @InjectView(R.id.viewSplite)
    View viewSplite;
    @InjectView(R.id.ftl_select_ll)
    FlowTagLayout ftl_select_ll;
    @InjectView(R.id.ftl_hot_keywords)
    FlowTagLayout ftlHotKeywords;

    /**
     * Assigned only when the settings callback arrives. The hot-tag click handler reads its
     * keyword list by tag position.
     */
    PublicSettingsResponse publicSettingsResponse;

    /**
     * selectedAdapter backs the history row and hotAdapter backs the hot-keyword row. Both are
     * created in onCreateView and refilled by onResume and the delete dialog.
     */
    TagAdapter<String> selectedAdapter;
    TagAdapter<String> hotAdapter;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    TipDialog tipDialog;

    /**
     * As a side effect of building the fragment, sets the shared static navigation-bar flag on
     * PopActivity. The flag is set at construction time, not when the fragment is shown. The
     * arguments go into a Bundle, so they are restored when the system re-creates the fragment.
     */
    public static SearchFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public SearchFragment() {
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
        View view = inflater.inflate(R.layout.fg_search, container, false);
        // Must run before initEdit and the setAdapter calls below, since both dereference injected
        // fields.
        ButterKnife.inject(this, view);

        initEdit();
        topMenuTextTitle.setText("搜索");
        toprightbtn.setText("");

        selectedAdapter = new TagAdapter<>(getActivity());
        ftl_select_ll.setAdapter(selectedAdapter);
        hotAdapter = new TagAdapter<>(getActivity());
        ftlHotKeywords.setAdapter(hotAdapter);

        return view;
    }

    private void initEdit() {
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trims before checking, so whitespace-only input keeps the clear icon hidden. For
                // example, "  " gives GONE and " a" gives VISIBLE.
                if (TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so history saved by a search launched from here
        // appears when the user comes back.
        initUI();
        initClick();
        // Dismisses any earlier progress dialog before the field is replaced. Otherwise it would
        // stay on screen with no reference left to close it.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        PublicSettingsRequest request = new PublicSettingsRequest();
        apiClient.doPublicSettings(request, new ApiClient.OnSuccessListener() {

            @Override
            public void callback(JSONObject object) {
                // The request can complete after the activity is finishing or detached. Returning
                // early avoids touching views and adapters in that state.
                if (null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                publicSettingsResponse = new PublicSettingsResponse(object);
                // Replaces the hot tags wholesale with the server's current list.
                hotAdapter.clearAndAddAll(publicSettingsResponse.data.search_hot_keywords);
            }
        });
    }

    private void initUI() {
        selectedAdapter.clearAndAddAll(SharedPrefsUtil.getInstance(getActivity()).getItemSearchHistory());
        // The history row is hidden when the stored list is null or empty, and shown otherwise.
        if (SharedPrefsUtil.getInstance(getActivity()).getItemSearchHistory() != null
                && SharedPrefsUtil.getInstance(getActivity()).getItemSearchHistory().size() != 0) {
            ftl_select_ll.setVisibility(View.VISIBLE);
        } else {
            ftl_select_ll.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        ftl_select_ll.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The position indexes a fresh read of stored history, which matches what initUI
                // loaded into selectedAdapter. A history tap opens results without re-adding the
                // keyword.
                SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(null, SharedPrefsUtil.getInstance(getActivity()).getItemSearchHistory().get(position));
                startActivityWithFragment(searchResultFragment);
            }
        });
        ftlHotKeywords.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Records the hot keyword in history before opening its results, so the history
                // row shows it on return.
                SharedPrefsUtil.getInstance(getActivity()).addItemSearchHistory(publicSettingsResponse.data.search_hot_keywords.get(position));
                SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(null, publicSettingsResponse.data.search_hot_keywords.get(position));
                startActivityWithFragment(searchResultFragment);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the injector's reset, which nulls every bound view field.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.llSearch, R.id.toprightbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.llSearch:
                // Empty or whitespace-only input is not saved to history, but the results screen
                // still opens, here with an empty string.
                if (!TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
                    SharedPrefsUtil.getInstance(getActivity()).addItemSearchHistory(etKeyWord.getText().toString().trim());
                }
                SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(null, etKeyWord.getText().toString().trim());
                startActivityWithFragment(searchResultFragment);
                break;
            case R.id.toprightbtn:
                // toprightbtn has its text set empty in onCreateView, yet it stays clickable and
                // opens SeniorSearchFragment.
                startActivityWithFragment(SeniorSearchFragment.newInstance(null, null));
                break;
        }
    }

    @OnClick(R.id.ivDel)
    public void onViewClicked() {
        // Setting empty text fires onTextChanged, which hides this same ivDel icon.
        etKeyWord.setText("");
    }

    @OnClick(R.id.ivDeleteHistory)
    public void clickDelete() {
        // Asks for confirmation only when some history exists; otherwise it shows a toast and
        // changes nothing.
        if (SharedPrefsUtil.getInstance(getActivity()).getItemSearchHistory() != null
                && SharedPrefsUtil.getInstance(getActivity()).getItemSearchHistory().size() != 0) {
            tipDialog = new TipDialog(getActivity(), R.style.dialog, "是否删除搜索记录？", true,
                    new TipDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean cancelled) {
                            // cancelled is true when the dialog closes without confirming. On
                            // confirm, the adapter and row visibility are recomputed from what
                            // SharedPrefsUtil now returns, rather than assumed to be empty.
                            if (!cancelled) {
                                SharedPrefsUtil.getInstance(getContext()).clearItemSearchHistory();
                                selectedAdapter.clearAndAddAll(SharedPrefsUtil.getInstance(getContext()).getItemSearchHistory());
                                if (SharedPrefsUtil.getInstance(getActivity()).getItemSearchHistory() != null
                                        && SharedPrefsUtil.getInstance(getActivity()).getItemSearchHistory().size() != 0) {
                                    ftl_select_ll.setVisibility(View.VISIBLE);
                                } else {
                                    ftl_select_ll.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
            tipDialog.show();
        } else {
            ToastView.showMessage(getActivity(), "暂无可以删除的记录");
        }
    }
}
