/*
 * Plays audio files through one shared MediaPlayer and reports duration. Callers go through the
 * singleton. playFile opens the file and hands it to playStream, which tells the stored completion
 * listener that any previous playback is over and then resets, prepares and starts the player
 * synchronously. prepareDuration swaps in a freshly created player, so it must not be called while
 * something is playing. The listener is kept in a field so that it can be reattached to each new
 * player.
 */
package com.caltatia.venue.customer.im.e;

import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.caltatia.venue.customer.App;
import com.alnovex.app.library.util.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MediaPlayerManager {
    private final static String TAG = "MediaUtil";

    private static MediaPlayerManager INSTANCE = new MediaPlayerManager();

    private MediaPlayer mediaPlayer = new MediaPlayer();

    public interface PlaybackCompleteListener {
        public void onPlaybackComplete();
    }

    private PlaybackCompleteListener completionListener;

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    private MediaPlayerManager() {
    }

    public static MediaPlayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Wires the listener to the current player and also stores it, so prepareDuration can reattach
     * it after replacing the player.
     */
    public void setCompletionListener(final PlaybackCompleteListener listener) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    listener.onPlaybackComplete();
                }
            });
        }
        this.completionListener = listener;
    }

    public void playStream(FileInputStream is) {
        try {
            // Signals the current listener before switching sources, so whatever was tracking the
            // previous clip is told it has finished.
            if (this.completionListener != null)
                this.completionListener.onPlaybackComplete();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(is.getFD());
            // The synchronous prepare blocks the calling thread until the data source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            Logger.e(TAG, "play error:" + e);
        }
    }

    public void playFile(@NonNull String filePath) {
        // The stream is closed as soon as playStream returns. Open or prepare errors are logged
        // and not rethrown.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            playStream(fis);
        } catch (IOException e) {
            Logger.e(TAG, "play error:" + e);
        }
    }

    public void stop() {
        // Only stops a player that is actually playing, since calling stop in some other states
        // would throw.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();
    }

    /**
     * 获取时间
     */
    public long prepareDuration(String audioPath) {
        // create returns a prepared player, or null on failure. In the failure case the current
        // player is left untouched.
        MediaPlayer created = MediaPlayer.create(App.getAppContext(), Uri.parse(audioPath));
        if (created == null) {
            // Same value getDuration reports when no duration is available.
            return -1;
        }
        // The old player is released and replaced, so any clip it was playing ends, and later
        // playFile calls use this new instance.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = created;
        if (completionListener != null) {
            setCompletionListener(completionListener);
        }

        // Duration is in milliseconds.
        return mediaPlayer.getDuration();
    }
}
