/*
 * List item of view type 0 holding a reason name given at construction and a public isChoose flag
 * that is false until set.
 */
package com.solveria.fskclient.ui.order.model;

import com.solveria.fskbaselibrary.base.MultiItem;

public class OrderRefundReason extends MultiItem {
    public OrderRefundReason(String reasonName) {
        this.reasonName = reasonName;
    }

    public boolean isChoose;

    public String reasonName;

    @Override public int getItemViewType() {
        return 0;
    }
}
