/*
 * Runs a camera QR scanner and acts on the decoded text. initView resets the torch flag, builds
 * the VoucherApi client and places a CaptureFragment in fl_container, and the fragment reports
 * each decode to analyzeCallback. A result of the form account/... opens a user profile, a result
 * containing activities2/share/ opens an event, and other results not containing veMatch/share/
 * that pass the voucher code check go to exchangeVoucher. The exchange reply is shown in a dialog
 * hosted by MainActivity, after which this screen finishes.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.ExitApplication;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.circle.EventDetailActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.dialog.VoucherExchangeFailDialog;
import com.caltatia.venue.customer.ui.dialog.VoucherExchangeResultDialog;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.caltatia.venue.customer.voucher.response.VoucherList;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.alnovex.app.library.network.ApiClient;

import java.util.regex.Pattern;

/**
 * 功能描述：二维码
 */

public class QrCodeActivity extends BaseActivity {


    @BindView(R.id.iv_light)
    ImageButton ivLight;

    /**
     * Static, so the torch flag outlives this activity. initView resets it, so each
     * QrCodeActivity starts with it off, matching the unselected ivLight.
     */
    public static boolean lightOn = false;
    /**
     * Kept so a failed decode can restart preview and decoding on the same fragment.
     */
    private CaptureFragment captureFragment;
    /**
     * VoucherApi client used by queryVoucher; created in initView.
     */
    private VoucherApi voucherPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideToolbarNavigationIcon();
        lightOn = false;
        voucherPresenter = ApiClient.create(VoucherApi.class);
        initScanner();
    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_30343e));
    }

    private void initScanner() {
        captureFragment = new CaptureFragment();
        // The fragment gets qr_camera as its camera layout, then the callback, before it is
        // committed.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.qr_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace drops any fragment already held in fl_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commit();
    }

    @OnClick(R.id.iv_light)
    public void onLight() {
        // The static flag records the torch state, and the button's selected state is kept in step
        // so its drawable shows on or off.
        if (!lightOn) {
            CodeUtils.isLightEnable(true);
            ivLight.setSelected(true);
            lightOn = true;
        } else {
            CodeUtils.isLightEnable(false);
            ivLight.setSelected(false);
            lightOn = false;
        }

    }

    @OnClick(R.id.iv_cancel)
    public void onCancel() {
        finish();
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            // The text is split on "/"; e.g. account/abc gives account and abc and opens the
            // profile for abc, while a bare account gives one element and falls through to the
            // next checks.
            String[] arr = result.split("/");
            if (arr[0].equals("account") && arr.length > 1) {
                String account = arr[1];
                startActivity(MyDetailActivity.class, "account", account);
            } else if (result.contains("activities2/share/")) {

                // The event ID is everything after the last slash, e.g. a text ending in
                // activities2/share/17 gives 17.
                String ID = result.substring(result.lastIndexOf("/") + 1);
                startActivity(EventDetailActivity.class, "ID", ID);

            } else if (!result.contains("veMatch/share/")) {
                // Reached only when the text contains neither share path; it is then treated as a
                // possible voucher code.
                if (isValidCode(result)) {
                    queryVoucher(result);
                } else {
                    showShortToast(R.string.toast_code_not_work);
                }

            }

            // Any result that is not a valid voucher code closes the scanner, also after opening a
            // profile or event; a valid code keeps it open until the dialog methods call finish.
            if (!isValidCode(result)) {
                finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode only shows a toast and restarts scanning, so the screen stays
            // usable.
            showShortToast(R.string.toast_code_failure);
            captureFragment.restartPreviewAndDecode();

        }
    };


    private void queryVoucher(String voucherCode) {
        // Loading is hidden in onComplete; success and failure each show a dialog and then finish
        // this activity.
        showLoading();
        voucherPresenter
                .exchangeVoucher(voucherCode)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<VoucherList>responseTransformer())
                .subscribe(new CallbackObserver<VoucherList>() {
                    @Override
                    public void onSuccess(VoucherList voucherList) {
                        // A null VoucherList shows no dialog and leaves this screen open.
                        if (voucherList != null)
                            showVoucherDialog(voucherList);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        showResultDialog(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }


    /**
     * 判断是否是有效的代金卷的兑换码
     */
    private boolean isValidCode(String code) {
        // A code is valid only when it is exactly 10 characters long, the zero-based positions 4
        // and 9 pass isNumeric, the odd positions 1, 3, 5 and 7 each hold a letter from
        // oddLetters, and the even positions 0, 2, 6 and 8 each hold one from evenLetters; e.g.
        // NANA1ANAN2 gives counts 2, 4 and 4 and is valid.
        boolean valid = true;
        if (TextUtils.isEmpty(code)) {
            valid = false;
        } else {
            if (code.length() == 10) {
                int numberCount = 0;
                int oddCount = 0;
                int evenCount = 0;
                char[] letters = code.toCharArray();
                for (int i = 0; i < letters.length; i++) {
                    String letter = letters[i] + "";
                    // (i + 1) % 5 == 0 picks indexes 4 and 9, the last character of each group of
                    // five.
                    if ((i + 1) % 5 == 0) {
                        if (isNumeric(letter)) {
                            numberCount++;
                        }
                    } else {
                        if (i % 2 != 0) {
                            // The tables repeat no letter, so a position adds at most one to its
                            // count, and a count of 4 means every such position matched; the match
                            // is case-sensitive.
                            for (String str : oddLetters) {
                                if (str.equals(letter)) {
                                    oddCount++;
                                }
                            }

                        } else {
                            for (String str : evenLetters) {
                                if (str.equals(letter)) {
                                    evenCount++;
                                }
                            }

                        }
                    }
                }
                // Null or empty input never reaches this point; here only this exact combination
                // of counts returns true.
                if (numberCount == 2 && oddCount == 4 && evenCount == 4) {
                    return valid;
                } else {
                    return !valid;
                }

            } else {
                return !valid;
            }
        }
        return valid;
    }


    /**
     * Alphabets for odd and even positions, shared with decodeChar; each has 11 entries, and
     * together they leave out I, L, O and Z.
     */
    private static final String[] oddLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "M"};
    private static final String[] evenLetters = {"N", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y"};


    /**
     * 判断字符串是否只由数字组成（可带正负号）
     */
    public static boolean isNumeric(String content) {
        // A new Pattern is compiled on each call; the sign is optional and the * also allows zero
        // digits.
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(content).matches();
    }


    /**
     * 解码
     */
    public static String decodeChar(String number, int index) {
        // Follows isValidCode's layout: at indexes 4 and 9 the input comes back unchanged,
        // otherwise number is parsed and used as an index into oddLetters for odd indexes or
        // evenLetters for even ones; e.g. decodeChar("2", 1) returns C and decodeChar("2", 4)
        // returns 2, while a non-number or a value outside 0 to 10 throws.
        String code = number;
        if ((index + 1) % 5 != 0) {
            if (index % 2 == 1) {
                code = oddLetters[Integer.valueOf(number)];
            } else {
                code = evenLetters[Integer.valueOf(number)];
            }
        }
        return code;
    }


    private void showResultDialog(String message) {
        // The dialog is built on the MainActivity instance that ExitApplication finds by simple
        // name, so it belongs to that activity rather than to this one, which finishes right
        // after.
        Activity activity = ExitApplication.getInstance().getActivityByName(MainActivity.class.getSimpleName());
        VoucherExchangeFailDialog dialog = new VoucherExchangeFailDialog(activity);
        dialog.setTitle(message).show();
        finish();
    }

    private void showVoucherDialog(VoucherList voucherList) {
        // Uses the same host activity as showResultDialog.
        Activity activity = ExitApplication.getInstance().getActivityByName(MainActivity.class.getSimpleName());
        new VoucherExchangeResultDialog(activity).setVoucher(voucherList).show();
        finish();
    }
}
