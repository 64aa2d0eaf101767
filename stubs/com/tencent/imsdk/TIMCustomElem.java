// Stand-in for Tencent IM SDK's TIMCustomElem (com.tencent.imsdk, unserved): a custom element (a signal such as typing).
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
}
