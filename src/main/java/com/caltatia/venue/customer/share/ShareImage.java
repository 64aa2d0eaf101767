/*
 * Input for sharing an image: each constructor sets one image source plus the text sent with the
 * share, and some also take a UMImageMark. ShareHelper.buildImage checks resId, url, bitmap and
 * file in that order. If callers later assign a second source to the public fields, the earlier
 * source in that order wins.
 */
package com.caltatia.venue.customer.share;

import android.graphics.Bitmap;

import com.umeng.social.tool.UMImageMark;

import java.io.File;

public class ShareImage {
    public File file;
    public String url;
    public Integer resId;
    public byte[] data;
    public Bitmap bitmap;
    public UMImageMark watermark;
    public String text;

    /**
     * desc becomes text, which both image share paths pass to withText.
     */
    public ShareImage(File file, String desc) {
        this.file = file;
        this.text = desc;
    }

    public ShareImage(String url, String desc) {
        this.url = url;
        this.text = desc;
    }

    public ShareImage(Integer resId, String desc) {
        this.resId = resId;
        this.text = desc;
    }

    public ShareImage(byte[] data, String desc) {
        this.data = data;
        this.text = desc;
    }

    public ShareImage(Bitmap bitmap, String desc) {
        this.bitmap = bitmap;
        this.text = desc;
    }

    public ShareImage(Bitmap bitmap, UMImageMark watermark, String desc) {
        this.bitmap = bitmap;
        this.watermark = watermark;
        this.text = desc;
    }

    public ShareImage(Integer resId, UMImageMark watermark, String desc) {
        this.resId = resId;
        this.watermark = watermark;
        this.text = desc;
    }

    public ShareImage(byte[] data, UMImageMark watermark, String desc) {
        this.data = data;
        this.watermark = watermark;
        this.text = desc;
    }
}
