/*
 * Builds its layout in code: a full-screen TCVideoView with a bottom row of return and done image
 * buttons. It loops the file named by the EXTRA_VIDEO_FILE_NAME extra with a TXVodPlayer. The
 * player follows the lifecycle: it is resumed in onResume and paused in onPause, then stopped in
 * onDestroy before the ButterKnife unbinder is released. onDoneClick copies every incoming extra
 * to PublishVideoPostActivity and finishes, and onReturnClick only finishes.
 */
package com.tencent.liteav.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.activity.post.PublishVideoPostActivity;
import com.tencent.liteav.ui.widget.TCVideoView;
import com.tencent.rtmp.TXVodPlayer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Plays a recorded video before it is published. Takes the same extras as PublishVideoPostActivity
 * (video file, cover path, duration) and hands them on when the user is done.
 */
public class TCVideoPreviewActivity extends AppCompatActivity {

    private TXVodPlayer vodPlayer;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        // Binding runs after setContentView because ButterKnife looks views up in the content that
        // is already set.
        unbinder = ButterKnife.bind(this);

        // Found by the id assigned in createContentView.
        TCVideoView videoView = (TCVideoView) findViewById(R.id.videoView);
        vodPlayer = new TXVodPlayer(this);
        // Looping keeps the preview playing until the user leaves.
        vodPlayer.setLoop(true);
        vodPlayer.setPlayerView(videoView);
        // The extra's path string is handed straight to the player as what to play.
        vodPlayer.startPlay(getIntent().getStringExtra(PublishVideoPostActivity.EXTRA_VIDEO_FILE_NAME));
    }

    /**
     * The video fills the screen; the return and done buttons sit at the bottom.
     */
    private FrameLayout createContentView() {
        FrameLayout root = new FrameLayout(this);
        TCVideoView videoView = new TCVideoView(this);
        // Giving views resource ids lets findViewById and ButterKnife locate them, since no XML
        // layout is used.
        videoView.setId(R.id.videoView);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER);
        ImageButton ibReset = new ImageButton(this);
        ibReset.setId(R.id.ib_reset);
        ibReset.setImageResource(android.R.drawable.ic_menu_revert);
        buttons.addView(ibReset);
        ImageButton ibDone = new ImageButton(this);
        ibDone.setId(R.id.ib_done);
        ibDone.setImageResource(android.R.drawable.ic_menu_send);
        buttons.addView(ibDone);
        // Full width and only as tall as the buttons, pinned to the bottom over the video.
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    @Override
    protected void onResume() {
        super.onResume();
        vodPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vodPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is stopped while the activity is still valid, before the unbinder and
        // super.onDestroy.
        vodPlayer.stopPlay(true);
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Leaves without publishing.
     */
    void onReturnClick() {
        finish();
    }

    /**
     * Goes on to the publish screen with the recorded video.
     */
    void onDoneClick() {
        Intent intent = new Intent(this, PublishVideoPostActivity.class);
        // putExtras(Intent) copies all extras, so the publish screen gets the video file, cover
        // path and duration unchanged.
        intent.putExtras(getIntent());
        startActivity(intent);
        // Finishing means back from the publish screen does not return to this preview.
        finish();
    }
}
