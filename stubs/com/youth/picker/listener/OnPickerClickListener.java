// Stand-in for com.youth.picker's pick listener.
package com.youth.picker.listener;

import com.youth.picker.entity.PickerData;

public interface OnPickerClickListener {
    /** A choice was made at the last level. */
    void OnPickerClick(PickerData pickerData);

    /** The confirm button was pressed, with whatever is chosen so far. */
    void OnPickerConfirmClick(PickerData pickerData);
}
