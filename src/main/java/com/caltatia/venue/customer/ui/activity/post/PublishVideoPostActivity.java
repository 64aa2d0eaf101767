/*
 * Screen for publishing a video post. It takes a local video path, cover path and duration from
 * the intent, uploads the video and cover through TXUGCPublish, then submits a post referencing
 * the uploaded files. Pressing send checks for a video, shows a progress dialog, fetches an upload
 * signature from the server and passes it to publishToCloud. On a zero return code the cloud URLs
 * go to submitVideoPost. The publishCancelled flag, set by the stop button and in onDestroy, keeps
 * late callbacks from updating the dialog, reporting or posting. Location picking and exit
 * confirmation are handled here directly, in the same way as the picture screen.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.PostApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.tencent.liteav.TXUGCPublish;
import com.tencent.liteav.TXUGCPublishTypeDef;
import com.tencent.liteav.VideoDataMgr;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.impl.ReportVideoInfoListener;
import com.tencent.liteav.ui.fragment.VideoWorkProgressFragment;
import com.tencent.rtmp.TXLog;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.dialog.ConfirmDialog;
import com.alnovex.app.library.util.FileUtils;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * <pre>
 *     description : 视频发表
 * </pre>
 */
public final class PublishVideoPostActivity extends BaseActivity {
    /**
     * Matched in onActivityResult to recognise the location picker's result.
     */
    private static final int REQUEST_SELECT_LOCATION = 3;

    /**视频文件名称*/
    public static final String EXTRA_VIDEO_FILE_NAME = "videoFileName";
    /**视频封面文件名称*/
    public static final String EXTRA_VIDEO_COVER_PATH = "videoCoverPath";
    /**视频时长*/
    public static final String EXTRA_VIDEO_DURATION = "videoDuration";

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    private PostApi postService;
    private UserSystemApi videoService;

    private String videoPath;
    private String coverPath;
    /**
     * Read once from the intent and sent as the duration field of the post; it is not given to the
     * uploader.
     */
    private int duration;
    /**城市名字*/
    private String cityName;
    /**位置名字*/
    private String locationName;
    /**纬度*/
    private double latitude;
    /**经度*/
    private double longitude;

