package com.solveria.fskclient.ui.order.model;

/**
 * Body naming one service order, with paging.
 */
public class ServiceOrderParams {
    public String orderCode;
    private int pageSize;
    private int pageNum;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
