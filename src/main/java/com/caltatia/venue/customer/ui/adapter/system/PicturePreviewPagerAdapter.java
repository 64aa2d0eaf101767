/*
 * Pages through a list of URLs. When hasVideo is set, page 0 is a video player and every other
 * page is a zoomable image loaded as a bitmap with Glide. The video page builds a TXVodPlayer that
 * caches to disk under the app cache directory and starts playback on a tap after a network check.
 * The player's event listener keeps pendingPlay and lastProgress up to date, and the host reads
 * them through the getters. Image pages scale down very large bitmaps and keep a copy of the
 * latest one in cachedBitmap. Taps and long presses call into the host, so the context must be a
 * PicturePreviewActivity.
 */
package com.caltatia.venue.customer.ui.adapter.system;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.activity.system.PicturePreviewActivity;
import com.tencent.liteav.ui.dialog.CustomProgressDialog;
import com.tencent.liteav.ui.widget.TCVideoView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.alnovex.app.library.ui.dialog.ConfirmDialog;
import com.alnovex.app.library.util.NetworkUtils;
import com.alnovex.app.library.util.ToastUtils2;

import java.util.List;

/**
 * 图片预览界面 ViewPager 适配器
 */

public final class PicturePreviewPagerAdapter extends PagerAdapter {

    private static final String TAG = "PicturePreviewPagerAdapter";
    private final Context context;
    /**
     * One URL per page; with hasVideo, index 0 holds the video source.
     */
    private List<String> pictureUrls;
    /**
     * Copy of the bitmap from the most recently finished image load, whichever page that was; the
     * previous copy is recycled when a new one arrives.
     */
    private Bitmap cachedBitmap;
    private final LayoutInflater inflater;
    /**
     * Replaced each time the video page is instantiated, so it always refers to the latest player.
     */
    private TXVodPlayer vodPlayer;
    /**
     * Set when the video page is built and cleared to null when that page is destroyed.
     */
    private TCVideoView videoView;
    /**
     * Last progress value taken from progress events while the player was playing; used as the
     * seek target when the page is rebuilt.
     */
    private int lastProgress = 0;
    private CustomProgressDialog loadingDialog;
    /**
     * Starts true, is set true again on each play request and is cleared by the first
     * start-playing event after it.
     */
    private boolean pendingPlay = true;//是否用户点击播放

    private boolean hasVideo = false;//是否具有视频元素

