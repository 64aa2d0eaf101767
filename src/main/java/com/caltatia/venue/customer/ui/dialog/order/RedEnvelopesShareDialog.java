/*
 * Dialog telling the user how many red envelopes they can share, with a share button and a close
 * icon. setCouponNum formats the count into tv_coupon_num. Each button calls the matching
 * OnShareListener method before dismissing, so setListener must come before either is tapped.
 */
package com.caltatia.venue.customer.ui.dialog.order;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;

public class RedEnvelopesShareDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public RedEnvelopesShareDialog(@NonNull Context context) {
        super(context, R.style.bottom_in_out_dialog_style);
        this.context = context;
        initView(context);
    }


    public RedEnvelopesShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView(context);
    }

    public interface OnShareListener {
        void onShare();

        void onClose();

    }

    private OnShareListener listener;
    private int couponNum;

    private TextView couponNumView;


    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
        // couponNumView is assigned during construction, so once the constructor returns this
        // check always passes; the count is converted to a string for text_share_redenvelopes, so
        // 3 becomes "3".
        if (couponNumView != null) {

            couponNumView.setText(context.getString(R.string.text_share_redenvelopes, couponNum + ""));
        }
    }


    private void initView(Context context) {
        // Back press and outside taps cancel the dialog without calling onClose; only the close
        // icon reaches the listener.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_redenvelopes_share, null);
        couponNumView = (TextView) view.findViewById(R.id.tv_coupon_num);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_share).setOnClickListener(this);
        this.setContentView(view);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                listener.onClose();
                dismiss();
                break;
            case R.id.tv_share:
                listener.onShare();
                dismiss();
                break;
        }
    }


    public RedEnvelopesShareDialog setListener(OnShareListener listener) {
        this.listener = listener;
        return this;
    }
}
