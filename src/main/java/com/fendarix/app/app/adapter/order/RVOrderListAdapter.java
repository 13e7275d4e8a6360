/*
 * Binds a list of OrderTable records into RecyclerView cards. Each card shows the order number, a
 * status label decoded from the order's status code, a nested product list, a totals line, and one
 * bottom action bar chosen by that same code. Buttons in a card report the adapter position of
 * their order through listener fields that the host assigns with the setters. Each holder stores
 * the position it was last bound to, and its click handlers read that field at tap time. The host
 * can call cancelAllTimers to stop every CountDownTimer held in countDownMap.
 */
package com.fendarix.app.app.adapter.order;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrara.api.response.PublicSettingsResponse;
import com.solrara.api.table.OrderTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyListView2;

import java.util.List;

/**
 * A raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and casts it to
 * PersonViewHolder. The cast holds because onCreateViewHolder only ever creates PersonViewHolder
 * instances.
 */
public class RVOrderListAdapter extends RecyclerView.Adapter{

    /**
     * The host's list is assigned directly, so changes the host makes to it appear after a notify
     * call. A null list gives zero items through getItemCount, but onBindViewHolder indexes it
     * without a null check.
     */
    private List<OrderTable> mOrders;
    private Context mContext;

    public PublicSettingsResponse publicSettingsResponse;

    private OnListItemClickListener onListItemClickListener;

    /**
     * Sets the receiver of per-item evaluate taps from status "3" orders. A later call replaces
     * the earlier listener, and null makes those taps do nothing.
     */
    public void setOnItemEvaluateListener(OnItemEvaluateListener onItemEvaluateListener) {
        this.onItemEvaluateListener = onItemEvaluateListener;
    }

    public OnItemEvaluateListener onItemEvaluateListener;

    /**
     * Receives taps on the whole card through rootView. It is private, so the setter below is the
     * only way to assign it.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
    public OnApplyTuiKuanListener onApplyTuiKuanListener;

    public OnPayListener onPayListener;

    public OnCancelOrderListener onCancelOrderListener;

    public OnApplyListener onApplyListener;

    public OnLookExpressOrderListener onLookExpressOrderListener;

    public OnUpdateAddressListener onUpdateAddressListener;

    public OnConfirmOrderListener onConfirmOrderListener;

    public OnDeleteOrderListener onDeleteOrderListener;

    public OnApplyRefundListener onApplyRefundListener;

    public OnSaleAfterDetailListener onSaleAfterDetailListener;

    public OnEvaluateOrderListener onEvaluateOrderListener;

    /**
     * Read only in the status "0" branch of onBindViewHolder. When it is true, the pay bar and
     * status label of an unpaid order are hidden. Cards that are already bound keep their
     * visibility until they are rebound, so set this before the list is shown.
     */
    public boolean isDetail=false;

