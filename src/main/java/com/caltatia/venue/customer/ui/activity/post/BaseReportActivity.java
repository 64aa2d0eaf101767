/*
 * Provides a report form shared by subclasses, which only supply the bugType value and the
 * reported target's id. initView creates the API client and both adapters, then starts loading
 * report types behind a loading indicator. initListener wires the counters and selection to those
 * adapters, so it depends on initView having run. Adding photos goes through a storage permission
 * request and then the photo picker, whose result replaces the photo list. Submitting checks the
 * chosen type and the description, compresses any photos, posts everything as multipart parts and
 * closes the page on success.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.move.ReportTypeResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder2;
import com.caltatia.venue.customer.ui.adapter.post.ReportTypesAdapter;
import com.caltatia.venue.customer.ui.adapter.post.SelectedPhotosAdapter;
import com.caltatia.venue.customer.util.image.ImageCompressor;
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
 * 举报页基类
 */
public abstract class BaseReportActivity extends BaseActivity {

    /**
     * 最大上传图片数量
     */
    private static final int MAX_PHOTO_COUNT = 4;
    /**
     * 系统接口
     */
    private UserSystemApi reportService;
    /**
     * 举报类型列表适配器
     */
    private ReportTypesAdapter typesAdapter;
    /**
     * 图片列表适配器
     */
    private SelectedPhotosAdapter photosAdapter;

