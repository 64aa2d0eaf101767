/*
 * Lets the user pick device images from a grid, up to a limit, and returns their paths. onCreate
 * reads the options from the intent, builds the grid and bottom bar in code, loads the image paths
 * from the media store and draws the first state. After that each tap, camera shot or preview
 * result changes selectedPhotos and calls refresh, which redraws the counter and all cells. photos
 * holds the grid's paths in display order, selectedPhotos the picked paths in pick order, and
 * finishWithResult returns the latter under KEY_SELECTED_PHOTOS.
 */
package com.caltatia.venue.customer.ui.activity.order.PhotoPicker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.utils.CameraHelper;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.utils.PermissionChecker;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder2;
import com.alnovex.app.library.imageloader.ImageLoader2;

import java.util.ArrayList;

/**
 * 相册图片选择页：网格显示设备中的图片，可拍照、预览，按 PhotoPickerBuilder 的参数限制张数
 */
public class PhotoPickerActivity extends AppCompatActivity {

    /**
     * Request code for the camera; the preview screen answers under
     * PhotoPickerBuilder2.REQUEST_CODE instead.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;

    private int maxCount;
    private boolean showCamera;
    private boolean showGif;
    /**
     * Every path shown in the grid, newest first; a photo taken here is put at the front.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Picked paths in pick order; a path's index plus one is the number shown on its cell.
     */
    private ArrayList<String> selectedPhotos;
    private CameraHelper cameraHelper;
    private PhotoGridAdapter gridAdapter;
    private TextView doneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults when the builder set nothing: 9 photos, camera cell shown, gif left out, 3
        // columns, preview on.
        maxCount = intent.getIntExtra(PhotoPickerBuilder.EXTRA_MAX_COUNT, 9);
        showCamera = intent.getBooleanExtra(PhotoPickerBuilder.EXTRA_SHOW_CAMERA, true);
        showGif = intent.getBooleanExtra(PhotoPickerBuilder.EXTRA_SHOW_GIF, false);
        int columnCount = intent.getIntExtra(PhotoPickerBuilder.EXTRA_GRID_COLUMN, 3);
        boolean previewEnabled = intent.getBooleanExtra(PhotoPickerBuilder.EXTRA_PREVIEW_ENABLED, true);
        // Earlier picks come back preselected; without them the selection starts empty.
        selectedPhotos = intent.getStringArrayListExtra(PhotoPickerBuilder.EXTRA_ORIGINAL_PHOTOS);
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
        cameraHelper = new CameraHelper(this);
        // 12 dp in pixels, e.g. 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, columnCount));
        // Square cells one column wide: a 1080 px wide screen with 3 columns gives 360 px cells.
        gridAdapter = new PhotoGridAdapter(getResources().getDisplayMetrics().widthPixels / columnCount);
        recyclerView.setAdapter(gridAdapter);
        // Height 0 with weight 1 lets the grid take all the height the bottom bar leaves.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottomBar = new LinearLayout(this);
        bottomBar.setBackgroundColor(Color.parseColor("#333333"));
        bottomBar.setPadding(padding, padding, padding, padding);
        TextView previewView = new TextView(this);
        previewView.setTextColor(Color.WHITE);
        previewView.setText("预览");
        previewView.setVisibility(previewEnabled ? View.VISIBLE : View.INVISIBLE);
        previewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked the tap does nothing.
                if (!selectedPhotos.isEmpty()) {
                    PhotoPickerBuilder2.builder().setPhotos(selectedPhotos).start(PhotoPickerActivity.this);
                }
            }
        });
        bottomBar.addView(previewView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneView = new TextView(this);
        doneView.setTextColor(Color.WHITE);
        // Done returns the current selection even when it is empty.
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        bottomBar.addView(doneView);
        root.addView(bottomBar);
        setContentView(root);

        // The media store is read once, here; later only photos taken in this screen are added.
        loadPhotos();
        refresh();
    }

    /**
     * 按添加时间倒序读取媒体库中的图片，showGif 为 false 时跳过 gif
     */
    private void loadPhotos() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        // Newest first by DATE_ADDED, with no selection filter, so every image row the query
        // returns is considered.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String mimeType = cursor.getString(1);
                // Rows without a path are skipped; gif rows are kept only when showGif is set, and
                // a row with no mime type counts as non-gif.
                if (path != null && (showGif || !"image/gif".equals(mimeType))) {
                    photos.add(path);
                }
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
    }

    private void refresh() {
        // For example, 2 of 9 picked reads "完成(2/9)".
        doneView.setText("完成(" + selectedPhotos.size() + "/" + maxCount + ")");
        // All cells are redrawn because removing one pick renumbers every pick after it.
        gridAdapter.notifyDataSetChanged();
    }

    private void onPhotoClick(String path) {
        // A single-pick picker returns on the first tap, replacing any preselected photo.
        if (maxCount == 1) {
            selectedPhotos.clear();
            selectedPhotos.add(path);
            finishWithResult();
            return;
        }
        // A tap on a picked photo unpicks it; a new pick is refused with a message once the count
        // reaches maxCount, e.g. the tenth with the default 9.
        if (selectedPhotos.contains(path)) {
            selectedPhotos.remove(path);
        } else if (selectedPhotos.size() < maxCount) {
            selectedPhotos.add(path);
        } else {
            Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
        }
        refresh();
    }

    private void openCamera() {
        // Without the permission nothing starts here; onRequestPermissionsResult calls this again
        // once REQUEST_CAMERA is granted.
        if (PermissionChecker.checkCameraPermission(this)) {
            try {
                startActivityForResult(cameraHelper.createCameraIntent(), REQUEST_TAKE_PHOTO);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(PhotoPickerBuilder.KEY_SELECTED_PHOTOS, selectedPhotos);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or preview leaves the grid and selection as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The new shot goes to the front of the grid and through the same pick rules as a tap:
        // with maxCount 1 the picker closes with it, and at the limit it shows but is not picked.
        if (requestCode == REQUEST_TAKE_PHOTO && cameraHelper.getCurrentPhotoPath() != null) {
            cameraHelper.notifyGallery();
            String path = cameraHelper.getCurrentPhotoPath();
            photos.add(0, path);
            onPhotoClick(path);
        } else if (requestCode == PhotoPickerBuilder2.REQUEST_CODE && data != null) {
            // 预览页里删除的图片取消勾选
            ArrayList<String> remaining = data.getStringArrayListExtra(PhotoPickerBuilder.KEY_SELECTED_PHOTOS);
            // The preview's list replaces the selection, so photos dropped there are unpicked; a
            // null list clears it.
            selectedPhotos.clear();
            if (remaining != null) {
                selectedPhotos.addAll(remaining);
            }
            refresh();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked.
        if (requestCode == PermissionChecker.REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    private class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.CellHolder> {

        private final int cellSize;

        PhotoGridAdapter(int cellSize) {
            this.cellSize = cellSize;
        }

        @Override
        public int getItemCount() {
            // The camera cell adds one slot ahead of the photos.
            return photos.size() + (showCamera ? 1 : 0);
        }

        @NonNull
        @Override
        public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            // Every cell gets the fixed square size passed to the constructor.
            cell.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
            cell.setPadding(2, 2, 2, 2);
            return new CellHolder(cell);
        }

        @Override
        public void onBindViewHolder(@NonNull CellHolder holder, int position) {
            // Cells are recycled between the camera slot and photos, so each branch sets the
            // image, the badge and the click listener anew.
            if (showCamera && position == 0) {
                holder.imageView.setImageDrawable(null);
                holder.imageView.setBackgroundColor(Color.parseColor("#666666"));
                holder.checkView.setText("拍照");
                holder.checkView.setBackgroundColor(Color.TRANSPARENT);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCamera();
                    }
                });
                return;
            }
            // With the camera cell shown, grid position 1 shows photos[0].
            final String path = photos.get(showCamera ? position - 1 : position);
            holder.imageView.setBackgroundColor(Color.TRANSPARENT);
            ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(holder.imageView, path));
            // 已选中的图片右上角显示选中顺序
            int index = selectedPhotos.indexOf(path);
            holder.checkView.setText(index >= 0 ? String.valueOf(index + 1) : "");
            // Picked cells get a filled badge with their number; others get the unpicked color and
            // no text.
            holder.checkView.setBackgroundColor(index >= 0 ? Color.parseColor("#f7525a") : Color.parseColor("#66000000"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPhotoClick(path);
                }
            });
        }

        class CellHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;
            final TextView checkView;

            CellHolder(FrameLayout cell) {
                super(cell);
                imageView = new ImageView(cell.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                checkView = new TextView(cell.getContext());
                checkView.setTextColor(Color.WHITE);
                checkView.setGravity(Gravity.CENTER);
                // The badge is a quarter of the cell, e.g. 90 px in a 360 px cell, pinned to the
                // top end corner.
                int size = cellSize / 4;
                cell.addView(checkView, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
        }
    }
}
