// Stand-in for lib_zxing's CodeUtils (unserved): scanner arguments and callback, torch switch, and QR / bar code images encoded with zxing core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.Hashtable;

public class CodeUtils {

    /**
     * Argument key of the layout CaptureFragment lays over its preview.
     */
    public static final String LAYOUT_ID = "layout_id";

    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xffffffff;

    /**
     * Gives the fragment the layout drawn over the camera preview.
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * Switches the camera torch on or off.
     */
    public static void isLightEnable(boolean isLight) {
        CameraManager.get().setTorch(isLight);
    }

    /**
     * QR code of text, width x height, with logo (may be null) drawn in the middle at a fifth of the
     * width. Returns null when the text cannot be encoded (empty or null).
     */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // The highest level keeps the code readable under the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            Bitmap bitmap = toBitmap(matrix);
            if (logo != null) {
                int size = bitmap.getWidth() / 5;
                int left = (bitmap.getWidth() - size) / 2;
                int top = (bitmap.getHeight() - size) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One-dimensional CODE_128 bar code of contents, width x height. Throws when contents cannot be
     * encoded, so the caller keeps what it showed before.
     */
    public static Bitmap createBarCode(String contents, int width, int height) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height);
        return toBitmap(matrix);
    }

    /**
     * Set modules black, the rest white; the bitmap takes the matrix size.
     */
    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Result of a scan.
     */
    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
