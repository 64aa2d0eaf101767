// Stand-in for Tencent IM SDK's TIMGroupPendencyItem (com.tencent.imsdk.ext.group, unserved): a pending group request; the app names it as a type only.
package com.tencent.imsdk.ext.group;

public class TIMGroupPendencyItem {
}
