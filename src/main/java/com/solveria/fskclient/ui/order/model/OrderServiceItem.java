/*
 * List item of view type 1, the same type as OrderServiceDetail, holding one service item string
 * that starts empty rather than null.
 */
package com.solveria.fskclient.ui.order.model;

import com.solveria.fskbaselibrary.base.MultiItem;

public class OrderServiceItem extends MultiItem {
    private String serviceItem = "";

    @Override public int getItemViewType() {
        return 1;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }
}
