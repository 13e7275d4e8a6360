/*
 * Binds each Item_commentTable to a recycled row, writing "" for empty text fields and turning the
 * rate string into a five-character star string through stars(). When a review has pictures, a
 * nested grid gets an ImgAdapter over them and its taps go to the listener field as it stands at
 * tap time. With no pictures the grid is hidden.
 */
package com.fendarix.app.app.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrara.api.table.Item_commentTable;
import com.solrara.api.table.Item_comment_imgTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyGridView;

import java.util.ArrayList;

/**
 * Review rows: user name, stars, text, time and the review's pictures. A picture tap goes to
 * OnPictureClickListener.
 */
public class ItemCommentListAdapter extends BaseAdapter {
    private ArrayList<Item_commentTable> list;
    private Context mContext;
    OnPictureClickListener onPictureClickListener;

    public ItemCommentListAdapter(ArrayList<Item_commentTable> list, Context context) {
        this.list = list;
        mContext = context;
    }

    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        this.onPictureClickListener = onPictureClickListener;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
            holder.tvUname = (TextView) convertView.findViewById(R.id.tvUname);
            holder.tvRate = (TextView) convertView.findViewById(R.id.tvRate);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.gvImg = (MyGridView) convertView.findViewById(R.id.gvImg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Item_commentTable comment = list.get(position);
        // Empty values are written as "" rather than skipped, so a reused row never keeps the
        // previous review's text.
        holder.tvUname.setText(TextUtils.isEmpty(comment.uname) ? "" : comment.uname);
        holder.tvRate.setText(stars(comment.rate));
        holder.tvContent.setText(TextUtils.isEmpty(comment.content) ? "" : comment.content);
        // publish_time wins when set; with it empty and add_time set, add_time shows; with both
        // empty the view is cleared.
        holder.tvTime.setText(TextUtils.isEmpty(comment.publish_time) ? (TextUtils.isEmpty(comment.add_time) ? "" : comment.add_time) : comment.publish_time);

        final ArrayList<Item_comment_imgTable> imgList = comment.item_comment_img_list;
        // A null or empty list hides the grid, so ImgAdapter is only ever built on a non-null,
        // non-empty list.
        if (imgList == null || imgList.size() == 0) {
            holder.gvImg.setVisibility(View.GONE);
        } else {
            holder.gvImg.setVisibility(View.VISIBLE);
            // Adapter and tap handler are replaced on each bind, so a recycled row shows and
            // reports this review's pictures.
            holder.gvImg.setAdapter(new ImgAdapter(imgList));
            holder.gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (onPictureClickListener != null) {
                        onPictureClickListener.clickPicture(imgList.get(i));
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Five stars, the first rate of them filled. A rate of "4.0" gives ★★★★☆.
     */
    private String stars(String rate) {
        int n = 0;
        try {
            // Math.round rounds to the nearest whole star: "3.5" gives 4 and "2.4" gives 2. A null
            // or non-numeric rate throws, is caught, and gives 0, so all five stars are hollow.
            n = Math.round(Float.parseFloat(rate));
        } catch (Exception e) {
            n = 0;
        }
        StringBuilder sb = new StringBuilder();
        // The loop always yields exactly five characters: n below 1 gives all hollow, and n above
        // 5 gives all filled.
        for (int i = 0; i < 5; i++) {
            sb.append(i < n ? "★" : "☆");
        }
        return sb.toString();
    }

    public interface OnPictureClickListener {
        void clickPicture(Item_comment_imgTable table);
    }

    class ViewHolder {
        TextView tvUname;
        TextView tvRate;
        TextView tvContent;
        TextView tvTime;
        MyGridView gvImg;
    }

    /**
     * Square thumbnails of one review's pictures, four to a row.
     */
    class ImgAdapter extends BaseAdapter {
        /**
         * Never null or empty, because getView creates this adapter only after checking both.
         */
        private ArrayList<Item_comment_imgTable> imgList;

        ImgAdapter(ArrayList<Item_comment_imgTable> imgList) {
            this.imgList = imgList;
        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public Object getItem(int position) {
            return imgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is either null or an ImageView made below, since this adapter builds no
            // other kind of view.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                // Window width less 40, split over four columns. A width of 1080 gives (1080 - 40)
                // / 4 = 260, which the LayoutParams use as pixels for both sides, so each
                // thumbnail is square.
                int side = (Utils.getWindowWidth(mContext) - 20 - 20) / 4;
                imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new AbsListView.LayoutParams(side, side));
            }
            // An empty img skips the load.
            if (!TextUtils.isEmpty(imgList.get(position).img)) {
                Utils.getImage(mContext, imageView, imgList.get(position).img);
            }
            return imageView;
        }
    }
}
