/*
 * Base screen for publishing a post. It reads the club ID and an extra flag from the intent,
 * creates the post service and an exit confirmation dialog, and keeps the location chosen in
 * SelectLocationActivity. Subclasses supply the content, call openLocationPicker, receive the
 * choice through onLocationPicked, and call publishPictures or publishVideo. Both go through
 * submitPost, which builds a multipart field map. Picture posts compress their files first and
 * send once compression finishes; video posts send at once. Leaving by toolbar or back key is
 * gated by hasUnsavedContent, which shows the exit dialog when content would be lost.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.KeyEvent;

import io.reactivex.functions.Consumer;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.PostApi;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.image.ImageCompressor;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.dialog.ConfirmDialog;
import com.alnovex.app.library.util.StringUtils2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * <pre>
 *     description : 发表动态Activity
 * </pre>
 */
public abstract class PublishPostActivity extends BaseActivity {

    /**
     * Has no members and is kept only in source, so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PublishMode {}

    /**
     * Local type codes only; submitPost maps them to the server's type field.
     */
    protected static final int TYPE_PICTURE = 1;
    protected static final int TYPE_VIDEO = 3;

    /**
     * Matched in onActivityResult; any other result arriving with RESULT_OK and code 3 would be
     * read as a location.
     */
    private static final int REQUEST_SELECT_LOCATION = 3;

    protected PostApi postService;

    /**俱乐部ID*/
    private String clubId;
    /**纬度*/
    protected double latitude;
    /**经度*/
    protected double longitude;
    /**地市名字*/
    private String cityName;
    /**位置名字*/
    private String locationName;

    /**俱乐部ID*/
    public static final String EXTRA_CLUB_ID = "clubId";
    /**提交动态时一并传给接口的参数*/
    public static final String EXTRA_WATER_PICK = "extra_water_pick";
    /**
     * Read from EXTRA_WATER_PICK with a default of 1 and passed unchanged as the second argument
     * of addPost.
     */
    private int waterPick;

    protected ConfirmDialog exitDialog;

    @CallSuper
    @Override
    protected void initView(Bundle savedInstanceState) {
        clubId = getStringExtra(EXTRA_CLUB_ID);
        waterPick = getIntExtra(EXTRA_WATER_PICK, 1);
        postService = ApiClient.create(PostApi.class);
        exitDialog = new ConfirmDialog.Builder(this)
                .setTitle(R.string.text_remind).setMessage("确定要退出此次编辑吗？")
                .setPositiveText(R.string.text_sure).setNegativeText(R.string.text_cancel)
                .setCancelable(false).setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog, int which) {
                        // Button 1 closes the dialog and finishes the screen, and 3 only closes
                        // the dialog. Any other value is ignored, and since the dialog is not
                        // cancelable it stays up.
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
    }

    /**
     * 图片发表
     * @param content 发表的内容
     * @param picturePaths 图片路径列表
     */
    protected void publishPictures(String content, List<String> picturePaths) {
        // Picture posts carry no video fields: the video strings are null and the duration is 0,
        // so the duration part sends "0".
        submitPost(TYPE_PICTURE, content, null, 0, null, 0, null, picturePaths);
    }

    /**
     * 视频发表
     * @param contentText 发表的内容
     * @param videoId 作为videoUrl提交的视频标识
     * @param coverImage 封面图片的连接
     * @param duration 视频的时长
     */
    protected void publishVideo(String contentText, String videoId, String coverImage, int duration) {
        // The arguments land in submitPost's videoDeleteToken and videoPath parameters, so videoId
        // is sent under videoUrl and coverImage under caverImg, with duration sent as is.
        submitPost(TYPE_VIDEO, contentText, null, duration, videoId, 0, coverImage, null);
    }

