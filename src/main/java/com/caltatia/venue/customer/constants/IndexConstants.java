package com.caltatia.venue.customer.constants;

/**
 * 表示相应hierachy目录的数组下标（例如List的ItemViewType，遍历数组等）
 */

public interface IndexConstants {

    /**
     * 无下标
     */
    int noneIndex = 0;
    /**
     * 第一个下标
     */
    int firstIndex = 1;

    /**
     * 第二个下标
     **/
    int secondIndex = 2;

    //Value,Switch或者其它选择标志等中的定义为关闭时候，对服务器相应的值。
    int offValue = 0;
    //Value,Switch或者其它选择标志等中的定义为开启时候，对服务器相应的值。
    int onValue = 1;
}
