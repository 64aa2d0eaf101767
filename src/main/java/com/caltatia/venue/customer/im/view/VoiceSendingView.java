/*
 * Records a voice clip of up to 30 seconds, lets the user play it back, and hands the clip's path
 * and duration to a listener. A single record button steps through RecordState: a tap in READY
 * starts the AudioRecorder, in RECORDING stops it, in END plays the clip through the shared
 * MediaPlayerManager, and in PALYING stops playback. The recorder's volume callback updates the
 * countdown text and the waveform height, and stops the recording itself at 30 seconds. The
 * confirm button reports a result only in END or PALYING with a kept path. The cancel button
 * notifies the listener and stops both the recorder and the player.
 */
package com.caltatia.venue.customer.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.im.e.AudioRecorder;
import com.caltatia.venue.customer.im.e.MediaPlayerManager;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ToastUtils2;

import java.io.File;
import java.io.FileInputStream;

public class VoiceSendingView extends LinearLayout {


    /**
     * 录音监听
     */
    public interface RecordingListener {
        void onCancel();

        void onRecordingFinished(String audio, long duration);
    }


    /**
     * 录音状态
     */
    public enum RecordState {
        /**
         * PALYING is the state while a kept clip is playing back.
         */
        READY, RECORDING, END, PALYING
    }


    private ImageView waveformView;
    private ImageView cancelButton;
    private ImageView ensureButton;
    private ImageView recordButton;
    private TextView timeText;


    private Context context;
    private AudioRecorder recorder;
    private VoiceSendingView.RecordingListener recordingListener;


    private RecordState state;
    /**
     * This is the running peak of the shifted volume. It starts at 1.0 so the first scaling never
     * divides by zero, and reset() does not clear it, so the peak carries over to later
     * recordings.
     */
    private double maxVolume = 1.0;
    /**
     * Set only when a recording longer than one second is stopped; reset() leaves it set, so the
     * confirm button also checks the state.
     */
    private String audioPath;


