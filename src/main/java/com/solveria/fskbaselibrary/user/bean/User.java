/*
 * Plain data holder for the signed-in member's profile, login state, token and remember-password
 * choice. UserHelper keeps one instance as the current user and stores it as JSON, nulling the
 * password first. On logout it clears the token and sets isLoginIn to false. Being Serializable,
 * an instance can also travel through Java serialization. With no serialVersionUID declared, Java
 * derives one from the class shape, so adding or renaming fields makes earlier serialized copies
 * unreadable.
 */
package com.solveria.fskbaselibrary.user.bean;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * UserHelper.logOut turns this back to false and keeps the rest of the profile stored.
     */
    private boolean isLoginIn = false;//是否处于登录状态
    private String customerFullName;//会员姓名
    private String customerIdCardPhoto;//会员身份证照片信息
    private String customerTel;//会员手机号
    /**
     * Cleared to null by UserHelper.logOut alongside isLoginIn.
     */
    private String token;//token
    private String customerCode;
    private String customerEmail;
    private String id;
    private String memberGradeValue;
    private String customerBirthday;
    /**
     * UserHelper.setUser nulls this before storing, so a user read back through getUser has no
     * password.
     */
    private String password;
    /**
     * Kept even after setUser drops the password, so it records only the choice, not the secret.
     */
    private boolean isRememberPwd = false;
    private String customerIcon;
    private String customerGender;
    private String customerIdCard;
    /**
     * Held as raw text; this class does no date parsing or checking.
     */
    private String productEndDate;
    private String productName;

    /**
     * UserHelper.getUser returns a fresh instance from here when nothing is stored: every string
     * null and both flags false, so it reads as logged out.
     */
    public User() {

    }

    public String getCustomerFullName() {
        return customerFullName;
    }

    public void setCustomerFullName(String customerFullName) {
        this.customerFullName = customerFullName;
    }

    public String getCustomerIdCardPhoto() {
        return customerIdCardPhoto;
    }

    public void setCustomerIdCardPhoto(String customerIdCardPhoto) {
        this.customerIdCardPhoto = customerIdCardPhoto;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberGradeValue() {
        return memberGradeValue;
    }

    public void setMemberGradeValue(String memberGradeValue) {
        this.memberGradeValue = memberGradeValue;
    }

    public String getCustomerBirthday() {
        return customerBirthday;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRememberPwd() {
        return isRememberPwd;
    }

    public void setRememberPwd(boolean rememberPwd) {
        isRememberPwd = rememberPwd;
    }

    public boolean isLoginIn() {
        return isLoginIn;
    }

    public void setLoginIn(boolean loginIn) {
        isLoginIn = loginIn;
    }

    public String getCustomerIcon() {
        return customerIcon;
    }

    public void setCustomerIcon(String customerIcon) {
        this.customerIcon = customerIcon;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public void setCustomerGender(String customerGender) {
        this.customerGender = customerGender;
    }

    public String getCustomerIdCard() {
        return customerIdCard;
    }

    public void setCustomerIdCard(String customerIdCard) {
        this.customerIdCard = customerIdCard;
    }

    public String getProductEndDate() {
        return productEndDate;
    }

    public void setProductEndDate(String productEndDate) {
        this.productEndDate = productEndDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
