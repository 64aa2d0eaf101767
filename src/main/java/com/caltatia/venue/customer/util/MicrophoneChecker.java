/*
 * Checks whether the microphone is available by opening an AudioRecord at 44.1 kHz stereo 16-bit
 * PCM, trying to start it, and reporting whether it really entered the recording state. The
 * recorder is released on both outcomes.
 */
package com.caltatia.venue.customer.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class MicrophoneChecker {

    public static int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    public static int SAMPLE_RATE = 44100;
    public static int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
    public static int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    public static int bufferSize = 0;

    public static boolean canRecord(Context context) {
        bufferSize = 0;
        // The computed minimum stays in the public static bufferSize after the call returns.
        bufferSize = AudioRecord.getMinBufferSize(
                SAMPLE_RATE,
                CHANNEL_CONFIG, AUDIO_FORMAT);

        AudioRecord mAudioRecord = new AudioRecord(AUDIO_SOURCE,
                SAMPLE_RATE,
                CHANNEL_CONFIG,
                AUDIO_FORMAT,
                bufferSize);

        try {
            // An IllegalStateException from start is only logged; the state check below still
            // decides the result.
            mAudioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // 录音被占用
            mAudioRecord.release();
            return false;
        } else {
            // 释放资源
            mAudioRecord.stop();
            mAudioRecord.release();
            mAudioRecord = null;
            return true;
        }
    }


}
