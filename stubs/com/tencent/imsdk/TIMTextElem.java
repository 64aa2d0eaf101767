// Stand-in for Tencent IM SDK's TIMTextElem (com.tencent.imsdk, unserved): a text element.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {

    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
