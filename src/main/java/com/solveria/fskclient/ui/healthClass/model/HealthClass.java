/*
 * Holds one health-class content entry as plain strings: its id, title, brief, type, cover and
 * detail URLs, publish date, status and type, a remark, and the tag class and tag it belongs to.
 * Every field starts null and is read and written only through its matching getter and setter.
 * Nothing checks or converts the values, so a missing value stays null. The four tag fields share
 * their names with those in HealthTag.
 */
package com.solveria.fskclient.ui.healthClass.model;

public class HealthClass {
    private String contentBrief;
    private String contentCoverUrl;
    /**
     * Stored as given; no URL check is made here, so a reader must allow for null or any string.
     */
    private String contentDetailUrl;
    private String contentId;
    private String contentTitle;
    private String contentType;
    /**
     * The date stays the string it was given; nothing here parses or formats it, so any date logic
     * has to parse it first.
     */
    private String publishDate;
    private String publishStatus;
    private String publishType;
    private String remark;
    /**
     * The four tag fields are set independently, so nothing here keeps a code and its name in
     * step.
     */
    private String tagClassCode;
    private String tagClassName;
    private String tagCode;
    private String tagName;

    public String getContentBrief() {
        return contentBrief;
    }

    public String getContentCoverUrl() {
        return contentCoverUrl;
    }

    public String getContentDetailUrl() {
        return contentDetailUrl;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentType() {
        return contentType;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getPublishType() {
        return publishType;
    }

    public String getRemark() {
        return remark;
    }

    public String getTagClassCode() {
        return tagClassCode;
    }

    public String getTagClassName() {
        return tagClassName;
    }

    public String getTagCode() {
        return tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setContentBrief(String contentBrief) {
        this.contentBrief = contentBrief;
    }

    public void setContentCoverUrl(String contentCoverUrl) {
        this.contentCoverUrl = contentCoverUrl;
    }

    public void setContentDetailUrl(String contentDetailUrl) {
        this.contentDetailUrl = contentDetailUrl;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTagClassCode(String tagClassCode) {
        this.tagClassCode = tagClassCode;
    }

    public void setTagClassName(String tagClassName) {
        this.tagClassName = tagClassName;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
