/*
 * AlertDialog that shows an image captcha fetched from UserSystemApi, together with a phone input
 * and a confirm button. Loads run only through refresh() or a tap on the tv_invisibility text,
 * never on show, and setCode must come first. The response string is Base64-decoded into a bitmap
 * for the image view, and failures show toasts. The dialog serves as its own HostLifecycle for the
 * request callback by forwarding to the host passed in.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserSystemApi;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.network.HostLifecycle;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.ToastUtils2;
import retrofit2.Call;

/**
 * @describe 图形验证码弹窗
 */

public final class GraphCodeDialog implements HostLifecycle {
    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    private final LayoutInflater inflater;
    private EditText phoneInput;
    private TextView contentView;
    private Button confirmButton;
    private ImageView codeImage;
    /**
     * Trimmed and sent as the getCaptcha argument; it must be non-null before a load is triggered.
     */
    private String code;
    private UserSystemApi service;
    private Context context;
    private HostLifecycle host;

    public GraphCodeDialog(@NonNull Context context, HostLifecycle host) {
        this.context = context;
        this.host = host;
        inflater = LayoutInflater.from(context);
        builder = new AlertDialog.Builder(context, R.style.AppCompat_v7_AlertDialog);
        service = ApiClient.create(UserSystemApi.class);
        initView();
    }

    private void initView() {
        View view = inflater.inflate(R.layout.dialog_graph_code, null, false);
        builder.setView(view);
        phoneInput = (EditText) view.findViewById(R.id.et_phone);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        TextView invisibilityView = (TextView) view.findViewById(R.id.tv_invisibility);
        confirmButton = (Button) view.findViewById(R.id.btn_sure);
        codeImage = (ImageView) view.findViewById(R.id.iv_graph_code);
        dialog = builder.create();
        invisibilityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGraphCode();
            }
        });
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        phoneInput.setText(phone);
        // Places the cursor after the last character of the prefilled number.
        phoneInput.setSelection(phoneInput.length());
    }

    @Override
    public boolean isHostDestroyed() {
        // Lets ApiCallback, which is given this object, check the hosting screen's lifecycle.
        return host.isHostDestroyed();
    }

    public void setConfirmListener(final OnGraphCodeConfirmListener listener) {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is trimmed before it reaches the listener; the dialog does not
                    // dismiss itself on confirm.
                    listener.onClick(v, phoneInput.getText().toString().trim());
                }
            }
        });
    }

    public void refresh() {
        loadGraphCode();
    }

    private void loadGraphCode() {
        service.getCaptcha(code.trim()).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> call, String data) {
                // A null payload counts as a failed fetch, and the image keeps whatever it showed
                // before.
                if (data == null) {
                    ToastUtils2.show(context, "获取图形验证码失败，请重试");
                } else {
                    // decodeBitmap turns an empty byte array into null, which clears the image;
                    // BitmapFactory likewise returns null for bytes it cannot decode.
                    byte[] decodedString = Base64.decode(data, Base64.DEFAULT);
                    Bitmap bitmap = decodeBitmap(decodedString);
                    codeImage.setImageBitmap(bitmap);
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                ToastUtils2.show(context, message);
            }
        });
    }

    private Bitmap decodeBitmap(byte[] data) {
        return data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public void show() {
        // The input is cleared on every show. The keyboard request is posted 200 ms later so that
        // it runs after dialog.show() has put the window on screen.
        phoneInput.setText("");
        //延时弹出键盘
        phoneInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(context, phoneInput);
            }
        }, 200);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnGraphCodeConfirmListener {
        void onClick(View view, String phone);
    }

}
