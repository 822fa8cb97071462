/*
 * Shows the hot-list entries as a row of images, one per item, loaded with
 * ImageLoaderV4.setDetailImg. Tapping an image opens HomeDetailActivity and passes that entry's
 * link URL as a one-item string list. The adapter owns the context and the list, and each view
 * holder reads both through the enclosing instance. setmList replaces the list without calling any
 * notify method, so the caller has to refresh the RecyclerView itself.
 */
package com.solveria.fskclient.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.main.HomeDetailActivity;
import com.solveria.fskclient.ui.main.model.HomeData;

import java.util.ArrayList;
import java.util.List;

public class HomeHotServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * toDetail casts this context to Activity, so it has to be an Activity or a tap throws
     * ClassCastException.
     */
    private Context mContext;
    private List<HomeData.HotListBean> mList;

    public HomeHotServiceAdapter(Context context, List<HomeData.HotListBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and mList.get is never reached.
        return mList == null ? 0 : mList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        HomeHotServiceAdapter.MyViewHolder myViewHolder = (HomeHotServiceAdapter.MyViewHolder) holder;
        myViewHolder.setHotImg(mList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeHotServiceAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_home_hot_item, parent, false));
    }

    public void setmList(List<HomeData.HotListBean> mList) {
        this.mList = mList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView hotImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            hotImg = itemView.findViewById(R.id.hotImg);
        }

        private void setHotImg(HomeData.HotListBean hotListBean) {

            ImageLoaderV4.setDetailImg(mContext, hotListBean.getUrl(), hotImg);

            // The link is read at bind time, so each listener captures its own row's value, and a
            // recycled holder gets a fresh listener on every rebind.
            String linkUrl = hotListBean.getLinkUrl();

            hotImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetail(linkUrl);
                }
            });

        }

        private void toDetail(String code) {
            // The single link is wrapped in a list because the extra is sent as a string ArrayList
            // under KEY_IMG_LIST.
            ArrayList<String> list = new ArrayList<>();
            list.add(code);
            Intent intent = new Intent(mContext, HomeDetailActivity.class);
            intent.putStringArrayListExtra("KEY_IMG_LIST", list);
            ActivityUtil.startActivity((Activity) mContext, intent);

        }

    }
}
