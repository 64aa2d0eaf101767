// Stand-in helper for Android-PickerView (library not served): the look shared by both pickers.
package com.bigkoo.pickerview;

import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * Settings collected by the builders and read by {@link BasePickerView}.
 */
final class PickerStyle {
    String titleText = "";
    String submitText = "确定";
    String cancelText = "取消";
    int submitColor = 0xFF057DFF;
    int cancelColor = 0xFF057DFF;
    int titleColor = Color.BLACK;
    int titleBgColor = 0xFFF5F5F5;
    int bgColor = Color.WHITE;
    int subCalSize = 17;
    int titleSize = 18;
    int contentSize = 18;
    int textColorCenter = 0xFF2A2A2A;
    /** Color of the dimmed area around the picker; only its alpha is used. Null keeps the default. */
    Integer backgroundId;
    int backgroundRes;
    boolean cyclic;
    int layoutRes;
    CustomListener customListener;
}
