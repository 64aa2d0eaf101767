// Stand-in for lib_zxing's CameraManager (unserved): the camera is a device this build has none of, so it never opens and no frame arrives.
package com.uuzuche.lib_zxing.camera;

import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();
    private static final CameraManager INSTANCE = new CameraManager();

    public static CameraManager get() {
        return INSTANCE;
    }

    private CameraManager() {
    }

    /**
     * There is no camera to open: CaptureFragment shows its viewfinder without a preview.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        throw new IOException("No camera available");
    }

    public void startPreview() {
        Log.d(TAG, "startPreview: no camera");
    }

    public void stopPreview() {
        Log.d(TAG, "stopPreview: no camera");
    }

    /**
     * A camera would send one preview frame to handler as message; without one nothing is sent.
     */
    public void requestPreviewFrame(Handler handler, int message) {
    }

    /**
     * A camera would report the end of one focus pass to handler as message; without one nothing is sent.
     */
    public void requestAutoFocus(Handler handler, int message) {
    }

    public void setTorch(boolean on) {
        Log.d(TAG, "setTorch(" + on + "): no camera");
    }

    /**
     * The whole frame is decoded; the frame arrives already rotated, with width and height swapped.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height);
    }
}
