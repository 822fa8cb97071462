/*
 * Adds, edits or deletes one address for the signed-in customer. initView reads the intent:
 * KEY_IS_EDIT turns on edit mode, in which the passed Address fills the form, the region codes and
 * names, and the address id, and the delete row is shown. initData builds a three-level province,
 * city and district picker, and choosing a new province or city reloads the lower levels. Saving
 * runs canNext, which copies the text fields into fields and stops at the first empty one, and
 * then calls updateAddress or addAddress. Each request, like deleteAddress, closes the screen and
 * posts AddressMsg(true) on a "200" status, so the list screen reloads.
 */
package com.solveria.fskclient.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.ActivityMyEditAddressBinding;
import com.solveria.fskclient.ui.address.model.Address;
import com.solveria.fskclient.ui.address.model.AddressMsg;
import com.solveria.fskclient.ui.address.model.AddressParams;
import com.solveria.fskclient.ui.address.model.AddressUtils;
import com.solveria.fskclient.ui.address.model.ProvinceCityAreaBean;
import com.solveria.fskclient.ui.api.ApiService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyEditAddressActivity extends BaseTitleActivity {

    private ActivityMyEditAddressBinding mBinding;
    private AddressUtils addressUtils;

    /**
     * Built in initOptions and opened from the region row.
     */
    OptionsPickerView pvNoLinkOptions;

    private boolean isEdit = false;
    /**
     * The current choices for each picker level. cityOptions and areaOptions are replaced by new
     * lists when a higher level changes, so code must read these fields each time rather than keep
     * an older reference.
     */
    List<ProvinceCityAreaBean> provinceOptions = new ArrayList<>();
    List<ProvinceCityAreaBean> cityOptions = new ArrayList<>();
    List<ProvinceCityAreaBean> areaOptions = new ArrayList<>();
    /**
     * The region ids and names come from the picker or, in edit mode, from the passed Address.
     * contactsName, phone and detailAddress are set only inside canNext.
     */
    private String provinceId, provinceName, cityId, cityName, areaId, areaName, contactsName, phone, detailAddress;

    /**
     * The wheel positions last seen by the change listener; comparing new positions with them
     * shows which level moved.
     */
    private int select1 = 0, select2 = 0, select3 = 0;

    /**
     * Kept as the string "1" or "0", the form that the add, update and delete requests send.
     */
    private String isDefault = "0";
    private Address address;
    /**
     * Set only in edit mode; update and delete send it as the record id.
     */
    private String custAddressId;
    private User user;
    private String customerCode;

    @Override
    public void setBindingView(View bindingView) {
        mBinding = DataBindingUtil.bind(bindingView);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_my_edit_address;
    }

    @Override
    protected void initData() {
        // AddressUtils must exist before initOptions, because the picker's change listener calls
        // queryListById on it.
        addressUtils = new AddressUtils(this);
        initOptions();
        // Receives the same three list objects that initOptions already gave to the picker.
        addressUtils.initCityAreaData(provinceOptions, cityOptions, areaOptions);
    }

    @Override
    protected void initListener() {
        mBinding.addressLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the soft keyboard before showing the picker, so the keyboard does not sit
                // over it.
                ActivityUtil.hindSoftInput(activityContext);
                pvNoLinkOptions.show();
            }
        });

        mBinding.toolSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefault = isChecked ? "1" : "0";
            }
        });

        mBinding.saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canNext must run before either request, because it is what copies the name,
                // phone and detail text into the fields those requests send.
                if (canNext()) {
                    if (isEdit) {
                        updateAddress();
                    } else {
                        addAddress();
                    }
                }
            }
        });
        mBinding.deleteLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete row is visible only in edit mode, so custAddressId is set whenever
                // this can run.
                showDeleteDialog();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra means add mode.
            isEdit = intent.getBooleanExtra("KEY_IS_EDIT", false);
            // In edit mode this Address must be non-null, because the lines below dereference it.
            address = (Address) intent.getSerializableExtra("KEY_ADDRESS");
        }
        setTitle(isEdit ? "编辑地址" : "添加地址");
        user = UserHelper.getInstance().getUser();
        // Read once here and sent by both addAddress and updateAddress.
        customerCode = user.getCustomerCode();
        if (isEdit) {
            mBinding.nameEt.setText(address.getContactsName());
            mBinding.phoneEt.setText(address.getContactsTel());
            mBinding.cityAreaTv.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName());
            mBinding.addressEt.setText(address.getDetailAddress());
            // getIsDefault must not be null here, because equals is called on it.
            mBinding.toolSwitch.setChecked(address.getIsDefault().equals("1"));
            // Set from the switch directly as well, because setChecked notifies the change
            // listener only when the state actually changes and only if the listener is already
            // attached.
            isDefault = mBinding.toolSwitch.isChecked() ? "1" : "0";
            // These fill the same fields the picker sets, so saving without reopening the picker
            // keeps the stored region.
            areaId = address.getDistrictCode();
            areaName = address.getDistrictName();
            cityId = address.getCityCode();
            cityName = address.getCityName();
            provinceId = address.getProvinceCode();
            provinceName = address.getProvinceName();
            custAddressId = address.getCustAddressId();
        }
        mBinding.deleteLay.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    private void initOptions() {
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The indexes point into the current lists; for example, picks of 2, 0 and 3 take
                // the third province, the first city of the list loaded for it, and the fourth
                // district of the list loaded for that city. Appending "" turns each id into text
                // whatever its type.
                provinceId = provinceOptions.get(options1).getAddressId() + "";
                provinceName = provinceOptions.get(options1).getName();
                cityId = cityOptions.get(options2).getAddressId() + "";
                cityName = cityOptions.get(options2).getName();
                areaId = areaOptions.get(options3).getAddressId() + "";
                areaName = areaOptions.get(options3).getName();
                // The three names are joined with no separator, the same way initView shows an
                // edited address.
                mBinding.cityAreaTv.setText(provinceName + cityName + areaName);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                Log.e("fsk_log", "op1-->" + options1 + "   op2-->" + options2 + "   op3-->" + options3);
                // For example, starting at 0,0,0, rolling the province wheel to 3 loads the cities
                // of province 3 and the districts of its first city, then moves the wheels to
                // 3,0,0. Rolling the city wheel to 2 afterwards only reloads the districts, and
                // the wheels go to 3,2,0.
                if (options1 != select1) {
                    select1 = options1;
                    //重新生成二级列表和三级列表
                    String id = provinceOptions.get(options1).getAddressId() + "";
                    cityOptions = addressUtils.queryListById(id);
                    // get(0) needs every province to have at least one city in the data; an empty
                    // city list would make this throw.
                    id = cityOptions.get(0).getAddressId() + "";
                    areaOptions = addressUtils.queryListById(id);
                    pvNoLinkOptions.setNPicker(provinceOptions, cityOptions, areaOptions);
                    pvNoLinkOptions.setSelectOptions(select1, 0, 0);
                    // The wheels were just moved back to 0, so the stored positions follow them.
                    select2 = 0;
                    select3 = 0;
                } else if (options2 != select2) {
                    select2 = options2;
                    //重新生成三级列表
                    String id = cityOptions.get(options2).getAddressId() + "";
                    areaOptions = addressUtils.queryListById(id);
                    pvNoLinkOptions.setNPicker(provinceOptions, cityOptions, areaOptions);
                    pvNoLinkOptions.setSelectOptions(select1, select2, 0);
                } else {
                    // Only the district wheel moved, so there is no lower level to rebuild.
                    select3 = options3;
                }
            }
        }).build();

        // The three lists are still empty at this point, because initData calls initCityAreaData
        // only after initOptions returns.
        pvNoLinkOptions.setNPicker(provinceOptions, cityOptions, areaOptions);
    }

    /**
     * Created on the first delete prompt and reused for later ones.
     */
    FSKDialog dialog = null;

    private void showDeleteDialog() {
        if (dialog == null) {
            dialog = new FSKDialog(activityContext);
        }
        // Only the confirm button leads to deleteAddress; no listener is passed for the cancel
        // button.
        dialog.showDialogWithCancel("", "是否确认删除该地址？", new FSKDialog.DialogInterface.PositiveListener() {
            @Override
            public void onPositive() {
                deleteAddress();
            }
        }, null, "确定", "取消");
    }

    private boolean canNext() {
        String toastStr = "";
        // 依次读取并校验各输入项, 遇到第一个为空的项即停止
        if (TextUtils.isEmpty(contactsName = mBinding.nameEt.getText().toString().trim())) {
            toastStr = "请输入姓名";
        } else if (TextUtils.isEmpty(phone = mBinding.phoneEt.getText().toString().trim())) {
            toastStr = "请输入联系方式";
        } else if (TextUtils.isEmpty(provinceName)) {
            toastStr = "请选择所在地区";
        } else if (TextUtils.isEmpty(detailAddress = mBinding.addressEt.getText().toString().trim())) {
            toastStr = "请输入详细地址";
        } else {
            return true;
        }
        FSKToastUtils.showShort(toastStr);
        return false;
    }

    /**
     * Unlike updateAddress, this sets no id.
     */
    private void addAddress() {
        AddressParams p = new AddressParams();
        p.setDistrictCode(areaId);
        p.setDistrictName(areaName);
        p.setCityCode(cityId);
        p.setCityName(cityName);
        p.setProvinceCode(provinceId);
        p.setProvinceName(provinceName);
        p.setContactsName(contactsName);
        p.setDetailAddress(detailAddress);
        p.setIsDefault(isDefault);
        p.setCustomerCode(customerCode);
        p.setContactsTel(phone);
        addSubscription(
                HttpMethods.getInstance().createService(ApiService.class).addAddress(p)
                        .compose(DefaultTransformer.<BaseEntity<String>>create())
                        .subscribe(new ApiSubscriber<BaseEntity<String>>(this) {

                                       @Override
                                       public void onNext(BaseEntity<String> pageEntity) {

                                           if (pageEntity != null) {
                                               // Only a "200" status closes the screen; any other
                                               // status leaves the form open.
                                               if (pageEntity.getStatusCode().equals("200")) {
                                                   finish();
                                                   FSKToastUtils.showShort("添加成功");
                                                   // MyAddressActivity reloads its list when it
                                                   // receives this message with refresh set.
                                                   EventBus.getDefault().post(new AddressMsg(true));
                                               }
                                           }
                                       }
                                   }
                        ));
    }

    private void deleteAddress() {
        // Sends only the record id and the default flag, with no region or contact fields.
        AddressParams p = new AddressParams();
        p.setId(custAddressId);
        p.setIsDefault(isDefault);
        addSubscription(
                HttpMethods.getInstance().createService(ApiService.class).deleteAddress(p)
                        .compose(DefaultTransformer.<BaseEntity<String>>create())
                        .subscribe(new ApiSubscriber<BaseEntity<String>>(this) {

                                       @Override
                                       public void onNext(BaseEntity<String> pageEntity) {

                                           if (pageEntity != null) {
                                               if (pageEntity.getStatusCode().equals("200")) {
                                                   finish();
                                                   FSKToastUtils.showShort("删除成功");
                                                   // Triggers the same list reload as an add or an
                                                   // update.
                                                   EventBus.getDefault().post(new AddressMsg(true));
                                               }
                                           }
                                       }
                                   }
                        ));
    }

    /**
     * Sends the same fields as addAddress, plus the record id from edit mode.
     */
    private void updateAddress() {
        AddressParams p = new AddressParams();
        p.setId(custAddressId);
        p.setDistrictCode(areaId);
        p.setDistrictName(areaName);
        p.setCityCode(cityId);
        p.setCityName(cityName);
        p.setProvinceCode(provinceId);
        p.setProvinceName(provinceName);
        p.setContactsName(contactsName);
        p.setDetailAddress(detailAddress);
        p.setIsDefault(isDefault);
        // The concatenation sends a null customerCode as the text "null", not as null.
        p.setCustomerCode("" + customerCode);
        p.setContactsTel(phone);
        addSubscription(
                HttpMethods.getInstance().createService(ApiService.class).updateAddress(p)
                        .compose(DefaultTransformer.<BaseEntity<String>>create())
                        .subscribe(new ApiSubscriber<BaseEntity<String>>(this) {

                                       @Override
                                       public void onNext(BaseEntity<String> pageEntity) {

                                           if (pageEntity != null) {
                                               if (pageEntity.getStatusCode().equals("200")) {
                                                   finish();
                                                   FSKToastUtils.showShort("修改成功");
                                                   // Triggers the same list reload as an add.
                                                   EventBus.getDefault().post(new AddressMsg(true));
                                               }
                                           }
                                       }
                                   }
                        ));
    }
}
