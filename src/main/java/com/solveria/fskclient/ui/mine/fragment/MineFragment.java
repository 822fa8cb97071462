/*
 * Builds the "mine" page. The data binding holds a header, a grid of six service entries shown
 * four per row, and a horizontal row of caretaker tags. The grid is created once, in initData.
 * Each onResume fires two independent requests: one fetches member info, merges three fields into
 * the stored User and repaints the header; the other fetches the caretaker list and rebuilds the
 * tag row. Either request may finish first. The header areas open the profile, upgrade and
 * membership screens.
 */
package com.solveria.fskclient.ui.mine.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.FSKMetricsUtil;
import com.solveria.fskbaselibrary.base.BaseFragment;
import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.MineLayoutFragmentBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.caretaker.CaretakerHealthDetailActivity;
import com.solveria.fskclient.ui.caretaker.model.Caretaker;
import com.solveria.fskclient.ui.caretaker.model.CaretakerParams;
import com.solveria.fskclient.ui.login.model.UserParams;
import com.solveria.fskclient.ui.mine.MyBasicInfoActivity;
import com.solveria.fskclient.ui.mine.adapter.MineInfoServiceItemAdapter;
import com.solveria.fskclient.ui.mine.model.ServiceItem;
import com.solveria.fskclient.ui.vip.VipMemberActivity;
import com.solveria.fskclient.ui.vip.VipOpenActivity;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {
    private List<ServiceItem> mServiceitems;
    private MineInfoServiceItemAdapter mMineInfoServiceItemAdapter;
    private MineLayoutFragmentBinding mBinding;
    /**
     * Set from UserHelper in getUserInfo; the response callback mutates this same object and
     * writes it back.
     */
    User user;
    FSKDialog dialog = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_layout_fragment;
    }

    @Override
    protected void setDataBindingView(View contentView) {
        mBinding = DataBindingUtil.bind(contentView);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Only the static grid is built here; the network data is fetched in onResume, so it
        // refreshes every time the fragment returns to view.
        initServiceItems();
    }

    @Override
    protected void initListener() {
        mBinding.upgradeVipLay.setOnClickListener(this);
        mBinding.vipLay.setOnClickListener(this);
        mBinding.infoLay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.info_lay:
                ActivityUtil.startActivity(activityContext, MyBasicInfoActivity.class);
                break;
            case R.id.upgradeVipLay://升级会员
                ActivityUtil.startActivity(activityContext, VipOpenActivity.class);
                break;
            case R.id.vipLay://会员权益
                ActivityUtil.startActivity(activityContext, VipMemberActivity.class);
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        reqCaretakerList();
    }

    private void initServiceItems() {
        // The two arrays are parallel and the loop runs over iconList.length, so nameList must be
        // at least as long; the names must also match the strings the adapter routes on.
        int[] iconList = new int[]{R.mipmap.me_caretaker_ic, R.mipmap.me_shop_mall, R.mipmap.me_customer_service_ic, R.mipmap.me_service_guide, R.mipmap.me_feedback_ic, R.mipmap.me_setting_ic};
        String[] nameList = new String[]{"被照护人", "会员商城", "客服", "服务指引", "意见反馈", "设置"};
        mServiceitems = new ArrayList<>();
        for (int i = 0; i < iconList.length; i++) {
            ServiceItem item = new ServiceItem();
            item.setIcon(iconList[i]);
            item.setName(nameList[i]);
            mServiceitems.add(item);
        }
        mMineInfoServiceItemAdapter = new MineInfoServiceItemAdapter(activityContext, mServiceitems);
        // Four columns with six items give one full row and a second row of two.
        mBinding.recycleView.setLayoutManager(new GridLayoutManager(activityContext, 4));
        mBinding.recycleView.setAdapter(mMineInfoServiceItemAdapter);
    }


    private void getUserInfo() {
        // getUser must return a logged-in user, because its customer code is dereferenced straight
        // away.
        user = UserHelper.getInstance().getUser();
        UserParams params = new UserParams();
        params.setCustomerCode(user.getCustomerCode());
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .getMemberInfo(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<User>>(activityContext) {
                    @Override
                    public void onNext(BaseEntity<User> userBaseEntity) {
                        // Only product name, grade and end date are copied from the response; all
                        // other fields of the local user keep their stored values.
                        user.setProductName(userBaseEntity.getResponseData().getProductName());
                        user.setMemberGradeValue(userBaseEntity.getResponseData().getMemberGradeValue());
                        user.setProductEndDate(userBaseEntity.getResponseData().getProductEndDate());
                        // The merged user is saved back so later readers of UserHelper see the
                        // refreshed grade.
                        UserHelper.getInstance().setUser(user);
                        setData(user);
                    }
                })
        );
    }
    private void setData(User user){
        mBinding.nameTv.setText(user.getCustomerFullName());
        ImageLoaderV4.setCircleImg(activityContext, user.getCustomerIcon(), mBinding.avatarImg);
        mBinding.vipGradeTv.setText(user.getMemberGradeValue());

        // The grade text drives the header. "初级会员" shows the upgrade entry. Any other value hides
        // it and picks a star badge, and a value matching none of the three star grades leaves
        // resourceId at 0 when it reaches setImage.
        if ("初级会员".equals(user.getMemberGradeValue())) {
            mBinding.upgradeVipLay.setVisibility(View.VISIBLE);
        } else {
            mBinding.upgradeVipLay.setVisibility(View.GONE);
            int resourceId = 0;
            if ("一星会员".equals(user.getMemberGradeValue())) {
                resourceId = R.mipmap.fsk_vip1_grade_ic;

            } else if ("二星会员".equals(user.getMemberGradeValue())) {
                resourceId = R.mipmap.fsk_vip2_grade_ic;

            } else if ("三星会员".equals(user.getMemberGradeValue())) {
                resourceId = R.mipmap.fsk_vip3_grade_ic;
            }
            ImageLoaderV4.setImage(activityContext, resourceId, mBinding.gradeImg);
        }

    }


    private void reqCaretakerList(){
        User user = UserHelper.getInstance().getUser();
        CaretakerParams caretakerParams = new CaretakerParams();
        caretakerParams.setCustomerCode(user.getCustomerCode());
        caretakerParams.setIsFocusLci("1");
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .findCaretakerList(caretakerParams)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<List<Caretaker>>>(activityContext) {
                    @Override
                    public void onNext(BaseEntity<List<Caretaker>> caretakerBaseEntity) {
                        if (null!=caretakerBaseEntity){
                            if (caretakerBaseEntity.getStatusCode().equals("200")) {
                                respCaretakerList(caretakerBaseEntity.getResponseData());
                            }
                        }
                    }
                })
        );
    }

    private void respCaretakerList(List<Caretaker> caretakerList){
        // A null or empty list only hides the container; the tags already in it are left in place
        // but are not visible.
        if ((caretakerList==null) || caretakerList.size()==0){
            mBinding.caretakerContainer.setVisibility(View.GONE);
        }else {
            // The old tags are cleared before adding, so repeated resumes replace the row instead
            // of appending duplicates.
            mBinding.caretakerLay.removeAllViews();
            mBinding.caretakerContainer.setVisibility(View.VISIBLE);
            for (Caretaker caretaker : caretakerList){
                addTagView(mBinding.caretakerLay, caretaker);
            }
        }
    }
    private void addTagView(LinearLayout layout, Caretaker caretaker){
        // Inflated with no root, so the view's sizing comes from the layoutParams passed to
        // addView below.
        View tagView = LayoutInflater.from(activityContext).inflate(R.layout.caretaker_tag_item, null);
        TextView nameTv=tagView.findViewById(R.id.nameTv);
        ImageView avatarImg=tagView.findViewById(R.id.avatarImg);
        ImageView genderImg=tagView.findViewById(R.id.genderImg);

        nameTv.setText(caretaker.getCareReceiverName());

        // Only the exact string "0" selects the male images; any other value, including null,
        // selects the female ones.
        if ("0".equals(caretaker.getCareReceiverGender())){
            avatarImg.setBackgroundResource(R.mipmap.me_care_man_ic);
            genderImg.setBackgroundResource(R.mipmap.me_gender_man);
        }else {
            avatarImg.setBackgroundResource(R.mipmap.me_care_woman_ic);
            genderImg.setBackgroundResource(R.mipmap.me_gender_woman);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 30 dp to pixels so the gap after each tag stays the same size across screen
        // densities.
        layoutParams.rightMargin = FSKMetricsUtil.dpToPx(activityContext, 30.0F);
        // The caretaker is stored on the view, and the click handler reads it back from there.
        tagView.setTag(caretaker);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Caretaker tag = (Caretaker) v.getTag();
                Intent intent = new Intent(activityContext, CaretakerHealthDetailActivity.class);
                // The detail screen receives the caretaker's ID card and name under these two
                // extra keys.
                intent.putExtra("KEY_ID_CARD", tag.getCareReceiverIdCard());
                intent.putExtra("KEY_NAME", tag.getCareReceiverName());
                startActivity(intent);
            }
        });
        layout.addView(tagView, layoutParams);
    }

}
