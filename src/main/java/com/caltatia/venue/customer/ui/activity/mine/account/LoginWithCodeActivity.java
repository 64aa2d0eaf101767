/*
 * Logs a user in with an SMS code for a phone number passed in the starting intent. Tapping
 * get-code first asks the server whether an SMS may be sent directly; if not, the slider view is
 * shown. Its retry callback fetches a token and images, and its verify callback signs and checks
 * the drag, after which the returned vcode goes with the SMS request. A 60-second countdown blocks
 * resending, and the saved phone and send time let it resume when the screen reopens for the same
 * number. A non-blank code enables confirm, which calls quickLogin.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.mine.FirstValidateBody;
import com.caltatia.venue.customer.bean.request.mine.QuickLoginBody;
import com.caltatia.venue.customer.bean.request.mine.SendCodeBody;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.move.DragImageGet;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.util.CountDownTimer2;
import com.caltatia.venue.customer.util.DragImageListener;
import com.caltatia.venue.customer.util.DragImageView;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.ta.utdid2.android.utils.StringUtils;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.SignUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;

import javax.annotation.Nullable;

/**
 * 验证码快捷登录（未注册的号码登录即注册）
 */
public class LoginWithCodeActivity extends BaseActivity {

    /**
     * Intent extra key for the phone number read in initView.
     */
    public static final String MOBILE_KEY = "mobile";

    @BindView(R.id.tv_phone)
    TextView tvPhone;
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
     * Set when the slider images load, and paired with the drag token in verifyDrag.
     */
    private String formId;
    private String phone;
    private String captcha;
    /**
     * Empty unless a slider check has passed, and reset before each get-code attempt so an old
     * vcode is not sent again.
     */
    private String vcode = "";

    private CountDownTimer2 countDownHelper;
    /**
     * Countdown length in milliseconds, and also the window for resuming a countdown in initData.
     */
    private long countdownMillis = 60 * 1000;

    @Override
    protected int getContentViewId() {
        // Makes the window pan rather than resize when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_login_with_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        phone = getStringExtra(MOBILE_KEY);
        tvPhone.setText(phone);
        // Stays disabled until the code field holds non-blank text; see initListener.
        bt_sure.setEnabled(false);
        drag_view.setInit(new DragImageListener() {
            @Override
            public void onRetry() {
                // Retry fetches a fresh token and images and resets the slider.
                requestDragToken();
                drag_view.setRefresh();
            }

            @Override
            public void onHide() {
                // Hiding changes only visibility, and vcode keeps its current value.
                drag_view.setVisibility(View.GONE);
            }

            @Override
            public void onVerify(String dragToken) {
                verifyDrag(dragToken);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        accountApi = ApiClient.create(UserApi.class);
        securityApi = ApiClient.create(UserSystemApi.class);
        // Ticks once a second, and onTick shows the remaining whole seconds: 59999 ms shows 59.
        countDownHelper = new CountDownTimer2(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(getString(R.string.text_send_again_2, String.valueOf(millisUntilFinished / 1000)));
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(getString(R.string.text_get_code));
                tvGetCode.setEnabled(true);
            }
        };

        // 一分钟内给同一号码发过验证码时，接着剩下的时间倒计时
        String lastPhone = PreferenceHelper.getString(this, PreferenceHelper.KEY_GET_CODE_LOGIN_PHONE, "");
        // Time elapsed since the last send; with no saved time it equals the full current time,
        // far above the window, so no countdown resumes.
        long less = System.currentTimeMillis() - PreferenceHelper.getLong(this, PreferenceHelper.KEY_GET_CODE_LOGIN_TIME, 0);
        // Example: a code sent 20 s ago to the same number gives less = 20000, so the countdown
        // resumes at 40000 ms, while a different number starts idle.
        if (less < countdownMillis && lastPhone.equals(phone)) {
            countDownHelper.setMillisInFuture(countdownMillis - less);
            tvGetCode.setEnabled(false);
            countDownHelper.start();
        } else {
            // No recent send to this number, so get-code starts enabled.
            tvGetCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownHelper.cancel();
    }

    @Override
    protected void initListener() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so spaces alone keep the confirm button disabled.
                captcha = s.toString().trim();
                bt_sure.setEnabled(!StringUtils.isEmpty(captcha));
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.bt_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Restores the full duration, because a resumed countdown in initData may have
                // shortened it.
                countDownHelper.setMillisInFuture(countdownMillis);
                validatePhoneAndSend();
                break;
            case R.id.bt_ensure:
                quickLogin();
                break;
        }
    }

    private void validatePhoneAndSend() {
        // Loading is hidden in onComplete, whether the result leads to an SMS or to the slider.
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
                        // "0"：可直接发短信；其他：先做滑块验证
                        if ("0".equals(response)) {
                            sendSmsCode();
                        } else {
                            // Shows the slider and resets its progress; verifyDrag sends the SMS
                            // later, once the check passes.
                            drag_view.setVisibility(View.VISIBLE);
                            drag_view.setProssRecover();
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void sendSmsCode() {
        SendCodeBody body = new SendCodeBody();
        body.mobilePhone = phone;
        body.vcode = vcode;
        accountApi.sendQuickLoginCode(body)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The phone and send time are saved only on success, and initData reads
                        // them to resume the countdown.
                        PreferenceHelper.putString(LoginWithCodeActivity.this, PreferenceHelper.KEY_GET_CODE_LOGIN_PHONE, phone);
                        PreferenceHelper.putLong(LoginWithCodeActivity.this, PreferenceHelper.KEY_GET_CODE_LOGIN_TIME, System.currentTimeMillis());
                        // Starts with the duration last set, which is the full minute after a tap
                        // on get-code.
                        countDownHelper.start();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        // Makes get-code tappable again after a failed send.
                        tvGetCode.setEnabled(true);
                    }
                });
    }

