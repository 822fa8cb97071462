/*
 * Holds the details of a care order as plain values: product, prices, service and visit dates,
 * receiver and customer contact, a province/city/district address, organization, and two lists of
 * nested property and specification entries. Every scalar is a String, and every accessor reads or
 * writes its field directly with no parsing, validation or defaults, so a field stays null until
 * its setter is called. The outer class and both nested classes implement Serializable, so a whole
 * instance, lists included, can be written with Java serialization as long as the list objects
 * passed in are serializable too.
 */
package com.solveria.fskclient.ui.care.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and bytes written with the earlier shape then
 * fail to read back with InvalidClassException.
 */
public class CareDetailParams implements Serializable {

    private String productCode;
    private String productType;
    private String careReceiverCode;
    /**
     * Prices are kept as text exactly as set, so "199.00" stays "199.00"; no rounding or number
     * conversion happens here, and a caller doing arithmetic must parse the value and handle null
     * or non-numeric text itself.
     */
    private String sellPrice;
    private String marketPrice;
    /**
     * The three dates are Strings with no format enforced here; comparing them as text only orders
     * them by time if every value uses one zero-padded, most-significant-first layout.
     */
    private String serviceStartDate;
    private String serviceEndDate;
    private String visitDate;
    private String careReceiverName;
    private String customerTel;
    private String careReceiverIdCard;
    /**
     * Each address level is stored twice, as a code and as a name, and nothing here keeps the pair
     * in step; setting provinceCode leaves provinceName as it was, so update both together.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String detailAddress;
    private String careReceiverTel;
    /**
     * specificationType is free text; no check ties it to the entries in
     * productOrderSpecificationList.
     */
    private String specificationType;
    private String productName;
    private String productImgUrl;
    private String careProviderGender;
    private String careReceiverGender;
    private String customerName;
    private String customerCode;
    private String orgCode;
    private String orgName;
    private String careReceiverRelation;
    private String orderSource;
    /**
     * Both lists start as null, not empty, so code that iterates them must check for null first.
     */
    private List<ProductOrderPropertyListBean> productOrderPropertyList;
    private List<ProductOrderSpecificationListBean> productOrderSpecificationList;

    public String getProductCode() {
        return productCode;
    }

    public String getProductType() {
        return productType;
    }

    public String getCareReceiverCode() {
        return careReceiverCode;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getServiceStartDate() {
        return serviceStartDate;
    }

    public String getServiceEndDate() {
        return serviceEndDate;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getCareReceiverName() {
        return careReceiverName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public String getCareReceiverIdCard() {
        return careReceiverIdCard;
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

    public String getCareReceiverTel() {
        return careReceiverTel;
    }

    public String getSpecificationType() {
        return specificationType;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public String getCareProviderGender() {
        return careProviderGender;
    }

    public String getCareReceiverGender() {
        return careReceiverGender;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getCareReceiverRelation() {
        return careReceiverRelation;
    }

    public String getOrderSource() {
        return orderSource;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's contents.
     */
    public List<ProductOrderPropertyListBean> getProductOrderPropertyList() {
        return productOrderPropertyList;
    }

    public List<ProductOrderSpecificationListBean> getProductOrderSpecificationList() {
        return productOrderSpecificationList;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setCareReceiverCode(String careReceiverCode) {
        this.careReceiverCode = careReceiverCode;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setServiceStartDate(String serviceStartDate) {
        this.serviceStartDate = serviceStartDate;
    }

    public void setServiceEndDate(String serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setCareReceiverName(String careReceiverName) {
        this.careReceiverName = careReceiverName;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setCareReceiverIdCard(String careReceiverIdCard) {
        this.careReceiverIdCard = careReceiverIdCard;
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

    public void setCareReceiverTel(String careReceiverTel) {
        this.careReceiverTel = careReceiverTel;
    }

    public void setSpecificationType(String specificationType) {
        this.specificationType = specificationType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public void setCareProviderGender(String careProviderGender) {
        this.careProviderGender = careProviderGender;
    }

    public void setCareReceiverGender(String careReceiverGender) {
        this.careReceiverGender = careReceiverGender;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setCareReceiverRelation(String careReceiverRelation) {
        this.careReceiverRelation = careReceiverRelation;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Keeps the caller's list without copying, so later changes the caller makes to that list show
     * up here too; passing null clears it.
     */
    public void setProductOrderPropertyList(List<ProductOrderPropertyListBean> productOrderPropertyList) {
        this.productOrderPropertyList = productOrderPropertyList;
    }

    public void setProductOrderSpecificationList(List<ProductOrderSpecificationListBean> productOrderSpecificationList) {
        this.productOrderSpecificationList = productOrderSpecificationList;
    }

    /**
     * One property entry of the order; it implements Serializable because Java serialization
     * throws NotSerializableException when it meets a list element that does not.
     */
    public static class ProductOrderPropertyListBean implements Serializable {

        private String propertyId;
        private String propertyValue;
        private String propertyType;
        /**
         * isInput is a String, not a boolean, so any check must compare text values and treat null
         * as a separate case.
         */
        private String isInput;
        /**
         * propertySort is text; sorting entries on it without parsing puts "10" before "9", so
         * convert it to a number when numeric order is wanted.
         */
        private String propertySort;
        private String displayType;
        private String propertyName;

        public String getPropertyId() {
            return propertyId;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public String getIsInput() {
            return isInput;
        }

        public String getPropertySort() {
            return propertySort;
        }

        public String getDisplayType() {
            return displayType;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public void setIsInput(String isInput) {
            this.isInput = isInput;
        }

        public void setPropertySort(String propertySort) {
            this.propertySort = propertySort;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        /**
         * Declared after the accessors but behaves like the other fields: it starts as null and is
         * read and written through the two methods below.
         */
        private String propertyValueId;

        public String getPropertyValueId() {
            return propertyValueId;
        }

        public void setPropertyValueId(String propertyValueId) {
            this.propertyValueId = propertyValueId;
        }
    }

    /**
     * One specification entry; like the property bean, it must stay Serializable for the outer
     * object's specification list to serialize.
     */
    public static class ProductOrderSpecificationListBean implements Serializable {

        /**
         * priceSort is also text, so comparing entries on it without parsing gives the same "10"
         * before "9" order.
         */
        private String priceSort;
        private String specificationNamevalue;
        /**
         * Each plural-named field is a single String; nothing in this class splits or joins them,
         * so any multi-value layout inside them is written and read by callers.
         */
        private String specificationIds;
        private String specificationNames;
        private String specificationValues;
        private String specificationValueId;

        public String getPriceSort() {
            return priceSort;
        }

        public String getSpecificationNamevalue() {
            return specificationNamevalue;
        }

        public String getSpecificationIds() {
            return specificationIds;
        }

        public String getSpecificationNames() {
            return specificationNames;
        }

        public String getSpecificationValues() {
            return specificationValues;
        }

        public String getSpecificationValueId() {
            return specificationValueId;
        }

        public void setPriceSort(String priceSort) {
            this.priceSort = priceSort;
        }

        public void setSpecificationNamevalue(String specificationNamevalue) {
            this.specificationNamevalue = specificationNamevalue;
        }

        public void setSpecificationIds(String specificationIds) {
            this.specificationIds = specificationIds;
        }

        public void setSpecificationNames(String specificationNames) {
            this.specificationNames = specificationNames;
        }

        public void setSpecificationValues(String specificationValues) {
            this.specificationValues = specificationValues;
        }

        public void setSpecificationValueId(String specificationValueId) {
            this.specificationValueId = specificationValueId;
        }


    }
}
