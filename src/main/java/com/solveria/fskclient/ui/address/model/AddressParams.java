/*
 * Request body for the four address calls in ApiService: find, insert, edit and delete. It
 * inherits the shared BaseParams fields and mirrors the fields of Address, using id for the
 * address identifier and having no remark. Callers fill only the fields each call needs, and the
 * rest stay null.
 */
package com.solveria.fskclient.ui.address.model;

import com.solveria.fskbaselibrary.model.params.base.BaseParams;

public class AddressParams extends BaseParams{
    /**
     * Customer whose addresses are listed or changed.
     */
    private String customerCode;
    /**
     * The code and name pairs for province, city and district match the pairs read back in
     * Address.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String detailAddress;
    private String contactsName;
    private String contactsTel;
    /**
     * A string flag, like Address.isDefault, where the list screen treats "1" as the default.
     */
    private String isDefault;
    /**
     * Address identifier, the counterpart of custAddressId in Address, for the edit and delete
     * calls.
     */
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
