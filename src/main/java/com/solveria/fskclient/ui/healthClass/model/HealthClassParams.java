/*
 * Carries the query for one page of health-class content: a content type, a tag code, and the page
 * number and size. The two ints default to 0 and the strings to null until set, and nothing here
 * checks their ranges.
 */
package com.solveria.fskclient.ui.healthClass.model;

public class HealthClassParams {

    private String contentType;
    private int pageNum;
    private int pageSize;
    private String tagCode;

    public String getContentType() {
        return contentType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }
}
