package com.caltatia.venue.customer.constants;

/**
 * 表示相应hierachy目录单一值的常量（例如List的ItemViewType，默认的char等）
 */

public interface SingleValueConstants {

    //静态常量
    int defaultValue = 1;
}
