/*
 * Backs a card wallet list whose rows reveal a delete button when swiped, built on the swipe
 * library's BaseSwipeAdapter. generateView inflates a row and wires its delete button to a
 * listener set from outside. The adapter passes that listener the row position and removes nothing
 * itself. fillValues binds no data.
 */
package com.fendarix.app.app.adapter.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.fendarix.app.R;

import java.util.ArrayList;

/**
 * 卡券包列表
 */

public class TicketItemListAdapter extends BaseSwipeAdapter {
    private ArrayList<String> data;

    public Context mContext;

    public TicketItemListAdapter(ArrayList<String> data, Context context) {
        this.data = data;
        this.mContext = context;

    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {

        // Every row uses the same swipe layout id, which the library uses to find the SwipeLayout
        // inside the row.
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_ticket, null);

        LinearLayout ll_delete = (LinearLayout) v.findViewById(R.id.ll_delete);
        SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));

        ll_delete.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // With no listener set, tapping delete does nothing.
                if (inDeleteItemListener != null) {
                    inDeleteItemListener.deleteItem(position);
                }

            }
        });
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {


    }

    /**
     * Receives delete taps; set through setInDeleteItemListener.
     */
    InDeleteItemListener inDeleteItemListener;

    public void setInDeleteItemListener(InDeleteItemListener inDeleteItemListener) {
        this.inDeleteItemListener = inDeleteItemListener;
    }

    /**
     * The callback gets the position the row was generated for. The caller decides what deleting
     * means.
     */
    public interface InDeleteItemListener {
        void deleteItem(int position);
    }
}
