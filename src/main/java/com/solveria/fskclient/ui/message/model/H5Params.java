/*
 * Collects the report's title, content, customer name and creation date through setters. It has no
 * getters, so its fields are read only by whatever turns the object into JSON.
 */
package com.solveria.fskclient.ui.message.model;

/**
 * The report fields handed as JSON to the health report page's nativePaintPageFunction.
 */
public class H5Params {
    private String messageTitle;
    private String messageContent;
    private String customerName;
    private String createDate;

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
