/*
 * Input for sharing a web page or mini-program; thumbnail sources are tried in the order resId,
 * url, bitmap, file, and description defaults to empty.
 */
package com.caltatia.venue.customer.share;

import android.graphics.Bitmap;

import java.io.File;

public class ShareContent {
    public String url;
    public String miniPath;
    public String miniUserName;
    public String title;
    public String description = "";
    public Integer thumbResId;
    public String thumbUrl;
    public Bitmap thumbBitmap;
    public File thumbFile;
}
