package com.solveria.fskclient.ui.address.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One province, city or district in the region pickers; the wheel shows its name.
 */
public class ProvinceCityAreaBean implements IPickerViewData {
    private Long addressId;
    private String name;
    private String pid;

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
