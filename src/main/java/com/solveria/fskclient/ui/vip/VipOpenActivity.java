/*
 * Sells one of three VIP tiers: the product list fills the three price cards, and once that
 * request completes, the member-centre list is fetched to fill the rights grid. The tier choice is
 * held in curIndex (1 to 3). It reads the product list at curIndex-1 for price and product code,
 * and the member-centre list at curIndex for rights, so the two lists are offset by one. Paying
 * requires the stored city check and the agreement tick before an order is created and a pay
 * dialog is opened with its code and fee. The detail screen is opened with the same curIndex.
 */
package com.solveria.fskclient.ui.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.base.BaseWebViewActivity;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityVipOpenBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.login.model.UserParams;
import com.solveria.fskclient.ui.order.dialog.VipPayDialog;
import com.solveria.fskclient.ui.order.model.Order;
import com.solveria.fskclient.ui.vip.model.VipMember;
import com.solveria.fskclient.ui.vip.model.VipServiceItemBean;

import java.util.ArrayList;
import java.util.List;

public class VipOpenActivity extends BaseTitleActivity {

    private ActivityVipOpenBinding mBinding;
    private User user;
    private List<VipServiceItemBean> mServiceitems;
    private MineVipServiceItemAdapter mMineInfoServiceItemAdapter;
    /**
     * Purchasable products, one per tier in card order, starting at 0. Null until the product list
     * arrives, and changeStyle ignores taps until then.
     */
    private List<VipMember> mList;
    /**
     * Member-centre entries, whose positions are offset by one from mList. Null until loaded, and
     * setServiceItems returns at once while it is null.
     */
    private List<VipMember> mLists;
    /**
     * Product sent with the order. It is set to the first product when the list loads and updated
     * on each tier change, so it always follows curIndex.
     */
    private String productCode;
    /**
     * Starts at 1 to match setVipMemberList, which preselects the first product's price and code
     * without calling changeStyle.
     */
    private int curIndex = 1;
    /**
     * Becomes true on the first tap of the agreement icon. No code here sets it back, so a second
     * tap keeps it ticked.
     */
    private boolean isCheck = false;

