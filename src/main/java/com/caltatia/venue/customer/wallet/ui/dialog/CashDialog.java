/*
 * A dialog for withdrawing money to a bank card. It shows the bank icon, bank name, last card
 * digits, service charge and available balance, and takes an amount. The caller fills the display
 * through the setters, reads the values back with getAmount and getServiceChange, and receives
 * every amount edit, confirm tap and cash-all tap through a CashActionListener. Cancel clears the
 * amount and dismisses the dialog. Confirm and cash-all only notify the listener, so checking the
 * amount and closing the dialog are left to the caller. The views are bound in the constructor, so
 * the setters can be used as soon as the dialog is constructed.
 */
package com.caltatia.venue.customer.wallet.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;

/**
 * 向银行卡提现弹窗
 */

public class CashDialog extends Dialog implements android.view.View.OnClickListener {
    private ImageView bankIcon;
    private TextView bankNumberView;
    private TextView bankNameView;
    private TextView serviceChangeView;
    private EditText amountInput;
    private TextView availableBalanceView;
    private TextView cashAllView;
    private TextView cancelView;
    private TextView confirmView;

    //手续费
    private String serviceChange;

    /**
     * The listener may be null; each callback site checks for it before calling.
     */
    private CashActionListener listener;

    public CashDialog(@NonNull Context context) {
        this(context, R.style.wallet_dialog_style);
    }

    public CashDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        initView();
    }

    private void initView() {
        // With back and outside touches both disabled, only the cancel button or a dismiss call
        // from the caller closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cash, null);
        // The views must be bound here before addAmountWatcher, because it attaches to
        // amountInput.
        setContentView(view);
        bindViews(view);

        addAmountWatcher();
    }

    private void bindViews(View view) {
        bankIcon = (ImageView) view.findViewById(R.id.iv_bank);
        bankNumberView = (TextView) view.findViewById(R.id.tv_bank);
        bankNameView = (TextView) view.findViewById(R.id.tv_bank_name);
        serviceChangeView = (TextView) view.findViewById(R.id.tv_service_change);
        amountInput = (EditText) view.findViewById(R.id.et_cash);
        availableBalanceView = (TextView) view.findViewById(R.id.tv_can_use_price);
        cashAllView = (TextView) view.findViewById(R.id.tv_cash_all);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        confirmView = (TextView) view.findViewById(R.id.tv_sure);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        cashAllView.setOnClickListener(this);
    }

    /**
     * 监听提现金额改变
     */
    private void addAmountWatcher() {
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires after every change, including programmatic ones. setAmount, and
                // therefore cancel's setAmount(""), reports the new text to the listener.
                if (listener != null) {
                    listener.onAmountChanged(s.toString());
                }
            }
        });
    }

    /**
     * 设置银行代码
     */
    public void setBankCode(String bankCode) {
        // The code is compared by calling equals on each literal, so a null code matches nothing.
        // Any code not listed leaves the icon as it was.
        if ("102".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_gsyh);
        } else if ("103".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_nyyh);
        } else if ("104".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_zgyh);
        } else if ("105".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_jsyh);
        } else if ("201".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_gjkfyh);
        } else if ("202".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_zgjckyh);
        } else if ("203".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_zgnyfzyh);
        } else if ("301".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_jtyh);
        } else if ("302".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_zxyh);
        } else if ("303".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_gdyh);
        } else if ("308".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_zsyh);
        } else if ("309".equals(bankCode)) {
            loadIcon(R.mipmap.ic_bank_xyyh);
        }
    }

    /**
     * 设置开户行
     */
    public void setBankName(String bankName) {
        bankNameView.setText(bankName);
    }

    /**
     * 设置卡号后四位
     */
    public void setLastNumber(String lastNumber) {
        // The last digits are inserted into the label_last_number format string, not shown on
        // their own.
        bankNumberView.setText(getContext().getResources().getString(R.string.label_last_number, lastNumber));
    }

    /**
     * 设置手续费
     */
    public void setServiceChange(String serviceChange) {
        // The raw value is kept so that getServiceChange can return it; the view shows only the
        // formatted label.
        this.serviceChange = serviceChange;
        serviceChangeView.setText(getContext().getResources().getString(R.string.label_service_change, serviceChange));
    }

    /**
     * 设置可以提现的金额
     */
    public void setAvailableBalance(String availableBalance) {
        availableBalanceView.setText(getContext().getResources().getString(R.string.label_wallet_money, availableBalance));
    }

    /**
     * 设置提现的金额
     */
    public void setAmount(String amount) {
        // This triggers the amount watcher, so the listener receives the same text.
        amountInput.setText(amount);
    }

    /**
     * 获取提现金额
     */
    public String getAmount() {
        String amount = amountInput.getText().toString().trim();
        // Surrounding spaces are removed, so " 12.5 " returns "12.5" and a blank field returns "".
        return TextUtils.isEmpty(amount) ? "" : amount;
    }

    /**
     * 获取手续费
     */
    public String getServiceChange() {
        // Returns "0" when setServiceChange was never called or was given null or "".
        return !TextUtils.isEmpty(serviceChange) ? serviceChange : "0";
    }

    /**
     * 金额输入框光标移到末尾
     */
    public void moveCursorToEnd() {
        // Intended for use after setAmount, so the caret sits after the filled-in text, for
        // example a full balance set on cash-all.
        amountInput.setSelection(amountInput.getText().length());
    }

    /**
     * 加载图标
     */
    private void loadIcon(int resId) {
        // The bank icon resource is loaded through ImageLoader2 and cropped to a circle.
        DisplayOptions displayOptions = new DisplayOptions.Builder(bankIcon, resId)
                .setCircleTransformation(new CircleTransformation(getContext()))
                .build();
        ImageLoader2.getInstance().displayImage(displayOptions);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The field is cleared before dismissing so that a reopened dialog starts empty;
                // the listener also receives "".
                setAmount("");
                dismiss();
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.tv_cash_all:
                if (listener != null) {
                    listener.onCashAllClicked();
                }
                break;
        }
    }

    public void setListener(CashActionListener listener) {
        this.listener = listener;
    }

    /**
     * These callbacks run on the dialog's click and text events.
     */
    public interface CashActionListener {
        void onConfirm();

        void onAmountChanged(String amount);

        void onCashAllClicked();
    }
}
