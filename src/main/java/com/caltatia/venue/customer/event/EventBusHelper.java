/*
 * Wraps one lazily built EventBus, separate from EventBus.getDefault(), for registering
 * subscribers and for posting, reading and removing sticky events. Every method reaches it through
 * getEventBus, so the first call creates the bus.
 */
package com.caltatia.venue.customer.event;

import com.caltatia.venue.customer.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 帮助类
 */


public class EventBusHelper {
    private static EventBus eventBus;

    /**
     * 注册传入的类到EventBus
     *
     * @param subscriber 默认传入本类
     */
    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber is registered twice, so this check turns repeat
        // calls into no-ops.
        if (!getEventBus().isRegistered(subscriber)) {
            getEventBus().register(subscriber);
        }

    }

    /**
     * 取消注册在EventBus上的subscriber
     */
    public static void unregister(Object subscriber) {
        if (getEventBus().isRegistered(subscriber)) {
            getEventBus().unregister(subscriber);
        }
    }

    /**
     * 发送没有数据的
     *
     * @param event event
     */
    public static void postSticky(ActionEvent event) {
        getEventBus().postSticky(event);
    }

    /**
     * 取消一个粘滞发的信息
     *
     * @param event event
     */
    public static void removeStickyEvent(ActionEvent event) {
        getEventBus().removeStickyEvent(event);
    }

    /**
     * 发送带有payload的
     *
     * @param event event
     * @param <T>   类型
     */
    public static <T> void postSticky(DataEvent<T> event) {
        // Sticky events are cached by runtime class, so all DataEvent posts share one slot
        // whatever T is, and a newer DataEvent replaces the older one.
        getEventBus().postSticky(event);
    }

    /**
     * 发送请求事件
     * @param event 事件
     */
    public static void postSticky(MessageEvent event) {
        getEventBus().postSticky(event);
    }

    /**
     * 取消一个带有payload的粘滞发的信息
     *
     * @param event event
     * @param <T>   类型
     */
    public static <T> void removeStickyEvent(DataEvent<T> event) {
        getEventBus().removeStickyEvent(event);
    }

    /**
     * 根据类型找到EventBus中缓存的事件
     *
     * @param event  事件类型
     */
    public static <E> E getStickyEvent(Class<E> event) {
       // Returns the last sticky event posted with exactly this class, or null if none is cached
       // or it was removed.
       return getEventBus().getStickyEvent(event);
    }


    private static EventBus getEventBus() {
        if (eventBus == null) {
            synchronized (EventBusHelper.class) {
                if (eventBus == null) {
                    // With both options off, a post that no subscriber receives neither logs a
                    // message nor posts a NoSubscriberEvent.
                    eventBus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();
                }
            }
        }
        return eventBus;
    }
}
