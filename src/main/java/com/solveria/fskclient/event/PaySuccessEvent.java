/*
 * An empty class whose instances carry no data, so only their type means anything to a receiver.
 */
package com.solveria.fskclient.event;

/**
 * 功能: 订单支付成功
 *
 */
public class PaySuccessEvent {
    public PaySuccessEvent() {
    }
}
