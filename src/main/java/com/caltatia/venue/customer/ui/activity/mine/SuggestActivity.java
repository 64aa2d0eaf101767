/*
 * Collects a feedback form: a category picked from a server-loaded grid, free text and up to four
 * photos, then sends it as a multipart request. initView sizes the pick button, sets up both lists
 * and loads the categories, and initListener wires the category, text and photo callbacks.
 * clickSubmit checks category, text and login in that order, then either submits at once or first
 * compresses the photos in uploadPhotosThenSubmit. selectedPhotos is the shared state: picker and
 * preview results replace it, deletion edits it, and refreshPhotoViews redraws the counter, pick
 * button and photo list from it.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.mine.SuggestTypeResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder2;
import com.caltatia.venue.customer.ui.adapter.mine.SuggestPicAdapter;
import com.caltatia.venue.customer.ui.adapter.mine.SuggestTypeAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.caltatia.venue.customer.util.image.ImageCompressor;
import com.caltatia.venue.customer.util.image.MultiCompressListener;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressLinearLayout;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.StringUtils2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈 Activity
 */

public class SuggestActivity extends BaseActivity implements TextWatcher, SuggestTypeAdapter.OnSuggestTypeClickListener {

    @BindView(R.id.et_suggest)
    protected EditText etSuggest;

    @BindView(R.id.rv_type)
    protected RecyclerView rvType;

    @BindView(R.id.rv_img)
    protected RecyclerViewCompat rvImg;

    @BindView(R.id.ib_pick)
    protected ImageButton ibPick;

    @BindView(R.id.tv_number)
    protected TextView tvNum;

    @BindView(R.id.tv_num_pic)
    protected TextView tvNumPic;

    @BindView(R.id.progresslinearlayout)
    protected ProgressLinearLayout pll;


    private SuggestPicAdapter imageAdapter;
    private SuggestTypeAdapter typeAdapter;
    private UserApi suggestApi;

    /**
     * Paths of the chosen photos; replaced as a whole by picker and preview results.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Side length in pixels of each photo cell and of the pick button, set in initView.
     */
    private int itemWidth;

    @Override
    protected int getContentViewId() {
        // SOFT_INPUT_ADJUST_PAN makes the keyboard pan the window rather than resize it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_suggest;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置标题属性
        setCenterTitleText(R.string.title_suggest);
        int width = ScreenUtils.getScreenWidth(this);
        // Four cells share the screen width minus dp_66; e.g. a 1080 px screen with dp_66 at 198
        // px gives (1080 - 198) / 4 = 220 px, and integer division drops any remainder.
        itemWidth = (width - ResourceUtils.getDimensionPixelSize(this, R.dimen.dp_66)) / 4;
        ViewGroup.LayoutParams layoutParams = ibPick.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;

        ibPick.setLayoutParams(layoutParams);
        selectedPhotos = new ArrayList<>();
        suggestApi = ApiClient.create(UserApi.class);

        tvNum.setText(String.format(ResourceHelper.getString(R.string.text_input_num), 0));
        tvNumPic.setText(String.format(ResourceHelper.getString(R.string.text_pic_num), 0));

        // initImageList reads itemWidth computed above, so these calls must stay after it.
        initTypeList();
        initImageList();
        loadSuggestTypes();
    }

