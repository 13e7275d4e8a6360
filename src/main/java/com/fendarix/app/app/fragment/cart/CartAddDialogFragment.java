/*
 * Shows a bottom-sheet dialog where the user picks a SKU and a quantity for one product, then adds
 * it to the cart, buys it now or just confirms the choice. The product arrives as a JSON string
 * argument, parsed in onCreateView. initData copies its SKU list into skuTables, which the tag
 * listener, clickNums and requestAddCart all index through the adapter's mSelectedPosition.
 * currentNums carries the quantity between them. The mode argument decides whether confirming
 * sends a cart-add request through the ApiClient from initApiClient or only dismisses and hands
 * the choice to the registered listeners.
 */
package com.fendarix.app.app.fragment.cart;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrara.api.ApiClient;
import com.solrara.api.data.CartUpdateParamsData;
import com.solrara.api.request.CartAddRequest;
import com.solrara.api.response.ItemGetResponse;
import com.solrara.api.table.CartTable;
import com.solrara.api.table.Item_skuTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;
import com.fendarix.app.tframework.view.flowtag.FlowTagLayout;
import com.fendarix.app.tframework.view.flowtag.OnTagClickListener;
import com.fendarix.app.tframework.view.flowtag.TagItemAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CartAddDialogFragment extends DialogFragment {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private static final String ARG_PARAM3 = "param3";

	private String mParam1;
	private String mParam2;
	private String mParam3;

	/**
	 * Arguments go into a Bundle so they survive fragment re-creation; onCreate reads them back
	 * under the same keys.
	 */
	public static CartAddDialogFragment newInstance(String param1, String param2,String param3) {
		CartAddDialogFragment fragment = new CartAddDialogFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		args.putString(ARG_PARAM3, param3);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Runs once the dialog exists: pins its window to the bottom edge at full screen width with a
	 * transparent background, so only the layout's own drawing shows.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);//====0加入购物车 1立即购买 其他为确定
			mParam2 = getArguments().getString(ARG_PARAM2);//====商品
			mParam3 = getArguments().getString(ARG_PARAM3);//====已选择
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_cart_add, null, false);
		// Injection must come before tvText is used. The adapter must exist before initData, which
		// writes its selection and contents.
		ButterKnife.inject(this,view);

		//0加入购物车 1立即购买
		if (mParam1.equals("0")){
			tvText.setText("加入购物车");
		} else if (mParam1.equals("1")){
			tvText.setText("立即购买");
		} else {
			tvText.setText("确定");
		}

		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		initApiClient();

		selectedAdapter = new TagItemAdapter<>(getActivity());
		ftl_sku.setAdapter(selectedAdapter);
		// The whole product response is parsed once and kept in itemGetResponse for the later
		// click handlers.
		itemGetResponse = new Gson().fromJson(mParam2,ItemGetResponse.class);
		initData(itemGetResponse);

		return view;
	}

	/**
	 * Maps a SKU id to its index in skuTables by linear search. An empty key and an id not in the
	 * list both give 0, so the first SKU is preselected. For example, with ids a, b, c, key "c"
	 * gives 2 and key "x" gives 0. skuTables must be filled first.
	 */
	public int getSelectedPosition(String keyStr){
		if (!TextUtils.isEmpty(keyStr)){
			for (int i = 0; i < skuTables.size(); i++) {
				if (skuTables.get(i).id.equals(keyStr)){
					return i;
				}
			}
			return 0;
		} else {
			return 0;
		}
	}

	private void initData(final ItemGetResponse itemGetResponse) {
		if (!TextUtils.isEmpty(itemGetResponse.data.info.title)){
			tvTitle.setText(itemGetResponse.data.info.title);
		}
		if (!TextUtils.isEmpty(itemGetResponse.data.info.mprice)){
			tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中横线
			tvOldPrice.setText("￥" + itemGetResponse.data.info.mprice);
		}

		// skuTables is rebuilt before the selection index is computed, because getSelectedPosition
		// searches it. The index is stored on the adapter before the items are handed over.
		skuTables = new ArrayList<>();
		skuTables.clear();
		skuTables.addAll(itemGetResponse.data.item_sku_list);
		Log.e("=====>item_sku_list",skuTables.toString());
		selectedAdapter.mSelectedPosition = getSelectedPosition(mParam3);
		selectedAdapter.clearAndAddAll(skuTables);
		// With no SKUs the dialog shows the product-level image, stock and price, hides the tag
		// layout and gives the save area the gray background.
		if (skuTables.size() == 0){
			if (!TextUtils.isEmpty(itemGetResponse.data.info.img)){
				Utils.getImage(getActivity(),ivItem,itemGetResponse.data.info.img);
			}
			if (!TextUtils.isEmpty(itemGetResponse.data.info.stock)){
				tvSaves.setText("库存 " + itemGetResponse.data.info.stock + " 件");
			}
			if (!TextUtils.isEmpty(itemGetResponse.data.info.price)){
				tvPrice.setText("￥" + itemGetResponse.data.info.price);
			}
			ftl_sku.setVisibility(View.GONE);
			rlSave.setBackgroundResource(R.drawable.bc_main_gray);
		} else {
			// With SKUs, image, stock and price come from the preselected SKU. The image falls
			// back to the product image when the SKU has none.
			if (!TextUtils.isEmpty(skuTables.get(selectedAdapter.mSelectedPosition).img)){
				Utils.getImage(getActivity(),ivItem,skuTables.get(selectedAdapter.mSelectedPosition).img);
			} else {
				Utils.getImage(getActivity(),ivItem,itemGetResponse.data.info.img);
			}
			if (!TextUtils.isEmpty(skuTables.get(selectedAdapter.mSelectedPosition).stock)){
				tvSaves.setText("库存 " + skuTables.get(selectedAdapter.mSelectedPosition).stock + " 件");
			}
			if (!TextUtils.isEmpty(skuTables.get(selectedAdapter.mSelectedPosition).price)){
				tvPrice.setText("￥" + skuTables.get(selectedAdapter.mSelectedPosition).price);
			}
			ftl_sku.setVisibility(View.VISIBLE);
			// The save background follows product-level stock: the cart background when
			// compareBig(stock, "0") holds, gray when it does not or when stock is empty.
			if (!TextUtils.isEmpty(itemGetResponse.data.info.stock)){
				if (ArithmeticUtil.compareBig(itemGetResponse.data.info.stock,"0")){
					rlSave.setBackgroundResource(R.drawable.bc_main_cart);
				} else {
					rlSave.setBackgroundResource(R.drawable.bc_main_gray);
				}
			} else {
				rlSave.setBackgroundResource(R.drawable.bc_main_gray);
			}
		}
		ftl_sku.setOnTagClickListener(new OnTagClickListener() {
			@Override
			public void onItemClick(FlowTagLayout parent, View view, int position) {
				// A tag can be selected only when its SKU has non-empty stock for which
				// compareBig(stock, "0") holds. Otherwise a toast is shown and the previous
				// selection stays.
				if (!TextUtils.isEmpty(skuTables.get(position).stock) && ArithmeticUtil.compareBig(skuTables.get(position).stock,"0")){
					if (!TextUtils.isEmpty(skuTables.get(position).img)){
						Utils.getImage(getActivity(),ivItem,skuTables.get(position).img);
					} else {
						Utils.getImage(getActivity(),ivItem,itemGetResponse.data.info.img);
					}
					if (!TextUtils.isEmpty(skuTables.get(position).price)){
						tvPrice.setText("￥" + skuTables.get(position).price);
					}
					if (!TextUtils.isEmpty(skuTables.get(position).stock)){
						tvSaves.setText("库存 " + skuTables.get(position).stock + " 件");
					}
					selectedAdapter.mSelectedPosition = position;
					selectedAdapter.notifyDataSetChanged();
					// Clamps the quantity to the new SKU's stock. With currentNums 5 and a newly
					// picked SKU whose stock is "2", currentNums becomes 2 and the label is
					// updated; a quantity within stock is left alone.
					if (currentNums > Integer.parseInt(skuTables.get(position).stock)){
						currentNums = Integer.parseInt(skuTables.get(position).stock);
						tvNums.setText(currentNums+"");
					}
				} else {
					ToastView.showMessage(getActivity(),"该规格暂无库存");
				}
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@OnClick(R.id.ivClose)
	public void onViewClicked() {
		dismiss();
	}

	@OnClick({R.id.ivClose, R.id.rl_save})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ivClose:
				dismiss();
				break;
			case R.id.rl_save:
				requestAddCart();
				break;
		}
	}

	/**
	 * Quantity shown in tvNums, starting at 1. The minus button never takes it below 1, and the
	 * plus button never takes it past the selected SKU's stock.
	 */
	public int currentNums = 1;//当前数量

	@OnClick({R.id.tvNumsDesc, R.id.tvNumsAdd})
	public void clickNums(View view) {
		switch (view.getId()) {
			case R.id.tvNumsDesc:
				// At 1 a minus press is ignored outright, before any SKU or stock check.
				if (currentNums == 1){
					return;
				} else {
					if (skuTables.size() == 0){
						ToastView.showMessage(getActivity(),"暂无规格");
					} else {
						if (ArithmeticUtil.compareBig(skuTables.get(selectedAdapter.mSelectedPosition).stock,"0")){
							currentNums = currentNums - 1;
							tvNums.setText(currentNums+"");
						} else {
							ToastView.showMessage(getActivity(),"暂无库存");
						}
					}
				}
				break;
			case R.id.tvNumsAdd:
				if (skuTables.size() == 0){
					ToastView.showMessage(getActivity(),"暂无规格");
				} else {
					if (ArithmeticUtil.compareBig(skuTables.get(selectedAdapter.mSelectedPosition).stock,"0")){
						// The upper bound is read from the response's own SKU list, which holds
						// the same entries skuTables copied, at the selected index. For example,
						// with stock "3" and currentNums 3 a press only shows the over-stock
						// toast.
						if (currentNums >= Integer.parseInt(itemGetResponse.data.item_sku_list.get(selectedAdapter.mSelectedPosition).stock)){
							ToastView.showMessage(getActivity(),"超过库存");
						} else {
							currentNums = currentNums + 1;
							tvNums.setText(currentNums+"");
						}
					} else {
						ToastView.showMessage(getActivity(),"暂无库存");
					}
				}
				break;
		}
	}

	private CartAddRequest cartAddRequest;
	MyProgressDialog myProgressDialog;
	ArrayList<CartUpdateParamsData> list;
	CartUpdateParamsData cartUpdateParamsData;
	/**
	 * Refuses when there are no SKUs or the selected SKU has no stock. Otherwise mode "0" sends a
	 * cart-add request, and mode "1" dismisses and passes a CartTable to onConfirmListener. Any
	 * other mode dismisses and passes the product id, selected SKU and quantity to
	 * onChooseConfirmListener.
	 */
	public void requestAddCart(){
		if (skuTables.size() == 0){
			ToastView.showMessage(getActivity(),"暂无规格");
		} else {
			if (ArithmeticUtil.compareBig(skuTables.get(selectedAdapter.mSelectedPosition).stock,"0")){
				//0加入购物车 1立即购买
				if (mParam1.equals("0")){
					// The progress dialog is kept in a field so that both the success callback and
					// afterAjaxPost can dismiss it.
					myProgressDialog = new MyProgressDialog(getActivity(),"加载中");
					myProgressDialog.show();
					list = new ArrayList<>();
					cartUpdateParamsData = new CartUpdateParamsData();
					cartUpdateParamsData.item_id = itemGetResponse.data.info.id;
					cartUpdateParamsData.nums = currentNums + "";
					if (skuTables.size() != 0){
						cartUpdateParamsData.sku_id = skuTables.get(selectedAdapter.mSelectedPosition).id;
					}
					list.add(cartUpdateParamsData);
					cartAddRequest = new CartAddRequest();
					cartAddRequest.items = list;
					apiClient.doCartAdd(cartAddRequest, new ApiClient.OnSuccessListener() {
						@Override
						public void callback(JSONObject jsonObject) {
							// The reply can arrive after the activity is gone or finishing, so the
							// callback stops before touching toasts, the dialog or listeners.
							if (getActivity() == null) {
								return;
							}
							if (getActivity().isFinishing()) {
								return;
							}
							if (myProgressDialog !=null && myProgressDialog.isShowing()){
								myProgressDialog.dismiss();
							}
							ToastView.showMessage(getActivity(),"加入购物车成功");
							dismiss();
							// After a successful add, onConfirmListener gets a CartTable built
							// from the sent params. onChooseConfirmListener is then called too,
							// but only when onConfirmListener is also set.
							if (!TextUtils.isEmpty(mParam1) && onConfirmListener != null){//加入购物车
								CartTable cartTable = new CartTable();
								cartTable.item_id = itemGetResponse.data.info.id;
								cartTable.sku_id = cartUpdateParamsData.sku_id;
								cartTable.nums = cartUpdateParamsData.nums;
								onConfirmListener.clickConfirm(cartTable);
								if (onChooseConfirmListener != null){
									onChooseConfirmListener.clickConfirm(itemGetResponse.data.info.id,skuTables.get(selectedAdapter.mSelectedPosition),currentNums+"");
								}
							}
						}
					});
				} else if (mParam1.equals("1")){//立即购买
					dismiss();
					if (!TextUtils.isEmpty(mParam1) && onConfirmListener != null){//立即购买
						CartTable cartTable = new CartTable();
						cartTable.item_id = itemGetResponse.data.info.id;
						if (skuTables.size() != 0){
							cartTable.sku_id = skuTables.get(selectedAdapter.mSelectedPosition).id;
						}
						cartTable.nums = currentNums + "";
						onConfirmListener.clickConfirm(cartTable);
					}
				} else {
					dismiss();
					if (onChooseConfirmListener != null){
						onChooseConfirmListener.clickConfirm(itemGetResponse.data.info.id,skuTables.get(selectedAdapter.mSelectedPosition),currentNums+"");
					}
				}
			} else {
				ToastView.showMessage(getActivity(),"暂无库存");
			}
		}
	}

	ApiClient apiClient;
	/**
	 * Builds the ApiClient that requestAddCart uses, so it must run before any request;
	 * onCreateView calls it. The session token comes from SharedPrefsUtil, and the base URL comes
	 * from the shop.api.url system property, with a built-in default.
	 */
	public void initApiClient(){
		apiClient = new ApiClient(getActivity(), new ApiClient.OnApiClientListener() {
			@Override
			public void beforeAjaxPost(JSONObject params, String url, boolean showProgress) {
			}

			@Override
			public boolean afterAjaxPost(JSONObject jsonObject, String url, boolean showProgress) {
				try {
					if (jsonObject == null) {
						if (getActivity() == null) {
							return false;
						}
						if (getActivity().isFinishing()) {
							return false;
						}
						if (myProgressDialog !=null && myProgressDialog.isShowing()){
							myProgressDialog.dismiss();
						}
						ToastView.showMessage(getActivity(), "网络错误，请检查网络设置");
						return false;
					} else if (jsonObject.getInt("status") == 0) {
						if (myProgressDialog !=null && myProgressDialog.isShowing()){
							myProgressDialog.dismiss();
						}
						if (!url.contains("/user/exist")){
							ToastView.showMessage(getActivity(), jsonObject.optString("result"));
						}
						return false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public String getToken() {
				return SharedPrefsUtil.getInstance(getActivity()).getSession();
			}

			@Override
			public String getApiUrl() {
				return System.getProperty("shop.api.url", "https://api.shop.example/index.php/api");
			}
		});
	}

	//item_id 当前商品的id、
	//choose_sku 选中的规格
	//nums 数量
	public interface OnChooseConfirmListener {
		void clickConfirm(String item_id,Item_skuTable choose_sku,String nums);
	}
	/**
	 * Modes "0" and "1" hand the chosen item to this listener as a CartTable. Either listener may
	 * be left unset, and its call is then skipped.
	 */
	OnConfirmListener onConfirmListener;
	public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
		this.onConfirmListener = onConfirmListener;
	}
	public interface OnConfirmListener{
		void clickConfirm(CartTable cartTable);
	}
	OnChooseConfirmListener onChooseConfirmListener;
	public void setOnChooseConfirmListener(OnChooseConfirmListener onChooseConfirmListener) {
		this.onChooseConfirmListener = onChooseConfirmListener;
	}

	/**
	 * Shared by initData, clickNums and requestAddCart. All three are set in onCreateView, so the
	 * click handlers rely on it having run.
	 */
	ArrayList<Item_skuTable> skuTables;
	TagItemAdapter selectedAdapter;
	ItemGetResponse itemGetResponse;

	@InjectView(R.id.ivClose)
	ImageView ivClose;
	@InjectView(R.id.ivItem)
	ImageView ivItem;
	@InjectView(R.id.tvTitle)
	TextView tvTitle;
	@InjectView(R.id.tvPrice)
	TextView tvPrice;
	@InjectView(R.id.tvOldPrice)
	TextView tvOldPrice;
	@InjectView(R.id.tvSaves)
	TextView tvSaves;
	@InjectView(R.id.rl_save)
	RelativeLayout rlSave;
	@InjectView(R.id.tvNumsDesc)
	TextView tvNumsDesc;
	@InjectView(R.id.tvNums)
	TextView tvNums;
	@InjectView(R.id.tvNumsAdd)
	TextView tvNumsAdd;
	@InjectView(R.id.ftl_sku)
	FlowTagLayout ftl_sku;
	@InjectView(R.id.tvText)
	TextView tvText;
}