    /**
     * 举报类型列表
     */
    @BindView(R.id.rv_types)
    RecyclerView rvTypes;
    /**
     * 图片列表
     */
    @BindView(R.id.rv_pictures)
    RecyclerView rvPictures;
    /**
     * 举报细节描述文字数量
     */
    @BindView(R.id.tv_count)
    TextView tvInputCount;
    /**
     * 已选图片数量
     */
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    /**
     * 添加图片
     */
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * 细则描述
     */
    @BindView(R.id.edt_description)
    EditText etDescription;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_move_report;
    }

    /**
     * Marked CallSuper because initListener and submission use reportService and both adapters,
     * which are created only here; an override that skips super leaves them null.
     */
    @CallSuper
    @Override
    protected void initView(Bundle savedInstanceState) {
        reportService = ApiClient.create(UserSystemApi.class);

        typesAdapter = new ReportTypesAdapter(R.layout.item_report_type);
        // Report types are laid out three per row.
        rvTypes.setLayoutManager(new GridLayoutManager(this, 3));
        rvTypes.setAdapter(typesAdapter);

        // The adapter receives MAX_PHOTO_COUNT, the same limit of 4 that the picker and the
        // add-button logic use.
        photosAdapter = new SelectedPhotosAdapter(R.layout.item_select_photo, MAX_PHOTO_COUNT);
        rvPictures.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPictures.setAdapter(photosAdapter);
        // Both counters start at zero to match the empty description and the empty photo list.
        tvInputCount.setText(getString(R.string.tip_input_count, 0));
        tvPhotoCount.setText(getString(R.string.tip_report_move_upload_photo, 0));
        // The loading shown here is hidden by the report-type request's onFinish, whether that
        // request succeeds or fails.
        showLoading("");
        loadReportTypes();
    }

    @CallSuper
    @Override
    protected void initListener() {
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, including the spaces that getDescription trims off on
                // submit: typing "  ab " shows 5 while "ab" is sent.
                String content = s.toString();
                tvInputCount.setText(getString(R.string.tip_input_count, content.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        typesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is kept in the adapter; validateInput reads its position and
                // submitReport reads its id.
                typesAdapter.setSelectedPosition(position);
            }
        });
        photosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing a photo leaves the list below the limit, so the add button is shown
                // again, undoing the hiding done in onActivityResult at four photos.
                photosAdapter.remove(position);
                tvPhotoCount.setText(getString(R.string.tip_report_move_upload_photo, photosAdapter.getItemCount()));
                ivAdd.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 加载举报类型列表
     */
    private void loadReportTypes() {
        // Requested once from initView; on failure the server's message is shown and the type list
        // is left unchanged.
        reportService.getReportTypes()
                .enqueue(new ApiCallback<List<ReportTypeResponse>>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<List<ReportTypeResponse>>> call, List<ReportTypeResponse> types) {
                        typesAdapter.setNewData(types);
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
     * 提交举报信息
     */
    private void submitReport() {
        // Loading stays visible until a request's onFinish or the compression error handler hides
        // it.
        showLoading("");
        Map<String, RequestBody> params = new HashMap<>();
        // Each text field is sent as its own multipart/form-data body keyed by its parameter name;
        // typeId comes from the adapter's selected item, while bugType and tid come from the
        // subclass.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), getDescription());
        RequestBody typeId = RequestBody.create(MediaType.parse("multipart/form-data"), typesAdapter.getSelectedId());
        RequestBody bugType = RequestBody.create(MediaType.parse("multipart/form-data"), getBugType());
        RequestBody tid = RequestBody.create(MediaType.parse("multipart/form-data"), getTid());
        params.put("description", description);
        params.put("typeId", typeId);
        params.put("bugType", bugType);
        params.put("tid", tid);
        // When photos exist, the request is sent only from the compression callback, so the map
        // already holds every image part when it goes out.
        if (photosAdapter.getItemCount() > 0) {
            List<File> files = new ArrayList<>();
            for (String photo : (List<String>) photosAdapter.getData()) {
                files.add(new File(photo));
            }
            // Compression runs as an observable with quality level 3 and a max size of 500, both
            // in the compressor's own terms.
            ImageCompressor.with(this, files)
                    .setQualityLevel(3)
                    .setMaxSize(500)
                    .asObservable()
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> compressed) throws Exception {
                            for (File file : compressed) {
                                RequestBody pictureFile = RequestBody.create(MediaType.parse("image/*"), file);
                                // Each key ends the field name images and appends a quoted
                                // filename taken from the file's absolute path, giving each
                                // compressed file its own map entry so files with different paths
                                // do not replace one another.
                                params.put("images\"; filename=\"" + file.getAbsolutePath(), pictureFile);
                            }
                            reportService.addUserShowComplaint(params)
                                    .enqueue(new ApiCallback<String>(BaseReportActivity.this) {
                                        @Override
                                        protected void onSuccess(Call<RespInfo<String>> call, String response) {
                                            showShortToast(R.string.tip_report_move_success);
                                            // Only a successful submission closes the page; on
                                            // failure the form stays filled so the user can try
                                            // again.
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
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A compression error never reaches the API callback, so loading must
                            // be hidden here as well.
                            hideLoading();
                            showShortToast(R.string.tip_operation_failure);
                        }
                    });
        } else {
            // Without photos the text parts are posted directly, with the same success and failure
            // handling as the photo branch.
            reportService.addUserShowComplaint(params)
                    .enqueue(new ApiCallback<String>(this) {
                        @Override
                        protected void onSuccess(Call<RespInfo<String>> call, String response) {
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
    }

    /**
     * 提交时的 bugType 参数值
     */
    protected abstract String getBugType();

    /**
     * 被举报对象的 id
     */
    protected abstract String getTid();

    /**
     * Checks run in order and only the first problem is reported: a negative selected position
     * means no report type was picked, and after that a description that is empty once trimmed is
     * rejected.
     */
    private boolean validateInput() {
        boolean valid = false;
        if (typesAdapter.getSelectedPosition() < 0) {
            showShortToast("\u8bf7\u9009\u62e9\u4e3e\u62a5\u7c7b\u578b\u3002");
        } else if (StringUtils2.isEmpty(getDescription())) {
            showShortToast("\u95ee\u9898\u63cf\u8ff0\u4e0d\u80fd\u4e3a\u7a7a\u3002");
        } else {
            valid = true;
        }
        return valid;
    }

    private String getDescription() {
        // Trimmed so that input made only of whitespace counts as empty in validateInput and is
        // never sent with surrounding spaces.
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
        // The picker opens only from onPermissionsGranted, after read access to storage is
        // granted; a denial shows a toast instead.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    protected void onPermissionsDenied() {
        showShortToast(R.string.tip_permission_read_external_storage_denied);
    }

    @Override
    protected void onPermissionsGranted() {
        // The current photo list is passed as the selection, so the picker starts with it and
        // returns the full new set of at most MAX_PHOTO_COUNT photos.
        PhotoPickerBuilder.builder()
                .setPhotoCount(MAX_PHOTO_COUNT)
                .setShowCamera(true)
                .setGridColumnCount(MAX_PHOTO_COUNT)
                .setPreviewEnabled(true)
                .setSelected(photosAdapter.getData())
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233：选择图片返回，666：预览图片返回
        if (resultCode == RESULT_OK && (requestCode == PhotoPickerBuilder.REQUEST_CODE || requestCode == PhotoPickerBuilder2.REQUEST_CODE)) {
            if (data != null) {
                // The returned list replaces the adapter data rather than being appended, which
                // matches the picker having been given the existing selection.
                ArrayList<String> pictures = data.getStringArrayListExtra("SELECTED_PHOTOS");
                tvPhotoCount.setText(getString(R.string.tip_report_move_upload_photo, pictures.size()));
                photosAdapter.setNewData(pictures);
                // At four photos the add button becomes invisible but keeps its layout space; any
                // lower count shows it.
                if (pictures.size() == MAX_PHOTO_COUNT) {
                    ivAdd.setVisibility(View.INVISIBLE);
                } else {
                    ivAdd.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
