/*
 * Shows an order's entry code as text and as a barcode image, with a countdown in the tip label,
 * in a dialog that touches outside cannot close. Callers set the code, order number, optional
 * title and type as arguments before showing it. initData reads them and calls showQrCode, which
 * starts the countdown. When the countdown ends the tip shows an expired text: for type 1 a new
 * code is fetched automatically, and for other types a tap on the stopped tip fetches one. Closing
 * reports the order number to the listener.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.order.OpenSiteCodeRp;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment2;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.StringUtils2;

import javax.annotation.Nullable;

/**
 * 开场二维码对话框
 */

public final class VenueOpenSiteQrCodeDialog extends BaseDialogFragment2 implements TimerTextView.OnCountdownListener {

    @BindView(R.id.iv_image)
    ImageView ivQrCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_tip)
    TimerTextView tvTip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String code;
    private String orderNo;
    private String title;
    private int type;
    private OrderApi orderService;

    private OnCloseListener listener;

    private long lastRefreshTime = 0L;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_site_qr_code;
    }

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @Override
    public boolean canCancelOnTouchOutside() {
        return false;
    }

    /**
     * The keys here are plain string literals and must match the ones read in initData.
     */
    public void setCodeArgs(String code, String orderNo) {
        setStringArg("code", code);
        setStringArg("orderNo", orderNo);
    }

    public void setTitle(String title) {
        setStringArg("title", title);
    }

    public void setType(int type) {
        setIntArg("type", type);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderService = ApiClient.create(OrderApi.class);

        code = getStringArg("code");
        orderNo = getStringArg("orderNo");
        title = getStringArg("title");
        type = getIntArg("type");

        if (!StringUtils2.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Type 1 hides the tip, so it cannot be tapped; for that type, new codes come only from
        // onCountdownEnd.
        if (type == 1) {
            tvTip.setVisibility(View.GONE);
        }

        showQrCode(code);
    }

    private void showQrCode(String code) {
        // Type 1 gets 60 * 1000 = 60000 and every other type gets 10 * 60 * 1000 = 600000, ten
        // times as long.
        long expire = type == 1 ? 60 * 1000 : 10 * 60 * 1000;
        // Each call sets and starts the countdown afresh, so every new code gets a full period.
        tvTip.setCountdown(expire, VenueOpenSiteQrCodeDialog.this, 3);
        tvTip.start();
        tvCode.setText(code);
        // If barcode creation throws, the stack trace is printed and the earlier image stays,
        // although the text label already shows the new code.
        try {
            Bitmap bitmap = com.uuzuche.lib_zxing.activity.CodeUtils.createBarCode(code, 230, 55);
            ivQrCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ensureArguments() {
        // An empty title selects the open-site code request and a set title selects the ticket
        // code request, both keyed by orderNo; an empty code in the reply dismisses the dialog.
        if (StringUtils2.isEmpty(title)) {
            orderService.getOpenSiteCode(orderNo).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<OpenSiteCodeRp>() {
                @Override
                public void onSuccess(@Nullable OpenSiteCodeRp openSiteCodeRp) {
                    if (!StringUtils2.isEmpty(openSiteCodeRp.getRqCode())) {
                        showQrCode(openSiteCodeRp.getRqCode());
                    } else {
                        dismissAllowingStateLoss();
                    }
                }

                @Override
                public void onFailure(int errorType, String code, String msg) {
                    // Failures defer to the base observer and do not restart the countdown.
                    super.onFailure(errorType, code, msg);
                }
            });
        } else {
            orderService.getTicketCode(orderNo).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<String>() {
                @Override
                public void onSuccess(@Nullable String data) {
                    if (!StringUtils2.isEmpty(data)) {
                        showQrCode(data);
                    } else {
                        dismissAllowingStateLoss();
                    }
                }

                @Override
                public void onFailure(int errorType, String code, String msg) {
                    super.onFailure(errorType, code, msg);
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != tvTip) {
            tvTip.stop();
        }
    }

    @OnClick(R.id.tv_tip)
    void onRefreshClick() {
        // Taps are ignored while the countdown runs, so a code is fetched again only after it has
        // expired.
        if (null == tvTip || tvTip.isRunning()) {
            return;
        }
        ensureArguments();
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        // The listener, if any, receives the order number before the dialog is dismissed.
        if (null != listener) {
            listener.onClose(orderNo);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onCountdownEnd(int count) {
        if (null != tvTip) {
            tvTip.setText(R.string.text_order_code_expired);
            if (type == 1) {
                // Only a count of 0 triggers the automatic fetch; other counts just show the
                // expired text.
                if (count == 0) {
                    lastRefreshTime = System.currentTimeMillis();
                    refreshCode(orderNo);
                }
            }
        }
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    private void refreshCode(String orderNo) {
        // Creates a fresh API client instead of using orderService and fetches the member barcode
        // for the order. A non-empty reply goes back through showQrCode, an empty one dismisses
        // the dialog, and failures are ignored.
        ApiClient.create(OrderApi.class).getMemberBarcode(orderNo).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<String>() {
            @Override
            public void onSuccess(@Nullable String code) {
                if (!StringUtils2.isEmpty(code)) {
                    showQrCode(code);
                } else {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(int code, String msg, String errorType) {
            }
        });
    }

    public interface OnCloseListener {
        void onClose(String orderNo);
    }
}
