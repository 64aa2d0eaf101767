/*
 * Pages through picture paths passed in the Intent, optionally with a video on page 0, shows a
 * "current / total" counter, and saves the adapter's cached bitmap as a JPEG once storage write
 * permission is granted. initView reads the extras and builds PicturePreviewPagerAdapter; the page
 * listener then updates the counter and pauses or resumes the adapter's video player, and
 * onDestroy stops that player and its view. Saving runs from the toolbar menu click through the
 * permission request to onPermissionsGranted and saveBitmap.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.adapter.system.PicturePreviewPagerAdapter;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.alnovex.app.library.ui.widget.FixedViewPager;
import com.alnovex.app.library.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class PicturePreviewActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    FixedViewPager viewPager;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    //图片路径列表。
    private ArrayList<String> picturePaths;
    //滑动是否从视频页（第0页）开始
    private boolean videoPausePending = false;
    /**
     * Set from EXTRA_VIDEO; when true, the page listener treats page 0 as the video page.
     */
    private boolean isVideo = false;
    /**
     * Extra keys: a serializable ArrayList of path strings, an int start index where absent or -1
     * keeps the pager's default page, and a boolean marking page 0 as video.
     */
    public static final String EXTRA_PICTURE_PATHS = "picturePaths";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_VIDEO = "video";
    private PicturePreviewPagerAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_picture_preview;
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.picture_preview;
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        // Any menu item starts the save flow; the item itself is not checked.
        requestStoragePermission();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast assumes an ArrayList of strings; a missing extra gives null and takes the
        // logging branch below.
        picturePaths = (ArrayList<String>) getSerializableExtra(PicturePreviewActivity.EXTRA_PICTURE_PATHS);
        int position = getIntExtra(PicturePreviewActivity.EXTRA_POSITION, -1);
        isVideo = getBooleanExtra(PicturePreviewActivity.EXTRA_VIDEO, false);
        if (picturePaths != null && !picturePaths.isEmpty()) {
            adapter = new PicturePreviewPagerAdapter(this, picturePaths,isVideo);
            viewPager.setAdapter(adapter);
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            if (position != -1) {
                viewPager.setCurrentItem(position);
            }

            // A single picture hides the counter. Otherwise the label is one-based: no position
            // extra shows "1 / N", position 2 of 5 shows "3 / 5".
            if(picturePaths.size() == 1) {
               tvNumber.setVisibility(View.GONE);
            } else {
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setText((position == -1 ? 1 : position + 1) + " / " + picturePaths.size());
            }
        } else {
            Logger.e("没有可预览的图片，请检查传递的Extra参数数据。");
        }
    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        // Replaces the base status bar setup with a black status bar color.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black), 255);
    }


    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Recomputed on every scroll callback; position is the page at the left edge, so
                // the flag is true only while page 0 of a video preview is partly on screen.
                // Example: dragging from page 0 to 1 reports position 0 and sets it; dragging from
                // page 2 back to 1 reports 1 and clears it.
                videoPausePending = false;
                if (isVideo && position == 0) {
                    videoPausePending = true;
                }
            }

            @Override
            public void onPageSelected(int position) {
               // The counter text is updated even when it is hidden for a single picture.
               tvNumber.setText(position + 1+" / "+picturePaths.size());
              if (isVideo && position == 0 ) {
                  // Returning to the video page resumes the player and shows the adapter's loading
                  // dialog, unless the adapter reports a play still pending.
                  if (!adapter.isPendingPlay()) {
                      adapter.getVodPlayer().resume();
                      adapter.getLoadingDialog().show();
                  }
              } else {
                  // Pausing happens only when the scroll that led here involved page 0, so moving
                  // between two picture pages leaves the player alone.
                  if (videoPausePending && adapter.getVodPlayer().isPlaying()) {
                      adapter.getVodPlayer().pause();
                  }
              }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
         // adapter stays null when no paths were passed, so each release is guarded; the player is
         // stopped, then the video view destroyed, both before super.onDestroy.
         if (adapter != null) {
            if (adapter.getVodPlayer() != null) {
                adapter.getVodPlayer().stopPlay(true);
            }

            if (adapter.getVideoView() !=  null) {
                adapter.getVideoView().onDestroy();
            }
         }
        super.onDestroy();
    }

    public void requestStoragePermission() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected void onPermissionsDenied() {
        showShortToast(R.string.tip_permission_write_external_storage_denied);
    }

    @Override
    protected void onPermissionsGranted() {
      // Whatever bitmap the adapter has cached is saved; a null bitmap makes saveBitmap return
      // false, which shows the failure toast.
      if (saveBitmap(adapter.getCachedBitmap())) {
          showShortToast(R.string.tip_picture_save_success);
      } else {
          showShortToast(R.string.tip_picture_save_failure);
      }
    }

    /**
     * 保存BitMap 到本地
     * @param mBitmap 要保存的图片
     * @return 是否保存成功
     */
    private boolean saveBitmap(Bitmap mBitmap) {
        if (mBitmap != null) {
            // Files go into a venue folder at the root of external storage; mkdir creates only
            // that last folder level.
            String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "venue";
            File appDir = new File(storePath);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // Naming by the current time in milliseconds keeps repeated saves from overwriting
            // each other unless two fall in the same millisecond.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                //通过io流的方式来压缩保存图片
                boolean isSuccess = mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                // JPEG quality is 60 of 100. The stream is flushed and closed before the media
                // scan broadcast so the scanner sees the complete file.
                fos.flush();
                fos.close();

                Uri uri = Uri.fromFile(file);
                //通知图库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                // The result is compress's own answer; an IOException from opening or writing the
                // file is logged and ends in the false at the bottom.
                if (isSuccess) {
                    return true;
                } else {
                    return false;
                }

            } catch (IOException e) {
                Logger.e(e.getMessage());
            } finally {
                // The stream may already be closed here; a failure while closing again is only
                // printed.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;

    }
}
