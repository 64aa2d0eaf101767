/*
 * Shows one image full screen, reduced in size and turned upright from its EXIF orientation, and
 * closes when the area around it is tapped. initView reads a file name from the intent, resolves
 * it to a path through ImagePathResolver and passes that path to decodeSampledBitmap. The decode
 * reads the image bounds first, picks a power-of-two sample size against half the screen, decodes
 * again at that size and then rotates the result.
 */
package com.caltatia.venue.customer.im.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.im.e.ImagePathResolver;

import java.io.IOException;

/**
 * 全屏显示图片
 */

public class ImageViewActivity extends BaseActivity {


  @Override
  protected void initView(Bundle savedInstanceState) {
    // 隐藏状态栏
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // 点击Image外部结束当前Activity
    ((RelativeLayout) findViewById(R.id.root)).setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {
        finish();    // Finish当前activity
      }
    });


    String filename = getIntent().getStringExtra("filename");
    ImageView image = (ImageView) findViewById(R.id.image);
    // A null result, from an unreadable file or failed EXIF read, leaves the image view without a
    // bitmap.
    Bitmap bitmap = decodeSampledBitmap(ImagePathResolver.getImagePath(filename));
    if (bitmap != null) {
      image.setImageBitmap(bitmap);
    }
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_image_view;
  }


  /**
   * Returns the rotated, downsampled bitmap, or null when the file cannot be decoded or its EXIF
   * data cannot be read.
   */
  private Bitmap decodeSampledBitmap(String path) {
    // 首先进行一次解码查询图片信息
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
    // allocated.
    BitmapFactory.decodeFile(path, options);
    // 设定一个缩小系数，按照2的倍数缩小
    int inSampleSize = 1;
    // 缩小后的图片尺寸
    int requestedHeight;
    int requestedWidth;
    // 图片原始尺寸
    int height = options.outHeight;
    int width = options.outWidth;

    // Landscape images are fitted to half the screen width and others to half the screen height,
    // keeping the aspect ratio: on a 1080-wide screen, a 4000x3000 photo gets a target of 540 by
    // 405.
    if (width > height) {
      // 目标宽度为屏幕宽度的一半
      requestedWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
      //(He/Wi)*Wo
      requestedHeight = width != 0 ? (height * requestedWidth) / width : 0;
    } else {
      requestedHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;
      requestedWidth = height != 0 ? (width * requestedHeight) / height : 0;
    }

    if (height > requestedHeight || width > requestedWidth) {
      int halfHeight = height / 2;
      int halfWidth = width / 2;
      // 缩小系数加倍，直到缩小后的尺寸不再同时超过目标尺寸
      while ((halfHeight / inSampleSize) > requestedHeight
              && (halfWidth / inSampleSize) > requestedWidth) {
        inSampleSize *= 2;
      }
    }

    Bitmap bmp = null;
    int degree = 0;
    try {
      options.inSampleSize = inSampleSize;
      options.inJustDecodeBounds = false;
      Matrix m = new Matrix();
      // The second decode uses the chosen sample size, so the pixels are read already reduced.
      Bitmap decoded = BitmapFactory.decodeFile(path, options);
      if (decoded == null) {
        Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
      } else {
        // An IOException while reading EXIF skips the rotation and the method returns null.
        ExifInterface exifInterface = new ExifInterface(path);
        int orit = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        // Only 90, 180 and 270 degree orientations are applied. Any other value decodes unrotated.
        switch (orit) {
          case ExifInterface.ORIENTATION_ROTATE_90:
            degree = 90;
            m.postRotate(degree);
            break;
          case ExifInterface.ORIENTATION_ROTATE_180:
            degree = 180;
            m.postRotate(degree);
            break;
          case ExifInterface.ORIENTATION_ROTATE_270:
            degree = 270;
            m.postRotate(degree);
            break;
        }
        // Filtering is on for the transformed copy. For unlisted orientations the matrix stays
        // identity and the copy keeps its decoded orientation.
        bmp = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
      }

    } catch (IOException e) {
    }
    return bmp;
  }
}
