/*
 * Main-thread Handler that coordinates barcode scanning between the camera preview, a DecodeThread
 * and the CaptureFragment. The constructor starts the decode thread and the preview, then requests
 * the first frame. DecodeHandler replies with decode_succeeded or decode_failed: a failure
 * immediately requests another frame, while a success hands the result to the fragment. State
 * controls which messages trigger new camera requests: PREVIEW while frames are decoding, SUCCESS
 * after a result, DONE after quitSynchronously. Scanning resumes after a success only when a
 * restart_preview message arrives.
 */
package com.uuzuche.lib_zxing.decode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.zxing.Result;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.view.ViewfinderResultPointCallback;
import com.uuzuche.lib_zxing.view.ViewfinderView;

import java.util.Vector;

/**
 * 这个类是完成view和解码线程之间的调度者
 */
public final class CaptureHandler extends Handler {

    private static final String TAG = CaptureHandler.class.getSimpleName();
    private final CaptureFragment fragment;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureHandler(CaptureFragment fragment, Vector<com.google.zxing.BarcodeFormat> decodeFormats,
                          String characterSet, ViewfinderView viewfinderView) {
        this.fragment = fragment;
        decodeThread = new DecodeThread(fragment, decodeFormats, characterSet,
                new ViewfinderResultPointCallback(viewfinderView));
        decodeThread.start();
        // Setting SUCCESS lets the restartPreviewAndDecode call below pass its guard and request
        // the first frame.
        state = State.SUCCESS;

        // Start ourselves capturing previews and decoding.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            // When one auto focus pass finishes, start another. This is the closest thing to
            // continuous AF.
            if (state == State.PREVIEW) {
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.restart_preview) {
            Log.d(TAG, "Got restart preview message");
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            Log.d(TAG, "Got decode succeeded message");
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            // The bitmap is the greyscale crop that DecodeHandler stores under "barcode_bitmap";
            // when the bundle is missing, null is passed instead.
            Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable("barcode_bitmap");
            fragment.handleDecode((Result) message.obj, barcode);
        } else if (message.what == R.id.decode_failed) {
            // We're decoding as fast as possible, so when one decode fails, start another.
            state = State.PREVIEW;
            // The frame goes to the decode thread's handler, which answers with another
            // decode_succeeded or decode_failed message here.
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        } else if (message.what == R.id.return_scan_result) {
            Log.d(TAG, "Got return scan result message");
            // message.obj must be the result Intent; the hosting activity finishes right after
            // receiving it.
            fragment.getActivity().setResult(Activity.RESULT_OK, (Intent) message.obj);
            fragment.getActivity().finish();
        } else if (message.what == R.id.launch_product_query) {
            Log.d(TAG, "Got product query message");
            String url = (String) message.obj;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // message.obj must be a URL string; the view intent opens it as a separate document
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            fragment.getActivity().startActivity(intent);

        }
    }

    /**
     * The order matters. DONE comes first so that auto-focus results stop re-requesting. Then the
     * preview stops, the decode thread is told to quit and joined, and only after that are late
     * results removed.
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // If interrupted, the wait ends early and the queued results are still removed below.
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    /**
     * Send a decode request for realtime decoding
     */
    public void restartPreviewAndDecode() {
        // The guard makes this a no-op while already previewing or after quitting, so repeated
        // restart messages do not stack extra frame and focus requests.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            fragment.drawViewfinder();
        }
    }

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

}
