package com.solveria.fskclient.ui.order.model;

import com.solveria.fskbaselibrary.base.MultiItem;

/**
 * A specification chosen for an order, shown as a key/value row (view type 1).
 */
public class ProductOrderSpecification extends MultiItem {
    private String specificationNames;
    private String specificationValues;

    @Override
    public int getItemViewType() {
        return 1;
    }

    public String getSpecificationNames() {
        return specificationNames;
    }

    public String getSpecificationValues() {
        return specificationValues;
    }
}