    @Override
    protected int getContentResId() {
        return R.layout.activity_vip_open;
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {
        user = UserHelper.getInstance().getUser();
        mServiceitems = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        mBinding.vip1Lay.setOnClickListener(this);
        mBinding.vip2Lay.setOnClickListener(this);
        mBinding.vip3Lay.setOnClickListener(this);
        mBinding.vipProtocolIcon.setOnClickListener(this);
        mBinding.payBtn.setOnClickListener(this);
        mBinding.vipDetailLay.setOnClickListener(this);
        mBinding.vipProtocolTv.setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("VIP会员");
        // The user is read in initData, so it is present for both of these calls.
        initUserInfo();
        findMemberProductList();
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. The switch then handles only this screen's own
        // view ids.
        super.onClick(view);
        switch (view.getId()){
            case R.id.vip1Lay:
                changeStyle(1);
                break;
            case R.id.vip2Lay:
                changeStyle(2);
                break;
            case R.id.vip3Lay:
                changeStyle(3);
                break;
            case R.id.vipProtocolIcon:
                if(!isCheck){
                    mBinding.vipProtocolIcon.setBackgroundResource(R.mipmap.fsk_vip_protocol_select_ic);
                    isCheck = true;
                }
                break;
            case R.id.payBtn:
                // The city check runs before the agreement check, so a user outside the stored
                // city sees the region dialog even without ticking the agreement.
                if(!"上海市".equals(SharedPreferenceManager.getInstance().getString("KEY_CITY_LOCATION"))){
                    new FSKDialog(VipOpenActivity.this).showDialog("目前仅支持上海地区购买");
                    return;
                }
                if(!isCheck){
                    FSKToastUtils.showShort("请先阅读并同意会员协议");
                    return;
                }
                getOrderNo();
                break;
            case R.id.vipDetailLay:
                toDetail();
                break;
            case R.id.vipProtocolTv:
                // Opens the bundled agreement page from the app's assets in the shared web view
                // screen.
                BaseWebViewActivity.open(this,"file:///android_asset/appVIPxieyi.html","会员协议");
                break;
        }
    }

    /**
     * curIndex must be set before setBackground, which reads mList at curIndex-1 for the price and
     * product code. Until the product list has loaded, a tap changes nothing.
     */
    private void changeStyle(int index){
        if(mList == null) return;
        curIndex = index;
        setServiceItems(index);
        switch (curIndex){
            case 1:
                setBackground(View.VISIBLE,View.GONE,View.GONE,R.drawable.me_vip1_round_bg,R.drawable.me_vip_normal_round_bg,R.drawable.me_vip_normal_round_bg,
                        R.drawable.me_vip1_title_bg,R.drawable.me_vip1_btn_bg);
                setTextColor("#4C5C73","#705611","#705611");
                mBinding.vipTitleTv.setText("一星会员特权");
                break;
            case 2:
                setBackground(View.GONE,View.VISIBLE,View.GONE,R.drawable.me_vip_normal_round_bg,R.drawable.me_vip2_round_bg,R.drawable.me_vip_normal_round_bg,
                        R.drawable.me_vip2_title_bg,R.drawable.me_vip2_btn_bg);
                setTextColor("#705611","#895F08","#705611");
                mBinding.vipTitleTv.setText("二星会员特权");
                break;
            case 3:
                setBackground(View.GONE,View.GONE,View.VISIBLE,R.drawable.me_vip_normal_round_bg,R.drawable.me_vip_normal_round_bg,R.drawable.me_vip3_round_bg,
                        R.drawable.me_vip3_title_bg,R.drawable.me_vip3_btn_bg);
                setTextColor("#705611","#705611","#504D99");
                mBinding.vipTitleTv.setText("三星会员特权");
                break;
        }
    }

    /**
     * The first three arguments set the visibility of each tier's selection mark, the next three
     * set the tier card backgrounds, and the last two set the title bar and pay button
     * backgrounds.
     */
    private void setBackground(int select1Visibility,int select2Visibility,int select3Visibility,int bg1,int bg2,int bg3,int title,int bottom){
        mBinding.vip1SelectImg.setVisibility(select1Visibility);
        mBinding.vip2SelectImg.setVisibility(select2Visibility);
        mBinding.vip3SelectImg.setVisibility(select3Visibility);
        mBinding.vip1Lay.setBackground(getResources().getDrawable(bg1));
        mBinding.vip2Lay.setBackground(getResources().getDrawable(bg2));
        mBinding.vip3Lay.setBackground(getResources().getDrawable(bg3));
        mBinding.titleLay.setBackground(getResources().getDrawable(title));
        mBinding.payBtn.setBackground(getResources().getDrawable(bottom));
        // Button text and productCode move together so the price shown is the price of the product
        // ordered.
        mBinding.payBtn.setText("立即支付" + mList.get(curIndex-1).getSellPrice() + "元");
        productCode = mList.get(curIndex-1).getProductCode();
    }

    /**
     * Each argument is a #RRGGBB string for Color.parseColor. In changeStyle the selected tier
     * gets its own colour and the other two share one.
     */
    private void setTextColor(String price1Color,String price2Color,String price3Color){
        mBinding.price1Tv.setTextColor(Color.parseColor(price1Color));
        mBinding.price2Tv.setTextColor(Color.parseColor(price2Color));
        mBinding.price3Tv.setTextColor(Color.parseColor(price3Color));
    }

    private void initUserInfo(){
        mBinding.userNameTv.setText(user.getCustomerFullName());
        // TextUtils.isEmpty is true for both null and empty, so either case falls back to the
        // bundled default avatar.
        if(TextUtils.isEmpty(user.getCustomerIcon())){
            ImageLoaderV4.setCircleImg(activityContext, R.mipmap.me_avatar, mBinding.avatarImg);
        }else{
            ImageLoaderV4.setCircleImg(activityContext, user.getCustomerIcon(), mBinding.avatarImg);
        }
    }

    private void findMemberProductList(){
        UserParams userParams = new UserParams();
        // The request is sent with an empty parameter object, so the product list does not depend
        // on the user.
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).findMemberProductList(userParams).compose(DefaultTransformer.<BaseEntity<List<VipMember>>>create())
                .subscribe(new ApiSubscriber<BaseEntity<List<VipMember>>>(this){
                    @Override
                    public void onNext(BaseEntity<List<VipMember>> response) {
                        setVipMemberList(response.getResponseData());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Chaining getData here means the member-centre request starts only after
                        // the product-list request has completed, not in parallel.
                        getData();
                    }
                }));
    }

    /**
     * Entries 0, 1 and 2 fill the three price cards, so a non-empty list must hold at least three
     * entries. The pay button and productCode start on the first product, matching curIndex 1.
     */
    private void setVipMemberList(List<VipMember> list){
        if(list == null || list.size()==0){
            return;
        }
        mList = list;
        mBinding.price1Tv.setText("¥" + list.get(0).getSellPrice() + "/年");
        mBinding.monthPrice1Tv.setText("折合¥" + list.get(0).getMonthPrice() + "/月");
        mBinding.price2Tv.setText("¥" + list.get(1).getSellPrice() + "/年");
        mBinding.monthPrice2Tv.setText("折合¥" + list.get(1).getMonthPrice() + "/月");
        mBinding.price3Tv.setText("¥" + list.get(2).getSellPrice() + "/年");
        mBinding.monthPrice3Tv.setText("折合¥" + list.get(2).getMonthPrice() + "/月");
        mBinding.payBtn.setText("立即支付" + list.get(0).getSellPrice() + "元");
        productCode = list.get(0).getProductCode();
    }

    private void getData() {
        UserParams userParams = new UserParams();
        userParams.setCustomerCode(user.getCustomerCode());
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).memberCenter(userParams).compose(DefaultTransformer.<BaseEntity<List<VipMember>>>create())
                .subscribe(new ApiSubscriber<BaseEntity<List<VipMember>>>(this){
                    @Override
                    public void onNext(BaseEntity<List<VipMember>> response) {
                        respMemberData(response.getResponseData());
                    }
                }));
    }

    private void respMemberData(List<VipMember> data) {
        if(data==null || data.size()==0){
            return;
        }
        mLists = data;
        // Uses whatever tier is selected at that moment, so a tier tapped before this list arrived
        // still gets its rights shown.
        setServiceItems(curIndex);
    }

    private void setServiceItems(int index){
        // index is a member-centre position (1 to 3 from this screen), not a product-list
        // position. Until the member-centre list has loaded, the grid stays as it is.
        if(mLists == null) return;
        // With curIndex 2, the prices come from mList position 1 and the rights from mLists
        // position 2.
        List<VipMember.RightListBean> lists = mLists.get(index).getRightList();
        mServiceitems.clear();
        for(int i=0;i<lists.size();i++){
            VipServiceItemBean itemBean = new VipServiceItemBean();
            itemBean.setImageUrl(lists.get(i).getRightUrl());
            itemBean.setName(lists.get(i).getRightName());
            List<VipMember.RightListBean.RightDetailListBean> beans = lists.get(i).getRightDetailList();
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
        // The adapter and layout manager are rebuilt on each call, replacing the previous grid
        // contents.
        mMineInfoServiceItemAdapter = new MineVipServiceItemAdapter(activityContext,mServiceitems);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 4));
        mBinding.recyclerView.setAdapter(mMineInfoServiceItemAdapter);
    }

    private void getOrderNo() {
        UserParams userParams = new UserParams();
        userParams.setCustomerCode(user.getCustomerCode());
        userParams.setCustomerName(user.getCustomerFullName());
        userParams.setCustomerTel(user.getCustomerTel());
        // Sends the productCode set most recently by setVipMemberList or setBackground.
        userParams.setProductCode(productCode);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).insertMemberProductOrder(userParams).compose(DefaultTransformer.<BaseEntity<Order>>create())
                .subscribe(new ApiSubscriber<BaseEntity<Order>>(this){
                    @Override
                    public void onNext(BaseEntity<Order> response) {
                        // The returned order's code and pay fee are passed to the pay dialog, and
                        // the fee comes from the order rather than the price on the button.
                        new VipPayDialog(VipOpenActivity.this,response.getResponseData().getOrderCode(),response.getResponseData().getPayFee()).show();
                    }
                }));
    }

    private void toDetail(){
        Intent intent = new Intent(this,VipDetailActivity.class);
        // Passes the selected tier as 1 to 3, the same numbering changeStyle uses.
        intent.putExtra(VipDetailActivity.KEY_INDEX,curIndex);
        ActivityUtil.startActivity(this,intent);
    }
}
