/*
 * Fills a list of sale items from ItemTable rows: image, title, price, struck-through old price,
 * remaining stock, a sale-rate bar and an hours/minutes/seconds countdown. getView binds each row
 * and, for items with etime and positive remain_seconds, starts a one-second CountDownTimer that
 * writes into that row's holder. Timers are kept in countDownCounters, keyed by the row's tv_end
 * view, so a recycled row stops its old timer before a new one starts. The owner calls
 * cancelAllTimers to stop them all. When a timer ends, the row's countdown is hidden and
 * OnEndRefreshListener gets the item's current index.
 */
package com.fendarix.app.app.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrara.api.table.ItemTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.utils.TimeTools;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

public class ItemGouAdapter extends BaseAdapter {
    private ArrayList<ItemTable> list;
    private Context mContext;

    /**
     * There is one entry per row view, not per item. The key is tv_end's hashCode, so a recycled
     * view finds the timer it ran before.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    public ItemGouAdapter(ArrayList<ItemTable> list, Context mContext){
        this.list=list;
        this.mContext=mContext;
        countDownCounters=new SparseArray<>();
    }

    /**
     * Timers are cancelled but left in the array, so a later bind of the same view finds a stopped
     * timer, and cancelling it again does nothing.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownCounters.size());
        for (int i = 0, length = countDownCounters.size(); i < length; i++) {
            CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    @Override
    public int getCount() {
        if(list!=null)
            return list.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        View convertView=view;
        if(view==null){
            holder=new ViewHolder();
            // Inflated with a null parent, so the root's own layout params from item_gou are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gou,null);
            holder.ivItem=(ImageView)convertView.findViewById(R.id.ivItem);
            holder.tvPrice=(TextView) convertView.findViewById(R.id.tvPrice);
            holder.tvTitle=(TextView) convertView.findViewById(R.id.tvTitle);
            holder.progress_bar_h=(ProgressBar)convertView.findViewById(R.id.progress_bar_h);
            holder.tvOldPrice=(TextView) convertView.findViewById(R.id.tvOldPrice);
            holder.tvStoke=(TextView) convertView.findViewById(R.id.tvStoke);
            holder.llCountDown=(LinearLayout)convertView.findViewById(R.id.llCountDown);
            holder.tvHours=(TextView) convertView.findViewById(R.id.tvHours);
            holder.tvMinute=(TextView) convertView.findViewById(R.id.tvMinute);
            holder.tvSeconds=(TextView) convertView.findViewById(R.id.tvSeconds);
            holder.tv_end=(TextView) convertView.findViewById(R.id.tv_end);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }

        if(!TextUtils.isEmpty(list.get(position).img)){
            Utils.getImage(mContext,holder.ivItem,list.get(position).img);
        }
        if(!TextUtils.isEmpty(list.get(position).title)) {
            holder.tvTitle.setText(list.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }
        if(!TextUtils.isEmpty(list.get(position).price)) {
            holder.tvPrice.setText("￥"+list.get(position).price);
        } else {
            holder.tvPrice.setText("");
        }
        if(!TextUtils.isEmpty(list.get(position).mprice)) {
            holder.tvOldPrice.setText("￥"+list.get(position).mprice);
        } else {
            holder.tvOldPrice.setText("");
        }
        // The strike-through flag is ORed into the existing flags, so setting it again on a
        // recycled row changes nothing.
        holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if(!TextUtils.isEmpty(list.get(position).remain_stock)) {
            holder.tvStoke.setText("仅剩"+list.get(position).remain_stock+"件");
        } else {
            holder.tvStoke.setText("");
        }

        // With a max of 100 the progress reads as a percentage of the bar.
        holder.progress_bar_h.setMax(100);

        if(!TextUtils.isEmpty(list.get(position).sale_rate)) {
            // sale_rate is multiplied by "100" through mulDecimal with 0 as its last argument, and
            // the string is parsed as an int. For example, a rate of 0.35 fills 35 of 100.
            holder.progress_bar_h.setProgress(Integer.parseInt(ArithmeticUtil.mulDecimal(list.get(position).sale_rate,"100",0)));
        } else {
            holder.progress_bar_h.setProgress(0);
        }

        if(!TextUtils.isEmpty(list.get(position).etime)){
            holder.llCountDown.setVisibility(View.VISIBLE);
            final ViewHolder viewHolder = holder;
            final ItemTable item = list.get(position);
            // Stops the timer this view was running for its previous item. Without this, two
            // timers would write alternating times into the same text views.
            CountDownTimer oldCountDown = countDownCounters.get(holder.tv_end.hashCode());
            if (oldCountDown != null) {
                oldCountDown.cancel();
            }

            // remain_seconds is turned into milliseconds. For example, "90" gives 90000, which
            // means 90 ticks. Text that fails to parse leaves 0, and the row then shows 00:00:00
            // with the countdown hidden.
            long timer = 0;
            try {
                timer = Long.parseLong(ArithmeticUtil.mul(list.get(position).remain_seconds, "1000"));
            } catch (Exception e) {

            }
            if (timer > 0) {
                holder.llCountDown.setVisibility(View.VISIBLE);
                // Ticks every 1000 ms, from the total found above down to zero.
                CountDownTimer cdt = new CountDownTimer(timer, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Kept on the item, so a row bound again goes on from here.
                        item.remain_seconds = String.valueOf(millisUntilFinished / 1000);
                        // The three splits below rely on getCountTimeByLong returning at least
                        // three colon-separated parts, such as "01:02:03".
                        String time = TimeTools.getCountTimeByLong(millisUntilFinished);
                        viewHolder.tv_end.setText(time);
                        String hours = time.split(":")[0];
                        String minute = time.split(":")[1];
                        String seconds = time.split(":")[2];
                        viewHolder.tvHours.setText(hours);
                        viewHolder.tvMinute.setText(minute);
                        viewHolder.tvSeconds.setText(seconds);


                    }

                    @Override
                    public void onFinish() {
                        viewHolder.tv_end.setText("00:00:00");
                        viewHolder.tvHours.setText("00");
                        viewHolder.tvMinute.setText("00");
                        viewHolder.tvSeconds.setText("00");

                        // Hides the countdown after zeroing it. The row stays hidden until a
                        // rebind finds time left.
                        viewHolder.llCountDown.setVisibility(View.GONE);

                        //倒计时结束，通知刷新当前item
                        if(onEndRefreshListener!=null && list.contains(item)) {
                            // The listener gets where the timer's item is now (rows before it may
                            // have gone since this row was bound), unless a timer of a view bound
                            // earlier to the same item has removed it already.
                            onEndRefreshListener.refreshData(list.indexOf(item));

                        }

                    }
                }.start();
                // Replaces any timer stored under this view's key, so the array never grows beyond
                // the number of row views created.
                countDownCounters.put(holder.tv_end.hashCode(), cdt);
            } else {
                // With no time left, the countdown is hidden and zeroed instead of starting a
                // timer.
                holder.llCountDown.setVisibility(View.GONE);
                holder.tv_end.setText("00:00:00");
                holder.tvHours.setText("00");
                holder.tvMinute.setText("00");
                holder.tvSeconds.setText("00");
            }
        }else{
            // Items without etime never show a countdown.
            holder.llCountDown.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder{
        ImageView ivItem;
        TextView tvPrice;
        TextView tvTitle;
        TextView tvOldPrice;
        TextView tvStoke;
        ProgressBar progress_bar_h;
        LinearLayout llCountDown;
        TextView tvHours,tvMinute,tvSeconds,tv_end;
    }

    /**
     * Null until set. onFinish checks it before calling it.
     */
    OnEndRefreshListener onEndRefreshListener;

    public void setOnEndRefreshListener(OnEndRefreshListener onEndRefreshListener) {
        this.onEndRefreshListener = onEndRefreshListener;
    }

    /**
     * The listener receives the ended item's index in list at the moment the timer ends.
     */
    public interface OnEndRefreshListener{
        void refreshData(int postion);
    }
}
