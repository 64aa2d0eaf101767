package com.caltatia.venue.customer.constants;

/**
 * description:得分code定义
 */
public interface CodeConstants {

    //第一个元素code
    int firstCode = 1;
    //第二个元素code
    int secondCode = 2;
    //第三个元素code
    int thirdCode = 3;

}
