/*
 * Shows a step-count share card: the stored user's avatar and name, the day's step count, and
 * week, month and overall totals fetched for a chosen date, drawn over a background the user may
 * replace from the gallery. initView builds the helpers, reads the extras, shows empty totals and
 * then requests real ones. Each click in onViewClicked first composes one bitmap from the
 * background and the content layout. Two buttons hand that bitmap to ShareHelper. The move button,
 * once storage permission is granted, saves it as a PNG off the main thread and opens
 * PublishPicturePostActivity with the path.
 */
package com.caltatia.venue.customer.ui.activity.step;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.bean.response.step.StepTotalResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.StepApi;
import com.caltatia.venue.customer.pedometer.counter.StepRepositoryImpl;
import com.caltatia.venue.customer.share.ShareCallbackAdapter;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.share.ShareImage;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.utils.CameraHelper;
import com.caltatia.venue.customer.ui.activity.post.PublishPicturePostActivity;
import com.caltatia.venue.customer.ui.dialog.StepShareDialog;
import com.caltatia.venue.customer.ui.views.ShareImageDrawable;
import com.caltatia.venue.customer.util.ImageUtil;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.util.ViewCapture;
import com.caltatia.venue.customer.util.image.ImageCompressor;
import com.caltatia.venue.customer.util.image.MultiCompressListener;
import com.caltatia.venue.customer.util.image.PhotoHelper;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 跑步足迹->分享
 */

