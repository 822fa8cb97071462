/*
 * Shows one image per URL string in a list, loading each through ImageLoaderV4.setDetailImg into
 * the item's hotImg view.
 */
package com.solveria.fskclient.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskclient.R;

import java.util.List;

public class HomeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mList;

    public HomeDetailAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any URLs are
        // known.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The position indexes mList directly, so the list must not shrink between counting and
        // binding.
        myViewHolder.setHotImg(mList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_home_detail_img_item, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView hotImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            hotImg = itemView.findViewById(R.id.hotImg);
        }

        private void setHotImg(String url) {
            ImageLoaderV4.setDetailImg(mContext, url, hotImg);
        }
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter afterwards for the rows to
     * redraw.
     */
    public void setmList(List<String> mList) {
        this.mList = mList;
    }
}
