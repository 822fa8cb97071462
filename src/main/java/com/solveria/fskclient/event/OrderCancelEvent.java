/*
 * Holds one order code, set by the constructor and read through the public field.
 */
package com.solveria.fskclient.event;

/**
 * 功能: 订单取消
 *
 */
public class OrderCancelEvent {
    public String orderCode;//取消订单号

    public OrderCancelEvent(String orderCode) {
        this.orderCode = orderCode;
    }
}
