/*
 * Holds one health report message as plain String fields with getters and setters.
 * HealthMsgListAdapter reads it through data binding. It is a MultiItem whose view type is always
 * 0, which matches the only layout that adapter registers. No field is validated or derived, so
 * dates and flags stay as text.
 */
package com.solveria.fskclient.ui.message.model;

import com.solveria.fskbaselibrary.base.MultiItem;

public class HealthReport extends MultiItem {
    private String custMessageId;
    private String messageLink;
    private String linkParam;
    private String messageContent;
    /**
     * Kept as text. HealthMsgListAdapter parses it with the pattern yyyy-MM-dd HH:mm:ss and shows
     * it reformatted, so a value in any other format leaves the row without a date.
     */
    private String createDate;
    private String remark;
    private String customerCode;
    private String customerName;
    private String messageClassCode;
    private String messageTitle;
    private String pushCode;
    private String pushSource;
    /**
     * The adapter shows the unread red dot only when this equals "0". Any other value, null
     * included, counts as read for display.
     */
    private String readStatus;

    /**
     * Must stay equal to the type the adapter registers with addViewType, which is 0.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    public String getCustMessageId() {
        return custMessageId;
    }

    public void setCustMessageId(String custMessageId) {
        this.custMessageId = custMessageId;
    }

    public String getMessageLink() {
        return messageLink;
    }

    public void setMessageLink(String messageLink) {
        this.messageLink = messageLink;
    }

    public String getLinkParam() {
        return linkParam;
    }

    public void setLinkParam(String linkParam) {
        this.linkParam = linkParam;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMessageClassCode() {
        return messageClassCode;
    }

    public void setMessageClassCode(String messageClassCode) {
        this.messageClassCode = messageClassCode;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getPushCode() {
        return pushCode;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }

    public String getPushSource() {
        return pushSource;
    }

    public void setPushSource(String pushSource) {
        this.pushSource = pushSource;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
