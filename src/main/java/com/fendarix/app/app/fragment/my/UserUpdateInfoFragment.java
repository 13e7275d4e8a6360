/*
 * Lets the user edit either the nickname or the personal signature, depending on param1: "1" shows
 * the name row, and any other value shows the signature row. param2 supplies the starting text.
 * newInstance sets the shared navigation flag and title, then stores both params in the arguments,
 * which onCreate reads back. onCreateView binds the views before initData uses them, and in name
 * mode it adds a watcher that strips disallowed characters as the user types. Save returns the
 * trimmed text to the hosting activity and closes it.
 */
package com.fendarix.app.app.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UserUpdateInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UserUpdateInfoFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    public UserUpdateInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserUpdateInfoFragment.
     */
    public static UserUpdateInfoFragment newInstance(String param1, String param2) {
        // The navigation flag and title are static, so they are set here before the fragment
        // exists. param1 must be non-null because equals is called on it.
        PopActivity.gShowNavigationBar=true;
        if (param1.equals("1")) {
            title="更改昵称";
        }else{
            title="个性签名";
        }
        UserUpdateInfoFragment fragment = new UserUpdateInfoFragment();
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
        View view = inflater.inflate(R.layout.fg_update_info, container, false);
        ButterKnife.inject(this, view);
        initData();
        // Only name mode filters its input; the signature field accepts any text.
        if (mParam1.equals("1")) {
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The watcher reads the whole field rather than the changed span and writes
                    // back only when filtering removed something. Because of that equality check,
                    // the setText call re-enters this watcher exactly once and then stops. For
                    // example, typing "ab c!" becomes "abc", and the cursor is moved to the end.
                    String input_txt = etName.getText().toString();
                    str = stringFilter(input_txt);
                    if (!input_txt.equals(str)) {

                        etName.setText(str);
                        etName.setSelection(str.length()); // set cursor to the end
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }


        return view;
    }

    /**
     * Holds the most recent filtered name text, which the watcher writes.
     */
    String str;

    /**
     * Removes every character that is not an ASCII letter, an ASCII digit or a CJK ideograph from
     * U+4E00 to U+9FA5, then trims the result. For example, "Li_Ming 12!" becomes "LiMing12". The
     * pattern is compiled on every call.
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[^A-Za-z0-9\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Shows exactly one of the two rows and seeds its field with param2; this requires the views
     * to be bound already.
     */
    public void initData() {
        if (mParam1.equals("1")) {
            llUserName.setVisibility(View.VISIBLE);
            llAbst.setVisibility(View.GONE);
            etName.setText(mParam2);
        } else {
            llAbst.setVisibility(View.VISIBLE);
            llUserName.setVisibility(View.GONE);
            etAbst.setText(mParam2);
        }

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

    }

    /**
     * Result code 11 carries the "username" extra, and 12 carries the "info" extra, so the caller
     * can tell which value came back.
     */
    @OnClick(R.id.llSave)
    public void onViewClicked() {
        Intent intent = new Intent();
        if (mParam1.equals("1")) {
            intent.putExtra("username", etName.getText().toString().trim());
            getActivity().setResult(11, intent);
        } else {
            intent.putExtra("info", etAbst.getText().toString().trim());
            getActivity().setResult(12, intent);
        }
        // Finishing the hosting activity is what delivers the result set above.
        getActivity().finish();
    }

    @InjectView(R.id.etName)
    EditText etName;
    @InjectView(R.id.llUserName)
    LinearLayout llUserName;
    @InjectView(R.id.etAbst)
    EditText etAbst;
    @InjectView(R.id.llAbst)
    LinearLayout llAbst;
    @InjectView(R.id.llSave)
    LinearLayout llSave;
}
