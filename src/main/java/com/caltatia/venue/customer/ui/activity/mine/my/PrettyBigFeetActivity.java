/*
 * Shows the user's profile card with a QR code and lets the user save that card as a JPEG or share
 * it. initView builds the ShareHelper and the save dialog, then requests the profile, and bindData
 * fills the card from the response. The toolbar menu, through its confirm dialog, and the share
 * buttons both set shareType and request storage permissions. When access is granted, the card
 * layout is captured once into screenshot and written to the public Pictures directory by
 * saveBitmap, which then either shows a toast or passes the image to ShareHelper with a platform
 * code. ShareHelper is also driven from onResume, onActivityResult and onDestroy.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.My.PrettyBigFeetResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.share.ShareImage;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.dialog.ConfirmDialog;
import com.alnovex.app.library.util.StringUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;

public class PrettyBigFeetActivity extends BaseActivity {


    @BindView(R.id.iv_prettybigfeet_code)
    ImageView ivPrettybigfeetCode;
    @BindView(R.id.iv_prettybigfeet_header)
    CircleImageView ivPrettybigfeetHeader;
    @BindView(R.id.tv_prettybigfeet_name)
    TextView tvPrettybigfeetName;
    @BindView(R.id.tv_prettybigfeet_city)
    TextView tvPrettybigfeetCity;
    @BindView(R.id.iv_prettybigfeet_wechat)
    ImageView ivPrettybigfeetWechat;
    @BindView(R.id.iv_prettybigfeet_sina)
    ImageView ivPrettybigfeetSina;
    @BindView(R.id.iv_prettybigfeet_coshow)
    ImageView ivPrettybigfeetCoshow;
    @BindView(R.id.iv_prettybigfeet_qq)
    ImageView ivPrettybigfeetQq;
    @BindView(R.id.iv_prettybigfeet_age)
    ImageView ivPrettybigfeetAge;
    @BindView(R.id.rl_prettybigfeet)
    RelativeLayout rlPrettybigfeet;
    /**
     * QR image built in bindData; it stays null if CodeUtils could not create it, and the launcher
     * icon is then shown instead.
     */
    private Bitmap qrBitmap;
    /**
     * Snapshot of rlPrettybigfeet, taken on the first permission grant and reused by every later
     * save or share.
     */
    private Bitmap screenshot;
    private UserApi2 api;
    /**
     * Set from the response in bindData and sent as the text of the ShareImage; null until the
     * request succeeds.
     */
    private String nickname;
    // 1: save only, 2: WeChat, 4: Coshow, 5: QQ
    private int shareType;
    /**
     * Created in initView because onResume, onActivityResult and onDestroy all call into it.
     */
    private ShareHelper sharePresenter;
    /**
     * Built by showSaveDialog during initView, so it already exists when the menu item shows it.
     */
    private ConfirmDialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pretty_big_feet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.text_my_qr_code);
        setToolbarNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_back_white));
        sharePresenter = new ShareHelper(this);
        loadData();
        // Only builds the dialog here; it is not displayed until a toolbar menu item is clicked.
        showSaveDialog();
    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any progress indicator that ShareHelper left showing after a share was started.
        sharePresenter.dismissProgress();
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.menu_prettybigfeet;
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        // Every menu item opens the save dialog, and shareType 1 makes the later saveBitmap show a
        // toast instead of sharing.
        dialog.show();
        shareType = 1;
    }

    @OnClick({R.id.iv_prettybigfeet_wechat, R.id.iv_prettybigfeet_sina, R.id.iv_prettybigfeet_coshow,
            R.id.iv_prettybigfeet_qq})
    public void onViewClicked(View view) {

        // Sets shareType to the value that saveBitmap later maps to a platform: 2, 4 or 5.
        switch (view.getId()) {
            case R.id.iv_prettybigfeet_wechat:
                shareType = 2;
                break;
            case R.id.iv_prettybigfeet_sina:
                break;
            case R.id.iv_prettybigfeet_coshow:
                shareType = 4;
                break;
            case R.id.iv_prettybigfeet_qq:
                shareType = 5;
                break;
        }
        // The save and any share happen only after this request succeeds; the outcome is handled
        // by the onPermissionsGranted and onPermissionsDenied overrides below.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE});
    }

    /**
     * type is the platform code chosen in saveBitmap (0, 1 or 3), not shareType.
     */
    private void shareToPlatform(int type) {
        ShareImage image = new ShareImage(screenshot, nickname);
        sharePresenter.shareImageToPlatform(image, type);
    }

    //加载用户信息
    private void loadData() {
        // Both callbacks hide the loading view, so it never stays up after the request ends.
        showLoading();
        api = ApiClient.create(UserApi2.class);
        api.getQrCode().enqueue(new ApiCallback<PrettyBigFeetResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<PrettyBigFeetResponse>> call, PrettyBigFeetResponse result) {
                bindData(result);
            hideLoading();
            }

            @Override
            protected void onFailure(Call<RespInfo<PrettyBigFeetResponse>> call, int code, String userToken, String detail) {
                hideLoading();
            }
        });
    }

    /**
     * Gender 0 selects the male default avatar and age icon, and any other value selects the women
     * variants; pic is later used as the placeholder and error image for the avatar.
     */
    private void bindData(PrettyBigFeetResponse response) {
        nickname = response.getNickname();
        String city = response.getCity();
        int gender = response.getGender();
        String avatar = response.getPhotoUrl();
        String account = response.getAccount();
        int pic = R.mipmap.ic_default_man;
        if (gender == 0) {
            pic = R.mipmap.ic_default_man;
            ivPrettybigfeetAge.setImageResource(R.mipmap.ic_prettybigfeet_age);
        } else {
            pic = R.mipmap.ic_default_women;
            ivPrettybigfeetAge.setImageResource(R.mipmap.ic_prettybigfeet_agew);
        }
        if (!StringUtils2.isEmpty(nickname)) {
            tvPrettybigfeetName.setText(nickname);
        }
        if (!StringUtils2.isEmpty(city)) {
            // Drops a trailing 市 and appends ",中国", so "A市" becomes "A,中国"; an empty or null city
            // is set on the view unchanged.
            if (city.endsWith("市")) {
                city = city.substring(0, city.length() - 1);
            }
            city = city + "," + "中国";
        }
        tvPrettybigfeetCity.setText(city);
        String contentString;
        contentString = "account/" + account;
        // For account 12345 the encoded text is "account/12345", drawn as a 400x400 bitmap.
        qrBitmap = CodeUtils.createImage(contentString, 400, 400, null);
        if (qrBitmap == null) {
            ivPrettybigfeetCode.setImageResource(R.mipmap.ic_launcher);
        } else {
            ivPrettybigfeetCode.setImageBitmap(qrBitmap);
        }
        // Without an avatar URL the header keeps the image from the layout, and pic is not
        // applied.
        if (!StringUtils2.isEmpty(avatar)) {
            loadHeaderImage(ivPrettybigfeetHeader, avatar, pic);
        }
    }

    private void loadHeaderImage(ImageView ivHeader, String avatar, int pic) {
        ImageLoader2.getInstance().displayImage(new DisplayOptions.Builder
                (ivHeader, avatar).setTransformation(new RoundedCornersTransformation(this, 0))
                .setErrorPlaceholder(pic).setPlaceholder(pic).build());
    }

    /**
     * The file name is fixed, so each save overwrites the previous image in Pictures.
     */
    private void saveBitmap(Bitmap bitmap) {
        String fileName = "JPEG_" + "TWOCODEIMAGE" + ".jpg";
        File outDir = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES);
        if (!outDir.exists()) {
            outDir.mkdir();
        }
        File file = null;
        try {
            file = new File(outDir, fileName);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Writes the JPEG at quality 100.
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error, returning here skips the toast, the share and the media-scan
            // broadcast.
            return;
        }

        // Maps shareType 1 to a toast and 2, 4 and 5 to platform codes 0, 1 and 3. Any other
        // value, including the initial 0, saves the file silently.
        switch (shareType) {
            case 1:
                showShortToast(getString(R.string.text_prettybigfeet_savesucces));
                break;
            case 2:
                shareToPlatform(0);
                break;
            case 4:
                shareToPlatform(1);
                break;
            case 5:
                shareToPlatform(3);
                break;
        }
        // Asks the media scanner to index the new file so that gallery apps can find it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private void refreshMediaScan() {
        File dstFile = new File("文件路径");
        Uri uriPathFile = Uri.fromFile(dstFile);
        final Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uriPathFile);
        sendBroadcast(scannerIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so ShareHelper receives the callbacks from share screens started
        // from this activity.
        sharePresenter.onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ShareHelper after the activity is torn down.
        sharePresenter.release2();
    }

    private void showSaveDialog() {
        dialog = new ConfirmDialog.Builder(this).setTitle(R.string.text_prettybigfeet_saveimage)
                .setMessage(R.string.text_prettybigfeet_saveimage_ok)
                .setPositiveText(R.string.text_sure).setNegativeText(R.string.text_cancel).setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog, int withId) {
                        // withId 1 requests storage access and closes the dialog, withId 3 only
                        // closes it, and other ids leave it open.
                        switch (withId) {
                            case 1:
                                PrettyBigFeetActivity.this.requestPermissions(new String[]{Manifest
                                        .permission.WRITE_EXTERNAL_STORAGE, Manifest
                                        .permission.READ_EXTERNAL_STORAGE});
                                dialog.dismiss();
                                break;
                            case 3:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).build();
    }

    private void captureLayout() {
        // Enabling the cache and building it gives a bitmap of the card, which createBitmap copies
        // so the copy survives disabling the cache on the next line.
        rlPrettybigfeet.setDrawingCacheEnabled(true);
        rlPrettybigfeet.buildDrawingCache();
        screenshot = Bitmap.createBitmap(rlPrettybigfeet.getDrawingCache());
        rlPrettybigfeet.setDrawingCacheEnabled(false);
    }

    @Override
    protected void onPermissionsDenied() {
        showShortToast(getString(R.string.text_prettybigfeet_storage));
    }

    @Override
    protected void onPermissionsGranted() {
        // The card is captured only once, so later saves reuse the first capture even if the views
        // have changed since.
        if (screenshot == null) {
            captureLayout();
        }
        saveBitmap(screenshot);
    }
}
