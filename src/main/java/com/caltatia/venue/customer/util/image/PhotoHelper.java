/*
 * Wraps a host Activity to launch the camera, gallery, photo picker and crop screens, each through
 * startActivityForResult, so results return to that Activity. Only the two-argument constructor
 * sets intentFactory and filesDir, which the camera, gallery and UCrop paths rely on. Launches are
 * gated by PermissionChecker and do nothing when a check fails.
 */
package com.caltatia.venue.customer.util.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.utils.CameraHelper;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.utils.PermissionChecker;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;

public class PhotoHelper {
    Activity activity;
    /**
     * Supplies the camera and gallery intents; stays null with the one-argument constructor.
     */
    private CameraHelper intentFactory;
    /**
     * App-private internal files directory, used as UCrop's output location.
     */
    private File filesDir;

    public PhotoHelper(Activity activity) {
        this.activity = activity;
    }

    public PhotoHelper(Activity activity, CameraHelper intentFactory) {
        this.activity = activity;
        this.intentFactory = intentFactory;
        filesDir = activity.getFilesDir();
    }

    public void openCamera() {
        // When either check fails, nothing is launched and the caller gets no indication.
        if (PermissionChecker.checkCameraPermission(activity) && PermissionChecker.checkStoragePermission(activity)) {
            try {
                Intent camera = intentFactory.createCameraIntent();
                // Camera and gallery both use request code 1, so the result handler cannot tell
                // them apart by request code.
                activity.startActivityForResult(camera, 1);
            } catch (Exception e) {
                // Any exception from building or starting the intent, including a null
                // intentFactory, is only printed.
                e.printStackTrace();
            }
        }
    }

    public void openGallery() {
        // The gallery path also demands camera permission, not just storage.
        if (PermissionChecker.checkCameraPermission(activity) && PermissionChecker.checkStoragePermission(activity)) {
            try {
                Intent picture = intentFactory.createGalleryIntent();
                activity.startActivityForResult(picture, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openSinglePicker() {
        if (PermissionChecker.checkStoragePermission(activity)) {
            // Needs only storage permission; allows one photo, no multi-select, in a 4-column
            // grid.
            PhotoPickerBuilder.builder()
                    .setPhotoCount(1)
                    .setMultiSelect(false)
                    .setGridColumnCount(4)
                    .start(activity);
        }
    }

    public void openMultiPicker(ArrayList<String> list){
        if (PermissionChecker.checkStoragePermission(activity)) {
            // Allows up to 4 photos, with the given paths shown as already selected.
            PhotoPickerBuilder.builder()
                    .setPhotoCount(4)
                    .setMultiSelect(true)
                    .setGridColumnCount(4)
                    .setPreviewEnabled(true)
                    .setSelected(list)
                    .start(activity);
        }
    }

    /**
     * 系统图片裁剪
     * @param requestCode 请求码
     * @param srcUri 源路径
     * @param destUri 目标路径
     */
    public void startSystemCrop(int requestCode, Uri srcUri, Uri destUri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(srcUri,"image/*");
        cropIntent.putExtra("scale",true);
        //图片剪辑过程中,是否在屏幕截图并返回
        cropIntent.putExtra("return-data",false);
        // With return-data false, the cropped image is written to destUri instead of being
        // returned inside the result Intent.
        cropIntent.putExtra("output", destUri);
        activity.startActivityForResult(cropIntent,requestCode);
    }

    /**
     * UCrop图片裁剪
     * @param uri
     * @param ratioX 裁剪比例
     * @param ratioY
     */
    public String startUCrop(Uri uri, int ratioX, int ratioY, Boolean isRound) {
        // The public Pictures directory is created if missing before a path inside it is built.
        File externalFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!externalFile.exists()) externalFile.mkdirs();
        // This path is what the method returns; UCrop itself writes to destinationUri below, not
        // here.
        String externalPath = new File(externalFile, System.currentTimeMillis() + ".jpg").getAbsolutePath();

        // Each currentTimeMillis call reads the clock again, e.g. millis 1234 gives
        // Luban_1234.jpg, so this name and the returned path can carry different timestamps.
        Uri destinationUri = Uri.fromFile(new File(filesDir, "Luban_" + System.currentTimeMillis() + ".jpg"));
        UCrop uCrop = UCrop.of(uri, destinationUri);

        UCrop.Options options = new UCrop.Options();
        // 设置裁剪图片可操作的手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarTitle("图片裁剪");
        options.setHideBottomControls(true);
        options.setToolbarColor(activity.getResources().getColor(R.color.white));
        options.setToolbarWidgetColor(activity.getResources().getColor(R.color.black));
        // Free-style cropping is off so the frame keeps the ratioX:ratioY aspect set below.
        options.setFreeStyleCropEnabled(false);

        // isRound is a boxed Boolean, so passing null throws NullPointerException on unboxing.
        if (isRound) {
            //是否圆形
            options.setCircleDimmedLayer(true);
            // 显示网格线
            options.setShowCropGrid(true);
            //显示裁剪框线
            options.setShowCropFrame(true);
        }

        uCrop.withOptions(options);
        uCrop.withAspectRatio(ratioX, ratioY);
        // The crop result comes back to the Activity with request code UCrop.REQUEST_CROP.
        uCrop.start(activity, UCrop.REQUEST_CROP);

        return externalPath;
    }
}
