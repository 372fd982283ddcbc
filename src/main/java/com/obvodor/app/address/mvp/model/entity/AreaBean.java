/*
 * Picker entry for one county. Its wheel text is the label, while value holds the place's code
 * alongside it.
 */
package com.obvodor.app.address.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One place of the area file (province.json): its shown label and its code; the picker's wheels
 * show the label.
 */
public class AreaBean implements IPickerViewData {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The picker asks each row for this text, so whatever is in label is exactly what the wheel
     * shows.
     */
    @Override
    public String getPickerViewText() {
        return label;
    }
}
