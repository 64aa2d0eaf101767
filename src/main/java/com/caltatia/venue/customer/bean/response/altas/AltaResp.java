/*
 * Plain public-field holder for an atlas summary: name, cover image, image count and two long
 * timestamps.
 */
package com.caltatia.venue.customer.bean.response.altas;

public class AltaResp {
    public String id;
    public String name;
    public String coverImg;
    public int imageCount;
    public long createTime;
    public long modifyTime;
}
