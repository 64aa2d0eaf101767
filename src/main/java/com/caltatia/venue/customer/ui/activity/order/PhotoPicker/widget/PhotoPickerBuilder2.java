/*
 * Starts PhotoPreviewActivity for a result, passing a list of photo paths and the index to show
 * first. The setters only fill fields and start reads them into the Intent, so setters must be
 * called before start.
 */
package com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget;

import android.app.Activity;
import android.content.Intent;

import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * 打开大图预览页，可删除图片。结果以 REQUEST_CODE（666）返回，剩余路径在 PhotoPickerBuilder.KEY_SELECTED_PHOTOS 中
 */
public class PhotoPickerBuilder2 {

    public static final int REQUEST_CODE = 666;

    public static final String EXTRA_PHOTOS = "PHOTOS";
    public static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";

    /**
     * Starts empty, so calling start without setPhotos sends an empty list rather than null.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Defaults to 0, the first photo. The value is not checked against the list size here.
     */
    private int currentItem;

    public static PhotoPickerBuilder2 builder() {
        return new PhotoPickerBuilder2();
    }

    public PhotoPickerBuilder2 setPhotos(ArrayList<String> photos) {
        // The list is copied, so the caller's list can change afterwards without affecting what
        // start sends. A null argument throws NullPointerException.
        this.photos = new ArrayList<>(photos);
        return this;
    }

    public PhotoPickerBuilder2 setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