    /**
     * The loading dialog is built once here and reused for every play request; it is cancelable,
     * but not by a touch outside it.
     */
    public PicturePreviewPagerAdapter(@NonNull Context context, @NonNull List<String> pictureUrls, boolean hasVideo) {
        this.context = context;
        this.pictureUrls = pictureUrls;
        this.hasVideo = hasVideo;
        inflater = LayoutInflater.from(context);
        loadingDialog = new CustomProgressDialog();
        loadingDialog.createLoadingDialog(context, "");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pictureUrls == null ? 0 : pictureUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View view;

        // Only position 0 can hold the video, and only when hasVideo is set; every other position
        // takes the image branch.
        if (hasVideo && position == 0) {
            view = inflater.inflate(R.layout.item_video_preview, container, false);
            final RelativeLayout rlVideoPreview = (RelativeLayout) view.findViewById(R.id.rl_video_preview);
            final ImageView ivVideoPlay = (ImageView) view.findViewById(R.id.iv_video_play);
            View viewTop = view.findViewById(R.id.view_top);
            View viewBottom = view.findViewById(R.id.view_bottom);

            // The strips above and below the video close the preview, as a tap on an image page
            // does.
            viewTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PicturePreviewActivity) context).finish();
                }
            });

            viewBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PicturePreviewActivity) context).finish();
                }
            });

            //设置视频播放器相关（缓存等）
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            // The player cache lives in a txcache folder under the app cache directory and holds
            // at most 5 items.
            mPlayConfig.setCacheFolderPath(context.getCacheDir().getAbsoluteFile() + "/txcache");
            mPlayConfig.setMaxCacheItems(5);
            final TCVideoView tcVideoView = (TCVideoView) view.findViewById(R.id.videoView);
            videoView = tcVideoView;

            // The player loops, is muted and auto-plays, and all of this is set before any source
            // is given to it.
            vodPlayer = new TXVodPlayer(context);
            vodPlayer.setLoop(true);
            vodPlayer.setMute(true);
            vodPlayer.setAutoPlay(true);
            vodPlayer.setPlayerView(tcVideoView);
            vodPlayer.setConfig(mPlayConfig);

            final String videoPath = getPictureUrl(position);
            ivVideoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offline shows a toast. NETWORK_WIFI plays at once, and any other type
                    // asks first through a confirm dialog.
                    if (NetworkUtils.isNetworkConnected(context)) {
                        int netType = NetworkUtils.getNetworkType(context);
                        if (netType == NetworkUtils.NETWORK_WIFI) {
                            //隐藏并暂停playImage、显示surfaceView
                            rlVideoPreview.setVisibility(View.GONE);
                            tcVideoView.setVisibility(View.VISIBLE);
                            // Marks a fresh request so the next start-playing event clears the
                            // flag; the loading dialog stays up until that event dismisses it.
                            pendingPlay = true;
                            vodPlayer.startPlay(videoPath);
                            loadingDialog.show();

                        } else {
                            new ConfirmDialog.Builder(context)
                                    .setTitle(R.string.text_remind)
                                    .setMessage("\u5f53\u524d\u4e3a\u975ewifi\u73af\u5883\uff0c\u662f\u5426\u4f7f\u7528\u6d41\u91cf\u89c2\u770b\u89c6\u9891")
                                    .setPositiveText("\u7ee7\u7eed\u64ad\u653e")
                                    .setNegativeText("\u6682\u505c\u64ad\u653e")
                                    .setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                                        @Override
                                        public void onClick(ConfirmDialog dialog, int which) {
                                            // CONFIRM starts playback and CANCEL dismisses; other
                                            // values do nothing.
                                            switch (which) {
                                                case ConfirmDialog.CONFIRM:
                                                    //隐藏并暂停playImage、显示surfaceView
                                                    rlVideoPreview.setVisibility(View.GONE);
                                                    tcVideoView.setVisibility(View.VISIBLE);
                                                    pendingPlay = true;
                                                    vodPlayer.startPlay(videoPath);
                                                    loadingDialog.show();
                                                    break;

                                                case ConfirmDialog.CANCEL:
                                                    dialog.dismiss();
                                                    break;

                                                default:
                                                    break;
                                            }
                                        }
                                    })
                                    .build().show();
                        }
                    } else {
                        ToastUtils2.show(context, "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u3002");
                    }

                }
            });

            //手动恢复视频播放
            if (!pendingPlay && !pendingPlay) {
                // Runs only when the page is rebuilt after playback has already started
                // (pendingPlay false). It reloads the source, seeks to lastProgress and pauses, so
                // playback can resume from where it stopped.
                rlVideoPreview.setVisibility(View.GONE);
                tcVideoView.setVisibility(View.VISIBLE);
                vodPlayer.startPlay(videoPath);
                vodPlayer.seek(lastProgress);
                vodPlayer.pause();
            }

            vodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                    if (event == 2004) {//视频开始播放
                        loadingDialog.dismiss();
                        // Clearing the flag on the first start event is what lets a rebuilt page
                        // restore the paused position instead of waiting for a tap.
                        if (pendingPlay) {
                            pendingPlay = false;
                        }
                    } else if (event == 2007
                            || event == 2014) {
                        // 不处理
                    } else if (event == 2005) {//播放进度
                        // Progress is recorded only while playing, so a pause leaves the last
                        // played position in place.
                        if (vodPlayer.isPlaying()) {
                            lastProgress = bundle.getInt("EVT_PLAY_PROGRESS");
                        }
                    } else if (event == 2006) {//播放结束
                        //显示playImage、隐藏并停止surfaceView
                        rlVideoPreview.setVisibility(View.VISIBLE);
                        tcVideoView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });
            container.addView(view);
        } else {
            view = inflater.inflate(R.layout.item_picture_preview, container, false);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
            getPictureUrl(position);

            //加载提供的url链接
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    // Either side over 2300 px triggers scaling to a width of 512 with the height
                    // kept in proportion. For example, 3000x4000 becomes 512x682, because 4000 *
                    // (512 / 3000) = 682.67 truncates to 682. Smaller images are shown as they
                    // are.
                    if (resource.getWidth() > 2300 || resource.getHeight() > 2300) {
                        //加载大图片，缩小至宽 512 并保持比例
                        Bitmap downBitmap = Bitmap.createScaledBitmap(resource,
                                512,
                                (int) (resource.getHeight() * (512.0 / resource.getWidth())),
                                true);

                        photoView.setImageBitmap(downBitmap);

                    } else {
                        photoView.setImageBitmap(resource);
                    }

                    // The earlier copy is recycled before it is replaced. The new copy is an
                    // immutable duplicate of the full-size resource, not of the scaled bitmap, so
                    // recycling it later does not touch what the view shows.
                    if (cachedBitmap != null) {
                        cachedBitmap.recycle();
                        cachedBitmap = null;
                    }
                    cachedBitmap = resource.copy(resource.getConfig(), false);
                }
            };
            // Requested as a Bitmap so onResourceReady can measure it and scale it before display.
            Glide.with(context).load(pictureUrls.get(position))
                    .asBitmap()
                    .into(target);

            container.addView(view);
            // A long press asks the host activity for storage permission and returns true to
            // consume the event, so no click follows it.
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PicturePreviewActivity activity = (PicturePreviewActivity) context;
                    activity.requestStoragePermission();
                    return true;
                }
            });
            //设置缩放图片点击
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //finish activity
                    ((PicturePreviewActivity) context).finish();
                }
            });
        }

        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Tearing down page 0 stops the player, clears its last frame and drops the view
        // reference; vodPlayer is present here because building page 0 creates it.
        if (hasVideo && position == 0) {
            vodPlayer.stopPlay(true); // true represent clear last image
            videoView = null;
        }
        container.removeView((View) object);
    }

    public String getPictureUrl(int position) {
        // Returns null for a null or empty list; for a non-empty list an out-of-range position
        // throws from List.get.
        return pictureUrls != null && pictureUrls.size() > 0 ? pictureUrls.get(position) : null;
    }

    public Bitmap getCachedBitmap() {
        return cachedBitmap;
    }

    /**
     * Player of the most recently built video page, or null if none has been built.
     */
    public TXVodPlayer getVodPlayer() {
        return vodPlayer;
    }

    /**
     * Null before page 0 is built and after it is destroyed.
     */
    public TCVideoView getVideoView() {
        return videoView;
    }

    public CustomProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * True from construction until the first start-playing event, and again after each play
     * request.
     */
    public boolean isPendingPlay() {
        return pendingPlay;
    }
}
