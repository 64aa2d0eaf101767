/*
 * Runs the retrieve-password flow for the phone number passed in the launching intent.
 * validateFirst decides the path: a "0" answer sends the SMS code at once, and any other answer
 * shows a slider puzzle whose verified result becomes vcode for the send call. A successful send
 * starts a 60-second resend countdown and stores the phone and the send time in preferences, so
 * reopening the screen resumes the countdown. The confirm button is enabled only while both the
 * phone and code fields are non-empty. A passed code check opens LoginPasswordSetActivity, and a
 * set-password or complete-info success event closes this screen.
 */
package com.caltatia.venue.customer.ui.activity.mine.account;

import android.os.Bundle;
import android.text.Editable;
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
import com.caltatia.venue.customer.bean.request.mine.CheckCaptchaBody;
import com.caltatia.venue.customer.bean.request.mine.FirstValidateBody;
import com.caltatia.venue.customer.bean.request.mine.SendCodeBody;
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
import com.alnovex.app.library.util.ValidateUtils;
import com.alnovex.app.library.util.SignUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 找回密码获取验证码
 */

public class LoginRetrievePasswordActivity extends BaseActivity {
    /**
     * Intent extra key, used both to read the phone here and to pass it on to
     * LoginPasswordSetActivity.
     */
    public static final String EXTRA_MOBILE = "mobile";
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
    /**
     * Id of the slider images loaded last; submitDragVerify sends it and puts it into the
     * signature, so images must load before a verify.
     */
    String formId;
    @BindView(R.id.drag_view)
    DragImageView drag_view;
    private String mobilePhone;
    /**
     * Empty for a direct send; holds the slider verification result when the send follows a passed
     * puzzle.
     */
    private String vcode = "";
    /**
     * Trimmed text of the code field; it stays null until the user types, which keeps the confirm
     * button disabled.
     */
    private String captcha;
    /**
     * 倒计时中的毫秒数
     */
    private long countDownMillis = 60000;

    /**
     * 倒计时
     */
    private CountDownTimer2 countDownTimer;
    /**
     * verifyApi handles the phone check, the code send and the code check; captchaApi handles the
     * slider token, the images and the verification. Both are created in initData.
     */
    private UserApi verifyApi;
    private UserSystemApi captchaApi;

