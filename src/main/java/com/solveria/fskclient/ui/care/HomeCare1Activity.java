/*
 * Loads a care product's detail from the server and shows its price, image banner and one row for
 * each configurable property. It collects the care receiver, region, address and property values
 * into one CareDetailParams draft, mSelectData. The next button validates the draft and passes it
 * to HomeCare2Activity. Values reach the draft from other screens as CareMsg events, from a bottom
 * single-choice picker, or from a three-column region picker. When an order code is supplied, a
 * second request runs after the detail has been applied. It loads that order's earlier choices,
 * which are matched by name onto the freshly built draft lists and the property rows.
 */
package com.solveria.fskclient.ui.care;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.youth.banner.indicator.CircleIndicator;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.FSKMetricsUtil;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityHomeCare1Binding;
import com.solveria.fskclient.ui.address.model.AddressUtils;
import com.solveria.fskclient.ui.address.model.ProvinceCityAreaBean;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.care.model.CareDetail;
import com.solveria.fskclient.ui.care.model.CareDetailParams;
import com.solveria.fskclient.ui.care.model.CareMsg;
import com.solveria.fskclient.ui.care.model.CareSelectDetailParams;
import com.solveria.fskclient.ui.caretaker.CaretakerListActivity;
import com.solveria.fskclient.ui.login.FSKLoginActivity;
import com.solveria.fskclient.ui.mine.MyInputEditActivity;
import com.solveria.fskclient.widget.banner.BannerBean;
import com.solveria.fskclient.widget.banner.HomeCareBannerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies the layout id, binding, title, data and listener hooks that the methods
 * below fill in.
 */
public class HomeCare1Activity extends BaseTitleActivity {

    /**
     * Bound in setBindingView; every view in this screen is reached through it.
     */
    private ActivityHomeCare1Binding mBinding;

    /**
     * Intent extra holding the product code that initData reads and passes to getDetail.
     */
    public static final String KEY_CODE = "KEY_CODE";

    /**
     * Intent extra with an order code; a non-empty value sets hasDefault so that order's saved
     * selection is loaded after the detail.
     */
    public static final String KEY_ORDER_CODE = "KEY_ORDER_CODE";
    /**
     * Key under which hasDefault is forwarded to HomeCare2Activity.
     */
    public static final String KEY_DEFAULT_SELECT = "KEY_DEFAULT_SELECT";


    private String code;
    private String orderCode;
    private User user;
    /**
     * Product detail kept from the last successful getDetail response; it feeds initBanner and is
     * passed on by the next button.
     */
    private CareDetail detail;

    private int propertyCount=0;

    /**
     * The order draft. It is created in initData only when an intent is present, and its property
     * and specification lists are replaced in initSelectProperty each time a detail arrives.
     */
    private CareDetailParams mSelectData;



