/*
 * Holds the signed WeChat app-pay request the server prepares, as six strings exposed through
 * getters only; the class itself offers no setter or constructor to change them.
 */
package com.solveria.fskclient.ui.pay;

/**
 * The signed WeChat app-pay request the server prepares.
 */
public class WeChatPayReq {
    private String appId;
    private String partnerid;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
