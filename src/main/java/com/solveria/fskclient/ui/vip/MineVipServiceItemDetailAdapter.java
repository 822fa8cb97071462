/*
 * Shows VIP service items as full cards in a banner carousel, one card per item. The banner
 * library calls onCreateHolder to inflate a card and onBindView to fill it. Each holder caches its
 * image and two text views. initBannerData loads the item's image URL through ImageLoaderV4 and
 * sets the name and content text, so a card's look depends only on its bean.
 */
package com.solveria.fskclient.ui.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.vip.model.VipServiceItemBean;

import java.util.List;

public class MineVipServiceItemDetailAdapter extends BannerAdapter<VipServiceItemBean, MineVipServiceItemDetailAdapter.BannerViewHolder> {
    private Context mContext;

    public MineVipServiceItemDetailAdapter(Context context, List<VipServiceItemBean> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.mContext = context;

    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vip_service_detail_item, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, VipServiceItemBean data, int position, int size) {
        holder.initBannerData(data, position);

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameTv, docTv;

        public BannerViewHolder(@NonNull View viewRoot) {
            super(viewRoot);
            imageView = viewRoot.findViewById(R.id.imageView);
            nameTv = viewRoot.findViewById(R.id.nameTv);
            docTv = viewRoot.findViewById(R.id.docTv);
        }

        public void getCurGradePosition() {

        }

        public void initBannerData(VipServiceItemBean info, int position) {
            // The image is loaded from a URL, unlike the grade banner, which sets local drawable
            // resources directly.
            ImageLoaderV4.setImage(mContext, info.getImageUrl(), imageView);
            nameTv.setText(info.getName());
            docTv.setText(info.getContent());
        }
    }


}