    /**
     * Timers keyed by int. cancelAllTimers walks them by index through keyAt. The constructor
     * creates the map empty, so after construction the null check in cancelAllTimers never
     * triggers.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * Cancels each stored timer but leaves its entry in the map, so a later call goes over the
     * same timers again. Null entries are skipped.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownMap.size());
        // The size is read once before the loop. The loop body only cancels timers and never adds
        // or removes keys, so indexes 0 to size-1 stay valid for keyAt throughout.
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Keeps the order list and context without copying them. The context is passed on to every
     * nested item adapter created during binding.
     */
    public RVOrderListAdapter(List<OrderTable> orders, Context context){
        mOrders = orders;
        mContext = context;
        countDownMap = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the layout_* attributes on the XML
        // root are applied to the card.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daidaigo_order, parent, false);
        return new PersonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Stores the bound position on the holder. The click handlers wired in the holder's
        // constructor read this field when tapped, so they report the order most recently bound
        // into this card rather than the one bound when the holder was created.
        PersonViewHolder personViewHolder = (PersonViewHolder)holder;
        personViewHolder.position = position;

        // An empty or null orderid leaves the order number text unchanged. On a recycled holder
        // that text is whatever the previous order set.
        if(!TextUtils.isEmpty(mOrders.get(position).orderid)){
            personViewHolder.tvOrderNo.setText("订单编号："+mOrders.get(position).orderid);
        }

        // Maps status codes to labels: 0 awaiting payment, 1 awaiting shipment, 2 awaiting
        // receipt, 3 awaiting review, 4 reviewed, 5 succeeded, 6 settled, 9 cancelled. Code 8 also
        // depends on refund_status. A code with no branch here leaves the tvOrderStatus text
        // unchanged.
        if(!TextUtils.isEmpty(mOrders.get(position).status)){
            if(mOrders.get(position).status.equals("0")){
                personViewHolder.tvOrderStatus.setText("待付款");
            }else if(mOrders.get(position).status.equals("1")){
                personViewHolder.tvOrderStatus.setText("待发货");
            }else if(mOrders.get(position).status.equals("2")){
                personViewHolder.tvOrderStatus.setText("待收货");
            }else if(mOrders.get(position).status.equals("3")){
                personViewHolder.tvOrderStatus.setText("待评价");
            }else if(mOrders.get(position).status.equals("4")){
                personViewHolder.tvOrderStatus.setText("已评价");
            }else if(mOrders.get(position).status.equals("5")){
                personViewHolder.tvOrderStatus.setText("已成功");
            }else if(mOrders.get(position).status.equals("6")){
                personViewHolder.tvOrderStatus.setText("已结算");
            }else if(mOrders.get(position).status.equals("8")){
                // The constant is the receiver of equals, so a null refund_status does not throw.
                // Value 1 shows after-sales in progress and 2 shows after-sales handled; anything
                // else, null included, shows after-sales requested.
                if("1".equals(mOrders.get(position).refund_status)){
                    personViewHolder.tvOrderStatus.setText("售后处理中");
                }else if("2".equals(mOrders.get(position).refund_status)){
                    personViewHolder.tvOrderStatus.setText("售后已处理");
                }else{
                    personViewHolder.tvOrderStatus.setText("售后申请中");
                }
            }else if(mOrders.get(position).status.equals("9")){
                personViewHolder.tvOrderStatus.setText("已取消");
            }
        }

        // Each branch below shows one bottom bar, hides the others, and gives lvProduct a fresh
        // adapter over the order's items. Holders are recycled, so any view a branch does not set
        // keeps the state left by the previous order bound into this card.
        if(mOrders.get(position).status == null) {
            // With no status the bottom bars stay as they are.
        }else if(mOrders.get(position).status.equals("0")) {//待 付款
            personViewHolder.rl_total_pro.setVisibility(View.VISIBLE);
            personViewHolder.rlTuiKuan.setVisibility(View.GONE);

            // Only the unpaid branch checks isDetail. The other branches force tvOrderStatus
            // visible again, so switching a recycled card to another status undoes this hiding.
            if(isDetail){
                personViewHolder.rlUnpayBottom.setVisibility(View.GONE);
                personViewHolder.tvOrderStatus.setVisibility(View.GONE);
            }else{
                personViewHolder.rlUnpayBottom.setVisibility(View.VISIBLE);
                personViewHolder.tvOrderStatus.setVisibility(View.VISIBLE);
            }

            personViewHolder.rlSendBottom.setVisibility(View.GONE);
            personViewHolder.rlUnSendBottom.setVisibility(View.GONE);
            personViewHolder.rlCancelBottom.setVisibility(View.GONE);
            personViewHolder.rlEvaluate.setVisibility(View.GONE);

            // A new item adapter is built on every bind and replaces whatever adapter the nested
            // MyListView2 held for the previous order.
            UnPayOrderItemListAdapter adapter = new UnPayOrderItemListAdapter(mOrders.get(position).items, mContext);
            personViewHolder.lvProduct.setAdapter(adapter);
        }else if(mOrders.get(position).status.equals("1")||mOrders.get(position).status.equals("10")) {//等待商家发货
            personViewHolder.rl_total_pro.setVisibility(View.VISIBLE);
            personViewHolder.rlTuiKuan.setVisibility(View.GONE);
            personViewHolder.rlUnpayBottom.setVisibility(View.GONE);
            personViewHolder.rlSendBottom.setVisibility(View.GONE);
            personViewHolder.rlCancelBottom.setVisibility(View.GONE);
            personViewHolder.rlEvaluate.setVisibility(View.GONE);

            personViewHolder.rlUnSendBottom.setVisibility(View.VISIBLE);
            personViewHolder.tvOrderStatus.setVisibility(View.VISIBLE);

            UnPayOrderItemListAdapter adapter = new UnPayOrderItemListAdapter(mOrders.get(position).items, mContext);
            personViewHolder.lvProduct.setAdapter(adapter);
        }else if(mOrders.get(position).status.equals("2")) {
            personViewHolder.rlTuiKuan.setVisibility(View.GONE);
            personViewHolder.rlUnpayBottom.setVisibility(View.GONE);
            personViewHolder.rlUnSendBottom.setVisibility(View.GONE);
            personViewHolder.rlSendBottom.setVisibility(View.VISIBLE);
            personViewHolder.rlCancelBottom.setVisibility(View.GONE);

            personViewHolder.rlSendBottom.setVisibility(View.VISIBLE);
            personViewHolder.tvOrderStatus.setVisibility(View.VISIBLE);
            personViewHolder.rlEvaluate.setVisibility(View.GONE);
            if(mOrders.get(position).status.equals("2")){
                personViewHolder.llConfirm.setVisibility(View.VISIBLE);
            }else{
                personViewHolder.llConfirm.setVisibility(View.GONE);
            }

            UnPayOrderItemListAdapter adapter = new UnPayOrderItemListAdapter(mOrders.get(position).items, mContext);
            personViewHolder.lvProduct.setAdapter(adapter);
        }else if(mOrders.get(position).status.equals("9")){//已取消
            personViewHolder.rlCancelBottom.setVisibility(View.VISIBLE);
            personViewHolder.tvOrderStatus.setVisibility(View.VISIBLE);

            personViewHolder.rlTuiKuan.setVisibility(View.GONE);
            personViewHolder.rl_total_pro.setVisibility(View.VISIBLE);
            personViewHolder.rlUnpayBottom.setVisibility(View.GONE);
            personViewHolder.rlUnSendBottom.setVisibility(View.GONE);
            personViewHolder.rlSendBottom.setVisibility(View.GONE);
            personViewHolder.rlEvaluate.setVisibility(View.GONE);

            UnPayOrderItemListAdapter adapter = new UnPayOrderItemListAdapter(mOrders.get(position).items, mContext);
            personViewHolder.lvProduct.setAdapter(adapter);
        }else if(mOrders.get(position).status.equals("3")||mOrders.get(position).status.equals("4")||mOrders.get(position).status.equals("5")||mOrders.get(position).status.equals("6")) {
            personViewHolder.rlCancelBottom.setVisibility(View.GONE);
            personViewHolder.rlTuiKuan.setVisibility(View.GONE);
            personViewHolder.rl_total_pro.setVisibility(View.VISIBLE);
            personViewHolder.rlUnpayBottom.setVisibility(View.GONE);
            personViewHolder.rlUnSendBottom.setVisibility(View.GONE);
            personViewHolder.rlSendBottom.setVisibility(View.GONE);

                personViewHolder.llApplySaleAfter.setVisibility(View.VISIBLE);//申请售后
                personViewHolder.rlEvaluate.setVisibility(View.VISIBLE);//有评价入口
                personViewHolder.llAfterSaleDetail.setVisibility(View.GONE);//售后详情

            //评价订单
            if(mOrders.get(position).status.equals("3")){
                // The item adapter is given status "3" explicitly, and the whole-order evaluate
                // button is hidden, so reviews start from individual items.
                UnEvaluateOrderItemListAdapter adapter = new UnEvaluateOrderItemListAdapter(mOrders.get(position).items, mContext);
                adapter.status = "3";
                personViewHolder.ll_evaluate_order.setVisibility(View.GONE);

                personViewHolder.lvProduct.setAdapter(adapter);
                // This callback captures the bind-time position parameter, not holder.position. It
                // reports this order's index along with the tapped item's orderItemId and itemId.
                adapter.setOnEvaluateItemListener(new UnEvaluateOrderItemListAdapter.OnEvaluateItemListener() {
                    @Override
                    public void clickEvaluateItem(String orderItemId, String itemId) {
                        // With no listener set, the item's evaluate tap is dropped without error.
                        if(onItemEvaluateListener!=null)
                        onItemEvaluateListener.clickEvaluate(position,orderItemId,itemId);
                    }
                });
            }else{
                // Statuses 4, 5 and 6 list items without per-item evaluate buttons, and the
                // whole-order evaluate button is hidden too.
                UnPayOrderItemListAdapter adapter = new UnPayOrderItemListAdapter(mOrders.get(position).items, mContext);

                personViewHolder.ll_evaluate_order.setVisibility(View.GONE);
                personViewHolder.lvProduct.setAdapter(adapter);

            }


        }
        else if(mOrders.get(position).status.equals("8")) {//退款处理

            // An order in after-sales handling keeps the evaluate bar visible but hides the apply,
            // detail and evaluate buttons inside it, so the bar carries no after-sales actions
            // here.
            personViewHolder.rlCancelBottom.setVisibility(View.GONE);
            personViewHolder.rlTuiKuan.setVisibility(View.GONE);
            personViewHolder.rl_total_pro.setVisibility(View.VISIBLE);
            personViewHolder.rlUnpayBottom.setVisibility(View.GONE);
            personViewHolder.rlUnSendBottom.setVisibility(View.GONE);
            personViewHolder.rlSendBottom.setVisibility(View.GONE);
            personViewHolder.llApplySaleAfter.setVisibility(View.GONE);
            personViewHolder.rlEvaluate.setVisibility(View.VISIBLE);

            personViewHolder.llAfterSaleDetail.setVisibility(View.GONE);
            personViewHolder.ll_evaluate_order.setVisibility(View.GONE);

            UnPayOrderItemListAdapter adapter = new UnPayOrderItemListAdapter(mOrders.get(position).items, mContext);
            personViewHolder.lvProduct.setAdapter(adapter);

        }

        // Built from three fields by string concatenation. For example, total_nums 3, total
        // "59.00" and express "10.00" give 共3件商品 合计：￥59.00（含运费：10.00）. A null field prints as
        // "null". This line runs for every status, including null.
        personViewHolder.tv_total_pro.setText("共" + mOrders.get(position).total_nums + "件商品 合计：￥" + mOrders.get(position).total+"（含运费："+mOrders.get(position).express+"）");

        // The top spacer view appears only above the card at adapter position 0. Every other card
        // hides it, so a recycled first card does not carry the spacer further down.
        if(position == 0){//第一个position
            personViewHolder.viewTop.setVisibility(View.VISIBLE);
        }else{
            personViewHolder.viewTop.setVisibility(View.GONE);
        }

    }

