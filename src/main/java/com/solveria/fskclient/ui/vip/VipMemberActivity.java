/*
 * Shows the signed-in user's VIP grade as a swipeable banner of four grade cards, with the rights
 * for the card on screen listed in a four-column grid below it. The member-centre list is fetched
 * once with the user's customer code, and its entries are matched by position to the four local
 * grade images, so entry i is grade card i. The user's current grade position is kept in index,
 * and each banner page change redraws the grade strip and the rights grid. Comparing index with
 * the page on screen picks both the per-card caption and the grid title.
 */
package com.solveria.fskclient.ui.vip;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.youth.banner.listener.OnPageChangeListener;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityVipMemberBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.login.model.UserParams;
import com.solveria.fskclient.ui.vip.model.VipMember;
import com.solveria.fskclient.ui.vip.model.VipServiceItemBean;
import com.solveria.fskclient.widget.banner.VipBannerBean;
import com.solveria.fskclient.wxapi.WXUtils;

import java.util.ArrayList;
import java.util.List;

public class VipMemberActivity extends BaseTitleActivity {
    private ActivityVipMemberBinding mBinding;
    private User user;
    /**
     * Position of the user's current grade in mLists. It is set once per response and is not
     * changed by swiping, so it stays the fixed reference that every page is compared against.
     */
    private int index;
    private List<VipServiceItemBean> mServiceitems;
    private MineVipServiceItemAdapter mMineInfoServiceItemAdapter;
    /**
     * Member-centre entries in grade order. The banner pages, the grade strip and the rights grid
     * all use the same position to read from this list.
     */
    private List<VipMember> mLists;

    @Override
    protected int getContentResId() {
        return R.layout.activity_vip_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSlideable(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {
        mServiceitems = new ArrayList<>();
        mLists = new ArrayList<>();
        // The user must be read before getData, which puts the user's customer code into the
        // request.
        user = UserHelper.getInstance().getUser();
        getData();
    }

    @Override
    protected void initListener() {
        mBinding.shopMallImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WXUtils.launchShopMallMiniProgram(VipMemberActivity.this);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("VIP会员");
    }

    private void getData() {
        UserParams userParams = new UserParams();
        userParams.setCustomerCode(user.getCustomerCode());
        // The subscription is registered through addSubscription and handed the activity, so the
        // request is tied to this screen. Only onNext is overridden here, so an empty or failed
        // response leaves the screen as laid out.
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).memberCenter(userParams).compose(DefaultTransformer.<BaseEntity<List<VipMember>>>create())
                .subscribe(new ApiSubscriber<BaseEntity<List<VipMember>>>(this){
                    @Override
                    public void onNext(BaseEntity<List<VipMember>> response) {
                        respMemberData(response.getResponseData());
                    }
                }));
    }

    /**
     * An empty or null list returns at once, leaving the banner and grid unset. Otherwise the list
     * must hold at least four entries, because the loop reads data.get(i) for each of the four
     * images.
     */
    private void respMemberData(List<VipMember> data) {
        if(data==null || data.size()==0){
            return;
        }
        mLists = data;
        List<VipBannerBean> list = new ArrayList<>();
        // The two arrays are parallel: position i pairs grade i's card background with its tag,
        // and image.length sets how many cards are built.
        int[] image = new int[]{R.mipmap.fsk_vip_primary_bg,R.mipmap.fsk_vip1_bg,R.mipmap.fsk_vip2_bg,R.mipmap.fsk_vip3_bg};
        int[] gradeTag = new int[]{R.mipmap.fsk_vip0_grade_tag,R.mipmap.fsk_vip1_grade_tag,R.mipmap.fsk_vip2_grade_tag,R.mipmap.fsk_vip3_grade_tag};
        // index must be known before the loop, because every card's caption is chosen by comparing
        // its position with index.
        index = getGradePosition(data);
        setGradeImg(index);
        for(int i=0;i<image.length;i++){
            VipBannerBean vipBannerBean = new VipBannerBean();
            vipBannerBean.setImageRes(image[i]);
            vipBannerBean.setGradeTagRes(gradeTag[i]);
            vipBannerBean.setGradeTitle(data.get(i).getProductName());
            vipBannerBean.setCurrentGrade(data.get(i).isCurrent());
            vipBannerBean.setIndex(index);
            String gradeDoc;
            // With index 2, cards 0 and 1 get the higher-grade text, card 2 gets the end date, and
            // card 3 gets the not-yet-upgraded text. The base grade (index 0) shows no date.
            if(i<index){
                gradeDoc = "您已享有更高级别";
            }else if(i>index){
                gradeDoc = "您还未升级到该等级";
            }else{
                if(index==0){
                    gradeDoc = "";
                }else{
                    gradeDoc = getProductEndDate();
                }
            }
            vipBannerBean.setGradeDoc(gradeDoc);
            list.add(vipBannerBean);
        }
        // The adapter has to be attached before setCurrentItem, or there would be no page to move
        // to.
        initBanner(list);
        setServiceItems(index);
        // Jumps to the user's own grade. The grade strip and grid were already drawn for index
        // just above, so they match even before any page-change callback.
        mBinding.banner.setCurrentItem(index);
    }

