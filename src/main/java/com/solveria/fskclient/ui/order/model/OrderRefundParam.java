/*
 * Public-field holder for an order code, a reason and a remark.
 */
package com.solveria.fskclient.ui.order.model;

public class OrderRefundParam{
    public String orderCode;
    public String reason;
    public String remark;
}
