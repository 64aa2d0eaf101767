package com.uuzuche.lib_zxing.encode;

import android.graphics.Bitmap;

import com.google.a.a_2;
import com.google.a.c.b_2;
import com.google.a.g_2;
import com.google.a.l_2;
import com.google.a.w;

import java.util.Hashtable;

public final class QrCodeEncoder {

    /**
     * The alpha is 0xff, so set modules are opaque black. Unset pixels stay 0, which is fully
     * transparent.
     */
    private static final int BLACK = 0xff000000;

    public static Bitmap encodeBitmap(String str, int widthAndHeight) throws w {

        Hashtable<g_2, String> hst = new Hashtable<>();
        hst.put(g_2.CHARACTER_SET, "utf-8");
        l_2 matrixFactory = new l_2();
        b_2 matrix = matrixFactory.a(str, a_2.QR_CODE, widthAndHeight, widthAndHeight);
        int width = matrix.f();
        int height = matrix.g();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.a(x, y)) {
                    // The index is row-major. With width 10, module (3, 2) goes to index 23.
                    pixels[y * width + x] = BLACK;
                }
            }
        }
        // The bitmap takes the matrix size, not widthAndHeight directly.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
