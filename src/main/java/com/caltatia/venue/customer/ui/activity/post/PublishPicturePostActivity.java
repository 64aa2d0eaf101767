/*
 * Screen for composing a picture post. It reads initial photo paths from the launching intent and
 * shows them in a three-column grid backed by PhotoPickerAdapter. Tapping a photo removes it, and
 * tapping past the photos reopens the picker. The picker's result replaces the whole list.
 * Location results arrive through the base class, which stores them and calls onLocationPicked to
 * restyle the label. Sending needs at least one photo and passes the trimmed text and the
 * adapter's paths to publishPictures, which builds and uploads the request.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder2;
import com.caltatia.venue.customer.ui.adapter.post.PhotoPickerAdapter;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;

/**
 * <pre>
 *     description : 图文发表
 * </pre>
 */
public final class PublishPicturePostActivity extends PublishPostActivity {
    /**照片路径列表*/
    public static final String EXTRA_PHOTO_PATHS = "photoPaths";
    /**
     * Caps the selection at nine; the adapter and the picker launched from the grid both receive
     * this value, so both sides enforce the same limit.
     */
    private static final int MAX_PHOTO_COUNT = 9;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PhotoPickerAdapter photoAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_move_publish_picture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first: the base initView reads the club ID and creates the post service and the
        // exit dialog that hasUnsavedContent and publishing rely on.
        super.initView(savedInstanceState);
        setCenterTitleText(getString(R.string.title_publish));
        ArrayList<String> picturePaths = getStringArrayListExtra(EXTRA_PHOTO_PATHS);
        photoAdapter = new PhotoPickerAdapter(this);
        // Without the extra the adapter starts empty, and checkPicturesSelected then refuses to
        // send until photos are picked.
        if (picturePaths != null) {
            photoAdapter.setData(picturePaths);
        }
        photoAdapter.setMaxCount(MAX_PHOTO_COUNT);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(photoAdapter);
    }

    @Override
    protected void onLocationPicked(String cityName, String locationName, double longitude, double latitude) {
        // A null city counts as no location, so the label goes back to the grey icon and the
        // placeholder text instead of showing the place name.
        if (cityName != null) {
            setDrawableStart(tvLocation, R.mipmap.ic_dw_hong);
            tvLocation.setTextColor(ResourceUtils.getColor(this, R.color.color_f7525a));
            tvLocation.setText(locationName);
        } else {
            setDrawableStart(tvLocation, R.mipmap.ic_dw_hui);
            tvLocation.setTextColor(ResourceUtils.getColor(this, R.color.color_999999));
            tvLocation.setText("所在位置");
        }
    }

    private void setDrawableStart(TextView textView, @DrawableRes int resId) {
        Drawable drawable = ResourceUtils.getDrawable(this, resId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here; without this the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void initListener() {
        photoAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position, int childPos, View view) {
                // Positions below the photo count are photos, and a tap removes that photo. Any
                // position at or past the count opens the picker, seeded with the current paths so
                // the existing choices stay selected.
                if (position < photoAdapter.getDataCount()) {
                    photoAdapter.removeItem(position, true);
                } else {
                    PhotoPickerBuilder.builder().setPhotoCount(MAX_PHOTO_COUNT).setShowCamera(true).setGridColumnCount(4)
                            .setPreviewEnabled(true).setSelected(photoAdapter.getData()).start(PublishPicturePostActivity.this);
                }
            }
        });
    }

    @OnClick(R.id.tv_location)
    void onLocationClick() {
        openLocationPicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets the base class handle the location picker result before the
        // photo request codes are checked here.
        super.onActivityResult(requestCode, resultCode, data);
        // 选图相关页面返回的请求码
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPickerBuilder.REQUEST_CODE ||
                requestCode == PhotoPickerBuilder2.REQUEST_CODE)) {
            if (data != null) {
                ArrayList<String> pickedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The picker returns the full selection, so the old list is cleared and replaced
                // rather than appended to; keeping two of three photos, for example, leaves
                // exactly those two.
                photoAdapter.clear();
                photoAdapter.setData(pickedPhotos, true);
            }
        }
    }

    private String getContentText() {
        return etContent.getText().toString().trim();
    }

    @Override
    protected boolean hasUnsavedContent() {
        // Returns false only when both the text and the photo list are empty. Otherwise it shows
        // the exit dialog as a side effect and returns true, which callers use to keep the screen
        // open.
        if (StringUtils2.isEmpty(getContentText()) && photoAdapter.isEmpty()) {
            return false;
        } else {
            exitDialog.show();
        }
        return true;
    }

    private boolean checkPicturesSelected() {
        if (photoAdapter.isEmpty()) {
            showShortToast(R.string.tip_publish_non_select_picture);
            return false;
        }
        return true;
    }

    @OnClick(R.id.tv_send)
    void onSendClick() {
        if (checkPicturesSelected()) {
            // The keyboard is hidden before publishPictures shows the loading view and starts
            // compressing.
            KeyboardUtils.hideSoftInput(this);
            publishPictures(getContentText(), photoAdapter.getData());
        }
    }
}