    /**
     * Returns 0 for a null list, so a RecyclerView attached before any data exists renders nothing
     * instead of throwing.
     */
    @Override
    public int getItemCount() {
        if(mOrders != null)
            return mOrders.size();
        return 0;
    }

    /**
     * Looks up every child view once, when the holder is created, and wires every click handler
     * once. Each handler forwards the holder's current position to one adapter listener. The
     * listener field is checked for null at tap time, so listeners can be set or replaced after
     * holders already exist.
     */
    class PersonViewHolder extends RecyclerView.ViewHolder {

        /**
         * The top spacer view, which onBindViewHolder shows only at position 0.
         */
        public View viewTop;//开头的那个布局

        public LinearLayout ll_evaluate_order;
        public RelativeLayout rl_total_pro;
        public RelativeLayout rlEvaluate;
        public RelativeLayout rlCancelBottom;
        public RelativeLayout rlSendBottom;
        public RelativeLayout rlUnSendBottom;
        public RelativeLayout rlUnpayBottom;

        public LinearLayout llAfterSaleDetail;
        public LinearLayout llApplySaleAfter;
        public LinearLayout llUnSenddetail;
        public LinearLayout llCanceldetail;
        public LinearLayout llSenddetail;

        public LinearLayout llUnPaydetail;
        public LinearLayout llApply;
        public LinearLayout llApplyShouHou;
        public RelativeLayout  rlTuiKuan;
        public LinearLayout llApplyTuiKuan;
        public LinearLayout llTuiKuanzhong;
        public LinearLayout llConfirm;

