/*
 * Screen with a keyword field. On the search button it trims the text, refuses an empty keyword
 * with a toast, records the keyword in the saved search history and opens SearchResultFragment
 * with it in a new PopActivity page. newInstance also sets the static navigation-bar flag and
 * title for that next page before the fragment exists.
 */
package com.fendarix.app.app.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;

/**
 * Advanced search: a keyword field that opens the search results.
 */
public class SeniorSearchFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @InjectView(R.id.etKeyWord)
    EditText etKeyWord;

    /**
     * The static flag and title are set here, before construction, so they apply to whichever
     * PopActivity page opens next. The two params go into the arguments bundle so they survive
     * re-creation and are read back in onCreate.
     */
    public static SeniorSearchFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "高级搜索";
        SeniorSearchFragment fragment = new SeniorSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SeniorSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the empty constructor instead of
        // newInstance; both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_senior_search, container, false);
        // Binds etKeyWord and wires tvSearch to clickSearch; no click can reach clickSearch before
        // this runs.
        ButterKnife.inject(this, v);
        return v;
    }

    @OnClick(R.id.tvSearch)
    public void clickSearch() {
        // trim makes a field of only spaces count as empty; for example "  ab " is saved and
        // searched as "ab".
        String keyword = etKeyWord.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            toast("请输入搜索关键词");
            return;
        }
        // addItemSearchHistory moves a repeated keyword to the front instead of adding a second
        // copy.
        SharedPrefsUtil.getInstance(getActivity()).addItemSearchHistory(keyword);
        startActivityWithFragment(SearchResultFragment.newInstance(null, keyword));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field so the fragment does not hold the destroyed view.
        ButterKnife.reset(this);
    }
}
