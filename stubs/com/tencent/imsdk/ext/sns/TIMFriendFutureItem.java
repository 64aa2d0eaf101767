// Stand-in for Tencent IM SDK's TIMFriendFutureItem (com.tencent.imsdk.ext.sns, unserved): a pending friend request; the app names it as a type only.
package com.tencent.imsdk.ext.sns;

public class TIMFriendFutureItem {
}
