// Stand-in for Tencent IM SDK's TIMGroupReceiveMessageOpt (com.tencent.imsdk, unserved): how group messages are received.
package com.tencent.imsdk;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify,
    ReceiveNotNotify
}
