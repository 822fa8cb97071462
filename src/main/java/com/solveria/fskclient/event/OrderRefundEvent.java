/*
 * Holds one order code, set by the constructor and read through the public field.
 */
package com.solveria.fskclient.event;

/**
 * 功能: 订单退款成功
 *
 */
public class OrderRefundEvent {
    public String orderCode;//退款订单号

    public OrderRefundEvent(String orderCode) {
        this.orderCode = orderCode;
    }
}
