/*
 * Holds the three strings of one challenge as received; no Base64 decoding happens here, so
 * callers decode img1 and img2 themselves and keep formId unchanged for the later check.
 */
package com.caltatia.venue.customer.bean.response.move;

/**
 * 滑块验证码：img1 为背景图，img2 为滑块图（Base64），formId 提交校验时带回
 */
public class DragImageGet {
    private String img1;
    private String img2;
    private String formId;

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }
}
