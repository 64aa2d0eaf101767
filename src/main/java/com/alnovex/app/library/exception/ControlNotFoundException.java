/*
 * Builds a Resources.NotFoundException whose message names the layout, the numeric resource id and
 * the resource name of a control that could not be found.
 */
package com.alnovex.app.library.exception;

import android.content.res.Resources;

/**
 * 没有找到对应的控件
 */
public final class ControlNotFoundException extends Resources.NotFoundException {
    public ControlNotFoundException(String layoutName, int id, String resourceName) {
        super("没有在R.layout." + layoutName + "布局中找到resource id:" + id + ",resource name:" + resourceName + "的控件，请检查.");
    }
}
