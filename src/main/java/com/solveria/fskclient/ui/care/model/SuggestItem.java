/*
 * Holds one property value entry for a product as String fields: product code, property id and
 * name, value id, value and valueSort. It extends MultiItem and reports a fixed item view type,
 * and every accessor reads or writes its field directly, so unset fields stay null.
 */
package com.solveria.fskclient.ui.care.model;

import com.solveria.fskbaselibrary.base.MultiItem;

public class SuggestItem extends MultiItem {
    /**
     * Returns 0 for every instance, so all SuggestItem objects report the same view type whatever
     * their field values.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    private String productCode;
    private String propertyId;
    private String propertyName;
    private String propertyValueId;
    private String propertyValue;
    /**
     * valueSort is text; comparing it without parsing puts "10" before "9".
     */
    private String valueSort;

    public String getProductCode() {
        return productCode;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyValueId() {
        return propertyValueId;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public String getValueSort() {
        return valueSort;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyValueId(String propertyValueId) {
        this.propertyValueId = propertyValueId;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public void setValueSort(String valueSort) {
        this.valueSort = valueSort;
    }
}
