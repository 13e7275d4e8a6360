/*
 * Hosts a chain of BackHandledFragments inside one activity. A caller sets the static
 * gCurrentFragment, and optionally gShowNavigationBar and gPopActivityListener, before starting
 * it; onCreate picks the layout, binds the views and adds that fragment. addFragment pushes each
 * fragment onto two stacks held by APP and shows it. onBack pops the first stack and either
 * finishes the activity, when the popped fragment is the current one, or hides and removes it and
 * shows the last parent fragment again.
 */
package com.fendarix.app.tframework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fendarix.app.R;
import com.fendarix.app.tframework.APP;
import com.fendarix.app.tframework.fragment.BackHandledFragment;
import com.fendarix.app.tframework.tinterface.BackHandledInterface;
import com.umeng.socialize.UMShareAPI;

public class PopActivity extends FragmentActivity implements BackHandledInterface{

	/**
	 * Static so that a value set before startActivity is read by the new activity's onCreate;
	 * onBack resets it to the previous parent fragment or to null.
	 */
	public static BackHandledFragment gCurrentFragment = null;
	public static Boolean gShowNavigationBar = true;
	public static PopActivityListener gPopActivityListener = null;
	
	@InjectView(R.id.top_menu_text_title)
	@Optional
	TextView mTitle;
	
	@InjectView(R.id.toprightbtn)
	@Optional
	TextView mTopRightButton;
	
	@InjectView(R.id.product_detail_top_layout)
	@Optional
	RelativeLayout mProductDetailTopLayout;
	
	private BackHandledFragment mBackHandedFragment;
	
	private boolean hadIntercept;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is chosen before binding, so every injected view is optional: without the
		// navigation bar the title, button and header are null, and addFragment touches them only
		// when gShowNavigationBar is true.
		setContentView(gShowNavigationBar ? R.layout.layout_pop_with_navigation_bar : R.layout.layout_pop_without_navigation_bar);
		ButterKnife.inject(this);
		if(gCurrentFragment != null){
			addFragment(gCurrentFragment);
		}
	}
	
	@Override
	public void setSelectedFragment(BackHandledFragment backHandledFragment) {
		this.mBackHandedFragment = backHandledFragment;
	}
	
	@Override
	public void onBackPressed() {
		if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {// 如果该fragment没有消费掉物理back键就递交给activity处理
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				super.onBackPressed();
			} else {
				getSupportFragmentManager().popBackStack();
			}
		}
	}
	
	public void addFragment(BackHandledFragment fragment) {
		if(gShowNavigationBar){
			// A resource id wins over plain text, and zero means none was set: with titleResId 0
			// the title string is shown instead.
			if (BackHandledFragment.titleResId != 0) {
				mTitle.setText(BackHandledFragment.titleResId);
			} else {
				mTitle.setText(BackHandledFragment.title);
			}
			
			if(BackHandledFragment.topRightTextResId != 0){
				mTopRightButton.setText(BackHandledFragment.topRightTextResId);
			}else{
				mTopRightButton.setText(BackHandledFragment.topRightText);
			}
			
			if (BackHandledFragment.bgResId != 0) {
				mProductDetailTopLayout.setBackgroundColor(getResources().getColor(BackHandledFragment.bgResId));
			}
		}
		
		// Both stacks receive the same fragment; onBack pops the parent stack only when the
		// fragment it pops equals gCurrentFragment.
		APP.getInstance().getFragments().push(fragment);
		APP.getInstance().getParentfragments().push(fragment);
		gCurrentFragment = fragment;
		
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		trans.add(R.id.container, fragment);
		// commitAllowingStateLoss still runs after the activity has saved its state, at the cost
		// of losing this change if the activity is later restored.
		trans.commitAllowingStateLoss();

		showFragment(fragment);
	}
	
	/**
	 * 显示Fragment
	 * @param fragment
	 */
	public void showFragment(Fragment fragment){
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		trans.setCustomAnimations(R.anim.tf_push_right_in, R.anim.tf_push_left_out);
		trans.show(fragment);
		trans.commitAllowingStateLoss();
	}
	
	/**
	 * 移除Fragment
	 * @param current
	 */
	public void popFragment(Fragment current) {
		hideFragment(current);
		removeFragment(current);

		BackHandledFragment base = APP.getInstance().getLastParentfragment();
		
		// After a pop, the bar text comes from the static title and topRightText, not from the
		// resource ids that addFragment checks first.
		mTitle.setText(BackHandledFragment.title);
		mTopRightButton.setText(BackHandledFragment.topRightText);
		
		showFragment(base);
	}
	
	/**
	 * 隐藏fragment
	 * @param fragment
	 */
	public void hideFragment(Fragment fragment){
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		trans.setCustomAnimations(R.anim.tf_push_right_in, R.anim.tf_push_left_out);
		trans.hide(fragment);
		trans.commitAllowingStateLoss();
	}
	
	public void removeFragment(Fragment fragment){
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		trans.hide(fragment);
		trans.remove(fragment);
		// Unlike the other transactions here, a plain commit throws IllegalStateException if it
		// runs after the activity has saved its state.
		trans.commit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick(R.id.iv_back)
	@Optional
	public void onBack(){
		if(APP.getInstance().getFragments() == null || APP.getInstance().getFragments().size() == 0){
			
		}else{
			BackHandledFragment tempFragment = APP.getInstance().getFragments().pop();
			// Example: with one fragment A added, the fragment stack is [A] and A is current, so A
			// is popped from both stacks, gCurrentFragment becomes null and the activity finishes.
			if(gCurrentFragment.equals(tempFragment)){
				APP.getInstance().getParentfragments().pop();
				if(APP.getInstance().getParentfragments().size() > 0){
					gCurrentFragment = APP.getInstance().getLastParentfragment();
				}else{
					gCurrentFragment = null;
				}
				finish();
			}else{
				popFragment(tempFragment);
			}
		}
	}
	
	@Optional
	@OnClick(R.id.toprightbtn)
	public void onTopRightClick(View view){
		if(gPopActivityListener != null){
			gPopActivityListener.onTopRightClick();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results to the Umeng share SDK so that share or login flows started from this
		// screen can complete.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	
	public void setTitle(String title){
		mTitle.setText(title);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public static interface PopActivityListener{
		public void onTopRightClick();
	}
	
	
}
