/*
 * Holds one care receiver's profile as a mutable bean with a getter and setter per field:
 * identity, contact, relation to the customer, and an address split into province, city and
 * district, each as a code and name pair. It extends MultiItem and overrides getItemViewType with
 * a constant, so instances can be placed wherever MultiItem items are expected. No method checks
 * or converts anything. Every field stays null until its setter runs, and each setter stores the
 * given reference unchanged.
 */
package com.solveria.fskclient.ui.caretaker.model;

import com.solveria.fskbaselibrary.base.MultiItem;

/**
 * Every field is a String, including the birthday, the gender and the flag, so any parsing or
 * numeric comparison is up to the caller.
 */
public class Caretaker extends MultiItem {
        /**
         * Raw text; this class enforces no date format and derives no age from it.
         */
        private String  careReceiverBirthday; //被护理人出生日期
        private String  careReceiverCode; //被护理人编号
        private String  careReceiverGender; //被护理人性别
        private String  careReceiverIdCard; //被护理人证件号码
        private String  careReceiverName; //被护理人名称
        private String  careReceiverRelation; //被护理人关系
        private String  careReceiverTel; //被护理人联系方式
        /**
         * Each address level keeps its code and its name in separate fields that nothing keeps in
         * step, so setting a new code leaves the old name in place until it is also set.
         */
        private String  cityCode;//市代码
        private String  cityName; //市名称
        /**
         * Stored apart from careReceiverCode; the two identifiers are set by their own setters and
         * are never derived from each other.
         */
        private String  custCareReceiverId; //用户ID
        private String  customerCode;//用户code
        private String  detailAddress;//详细地址
        private String districtCode;//区县代码
        private String districtName;//区县名称
        /**
         * Held as text, so a check must compare against the strings "1" or "0"; any other value,
         * including null, is stored without complaint.
         */
        private String isFocusLci;//1是actLci 0 是careIndicate
        private String  provinceCode;//省代码
        private String  provinceName; //省名称


    /**
     * Returns 0 for every instance whatever its field contents, so all caretakers report one and
     * the same view type.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    /**
     * Explicit no-argument constructor; it sets nothing, so every field starts as null.
     */
    public Caretaker() {
    }

    public String getCareReceiverBirthday() {
        return careReceiverBirthday;
    }

    public String getCareReceiverCode() {
        return careReceiverCode;
    }

    public String getCareReceiverGender() {
        return careReceiverGender;
    }

    public String getCareReceiverIdCard() {
        return careReceiverIdCard;
    }

    public String getCareReceiverName() {
        return careReceiverName;
    }

    public String getCareReceiverRelation() {
        return careReceiverRelation;
    }

    public String getCareReceiverTel() {
        return careReceiverTel;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCustCareReceiverId() {
        return custCareReceiverId;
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

    public String getIsFocusLci() {
        return isFocusLci;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Setters overwrite the field with no trimming or validation; passing null clears it.
     */
    public void setCareReceiverBirthday(String careReceiverBirthday) {
        this.careReceiverBirthday = careReceiverBirthday;
    }

    public void setCareReceiverCode(String careReceiverCode) {
        this.careReceiverCode = careReceiverCode;
    }

    public void setCareReceiverGender(String careReceiverGender) {
        this.careReceiverGender = careReceiverGender;
    }

    public void setCareReceiverIdCard(String careReceiverIdCard) {
        this.careReceiverIdCard = careReceiverIdCard;
    }

    public void setCareReceiverName(String careReceiverName) {
        this.careReceiverName = careReceiverName;
    }

    public void setCareReceiverRelation(String careReceiverRelation) {
        this.careReceiverRelation = careReceiverRelation;
    }

    public void setCareReceiverTel(String careReceiverTel) {
        this.careReceiverTel = careReceiverTel;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCustCareReceiverId(String custCareReceiverId) {
        this.custCareReceiverId = custCareReceiverId;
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

    public void setIsFocusLci(String isFocusLci) {
        this.isFocusLci = isFocusLci;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
