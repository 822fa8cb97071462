package com.solveria.fskclient.ui.order.model;

import android.text.TextUtils;

import com.solveria.fskbaselibrary.base.MultiItem;

/**
 * One fee of an order (view type 1). With a fee it shows feeName and the amount; the copy whose
 * fee was blanked shows the fee's remark.
 */
public class ProductOrderFee extends MultiItem {
    private String feeType;
    private String feeName;
    private String fee;
    private String remark;

    @Override
    public int getItemViewType() {
        return 1;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getKey() {
        return TextUtils.isEmpty(fee) ? "费用说明" : feeName;
    }

    public String getValue() {
        return TextUtils.isEmpty(fee) ? remark : "¥" + fee;
    }
}
