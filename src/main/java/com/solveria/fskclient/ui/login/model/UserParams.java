package com.solveria.fskclient.ui.login.model;

import java.util.List;

/**
 * Parameter holder for customer calls. Callers fill only the fields one request needs:
 * getUnReadNum in HomeFragment sets customerCode alone and leaves the rest null.
 */
public class UserParams {

    private String customerCode;
    private String customerTel;
    private String customerFullName;
    private String customerGender;
    private String customerBirthday;
    private String customerIdCard;
    private String customerIdCardPhoto;
    private String customerIcon;
    private String customerEmail;
    private String customerName;
    private String password;
    private String productCode;
    /**
     * pageSize is a String here, while HomeFragment keeps its page size as an int.
     */
    private String pageSize;
    /**
     * custMessageIds and custMessageId are separate fields, and setting one leaves the other as it
     * was.
     */
    private List<String> custMessageIds;
    private String custMessageId;

    public String getCustMessageId() {
        return custMessageId;
    }

    public List<String> getCustMessageIds() {
        return custMessageIds;
    }

    public String getCustomerBirthday() {
        return customerBirthday;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerFullName() {
        return customerFullName;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public String getCustomerIcon() {
        return customerIcon;
    }

    public String getCustomerIdCard() {
        return customerIdCard;
    }

    public String getCustomerIdCardPhoto() {
        return customerIdCardPhoto;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPassword() {
        return password;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setCustMessageId(String custMessageId) {
        this.custMessageId = custMessageId;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes to that list show
     * through the getter.
     */
    public void setCustMessageIds(List<String> custMessageIds) {
        this.custMessageIds = custMessageIds;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerFullName(String customerFullName) {
        this.customerFullName = customerFullName;
    }

    public void setCustomerGender(String customerGender) {
        this.customerGender = customerGender;
    }

    public void setCustomerIcon(String customerIcon) {
        this.customerIcon = customerIcon;
    }

    public void setCustomerIdCard(String customerIdCard) {
        this.customerIdCard = customerIdCard;
    }

    public void setCustomerIdCardPhoto(String customerIdCardPhoto) {
        this.customerIdCardPhoto = customerIdCardPhoto;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
