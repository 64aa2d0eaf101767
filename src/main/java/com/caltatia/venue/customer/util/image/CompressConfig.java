/*
 * Mutable compression settings; the constructor sets only the output directory, leaving JPEG
 * format and ignoreBelow 3 as defaults.
 */
package com.caltatia.venue.customer.util.image;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 鲁班压缩参数配置
 */
class CompressConfig {
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    int quality;
    File outputDir;
    int width;
    int height;
    int ignoreBelow = 3;

    CompressConfig(File outputDir) {
        this.outputDir = outputDir;
    }
}
