/*
 * Mutable holder that combines one property entry (id, value, value id, type, input flag, sort,
 * display type, name, plus an inputValue and an int viewId) with a receiver's code, name, phone,
 * gender, ID card, relation and province/city/district address. Its property fields share names
 * with CareDetailParams.ProductOrderPropertyListBean, and its address and receiver fields share
 * names with CareDetailParams, but nothing here copies values between them, so callers move them
 * field by field. Unlike those classes it is not Serializable, and refresh is a public field read
 * and written directly rather than through accessors.
 */
package com.solveria.fskclient.ui.care.model;

public class CareMsg {

    private String propertyId;
    private String propertyValue;
    private String propertySort;
    private String displayType;
    private String inputValue;
    /**
     * Defaults to false when the no-argument constructor is used; the boolean constructor sets it
     * at creation, and because it is public any code can change it afterwards.
     */
    public boolean refresh ;
    /**
     * Leaves every field at its default: strings null, viewId 0 and refresh false.
     */
    public CareMsg() {
    }
    public CareMsg(boolean refresh) {
        this.refresh=refresh;
    }
    /**
     * inputValue is separate from propertyValue, and setting one never changes the other.
     */
    public String getInputValue() {
        return inputValue;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getCareReceiverCode() {
        return careReceiverCode;
    }

    public String getCareReceiverName() {
        return careReceiverName;
    }

    public String getCareReceiverTel() {
        return careReceiverTel;
    }

    public String getCareReceiverGender() {
        return careReceiverGender;
    }

    public String getCareReceiverIdCard() {
        return careReceiverIdCard;
    }

    public String getCareReceiverRelation() {
        return careReceiverRelation;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setCareReceiverCode(String careReceiverCode) {
        this.careReceiverCode = careReceiverCode;
    }

    public void setCareReceiverName(String careReceiverName) {
        this.careReceiverName = careReceiverName;
    }

    public void setCareReceiverTel(String careReceiverTel) {
        this.careReceiverTel = careReceiverTel;
    }

    public void setCareReceiverGender(String careReceiverGender) {
        this.careReceiverGender = careReceiverGender;
    }

    public void setCareReceiverIdCard(String careReceiverIdCard) {
        this.careReceiverIdCard = careReceiverIdCard;
    }

    public void setCareReceiverRelation(String careReceiverRelation) {
        this.careReceiverRelation = careReceiverRelation;
    }

    /**
     * viewId is an int, so an instance whose setter was never called reports 0 rather than null,
     * and that cannot be told apart from an explicit setViewId(0).
     */
    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    private int viewId;

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public String getPropertySort() {
        return propertySort;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public void setPropertySort(String propertySort) {
        this.propertySort = propertySort;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getIsInput() {
        return isInput;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setIsInput(String isInput) {
        this.isInput = isInput;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * These fields sit below the methods that use them; Java resolves field names across the whole
     * class body, so the placement changes nothing.
     */
    private String propertyType;
    private String isInput;
    private String propertyName;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String detailAddress;
    private String careReceiverCode;
    private String careReceiverName;
    private String careReceiverTel;
    private String careReceiverGender;
    private String careReceiverIdCard;
    private String careReceiverRelation;

    public String getPropertyValueId() {
        return propertyValueId;
    }

    public void setPropertyValueId(String propertyValueId) {
        this.propertyValueId = propertyValueId;
    }

    /**
     * Starts as null and is kept apart from propertyValue, so the two can be set independently and
     * may disagree.
     */
    private  String  propertyValueId;



}