public class StepShareActivity extends BaseActivity {
    /**
     * Intent extra holding the date as a millisecond timestamp string; loadStepTotals parses it
     * with Long.valueOf, so it must be numeric.
     */
    public static final String extraDateKey = "extra_date";
    /**
     * Intent extra with the day's step count as text; when it is absent or empty, the live count
     * from StepRepositoryImpl is shown instead.
     */
    public static final String extraSameDayKey = "extra_same_day";
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_more)
    ImageButton ibMore;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_today_run)
    TextView tvTodayRun;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_total_day)
    TextView tvTotalDay;
    @BindView(R.id.tv_week_run)
    TextView tvWeekRun;
    @BindView(R.id.tv_month_run)
    TextView tvMonthRun;
    @BindView(R.id.tv_total_run)
    TextView tvTotalRun;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_wx_circle)
    TextView tvWxCircle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_background)
    ImageView ivBackground;

    /**
     * Empty means no count was passed in, and bindUserInfo then falls back to the live counter.
     */
    private String sameDayText = "";

    /**
     * Opened by the more button; its take-photo action opens the gallery.
     */
    private StepShareDialog shareDialog;

    /**
     * Created with ApiClient in initView; it serves both the totals query and the call made after
     * a successful share.
     */
    protected StepApi stepRepository;
    private ShareHelper wxShareHelper;

    /**
     * The gallery helper is built around the camera helper, so initView creates both together.
     */
    private PhotoHelper photoPickerHelper;
    private CameraHelper imageCapture;

    /**
     * Defaults to the current time in milliseconds, both here and when the extra is missing.
     */
    private String dateText = String.valueOf(System.currentTimeMillis());

    @Override
    protected int getContentViewId() {
        return R.layout.activity_step_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        stepRepository = ApiClient.create(StepApi.class);
        wxShareHelper = new ShareHelper(this);

        imageCapture = new CameraHelper(this);
        photoPickerHelper = new PhotoHelper(this, imageCapture);

        dateText = getStringExtra(extraDateKey, String.valueOf(System.currentTimeMillis()));
        sameDayText = getStringExtra(extraSameDayKey);

        shareDialog = new StepShareDialog(this);

        // Binding an empty response first gives every total label formatted text while the request
        // runs.
        bindStepTotals(new StepTotalResponse());
        bindUserInfo();
        // Runs after bindUserInfo; a successful result rebinds the totals.
        loadStepTotals();
    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this, savedInstanceState);
    }

    @Override
    protected void initListener() {
        // Only the take-photo action does anything; the change-image callback is left empty.
        shareDialog.setListener(new StepShareDialog.StepShareListener() {
            @Override
            public void onChangeImage() {

            }

            @Override
            public void onTakePhoto() {
                openPhotoPicker();
            }
        });

        // Called by ShareHelper once a share finishes; the result string of the follow-up request
        // is ignored.
        wxShareHelper.setAdapter(new ShareCallbackAdapter() {
            @Override
            public void onResult() {
                //分享成功
                stepRepository.getVeTaskByShare()
                        .compose(bindToLifecycle())
                        .compose(ResponseHandler.responseTransformer())
                        .subscribe(new CallbackObserver<String>() {
                            @Override
                            public void onSuccess(String result) {
                            }
                        });
            }
        });
    }

    @Override
    protected boolean isLightMode() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any progress indicator ShareHelper may still be showing when the activity returns
        // to the foreground.
        wxShareHelper.dismissProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wxShareHelper.release2();
    }

    /**
     * Value 1, used both for the activity result that sets the background and for the permission
     * result that opens the gallery.
     */
    private final int REQUEST_CODE = 0X01;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // A cancelled result leaves the current background unchanged.
                if (resultCode == RESULT_OK) {
                    showCaptureBackground(data);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE:
                // Only the first permission in the grant array is checked; a denial or an empty
                // array, as from a cancelled request, shows a toast instead.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPhotoPicker();
                } else {
                    showShortToast(getString(R.string.text_photo_no));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the name, avatar and today's step count. The avatar placeholder depends on gender: 1
     * picks the women's default image and any other value the men's. With no stored user, only the
     * step count is set.
     */
    private void bindUserInfo() {
        UserInfo user = PreferenceHelper.getUserInfo(this);
        if (user != null) {
            String headImg = user.photoUrl;
            String nickName = user.nickname;
            tvName.setText(nickName);

            if(user.gender==1){
                ImageLoader2.getInstance().displayImage(
                        new DisplayOptions.Builder(ivHeader, headImg)
                                .setPlaceholder(R.mipmap.ic_default_women)
                                .setErrorPlaceholder(R.mipmap.ic_default_women).build()
                );
            }else {
                ImageLoader2.getInstance().displayImage(
                        new DisplayOptions.Builder(ivHeader, headImg)
                                .setPlaceholder(R.mipmap.ic_default_man)
                                .setErrorPlaceholder(R.mipmap.ic_default_man).build()
                );
            }
        }

        // A passed-in count takes precedence; otherwise the pedometer's count for today is used.
        // Both go through styleUnitSpan, which shrinks the last character.
        if (!TextUtils.isEmpty(sameDayText))
            tvTodayRun.setText(styleUnitSpan(getString(R.string.step_step_count, sameDayText)));
        else
            tvTodayRun.setText(styleUnitSpan(getString(R.string.step_step_count, String.valueOf(StepRepositoryImpl.getInstance().getTodayStepCount()))));
    }

    /**
     * Every label is formatted from a string resource and styled by styleNumberSpan; the rank
     * label uses the fixed value below rather than a field of the response.
     */
    private void bindStepTotals(StepTotalResponse response) {
        String rank = "21";
        tvRank.setText(getString(R.string.step_rank_count, rank));
        tvTotalDay.setText(styleNumberSpan(getString(R.string.step_total_day, response.totalDay)));
        tvWeekRun.setText(styleNumberSpan(getString(R.string.step_week_step_count, response.weekStep)));
        tvMonthRun.setText(styleNumberSpan(getString(R.string.step_month_step_count, response.monthStep)));
        tvTotalRun.setText(styleNumberSpan(getString(R.string.step_all_step_count, response.totalStep)));
    }

    private void loadStepTotals() {
        // hideLoading runs from the observer's onComplete.
        showLoading();

        // Turns the millisecond string into a yyyy-MM-dd day for the query.
        String date = DateUtil.format(Long.valueOf(dateText), "yyyy-MM-dd");
        stepRepository.getStepTotalByDate(date)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<StepTotalResponse>() {
                    @Override
                    public void onSuccess(StepTotalResponse data) {
                        // A null body leaves the empty totals bound in initView.
                        if (data != null) {
                            bindStepTotals(data);
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        hideLoading();
                    }
                });
    }

    /**
     * Enlarges the characters from index 5 up to two before the end to sp_22, so the formatted
     * text needs a five-character prefix and a two-character suffix around the number. For a
     * 12-character result, indexes 5 to 9 are enlarged. Text shorter than 7 characters makes
     * setSpan throw.
     */
    private SpannableStringBuilder styleNumberSpan(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen
                .sp_22)), 5, builder.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Shrinks only the last character to sp_14. An empty string gives a start of -1, which makes
     * setSpan throw.
     */
    private SpannableStringBuilder styleUnitSpan(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen
                .sp_14)), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Decodes the image picked in the gallery (the result's data Uri) into the background.
     */
    private void showCaptureBackground(Intent data) {
        // Nothing happens when the result carries no Uri.
        if (data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap;
        InputStream in = null;
        // The stream is closed in finally whether decoding succeeds or openInputStream throws; on
        // IOException the background is left as it was.
        try {
            in = getContentResolver().openInputStream(data.getData());
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Layers are drawn in array order, so the color drawable sits on top of the photo and
        // tints it.
        Drawable[] drawables = new Drawable[2];
        drawables[0] = new BitmapDrawable(getResources(), bitmap);
        drawables[1] = getResources().getDrawable(R.color.color_20000000);
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        ivBackground.setImageDrawable(layerDrawable);
    }

    /**
     * Compresses the file, decodes the first result and applies it with the same color overlay as
     * showCaptureBackground. Loading is shown in onStart and hidden in both onSuccess and onError.
     */
    private void setBackgroundFromPhoto(final File file) {
        ImageCompressor.with(this, file)
                .setQualityLevel(3)
                .setMaxSize(1024 - 3)
                .compress(new MultiCompressListener() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        hideLoading();
                        // An empty result list hides the loading indicator without changing the
                        // background.
                        if (fileList != null && !fileList.isEmpty()) {
                            Bitmap bitmap = BitmapFactory.decodeFile(fileList.get(0).getPath());

                            Drawable[] drawables = new Drawable[2];
                            drawables[0] = new BitmapDrawable(getResources(), bitmap);
                            drawables[1] = getResources().getDrawable(R.color.color_20000000);
                            LayerDrawable layerDrawable = new LayerDrawable(drawables);
                            layerDrawable.setLayerInset(0, 0, 0, 0, 0);
                            layerDrawable.setLayerInset(0, 0, 0, 0, 0);
                            ivBackground.setImageDrawable(layerDrawable);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showShortToast(R.string.tip_operation_failure);
                    }
                });
    }

    /**
     * Reached from the dialog's take-photo action and from a granted REQUEST_CODE permission
     * result.
     */
    private void openPhotoPicker() {
        photoPickerHelper.openGallery();
    }

    private void showShareDialog() {
        if (shareDialog != null) {
            shareDialog.show();
        }
    }

    /**
     * The capture, composition and PNG write run on an io thread, and results come back on the
     * main thread. The emitter never calls onComplete, so the observer hides the loading indicator
     * itself, in both publishImage and onError.
     */
    private void shareScreenshot() {
        showLoading();

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                Bitmap bitmap = ViewCapture.captureView(ivBackground);
                Bitmap bg = ViewCapture.captureView(llContent, 0);
                Drawable drawable = new ShareImageDrawable(StepShareActivity.this, bitmap, bg);
                bitmap = ImageUtil.drawableToBitmap(drawable);
                String filePath = saveBitmapToFile(bitmap);
                // saveBitmapToFile returns null when writing fails, which becomes an error
                // carrying the capture-failed message.
                if (TextUtils.isEmpty(filePath)) {
                    e.onError(new Throwable(StepShareActivity.this.getString(R.string.step_toast_run_capture)));
                } else {
                    e.onNext(filePath);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String result) {
                        publishImage(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // RxJava does not call onComplete after onError, so it is called here to
                        // hide the loading indicator before the toast.
                        e.printStackTrace();

                        onComplete();
                        showShortToast(StepShareActivity.this.getString(R.string.step_toast_run_capture));
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    private void publishImage(String filePath) {
                        // Hides loading first, because the stream never completes on its own.
                        onComplete();
                        if (!TextUtils.isEmpty(filePath)) {
                            List<String> images = new ArrayList<>();
                            images.add(filePath);
                            //发布贴吧
                            Intent intent = new Intent(StepShareActivity.this, PublishPicturePostActivity
                                    .class);
                            // The cast makes this resolve to the Serializable overload of
                            // putExtra.
                            intent.putExtra("photoPaths", (ArrayList<String>) images);
                            intent.putExtra("extra_water_pick", 0);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * One handler serves all five bound views.
     */
    @OnClick({R.id.ib_back, R.id.ib_more, R.id.tv_wx, R.id.tv_wx_circle, R.id.tv_move})
    public void onViewClicked(View view) {
        // The composite is built before the switch, so every click, back and more included,
        // captures both views.
        Bitmap bitmap = ViewCapture.captureView(ivBackground);
        Bitmap bg = ViewCapture.captureView(llContent, 0);
        Drawable drawable = new ShareImageDrawable(StepShareActivity.this, bitmap, bg);
        bitmap = ImageUtil.drawableToBitmap(drawable);

        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_more:
                showShareDialog();
                break;
            case R.id.tv_wx:
                // A null composite skips sharing without any message.
                if (bitmap != null) {
                    ShareImage shareImage = new ShareImage(bitmap, "");
                    // Both share buttons send the same image; only the second argument differs, 0
                    // here and 1 for tv_wx_circle.
                    wxShareHelper.shareImageToPlatform(shareImage, 0);
                }
                break;
            case R.id.tv_wx_circle:
                if (bitmap != null) {
                    ShareImage shareImage = new ShareImage(bitmap, "");
                    wxShareHelper
                            .shareImageToPlatform(shareImage, 1);
                }
                break;
            case R.id.tv_move:
                String[] needPermissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // Both storage permissions are requested together; the overrides below react to
                // the outcome.
                requestPermissions(needPermissions);
                break;
        }
    }

    @Override
    protected void onPermissionsDenied() { //拒绝权限
        showShortToast(getString(R.string.text_prettybigfeet_storage));
    }

    @Override
    protected void onPermissionsGranted() { //授权权限成功
        // Starts the save-and-publish flow only after storage access is granted.
        shareScreenshot();
    }

    /**
     * Writes the bitmap as a PNG named after the current millisecond into the bitmap cache folder
     * and returns its path. It returns null if opening or writing the file throws. PNG is
     * lossless, so the quality value 100 has no effect.
     */
    public String saveBitmapToFile(Bitmap bmp) {
        FileOutputStream fos = null;
        String filePath = null;
        File dir = getCacheFile(StepShareActivity.this, "bitmap");
        // The result of mkdirs is ignored; a failed creation surfaces as an IOException from
        // FileOutputStream and so as a null path.
        if (!dir.exists())
            dir.mkdirs();
        String path = System.currentTimeMillis() + ".png";
        File file = new File(dir, path);
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            filePath = file.getPath();
        } catch (IOException e) {
            Logger.e(e.getMessage());
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filePath;
    }

    public File getCacheFile(Context context, String uniqueName) {
        String cachePath;
        // The external cache is used when storage is mounted or not removable; otherwise the app's
        // internal cache directory is used.
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
                .getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        // The folder is only named here; saveBitmapToFile creates it.
        return new File(cachePath + File.separator + uniqueName);
    }

}
