/*
 * Edits a free-text signature. The incoming "content" extra prefills the field, and a counter
 * tracks the current character count as the user types. Tapping the toolbar menu item returns the
 * latest text as the "data" extra with RESULT_OK and closes the screen.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.alnovex.app.library.util.StringUtils2;

/**
 * Created to : 签名编辑
 */

public class AbstractActivity extends BaseActivity {

    @BindView(R.id.tv_abstract_number)
    TextView tvAbstractNumber;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    /**
     * Latest text; it starts as the incoming extra, which may be null, and is replaced on every
     * edit.
     */
    private String content;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_abstract;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_abstract);
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        // Stays 0 for a null or empty extra, so the counter shows the zero-count form of
        // text_input_num and the field stays empty.
        int length = 0;
        if (!StringUtils2.isEmpty(content)) {
            length = content.length();
            etAbstract.setText(content);
        }
        tvAbstractNumber.setText(this.getString(R.string.text_input_num, length));
    }


    @Override
    protected void initListener() {
        etAbstract.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, so content always mirrors the field; for example, typing a
                // fourth character makes the counter's argument 4.
                content = s.toString();
                tvAbstractNumber.setText(getString(R.string.text_input_num, content.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.menu_nickname;
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
        // If the user never edits and no extra was passed, the value put here is null.
        intent.putExtra("data", content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
