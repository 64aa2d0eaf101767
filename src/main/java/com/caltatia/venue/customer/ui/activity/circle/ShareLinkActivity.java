/*
 * Shows a shareable card for the item passed in as a ShareLinkBean under the "SHARE" extra: a
 * 400×400 QR code of its link, a round logo, its name and its address. Tapping a platform icon
 * builds a ShareContent from the same bean and hands it to ShareHelper. The toolbar menu item
 * starts a save flow. It requests storage permission, a grant shows a confirm dialog, and
 * confirming renders the lin1 layout to a bitmap and writes it as a JPEG into the public Pictures
 * folder. sharePresenter and shareLinkBean are set in bindShareInfo and read by later callbacks,
 * so that method must run before any share or resume.
 */
package com.caltatia.venue.customer.ui.activity.circle;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.circle.ShareLinkBean;
import com.caltatia.venue.customer.share.ShareContent;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.dialog.ConfirmDialog;
import com.alnovex.app.library.ui.widget.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 分享app链接
 */

public class ShareLinkActivity extends BaseActivity {

    /**
     * Platform codes passed unchanged to ShareHelper.shareWebToPlatform; the click handler below
     * uses TYPE_WECHAT, TYPE_COSHOW and TYPE_QQ.
     */
    public static final int TYPE_WECHAT = 0;                //分享WX
    public static final int TYPE_COSHOW = 1;                //分享朋友圈
    public static final int TYPE_SINA = 2;                  //分享WB
    public static final int TYPE_QQ = 3;                    //分享QQ
    public static final int TYPE_LINK = 4;                  //复制链接


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_age)
    ImageView ivAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    /**
     * Container rendered to an image when saving, so everything inside it ends up in the saved
     * JPEG.
     */
    @BindView(R.id.lin1)
    LinearLayout lin1;


    /**
     * Created in bindShareInfo, not in initView; onResume and share dereference it, so both depend
     * on initData having run.
     */
    private ShareHelper sharePresenter;
    private ShareLinkBean shareLinkBean;   //分享内容
    private LoadingDialog loadingDialog;
    /**
     * Built once in initView and shown only from onPermissionsGranted for request code 0.
     */
    private ConfirmDialog saveDialog;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_share_link;
    }

    @Override
    protected boolean hasWindowBackGround() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_event_share);
        // Builds saveDialog here so it exists before the toolbar menu can trigger the permission
        // request that shows it.
        initSaveDialog();
        setToolbarNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_fanhui));
        loadingDialog = new LoadingDialog(ShareLinkActivity.this);

    }

    @Override
    public void setStatusBar(Activity activity, Bundle statusBarTintConfig) {
        StatusBarUtil.initStatusBar(ShareLinkActivity.this, statusBarTintConfig);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bindShareInfo();
    }


    @Override
    protected int getToolbarMenuResId() {
        return R.menu.menu_prettybigfeet;
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem menuItem) {
        // Request code 0 is matched in onPermissionsGranted; a refusal ends in
        // onPermissionsDenied, which shows a toast instead.
        requestPermissions(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any progress the share helper left showing while the user was in another app;
        // relies on sharePresenter already being set.
        sharePresenter.dismissProgress();
    }

    @OnClick({R.id.iv_coshow, R.id.iv_wechat, R.id.iv_qq, R.id.iv_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_coshow:
                //分享朋友圈
                share(TYPE_COSHOW);
                break;
            case R.id.iv_wechat:
                //分享WX
                share(TYPE_WECHAT);
                break;
            case R.id.iv_qq:
                //分享QQ
                share(TYPE_QQ);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the social SDK's resources for this activity before the base class tears down.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onPermissionsDenied() {
        showShortToast(R.string.text_prettybigfeet_storage);
    }

    @Override
    protected void onPermissionsGranted(int requestCode) {
        // Only request code 0, the save-image request, has a case; other granted codes do nothing.
        switch (requestCode) {
            case 0:
                saveDialog.show();
                break;
        }
    }


    /**
     * 绑定分享bean
     */

    private void bindShareInfo() {
        // Reads the "SHARE" parcelable; a missing extra leaves shareLinkBean null and the next
        // line throws, so callers must always pass it.
        sharePresenter = new ShareHelper(this);
        shareLinkBean = (ShareLinkBean) getParcelableExtra("SHARE");
        setCenterTitleText(shareLinkBean.name);
        //显示二维码
        Bitmap qrcodeImg = CodeUtils.createImage(shareLinkBean.shareLink, 400, 400, null);
        // The QR code encodes shareLinkBean.shareLink at 400×400 pixels.
        ivCode.setImageBitmap(qrcodeImg);
        // The placeholder follows the signed-in user's stored gender, not anything in the shared
        // bean: 0 picks the male default image and any other value the female one; both branches
        // otherwise load shareLinkBean.logo cropped to a circle.
        if (PreferenceHelper.getUserInfo(ShareLinkActivity.this).gender == 0) {
            DisplayOptions displayOptions = new DisplayOptions
                    .Builder(ivHeader, shareLinkBean.logo)
                    .setCircleTransformation(new CircleTransformation(ShareLinkActivity.this))
                    .setPlaceholder(R.mipmap.ic_default_man)
                    .setErrorPlaceholder(R.mipmap.ic_default_man)
                    .build();
            ImageLoader2.getInstance().displayImage(displayOptions);
        } else {
            DisplayOptions displayOptions = new DisplayOptions
                    .Builder(ivHeader, shareLinkBean.logo)
                    .setCircleTransformation(new CircleTransformation(ShareLinkActivity.this))
                    .setPlaceholder(R.mipmap.ic_default_women)
                    .setErrorPlaceholder(R.mipmap.ic_default_women)
                    .build();
            ImageLoader2.getInstance().displayImage(displayOptions);
        }
        // The title and the name line both come from shareLinkBean.name; addr fills the city line.
        tvName.setText(shareLinkBean.name);
        tvCity.setText(shareLinkBean.addr);


    }

    /**
     * 分享网页到指定平台
     *
     * @param type 平台类型，TYPE_* 之一
     */


    private void share(int type) {
        // Maps bean fields onto a web share: name as title, logo as thumbnail, desc as description
        // and shareLink as target url.
        ShareContent shareContent = new ShareContent();
        shareContent.title = shareLinkBean.name;
        shareContent.thumbUrl = shareLinkBean.logo;
        shareContent.description = shareLinkBean.desc;
        shareContent.url = shareLinkBean.shareLink;
        sharePresenter.shareWebToPlatform(shareContent, type);
    }


    private void saveBitmapToGallery(Bitmap bitmap) {
        /**
         * 将此保存在SD卡目录。 在Android中，这是确认用户的照相机应该放置图像的地方。
         */
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The timestamp has one-second resolution, so two saves in the same second produce the
        // same name and the second overwrites the first, because FileOutputStream truncates an
        // existing file.
        String imageFileName = "JPEG_" + timeStamp + ".jpg";

        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates only the last directory level; the mkdirs call below creates any missing parents
        // before the file itself.
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File image = null;
        try {
            image = new File(storageDir, imageFileName);
            // An existing file of the same name is reused rather than replaced by a new one.
            if (!image.exists()) {
                image.getParentFile().mkdirs();
                image.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(image);
            // Quality 100 keeps the highest JPEG quality; the inner finally closes the stream even
            // when compress or flush throws.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }

        } catch (IOException e) {
            // Any IO failure returns early, so neither the media scan nor the success toast
            // happens.
            e.printStackTrace();
            return;

        }
        // Asks the media scanner to index the new file so it shows up in gallery apps.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(image)));
        showShortToast(getString(R.string.text_prettybigfeet_savesucces));

    }


    private void initSaveDialog() {
        saveDialog = new ConfirmDialog.Builder(this)
                .setTitle(R.string.text_prettybigfeet_saveimage)
                .setMessage(R.string.text_prettybigfeet_saveimage_ok)
                .setPositiveText(R.string.text_sure)
                .setNegativeText(R.string.text_cancel)
                .setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog, int which) {
                        // The dialog reports its buttons as 1 and 3; any other code leaves the
                        // dialog open.
                        switch (which) {
                            case 1:
                                // 确定：保存图片
                                if (getLayoutBitmap() != null) {
                                    saveBitmapToGallery(getLayoutBitmap());
                                }

                                dialog.dismiss();
                                break;
                            case 3:
                                // 取消
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .build();
    }

    private Bitmap getLayoutBitmap() {
        // Turns the drawing cache on only for this capture and builds it from lin1's current
        // contents, then takes a bitmap from it before turning the cache off again.
        lin1.setDrawingCacheEnabled(true);
        lin1.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(lin1.getDrawingCache());
        lin1.setDrawingCacheEnabled(false);
        return bitmap;
    }

}
