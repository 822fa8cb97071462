/*
 * Plain holder for cancelling an order: an order code plus a reason and a description, set and
 * read through accessors with no checks, so fields never set stay null.
 */
package com.solveria.fskclient.ui.order.model;

public class OrderCancelParam {
    private String cancelDescription;
    private String cancelReason;
    private String orderCode;

    public String getCancelDescription() {
        return cancelDescription;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
