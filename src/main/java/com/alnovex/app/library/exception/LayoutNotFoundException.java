/*
 * Reports a missing layout as a Resources.NotFoundException whose message carries the numeric
 * layout id.
 */
package com.alnovex.app.library.exception;

import android.content.res.Resources;

/**
 * 没有在res/layout文件夹下找到对应的布局文件
 */
public final class LayoutNotFoundException extends Resources.NotFoundException {
    public LayoutNotFoundException(int layoutId) {
        super("没有在res/layout下找到id:" + layoutId + "的布局.");
    }
}
