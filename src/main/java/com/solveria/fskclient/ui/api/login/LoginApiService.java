/*
 * Declares the Retrofit endpoints for customer account actions: login, password change and reset,
 * profile read and update, and requesting an SMS verification code. Each call posts its parameter
 * object as the request body and returns an RxJava Observable of the server's BaseEntity wrapper.
 * The wrapper is typed to User for the login and profile calls, String for the code request and
 * Object for the two password calls.
 */
package com.solveria.fskclient.ui.api.login;

import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.ui.login.model.LoginParams;
import com.solveria.fskclient.ui.login.model.UserParams;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Calls are made through a proxy that a Retrofit instance builds for this interface, and each HTTP
 * request starts only when its Observable is subscribed to.
 */
public interface LoginApiService {
    /**
     * 修改密码
     * @param changePwdParams
     * @return
     */
    @POST("fsk-system-cust/customer/editPassword")
    Observable<BaseEntity<Object>> changePwd(
            @Body LoginParams changePwdParams
    );
    /**
     * 修改用户信息
     * @param user
     * @return
     */
    @POST("fsk-system-cust/customer/editCustCustomer")
    Observable<BaseEntity<User>> changeUserInfo(
            @Body UserParams user
    );
    /**
     * 获取用户信息
     * @param userParams
     * @return
     */
    @POST("fsk-system-cust/customer/getCustCustomer")
    Observable<BaseEntity<User>> getUserInfo(
            @Body UserParams userParams
    );
    /**
     * 登录
     * @param loginAccountParams
     * @return
     */
    @POST("fsk-system-cust/customer/login")
    Observable<BaseEntity<User>> login(
            @Body LoginParams loginAccountParams
    );

    /**
     * 忘记密码
     * @param forgetPwdParams
     * @return
     */
    @POST("fsk-system-cust/customer/forgetPassword")
    Observable<BaseEntity<Object>> forgetPwd(
            @Body LoginParams forgetPwdParams
    );
    /**
     * 获取手机短信
     * @param smsCodeParams
     * @return
     */
    @POST("fsk-system-cust/common/getVerificationCode")
    Observable<BaseEntity<String>> getSMCode(
            @Body LoginParams smsCodeParams
    );
}
