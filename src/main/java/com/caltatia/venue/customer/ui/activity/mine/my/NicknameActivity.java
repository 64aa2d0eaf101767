/*
 * One edit screen for three kinds of text, picked by the "title" int extra: 0 keeps the first
 * field, while 5 and 9 hide it and show the second field with their own titles. Both fields start
 * with the "content" extra, and text watchers copy whichever field was edited last into content.
 * The toolbar menu item checks content against the rule for the current type and, if it passes,
 * returns it as the "nickname" extra with RESULT_OK.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.alnovex.app.library.util.StringUtils2;

public class NicknameActivity extends BaseActivity {

    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.edt_nicknamep)
    EditText edtNicknamep;
    @BindView(R.id.li_nickname)
    LinearLayout liNickname;
    @BindView(R.id.li_nicknamep)
    LinearLayout liNicknamep;

    /**
     * Shared by both watchers, so it holds the last edit made in either field; this is what
     * returnResult sends back.
     */
    private String content;
    /**
     * Defaults to 0 when the extra is missing, which gives the first-field layout and its rules.
     */
    private int titleType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        titleType = intent.getIntExtra("title", 0);
        content = intent.getStringExtra("content");

        // Both fields get the same starting text so whichever one is visible shows it.
        if (!StringUtils2.isEmpty(content)){
            edtNickname.setText(content);
            edtNicknamep.setText(content);
        }


        // A type other than 0, 5 or 9 leaves the layout as inflated with no centre title set.
        if (titleType == 0) {
            setCenterTitleText(R.string.title_nickname);
        } else if (titleType == 5) {
            setCenterTitleText(R.string.title_profession);
            liNickname.setVisibility(View.GONE);
            liNicknamep.setVisibility(View.VISIBLE);
        } else if (titleType == 9) {
            setCenterTitleText(R.string.title_addmylabel);
            edtNicknamep.setHint(R.string.text_mylabel_hint);
            liNickname.setVisibility(View.GONE);
            liNicknamep.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initListener() {

        edtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the whole current text on every change, not just the changed part.
                content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtNicknamep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = s.toString();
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
        // Type 0 refuses empty text and anything of three characters or fewer: "abc" is refused,
        // "abcd" accepted. A type other than 0, 5 or 9 makes the menu click do nothing.
        if (titleType == 0) {
            if (StringUtils2.isEmpty(content)) {
                showShortToast(getString(R.string.text_nickname_namenull));
            } else if (content.length() > 3) {
                returnResult();
            } else {
                showShortToast(getString(R.string.text_nickname_nameno));
            }
        } else if (titleType == 5) {
            // Type 5 accepts empty text, refuses a single character and accepts two or more.
            if (StringUtils2.isEmpty(content)) {
                returnResult();
            } else if (content.length() > 1) {
                returnResult();
            } else {
                showShortToast(getString(R.string.text_nickname_professionno));
            }
        } else if (titleType == 9) {
            // Type 9 refuses empty and single-character text; "ab" is accepted.
            if (StringUtils2.isEmpty(content)) {
                showShortToast(getString(R.string.text_mylabel_hintnull));
            } else if (content.length() > 1) {
                returnResult();
            } else {
                showShortToast(getString(R.string.text_mylabel_hintno));
            }
        }
    }

    private void returnResult() {
        Intent intent = new Intent();
        // The result key is "nickname" for every type.
        intent.putExtra("nickname", content);
        setResult(RESULT_OK, intent);
        finish();
    }

}
