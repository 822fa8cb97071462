package com.solveria.fskclient.ui.login.model;

import androidx.databinding.BaseObservable;

/**
 * Holds the login form's phone, code and isCheck. The setters only store values; they call no
 * notifyPropertyChanged.
 */
public class LoginModel extends BaseObservable {

    private String phone;
    private String code;
    private String password;
    private boolean isCheck;


    public LoginModel() {
    }

    public LoginModel(String phone, String code, boolean isCheck) {
        this.phone = phone;
        this.code = code;
        this.isCheck = isCheck;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
