/*
 * Encodes a string as a UTF-8 QR code and renders it into an ARGB_8888 bitmap. Set modules become
 * opaque black, and every other pixel keeps the int array's default of 0, which is fully
 * transparent.
 */
package com.uuzuche.lib_zxing.encode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.Hashtable;

public final class QrCodeEncoder {

    private static final int BLACK = 0xff000000;

    public static Bitmap encodeBitmap(String str, int widthAndHeight) throws WriterException {

        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        MultiFormatWriter matrixFactory = new MultiFormatWriter();
        // The code is requested as a square, while the bitmap takes the matrix's own width and
        // height. Encoding failures propagate as WriterException.
        BitMatrix matrix = matrixFactory.encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Pixels are stored row-major: pixel (x, y) sits at index y * width + x, which
                    // matches the stride width passed to setPixels.
                    pixels[y * width + x] = BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
