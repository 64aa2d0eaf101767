/*
 * Lets the user replace their avatar. Tapping the image opens a dialog offering camera or album,
 * and the matching permission request leads to the camera or the single-photo picker. The captured
 * or chosen image goes to a crop screen, and the cropped file is uploaded as a multipart "avatar"
 * part. On success the returned user info is saved to preferences, the image is reloaded and a
 * sticky COMPLETE_INFO_SUCCESS event is posted. Request codes route each callback to the next
 * step, so they must stay in step across these methods.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.utils.CameraHelper;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.caltatia.venue.customer.ui.dialog.PhotoDialog;
import com.caltatia.venue.customer.util.image.PhotoHelper;
import com.caltatia.venue.customer.util.image.ImageCompressor;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.network.ApiClient;
import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改头像
 */
public class ChangeHeadPortraitActivity extends BaseActivity {


    @BindView(R.id.iv_chage_head)
    ImageView ivChageHead;
    /**
     * Permission request code for the camera; the album uses the literal 2, and both permission
     * callbacks compare against these two values.
     */
    private final int permissionCameraCode = 0x01;
    private UserApi userService;
    /**
     * 选中的图片
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Built with cameraHelper, which onCameraResult later asks for the current photo path; it
     * launches the camera, the single picker and the crop screen.
     */
    private PhotoHelper imageCropper;
    /**
     * 照相机帮助类
     */
    private CameraHelper cameraHelper;
    private PhotoDialog photoDialog;

