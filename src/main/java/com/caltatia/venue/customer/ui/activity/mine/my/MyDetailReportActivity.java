/*
 * Screen for reporting another user. It loads report categories from the server into a
 * three-column grid, lets the user write a description and attach photos through a picker capped
 * at MAX_PHOTOS, and posts everything as one multipart request. Picked photos arrive through
 * onActivityResult or are removed by tapping them, and either path rebuilds selectedFiles and
 * restarts compressPhotos, which fills compressedFiles asynchronously. The compressing,
 * compressFailed and compressGeneration fields tie that background work to the submit path:
 * validateInput refuses to submit while a batch runs or after it failed, and submitReport attaches
 * only compressedFiles.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.move.ReportTypeResponse;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.caltatia.venue.customer.ui.adapter.mine.my.MyDetailReportAdapter;
import com.caltatia.venue.customer.ui.adapter.post.SelectedPhotosAdapter;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.StringUtils2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 举报用户
 */
public class MyDetailReportActivity extends BaseActivity {
    /**
     * Passed to the photo picker as its selection limit. onActivityResult compares the returned
     * count against the literal 4 to hide the add button.
     */
    private static final int MAX_PHOTOS = 4;
    public static final String USER_ACCOUNT = "userAccount"; // 需要举报的用户account
    private String reportedAccount;     // 需要举报的用户account
    @BindView(R.id.rv_types)
    RecyclerView rvTypes;   //举报类别
    private MyDetailReportAdapter typeAdapter;

    @BindView(R.id.rv_pictures)
    RecyclerView rvPictures;   // 举报图片
    private SelectedPhotosAdapter photoAdapter;

    /**
     * Cleared and refilled from the current photo paths whenever the selection changes;
     * compressPhotos reads it as its input.
     */
    private List<File> selectedFiles;  // 读取图片文件 或 拍摄图片文件
    /**
     * Set only by the compression callback, which runs asynchronously. It is cleared when a new
     * batch starts, and validateInput holds the submit back until that batch arrives.
     */
    private List<File> compressedFiles; // 压缩后的图片文件
    /**
     * Incremented at the start of every compressPhotos call. Each callback compares the value it
     * captured with this one, so only the newest batch may write results. Example: a pick starts
     * batch 1 and a removal starts batch 2; if batch 1 finishes afterwards, 1 != 2 and its files
     * are dropped.
     */
    private int compressGeneration;     // 当前压缩批次
    /**
     * True from the start of a non-empty batch until that batch's own callback runs; validateInput
     * blocks submission while it is set.
     */
    private boolean compressing;        // 图片压缩中
    /**
     * Set only by the newest batch's error callback and reset when a new batch starts, so picking
     * or removing a photo clears it.
     */
    private boolean compressFailed;     // 图片压缩失败

    @BindView(R.id.tv_count)
    TextView tvInputCount;     // 显示输入的文本长度
    private UserApi2 apiService;

    @BindView(R.id.edt_description)
    EditText etDescription;    // 输入问题描述

    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;      // 显示正在上传图片多少

    @BindView(R.id.iv_add)
    ImageView ivAdd;            // 上传图片按钮

    @Override
    protected int getContentViewId() {
        // 输入法弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_move_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before any listener can fire, since both photo paths write into this list.
        selectedFiles = new ArrayList<>();
        // Read once here and sent later as the tid part of the report.
        reportedAccount = getIntent().getStringExtra(USER_ACCOUNT);
        setCenterTitleText(R.string.title_mydetailreport);
        apiService = ApiClient.create(UserApi2.class);
        typeAdapter = new MyDetailReportAdapter(R.layout.item_mydetailsreport_type);
        // Three columns for the report categories; the adapter tracks the single selected
        // position.
        rvTypes.setLayoutManager(new GridLayoutManager(this, 3));
        rvTypes.setAdapter(typeAdapter);

        photoAdapter = new SelectedPhotosAdapter(R.layout.item_select_photo);

        // Selected photos scroll horizontally. The adapter's data is a list of file path strings,
        // which the removal handler casts back to String.
        rvPictures.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPictures.setAdapter(photoAdapter);

        // 初始化 显示文字的框的文字
        tvInputCount.setText(getString(R.string.tip_input_count, 0));
        tvPhotoCount.setText(getString(R.string.tip_report_move_upload_photo, 0));

        // The loading indicator shown here is hidden from onFinish of the request started in
        // loadReportTypes.
        showLoading();
        loadReportTypes();
    }


