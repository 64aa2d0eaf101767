/*
 * Shows the signed-in user's profile (avatar, nickname, phone, city, gender, birthday, signature)
 * and lets the user edit it. On start it fetches the profile from UserApi, caches it through
 * PreferenceHelper and fills the text views. Each text edit (dialog, city screen or date picker)
 * stores its input in a pending field and calls one update method. The avatar goes through camera
 * or gallery, then compression, then a multipart upload. Every successful update replaces the
 * cached profile, refreshes its view and posts a sticky COMPLETE_INFO_SUCCESS event. The save
 * button checks the cached profile and, if it is complete, asks for the voucher tip and then opens
 * MainActivity on the home tab.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.utils.CameraHelper;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.caltatia.venue.customer.ui.activity.system.CityChooseActivity;
import com.caltatia.venue.customer.ui.dialog.BaseBottomDialog;
import com.caltatia.venue.customer.ui.dialog.EditMyInfoDialog;
import com.caltatia.venue.customer.ui.dialog.PersonalSignDialog;
import com.caltatia.venue.customer.ui.views.TimePickerHelper;
import com.caltatia.venue.customer.util.ActivityUtils;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.image.ImageCompressor;
import com.caltatia.venue.customer.util.image.MultiCompressListener;
import com.caltatia.venue.customer.util.image.PhotoHelper;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.caltatia.venue.customer.voucher.response.VoucherPresentResp;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ToastUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.RequestBody;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class UserInfoActivity extends BaseActivity {
    public static final int MODE_ALTERNATE = 1;
    public static final int MODE_DEFAULT = 0;
    public static final String CURRENT_INTENT_KEY = "current_intent";
    /**
     * Request code for CityChooseActivity. onActivityResult tells results apart only by request
     * code, so this value must differ from PhotoPickerBuilder.REQUEST_CODE and from 1, which is
     * routed to the camera handler.
     */
    private static final int REQUEST_CODE_CITY = 100;
    private static final int REQUEST_CODE_EXTRA = 101;
    /**
     * Server codes for gender. loadUserInfo and updateGender turn the numeric gender into a string
     * and compare it with these. updateGender also sends them as the request body.
     */
    private static final String GENDER_MALE_VALUE = "0";
    private static final String GENDER_FEMALE_VALUE = "1";

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    /**
     * Created once in initView and reused on every tap; initListener attaches its input listener
     * once.
     */
    private EditMyInfoDialog nickNameDialog;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    private PersonalSignDialog signDialog;

    /**
     * Each pending field holds the latest input between a picker or dialog callback and the update
     * method that sends it. They are never cleared, so each keeps the last value submitted; after
     * updateGender runs, pendingGender holds the server code rather than the label.
     */
    private String pendingNickName;
    private String pendingGender;
    private String pendingCity;
    private String pendingBirthday;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    private String pendingSign;
    private final int initialMode = MODE_ALTERNATE;
    private UserApi api;
    private TimePickerHelper birthdayPicker;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    /**
     * photoHelper is built around this same instance in initView, and handleCameraResult reads the
     * captured photo path back from it.
     */
    private CameraHelper cameraHelper;
    private PhotoHelper photoHelper;
    /**
     * Both bottom dialogs are rebuilt by initHeaderDialog and initSexDialog on every tap, not kept
     * from an earlier one.
     */
    private BaseBottomDialog headerDialog;
    private BaseBottomDialog sexDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: cameraHelper must exist before PhotoHelper receives it, and api must
        // exist before loadUserInfo uses it. initListener dereferences both dialogs, so they must
        // be created here first.
        cameraHelper = new CameraHelper(this);
        api = ApiClient.create(UserApi.class);
        photoHelper = new PhotoHelper(this, cameraHelper);

        nickNameDialog = new EditMyInfoDialog();
        signDialog = new PersonalSignDialog();
        hideToolbarNavigationIcon();
        loadUserInfo();
    }

    /**
     * 初始化用户信息，仅作为初始化展示用，不作为判断用
     */
    private void loadUserInfo() {
        // The loading indicator shown here is hidden on both success and failure. The response is
        // written to the cache before the views are filled, so later checks such as
        // validateProfile read the same data that is displayed.
        showLoading();
        api.getUserInfo().enqueue(new ApiCallback<UserInfo>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<UserInfo>> call, UserInfo data) {
                hideLoading();
                if (data != null) {
                    PreferenceHelper.setUserInfo(UserInfoActivity.this, data);
                    tvNickName.setText(data.nickname);
                    tvPhone.setText(data.mobilePhone);
                    tvDistrict.setText(data.city);
                    // A birthday of 0 counts as unset and shows an empty text. Any other value is
                    // formatted as year.month.day, for example "1990.03.05".
                    tvBirthday.setText(data.birthday != 0
                            ? DateUtil.format(data.birthday, "yyyy" +
                            ".MM.dd")
                            : "");
                    tvSign.setText(data.personalSign);
                    // A null gender becomes -1, so its string "-1" matches neither code. That case
                    // shows an empty label and falls back to the male placeholder. A gender of 1
                    // gives "1", which selects the female label and the female placeholder image.
                    String gender =
                            String.valueOf(data.gender != null ? data.gender :
                                    -1);
                    if (gender.equals(GENDER_MALE_VALUE)) {
                        gender = getString(R.string.label_man);
                        ImageLoader2.getInstance().displayImage(new DisplayOptions.Builder(ivHeader,
                                data.photoUrl).setErrorPlaceholder(R.mipmap.ic_default_man).build());
                    } else if (gender.equals(GENDER_FEMALE_VALUE)) {
                        gender = getString(R.string.label_women);
                        ImageLoader2.getInstance().displayImage(new DisplayOptions.Builder(ivHeader,
                                data.photoUrl).setErrorPlaceholder(R.mipmap.ic_default_women).build());
                    } else {
                        gender = "";
                        ImageLoader2.getInstance().displayImage(new DisplayOptions.Builder(ivHeader,
                                data.photoUrl).setErrorPlaceholder(R.mipmap.ic_default_man).build());
                    }
                    tvGender.setText(gender);
                    // Runs only after a non-null profile has been cached; a null response skips
                    // every view update and this call.
                    CommonUtils.bindAlias(UserInfoActivity.this);
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<UserInfo>> call, int status, String
                    code, String message) {
                showShortToast(message);
                hideLoading();
            }
        });
    }

    @Override
    protected void initListener() {
        // Empty input shows a toast and returns false without touching pendingNickName. Otherwise
        // the text is stored and updateNickName starts the request, and the method returns true.
        nickNameDialog.setOnInputListener(new EditMyInfoDialog.OnInputListener() {
            @Override
            public boolean onClick(String content) {
                if (StringUtils2.isEmpty(content)) {
                    ToastUtils2.show(UserInfoActivity.this, "昵称不能为空");
                    return false;
                } else {
                    pendingNickName = content;
                    updateNickName();
                    return true;
                }

            }
        });
        // Empty or null input is normalised to "" before updateSign runs. updateSign rejects only
        // null, so an empty signature is still sent, which lets the user clear it.
        signDialog.setOnInputListener(new EditMyInfoDialog.OnInputListener() {
            @Override
            public boolean onClick(String content) {
                //此处编辑框内容可以为空
                pendingSign = content;
                if (StringUtils2.isEmpty(pendingSign)) {
                    pendingSign = "";
                }
                updateSign();
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed, because that call finishes the
        // activity and a result set afterwards would not reach the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onToolbarNavigationClick() {
        super.onToolbarNavigationClick();
        // Same RESULT_OK as the back key, so the caller sees the same result whichever way the
        // user leaves.
        setResult(RESULT_OK);
    }

    /**
     * Checks the cached profile rather than the views, so only values the server has returned
     * count. Each update writes the cache only on success. Checks run in this order: photo,
     * nickname, gender, city. The first one that fails shows its toast and returns false. Birthday
     * and signature are not required.
     */
    private boolean validateProfile() {
        UserInfo userInfo = PreferenceHelper.getUserInfo(this);

        if (TextUtils.isEmpty(userInfo.photoUrl)) {
            showShortToast(getString(R.string.toast_upload_img));
            return false;
        }
        if (TextUtils.isEmpty(userInfo.nickname)) {
            showShortToast(R.string.hint_nick_name);
            return false;
        }
        if (userInfo.gender == -1) {
            showShortToast(R.string.hint_select_gender);
            return false;
        }
        if (TextUtils.isEmpty(userInfo.city)) {
            showShortToast(R.string.hint_select_area);
            return false;
        }

        return true;
    }

    /**
     * Success and failure both call finishCompleteInfo, so the user leaves this screen whatever
     * the voucher request returns, and the response data is never read. The loading indicator is
     * hidden in onFinish instead of in each branch.
     */
    private void claimVoucher() {
        showLoading();
        ApiClient
                .create(VoucherApi.class)
                .getRegistTip()
                .enqueue(new ApiCallback<VoucherPresentResp>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<VoucherPresentResp>> call,
                                             VoucherPresentResp data) {
                        finishCompleteInfo();
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<VoucherPresentResp>> call,
                                             int code, String msg,
                                             String dialogMessage) {
                        finishCompleteInfo();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /**
     * Resets the sport id to an empty string and posts the sticky completion event for listeners
     * that register later. It then opens MainActivity with EXTRA_TAG set to TAG_HOME and finishes
     * this screen so back does not return to it.
     */
    private void finishCompleteInfo() {
        PreferenceHelper.setSportId(UserInfoActivity.this, "");
        EventBusHelper.postSticky(new ActionEvent(EventType.COMPLETE_INFO_SUCCESS));
        sendMessage(14);
        Intent intent = new Intent(UserInfoActivity.this, MainActivity.class);
        intent.putExtra("EXTRA_TAG", "TAG_HOME");
        startActivity(intent);
        finish();
    }

    private void showCompletionNotice() {
        ActivityUtils.bindActivity(this);
    }

    /**
     * One handler for every row and the save button, dispatched by view id. Both text dialogs are
     * shown under the same fragment tag "edit_dialog".
     */
    @OnClick({R.id.ll_header, R.id.ll_nick_name, R.id.ll_sex,
            R.id.ll_city, R.id.ll_birthday, R.id.ll_sign, R.id.bt_save})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_header:
                //上传头像
                initHeaderDialog();
                headerDialog.show();
                break;
            case R.id.ll_nick_name:
                // The dialog is pre-filled with the trimmed text currently shown. Its 10-character
                // limit matches the 1 to 10 length check in updateNickName.
                String nickName = tvNickName.getText().toString().trim();
                nickNameDialog.setTitle("昵称");
                nickNameDialog.setInputContentHint("请输入新昵称");
                nickNameDialog.setInputContentText(nickName);
                nickNameDialog.setInputContentMaxLength(10);
                nickNameDialog.setPositiveButtonText("保存");
                nickNameDialog.show(getSupportFragmentManager(), "edit_dialog");
                break;
            case R.id.ll_sex:
                //选择性别
                initSexDialog();
                sexDialog.show();
                break;
            case R.id.ll_city:
                Intent mIntent = new Intent(UserInfoActivity.this,
                        CityChooseActivity.class);
                startActivityForResult(mIntent, REQUEST_CODE_CITY);
                break;
            case R.id.ll_birthday:
                // The picker is rebuilt on every tap, so each one carries a fresh selection
                // listener; the null check guards the show call.
                initBirthdayPicker();
                if (birthdayPicker != null) {
                    birthdayPicker.show();
                }
                break;
            case R.id.ll_sign:
                //个人签名
                String sign = tvSign.getText().toString().trim();
                signDialog.setTitle("个性签名");
                signDialog.setInputContentHint("请输入个性签名");
                signDialog.setInputContentText(sign);
                signDialog.setInputContentMaxLength(140);
                signDialog.setPositiveButtonText("保存");
                signDialog.show(getSupportFragmentManager(), "edit_dialog");
                break;
            case R.id.bt_save:
                //保存资料
                if (validateProfile()) {
                    showCompletionNotice();
                    claimVoucher();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results are used only on RESULT_OK; request code 1 is the camera. A
        // city result also needs non-null data. Its "name" extra becomes pendingCity, and
        // updateCity ignores it if empty.
        if (requestCode == PhotoPickerBuilder.REQUEST_CODE) {
            if (resultCode == RESULT_OK)
                handleGalleryResult(data);
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK)
                handleCameraResult();
        } else if (requestCode == REQUEST_CODE_CITY) {
            if (resultCode == RESULT_OK && data != null) {
                pendingCity = data.getStringExtra("name");
                updateCity();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 retries the camera and code 3 retries the gallery, but only if the first result
        // is granted. An empty grantResults array counts as a denial and shows the matching toast.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager
                        .PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    showShortToast(getString(R.string.text_photo_no));
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager
                        .PERMISSION_GRANTED) {
                    pickFromGallery();
                } else {
                    showShortToast(getString(R.string.text_gallery_no));
                }
                break;
        }
    }

    private void initHeaderDialog() {
        // Reuses the gender dialog's layout and relabels its two options: the first to taking a
        // photo, the second to picking an image. Each option starts its action and then cancels
        // the dialog.
        headerDialog = new BaseBottomDialog(UserInfoActivity.this) {
            @Override
            public int getLayoutId() {
                return R.layout.layout_botton_sex_dialog;
            }

            @Override
            public void initViews(View view) {
                TextView tvMan = (TextView) view.findViewById(R.id.tv_man);
                TextView tvWomen = (TextView) view.findViewById(R.id.tv_women);
                tvMan.setText(R.string.label_photo);
                tvWomen.setText(R.string.label_img);
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                tvMan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拍照
                        takePhoto();
                        headerDialog.cancel();
                    }
                });

                tvWomen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择相册
                        pickFromGallery();
                        headerDialog.cancel();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headerDialog.cancel();
                    }
                });
            }
        };
    }

    private void takePhoto() {
        photoHelper.openCamera();
    }

    public void pickFromGallery() {
        photoHelper.openSinglePicker();
    }

    /**
     * The helper is recreated if missing, then notifyGallery runs before the path is read. A null
     * path shows a toast and nothing is uploaded.
     */
    private void handleCameraResult() {
        if (cameraHelper == null) {
            cameraHelper = new CameraHelper(this);
        }
        cameraHelper.notifyGallery();
        // 照片的原始路径
        String filePath = cameraHelper.getCurrentPhotoPath();
        if (filePath == null) {
            showShortToast("图片路径有误！");
            return;
        }
        File file = new File(filePath);
        compressAndUpload(file);
    }

    /**
     * Only the first entry of the "SELECTED_PHOTOS" list is used. Null data, a missing list or an
     * empty list leave the avatar unchanged with no message.
     */
    private void handleGalleryResult(Intent data) {
        List<String> photoPaths = null;
        if (data != null)
            photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
        if ((photoPaths != null ? photoPaths.size() : 0) > 0) {
            File file = new File(photoPaths.get(0));
            compressAndUpload(file);
        }
    }

    private void compressAndUpload(File file) {
        // Passes quality level 3 and max size 1024 to ImageCompressor. onStart shows loading.
        // After a successful compression, loading stays visible until the callback of uploadAvatar
        // hides it. An empty file list or an error hides it at once.
        ImageCompressor.with(this, file)
                .setQualityLevel(3)
                .setMaxSize(1024)
                .compress(new MultiCompressListener() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        if (fileList == null || fileList.isEmpty()) {
                            hideLoading();
                            return;
                        }
                        String path = fileList.get(0).getPath();
                        uploadAvatar(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showShortToast(R.string.tip_operation_failure);
                    }
                });
    }


    /**
     * Wraps the compressed file as a multipart part named "avatar", using the file's own name. On
     * success the header shows the local compressed file at path rather than a URL from the
     * response, with bj_mine_txbj as the error placeholder.
     */
    private void uploadAvatar(final String path) {

        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(okhttp3.MediaType
                            .parse("multipart/form-data"),
                    file);
            okhttp3.MultipartBody.Part body = okhttp3.MultipartBody.Part.createFormData("avatar",
                    file.getName(), requestBody);
            api.updateAvatar(body)
                    .enqueue(new ApiCallback<UserInfo>(this) {
                        @Override
                        protected void onSuccess(Call<RespInfo<UserInfo>> call, UserInfo data) {
                            hideLoading();
                            if (data != null) {
                                PreferenceHelper.setUserInfo(UserInfoActivity.this, data);
                                ImageLoader2.getInstance().displayImage(new DisplayOptions.Builder
                                        (ivHeader, path)
                                        .setErrorPlaceholder(R.mipmap
                                                .bj_mine_txbj).build());
                                EventBusHelper.postSticky(new ActionEvent(EventType
                                        .COMPLETE_INFO_SUCCESS));
                            }
                        }

                        @Override
                        protected void onFailure(Call<RespInfo<UserInfo>> call, int code, String msg,
                                                 String dialogMsg) {
                            hideLoading();
                            showShortToast(dialogMsg);
                        }
                    });
        }
    }

    /**
     * 更新用户昵称
     */
    private void updateNickName() {
        // Null or empty input sends nothing. Otherwise the length must be 1 to 10: an 11-character
        // name shows the length toast and sends nothing. The body is created with no media type.
        if (TextUtils.isEmpty(pendingNickName))
            return;
        if (pendingNickName.length() < 1 || pendingNickName.length() > 10) {
            showShortToast(R.string.toast_nickname_lenght);
            return;
        }

        showLoading();
        api.updateNickname(RequestBody.create(null, pendingNickName))
                .enqueue(new ApiCallback<UserInfo>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<UserInfo>> call, UserInfo data) {
                        hideLoading();
                        if (data != null) {
                            PreferenceHelper.setUserInfo(UserInfoActivity.this, data);
                            tvNickName.setText(data.nickname);
                            EventBusHelper.postSticky(new ActionEvent(EventType
                                    .COMPLETE_INFO_SUCCESS));
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<UserInfo>> call, int code, String msg,
                                             String dialogMsg) {
                        hideLoading();
                        showShortToast(dialogMsg);
                    }
                });
    }

    /**
     * Each option stores its label text in pendingGender and calls updateGender. Only the gender
     * code returned by the server decides what tvGender shows.
     */
    private void initSexDialog() {
        sexDialog = new BaseBottomDialog(UserInfoActivity.this) {
            @Override
            public int getLayoutId() {
                return R.layout.layout_botton_sex_dialog;
            }

            @Override
            public void initViews(View view) {
                TextView tvMan = (TextView) view.findViewById(R.id.tv_man);
                TextView tvWomen = (TextView) view.findViewById(R.id.tv_women);
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                tvMan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择男性
                        pendingGender = getString(R.string.label_man);
                        updateGender();
                        sexDialog.cancel();
                    }
                });
                tvWomen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择女性
                        pendingGender = getString(R.string.label_women);
                        updateGender();
                        sexDialog.cancel();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sexDialog.cancel();
                    }
                });

            }
        };
    }

    private void updateGender() {
        if (TextUtils.isEmpty(pendingGender))
            return;
        showLoading();
        // Only a value equal to this literal maps to the male code; any other non-empty value maps
        // to the female code. The mapped code overwrites pendingGender before it is sent.
        if (pendingGender.equals("男")) {
            pendingGender = GENDER_MALE_VALUE;
        } else {
            pendingGender = GENDER_FEMALE_VALUE;
        }
        api.updateGender(RequestBody.create(null, pendingGender))
                .enqueue(new ApiCallback<UserInfo>(this) {

                    @Override
                    protected void onSuccess(Call<RespInfo<UserInfo>> call, UserInfo data) {
                        hideLoading();
                        if (data != null) {
                            PreferenceHelper.setUserInfo(UserInfoActivity.this, data);
                            // The response gender is mapped back to a label the same way as in
                            // loadUserInfo: null becomes -1 and shows an empty text.
                            String gender =
                                    String.valueOf(data.gender != null ? data.gender : -1);
                            if (gender.equals(GENDER_MALE_VALUE)) {
                                gender = getString(R.string.label_man);
                            } else if (gender.equals(GENDER_FEMALE_VALUE)) {
                                gender = getString(R.string.label_women);
                            } else {
                                gender = "";
                            }
                            tvGender.setText(gender);
                            EventBusHelper.postSticky(new ActionEvent(EventType
                                    .COMPLETE_INFO_SUCCESS));
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<UserInfo>> call, int code, String msg,
                                             String dialogMsg) {
                        hideLoading();
                        showShortToast(dialogMsg);
                    }
                });
    }

    private void updateCity() {
        // An empty city name sends nothing; otherwise the server's returned city, not the picked
        // name, is shown.
        if (TextUtils.isEmpty(pendingCity))
            return;
        showLoading();
        api.updateCity(RequestBody.create(null, pendingCity))
                .enqueue(new ApiCallback<UserInfo>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<UserInfo>> call, UserInfo data) {
                        hideLoading();
                        if (data != null) {
                            PreferenceHelper.setUserInfo(UserInfoActivity.this, data);
                            tvDistrict.setText(data.city);
                            EventBusHelper.postSticky(new ActionEvent(EventType
                                    .COMPLETE_INFO_SUCCESS));
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<UserInfo>> call, int code, String msg,
                                             String dialogMsg) {
                        hideLoading();
                        showShortToast(dialogMsg);
                    }
                });
    }

    private void updateSign() {
        // Rejects only null, so the "" stored by the sign listener is sent and clears the
        // signature.
        if (pendingSign == null)
            return;
        showLoading();
        api.updatePersonalSign(RequestBody.create(null, pendingSign))
                .enqueue(new ApiCallback<UserInfo>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<UserInfo>> call, UserInfo data) {
                        hideLoading();
                        if (data != null) {
                            PreferenceHelper.setUserInfo(UserInfoActivity.this, data);
                            tvSign.setText(data.personalSign);
                            EventBusHelper.postSticky(new ActionEvent(EventType
                                    .COMPLETE_INFO_SUCCESS));
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<UserInfo>> call, int code, String msg,
                                             String dialogMsg) {
                        hideLoading();
                        showShortToast(dialogMsg);
                    }

                });
    }

    /**
     * 初始化时间选择器
     */
    private void initBirthdayPicker() {
        // The selected date is formatted as year.month.day text and passed to updateBirthday.
        // updateBirthday converts that text back to a timestamp with DateUtil.toTimestamp before
        // sending it.
        com.bigkoo.pickerview.TimePickerView.Builder builder = new com.bigkoo.pickerview.TimePickerView.Builder(this,
                new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        pendingBirthday = formatDate(date);
                        updateBirthday();
                    }
                });
        birthdayPicker = new TimePickerHelper(this, builder, "选择生日", 3);
    }

    private String formatDate(Date date) {
        // A new formatter is made on each call with a fixed locale, so output does not depend on
        // device settings; 5 March 1990 becomes "1990.03.05".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return sdf.format(date);
    }

    private void updateBirthday() {
        if (TextUtils.isEmpty(pendingBirthday))
            return;
        showLoading();
        // The timestamp is sent as its decimal string with no media type. The view is then
        // refreshed from the birthday the server returns, not from pendingBirthday.
        api.updateBirthday(RequestBody.create(null, String.valueOf(DateUtil.toTimestamp(pendingBirthday))))
                .enqueue(new ApiCallback<UserInfo>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<UserInfo>> call, UserInfo data) {
                        hideLoading();
                        if (data != null) {
                            PreferenceHelper.setUserInfo(UserInfoActivity.this, data);
                            // Unlike loadUserInfo, this path formats the returned birthday even
                            // when it is 0, instead of blanking it.
                            tvBirthday.setText(DateUtil.format(data.birthday, "yyyy.MM" +
                                    ".dd"));
                            EventBusHelper.postSticky(new ActionEvent(EventType
                                    .COMPLETE_INFO_SUCCESS));
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<UserInfo>> call, int code, String
                            msg, String dialogMsg) {
                        hideLoading();
                        showShortToast(dialogMsg);
                    }
                });
    }
}
