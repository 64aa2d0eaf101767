/*
 * Lets a request's owner report whether it is destroyed before a callback runs.
 */
package com.alnovex.app.library.network;

/**
 * 请求宿主(Activity、Fragment、弹窗)的生命周期,回调前据此判断宿主是否已销毁
 */
public interface HostLifecycle {
    boolean isHostDestroyed();
}
