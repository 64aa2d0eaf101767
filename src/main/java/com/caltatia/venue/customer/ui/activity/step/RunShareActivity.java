/*
 * Shows one of two images whose file paths arrive as intent extras, and shares whichever one is
 * currently displayed. The selected tab decides both which image appears and which path the three
 * share buttons use: position 0 means the short image, and any other position means the long one.
 * initView reads both paths and creates the ShareHelper. onResume and onDestroy call that helper
 * without a null check, so they rely on initView having run first. The tv_move button passes the
 * path to PublishPicturePostActivity, while the other two buttons decode the file into a bitmap
 * and hand it to ShareHelper with channel 0 or 1.
 */
package com.caltatia.venue.customer.ui.activity.step;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.share.ShareImage;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.ui.activity.post.PublishPicturePostActivity;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.Logger;

import java.util.ArrayList;

/**
 * Description :运动图片的分享（短图/长图）
 */
public class RunShareActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Intent extra keys the caller uses to supply the two image file paths.
     */
    public static final String SHORT_PATH_EXTRA = "EXTRA_SHORT";
    public static final String LONG_PATH_EXTRA = "EXTRA_LONG";

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private String shortPath;
    private String longPath;

    private ShareHelper shareManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_run_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The short image is displayed at once, which matches tab position 0 being treated as the
        // short image in onViewClicked.
        shortPath = getStringExtra(SHORT_PATH_EXTRA);
        Logger.d(TAG, "短图路径:" + shortPath);
        showShortImage();

        // The long path is only stored here; it is not displayed until tab 1 is selected.
        longPath = getStringExtra(LONG_PATH_EXTRA);
        Logger.d(TAG, "长图路径:" + longPath);

        shareManager = new ShareHelper(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Registers this activity so that switching tabs swaps the image shown in ivShare.
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions other than 0 and 1 leave the current image unchanged.
        switch (tab.getPosition()) {
            case 0:
                showShortImage();
                break;
            case 1:
                showLongImage();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // ShareHelper's progress is dismissed on every resume.
        shareManager.dismissProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shareManager.release2();
    }

    @OnClick({R.id.tv_move, R.id.tv_wx_circle, R.id.tv_wx})
    public void onViewClicked(View view) {
        String path;
        // Any position other than 0 selects longPath, including -1, which TabLayout returns when
        // no tab is selected.
        if (tabLayout.getSelectedTabPosition() == 0) {
            path = shortPath;
        } else {
            path = longPath;
        }

        // The bitmap is decoded once before the switch; BitmapFactory.decodeFile returns null if
        // the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        switch (view.getId()) {
            case R.id.tv_move://动弹
                Logger.d(TAG, "动弹分享");
                //去发布动态
                if (!TextUtils.isEmpty(path)) {
                    // The publish screen receives a one-element list holding this path under
                    // "photoPaths", plus "extra_water_pick" set to 0.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(path);
                    Intent intent = new Intent(this, PublishPicturePostActivity.class);
                    intent.putExtra("photoPaths", list);
                    intent.putExtra("extra_water_pick", 0);
                    startActivity(intent);
                }
                break;
            case R.id.tv_wx://微信
                Logger.d(TAG, "微信分享");
                ShareImage shareImage = new ShareImage(bitmap, "");
                // Channel 0 goes with the tv_wx button, and the caption is an empty string.
                shareManager.shareImageToPlatform(shareImage, 0);
                break;
            case R.id.tv_wx_circle://朋友圈
                Logger.d(TAG, "朋友圈分享");
                ShareImage shareImage2 = new ShareImage(bitmap, "");
                // Channel 1 goes with the tv_wx_circle button; otherwise this is the same as the
                // tv_wx case.
                shareManager.shareImageToPlatform(shareImage2, 1);
                break;
        }
    }

    private void showShortImage() {
        if (!TextUtils.isEmpty(shortPath)) {
            // An empty path skips loading, so ivShare keeps whatever image it showed before.
            ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(ivShare, shortPath));
        }
    }

    private void showLongImage() {
        if (!TextUtils.isEmpty(longPath)) {
            ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(ivShare, longPath));
        }
    }
}
