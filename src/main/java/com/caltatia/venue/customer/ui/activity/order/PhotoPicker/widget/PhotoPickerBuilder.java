/*
 * Collects options for PhotoPickerActivity in a Bundle through chained setters, then starts that
 * activity for a result. Each setter writes a single key, and an option never set is simply absent
 * from the Intent extras. getIntent copies the Bundle into a new Intent on each start, so one
 * builder can start the picker more than once.
 */
package com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开图片选择页。结果以 REQUEST_CODE（233）返回，已选路径在 KEY_SELECTED_PHOTOS（"SELECTED_PHOTOS"）中
 */
public class PhotoPickerBuilder {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    public static final String EXTRA_GRID_COLUMN = "COLUMN";
    public static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    public static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    /**
     * Holds only the options set so far. getIntent copies it into the Intent.
     */
    private final Bundle options = new Bundle();

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    /**
     * 最多可选张数，默认 9
     */
    public PhotoPickerBuilder setPhotoCount(int photoCount) {
        options.putInt(EXTRA_MAX_COUNT, photoCount);
        return this;
    }

    /**
     * 单选时点中一张即返回
     */
    public PhotoPickerBuilder setMultiSelect(boolean multiSelect) {
        if (!multiSelect) {
            // Single choice is expressed as a maximum of one. Passing true writes nothing, so it
            // does not undo an earlier false or setPhotoCount. The last call that writes
            // EXTRA_MAX_COUNT wins: setPhotoCount(5).setMultiSelect(false) gives 1, while
            // setMultiSelect(false).setPhotoCount(5) gives 5.
            options.putInt(EXTRA_MAX_COUNT, 1);
        }
        return this;
    }

    public PhotoPickerBuilder setGridColumnCount(int columnCount) {
        options.putInt(EXTRA_GRID_COLUMN, columnCount);
        return this;
    }

    public PhotoPickerBuilder setShowCamera(boolean showCamera) {
        options.putBoolean(EXTRA_SHOW_CAMERA, showCamera);
        return this;
    }

    public PhotoPickerBuilder setShowGif(boolean showGif) {
        options.putBoolean(EXTRA_SHOW_GIF, showGif);
        return this;
    }

    public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
        options.putBoolean(EXTRA_PREVIEW_ENABLED, previewEnabled);
        return this;
    }

    /**
     * 进入时已勾选的图片
     */
    public PhotoPickerBuilder setSelected(List<String> selected) {
        if (selected != null) {
            // The list is copied, so later changes to the caller's list do not reach the options.
            // A null argument leaves any earlier selection in place.
            options.putStringArrayList(EXTRA_ORIGINAL_PHOTOS, new ArrayList<>(selected));
        }
        return this;
    }

    private Intent getIntent(Context context) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtras(options);
        return intent;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CODE);
    }

    /**
     * Starting through the fragment makes the result arrive in the fragment's onActivityResult
     * under REQUEST_CODE. The context is used only to build the Intent.
     */
    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CODE);
    }
}
