package com.caltatia.venue.customer.util;

/**
 * 滑动拼图验证（DragImageView）的回调
 */
public interface DragImageListener {

    /**
     * 刷新：需要重新获取验证token和图片
     */
    void onRetry();

    /**
     * 关闭验证视图
     */
    void onHide();

    /**
     * 拖动结束
     *
     * @param dragOffset 拼图块在原背景图中的横向偏移（像素）
     */
    void onVerify(String dragOffset);
}