    /**
     * Runs on the main thread for each CareMsg delivered by the event bus and hands it to
     * setDataSelceted, the same path the bottom picker uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CareMsg msg) {
        setDataSelceted(msg);
    }

    @Override
    public void setBindingView(View view) {
        // Binds the already inflated content view to the generated binding class.
        mBinding = DataBindingUtil.bind(view);

    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_home_care1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("被照护人信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSlideable(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // The user is read again on every resume, so a login finished on FSKLoginActivity is
        // copied into the draft's customer fields. A user without a customer code leaves those
        // fields as they were.
        super.onResume();
        user = UserHelper.getInstance().getUser();
        if (user != null&&user.getCustomerCode()!=null) {
            mSelectData.setCustomerCode(user.getCustomerCode());
            mSelectData.setCustomerName(user.getCustomerFullName());
            mSelectData.setCustomerTel(user.getCustomerTel());
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            code = intent.getStringExtra(KEY_CODE);
            orderCode=intent.getStringExtra(KEY_ORDER_CODE);
            // The draft must exist before getDetail's response reaches setData, which writes into
            // it.
            mSelectData=new CareDetailParams();
            if (!TextUtils.isEmpty(orderCode)){
                hasDefault = true;
            }
            // Asynchronous; the response, not this call, fills the screen.
            getDetail(code);
        }

        addressUtils = new AddressUtils(this);
        // The picker is built and bound to the three list fields first; initCityAreaData is then
        // handed those same list objects.
        initOptions();
        addressUtils.initCityAreaData(provinceOptions, cityOptions, areaOptions);
    }


    @Override
    protected void initListener() {
        // Each of these views is routed through onClick below, which switches on the view id.
        mBinding.nextTv.setOnClickListener(this);
        mBinding.nameTv.setOnClickListener(this);
        mBinding.cityAreaTv.setOnClickListener(this);
        mBinding.addressTv.setOnClickListener(this);
        mBinding.cancelTv.setOnClickListener(this);
    }

    /**
     * 添加视图
     *
     * @param propertyType
     */
    private void addItemView(String propertyType, final CareDetail.ProductPropertyListBean property) {

        // Type 10 row: a tap opens MyInputEditActivity in mode 3 with the property id and the
        // current text. setDataSelceted writes type 10 values from a CareMsg back into this row's
        // contentTv.
        if ("10".equals(propertyType)) {
            View view = LayoutInflater.from(this).inflate(R.layout.home_care_input, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = FSKMetricsUtil.dpToPx(this, 50);
            mBinding.otherItemsLay.addView(view, layoutParams);
            TextView titleTv = view.findViewById(R.id.titleTv);
            final TextView contentTv = view.findViewById(R.id.contentTv);
            contentTv.setHint("请选择" + property.getPropertyName());
            titleTv.setText(property.getPropertyName());
            contentTv.setHint("请输入" + property.getPropertyName());
            view.setTag(property);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked on each tap, not when the row is built, so a row made while
                    // logged out works after login.
                    if (!UserHelper.getInstance().getUser().isLoginIn()) {
                        FSKLoginActivity.open(HomeCare1Activity.this);
                    } else {
                        Intent intent = new Intent(HomeCare1Activity.this, MyInputEditActivity.class);
                        intent.putExtra("Key_property_id", property.getPropertyId());
                        intent.putExtra("key_type", 3);
                        intent.putExtra("key_value", contentTv.getText().toString().trim());
                        ActivityUtil.startActivity(HomeCare1Activity.this, intent);
                    }
                }
            });
        } else if ("20".equals(propertyType)) {
            // Type 20 row: a tap opens a bottom picker over the property's own value list. The
            // picker sets the text itself and records the choice through setDataSelceted.
            View view = LayoutInflater.from(this).inflate(R.layout.home_care_select, null);
            final TextView content = view.findViewById(R.id.contentTv);
            TextView titleTv = view.findViewById(R.id.titleTv);
            titleTv.setText(property.getPropertyName());
            content.setHint("请选择" + property.getPropertyName());
            // Captured as final so the click listener can hand the same list to
            // bottomOptionPicker.
            final List<CareDetail.ProductPropertyListBean.ProductPropertyValueListBean> mList = property.getProductPropertyValueList();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = FSKMetricsUtil.dpToPx(this, 50);
            mBinding.otherItemsLay.addView(view, layoutParams);
            view.setTag(property);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserHelper.getInstance().getUser().isLoginIn()) {
                        FSKLoginActivity.open(HomeCare1Activity.this);
                    } else {
                        bottomOptionPicker(content, mList);
                    }
                }
            });
        }else if ("50".equals(propertyType)) {
            // Type 50 row: a tap opens SuggestActivity with the property id, product code and
            // current text. A type 50 CareMsg later updates this row in setDataSelceted.
            View view = LayoutInflater.from(this).inflate(R.layout.home_care_select, null);
            final TextView contentTv = view.findViewById(R.id.contentTv);
            TextView titleTv = view.findViewById(R.id.titleTv);
            contentTv.setHint("请选择" + property.getPropertyName());
            titleTv.setText(property.getPropertyName());
            property.getProductPropertyValueList();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = FSKMetricsUtil.dpToPx(this, 50);
            mBinding.otherItemsLay.addView(view, layoutParams);
            view.setTag(property);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserHelper.getInstance().getUser().isLoginIn()) {
                        FSKLoginActivity.open(HomeCare1Activity.this);
                    } else {//照护建议
                        Intent intent = new Intent(HomeCare1Activity.this, SuggestActivity.class);
                        intent.putExtra("key_property_id", property.getPropertyId());
                        intent.putExtra("key_product_code", property.getProductCode());
                        intent.putExtra("key_value", contentTv.getText().toString().trim());
                        ActivityUtil.startActivity(HomeCare1Activity.this, intent);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every button but the title-bar back, cancel included, sends a logged-out user to login
        // first.
        if (v.getId() != R.id.tvBack && !UserHelper.getInstance().getUser().isLoginIn()) {
            FSKLoginActivity.open(this);
            return;
        }

        Intent intent = null;
        switch (v.getId()) {
            // Leaves only when canNext passes, carrying the product detail, the draft and the
            // hasDefault flag.
            case R.id.nextTv:
                if (canNext()) {
                    intent = new Intent(this, HomeCare2Activity.class);
                    intent.putExtra("key_detail", detail);
                    intent.putExtra("key_select", mSelectData);
                    intent.putExtra(KEY_DEFAULT_SELECT,hasDefault);

                } else {
                    // Validation failed and canNext has already shown the reason, so nothing is
                    // started.
                    return;
                }
                break;
            case R.id.nameTv://选择被照护人
                // Opens the receiver list in select mode. The chosen receiver returns as a CareMsg
                // with a province code, which setDataSelceted treats as a receiver and address
                // update.
                intent = new Intent(HomeCare1Activity.this, CaretakerListActivity.class);
                intent.putExtra("key_select", true);
                break;
            case R.id.cityAreaTv://选择市
                // Shows the region picker built in initOptions; its confirm handler writes the
                // region into the draft.
                pvNoLinkOptions.show();
                break;
            case R.id.addressTv://输入地址
                toInputView(mBinding.addressTv);
                break;
            case R.id.cancelTv:
                this.onBackPressed();
                break;
        }
        // Only the next and receiver branches build an intent; the picker, address and cancel
        // branches act on their own.
        if (intent != null)
            ActivityUtil.startActivity(this, intent);
    }

    /**
     * Checks receiver name, then province code, then detail address, then the properties, and
     * shows a toast for the first gap only. In the property check, an entry blocks when its type
     * is neither 30 nor 40, its isInput is "1" and its value is empty. For example, a type 20
     * property with isInput "1" and no value stops the check with a toast naming that property.
     */
    private boolean canNext() {
        boolean isParam=true;
        String toast="";
        if (TextUtils.isEmpty(mSelectData.getCareReceiverName())){
            toast="请填写被照护人姓名";
            isParam=false;
        }else if (TextUtils.isEmpty(mSelectData.getProvinceCode())){
            toast="请选择地区";
            isParam=false;
        }else if (TextUtils.isEmpty(mSelectData.getDetailAddress())){
            toast="请填写详细地址";
            isParam=false;
        }else {
            // This is the list initSelectProperty built, with one entry for each product property,
            // whatever its type.
            List<CareDetailParams.ProductOrderPropertyListBean> list = mSelectData.getProductOrderPropertyList();
            for (int i = 0; i < list.size(); i++) {
                if (!"30".equals(list.get(i).getPropertyType())&&!"40".equals(list.get(i).getPropertyType())&&
                        TextUtils.isEmpty(list.get(i).getPropertyValue())&&"1".equals(list.get(i).getIsInput())){
                    toast="请填写"+ list.get(i).getPropertyName();
                    isParam=false;
                    break;
                }
            }
        }

        if (!isParam){
            FSKToastUtils.showShort(toast);
        }
        return isParam;
    }

    /**
     * 获取选中的数据，用户下一个页面的订单信息
     *
     * @param data
     */
    private void copySelectData( CareDetailParams data) {
        if (data != null) {
            mSelectData.setCareReceiverCode(data.getCareReceiverCode());
            mSelectData.setCareReceiverName(data.getCareReceiverName());
            mSelectData.setCareReceiverTel(data.getCareReceiverTel());
            mSelectData.setCareReceiverGender(data.getCareReceiverGender());
            mSelectData.setProvinceCode(data.getProvinceCode());
            mSelectData.setProvinceName(data.getProvinceName());
            mSelectData.setCityName(data.getCityName());
            mSelectData.setCityCode(data.getCityCode());
            mSelectData.setDistrictCode(data.getDistrictCode());
            mSelectData.setDistrictName(data.getDistrictName());
            mSelectData.setDetailAddress(data.getDetailAddress());
            mSelectData.setCareReceiverRelation(data.getCareReceiverRelation());
            mSelectData.setCareReceiverIdCard(data.getCareReceiverIdCard());
            for (int i = 0; i < mSelectData.getProductOrderPropertyList().size(); i++) {
                for (int j = 0; j < data.getProductOrderPropertyList().size(); j++) {
                    if (mSelectData.getProductOrderPropertyList().get(i).getPropertyName().equals(data.getProductOrderPropertyList().get(j).getPropertyName())) {
                        mSelectData.getProductOrderPropertyList().get(i).setPropertyValue(data.getProductOrderPropertyList().get(j).getPropertyValue());
                        mSelectData.getProductOrderPropertyList().get(i).setPropertyValueId(data.getProductOrderPropertyList().get(j).getPropertyValueId());
                        break;
                    }
                }
            }
            for (int i = 0; i < mSelectData.getProductOrderSpecificationList().size(); i++) {
                for (int j = 0; j < data.getProductOrderSpecificationList().size(); j++) {
                    if (mSelectData.getProductOrderSpecificationList().get(i).getSpecificationNames().equals(data.getProductOrderSpecificationList().get(j).getSpecificationNames())) {
                        mSelectData.getProductOrderSpecificationList().get(i).setSpecificationValues(data.getProductOrderSpecificationList().get(j).getSpecificationValues());
                        mSelectData.getProductOrderSpecificationList().get(i).setSpecificationValueId(data.getProductOrderSpecificationList().get(j).getSpecificationValueId());
                        break;
                    }
                }
            }
        }
    }

    OptionsPickerView pvNoLinkOptions;
    private AddressUtils addressUtils;
    private String provinceName;
    private String cityName;
    private String areaName;

    private String provinceId;
    private String cityId;
    private String areaId;


    /**
     * 获取商品详情
     *
     * @param code
     */
    private void getDetail(String code) {
        // The request carries only the product code.
        CareDetailParams params = new CareDetailParams();
        params.setProductCode(code);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).getCareDetail(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CareDetail>>(this) {
                    @Override
                    public void onNext(BaseEntity<CareDetail> baseEntity) {
                        // Only status "200" reaches setData; any other status is not handled in
                        // this method.
                        if (baseEntity != null && baseEntity.getStatusCode().equals("200")) {
                            setData(baseEntity.getResponseData());
                        }
                    }


                }));
    }



    /**
     * Applies a detail in a fixed order: store it, show the banner and prices, rebuild the draft
     * lists, add the property rows, and only then load any saved selection. A null detail changes
     * nothing.
     */
    private void setData(CareDetail data) {
        if (data == null) {
            return;
        }
        this.detail = data;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initBanner();
            }
        });
        mBinding.priceTv.setText(data.getSellPrice());
        String originPrice = "原价：￥" + data.getMarketPrice();
        // Both prices must parse as numbers; Double.parseDouble throws NumberFormatException for
        // other text and NullPointerException for null.
        double sellPrice = Double.parseDouble(data.getSellPrice());
        double marketPrice = Double.parseDouble(data.getMarketPrice());
        TextView origPriceTv = mBinding.origPriceTv;
        // The original price shows only when it is above the selling price. For example, sell
        // 99.00 and market 128.00 shows a struck-through original price, while 128.00 and 128.00
        // hides it.
        if (sellPrice>=marketPrice){
            origPriceTv.setVisibility(View.GONE);
        }else {
            origPriceTv.setVisibility(View.VISIBLE);
        }
        SpannableString sp = new SpannableString(originPrice);
        // The strike covers the whole text, prefix included.
        sp.setSpan(new StrikethroughSpan(), 0, originPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.origPriceTv.setText(sp);

        // Runs before the rows are added and before getSelectDetail, since both rely on the
        // freshly built draft lists.
        initSelectProperty(data);

        List<CareDetail.ProductPropertyListBean> list = data.getProductPropertyList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Only types 10, 20 and 50 get a row, in list order. A row's child index in
                // otherItemsLay therefore equals the number of such properties before it, which
                // setDataSelceted depends on.
                if ("10".equals(list.get(i).getPropertyType()) || "20".equals(list.get(i).getPropertyType())|| "50".equals(list.get(i).getPropertyType())) {
                    addItemView(list.get(i).getPropertyType(), list.get(i));
                }
            }
        }
        // Called here rather than in initData so the rows and draft lists exist when the saved
        // values arrive.
        if (hasDefault){
            getSelectDetail(orderCode);
        }

    }

    /**
     * Sets the customer and product fields and builds new, empty property and specification lists
     * on the draft. Every product property gets an entry, including types with no row, such as 30
     * and 40. Values stay empty until an event, a picker or a saved selection fills them.
     */
    private void initSelectProperty(CareDetail data) {
        user = UserHelper.getInstance().getUser();
        if (user != null&&user.getCustomerCode()!=null) {
            mSelectData.setCustomerCode(user.getCustomerCode());
            mSelectData.setCustomerName(user.getCustomerFullName());
            mSelectData.setCustomerTel(user.getCustomerTel());
        }
        mSelectData.setProductCode(data.getProductCode());
        mSelectData.setOrgCode(data.getOrgCode());
        mSelectData.setOrgName(data.getOrgName());
        mSelectData.setProductName(data.getProductName());
        mSelectData.setProductType(data.getProductType());
        mSelectData.setProductImgUrl(data.getProductImgUrl());
        mSelectData.setSpecificationType(data.getSpecificationType());

        List<CareDetailParams.ProductOrderPropertyListBean> propertyListShow = new ArrayList<>();
        mSelectData.setProductOrderPropertyList(propertyListShow);
        List<CareDetailParams.ProductOrderSpecificationListBean> specificationList = new ArrayList<>();
        mSelectData.setProductOrderSpecificationList(specificationList);

        List<CareDetail.ProductPropertyListBean> propertyList = data.getProductPropertyList();
        if (propertyList != null && propertyList.size() > 0) {
            for (int i = 0; i < propertyList.size(); i++) {
                CareDetailParams.ProductOrderPropertyListBean bean = new CareDetailParams.ProductOrderPropertyListBean();
                bean.setPropertyId(propertyList.get(i).getPropertyId());
                bean.setPropertyName(propertyList.get(i).getPropertyName());
                bean.setPropertyType(propertyList.get(i).getPropertyType());
                bean.setPropertySort(propertyList.get(i).getPropertySort());
                bean.setIsInput(propertyList.get(i).getIsInput());
                bean.setDisplayType("");
                propertyListShow.add(bean);
            }
        }
        List<CareDetail.ProductSpecificationListBean> specificationListBeans = data.getProductSpecificationList();
        if (specificationListBeans != null && specificationListBeans.size() > 0) {
            for (int i = 0; i < specificationListBeans.size(); i++) {
                CareDetailParams.ProductOrderSpecificationListBean bean = new CareDetailParams.ProductOrderSpecificationListBean();
                bean.setSpecificationIds(specificationListBeans.get(i).getSpecificationId());
                bean.setSpecificationNames(specificationListBeans.get(i).getSpecificationName());
                bean.setPriceSort(specificationListBeans.get(i).getSpecificationSort());
                specificationList.add(bean);
            }
        }
    }


    /**
     * Builds one banner page for each main image, and each page is also given the first detail
     * image's URL, or an empty URL when there are no detail images. With no main images, no
     * adapter is set and the banner stays empty.
     */
    private void initBanner() {
        List<CareDetail.MainImgListBean> mainList = detail.getMainImgList();
        List<CareDetail.MainImgListBean> detailList = detail.getDetailImgList();
        String imgUrl = "";
        if (detailList != null && detailList.size() > 0) {
            imgUrl = detailList.get(0).getProductImgUrl();
        }

        if (mainList != null && mainList.size() != 0) {
            List<BannerBean> mBannerList = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                BannerBean bannerBean = new BannerBean(mainList.get(i).getProductImgUrl(), imgUrl, "", 1);
                mBannerList.add(bannerBean);
            }
            mBinding.banner.setAdapter(new HomeCareBannerAdapter(this, mBannerList))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(this));
        }
    }


    /**
     * Stores a property value by property id. For types 10 and 50 it also finds that property's
     * row, because rows exist only for types 10, 20 and 50. For example, with draft types [10, 30,
     * 20, 50] and a message for the type 50 entry, index counts 1, then stays 1, then 2, then 3 at
     * the match. The decrement then gives child 2, the third row. Type 20 views are not touched
     * here because bottomOptionPicker sets their text directly.
     */
    private void setDataSelceted(CareMsg msg) {
        List<CareDetailParams.ProductOrderPropertyListBean> mList = mSelectData.getProductOrderPropertyList();
        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            if ("10".equals(mList.get(i).getPropertyType())||"20".equals(mList.get(i).getPropertyType())||"50".equals(mList.get(i).getPropertyType())){
                index++;
            }
            // The type check runs before the id check, so the matching entry is counted too; this
            // is why index is decremented below.
            if (mList.get(i).getPropertyId().equals(msg.getPropertyId())) {
                mList.get(i).setPropertyValue(msg.getPropertyValue());
                mList.get(i).setPropertyValueId(msg.getPropertyValueId());
                break;
            }

        }

        if ("10".equals(msg.getPropertyType())||"50".equals(msg.getPropertyType())) {
            index--;
            TextView textView = mBinding.otherItemsLay.getChildAt(index).findViewById(R.id.contentTv);
            textView.setText(msg.getPropertyValue());
        }
        // A non-null province code marks a receiver selection. It overwrites the receiver and
        // address fields in the draft and in the three views; nameTv shows the message's input
        // value.
        if (msg.getProvinceCode()!=null){
            mSelectData.setCareReceiverCode(msg.getCareReceiverCode());
            mSelectData.setCareReceiverName(msg.getCareReceiverName());
            mSelectData.setCareReceiverTel(msg.getCareReceiverTel());
            mSelectData.setCareReceiverGender(msg.getCareReceiverGender());
            mSelectData.setProvinceCode(msg.getProvinceCode());
            mSelectData.setProvinceName(msg.getProvinceName());
            mSelectData.setCityName(msg.getCityName());
            mSelectData.setCityCode(msg.getCityCode());
            mSelectData.setDistrictCode(msg.getDistrictCode());
            mSelectData.setDistrictName(msg.getDistrictName());
            mSelectData.setDetailAddress(msg.getDetailAddress());
            mSelectData.setCareReceiverRelation(msg.getCareReceiverRelation());
            mSelectData.setCareReceiverIdCard(msg.getCareReceiverIdCard());
            mBinding.nameTv.setText(msg.getInputValue());
            mBinding.cityAreaTv.setText(msg.getProvinceName()+msg.getCityName()+msg.getDistrictName());
            mBinding.addressTv.setText(msg.getDetailAddress());
        }


        // A message from the address editor carries the addressTv view id, which toInputView sent
        // out, and its input value becomes the detail address.
        if (msg !=null){
            String inputValue = msg.getInputValue();
            if (msg.getViewId() == R.id.addressTv){
                mBinding.addressTv.setText(inputValue);
                mSelectData.setDetailAddress(inputValue);
            }

        }
    }

    /**
     * Copies a saved selection into the draft, then shows the receiver, region and address. Each
     * property row's text is taken from the draft entry whose name matches the property in the
     * row's tag.
     */
    private void setSelectData(CareDetailParams data){
        copySelectData(data);
        mBinding.nameTv.setText(data.getCareReceiverName());
        mBinding.cityAreaTv.setText(data.getProvinceName()+data.getCityName()+data.getDistrictName());
        mBinding.addressTv.setText(data.getDetailAddress());
        List<CareDetailParams.ProductOrderPropertyListBean> list = mSelectData.getProductOrderPropertyList();
        if (list!=null&&list.size()>0){
            int itemCount = mBinding.otherItemsLay.getChildCount();

            for (int i = 0; i < itemCount; i++) {
                View view = mBinding.otherItemsLay.getChildAt(i);
                TextView textView = view.findViewById(R.id.contentTv);
                // Set by addItemView, so every child of otherItemsLay carries its property.
                CareDetail.ProductPropertyListBean productPropertyListBean = (CareDetail.ProductPropertyListBean) view.getTag();
                for (int j = 0; j <list.size() ; j++) {
                    if (productPropertyListBean.getPropertyName().equals( list.get(j).getPropertyName())){
                        textView.setText(list.get(j).getPropertyValue());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds a three-column region picker whose columns are not linked by the library. The change
     * listener reloads the city and area columns itself, comparing against select1 to select3 to
     * find which column moved. Confirming stores each id as a string, for example an addressId of
     * 310000 becomes "310000". An empty city or area list records "0" and a placeholder name.
     */
    private void initOptions() {
        /*************城市选择器-开始*************/
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int pos2, int pos3, View v) {
                provinceId = provinceOptions.get(pos1).getAddressId() + "";
                provinceName = provinceOptions.get(pos1).getName();
                if (cityOptions != null && cityOptions.size() != 0) {
                    cityId = cityOptions.get(pos2).getAddressId() + "";
                    cityName = cityOptions.get(pos2).getName();
                } else {
                    cityId = "0";
                    cityName = "未知";
                }
                if (areaOptions != null && areaOptions.size() != 0) {
                    areaId = areaOptions.get(pos3).getAddressId() + "";
                    areaName = areaOptions.get(pos3).getName();
                } else {
                    areaId = "0";
                    areaName = "未知";
                }

                mSelectData.setProvinceCode(provinceId);
                mSelectData.setProvinceName(provinceName);
                mSelectData.setCityCode(cityId);
                mSelectData.setCityName(cityName);
                mSelectData.setDistrictCode(areaId);
                mSelectData.setDistrictName(areaName);
                mBinding.cityAreaTv.setText(provinceName + cityName + areaName);

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int op1, int op2, int op3) {
                Log.e("fsk_log", "op1-->" + op1 + "   op2-->" + op2 + "   op3-->" + op3);
                // A new province reloads its cities and the first city's areas, then resets the
                // selection to (province, 0, 0). If the province has no cities, the picker columns
                // and select2 and select3 are left unchanged.
                if (op1 != select1) {
                    select1 = op1;
                    String provinceId = provinceOptions.get(op1).getAddressId() + "";
                    cityOptions = addressUtils.queryListById(provinceId);
                    if (cityOptions != null && cityOptions.size() != 0) {
                        String pId = cityOptions.get(0).getAddressId() + "";
                        areaOptions = addressUtils.queryListById(pId);

                        pvNoLinkOptions.setNPicker(provinceOptions, cityOptions, areaOptions);
                        pvNoLinkOptions.setSelectOptions(select1, 0, 0);
                        select2 = 0;
                        select3 = 0;
                    }
                } else {
                    // Same province with a new city: reload that city's areas and reset the area
                    // column to 0.
                    if (op2 != select2) {
                        select2 = op2;
                        String cityId = cityOptions.get(op2).getAddressId() + "";
                        areaOptions = addressUtils.queryListById(cityId);
                        pvNoLinkOptions.setNPicker(provinceOptions, cityOptions, areaOptions);
                        pvNoLinkOptions.setSelectOptions(select1, select2, 0);
                    } else {
                        // Only the area column moved, so nothing needs reloading.
                        select3 = op3;
                    }
                }
            }
        }).build();
        // Binds the picker to the current lists; initCityAreaData is then given these same lists
        // in initData.
        pvNoLinkOptions.setNPicker(provinceOptions, cityOptions, areaOptions);
        /*************城市选择器-结束*************/
    }

    /**
     * Opens the text editor in mode 1 with the current text and this view's id. The id comes back
     * in the CareMsg so setDataSelceted knows the value belongs to the detail address.
     */
    private void toInputView(TextView textView) {
        Intent addressIntent = new Intent(this, MyInputEditActivity.class);
        addressIntent.putExtra("key_type", 1);
        addressIntent.putExtra("key_value", textView.getText().toString().trim());
        addressIntent.putExtra("key_view_id", textView.getId());
        ActivityUtil.startActivity(this, addressIntent);
    }

    /**
     * The picker's current columns; the change listener replaces cityOptions and areaOptions as
     * the selection moves.
     */
    List<ProvinceCityAreaBean> provinceOptions = new ArrayList<>();
    List<ProvinceCityAreaBean> cityOptions = new ArrayList<>();
    List<ProvinceCityAreaBean> areaOptions = new ArrayList<>();
    /**
     * select1 to select3 hold the last column positions, so onOptionsSelectChanged can tell which
     * column changed.
     */
    private int select1 = 0;

    private int select2 = 0;
    private int select3 = 0;

    /**
     * True when an order code was supplied; it triggers getSelectDetail in setData and is
     * forwarded to the next screen.
     */
    private boolean hasDefault=false;


    /**
     * Shows a single-column picker over a property's values. The list must not be empty, since its
     * first item supplies the title. Confirming writes the value into the row's text and sends a
     * type 20 CareMsg through setDataSelceted, which records the value and id in the draft.
     */
    private void bottomOptionPicker(TextView textView, final List<CareDetail.ProductPropertyListBean.ProductPropertyValueListBean> list) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String opt1Name = list.get(options1).getPropertyValue();
                textView.setText(opt1Name);
                CareMsg bean=new CareMsg();
                bean.setPropertyId(list.get(options1).getPropertyId());
                bean.setPropertyValue(opt1Name);
                bean.setPropertyValueId(list.get(options1).getPropertyValueId());
                bean.setPropertyType("20");
                setDataSelceted(bean);

            }
        }).setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#E51919"))
                .build();
        pvOptions.setTitleText(list.get(0).getPropertyName());
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    /**
     * Loads the selection saved with an order so the form opens filled in; it is called only after
     * setData has built the rows.
     */
    private void getSelectDetail(String orderCode){
        CareSelectDetailParams params=new CareSelectDetailParams();
        params.setOrderCode(orderCode);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).getSelectDetail(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CareDetailParams>>(this) {

                    // Overridden with an empty body, so whatever ApiSubscriber does on start does
                    // not run for this request.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(BaseEntity<CareDetailParams> baseEntity) {
                        // Only status "200" fills the form; other responses leave it as it was.
                        if (baseEntity != null && baseEntity.getStatusCode().equals("200")) {
                            setSelectData(baseEntity.getResponseData());
                        }
                    }

                }));
    }


}