    /**
     * initViews must run before setupListeners, because the listeners are attached to the buttons
     * that the inflation creates.
     */
    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        recorder = new AudioRecorder();
        state = RecordState.READY;
        initViews();
        setupListeners();
    }

    /**
     * 重置
     */
    public void reset() {
        // Restores the idle UI: the start icon, the full 30-second label and a 5 dp waveform, then
        // stops the recorder and the shared player.
        state = RecordState.READY;
        recordButton.setImageResource(R.mipmap.im_ic_js);
        timeText.setText("30\"");
        recorder.stopRecording();
        setWaveFormHeight(5);
        MediaPlayerManager.getInstance().stop();
    }

    private void setupListeners() {
        //记录按钮操作
        recordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == RecordState.READY) {
                    //开始录音
                    try {
                        // The state becomes RECORDING only if startRecording returns; if it
                        // throws, the state stays READY and a permission toast is shown.
                        startRecording();
                        state = RecordState.RECORDING;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils2.show(context, R.string.tip_permissions_record_voice_denied);
                    }
                } else if (state == RecordState.RECORDING) {
                    //完成录音
                    stopRecording();
                    // stopRecording has already chosen READY or END; either way the waveform drops
                    // back to its 5 dp resting height.
                    setWaveFormHeight(5);
                } else if (state == RecordState.END) {
                    //播放
                    if (!StringUtils2.isEmpty(audioPath)) {
                        // Playback starts only when a kept recording exists; otherwise the tap
                        // does nothing. playRecording() switches to PALYING once playback starts.
                        playRecording();
                    }
                } else if (state == RecordState.PALYING) {
                    //停止播放
                    MediaPlayerManager.getInstance().stop();
                    // A manual stop returns to END, so the clip can be replayed or confirmed.
                    state = RecordState.END;
                }
            }
        });
        //取消按钮
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing, and the recorder and player keep
                // running.
                if (recordingListener != null) {
                    recordingListener.onCancel();
                    recorder.stopRecording();
                    MediaPlayerManager.getInstance().stop();
                }
            }
        });
        //确定按钮
        ensureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is stopped before reporting, and the duration is read from the
                // recorder, not measured here.
                if (recordingListener != null &&
                        (state == RecordState.END || state == RecordState.PALYING) && !StringUtils2.isEmpty(audioPath)) {
                    MediaPlayerManager.getInstance().stop();
                    recordingListener.onRecordingFinished(audioPath, recorder.getDurationSeconds());
                } else {
                    // An END state with an empty path falls through without any toast.
                    if (state == RecordState.READY) {
                        ToastUtils2.show(context, R.string.chat_audio_no_start);
                    } else if (state == RecordState.RECORDING) {
                        ToastUtils2.show(context, R.string.chat_audio_no_finish);
                    }
                }
            }
        });


    }

    public void setOnRecordingListener(RecordingListener recordingListener) {
        this.recordingListener = recordingListener;
    }

    /**
     * 播放录音
     */
    private void playRecording() {
        // The try-with-resources block closes the stream as soon as the block exits, right after
        // playStream returns.
        try (FileInputStream recordResultStream = new FileInputStream(new File(audioPath))) {
            MediaPlayerManager.getInstance().playStream(recordResultStream);
            state = RecordState.PALYING;
            // The completion listener is set after playStream; when playback completes, the state
            // returns to END. If playStream throws, the state stays END.
            MediaPlayerManager.getInstance().setCompletionListener(new MediaPlayerManager.PlaybackCompleteListener() {
                @Override
                public void onPlaybackComplete() {
                    state = RecordState.END;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止录音
     */
    private void stopRecording() {
        recorder.stopRecording();
        // Clips of one second or less are discarded. A duration of 1 shows the too-short toast and
        // returns to READY with the old audioPath untouched; a duration of 2 moves to END and
        // captures the output path.
        if (recorder.getDurationSeconds() <= 1) {
            ToastUtils2.show(context, R.string.chat_video_too_short);
            recordButton.setImageResource(R.mipmap.im_ic_js);
            state = RecordState.READY;
        } else {
            recordButton.setImageResource(R.mipmap.im_ic_tz);
            state = RecordState.END;
            audioPath = recorder.getOutputPath();
        }
    }

    /**
     * 开始录音
     *
     * @throws Exception
     */
    private void startRecording() throws Exception {
        // The icon changes before the recorder starts, and the volume listener is attached only
        // after startRecording returns.
        recordButton.setImageResource(R.mipmap.im_ic_ks);
        recorder.startRecording();
        recorder.setListener(new AudioRecorder.RecordVolumeListener() {
            @Override
            public void onVolumeChanged(int db, int duration) {
                // The value is shifted down by 50 and clamped at 0, then scaled against the
                // running peak to between 0 and 52 dp. For example, a db of 80 gives 30; with a
                // peak of 60 the height is 30/60*52 = 26 dp. A db of 110 gives 60, which becomes
                // the new peak, so the height is 52.
                int newDb = db - 50;
                if (newDb < 0) newDb = 0;
                if (newDb > maxVolume) {
                    maxVolume = newDb;
                }
                //时间30秒
                if (duration >= 30) {
                    stopRecording();
                    setWaveFormHeight(5);
                    timeText.setText("0\"");
                } else {
                    timeText.setText((30 - duration) + "\"");
                    int height = (int) (newDb / maxVolume * 52.0);
                    setWaveFormHeight(height);
                }


            }
        });
    }

    /**
     * 设置波形图高度
     *
     * @param height 高度 DP
     */
    private void setWaveFormHeight(int height) {
        // The height is given in dp and converted to pixels, and it relies on the layout params
        // that inflation assigned.
        ViewGroup.LayoutParams params = waveformView.getLayoutParams();
        params.height = ResourceHelper.dpToPx(height);
        waveformView.setLayoutParams(params);
    }

    private void initViews() {
        // The layout is inflated directly into this LinearLayout, so the findViewById calls below
        // search its new children.
        LayoutInflater.from(context).inflate(R.layout.view_voice_sending, this);
        waveformView = (ImageView) findViewById(R.id.iv_im_voice_waveform);
        cancelButton = (ImageView) findViewById(R.id.iv_im_voice_cancel);
        ensureButton = (ImageView) findViewById(R.id.iv_im_voice_ensure);
        recordButton = (ImageView) findViewById(R.id.iv_im_voice_btn);
        timeText = (TextView) findViewById(R.id.tv_im_voice_time);
    }
}
