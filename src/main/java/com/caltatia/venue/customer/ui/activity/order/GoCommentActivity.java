/*
 * Lets a user rate a venue from one to five stars, write a text review and attach photos, then
 * sends everything as one multipart request. initView reads the order number and venue id from the
 * "bundle" extra, sets up the star row and photo strip, and loads the venue header through
 * VenueApi. Star taps go through onStarSelected and selectStars, which keep starStates and score
 * in step, and every text edit updates content. Picked photos come back through onActivityResult
 * into selectedPhotoPaths and selectedFiles. Submitting runs compressAndSubmit, which compresses
 * any selected files into compressedFiles before calling submitComment, and submitEnabled blocks a
 * second submit until a failure re-enables it.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.bean.response.order.CommentResponse;
import com.caltatia.venue.customer.bean.response.venue.VenueDetailResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.adapter.PhotoAdapter;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.utils.PermissionChecker;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder2;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.image.ImageCompressor;
import com.caltatia.venue.customer.util.image.PhotoHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.RatingBar;
import com.alnovex.app.library.util.StringUtils2;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

public class GoCommentActivity extends BaseActivity {

    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.rv_comment_type)
    RecyclerView rvCommentType;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_comment_num_pic)
    TextView tvCommentNumPic;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.ib_pick)
    ImageButton ibPick;
    @BindView(R.id.iv_image)
    RCImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_booking)
    TextView tvBooking;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.ll_label1)
    LinearLayout llLabel1;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_sport_type)
    TextView tvSportType;
    @BindView(R.id.labelView)
    VenueLabelView labelView;

    /**
     * Opens the multi-photo picker; created in initView with this activity as its host.
     */
    private PhotoHelper imagePicker;
    /**
     * Paths of the chosen photos, handed both to photoAdapter and to the picker so the picker can
     * show the current selection; handlePickedPhotos clears and refills it.
     */
    private ArrayList<String> selectedPhotoPaths = new ArrayList<>();
    private CommentAdapter commentAdapter;
    /**
     * One entry per star, 0 for empty and 1 for filled; initView creates five entries and
     * commentAdapter draws them.
     */
    private List<Integer> starStates;
    private PhotoAdapter photoAdapter;
    /**
     * Number of stars chosen, from 0 to 5; a value of 0 stops compressAndSubmit before anything is
     * sent.
     */
    private int score = 0;
    /**
     * Cleared when a submit starts and set again when compression or the request fails, so
     * repeated taps during an upload send nothing.
     */
    private boolean submitEnabled = true;
    private List<File> compressedFiles;//压缩后的图片
    /**
     * Filled from the picker result in the same order as selectedPhotoPaths, and trimmed at the
     * same position when a photo is deleted.
     */
    private List<File> selectedFiles;//没有压缩过的图片
    private String orderNo;
    private String venueId;
    /**
     * Latest text of etComment, copied on every edit; it stays null until the user first types.
     */
    private String content;

    @Override
    protected int getContentViewId() {
        //软键盘弹出时平移窗口内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_go_comment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_comment);
        // Both ids come from a Bundle stored under the "bundle" extra; without that Bundle they
        // stay null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            venueId = bundle.getString("venueId");
        }
        compressedFiles = new ArrayList<>();
        selectedFiles = new ArrayList<>();

        // text_input_num and text_pic_num are format strings taking one integer, so both counters
        // start at 0.
        tvCommentNum.setText(String.format(ResourceHelper.getString(R.string.text_input_num), 0));
        tvCommentNumPic.setText(String.format(ResourceHelper.getString(R.string.text_pic_num), 0));

        starStates = new ArrayList<>();
        // Five stars, all empty, so what is shown matches the starting score of 0.
        for (int i = 0; i < 5; i++) {
            starStates.add(0);
        }

        commentAdapter = new CommentAdapter(R.layout.item_comment);
        photoAdapter = new PhotoAdapter(R.layout.item_suggest_pic, selectedPhotoPaths);

        rvCommentType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        commentAdapter.setNewData(starStates);
        rvCommentType.setAdapter(commentAdapter);
        rlvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlvComment.setAdapter(photoAdapter);

        imagePicker = new PhotoHelper(this);

        loadVenueDetail();
    }

    /**
     * Fetches the venue by venueId and fills the header card; the request is bound to the activity
     * lifecycle, and the loading indicator shown here is hidden in onComplete.
     */
    private void loadVenueDetail() {
        showLoading();
        ApiClient.create(VenueApi.class).getVenueInfo(venueId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<VenueDetailResponse>() {
                    @Override
                    public void onSuccess(@Nullable VenueDetailResponse response) {
                        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(ivImage, response.getLogo()));
                        tvName.setText(response.getName());
                        ratingBar.setRating(response.getScore());
                        // Each badge is shown only when its flag equals 1; any other value hides
                        // it.
                        tvBooking.setVisibility(response.getCanBook() == 1 ? View.VISIBLE : View.GONE);
                        tvActivity.setVisibility(response.getHaveMarketingActivities() == 1 ? View.VISIBLE : View.GONE);
                        tvTicket.setVisibility(response.getIsHasUseTicket() == 1 ? View.VISIBLE : View.GONE);
                        String city = response.getDistrict();
                        // An empty or null district clears the label instead of leaving any
                        // earlier text.
                        if (!TextUtils.isEmpty(city)) {
                            tvCity.setText(city);
                        } else {
                            tvCity.setText("");
                        }
                        labelView.setData(response.getLabel());
                        // Joins the sport type names with " | ", skipping the separator after the
                        // last one, e.g. Badminton and Tennis become "Badminton | Tennis". A null
                        // list leaves tvSportType unchanged.
                        List<SportTypeResponse> sportTypeList = response.getSportType();
                        String sportType = "";
                        if (sportTypeList != null) {
                            for (int i = 0; i < sportTypeList.size(); i++) {
                                sportType = sportType + sportTypeList.get(i).getName();
                                if (i != sportTypeList.size() - 1) {
                                    sportType = sportType + " | ";
                                }
                            }
                            tvSportType.setText(sportType);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    /**
     * 设置已经选择的星星
     */
    private void selectStars(int index) {
        // Stars before index are filled, stars after it are emptied and the tapped star toggles.
        // Example: with three filled, tapping index 2 empties that star and score becomes 2; on an
        // empty row, tapping index 4 fills all five and score becomes 5; tapping a filled first
        // star empties the row and score becomes 0.
        for (int i = 0; i < starStates.size(); i++) {
            if (i < index) {
                //点击位置之前的星星都设为选中
                starStates.set(i, 1);
            } else if (i == index) {
                int state = starStates.get(i) == 0 ? 1 : 0;
                starStates.set(i, state);
                score = (state == 0 ? index : index + 1);
            } else {
                starStates.set(i, 0);
            }
        }
    }

    /**
     * After the update the first star is filled exactly when score is above 0, so the button
     * colour tracks whether a rating exists; notifyDataSetChanged redraws all five stars.
     */
    private void onStarSelected(int index) {
        selectStars(index);
        if (starStates.get(0) == 1) {
            btnComment.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.color_f7525a));
        } else {
            btnComment.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.color_999999));
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        //删除图片和查看大图
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ib_del:
                        // The photo and its file are removed at the same position so the two lists
                        // stay aligned, and the pick button returns once fewer than four photos
                        // remain.
                        photoAdapter.remove(position);
                        selectedFiles.remove(position);
                        if (selectedPhotoPaths.size() < 4) {
                            ibPick.setVisibility(View.VISIBLE);
                        }
                        tvCommentNumPic.setText(String.format(ResourceHelper.getString(R.string.text_pic_num), selectedPhotoPaths.size()));
                        break;
                    case R.id.iv_suggest:
                        // Opens a preview starting at the tapped photo; a result with
                        // PhotoPickerBuilder2.REQUEST_CODE is handled like a new pick.
                        PhotoPickerBuilder2.builder().setPhotos(selectedPhotoPaths)
                                .setCurrentItem(position)
                                .start(GoCommentActivity.this);
                        break;
                }
            }
        });

        //用户评分
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position maps straight to the star index, 0 to 4.
                onStarSelected(position);
            }
        });

        //评论字数
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = s.toString();
                // Counts characters, so typing "hello" shows 5.
                int num = s.length();
                tvCommentNum.setText(String.format(ResourceHelper.getString(R.string.text_input_num), num));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for either picker request code are handled; a cancelled pick
        // leaves the current selection unchanged.
        if (resultCode == RESULT_OK && (requestCode == PhotoPickerBuilder.REQUEST_CODE
                || requestCode == PhotoPickerBuilder2.REQUEST_CODE)) {
            handlePickedPhotos(data);
        }
    }

    /**
     * Replaces the whole selection with the returned list instead of adding to it; a null intent
     * or missing extra leaves no photos. compressedFiles is cleared as well, because it is rebuilt
     * on each submit.
     */
    private void handlePickedPhotos(Intent data) {
        List<String> photos = null;
        if (data != null) {
            photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        }
        selectedPhotoPaths.clear();
        if (selectedFiles != null) {
            selectedFiles.clear();
        }
        if (compressedFiles != null) {
            compressedFiles.clear();
        }
        if (photos != null && photos.size() > 0) {
            selectedPhotoPaths.addAll(photos);
            for (String path : photos) {
                //原始路径
                File picFile = new File(path);
                selectedFiles.add(picFile);
            }

            // Reaching four photos hides the pick button.
            if (photos.size() == 4) {
                ibPick.setVisibility(View.GONE);
            }
        }
        tvCommentNumPic.setText(String.format(ResourceHelper.getString(R.string.text_pic_num), selectedPhotoPaths.size()));
        photoAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ib_pick, R.id.btn_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_pick:
                imagePicker.openMultiPicker(selectedPhotoPaths);
                break;
            case R.id.btn_comment:
                if (submitEnabled) {
                    // The 3 is passed on as the ImageCompressor quality level.
                    compressAndSubmit(3);
                }
                break;
        }
    }

    /**
     * Only the first grant result is checked. For request code 3 the picker is reopened once
     * storage access is confirmed, and any denial shows the no-gallery toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 3:
                    if (PermissionChecker.checkStoragePermission(this)){
                        imagePicker.openMultiPicker(selectedPhotoPaths);
                    }
                    break;
                default:
                    break;
            }
        } else {
            showShortToast(getString(R.string.text_gallery_no));
        }
    }

    /**
     * Builds the multipart map with the text and score always included, targetId and relateId only
     * when they are non-empty, and one part per compressed image.
     */
    private void submitComment() {

        HashMap<String, RequestBody> params = new HashMap<>();

        RequestBody descriptionB = RequestBody.create(MediaType.parse("multipart/form-data"), content);

        RequestBody score1B = RequestBody.create(MediaType.parse("multipart/form-data"), score + "");

        //场馆Id
        if (!StringUtils2.isEmpty(venueId)) {
            params.put("targetId", RequestBody.create(MediaType.parse("multipart/form-data"), venueId));
        }
        if (!StringUtils2.isEmpty(orderNo)) {
            params.put("relateId", RequestBody.create(MediaType.parse("multipart/form-data"), orderNo));
        }
        params.put("description", descriptionB);
        params.put("globalScore", score1B);

        if (compressedFiles != null && compressedFiles.size() > 0) {
            for (File file : compressedFiles) {
                RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
                // The key carries the file name into the part header, so each image is sent as an
                // imgs part with its own filename, e.g. a file a.jpg becomes name imgs with
                // filename a.jpg.
                params.put("imgs\"; filename=\"" + file.getName(), fileRequestBody);
            }
        }

        ApiClient.create(OrderApi.class)
                .submitVenueJudge(params)
                .enqueue(new ApiCallback<CommentResponse>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<CommentResponse>> call, CommentResponse data) {
                        // Sends the success event as a sticky post and then closes the screen.
                        EventBusHelper.postSticky(new ActionEvent(EventType.SEND_COMMENT_SUCCESS));
                        showShortToast(getString(R.string.text_comment_yes));
                        hideLoading();
                        finish();
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<CommentResponse>> call, int status, String code, String message) {
                        // Re-enables the button so the user can retry. message is shown as is, and
                        // reads "null" when absent.
                        submitEnabled = true;
                        hideLoading();
                        showShortToast("" + message);
                    }
                });
    }

    /**
     * Clears the last compressed set, then checks the text before the score, and only then
     * disables submit and shows loading. With photos it compresses them at quality level px with a
     * max size of 490 and submits on success; with none it submits at once.
     */
    private void compressAndSubmit(int px) {
        if (compressedFiles != null) {
            compressedFiles.clear();
        }
        if (StringUtils2.isEmpty(content)) {
            showShortToast(getString(R.string.text_comment_no));
        } else if (score == 0) {
            showShortToast(getString(R.string.text_comment_num));
        } else {
            submitEnabled = false;
            showLoading();
            if (selectedFiles != null && selectedFiles.size() > 0) {
                ImageCompressor.with(this, selectedFiles)
                        .setQualityLevel(px)
                        .setMaxSize(490)
                        .asObservable()
                        .subscribe(new Consumer<List<File>>() {
                            @Override
                            public void accept(List<File> files) throws Exception {
                                // compressedFiles was cleared when this run started, so it now
                                // holds only this run's output.
                                compressedFiles.addAll(files);
                                submitComment();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // A compression error restores the button and hides loading, so
                                // the user can try again.
                                submitEnabled = true;
                                hideLoading();
                                showShortToast(R.string.tip_operation_failure);
                            }
                        });
            } else {
                submitComment();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Draws one star per starStates entry in the horizontal rating row.
     */
    public class CommentAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public CommentAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, Integer item) {
            setStarImage(holder, item);
        }

        /**
         * 设置已经选择的星星
         *
         * @param state 选中状态
         */
        protected void setStarImage(BaseViewHolder holder, Integer state) {
            // A state of 0 shows ic_star1 and any other value shows ic_star.
            holder.setImageResource(R.id.iv_comment_item, state == 0 ? R.mipmap.ic_star1 : R.mipmap.ic_star);
        }
    }
}
