/*
 * Shows a row of indicator dots in a RecyclerView. Each bind reads the selected flag of the entry
 * at that position and shows exactly one of the holder's two images.
 */
package com.fendarix.app.app.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendarix.app.R;

import java.util.ArrayList;

/**
 * Indicator dots, one item per entry in dots. An entry with isSelected set shows the selected
 * image, and every other entry shows the unselected one.
 */
public class IndictorAdapter  extends RecyclerView.Adapter<IndictorAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Indictor> dots;


    /**
     * The list is kept as given, so changes the caller makes to it show after the adapter is
     * notified.
     */
    public IndictorAdapter(ArrayList<Indictor> dots, Context context) {
        this.dots = dots;
        this.mContext = context;

    }

    @NonNull
    @Override
    public IndictorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item the parent's layout params and
        // leaves adding it to RecyclerView.
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.item_indictor, parent, false);
        return new IndictorAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IndictorAdapter.ViewHolder holder, int position) {
        Log.e("=====>position",position+"dsad");
        // Both images have their visibility set on every bind, because a recycled holder may still
        // show the state of the dot it last displayed.
        if(dots.get(position).isSelected){
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.ivUnSelected.setVisibility(View.GONE);
        }else{
            holder.ivSelected.setVisibility(View.GONE);
            holder.ivUnSelected.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // dots is not checked here, so it must not be null.
        return dots.size();
    }

    /**
     * The id is the position itself, so it moves with the item's place and never identifies a
     * particular dot.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the two images once per inflated item so that binds do no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivSelected,ivUnSelected;
        public ViewHolder(View itemView) {
            super(itemView);
            ivSelected=(ImageView)itemView.findViewById(R.id.ivSelected);
            ivUnSelected=(ImageView)itemView.findViewById(R.id.ivUnSelected);
        }
    }
}
