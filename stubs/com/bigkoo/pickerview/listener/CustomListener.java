// Stand-in for Android-PickerView's CustomListener (library not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called with the picker's root view when a custom layout is used.
 */
public interface CustomListener {
    void customLayout(View v);
}
