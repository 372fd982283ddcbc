// Stand-in for Android-PickerView's wheel (com.contrarywind.interfaces.IPickerViewData): an option
// shown on a wheel by this text (other options are shown by toString).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
