/*
 * Lists service texts in a RecyclerView, with each string bound to one item_service row. A null
 * list counts as empty.
 */
package com.fendarix.app.app.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendarix.app.R;

import java.util.ArrayList;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<String> serviceList;


    /**
     * Strings are kept in the given list and read on each bind, so the caller must notify the
     * adapter after changing it.
     */
    public ServiceListAdapter(ArrayList<String> serviceList, Context context) {
        this.serviceList = serviceList;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ServiceListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params and lets
        // RecyclerView add the row itself.
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.item_service, parent, false);
        return new ServiceListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceListAdapter.ViewHolder holder, int position) {
        // Not null-checked, since binding only happens for positions below getItemCount, which is
        // 0 for a null list.
        holder.tvServiceText.setText(serviceList.get(position));
    }

    @Override
    public int getItemCount() {
        if(serviceList!=null){
            return serviceList.size();
        }else{
            return 0;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvServiceText;
        public ViewHolder(View itemView) {
            super(itemView);
            tvServiceText=(TextView)itemView.findViewById(R.id.tvService);

        }
    }
}
