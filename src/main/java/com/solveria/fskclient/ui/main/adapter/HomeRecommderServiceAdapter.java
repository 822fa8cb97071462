/*
 * Shows the boutique entries as a row of images with rounded corners, loaded with
 * ImageLoaderV4.setImgRadius. Tapping an image opens HomeCare1Activity and passes that entry's
 * link URL as a plain string extra under KEY_CODE. The adapter owns the context and the list, and
 * each view holder reads both through the enclosing instance. setmList swaps the list without
 * notifying the RecyclerView, so the caller must trigger a redraw.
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
import com.solveria.fskclient.ui.care.HomeCare1Activity;
import com.solveria.fskclient.ui.main.model.HomeData;

import java.util.List;

public class HomeRecommderServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This context is cast to Activity when starting the detail screen, so a non-Activity context
     * fails on tap.
     */
    private Context mContext;
    private List<HomeData.BoutiqueListBean> mList;

    public HomeRecommderServiceAdapter(Context context, List<HomeData.BoutiqueListBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called on it.
        return mList == null ? 0 : mList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns MyViewHolder, which is why this cast cannot fail.
        HomeRecommderServiceAdapter.MyViewHolder myViewHolder = (HomeRecommderServiceAdapter.MyViewHolder) holder;
        myViewHolder.setRecommendImg(mList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeRecommderServiceAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_home_recommend_item, parent, false));
    }

    public void setmList(List<HomeData.BoutiqueListBean> mList) {
        this.mList = mList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView recommendImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            recommendImg = itemView.findViewById(R.id.recommendImg);
        }

        private void setRecommendImg(HomeData.BoutiqueListBean boutiqueListBean) {

            ImageLoaderV4.setImgRadius(mContext, boutiqueListBean.getUrl(), recommendImg);

            // The link is read once per bind, so the listener fires with the value of the row
            // currently bound, even after recycling.
            String linkUrl = boutiqueListBean.getLinkUrl();

            recommendImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetail(linkUrl);
                }
            });

        }

        private void toDetail(String code) {
            Intent intent = new Intent(mContext, HomeCare1Activity.class);
            // Unlike the hot-list adapter, the link goes as a single string extra, not as a list.
            intent.putExtra("KEY_CODE", code);
            ActivityUtil.startActivity((Activity) mContext, intent);

        }

    }
}