    private void initBanner(List<VipBannerBean> list){
        MineVipBannerAdapter mineVipBannerAdapter = new MineVipBannerAdapter(this,list);
        // Not looping, so banner positions are the grade indexes that setCurrentItem is given.
        mBinding.banner.setAdapter(mineVipBannerAdapter, false);
        mBinding.banner.isAutoLoop(false);
        mBinding.banner.addBannerLifecycleObserver(this);
        mBinding.banner.setBannerGalleryEffect(18, 18);
        mBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws the grade strip and the rights grid for the page on screen, while index
                // still marks the user's own grade.
                setGradeImg(position);
                setServiceItems(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //设置vip会员等级ui
    private void setGradeImg(int position){
        // Positions 0 to 3 each show the neighbouring grade labels on the left and right, hiding
        // the left label at the lowest grade and the right label at the highest. Any other
        // position leaves the views as they were.
        if(position==0){
            mBinding.gradeLeftLay.setVisibility(View.GONE);
            mBinding.gradeRightLay.setVisibility(View.VISIBLE);
            mBinding.gradeRightTv.setText("V1");
            mBinding.gradeImg.setBackgroundResource(R.mipmap.fsk_vip0_grade_ic);
        }else if(position==1){
            mBinding.gradeLeftLay.setVisibility(View.VISIBLE);
            mBinding.gradeRightLay.setVisibility(View.VISIBLE);
            mBinding.gradeLeftTv.setText("初级");
            mBinding.gradeRightTv.setText("V2");
            mBinding.gradeImg.setBackgroundResource(R.mipmap.fsk_vip1_grade_ic);
        }else if(position==2){
            mBinding.gradeLeftLay.setVisibility(View.VISIBLE);
            mBinding.gradeRightLay.setVisibility(View.VISIBLE);
            mBinding.gradeLeftTv.setText("V1");
            mBinding.gradeRightTv.setText("V3");
            mBinding.gradeImg.setBackgroundResource(R.mipmap.fsk_vip2_grade_ic);
        }else if(position==3){
            mBinding.gradeLeftTv.setText("V2");
            mBinding.gradeLeftLay.setVisibility(View.VISIBLE);
            mBinding.gradeRightLay.setVisibility(View.GONE);
            mBinding.gradeImg.setBackgroundResource(R.mipmap.fsk_vip3_grade_ic);
        }

    }

    private void setServiceItems(int position){
        // A page above the user's grade is titled as rights gained by upgrading. The user's own
        // page and lower pages are titled as rights already held.
        if(index<position){
            mBinding.itemTitleTv.setText("升级享有如下特权");
        }else{
            mBinding.itemTitleTv.setText("您已享有如下特权");
        }
        // Each right becomes one grid cell whose text is its detail descriptions, each ending in a
        // newline. Two right names also get a leading choose-one line.
        List<VipMember.RightListBean> lists = mLists.get(position).getRightList();
        mServiceitems.clear();
        for(int i=0;i<lists.size();i++){
            VipServiceItemBean itemBean = new VipServiceItemBean();
            itemBean.setImageUrl(lists.get(i).getRightUrl());
            itemBean.setName(lists.get(i).getRightName());
            List<VipMember.RightListBean.RightDetailListBean> beans = lists.get(i).getRightDetailList();
            // For a right with details "A" and "B", content becomes "A\nB\n", or the choose-one
            // line followed by "A\nB\n" for the two special names.
            String content = "";
            if("服务选择".equals(lists.get(i).getRightName())){
                content = content + "以下服务任选其一\n";
            }
            if("生日优惠".equals(lists.get(i).getRightName())){
                content = content + "以下优惠任选其一\n";
            }
            for(int j=0;j<beans.size();j++){
                content = content + beans.get(j).getRightDetailDesc() + "\n";
            }
            itemBean.setContent(content);
            mServiceitems.add(itemBean);
        }
        // A new adapter and layout manager are built on every call, so the grid is replaced each
        // time the page changes.
        mMineInfoServiceItemAdapter = new MineVipServiceItemAdapter(activityContext,mServiceitems);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 4));
        mBinding.recyclerView.setAdapter(mMineInfoServiceItemAdapter);
    }

    private String getProductEndDate(){
        String data = "";
        // Any exception is caught and the method returns whatever data held at that point, so the
        // caller gets no exception.
        try{
            data = user.getProductEndDate();
            // Keeps only the first ten characters of the stored end date, after the fixed prefix.
            data = "有效期至" + data.substring(0,10);
        }catch (Exception e){

        }
        return data;
    }

    /**
     * Returns the first entry whose product name equals the user's, and returns 0 when none match.
     * The user with no match is therefore shown on the first card.
     */
    private int getGradePosition(List<VipMember> data){
        int position = 0;
        String productName = user.getProductName();
        for(int i=0;i<data.size();i++){
            if(data.get(i).getProductName().equals(productName)){
                position = i;
                break;
            }
        }
        return position;
    }
}
