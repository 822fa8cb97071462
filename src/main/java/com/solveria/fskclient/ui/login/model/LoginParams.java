package com.solveria.fskclient.ui.login.model;

/**
 * Parameter holder where every field is a String. A field stays null until its setter is called,
 * and nothing here checks or validates any value.
 */
public class LoginParams {

    private String phone;
    private String verifyCode;
    private String loginType;
    private String password;
    private String customerCode;
    private String verificationCodeType;
    private String customerTel;

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerificationCodeType() {
        return verificationCodeType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCodeType(String verificationCodeType) {
        this.verificationCodeType = verificationCodeType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
