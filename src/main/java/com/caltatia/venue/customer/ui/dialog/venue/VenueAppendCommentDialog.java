/*
 * Lets the user add a follow-up comment to an existing comment from an input dialog anchored to
 * the bottom of the screen. initData creates the user-center API client and watches the text
 * field, turning the publish button grey while the trimmed text is empty and blue otherwise. A
 * publish tap with non-blank text posts an AddCommentBody holding the trimmed text and the parent
 * id from the KEY_COMMENT_ID argument. On success it shows a toast, sends message 92 and
 * dismisses; on failure it shows the returned message and stays open.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.request.user.AddCommentBody;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserCenterApi;
import com.caltatia.venue.customer.ui.dialog.BaseDialogFragment2;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ToastUtils2;

import javax.annotation.Nullable;

/**
 * 追评弹框
 */
public final class VenueAppendCommentDialog extends BaseDialogFragment2 {
    public static final String KEY_COMMENT_ID = "commentId";
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.et_content)
    EditText etContent;
    private UserCenterApi commentService;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_append_venue_comment;
    }

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // commentService must exist before any publish tap, because ensureArguments uses it
        // without a null check.
        commentService = ApiClient.create(UserCenterApi.class);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means that whitespace-only input, such as three spaces, counts as empty
                // and keeps the grey colour.
                if (StringUtils2.isEmpty(s.toString().trim())) {
                    tvPublish.setTextColor(ResourceUtils.getColor(activity, R.color.color_bbbbbb));
                } else {
                    tvPublish.setTextColor(ResourceUtils.getColor(activity, R.color.color_0cb0eb));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void ensureArguments() {
        AddCommentBody body = new AddCommentBody();
        body.description = etContent.getText().toString().trim();
        body.parentId = getStringArg(KEY_COMMENT_ID);
        // bindToLifecycle is applied so the subscription ends with the dialog's lifecycle and the
        // callbacks below are not delivered to a dialog that has gone.
        commentService.addComment(body).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<String>() {
            @Override
            public void onSuccess(@Nullable String data) {
                ToastUtils2.show(activity, "追评成功");
                sendMessage(92);
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                ToastUtils2.show(activity, msg);
            }
        });
    }

    @OnClick(R.id.tv_publish)
    void onPublishClick() {
        // This uses the same trimmed check as the colour watcher, so tapping the grey button shows
        // a prompt instead of sending a request.
        if (StringUtils2.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils2.show(activity, "请输入内容");
        } else {
            ensureArguments();
        }
    }
}
