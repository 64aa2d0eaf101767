/*
 * Bottom sheet for one image comment, with a single action button and a cancel row. The
 * ImgCommentResp passed in decides both the button's label and which ImgCommentListener callback
 * runs. The callback receives that comment's id, and the sheet then closes.
 */
package com.caltatia.venue.customer.ui.dialog.bottomdialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.altas.ImgCommentResp;

public class ImgCommentDialog extends BottomSheetDialog {

    @BindView(R.id.tv_ope)
    TextView tvOpe;
    private ImgCommentListener listener;
    /**
     * Kept so that onViewClicked uses the same isMy test as the label set in the constructor; its
     * id is what the callbacks receive.
     */
    private ImgCommentResp comment;

    public ImgCommentDialog(@NonNull Context context, ImgCommentResp comment) {
        super(context);
        setContentView(R.layout.dialog_img_comment);
        ButterKnife.bind(this);
        setCancelable(true);
        this.comment = comment;
        // Must follow ButterKnife.bind, which fills tvOpe. For example, isMy of 2 shows btn_del
        // and any other value shows btn_report, matching the onDelete/onReport branch below.
        tvOpe.setText(comment.isMy == 2 ? R.string.btn_del : R.string.btn_report);
    }

    @OnClick({R.id.tv_ope, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (listener != null) {
            switch (view.getId()) {
                case R.id.tv_ope:
                    if (comment.isMy == 2) {
                        listener.onDelete(comment.id);
                    } else {
                        listener.onReport(comment.id);
                    }
                    // Dismissal comes after the callback, so the listener acts on the id while the
                    // sheet is still showing.
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }
    }

    public void setListener(ImgCommentListener listener) {
        this.listener = listener;
    }

    public interface ImgCommentListener {
        void onReport(String id);

        void onDelete(String id);
    }
}
