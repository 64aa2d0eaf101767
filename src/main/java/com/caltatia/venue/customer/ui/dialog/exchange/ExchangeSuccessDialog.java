/*
 * Bottom dialog shown after an exchange that displays a code and offers to copy it. setCode writes
 * the code into tv_code. The copy button reads the code back from that view and passes it to the
 * listener, and close dismisses the dialog.
 */
package com.caltatia.venue.customer.ui.dialog.exchange;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.dialog.BaseBottomDialog;

public class ExchangeSuccessDialog extends BaseBottomDialog {


    private TextView codeView;

    private OnCopyCodeListener copyListener;

    public ExchangeSuccessDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exchange_third_success;
    }


    @Override
    public void initViews(View rootView) {
        codeView = (TextView) rootView.findViewById(R.id.tv_code);
        rootView.findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(copyListener != null){
                    // Passes the text currently shown, so the value copied is whatever setCode
                    // last set; with no listener the tap does nothing and the dialog stays open.
                    copyListener.onCopy(codeView.getText().toString());
                }
            }
        });
    }

    @Override
    public void afterInit() {

    }

    public void setCode(String code){
        // Needs codeView to have been assigned in initViews first.
        codeView.setText(code);
    }

    public void setCopyListener(OnCopyCodeListener copyListener) {
        this.copyListener = copyListener;
    }

    public interface OnCopyCodeListener{
        void onCopy(String code);
    }
}
