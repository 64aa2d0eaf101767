/*
 * Lets a user who signed in with a third-party account attach a mobile number. The phone number
 * comes from the launching intent; the user requests an SMS code, enters it and submits the bind.
 * Requesting a code first asks the server whether a slider challenge is needed. If so, the drag
 * view must be solved, and the vcode it yields is sent with the SMS request. A successful bind
 * stores the returned token, then either opens the profile screen for a new registration or logs
 * in again with the third-party credentials. The resend countdown is kept in preferences, so
 * reopening the screen within a minute resumes it for the same number.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.mine.FirstValidateBody;
import com.caltatia.venue.customer.bean.request.mine.RegisterBody;
import com.caltatia.venue.customer.bean.request.mine.SendCodeBody;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.mine.RegisterResponse;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.bean.response.move.DragImageGet;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.auth.AuthUserInfo;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.dialog.TitleDetailTwoButtonDialog;
import com.caltatia.venue.customer.ui.dialog.TitleTwoButtonDialog;
import com.caltatia.venue.customer.util.DragImageView;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.CountDownTimer2;
import com.caltatia.venue.customer.util.DragImageListener;
import com.ta.utdid2.android.utils.StringUtils;
import com.tencent.stat.StatService;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.SignUtils;
import com.alnovex.app.library.util.ValidateUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;

import javax.annotation.Nullable;

import retrofit2.Call;

public class LoginBindPhoneActivity extends BaseActivity {

    /**
     * Intent extra keys: MOBILE_KEY carries the prefilled phone number, and THIRD_BEAN_KEY carries
     * the serialized third-party account whose uid, access token and platform are sent when
     * binding.
     */
    public static final String MOBILE_KEY = "mobile";
    public static final String THIRD_BEAN_KEY = "third_bean";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.bt_ensure)
    Button bt_sure;
    @BindView(R.id.drag_view)
    DragImageView drag_view;


    private UserApi accountApi;
    private UserSystemApi securityApi;


    /**
     * Form id of the slider images now shown. loadDragImages sets it and verifyDrag reads it, so
     * images must have loaded before a drag can be verified.
     */
    String formId;
    private String captcha;
    private AuthUserInfo thirdBean;
    private String phone;
    /**
     * Result of a passed slider check, sent with the SMS request. It is reset to empty before each
     * phone validation, so the no-challenge path sends an empty vcode rather than one left from an
     * earlier pass.
     */
    private String vcode = "";

    private CountDownTimer2 countDownHelper;
    /**
     * Length of the resend countdown in milliseconds: normally a full minute, shortened only when
     * initData resumes a recent send.
     */
    private long countdownMillis = 60 * 1000;

    @Override
    protected int getContentViewId() {
        // The window pans instead of resizing when the keyboard opens; this is set alongside
        // choosing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_login_bind_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        accountApi = ApiClient.create(UserApi.class);
        securityApi = ApiClient.create(UserSystemApi.class);
        thirdBean = (AuthUserInfo) getSerializableExtra(THIRD_BEAN_KEY);
        phone = getStringExtra(MOBILE_KEY);
        etPhone.setText(phone);
        // The timer ticks once a second. Each tick shows the whole seconds left (integer division,
        // so 39500 ms shows 39) and keeps the get-code button disabled; finishing restores the
        // label and re-enables it.
        countDownHelper = new CountDownTimer2(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = String.valueOf(millisUntilFinished / 1000);
                tvGetCode.setText(getString(R.string.text_send_again_2, time));
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(getString(R.string.text_get_code));
                tvGetCode.setEnabled(true);
            }
        };

        // Resumes a countdown started on an earlier visit by reading back the number and send time
        // that sendSmsCode stored. When no send was stored the time defaults to 0, so the elapsed
        // time is huge and the button starts enabled.
        String phone_get_send = PreferenceHelper.getString(this, "GET_CODE_BIND_PHONE", "");
        long loginTempTime = PreferenceHelper.getLong(this, "GET_CODE_BIND_TIME", 0);
        long less = System.currentTimeMillis() - loginTempTime;
        countdownMillis = 60 * 1000;
        // Resumes only when under a minute has passed and the stored number matches the current
        // one. Example: a send 20000 ms ago leaves 60000 - 20000 = 40000 ms, so the timer restarts
        // from 40 seconds with the button disabled.
        if (Long.compare(less, countdownMillis) < 0 && phone_get_send.equals(phone)) {
            countdownMillis = countdownMillis - less;
            countDownHelper.setMillisInFuture(countdownMillis);
            tvGetCode.setEnabled(false);
            countDownHelper.start();
        } else {
            countdownMillis = 60 * 1000;
            tvGetCode.setEnabled(true);
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Wires the slider: a retry fetches a new token and images and resets the view, hiding
        // just removes the view, and a finished drag goes to verifyDrag.
        drag_view.setInit(new DragImageListener() {
            @Override
            public void onRetry() {
                requestDragToken();
                drag_view.setRefresh();
            }

            @Override
            public void onHide() {
                drag_view.setVisibility(View.GONE);
            }

            @Override
            public void onVerify(String dragToken) {
                verifyDrag(dragToken);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its ticks stop updating views once the activity is destroyed.
        countDownHelper.cancel();
    }

    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed number is cached in phone for validation and submit. The clear icon
                // shows only while there is text, and the ensure button is enabled only when both
                // phone and the cached captcha are non-empty.
                phone = s.toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ivClear.setVisibility(View.INVISIBLE);
                    bt_sure.setEnabled(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(captcha)) {
                        bt_sure.setEnabled(false);
                    } else {
                        bt_sure.setEnabled(true);
                    }
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the phone watcher: caches captcha and enables submit only when phone
                // is also non-empty.
                captcha = s.toString().trim();
                if (StringUtils.isEmpty(captcha)) {
                    bt_sure.setEnabled(false);
                } else {
                    if (StringUtils.isEmpty(phone)) {
                        bt_sure.setEnabled(false);
                    } else {
                        bt_sure.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    protected void onToolbarNavigationClick() {
        // Toolbar back and system back both go through the exit dialog instead of closing the
        // screen directly.
        showExitDialog();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Confirms leaving. The left button finishes this screen without binding; the right one does
     * nothing further, so the user stays here to continue.
     */
    private void showExitDialog() {
        TitleTwoButtonDialog exitDialog = new TitleTwoButtonDialog();
        exitDialog.setTitle(getResources().getString(R.string.text_continue_bind));
        exitDialog.setLeftButtonText(getResources().getString(R.string.text_logout));
        exitDialog.setRightButtonText(getResources().getString(R.string.text_go_bind));
        exitDialog.setLeftListener(new TitleDetailTwoButtonDialog.OnLeftClickListener() {
            @Override
            public boolean onClick() {
                finish();
                return true;
            }
        });
        exitDialog.setRightListener(new TitleDetailTwoButtonDialog.OnRightClickListener() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        exitDialog.show(getSupportFragmentManager(), "bind_phone_dialog");
    }

    @OnClick({R.id.iv_clear, R.id.tv_get_code, R.id.bt_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.tv_get_code:
                // Restores a full minute, because a countdown resumed in initData may have
                // shortened the timer. The timer itself starts only after the SMS send succeeds.
                countDownHelper.setMillisInFuture(60 * 1000);
                validatePhoneAndSend();
                break;
            case R.id.bt_ensure:
                submitBind();
                break;
        }
    }

    private void validatePhoneAndSend() {
        // A number that fails the format check only gets a toast, and no request is sent.
        if (ValidateUtils.isPhoneInvalid(phone)) {
            showShortToast(R.string.toast_error_phone);
        } else {
            showLoading();
            vcode = "";
            FirstValidateBody authBody = new FirstValidateBody();
            authBody.mobilePhone = phone;
            accountApi.validateFirst(authBody)
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(new CallbackObserver<String>() {
                        @Override
                        public void onSuccess(@Nullable String response) {
                            // A response of "0" goes straight to sending the SMS. Any other value
                            // shows the slider first, and the SMS is sent only after verifyDrag
                            // accepts it.
                            if ("0".equals(response)) {
                                sendSmsCode();
                            } else {
                                showDragView();
                            }
                        }

                        @Override
                        public void onFailure(int errorType, String code, String msg) {
                            super.onFailure(errorType, code, msg);
                            // Re-enables the get-code button so the user can try again after a
                            // failed check.
                            tvGetCode.setEnabled(true);
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                        }
                    });
        }
    }

    private void sendSmsCode() {
        // Sends the code request with the phone and the current vcode, which is empty when no
        // slider was needed.
        SendCodeBody body = new SendCodeBody();
        body.mobilePhone = phone;
        body.vcode = vcode;
        accountApi.loginBindCode(body)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        countdownMillis = 60 * 1000;
                        tvGetCode.setEnabled(false);
                        // Stores the number and send time that initData reads to resume the
                        // countdown, then starts the full one-minute timer.
                        PreferenceHelper.putString(LoginBindPhoneActivity.this, "GET_CODE_BIND_PHONE", phone);
                        long thisTime = System.currentTimeMillis();
                        PreferenceHelper.putLong(LoginBindPhoneActivity.this, "GET_CODE_BIND_TIME", thisTime);
                        countDownHelper.start();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        tvGetCode.setEnabled(true);
                    }
                });
    }

    private void submitBind() {
        // Both analytics events are recorded before the request is sent, whatever its outcome.
        StatService.trackCustomKVEvent(this, "lg_app_regist", null);
        StatService.trackCustomKVEvent(this, "lg_app_login", null);
        RegisterBody.SinaUserInfo sinaUserInfo = new RegisterBody.SinaUserInfo();
        RegisterBody request = new RegisterBody();
        request.mobilePhone = phone;
        request.captcha = captcha;
        // Without a third-party account only phone and captcha are sent. With one, its uid, access
        // token and platform identify the account to bind, and platform 2 also carries nickname,
        // gender and avatar URL as profile data.
        if (thirdBean != null) {
            request.uid = thirdBean.uid;
            request.accessToken = thirdBean.accessToken;
            request.type = thirdBean.platform;
            if (thirdBean.platform == 2) {
                sinaUserInfo.nickname = thirdBean.nickname;
                sinaUserInfo.sex = thirdBean.gender;
                sinaUserInfo.headimgurl = thirdBean.iconUrl;
                request.sinaUserInfo = sinaUserInfo;
            }
        }
        showLoading();
        accountApi.bindMobileWithoutPassword(request)
                .enqueue(new ApiCallback<RegisterResponse>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<RegisterResponse>> call, RegisterResponse response) {
                        hideLoading();
                        // A null body is ignored. Otherwise a sticky BIND_OK event announces the
                        // bind, and the returned token replaces the stored request token before
                        // the next screen is chosen.
                        if (response != null) {
                            EventBusHelper.postSticky(new ActionEvent(EventType.BIND_OK));
                            PreferenceHelper.setRequestToken(LoginBindPhoneActivity.this, response.token);
                            // A new registration opens the profile screen with current_intent 0
                            // and closes this one; an existing account logs in again through
                            // loginWithThirdParty.
                            if (response.isRegister) {
                                Intent intent = new Intent(LoginBindPhoneActivity.this, UserInfoActivity.class);
                                intent.putExtra("current_intent", 0);
                                startActivity(intent);
                                finish();
                            } else {
                                //登陆后的需要来补全注册信息
                                loginWithThirdParty();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<RegisterResponse>> call,
                                             int status, String code, String message) {
                        // Code 1040 shows the local wrong-code message; any other failure shows
                        // the server's message.
                        if ("1040".equals(code)) {
                            showShortToast(R.string.text_code_is_wrong);
                        } else {
                            showShortToast(message);
                        }
                        hideLoading();
                    }
                });
    }

    private void loginWithThirdParty() {
        if (thirdBean != null) {
            // Logs in with the same platform, uid and token that the bind sent. It then saves the
            // token and the user info that needsCompleteInfo reads right after.
            accountApi.loginThirdParty(thirdBean.platform, thirdBean.uid, thirdBean.accessToken)
                    .enqueue(new ApiCallback<LoginResponse>(this) {
                        @Override
                        protected void onSuccess(Call<RespInfo<LoginResponse>> call,
                                                 LoginResponse response) {
                            if (response != null) {
                                String token = response.getToken();
                                PreferenceHelper.setRequestToken(LoginBindPhoneActivity.this, token);
                                PreferenceHelper.setUserInfo(LoginBindPhoneActivity.this, response.userInfo);
                                //用户信息不完整时跳转补全页面
                                if (!needsCompleteInfo()) {
                                    // Only a complete profile finishes here, with RESULT_OK and a
                                    // sticky THIRD_LOGIN_OK. Otherwise the profile screen has
                                    // already been opened, and this screen waits for
                                    // COMPLETE_INFO_SUCCESS in onMessageEvent.
                                    setResult(RESULT_OK);
                                    EventBusHelper.postSticky(new ActionEvent(EventType.THIRD_LOGIN_OK));
                                    finish();
                                }
                            }
                        }

                        @Override
                        protected void onFailure(Call<RespInfo<LoginResponse>> call,
                                                 int code, String errorCode, String message) {
                            hideLoading();
                        }
                    });
        }
    }

    //判断当前的用户信息是否完善
    private boolean needsCompleteInfo() {
        // Not a pure check: when photo, nickname, phone or city is empty, or gender is null, it
        // also opens the profile screen and shows a toast before returning true.
        UserInfo userInfo = PreferenceHelper.getUserInfo(this);
        if (TextUtils.isEmpty(userInfo.photoUrl) || TextUtils.isEmpty(userInfo.nickname)
                || TextUtils.isEmpty(userInfo.mobilePhone)
                || userInfo.gender == null
                || TextUtils.isEmpty(userInfo.city)) {
            startActivity(UserInfoActivity.class);
            showShortToast(R.string.toast_finish_info);
            return true;
        }
        return false;
    }

    //更新页面接收更新OK信息
    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // Closes this screen once the profile screen reports completion, ending the
        // incomplete-profile path of loginWithThirdParty.
        if (event.source == EventType.COMPLETE_INFO_SUCCESS) {
            finish();
        }
    }


    private void showDragView() {
        // Shows the challenge with its progress reset; fresh images come from requestDragToken,
        // which the retry callback calls.
        drag_view.setVisibility(View.VISIBLE);
        drag_view.setProssRecover();//重置进度条
    }

    /**
     * 生成拖到验证的token
     */
    public void requestDragToken() {
        // First step of the slider chain: the token returned here goes to loadDragImages, which
        // fetches the images for that token.
        securityApi.sliderLogin("YOUR_SLIDER_CLIENT_ID")
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        loadDragImages(response);
                    }
                });
    }

    /**
     * 获取验证用的相关图片
     */
    public void loadDragImages(String token) {
        securityApi.getSliderFormImage(token)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<DragImageGet>() {
                    @Override
                    public void onSuccess(DragImageGet response) {
                        String img1 = response.getImg1();
                        String img2 = response.getImg2();
                        // Keeps the form id for verifyDrag, then hands both image URLs to the drag
                        // view.
                        formId = response.getFormId();
                        drag_view.setImageUrl(img1, img2);
                    }
                });
    }

    /**
     * 验证滑动验证是否与后台匹配
     */
    public void verifyDrag(String dragToken) {
        //sign 由 formId 与 dragToken 排序后拼接再做摘要生成
        ArrayList<String> strings = new ArrayList<>();
        // Sorting makes the signed string independent of argument order. With formId "b7" and
        // dragToken "a3", the list sorts to a3, b7 and "a3b7" is signed.
        strings.add(formId);
        strings.add(dragToken);
        Collections.sort(strings);
        String sha1 = strings.get(0) + strings.get(1);
        sha1 = SignUtils.sign(sha1);

        // Sends the form id, drag token and signature. A null result or a failed request both
        // fetch a fresh challenge; a non-null result becomes the vcode for the SMS request.
        securityApi.checkSliderImage(formId, dragToken, sha1)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (response == null) {
                            //验证不成功自动更新动态验证码
                            requestDragToken();
                            drag_view.setRefresh();
                        } else {
                            //验证成功以后，隐藏页面，进行下一步操作进行请求
                            drag_view.setVisibility(View.GONE);
                            vcode = response;
                            sendSmsCode();//请求发送验证码
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        requestDragToken();
                        drag_view.setRefresh();
                    }
                });
    }
}