    /**
     * 描述：  监听
     */
    @Override
    protected void initListener() {
        // 对应描述的监听  添加文字描述过程
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text including spaces, while validation trims it. Typing "  ab "
                // shows 5 here but submits "ab", and a description of only spaces shows a nonzero
                // count yet fails validation.
                String text = s.toString();
                tvInputCount.setText(getString(R.string.tip_input_count, text.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 举报类型选择
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records the selection. validateInput reads it back through
                // getSelectedPosition, where a negative value means no type is chosen.
                typeAdapter.setSelectedPosition(position);
            }
        });
        // 点击已选图片将其移除
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped photo, then rebuilds selectedFiles from the remaining paths
                // so the two lists keep the same order and size.
                photoAdapter.remove(position);
                selectedFiles.clear();
                for (Object photo : photoAdapter.getData()) {
                    selectedFiles.add(new File((String) photo));
                }
                // Recompresses the whole remaining set rather than dropping one file from
                // compressedFiles. If the last photo was removed, compressPhotos leaves
                // compressedFiles null and the report is sent with no images.
                compressPhotos(3);
                tvPhotoCount.setText(getString(R.string.tip_report_move_upload_photo, photoAdapter.getItemCount()));
                // Shows the add button again after a removal, undoing the hide applied when four
                // photos were picked.
                ivAdd.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 描述：获取举报类型
     */
    private void loadReportTypes() {
        // Fills the grid with the server's categories. On failure the grid stays empty and the
        // server message is shown, so no type can be selected.
        apiService.getReportTypes().enqueue(new ApiCallback<List<ReportTypeResponse>>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<List<ReportTypeResponse>>> call, List<ReportTypeResponse> data) {
                typeAdapter.setNewData(data);
            }

            @Override
            protected void onFailure(Call<RespInfo<List<ReportTypeResponse>>> call, int status, String code, String message) {
                showShortToast(message);
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 提交举报
     */
    private void submitReport() {
        // Covers the screen until the request's onFinish hides it.
        showLoading("操作中...");
        // Each map entry becomes one multipart part named by its key; the three text fields go in
        // as string bodies.
        final Map<String, RequestBody> params = new HashMap<>();
        RequestBody description = RequestBody.create(
                MediaType.parse("multipart/form-data"), getDescription());
        RequestBody typeId = RequestBody.create(
                MediaType.parse("multipart/form-data"), typeAdapter.getSelectedId());
        RequestBody tid = RequestBody.create(
                MediaType.parse("multipart/form-data"), reportedAccount);
        params.put("description", description);
        params.put("typeId", typeId);
        params.put("tid", tid);
        // Null when no photos are selected or the newest batch produced none; then only the text
        // parts are sent.
        if (compressedFiles != null) {
            for (File file : compressedFiles) {
                RequestBody image = RequestBody.create(
                        MediaType.parse("image/*"), file);
                params.put("images\"; filename=\"" + file.getName(), image);
            }
        }

        apiService.reportUserShow(params).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> call, String data) {
                // Closes the screen only on success. On failure the user stays on the screen with
                // the inputs intact and can retry.
                showShortToast(R.string.tip_report_move_success);
                finish();
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                showShortToast(message);
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 压缩图片
     *
     * @param num 压缩的图片数量
     */
    private void compressPhotos(int num) {
        // Compresses the whole selectedFiles list, and the result replaces compressedFiles instead
        // of adding to it. On error the stack trace is printed and compressFailed is set. Results
        // of an older batch are ignored.
        final int generation = ++compressGeneration;
        // Results of the previous batch are discarded at once. Until this batch delivers,
        // submission sees either the compressing flag or null files.
        compressedFiles = null;
        compressFailed = false;
        // With nothing to compress no callback will arrive, so the flag is cleared here instead,
        // which allows a report without images.
        if (selectedFiles.isEmpty()) {
            compressing = false;
            return;
        }
        // Set before subscribing so that validateInput blocks the submit from this point on.
        compressing = true;
        com.caltatia.venue.customer.util.image.ImageCompressor.with(this, selectedFiles)
                .setMaxNumber(num)
                .setMaxSize(490)
                .asObservable()
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        if (generation == compressGeneration) {
                            compressedFiles = files;
                            compressing = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The trace is printed for every failed batch, stale ones included; only
                        // the newest batch records the failure.
                        throwable.printStackTrace();
                        if (generation == compressGeneration) {
                            compressFailed = true;
                            compressing = false;
                        }
                    }
                });

    }

    /**
     * 描述：进行输入检查
     */
    private boolean validateInput() {
        // The checks run in a fixed order (type, description, then compression state), and only
        // the first failing one shows its toast.
        boolean valid = false;
        if (typeAdapter.getSelectedPosition() < 0) {
            showShortToast("请选择举报类型。");
        } else if (StringUtils2.isEmpty(getDescription())) {
            showShortToast("问题描述不能为空。");
        } else if (compressing) {
            showShortToast("图片处理中，请稍候。");
        } else if (compressFailed) {
            showShortToast("图片处理失败，请重新选择图片。");
        } else {
            valid = true;
        }
        return valid;
    }

    private String getDescription() {
        // Trimmed, so both the emptiness check and the submitted text ignore surrounding
        // whitespace.
        return etDescription.getText().toString().trim();
    }

    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        if (validateInput()) {
            submitReport();
        }
    }

    @OnClick(R.id.iv_add)
    void onAddPhotoClick() {
        // The picker is started from onPermissionsGranted, not from here; a denial only shows a
        // toast.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    protected void onPermissionsDenied() {
        showShortToast(R.string.tip_permission_read_external_storage_denied);
    }

    @Override
    protected void onPermissionsGranted() {
        PhotoPickerBuilder.builder()
                .setPhotoCount(MAX_PHOTOS)
                .setShowCamera(true)
                .setGridColumnCount(4)
                .setPreviewEnabled(true)
                .setSelected(photoAdapter.getData())
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves the current photos and any running compression untouched.
        if (data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (selectedFiles != null) {
                // Empties the list so the returned paths replace the previous selection instead of
                // adding to it.
                selectedFiles.removeAll(selectedFiles);
            }
            if (photos != null) {
                for (int i = 0; i < photos.size(); i++) {
                    File file = new File(photos.get(i));
                    selectedFiles.add(file);
                }
                // Starts a new batch over the whole new selection, which supersedes any batch
                // still running.
                compressPhotos(3);
                tvPhotoCount.setText(getString(R.string.tip_report_move_upload_photo, photos.size()));
                photoAdapter.setNewData(photos);
                // Hides the add button at four photos. INVISIBLE rather than GONE keeps the
                // button's space, so the row does not shift.
                if (photos.size() == 4) {
                    ivAdd.setVisibility(View.INVISIBLE);
                } else {
                    ivAdd.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