    private void quickLogin() {
        QuickLoginBody body = new QuickLoginBody();
        body.mobilePhone = phone;
        body.captcha = captcha;
        showLoading();
        accountApi.quickLogin(body)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(@Nullable LoginResponse response) {
                        // A null response keeps the user on this screen, with loading hidden in
                        // onComplete.
                        if (response != null) {
                            // Finishing the login is shared with the password screen's static
                            // handler.
                            LoginWithPasswordActivity.onLoginSuccess(LoginWithCodeActivity.this, response);
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    //补全资料后关闭本页
    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        if (event.source == EventType.COMPLETE_INFO_SUCCESS) {
            finish();
        }
    }

    /**
     * 生成拖动验证的token
     */
    private void requestDragToken() {
        securityApi.sliderLogin("YOUR_SLIDER_CLIENT_ID")
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        // The token from the first call feeds the image request.
                        loadDragImages(response);
                    }
                });
    }

    /**
     * 获取验证用的图片
     */
    private void loadDragImages(String token) {
        securityApi.getSliderFormImage(token)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<DragImageGet>() {
                    @Override
                    public void onSuccess(DragImageGet response) {
                        // formId is kept for verifyDrag, which sends it along with the drag token.
                        formId = response.getFormId();
                        drag_view.setImageUrl(response.getImg1(), response.getImg2());
                    }
                });
    }

    /**
     * 校验拖动结果，通过后带着vcode发短信
     */
    private void verifyDrag(String dragToken) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(formId);
        strings.add(dragToken);
        // Sorting makes the signed text independent of argument order: the string that comes first
        // in natural order is placed first.
        Collections.sort(strings);
        // The two sorted values are joined, signed, and sent along with the raw values.
        String sign = SignUtils.sign(strings.get(0) + strings.get(1));
        securityApi.checkSliderImage(formId, dragToken, sign)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // A null result counts as a failed drag: a new token and images are
                        // fetched and the slider resets, just as on error.
                        if (response == null) {
                            requestDragToken();
                            drag_view.setRefresh();
                        } else {
                            drag_view.setVisibility(View.GONE);
                            // The returned value becomes vcode, which sendSmsCode puts in the
                            // request body.
                            vcode = response;
                            sendSmsCode();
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
