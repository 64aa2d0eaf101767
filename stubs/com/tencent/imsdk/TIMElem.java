// Stand-in for Tencent IM SDK's TIMElem (com.tencent.imsdk, unserved): one element of a message.
package com.tencent.imsdk;

public class TIMElem {
}
