package com.solveria.fskclient.ui.caretaker.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An id and its label for the single-column pickers; the wheel shows the label.
 */
public class Option implements IPickerViewData {
    private final String id;
    private final String value;

    public Option(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return value;
    }
}
