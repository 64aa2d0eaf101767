/*
 * Dialog shown after a successful voucher exchange, filled from a VoucherList by setVoucher. The
 * voucher's type picks the background, the confirm text color and the type and condition texts,
 * and its money and end date fill the amount and validity lines. Confirm opens MyVoucherActivity
 * and closes the dialog, while the close button only closes it. For a type outside the handled
 * cases, each affected view keeps what the layout or an earlier call set.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.voucher.response.VoucherList;
import com.caltatia.venue.customer.voucher.ui.MyVoucherActivity;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.ScreenUtils;

public class VoucherExchangeResultDialog extends Dialog implements View.OnClickListener {

    private Context      context;
    private View         rootView;
    private ImageButton  closeButton;
    private TextView     sureView;
    private TextView     typeView;  //券类型（兑换的卡券）
    private TextView     conditionView;
    private TextView     moneyView;
    private TextView     validDayView;
    private RelativeLayout bgLayout;

    public VoucherExchangeResultDialog(@NonNull Context context) {
        this(context, R.style.transparent_dialog);
    }

    public VoucherExchangeResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_voucher_exchange_result, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(rootView, layoutParams);
        // The close control is an ImageButton under the id tv_cancel, which onClick matches.
        closeButton = (ImageButton) rootView.findViewById(R.id.tv_cancel);
        sureView = (TextView) rootView.findViewById(R.id.tv_sure);
        typeView = (TextView) rootView.findViewById(R.id.tv_type);
        validDayView = (TextView) rootView.findViewById(R.id.tv_valid_day);
        conditionView = (TextView) rootView.findViewById(R.id.tv_condition);
        bgLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bg);
        moneyView = (TextView) rootView.findViewById(R.id.tv_money);
        closeButton.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    /**
     * voucher must be non-null. Text is filled first, then the background and button color. Each
     * step switches on voucher.type on its own, so a type that one step does not handle leaves
     * only that step's views unchanged.
     */
    public VoucherExchangeResultDialog setVoucher(VoucherList voucher) {
        int type = voucher.type;
        setVoucherInfo(voucher);
        setBackgroundByType(type);
        setSureColor(type);
        return this;
    }

    /**
     * Types 2 and 4 share one background, types 5 and 1 share a second, and type 6 gets a third;
     * any other type keeps the current background.
     */
    private void setBackgroundByType(int type) {
        switch (type) {
            case 2:
            case 4:
                bgLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.bg_voucher_code_full_dialog));
                break;
            case 5:
            case 1:
                bgLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.bg_voucher_code_cash_dialog));
                break;
            case 6:
                bgLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.bg_voucher_code_times_dialog));
                break;
            default:
                break;
        }
    }

    /**
     * Only types 4, 5 and 6 change the button color; other types, including 1 and 2, keep the
     * current color. The method is public, so callers can also set the color directly.
     */
    public void setSureColor(int type) {
        if (type == 4) {
            sureView.setTextColor(ContextCompat.getColor(context, R.color.color_0093d4));
        } else if (type == 5) {
            sureView.setTextColor(ContextCompat.getColor(context, R.color.color_d5aa49));
        } else if (type == 6) {
            sureView.setTextColor(ContextCompat.getColor(context, R.color.color_31bb98));
        }
    }

    public void setVoucherInfo(VoucherList voucher) {
        int type = voucher.type;
        // For type 4 the condition line shows only when consumptionAmount is above zero. At 0 it
        // is hidden, and above 0 the can-use label is shown with that amount in it.
        if (type == 4) {

            if (Float.valueOf(voucher.consumptionAmount) > 0) {
                conditionView.setVisibility(View.VISIBLE);
                conditionView.setText(context.getString(R.string.label_card_voucher_can_use, String.valueOf(voucher.consumptionAmount)));
            } else {
                conditionView.setVisibility(View.GONE);
            }
            typeView.setText("恭喜你获得满减券一张");
        } else if (type == 5) {
            conditionView.setText("消费任意金额可用");
            typeView.setText("恭喜你获得代金券一张");
        } else if (type == 6) {
            conditionView.setText("指定运动可用");
            typeView.setText("恭喜你获得次数券一张");
        }
        // The validity and amount lines are filled for every type, including types that have no
        // text branch above.
        setValidDay(voucher);
        setMoneyText(type, String.valueOf(voucher.money));

    }

    /**
     * The size change goes by position only. For a label 8 characters long, type 6 resizes the
     * character at index 7 (span 7 to 8) to sp_16, and every other type resizes the character at
     * index 0 (span 0 to 1).
     */
    private void setMoneyText(int type, String money) {
        if (type == 6) {
            String s = context.getString(R.string.label_voucher_money_times, String.valueOf(money));
            SpannableStringBuilder spStr = new SpannableStringBuilder(s);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the larger size from spreading to text inserted at
            // either edge of the span.
            spStr.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_16)), spStr.length() - 1, spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneyView.setText(spStr);
        } else {
            String s = context.getString(R.string.label_voucher_money, String.valueOf(money));
            SpannableStringBuilder spStr = new SpannableStringBuilder(s);
            spStr.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_16)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneyView.setText(spStr);
        }
    }

    private void setValidDay(VoucherList voucher) {
        // The line is hidden when the end date is null. It shows only the end date, in the
        // yyyy.MM.dd pattern.
        if (voucher.endDate == null) {
            validDayView.setVisibility(View.GONE);
        } else {
            validDayView.setVisibility(View.VISIBLE);
            validDayView.setText(context.getString(R.string.voucher_valid_day, DateUtil.format(voucher.endDate, "yyyy.MM.dd")));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // 跳转到我的卡券
                Intent intent = new Intent(context, MyVoucherActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }
    }
}