    @Override
    protected int getContentViewId() {
        // Sets pan mode before the layout is supplied, so the window pans to keep the focused
        // field above the soft keyboard instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_login_retrievepassword;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobilePhone = getStringExtra(EXTRA_MOBILE);
        etPhone.setText(mobilePhone);
        // Puts the cursor after the last digit; length() needs the mobile extra to be present and
        // non-null.
        etPhone.setSelection(mobilePhone.length());

        // The field starts filled, so the clear icon starts visible; the phone watcher hides it
        // once the field is empty.
        ivClear.setVisibility(View.VISIBLE);

        // Retry fetches a fresh token and images and resets the slider; hide only removes the
        // view; verify submits the drag offset.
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
            public void onVerify(String data) {
                submitDragVerify(data);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        verifyApi = ApiClient.create(UserApi.class);
        captchaApi = ApiClient.create(UserSystemApi.class);


        // Ticks once a second while counting down from the given time, showing the remaining
        // seconds and keeping the label disabled; on finish the label is restored and clickable
        // again.
        countDownTimer = new CountDownTimer2(countDownMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,999 ms shows "59" and 999 ms shows "0".
                String seconds = String.valueOf(millisUntilFinished / 1000);
                tvGetCode.setText(getString(R.string.text_send_again_2, seconds));
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(getString(R.string.text_get_code));
                tvGetCode.setEnabled(true);
            }
        };

        // Reads the phone and time of the last successful send so that a countdown still running
        // can resume.
        String getCodePhone = PreferenceHelper.getString(this, "GET_CODE_PASSWORD_PHONE", "");
        long getCodeTime = PreferenceHelper.getLong(this, "GET_CODE_PASSWORD_TIME", 0L);
        long intervalMills = System.currentTimeMillis() - getCodeTime;

        countDownMillis = 60000;

        // Resumes only for the same phone within 60 s. For example, a send 20,000 ms ago gives
        // 60,000 − 20,000 = 40,000 ms left; a different phone, or 60,000 ms or more, re-enables
        // the label.
        if (Long.compare(intervalMills, countDownMillis) < 0 && mobilePhone.equals(getCodePhone)) {
            countDownMillis = 60000 - intervalMills;

            // The timer was built with the full 60,000 ms, so the shorter remaining time must be
            // set before start.
            countDownTimer.setMillisInFuture(countDownMillis);

            tvGetCode.setEnabled(false);
            countDownTimer.start();
        } else {
            countDownMillis = 60000;
            tvGetCode.setEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update the label after the screen is
        // gone.
        countDownTimer.cancel();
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
                // Keeps mobilePhone in step with the field; an empty phone hides the clear icon,
                // and confirm needs a non-empty captcha too.
                mobilePhone = s.toString().trim();
                if (StringUtils.isEmpty(mobilePhone)) {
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
                // Mirror of the phone watcher: confirm is enabled only when both the code and the
                // phone are non-empty.
                captcha = s.toString().trim();
                if (StringUtils.isEmpty(captcha)) {
                    bt_sure.setEnabled(false);
                } else {
                    if (StringUtils.isEmpty(mobilePhone)) {
                        bt_sure.setEnabled(false);
                    } else {
                        bt_sure.setEnabled(true);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.iv_clear, R.id.bt_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Restores the full 60 s, since a resumed countdown may have shortened the timer;
                // the timer itself starts only after a successful send.
                countDownTimer.setMillisInFuture(60000L);
                checkPhoneAndSendCode();
                break;
            case R.id.iv_clear:
                // Clearing fires the phone watcher, which empties mobilePhone, hides the icon and
                // disables confirm.
                etPhone.setText("");
                break;
            case R.id.bt_ensure:
                checkCaptcha();
                break;
        }
    }

    private void checkPhoneAndSendCode() {
        // An invalid number only shows a toast; no request is made.
        if (ValidateUtils.isPhoneInvalid(mobilePhone)) {
            showShortToast(R.string.toast_error_phone);
        } else {
            showLoading();
            // Resets vcode so that a direct send carries no slider result from an earlier round.
            vcode = "";
            FirstValidateBody firstValidateBody = new FirstValidateBody();
            firstValidateBody.mobilePhone = mobilePhone;


            verifyApi.validateFirst(firstValidateBody)
                    .compose(this.bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())//对结果进行变换封装
                    .subscribe(new CallbackObserver<String>() {
                        @Override
                        public void onSuccess(@Nullable String s) {
                            // Only the exact string "0" skips the puzzle; any other value,
                            // including null, shows the slider.
                            if ("0".equals(s)) {
                                sendVerifyCode();
                            } else {
                                showDragView();
                            }
                        }

                        @Override
                        public void onFailure(int code, String message, String info) {
                            // Leaves the get-code label clickable so the user can retry after the
                            // pre-check fails.
                            tvGetCode.setEnabled(true);
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        SendCodeBody sendCodeBody = new SendCodeBody();
        sendCodeBody.mobilePhone = mobilePhone;
        // vcode is either "" (direct path) or the slider result set in submitDragVerify.
        sendCodeBody.vcode = vcode;
        verifyApi.findPasswordCode(sendCodeBody)
                .compose(this.bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())//对结果进行变换封装
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {

                        // Stores the phone and send time so that initData can resume the countdown
                        // if the screen reopens within 60 s.
                        countDownMillis = 60000;
                        tvGetCode.setEnabled(false);
                        PreferenceHelper.putString(LoginRetrievePasswordActivity.this, "GET_CODE_PASSWORD_PHONE", mobilePhone);
                        long getCodeTime = System.currentTimeMillis();
                        PreferenceHelper.putLong(LoginRetrievePasswordActivity.this, "GET_CODE_PASSWORD_TIME", getCodeTime);
                        countDownTimer.start();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        // A failed send re-enables the label so the user can request the code
                        // again.
                        tvGetCode.setEnabled(true);
                    }
                });
    }

    private void checkCaptcha() {
        // Only the phone is validated here; a non-empty captcha is already required for the
        // confirm button to be enabled.
        if (ValidateUtils.isPhoneInvalid(mobilePhone)) {
            showShortToast(R.string.toast_error_phone);
        } else {
            CheckCaptchaBody checkCaptchBody = new CheckCaptchaBody();
            checkCaptchBody.mobilePhone = mobilePhone;
            checkCaptchBody.captcha = captcha;
            verifyApi.checkCaptcha(checkCaptchBody)
                    .compose(this.bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())//对结果进行变换封装
                    .subscribe(new CallbackObserver<String>() {
                        @Override
                        public void onSuccess(@Nullable String s) {
                            // Passes the phone on under the same extra key this screen read it
                            // from.
                            startActivity(LoginPasswordSetActivity.class, EXTRA_MOBILE, mobilePhone);
                        }

                        @Override
                        public void onFailure(int errorType, String code, String msg) {
                            super.onFailure(errorType, code, msg);
                        }
                    });
        }
    }

    /**
     * 设置密码成功或完善信息成功后关闭当前页面
     */
    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        // Any other event source is ignored.
        if (event.source == EventType.SET_PASSWORD_SUCCESS || event.source == EventType.COMPLETE_INFO_SUCCESS) {
            finish();
        }
    }

    /**
     * 滑动验证码
     */
    private void showDragView() {
        // Shows the slider and calls setProssRecover on it; the images arrive later through
        // requestDragToken and loadDragImages.
        drag_view.setVisibility(View.VISIBLE);
        drag_view.setProssRecover();
    }

    public void requestDragToken() {
        // First step of a slider round: the returned token is passed straight to loadDragImages.
        captchaApi.sliderLogin("YOUR_SLIDER_APP_TOKEN")
                .compose(this.bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())//对结果进行变换封装
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        loadDragImages(s);
                    }
                });
    }

    public void loadDragImages(String token) {
        captchaApi.getSliderFormImage(token)
                .compose(this.bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())//对结果进行变换封装
                .subscribe(new CallbackObserver<DragImageGet>() {
                    @Override
                    public void onSuccess(DragImageGet dragImageGet) {
                        String baseImg = dragImageGet.getImg1();
                        String sliderImg = dragImageGet.getImg2();
                        // Replaces formId each time images load, so a verify always refers to the
                        // puzzle on screen.
                        formId = dragImageGet.getFormId();
                        drag_view.setImageUrl(baseImg, sliderImg);
                    }
                });
    }

    public void submitDragVerify(String dragX) {

        // The signature uses formId and the offset sorted as strings and then joined. For example,
        // formId "b7" and offset "120" sort to ["120", "b7"], giving sign("120b7").
        List<String> array = new ArrayList<>();
        array.add(formId);
        array.add(dragX);

        Collections.sort(array);

        String sign = SignUtils.sign(array.get(0) + array.get(1));

        captchaApi.checkSliderImage(formId, dragX, sign)
                .compose(this.bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())//对结果进行变换封装
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // A null result loads a new puzzle; a non-null result becomes vcode, hides
                        // the slider and sends the SMS code.
                        if (s == null) {
                            requestDragToken();
                            drag_view.setRefresh();
                        } else {
                            drag_view.setVisibility(View.GONE);
                            vcode = s;
                            sendVerifyCode();
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        // A failed verification also starts a new puzzle instead of leaving the
                        // old one on screen.
                        requestDragToken();
                        drag_view.setRefresh();
                    }
                });
    }
}