    private ConfirmDialog exitDialog;
    private VideoWorkProgressFragment progressFragment;
    private TXUGCPublish publisher;
    private ReportVideoInfoListener reportListener;
    /**
     * Set true by the stop button and onDestroy and reset by startPublish. The signature, progress
     * and completion callbacks check it, so work started before a cancel shows no effect
     * afterwards.
     */
    private boolean publishCancelled;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_post_publish_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(getString(R.string.title_publish));
        postService = ApiClient.create(PostApi.class);
        videoService = ApiClient.create(UserSystemApi.class);
        videoPath = getStringExtra(EXTRA_VIDEO_FILE_NAME);
        coverPath = getStringExtra(EXTRA_VIDEO_COVER_PATH);
        duration = getIntExtra(EXTRA_VIDEO_DURATION);
        publisher = new TXUGCPublish(getApplicationContext(), "customID");
        exitDialog = new ConfirmDialog.Builder(this)
                .setTitle(R.string.text_remind).setMessage("确定要退出此次编辑吗？")
                .setPositiveText(R.string.text_sure).setNegativeText(R.string.text_cancel)
                .setCancelable(false).setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog, int which) {
                        // As in the base screen, 1 closes the dialog and finishes, and 3 only
                        // closes the dialog.
                        switch (which) {
                            case 1: // 确定
                                dialog.dismiss();
                                finish();
                                break;
                            case 3:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).build();
        progressFragment = VideoWorkProgressFragment.newInstance("发布中...");
        // The stop button cancels the running upload and marks the publish as cancelled, so a
        // signature arriving later is not used and a late completion neither reports nor posts.
        // Progress is reset so the next show starts from zero.
        progressFragment.setOnClickStopListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publisher != null) {
                    publisher.canclePublish();
                    publishCancelled = true;
                    progressFragment.setProgress(0);
                    progressFragment.dismiss();
                }
            }
        });
        progressFragment.setProgress(0);
    }

    @Override
    protected void initListener() {
        // Report results are only logged. The listener is set on the VideoDataMgr instance and
        // cleared again in onDestroy.
        reportListener = new ReportVideoInfoListener() {
            @Override
            public void onFail(int reason) {
                TXCLog.e(TAG, "reportVideoInfo, report video info fail");
            }

            @Override
            public void onSuccess() {
                TXCLog.i(TAG, "reportVideoInfo, report video info success");
            }
        };
        VideoDataMgr.getInstance().setReportVideoInfoListener(reportListener);
    }

    /**从服务器端获取签名*/
    private void fetchSignature() {
        videoService.getVideoSign()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        // If stop was pressed while the signature was in flight, publishCancelled
                        // is set and the upload is not started.
                        if (!publishCancelled) {
                            publishToCloud(response);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorType, String message) {
                        showShortToast("发布视频失败，请重试。");
                        // Dismiss only while the dialog is attached, since the stop button may
                        // already have removed it.
                        if (progressFragment != null && progressFragment.isAdded()) {
                            progressFragment.dismiss();
                        }
                    }
                });
    }

    /**视频发布*/
    private void startPublish() {
        // Progress is reset before showing, so a value left from an earlier run is not displayed.
        progressFragment.setProgress(0);
        progressFragment.show(getSupportFragmentManager(), "progress_dialog");
        fetchSignature();
        publishCancelled = false;
    }

    /**发布到腾讯云*/
    private void publishToCloud(String signature) {
        publisher.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                TXLog.d(TAG, "onPublishProgress [" + uploadBytes + "/" + totalBytes + "]");
                if (!publishCancelled) {
                    // Multiplying before dividing keeps precision in long arithmetic: 2,500,000 of
                    // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25, whereas dividing first
                    // would give 0.
                    progressFragment.setProgress((int) ((100 * uploadBytes) / totalBytes));
                }
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                TXLog.d(TAG, "onPublishComplete [" + result.retCode + "/" + (result.retCode == 0 ?
                        (result.videoId + " - " + result.videoURL)
                        : result.descMsg) + "]");

                // The dialog is closed on every completion, success or failure, cancelled or not.
                if (progressFragment != null && progressFragment.isAdded()) {
                    progressFragment.dismiss();
                }
                if(!publishCancelled) {
                    // Reporting runs for every completion that was not cancelled, including failed
                    // ones, using result.videoId.
                    reportPublishResult(result);
                    if (result.retCode == 0) {
                        if (progressFragment != null && progressFragment.isAdded()) {
                            progressFragment.dismiss();
                        }
                        // The local video and cover files are deleted only after the post is
                        // accepted by the server. Failures keep them so the user can retry.
                        // The cloud video URL is sent to the server as videoId, together with the
                        // cloud cover URL.
                        submitVideoPost(result.videoURL, result.coverURL);
                    } else if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                        // Reached when the error message mentions an unknown host or a refused
                        // connection; the raw message is appended to the toast.
                        showShortToast("网络连接断开，视频上传失败" + result.descMsg);
                    } else {
                        // Any other nonzero return code shows both the code and the message.
                        showShortToast("发布失败，errCode = " + result.retCode + ", msg = " + result.descMsg);
                    }
                }
            }
        });
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;  // 点播平台获取到的签名串
        // Both paths come straight from the intent; onSendClick has already refused an empty video
        // path.
        param.videoPath = videoPath;
        param.coverPath = coverPath;
        param.fileName = "测试";
        // The upload runs asynchronously, and its progress and result arrive only through the
        // listener set above, which is why that listener is set first.
        publisher.publishVideo(param);
    }

    /**
     * 上传上报数据
     * @param result 发布视频信息的结果
     */
    private void reportPublishResult(TXUGCPublishTypeDef.TXPublishResult result) {
        //上传上报数据
        VideoDataMgr.getInstance().reportVideoInfo(result.videoId, "腾讯云");
    }

    @OnClick(R.id.tv_location)
    void onLocationClick() {
        // The location result returns to this activity's onActivityResult with request code 3.
        startActivityForResult(SelectLocationActivity.class, REQUEST_SELECT_LOCATION);
    }

    private boolean checkVideoSelected() {
        // Only the video path is required; the text may be empty.
        if (StringUtils2.isEmpty(videoPath)) {
            showShortToast("没有视频内容。");
            return false;
        }
        return true;
    }

    private void submitVideoPost(String videoId, String coverImage) {
        // The loading view stays up until the post request's onComplete hides it.
        showLoading("");
        final Map<String, RequestBody> params = new HashMap<>();
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), getContentText());
        if (!StringUtils2.isEmpty(cityName)) {
            params.put("city", RequestBody.create(MediaType.parse("multipart/form-data"), cityName));
        }
        // 经度
        RequestBody lon = RequestBody.create(MediaType.parse("multipart/form-data"), StringUtils2.valueOf(longitude));
        // 纬度
        RequestBody lat = RequestBody.create(MediaType.parse("multipart/form-data"), StringUtils2.valueOf(latitude));
        // 视频长度
        RequestBody duration = RequestBody.create(MediaType.parse("multipart/form-data"), StringUtils2.valueOf(this.duration));
        // 视频ID
        RequestBody videoIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), videoId);
        params.put("content", content);
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("duration", duration);
        params.put("videoId", videoIdValue);
        // Posts from this screen always send type "2" and pass 1 as addPost's second argument,
        // with no club ID.
        params.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), "2"));
        params.put("coverImg", RequestBody.create(MediaType.parse("multipart/form-data"), coverImage));
        if (!StringUtils2.isEmpty(locationName)) {
            params.put("location", RequestBody.create(MediaType.parse("multipart/form-data"), locationName));
        }
        postService.addPost(params, 1).compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        showShortToast("发表成功。");
                        FileUtils.deleteFile(videoPath);
                        FileUtils.deleteFile(coverPath);
                        // Message 83 is sent only from this success path.
                        sendMessage(83);
                        finish();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // On failure the local files and entered text remain, so send can be
                        // pressed again, which repeats the whole upload.
                        showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @OnClick(R.id.tv_send)
    void onSendClick() {
        if (checkVideoSelected()) {
            KeyboardUtils.hideSoftInput(this);
            startPublish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check; missing coordinates become 0.0 and a missing city
        // leaves cityName null.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_LOCATION) {
            cityName = data.getStringExtra("cityName");
            locationName = data.getStringExtra("location");
            longitude = data.getDoubleExtra("lon", 0.0);
            latitude = data.getDoubleExtra("lat", 0.0);
            // A null city resets the label to the grey icon and the placeholder; otherwise the red
            // icon and the location name are shown.
            if (cityName != null) {
                setDrawableStart(tvLocation, R.mipmap.ic_dw_hong);
                tvLocation.setTextColor(ResourceUtils.getColor(this, R.color.color_f7525a));
                tvLocation.setText(locationName);
            } else {
                setDrawableStart(tvLocation, R.mipmap.ic_dw_hui);
                tvLocation.setTextColor(ResourceUtils.getColor(this, R.color.color_999999));
                tvLocation.setText("所在位置");
            }
        }
    }

    private void setDrawableStart(TextView textView, @DrawableRes int resId) {
        Drawable drawable = ResourceUtils.getDrawable(this, resId);
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    private String getContentText() {
        return etContent.getText().toString().trim();
    }

    private boolean hasUnsavedContent() {
        // Because videoPath comes from the intent, a screen opened with a video always counts as
        // unsaved and shows the dialog on exit.
        if (StringUtils2.isEmpty(getContentText()) && StringUtils2.isEmpty(videoPath)) {
            return false;
        } else {
            exitDialog.show();
        }
        return true;
    }

    @Override
    protected final void onToolbarNavigationClick() {
        if (!hasUnsavedContent()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When content is unsaved the dialog is shown and super is skipped, so the back key does
        // not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasUnsavedContent()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (progressFragment != null) {
            // Removing the stop listener means the fragment no longer holds a callback into this
            // activity.
            progressFragment.setOnClickStopListener(null);
        }
        if (publisher != null) {
            // The flag is set before cancelling, so any completion delivered during or after
            // cancel skips reporting and posting; the listener is then cleared.
            publishCancelled = true;
            publisher.canclePublish();
            publisher.setListener(null);
        }
        super.onDestroy();
        // VideoDataMgr is reached through getInstance rather than owned by this screen, so the
        // listener set in initListener is removed here.
        VideoDataMgr.getInstance().setReportVideoInfoListener(null);
    }
}
