/*
 * Holds three String request values, a product code, a property id and a property value, in
 * addition to whatever BaseParams supplies; each accessor reads or writes its field directly, and
 * unset fields stay null.
 */
package com.solveria.fskclient.ui.care.model;

import com.solveria.fskbaselibrary.model.params.base.BaseParams;

public class CareSuggestParams extends BaseParams {
    private  String productCode ;
    private  String propertyId  ;

    public String getProductCode() {
        return productCode;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    private  String propertyValue;
}