        public TextView tvOrderNo;
        public TextView tvOrderStatus;
        public MyListView2 lvProduct;
        public TextView tv_total_pro;
        public LinearLayout llPay;
        public LinearLayout llDelete;
        public LinearLayout llCancel;
        public LinearLayout rootView;

        /**
         * Written by onBindViewHolder on every bind. It is 0 until the first bind, and every click
         * handler below reads it.
         */
        public int position;

        public CountDownTimer countDownTimer;

        /**
         * The casts assume the item_daidaigo_order layout declares these ids with these view
         * types. A wrong type throws ClassCastException here, when the holder is created.
         */
        public PersonViewHolder(View itemView) {
            super(itemView);
            rootView = (LinearLayout)itemView.findViewById(R.id.ll_root);
            rl_total_pro = (RelativeLayout)itemView.findViewById(R.id.rl_total_pro);
            tv_total_pro = (TextView)itemView.findViewById(R.id.tv_total_pro);
            llApply = (LinearLayout)itemView.findViewById(R.id.llApply);
            llApplyShouHou = (LinearLayout)itemView.findViewById(R.id.llApplyShouHou);
            llAfterSaleDetail = (LinearLayout)itemView.findViewById(R.id.llAfterSaleDetail);
            rlTuiKuan = (RelativeLayout)itemView.findViewById(R.id.rl_tuikuan);
            llApplyTuiKuan = (LinearLayout)itemView.findViewById(R.id.ll_apply_tuikuan);
            llTuiKuanzhong = (LinearLayout)itemView.findViewById(R.id.ll_rollback);
            llConfirm = (LinearLayout)itemView.findViewById(R.id.ll_confirm);
            tvOrderNo = (TextView) itemView.findViewById(R.id.tv_order_no);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_status);
            lvProduct = (MyListView2) itemView.findViewById(R.id.lv_product);
            llPay = (LinearLayout)itemView.findViewById(R.id.ll_pay);
            llDelete = (LinearLayout)itemView.findViewById(R.id.ll_delete);
            rlUnpayBottom = (RelativeLayout)itemView.findViewById(R.id.rl_unPay_bottom);
            rlUnSendBottom = (RelativeLayout)itemView.findViewById(R.id.rl_unSend_bottom);
            rlSendBottom = (RelativeLayout)itemView.findViewById(R.id.rl_send_bottom);
            rlCancelBottom = (RelativeLayout)itemView.findViewById(R.id.rl_cancel_bottom);
            llCancel = (LinearLayout)itemView.findViewById(R.id.ll_cancel);

