/*
 * Shows the detail page for a points exchange or a redeemed gift. A web fragment renders the item,
 * and native controls below it let the user redeem points or copy a redemption code. The intent
 * extras pick the mode and build the page URL. In exchange mode, a message with what 94 delivers
 * an ExchangeDetailBean that fills the points hint and sets the redeem button's state, and the
 * confirm dialog then drives exchangeGoods. In gift mode, loadGiftDetail fetches the coupon code
 * instead; both successful requests post message 100, and the result dialogs lead to copying a
 * code or opening MyVoucherActivity.
 */
package com.caltatia.venue.customer.ui.activity.points;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.integral.ExchangeDetailBean;
import com.caltatia.venue.customer.bean.response.integral.ExchangeResponse;
import com.caltatia.venue.customer.bean.response.integral.GiftDetailResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.IntegralExchangeApi;
import com.caltatia.venue.customer.ui.dialog.exchange.ConfirmExchangeDialog;
import com.caltatia.venue.customer.ui.dialog.exchange.ExchangeSuccessDialog;
import com.caltatia.venue.customer.ui.dialog.exchange.GiftExchangedDialog;
import com.caltatia.venue.customer.ui.fragment.match.AgentWebBaseFragment;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.voucher.ui.MyVoucherActivity;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.StringUtils2;

/**
 * 兑换详情
 */
