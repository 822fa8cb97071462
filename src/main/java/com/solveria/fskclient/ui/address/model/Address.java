/*
 * Holds one saved customer address as returned by findAddressList, and serves as a row of the
 * address list adapter. Provinces, cities and districts each carry a code and a display name. The
 * adapter shows only the names, the contact fields and the default flag. Its view type of 0 ties
 * it to the single layout the adapter registers.
 */
package com.solveria.fskclient.ui.address.model;

import com.solveria.fskbaselibrary.base.MultiItem;

public class Address extends MultiItem {
    /**
     * Identifier of the saved address. The request type AddressParams carries an address
     * identifier in its field named id instead.
     */
    private String custAddressId;
    private String customerCode;
    /**
     * Each region level keeps a code and a name. The adapter reads only the names.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    /**
     * The free-text street part, appended last when the adapter builds the shown address.
     */
    private String detailAddress;
    private String contactsName;
    private String contactsTel;
    /**
     * Stored as a string. The adapter treats only "1" as the default address.
     */
    private String isDefault;
    private String remark;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsTel() {
        return contactsTel;
    }

    public String getCustAddressId() {
        return custAddressId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRemark() {
        return remark;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public void setCustAddressId(String custAddressId) {
        this.custAddressId = custAddressId;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Must stay 0, the only view type MyAddressListAdapter registers, so that convert receives
     * this item.
     */
    @Override
    public int getItemViewType() {
        return  0;
    }
}
