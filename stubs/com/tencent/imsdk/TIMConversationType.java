// Stand-in for Tencent IM SDK's TIMConversationType (com.tencent.imsdk, unserved): kind of conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group,
    System
}