    private void submitPost(int type, String contentText, String videoId,
                            int videoDuration, String videoDeleteToken, int videoWidth,
                            String videoPath, List<String> picturePaths) {
        // The loading view is hidden by sendPost's onComplete or by the compression error handler.
        showLoading("");
        final Map<String, RequestBody> params = new HashMap<>();
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), contentText);
        // Type 1 (picture) is sent as "0" and any other type, such as 3 for video, as "1".
        RequestBody typeParam = RequestBody.create(MediaType.parse("multipart/form-data"), StringUtils2.valueOf(type == TYPE_PICTURE ? 0 : 1));
        //地名城市
        if (!StringUtils2.isEmpty(cityName)) {
            params.put("city", RequestBody.create(MediaType.parse("multipart/form-data"), cityName));
        }
        // 位置名字
        if (!StringUtils2.isEmpty(locationName)) {
            params.put("location", RequestBody.create(MediaType.parse("multipart/form-data"), locationName));
        }
        // 经度
        RequestBody lon = RequestBody.create(MediaType.parse("multipart/form-data"), StringUtils2.valueOf(longitude));
        // 纬度
        RequestBody lat = RequestBody.create(MediaType.parse("multipart/form-data"), StringUtils2.valueOf(latitude));
        // 视频长度
        RequestBody duration = RequestBody.create(MediaType.parse("multipart/form-data"), StringUtils2.valueOf(videoDuration));
        // clubId is sent only when the launching intent supplied one.
        if (clubId != null) {
            params.put("clubId", RequestBody.create(MediaType.parse("multipart/form-data"), clubId));
        }
        params.put("content", content);
        params.put("type", typeParam);
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("duration", duration);
        if (type == TYPE_PICTURE) {
            // 图片
            if (picturePaths != null && !picturePaths.isEmpty()) {
                // The picture subclass calls this only after checking that at least one photo is
                // selected, so the list is normally non-empty.
                final List<File> files = new ArrayList<>();
                for (int i = 0; i < picturePaths.size(); i++) {
                    files.add(new File(picturePaths.get(i)));
                }
                ImageCompressor.with(this, files).setQualityLevel(3)
                        .setMaxSize(500).asObservable().subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        for (File file : files) {
                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                            // Each compressed file gets its own map key, built from the name files
                            // plus its absolute path inside a quoted filename, so distinct paths
                            // never overwrite each other. The request is sent once, after the loop
                            // has added every file.
                            params.put("files\"; filename=\"" + file.getAbsolutePath(), requestBody);
                        }
                        sendPost(params, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a compression error no request is sent; loading is hidden and a
                        // generic failure toast is shown.
                        hideLoading();
                        showShortToast(R.string.tip_operation_failure);
                    }
                });
            }
        } else if (type == TYPE_VIDEO){
            // Video posts need no upload step here, so the fields are added and the request is
            // sent straight away.
            RequestBody videoTokenParam = RequestBody.create(MediaType.parse("multipart/form-data"), videoDeleteToken);
            RequestBody videoUrl = RequestBody.create(MediaType.parse("multipart/form-data"), videoPath);
            params.put("videoUrl", videoTokenParam);
            params.put("caverImg", videoUrl);
            sendPost(params, type);
        }
    }

    private void sendPost(Map<String, RequestBody> params, final int type) {
        // The field map and waterPick go to addPost together; the response is unwrapped by
        // ResponseHandler before reaching the observer.
        postService.addPost(params, waterPick).compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        showShortToast("发表成功。");
                        // Message 28 is sent only after a picture post succeeds; both types then
                        // close the screen.
                        if (type == TYPE_PICTURE) {
                            sendMessage(28);
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // On failure the screen stays open with the entered content and shows the
                        // server's message.
                        showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * 打开位置选择器
     */
    protected final void openLocationPicker() {
        startActivityForResult(SelectLocationActivity.class, REQUEST_SELECT_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_LOCATION) {
            // data is read without a null check, so a RESULT_OK with this request code must carry
            // an intent. Missing coordinates fall back to 0.0, and a missing city leaves cityName
            // null.
            cityName = data.getStringExtra("cityName");
            locationName = data.getStringExtra("location");
            longitude = data.getDoubleExtra("lon", 0.0);
            latitude = data.getDoubleExtra("lat", 0.0);
            onLocationPicked(cityName, locationName, longitude, latitude);
        }
    }

    protected abstract void onLocationPicked(String cityName, String locationName, double longitude, double latitude);

    @Override
    protected final void onToolbarNavigationClick() {
        // finish is called only when nothing would be lost; otherwise hasUnsavedContent has
        // already shown the dialog, whose confirm button finishes instead.
        if (!hasUnsavedContent()) {
            finish();
        }
    }

    /**有未保存的内容时弹出退出确认框并返回true*/
    protected abstract boolean hasUnsavedContent();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When content is unsaved the dialog is shown and super is skipped, so the default back
        // handling does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasUnsavedContent()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
