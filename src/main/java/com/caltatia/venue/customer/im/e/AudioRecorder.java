/*
 * Records microphone audio to one output path per instance and reports a live volume level while
 * recording. startRecording builds and starts a MediaRecorder, then launches a sampling loop. In
 * that loop a worker thread reads the peak amplitude and posts it, converted to decibels, to a
 * Handler, and the Handler forwards it to the listener and starts the next sample. stopRecording
 * fixes the duration and releases the recorder, which ends the loop. readRecordedBytes and
 * getDurationSeconds are meant to be read after stopRecording.
 */
package com.caltatia.venue.customer.im.e;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import com.alnovex.app.library.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioRecorder {

    private final static String TAG = "RecorderUtil";
    private MediaRecorder recorder = null;
    private long startTimeMillis;
    private long durationMillis;
    /**
     * Set once when the instance is created, so every recording made through this instance writes
     * to the same path and overwrites the previous recording.
     */
    private String outputPath = FileUtil.createFilePath("mp3");
    private final static int MSG_VOLUME = 1;
    private final static int VOLUME_UPDATE_DELAY_MS = 100;
    private RecordVolumeListener listener;
    private boolean isRecording;

    public interface RecordVolumeListener {
        void onVolumeChanged(int volume, int duration);
    }

    public void startRecording() throws Exception {
        if (this.outputPath == null) {
            return;
        }
        // Starting again while a recording is active discards the old recorder instead of
        // throwing.
        if (this.isRecording) {
            recorder.release();
            recorder = null;
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(this.outputPath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The start time is taken before prepare. Both the duration and the elapsed seconds sent
        // to the listener are measured from this point.
        this.startTimeMillis = System.currentTimeMillis();
        try {
            // If prepare fails, the recorder is released and nulled and the IOException is
            // rethrown, so a caller can rely on no recorder being left allocated.
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            isRecording = false;
            throw e;
        }
        recorder.start();
        // Starts the self-repeating volume loop. It keeps running until recorder no longer refers
        // to the instance captured in the message.
        sampleVolume();
        isRecording = true;
    }

    public void stopRecording() {

        if (this.outputPath == null) {
            return;
        }
        this.durationMillis = System.currentTimeMillis() - startTimeMillis;
        try {
            // stop() is called only for recordings longer than one second. A 800 ms take skips
            // stop() and is only released. Any exception in this block still leads to a release
            // and isRecording being cleared.
            if (this.durationMillis > 1000) {
                recorder.stop();
            }
            recorder.release();
            recorder = null;
            isRecording = false;
        } catch (Exception e) {
            Logger.e(TAG, "release() failed");
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            isRecording = false;
        }
    }

    public byte[] readRecordedBytes() {
        byte[] ret = null;
        if (this.outputPath == null) {
            return ret;
        }
        try {
            ret = readFileBytes(new File(this.outputPath));
        } catch (IOException e) {
            Logger.e(TAG, "read file error" + e);
        }
        return ret;
    }

    public String getOutputPath(){
        return outputPath;
    }

    public long getDurationSeconds() {
        // Integer division truncates, so 2500 ms reports 2 seconds.
        return this.durationMillis / 1000;
    }

    private static byte[] readFileBytes(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            // Get and check length
            long longlength = f.length();
            // Narrowing to int detects files of 2 GB or more. For those the cast value differs
            // from the long length, so an exception is thrown instead of allocating a wrong-sized
            // array.
            int length = (int) longlength;
            if (length != longlength)
                throw new IOException("File size >= 2 GB");
            // Read file and return data
            byte[] data = new byte[length];
            f.readFully(data);
            return data;
        } finally {
            f.close();
        }
    }

    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages tagged with a recorder that has since been released or replaced. This
            // check is what stops the sampling loop after stopRecording.
            if (msg.obj != recorder) {
                return;
            }
            if (listener != null) {
                // The message's what field carries the decibel value, and the duration is the
                // whole number of seconds since startRecording.
                int duration = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000);
                listener.onVolumeChanged(msg.what, duration);
            }
            sampleVolume();

        }
    };

    public void setListener(RecordVolumeListener listener) {
        this.listener = listener;
    }

    private void sampleVolume() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Copies the field into a local variable because another thread may null or
                // replace recorder while this runs. getMaxAmplitude throwing IllegalStateException
                // ends the loop quietly.
                MediaRecorder r = recorder;
                if (r != null) {
                    int p;
                    try {
                        p = r.getMaxAmplitude();
                    } catch (IllegalStateException e) {
                        return;
                    }
                    double m = p / 1.0;
                    double dbCount = 0;
                    // amplitude to decibels
                    if (m > 1) {
                        dbCount = 20 * Math.log10(m);
                    }
                    Logger.d(TAG, "分贝值：" + dbCount);
                    // Tags the message with the recorder that was sampled and delays it by 100 ms,
                    // which sets the sampling rate to about ten per second.
                    Message msg = handler.obtainMessage((int) dbCount, r);
                    handler.sendMessageDelayed(msg, VOLUME_UPDATE_DELAY_MS);
                }
            }
        }).start();
    }
}
