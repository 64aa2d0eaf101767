/*
 * Plain holder for a message title and its body text.
 */
package com.caltatia.venue.customer.bean;

/**
 * Description:离线延后推送的消息
 */

public class OfflineMessage {

    public String title;
    public String content;

}
