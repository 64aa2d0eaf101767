/*
 * Centered dialog that shows an order's QR code together with its code, area name and time span,
 * closed by a cancel icon. The constructors inflate the layout and size the window in initView;
 * bindOrder then copies fields from a PayOrderResponse into the views and renders the QR image
 * through showQrCode.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.order.PayOrderResponse;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 开场界面
 */
public class StartOrderDialog extends Dialog {

    private ImageView qrView;
    private TextView phoneView;
    private TextView nameView;
    private TextView timeView;

    public StartOrderDialog(@NonNull Context context) {
        super(context, R.style.bottom_in_out_dialog_style);
        initView(context);
    }

    public StartOrderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_start_order_dialog, null);
        qrView = (ImageView) view.findViewById(R.id.iv_startorder);
        phoneView = (TextView) view.findViewById(R.id.tv_startorder_tel);
        nameView = (TextView) view.findViewById(R.id.tv_startorder_name);
        timeView = (TextView) view.findViewById(R.id.tv_startorder_time);
        ImageView cancelView = (ImageView) view.findViewById(R.id.iv_startorder_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so any cancel listener set on the dialog also
                // runs.
                StartOrderDialog.this.cancel();
            }
        });
        setContentView(view);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        d.getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;
        // The window is three fifths of the display width, e.g. 648 px on a 1080 px wide screen.
        lp.width = width * 3 / 5;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 绑定订单
     *
     * @param payOrderResponse
     */
    public void bindOrder(PayOrderResponse payOrderResponse) {
        // The QR encodes the code with "/ligu" appended, while the text view shows the bare code.
        showQrCode(payOrderResponse.getRqCode() + "/ligu", qrView);
        phoneView.setText(payOrderResponse.getRqCode());
        nameView.setText(payOrderResponse.getAreaName());
        // Time reads as the date, a space, then start and end joined by a hyphen, e.g. "D S-E".
        timeView.setText(payOrderResponse.getTicketDate() + " " + payOrderResponse.getStartTime() + "-" + payOrderResponse.getEndTime());
    }

    /**
     * 生成二维码图片
     *
     * @param id
     * @param qr_view
     */
    private void showQrCode(String id, ImageView qr_view) {
        // Renders a 400 by 400 bitmap; if CodeUtils returns null, the launcher icon is shown
        // instead.
        Bitmap bitmap = CodeUtils.createImage(id, 400, 400, null);
        if (bitmap == null) {
            qr_view.setImageResource(R.mipmap.ic_launcher);
        } else {
            qr_view.setImageBitmap(bitmap);
        }
    }
}