    /**
     * Holds at most one file, because onGalleryResult empties it before adding the new pick;
     * compressImage reads index 0.
     */
    private List<File> selectedFiles;
    /**
     * Set once a picture has been picked or taken; compressImage does nothing while this is false.
     */
    private boolean hasPendingImage = false;
    /**
     * Taken from the launching intent and defaults to 0 when the extra is missing; loadAvatar uses
     * it to choose the default image.
     */
    private int gender;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_head_portrait;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_changeheadportrait);

        Intent intent = getIntent();
        String imgUrl = intent.getStringExtra("url");
        gender = intent.getIntExtra("gender", 0);
        loadAvatar(ivChageHead, imgUrl);
        selectedFiles = new ArrayList<>();
        // cameraHelper must exist before imageCropper, which receives it in its constructor.
        cameraHelper = new CameraHelper(this);
        imageCropper = new PhotoHelper(this, cameraHelper);

        // initListener dereferences photoDialog, so it must run after initView has created it.
        photoDialog = new PhotoDialog(this);
    }

    @Override
    protected void initListener() {
        photoDialog.setListener(new PhotoDialog.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected() {
                // The camera choice asks for the camera permission and the album choice for storage.
                // The request code alone decides whether the camera or the album opens once granted.
                requestPermissions(permissionCameraCode, new String[]{Manifest.permission.CAMERA});
            }

            @Override
            public void onAlbumSelected() {
                // Request code 2 marks the album path; onPermissionsGranted and
                // onRequestPermissionsResult both map it to openGallery.
                requestPermissions(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });

    }

    @Override
    protected void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        // Routes by request code: 0x01 opens the camera, 2 opens the album, and any other code
        // does nothing here.
        if (requestCode == permissionCameraCode) {
            openCamera();
        } else if (requestCode == 2) {
            openGallery();
        }
    }

    /**
     * 打开照相机
     */
    private void openCamera() {
        imageCropper.openCamera();
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        imageCropper.openSinglePicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The case labels mark 1 as the camera result, PhotoPickerBuilder.REQUEST_CODE as the
        // single photo picker and UCrop.REQUEST_CROP as the crop screen.
        switch (requestCode) {
            case 1:       // 拍照
                // A cancelled capture is ignored, and the current avatar is left unchanged.
                if (resultCode == RESULT_OK) {
                    onCameraResult();

                }
                break;

            case PhotoPickerBuilder.REQUEST_CODE:        // 单选图片

                if (resultCode == RESULT_OK) {
                    onGalleryResult(data);
                }
                break;


            case UCrop.REQUEST_CROP:       // 裁剪图片
                if (resultCode == RESULT_OK) {
                    // 成功
                    if (data != null){
                        // UCrop puts the cropped image's Uri in the result intent; if the data or
                        // the Uri is null, nothing is uploaded.
                        final Uri resultUri = UCrop.getOutput(data);
                        if (resultUri != null) {
                            // The loading indicator is hidden only in the upload's success or
                            // failure callback, so it stays visible until the server answers.
                            showLoading();
                            String uri = resultUri.toString();
                            // Strips the scheme so that a Uri such as "file:/data/crop.jpg"
                            // becomes the path "/data/crop.jpg" for the File constructor; other
                            // Uris keep their full text.
                            if (resultUri.toString().contains("file:")) {
                                String cutCapturePath = resultUri.toString().replace("file:", "");
                                uri = cutCapturePath;
                            }
                            uploadAvatar(new File("" + Uri.parse(uri)));
                        }
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * 从相册选取后
     */
    private void onGalleryResult(Intent data) {
        List<String> selectPath = null;
        if (data != null) {
            // The picker returns its paths under "SELECTED_PHOTOS"; a null intent or list leaves
            // selectedPaths empty and starts no crop.
            selectPath = data.getStringArrayListExtra("SELECTED_PHOTOS");
        }
        selectedPaths.clear();
        File file;
        if (selectPath != null && selectPath.size() > 0) {
            selectedPaths.addAll(selectPath);
            // Only the first path is used, matching the single-choice picker.
            file = new File(selectPath.get(0));
            Uri uri = Uri.fromFile(file);
            // Calling removeAll with the list itself empties it, so selectedFiles keeps only the
            // newest pick.
            selectedFiles.removeAll(selectedFiles);
            selectedFiles.add(file);
            hasPendingImage = true;

            //裁剪图片
            imageCropper.startUCrop(uri, 16, 9, true);
        }
    }

    /**
     * 照相后裁剪
     */
    private void onCameraResult() {
        if (cameraHelper == null) {
            cameraHelper = new CameraHelper(this);
        }
        cameraHelper.notifyGallery();
        // Reads the capture path back from the helper that opened the camera.
        String path = cameraHelper.getCurrentPhotoPath();
        hasPendingImage = true;
        Uri uri = Uri.fromFile(new File(path));
        // Same crop call as the album path, so both sources end in the UCrop branch of
        // onActivityResult.
        imageCropper.startUCrop(uri, 16, 9, true);
    }

    /**
     * 压缩图片后上传
     */
    @SuppressLint("CheckResult")
    private void compressImage(int quality) {
        // Runs only after a pick or capture has set hasPendingImage. It compresses the first
        // selected file with 600 as the maximum size and uploads the result; errors are only
        // printed.
        if (hasPendingImage) {
            ImageCompressor.with(selectedFiles.get(0), getFilesDir())
                    .setQualityLevel(quality)
                    .setMaxSize(600)
                    .asObservable()
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            uploadAvatar(file);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            e.printStackTrace();
                        }
                    });


        }
    }


    private void loadAvatar(ImageView imageView, String userIcon) {
        int imageResId;
        // Gender 1 selects the women's default image; every other value, including the default 0,
        // selects the men's.
        if (gender == 1) {//女
            imageResId = R.mipmap.ic_default_women;
        } else {
            imageResId = R.mipmap.ic_default_man;
        }
        // The default image is shown both while loading and when loading fails.
        ImageLoader2.getInstance().displayImage(
                new DisplayOptions.Builder(imageView, userIcon)
                        .setTransformation(new RoundedCornersTransformation(this, 0))
                        .setErrorPlaceholder(imageResId)
                        .setPlaceholder(imageResId)
                        .build());
    }

    @OnClick(R.id.iv_chage_head)
    public void onViewClicked() {
        photoDialog.show();
    }


    /**
     * 上传头像到服务器
     */
    private void uploadAvatar(File file) {
        // The file is sent as the form field "avatar" under its own file name, with the body
        // labelled multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
        // A new API proxy is created for each upload and stored in userService.
        userService = ApiClient.create(UserApi.class);
        userService.updateAvatar(part).enqueue(new ApiCallback<UserInfo>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<UserInfo>> call, UserInfo result) {
                hideLoading();
                // A null result only hides the loader and leaves the stored info and the shown
                // image untouched.
                if (result != null) {
                    PreferenceHelper.setUserInfo(ChangeHeadPortraitActivity.this, result);
                    loadAvatar(ivChageHead, result.photoUrl);
                    EventBusHelper.postSticky(new ActionEvent(EventType.COMPLETE_INFO_SUCCESS));
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<UserInfo>> call, int status, String code, String message) {
                hideLoading();
                // The server's message is shown as-is, and the current avatar stays.
                showShortToast(message);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case permissionCameraCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showShortToast(getString(R.string.text_photo_no));
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    showShortToast(getString(R.string.text_gallery_no));
                }
                break;
            default:
                break;
        }
    }
}
