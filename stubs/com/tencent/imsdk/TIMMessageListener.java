// Stand-in for Tencent IM SDK's TIMMessageListener (com.tencent.imsdk, unserved): hears the messages the IM service delivers.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> messages);
}
