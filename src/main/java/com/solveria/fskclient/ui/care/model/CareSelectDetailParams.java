package com.solveria.fskclient.ui.care.model;

/**
 * Body asking for an earlier order's selections.
 */
public class CareSelectDetailParams {
    private String orderCode;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
