// Stand-in for Android-PickerView's IPickerViewData (library not served).
package com.bigkoo.pickerview.model;

/**
 * An option that supplies the text the picker shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
