/*
 * Feeds VIP grade cards into a banner carousel. The banner library calls onCreateHolder to inflate
 * a card and onBindView to fill it. Each holder looks up its views once. initBannerData then
 * decides, card by card, whether to show the current-grade tag, a lock mark or the one-tap upgrade
 * area. The constructor's context is used to inflate the cards and is also cast to an Activity to
 * open VipOpenActivity, so it must be an Activity.
 */
package com.solveria.fskclient.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskclient.R;
import com.solveria.fskclient.widget.banner.VipBannerBean;

import java.util.List;

public class MineVipBannerAdapter extends BannerAdapter<VipBannerBean, MineVipBannerAdapter.BannerViewHolder> {
    private Context mContext;

    public MineVipBannerAdapter(Context context, List<VipBannerBean> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.mContext = context;

    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vip_banner_item, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, VipBannerBean data, int position, int size) {
        // The adapter position is passed along because lock and upgrade visibility come from
        // comparing it with the bean's index.
        holder.initBannerData(data, position);

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView, curGradeImg, unlockImg;
        private TextView gradeTitleTv, gradeDocTv;
        private View upgradeVipLay;

        public BannerViewHolder(@NonNull View viewRoot) {
            super(viewRoot);
            imageView = viewRoot.findViewById(R.id.imageView);
            curGradeImg = viewRoot.findViewById(R.id.curGradeImg);
            unlockImg = viewRoot.findViewById(R.id.unlockImg);
            gradeTitleTv = viewRoot.findViewById(R.id.gradeTitleTv);
            gradeDocTv = viewRoot.findViewById(R.id.gradeDocTv);
            upgradeVipLay  =viewRoot.findViewById(R.id.upgradeVipLay);

            // This listener is set once per holder, since its target does not depend on which card
            // is bound.
            upgradeVipLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.startActivity((Activity) mContext, VipOpenActivity.class);
                }
            });
        }

        public void getCurGradePosition() {

        }

        public void initBannerData(VipBannerBean info,int position) {
            imageView.setBackgroundResource(info.getImageRes());
            gradeTitleTv.setText(info.getGradeTitle());

            // The tag resource is applied only when the tag is shown. Hidden tags use GONE, so
            // they take no space in the card.
            if(info.isCurrentGrade()){
                curGradeImg.setVisibility(View.VISIBLE);
                curGradeImg.setBackgroundResource(info.getGradeTagRes());

            }else {
                curGradeImg.setVisibility(View.GONE);
            }



            // Cards whose position is past the bean's index show the lock and never the upgrade
            // area. Example: with index 1, card 2 is locked while cards 0 and 1 are not. The
            // upgrade area appears only when both index and position are 0, so index 1 at position
            // 0 still hides it.
            int index = info.getIndex();
            if (position > index) {
                unlockImg.setVisibility(View.VISIBLE);
                upgradeVipLay.setVisibility(View.GONE);
            } else {
                unlockImg.setVisibility(View.GONE);
                if (index == 0 && position == 0) {
                    //VIP1
                    upgradeVipLay.setVisibility(View.VISIBLE);//显示一键开通

                } else {
                    upgradeVipLay.setVisibility(View.GONE);
                }
            }
            gradeDocTv.setText(info.getGradeDoc());
        }
    }

}
