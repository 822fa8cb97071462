/*
 * Renders health class items as cards showing a cover image with rounded top corners and a title.
 * Tapping a card opens VideoPlayerActivity with the item's detail link, title, brief and cover
 * URL. HomeAdapter's health class row creates it with no list, then pushes data in through
 * setmList followed by notifyDataSetChanged.
 */
package com.solveria.fskclient.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.FSKMetricsUtil;
import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.healthClass.model.HealthClass;
import com.solveria.fskclient.ui.main.VideoPlayerActivity;

import java.util.List;

public class HomeHealthClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HealthClass> mList;


    public HomeHealthClassAdapter(Context mContext, List<HealthClass> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Sets only the height, as (screenWidth * wNumerator / wDenominator - padding) * hNumerator /
     * hDenominator in integer steps; for example, 1080 px with 4, 3, 1, 1, 0 gives 810 px.
     */
    private void setWidthAndHeight(View viewById, int hDenominator, int hNumerator, int wNumerator, int wDenominator, int padding) {
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.height = ((FSKMetricsUtil.getScreenWidth(mContext) * wNumerator / wDenominator - padding) * hNumerator) / hDenominator;
        viewById.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, which covers the period before HomeAdapter supplies
        // data.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.bind(mList.get(position));
    }

    /**
     * Both this method and the holder constructor are marked for API 21 and up, so lint expects
     * callers to run at that level or higher.
     */
    @NonNull
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_home_health_class_item, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImg;
        private TextView contentTv;
        private View itemLay;

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImg = itemView.findViewById(R.id.coverImg);
            contentTv = itemView.findViewById(R.id.contentTv);
            itemLay = itemView.findViewById(R.id.itemLay);
        }

        /**
         * A null or empty title is shown as empty text, and the click listener is replaced on
         * every bind so it refers to the item bound last.
         */
        private void bind(HealthClass item) {
            ImageLoaderV4.setImgTopRadius(mContext, item.getContentCoverUrl(), coverImg);
            contentTv.setText(!TextUtils.isEmpty(item.getContentTitle()) ? item.getContentTitle() : "");

            itemLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toDetail(item);
                }
            });
        }

        /**
         * Passes four extras taken from the item, which may be null; the cast throws
         * ClassCastException if mContext is not an Activity.
         */
        private void toDetail(HealthClass hc) {
            Intent intent = new Intent(mContext, VideoPlayerActivity.class);
            intent.putExtra("KEY_DETAIL_LINK", hc.getContentDetailUrl());
            intent.putExtra("KEY_DETAIL_TITLE",hc.getContentTitle());
            intent.putExtra("KEY_DETAIL_CONTENT",hc.getContentBrief());
            intent.putExtra("KEY_IMG_URL",hc.getContentCoverUrl());
            ActivityUtil.startActivity((Activity) mContext, intent);
        }
    }

    /**
     * Only swaps the list reference; HomeAdapter calls notifyDataSetChanged right after, and any
     * other caller must do the same.
     */
    public void setmList(List<HealthClass> mList) {
        this.mList = mList;
    }
}