    @Override
    protected void initListener() {
        // Relies on initView having already created typeAdapter and imageAdapter.
        super.initListener();
        typeAdapter.setTypeClickListener(this);
        etSuggest.addTextChangedListener(this);
        //添加图片的监听事件
        imageAdapter.setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(int viewType, int position, View childView, int childViewId) {
                switch (childViewId) {
                    case R.id.iv_suggest:
                        // Opens the preview on the tapped photo; its result comes back through
                        // onActivityResult.
                        PhotoPickerBuilder2.builder()
                                .setPhotos(selectedPhotos)
                                .setCurrentItem(position)
                                .start(SuggestActivity.this);

                        break;
                    case R.id.ib_del:
                        // position indexes selectedPhotos directly. Counter, pick button and
                        // list are redrawn afterwards.
                        selectedPhotos.remove(position);
                        refreshPhotoViews();
                }
            }
        });

    }

    @OnClick(R.id.ib_pick)
    public void clickPick() {
        // The picker opens only from onPermissionsGranted; a refusal shows a toast instead.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected void onPermissionsGranted() {
        super.onPermissionsGranted();

        // Passing selectedPhotos marks them as already chosen, and the limit of 4 matches the pick
        // button hiding at four in refreshPhotoViews.
        PhotoPickerBuilder.builder()
                .setPhotoCount(4)
                .setGridColumnCount(4)
                .setShowGif(true)
                .setShowCamera(true)
                .setSelected(selectedPhotos)
                .start(this);
    }

    @Override
    protected void onPermissionsDenied() {
        super.onPermissionsDenied();
        showShortToast(R.string.toast_denied_storage);
    }

    @OnClick(R.id.btn_submit)
    public void clickSubmit() {
        // The checks run in this order and stop at the first failure: category, then text, then
        // login, which opens LoginActivity without submitting anything.
        String typeId = typeAdapter.getSelectedId();
        if (StringUtils2.isEmpty(typeId)) {
            showShortToast(R.string.toast_suggest_type);
            return;
        }

        String suggestMsg = etSuggest.getText().toString();
        if (StringUtils2.isEmpty(suggestMsg)) {
            showShortToast(R.string.toast_suggest_input);
            return;
        }

        if (!LoginResponse.isLogin(this)) {
            startActivity(LoginActivity.class);
            return;
        }

        List<MultipartBody.Part> typeParams = buildTypeParts(typeId);
        // The message text travels as its own multipart body, next to the typeId part.
        RequestBody suggestMsgBody = RequestBody.create(MediaType.parse("multipart/form-data"), suggestMsg);

        ArrayList<File> imageFiles = toFileList();

        // With no photos an empty image part list is sent at once; otherwise the submit waits for
        // compression to finish.
        if (selectedPhotos.size() == 0)
            submitSuggest(typeParams, new ArrayList<MultipartBody.Part>(), suggestMsgBody);
        else
            uploadPhotosThenSubmit(3, imageFiles, typeParams, suggestMsgBody);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233：选择图片，666：预览图片
        boolean resultOk = resultCode == RESULT_OK && (requestCode == PhotoPickerBuilder.REQUEST_CODE || requestCode == PhotoPickerBuilder2.REQUEST_CODE);
        if (resultOk) {
            if (data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Redraws even when data is null, in which case the previous list is kept.
            refreshPhotoViews();
        }
    }

    private void refreshPhotoViews() {
        tvNumPic.setText(String.format(ResourceHelper.getString(R.string.text_pic_num), selectedPhotos.size()));
        // The pick button hides once four photos are chosen, e.g. 3 shows it and 4 hides it.
        ibPick.setVisibility(selectedPhotos.size() == 4 ? View.GONE : View.VISIBLE);
        imageAdapter.setData(selectedPhotos);
        imageAdapter.notifyDataSetChanged();

    }

    @NonNull
    private ArrayList<File> toFileList() {
        ArrayList<File> imageFiles = new ArrayList<>();
        for (String path : selectedPhotos) {
            imageFiles.add(new File(path));
        }
        return imageFiles;
    }

    @NonNull
    private List<MultipartBody.Part> buildTypeParts(String typeId) {
        List<MultipartBody.Part> typeParams = new ArrayList<>();
        typeParams.add(MultipartBody.Part.createFormData("typeId", typeId));
        return typeParams;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Shows the character count of the current text, e.g. typing hello shows 5.
        int length = s.length();
        tvNum.setText(String.format(ResourceHelper.getString(R.string.text_input_num), length));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void initTypeList() {
        // Categories are laid out three per row.
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        this.typeAdapter = new SuggestTypeAdapter(this);
        rvType.setAdapter(typeAdapter);
    }

    private void initImageList() {
        rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.imageAdapter = new SuggestPicAdapter(this);
        // Photo cells get the same size as the pick button.
        imageAdapter.setImageSize(itemWidth);
        rvImg.setAdapter(imageAdapter);
    }

    private void loadSuggestTypes() {
        // On failure the content is replaced by an error view whose retry calls this method again.
        pll.showLoading();
        ApiClient.create(UserApi.class).getSuggestTypes().compose(bindToLifecycle()).compose(ResponseHandler.<List<SuggestTypeResponse>>responseTransformer()).subscribe(new CallbackObserver<List<SuggestTypeResponse>>() {
            @Override
            public void onSuccess(List<SuggestTypeResponse> types) {
                pll.showContent();
                typeAdapter.setTypes(types);
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                super.onFailure(errorType, code, msg);

                pll.showError(msg, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadSuggestTypes();
                    }
                });
            }
        });
    }

    private void submitSuggest(List<MultipartBody.Part> typeParams, List<MultipartBody.Part> imageParts,
                               RequestBody suggestMsg) {
        showLoading();
        // Loading hides in onComplete; success shows a toast and closes the form.
        suggestApi.submitSuggestion(typeParams, imageParts, suggestMsg)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<String>responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        showShortToast(R.string.toast_suggest_ok);
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    /**
     * Compresses the files with the given maxNumber and a max size of 600; each resulting file
     * becomes an images part typed image/png under its own file name, and the submit starts once
     * all parts are built. The compressor's onStart opens the loading view.
     */
    private void uploadPhotosThenSubmit(int maxNumber, List<File> list, final List<MultipartBody.Part> typeParams, final RequestBody suggestMsg) {
        ImageCompressor
                .with(this, list)
                .setMaxNumber(maxNumber)
                .setMaxSize(600)
                .compress(new MultiCompressListener() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(List<File> files) {
                        List<MultipartBody.Part> imageParts = new ArrayList<>();
                        for (File file : files) {
                            RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
                            imageParts.add(MultipartBody.Part.createFormData("images", file.getName(), imageBody));
                        }
                        submitSuggest(typeParams, imageParts, suggestMsg);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On compression failure the loading view closes, the error is shown and nothing is submitted.
                        hideLoading();
                        showShortToast(R.string.tip_operation_failure);
                    }
                });
    }

    @Override
    public void onTypeClick(int position, SuggestTypeAdapter.SuggestTypeViewHolder holder) {
        // Single selection: tapping the already selected item does nothing, otherwise the new row
        // and the previous one are redrawn, e.g. moving from 2 to 0 redraws rows 0 and 2, and a
        // previous value of -1 means nothing was selected, so only the new row is redrawn.
        int lastPosition = this.typeAdapter.getSelectedPosition();
        if (lastPosition != position){
            this.typeAdapter.setSelectedPosition(position);
            typeAdapter.notifyItemChanged(position);
            if (lastPosition != -1)
                typeAdapter.notifyItemChanged(lastPosition);
        }
    }
}