            llUnPaydetail = (LinearLayout)itemView.findViewById(R.id.ll_unpay_detail);
            llUnSenddetail = (LinearLayout)itemView.findViewById(R.id.ll_unSend_detail);

            ll_evaluate_order = (LinearLayout)itemView.findViewById(R.id.ll_evaluate_order);
            llApplySaleAfter = (LinearLayout)itemView.findViewById(R.id.llApplySaleAfter);

            rlEvaluate = (RelativeLayout)itemView.findViewById(R.id.rl_evaluate_bottom);

            llSenddetail = (LinearLayout)itemView.findViewById(R.id.ll_send_detail);
            llCanceldetail = (LinearLayout)itemView.findViewById(R.id.ll_send_detail);

            viewTop = (View)itemView.findViewById(R.id.view_top);

            // Pay button in the unpaid bar. It reports the order position to onPayListener.
            llPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onPayListener != null){
                        onPayListener.goPay(position);
                    }
                }
            });
            // Cancel button. It reports the order position to onCancelOrderListener, which decides
            // what cancelling means.
            llCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onCancelOrderListener != null){
                        onCancelOrderListener.cancelOrder(position);
                    }
                }
            });
            //售前
            llApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onApplyListener != null){
                        onApplyListener.apply(position);
                    }
                }
            });

            //售后
            llApplyShouHou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onApplyListener != null){
                        onApplyListener.apply(position);
                    }
                }
            });
            // llApply, llApplyShouHou and llApplySaleAfter all call onApplyListener.apply with the
            // same position, so the listener cannot tell from the callback which of the three was
            // tapped.
            llApplySaleAfter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onApplyListener != null){
                        onApplyListener.apply(position);
                    }
                }
            });

            // Refund request button inside rlTuiKuan. Every status branch hides that bar, so this
            // handler fires only where other code makes it visible.
            llApplyTuiKuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onApplyTuiKuanListener != null){
                        onApplyTuiKuanListener.applyTuikuan(position);
                    }
                }
            });
            // Confirm-receipt button, made visible for status "2" orders.
            llConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onConfirmOrderListener != null){
                        onConfirmOrderListener.onConfirmOrder(position);
                    }
                }
            });
            // Opens shipment tracking for the order through onLookExpressOrderListener.
            llSenddetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onLookExpressOrderListener != null){
                        onLookExpressOrderListener.onLookExpress(position);
                    }
                }
            });
            // Delete button. It forwards only the position; removing the row from the list and
            // notifying the adapter is left to the listener.
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onDeleteOrderListener != null){
                        onDeleteOrderListener.deleteOrder(position);
                    }
                }
            });
            // Whole-order evaluate button. Every branch that touches it sets it GONE, so taps
            // reach onEvaluateOrderListener only if other code shows it.
            ll_evaluate_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onEvaluateOrderListener != null){
                        onEvaluateOrderListener.clickEvaluate(position);
                    }
                }
            });

            // After-sales detail button. It is hidden in the 3 to 6 and 8 branches and otherwise
            // keeps its layout or recycled state.
            llAfterSaleDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onSaleAfterDetailListener != null){
                        onSaleAfterDetailListener.clickAfterSale(position);
                    }
                }
            });

            // Tapping anywhere on the card root reports the order position to
            // onRecyclerViewListener, the only listener here that is private with a setter.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(position);
                    }
                }
            });
            // The tapped product's index i is ignored. The listener receives only the order's
            // position, so tapping any product in a card gives the same callback.
            lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (onListItemClickListener != null) {
                        onListItemClickListener.onListItemClick(position);
                    }
                }
            });
        }

    }

    /**
     * Called for a tap on the card root, with the position the holder was last bound to.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    public interface OnEvaluateOrderListener{
        void clickEvaluate(int position);
    }

    public interface OnSaleAfterDetailListener{
        void clickAfterSale(int position);
    }

    /**
     * Takes both an order position and an item position within that order.
     */
    public interface OnApplyRefundListener{
        void applyRefund(int orderPostion,int itemPosition);
    }

    public interface OnDeleteOrderListener{
        void deleteOrder(int position);
    }

    public interface OnConfirmOrderListener{
        void onConfirmOrder(int position);
    }

    public interface OnUpdateAddressListener{
        void clickUpdateAddress(int position);
    }

    public interface OnLookExpressOrderListener{
        void onLookExpress(int position);
    }

    /**
     * Shared by all three apply buttons in the card.
     */
    public interface OnApplyListener{
        void apply(int position);
    }

    public interface OnCancelOrderListener{
        void cancelOrder(int position);
    }

    public interface OnPayListener{
        void goPay(int position);
    }

    public interface OnApplyTuiKuanListener{
        void applyTuikuan(int position);
    }

    /**
     * Receives the order's position, not the index of the tapped product row.
     */
    public interface OnListItemClickListener{
        void onListItemClick(int position);
    }

    /**
     * Fired from the per-item evaluate list of a status "3" order. It carries the order position
     * plus the item's orderItemId and itemId.
     */
    public interface OnItemEvaluateListener{
        void clickEvaluate(int position, String orderItemId, String itemId);
    }

    public void setOnApplyTuiKuanListener(OnApplyTuiKuanListener onApplyTuiKuanListener) {
        this.onApplyTuiKuanListener = onApplyTuiKuanListener;
    }

    /**
     * Sets the listener behind llPay in the unpaid bar. Passing null disables the button's effect
     * without hiding it.
     */
    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    public void setOnCancelOrderListener(OnCancelOrderListener onCancelOrderListener) {
        this.onCancelOrderListener = onCancelOrderListener;
    }

    public void setOnApplyListener(OnApplyListener onApplyListener) {
        this.onApplyListener = onApplyListener;
    }

    public void setOnLookExpressOrderListener(OnLookExpressOrderListener onLookExpressOrderListener) {
        this.onLookExpressOrderListener = onLookExpressOrderListener;
    }


    public void setOnUpdateAddressListener(OnUpdateAddressListener onUpdateAddressListener) {
        this.onUpdateAddressListener = onUpdateAddressListener;
    }

    /**
     * Sets the listener behind llConfirm, the confirm-receipt button shown for status "2" orders.
     */
    public void setOnConfirmOrderListenerr(OnConfirmOrderListener onConfirmOrderListener) {
        this.onConfirmOrderListener = onConfirmOrderListener;
    }

    public void setOnDeleteOrderListener(OnDeleteOrderListener onDeleteOrderListener) {
        this.onDeleteOrderListener = onDeleteOrderListener;
    }

    /**
     * Sets the receiver of taps on product rows inside the nested list. The callback carries only
     * the order position.
     */
    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    public void setOnApplyRefundListener(OnApplyRefundListener onApplyRefundListener) {
        this.onApplyRefundListener = onApplyRefundListener;
    }



    public void setOnSaleAfterDetailListener(OnSaleAfterDetailListener onSaleAfterDetailListener) {
        this.onSaleAfterDetailListener = onSaleAfterDetailListener;
    }

    /**
     * Sets the listener behind ll_evaluate_order. Every binding branch that touches that button
     * hides it.
     */
    public void setOnEvaluateOrderListener(OnEvaluateOrderListener onEvaluateOrderListener) {
        this.onEvaluateOrderListener = onEvaluateOrderListener;
    }

}
