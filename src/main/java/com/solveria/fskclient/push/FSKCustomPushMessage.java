/*
 * Holds four string fields taken from a push payload. FskPushIntentService builds it from the
 * payload's JSON through JsonUtil.json2Obj, then reads messageType and type to decide whether to
 * open a screen. url and urlParam are carried but not read there.
 */
package com.solveria.fskclient.push;

public class FSKCustomPushMessage {


    private String messageType;
    private String type;
    private String url;
    private String urlParam;

    public String getMessageType() {
        return messageType;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlParam() {
        return urlParam;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlParam(String urlParam) {
        this.urlParam = urlParam;
    }

}
