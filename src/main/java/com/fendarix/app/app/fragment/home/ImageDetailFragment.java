/*
 * Shows one image in a zoomable PhotoView, loaded by Glide from the URL passed to newInstance,
 * with a progress bar shown while it loads. newInstance stores the URL in the arguments under
 * "url" and onCreate reads it back. onCreateView binds the views and makes a tap close the host
 * activity, and onActivityCreated then starts the load. The ApiClient callback and the refresh and
 * load-more methods have empty bodies.
 */
package com.fendarix.app.app.fragment.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;

import org.json.JSONObject;

public class ImageDetailFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private String mImageUrl;
    private PhotoView mImageView;
    private ProgressBar progressBar;

    /**
     * Clears the static navigation-bar flag in PopActivity before the fragment is created.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        PopActivity.gShowNavigationBar = false;
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    public ImageDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the URL stays null.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mImageView = (PhotoView) v.findViewById(R.id.image);
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        // A tap on the image closes the host activity and applies the anim_in and anim_out
        // transition. The two checks skip this when the fragment has no activity or the activity
        // is already finishing.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()){
                    return;
                }
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.anim_in,R.anim.anim_out);
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so progressBar and mImageView are already set.
        // Glide.with(getActivity()) ties the load to the activity's lifecycle.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(getActivity())
                .load(mImageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its own failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide put the drawable into mImageView itself.
                        return false;
                    }
                })
                .into(mImageView);
    }

    /**
     * This fragment makes no API requests, so the reply has nothing to update.
     */
    @Override
    public void callback(JSONObject value) {

    }

    /**
     * Refresh and load-more have no effect in this fragment.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }
}
