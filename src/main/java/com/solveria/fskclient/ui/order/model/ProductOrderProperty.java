package com.solveria.fskclient.ui.order.model;

import com.solveria.fskbaselibrary.base.MultiItem;

/**
 * A property chosen for an order, shown as a key/value row (view type 1).
 */
public class ProductOrderProperty extends MultiItem {
    private String propertyName;
    private String propertyValue;

    @Override
    public int getItemViewType() {
        return 1;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }
}