public class ExchangeDetailActivity extends BaseActivity {
    /**
     * Boolean intent extra; true opens the gift view, which fetches the coupon code and never
     * shows the points bar.
     */
    public static final String EXTRA_IS_GIFT = "extra_is_gift";
    /**
     * Int intent extra holding the caller's display mode; initView maps it to the exchangeType
     * sent to the server.
     */
    public static final String EXTRA_EXCHANGE_TYPE = "extra_exchange_type";
    @BindView(R.id.fl_web_content)
    FrameLayout flWebContent;
    @BindView(R.id.ll_use_integral)
    LinearLayout llUseIntegral;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.tv_look_coupon)
    TextView tvLookCoupon;
    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_exchange_code)
    TextView tvExchangeCode;
    /**
     * Item id read from the "ID" extra; when it is empty, both network calls return without doing
     * anything.
     */
    private String exchangeId;
    private boolean isGift = false;
    private IntegralExchangeApi exchangeService;
    /**
     * Set only by message 94; exchangeGoods reads and rewrites its totalAcc, so a redeem relies on
     * that message having arrived.
     */
    private ExchangeDetailBean detailBean;
    private ConfirmExchangeDialog exchangeDialog;
    private GiftExchangedDialog giftDialog;
    private ExchangeSuccessDialog couponDialog;

    /**
     * Derived in initView from EXTRA_EXCHANGE_TYPE and used both in the page URL and in
     * getExchangeSuccessInfo.
     */
    private int exchangeType = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        exchangeId = getStringExtra("ID");
        isGift = getBooleanExtra(EXTRA_IS_GIFT);
        exchangeService = ApiClient.create(IntegralExchangeApi.class);

        // The extra defaults to 1 and is then inverted: an extra of 2 becomes 1, while 1, a
        // missing extra or any other value becomes 2.
        exchangeType = getIntExtra(EXTRA_EXCHANGE_TYPE, 1);
        exchangeType = exchangeType == 2 ? 1 : 2;
        // The page URL takes the gift flag as "1" or "0".
        String giftStr = isGift ? String.valueOf(1) : String.valueOf(0);

        if (isGift) {
            setCenterTitleText(R.string.integral_gift_detail_title);
        } else {
            setCenterTitleText(R.string.integral_exchange_detail_title);
            // Only exchange mode shows the points bar with the redeem button; the button's enabled
            // state is set once message 94 arrives.
            llUseIntegral.setVisibility(View.VISIBLE);
        }

        // Placeholders are filled in order: item id, gift flag, then the inverted exchangeType.
        String url = String.format(ApiUrls.convertDetailsUrl,exchangeId,giftStr,String.valueOf(exchangeType));
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = AgentWebBaseFragment.newInstanceWithStatusBar(url,true);
        transaction.replace(R.id.fl_web_content,fragment);
        transaction.commitAllowingStateLoss();

        // The dialogs are built here because initListener attaches listeners to these fields and
        // would hit null otherwise.
        exchangeDialog = new ConfirmExchangeDialog(this);
        giftDialog = new GiftExchangedDialog(this);
        couponDialog = new ExchangeSuccessDialog(this);

        // Gift mode fetches the coupon code at once; exchange mode waits for message 94 instead.
        if (isGift) {
            loadGiftDetail();
        }
    }

    @Override
    protected void initListener() {
        // Confirming in this dialog is the only caller of exchangeGoods; the redeem button merely
        // opens the dialog.
        exchangeDialog.setConfirmListener(new ConfirmExchangeDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                exchangeGoods();
            }
        });
        giftDialog.setLookVoucherListener(new GiftExchangedDialog.OnLookVoucherListener() {
            @Override
            public void onLookVoucher() {
                openMyVoucher();
            }
        });

        couponDialog.setCopyListener(new ExchangeSuccessDialog.OnCopyCodeListener() {
            @Override
            public void onCopy(String s) {
                copyToClipboard(s);
            }
        });
    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this,savedInstanceState);
        StatusBarUtil.setStatusBarMode(this,true);
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // Only message 94 is handled here; it must carry an ExchangeDetailBean, or the cast fails.
        if (what == 94) {
            detailBean = (ExchangeDetailBean) obj;
            exchangeDialog.setUseIntegral(detailBean.acc);
            String integralHint = getString(R.string.integral_can_use_integral,detailBean.totalAcc);
            // Characters from index 5 to the end of the hint get the highlight color, and the
            // first five stay plain.
            StringUtils2.setColorSpan(tvIntegralCount,integralHint,5,integralHint.length(),ContextCompat.getColor(this,R.color.color_ff4313));
            // Both values must be decimal integer strings, or parseInt throws. Example: totalAcc
            // "500" with acc "200" enables the button; "150" with "200" disables it and greys it
            // out.
            if (Integer.parseInt(detailBean.totalAcc) >= Integer.parseInt(detailBean.acc)) {
                tvExchange.setEnabled(true);
                tvExchange.setBackgroundResource(R.drawable.shape_solid_f7525a_22dp);
            } else {
                tvExchange.setEnabled(false);
                tvExchange.setBackgroundResource(R.drawable.shape_solid_999999_22dp);
            }
        }
    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked() {
        showExchangeDialog();
    }

    /**
     * Redeems the item for the logged-in user's mobile phone; nothing is sent when exchangeId is
     * empty.
     */
    private void exchangeGoods() {
        if (!TextUtils.isEmpty(exchangeId)) {
            showLoading();
            exchangeService.exchangeAccount(exchangeId, PreferenceHelper.getUserInfo(ExchangeDetailActivity.this).mobilePhone)
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(new CallbackObserver<ExchangeResponse>() {
                        @Override
                        public void onSuccess(ExchangeResponse response) {
                            if (response != null) {
                                // Message 100 goes out as soon as a non-null response arrives,
                                // before the local balance is updated.
                                sendMessage(100);
                                // 重新计算可使用的积分
                                detailBean.totalAcc = String.valueOf(Integer.valueOf(detailBean.totalAcc) - Integer.valueOf(detailBean.acc));
                                // The balance is reduced locally rather than refetched: 500 minus
                                // an acc of 200 leaves 300 in the hint rebuilt here.
                                String integralHint = getString(R.string.integral_can_use_integral, detailBean.totalAcc);
                                StringUtils2.setColorSpan(tvIntegralCount, integralHint, 5, integralHint.length(), ContextCompat.getColor(ExchangeDetailActivity.this, R.color.color_ff4313));
                                // A non-empty coupon code opens the success dialog that offers
                                // copying it; an empty one opens the gift dialog that links to the
                                // voucher list.
                                String coupon = response.exchangeRecordBean.couponCode;
                                if (!TextUtils.isEmpty(coupon)) {
                                    couponDialog.setCode(coupon);
                                    showCouponDialog();
                                } else {
                                    showGiftDialog();
                                }

                                // The confirm dialog closes only after a non-null success; on
                                // failure it stays open behind the toast.
                                exchangeDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(int errorType, String code, String msg) {
                            showShortToast(msg);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Hiding the loader in onComplete means it also clears when onSuccess
                            // got a null response.
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * Gift mode only: fetches the redeemed record for exchangeType and exchangeId and shows its
     * code or a voucher link.
     */
    private void loadGiftDetail() {
        if (!TextUtils.isEmpty(exchangeId)) {
            showLoading();
            exchangeService.getExchangeSuccessInfo(exchangeType,exchangeId)
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(new CallbackObserver<GiftDetailResponse>() {
                        @Override
                        public void onSuccess(GiftDetailResponse response) {
                            if (response != null) {
                                llUseIntegral.setVisibility(View.GONE);
                                String code = response.couponCode;
                                sendMessage(100);
                                // With a code, the copy row shows it in tvExchangeCode, which the
                                // copy button later reads; without one, only the link to the
                                // voucher list appears.
                                if (!TextUtils.isEmpty(code)) {
                                    llCopy.setVisibility(View.VISIBLE);
                                    tvExchangeCode.setText(code);
                                } else {
                                    tvLookCoupon.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorType, String code, String msg) {
                            showShortToast(msg);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            hideLoading();
                        }
                    });
        }
    }

    private void showExchangeDialog() {
        if (exchangeDialog != null) {
            exchangeDialog.show();
        }
    }

    private void showGiftDialog() {
        if (giftDialog != null) {
            giftDialog.show();
        }
    }

    private void showCouponDialog() {
        if (couponDialog != null) {
            couponDialog.show();
        }
    }

    private void copyToClipboard(String content) {
        // If the clipboard service is unavailable, nothing is copied and no toast appears.
        ClipboardManager clipData = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipData != null) {
            // The clip has no label; only its plain text is used.
            clipData.setPrimaryClip(ClipData.newPlainText(null,content));
            showShortToast(R.string.integral_exchange_copy_success);
        }
    }

    private void openMyVoucher() {
        startActivity(MyVoucherActivity.class);
    }

    /**
     * Handles the copy button and the voucher link that loadGiftDetail reveals in gift mode.
     */
    @OnClick({R.id.tv_copy, R.id.tv_look_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies whatever tvExchangeCode currently holds, which is the code set by
                // loadGiftDetail.
                copyToClipboard(tvExchangeCode.getText().toString());
                break;
            case R.id.tv_look_coupon:
                openMyVoucher();
                break;
        }
    }
}
