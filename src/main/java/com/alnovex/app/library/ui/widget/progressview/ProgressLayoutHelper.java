/*
 * Every host call is forwarded here and ends in switchState, which hides or restores the host's
 * ordinary children and makes at most one state view visible. The state views are built lazily by
 * ensureViews, so the text setters can be called before any show method and still find views to
 * write to. Texts and listeners live in fields across calls. An empty title set once stays until
 * it is replaced, and a retry listener given once is reused by later error calls that pass null.
 */
package com.alnovex.app.library.ui.widget.progressview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>说明: content / loading / empty / error 四种状态的切换逻辑, 由 ProgressFrameLayout,
 * ProgressLinearLayout 和 ProgressRelativeLayout 共用</p>
 * The state views are built in code the first time they are needed and added as the last
 * children of the host. Outside the content state the host's own children that were visible are
 * hidden, and showContent makes exactly those visible again.
 */
final class ProgressLayoutHelper {
    /**
     * Codes passed to switchState: STATE_CONTENT restores hidden children, and each other code
     * makes its one state view visible.
     */
    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    /**
     * The empty title is written once when the views are built. The error pair serves the
     * listener-only showError, and the error title is also the fallback for an empty title.
     */
    private static final String DEFAULT_EMPTY_TITLE = "暂无数据";
    private static final String DEFAULT_ERROR_TITLE = "加载失败";
    private static final String DEFAULT_ERROR_CONTENT = "请检查网络后重试";
    private static final String RETRY_TEXT = "重试";

    private final ViewGroup host;
    /**
     * Children hidden by non-content switches. Only these are made visible again, so a child that
     * was already GONE or INVISIBLE before stays that way. Consecutive non-content states add no
     * duplicates, because children already hidden are no longer VISIBLE.
     */
    private final List<View> hiddenContent = new ArrayList<>();

    /**
     * Null until ensureViews runs; loadingView also serves as the flag that all three state views
     * and their texts exist.
     */
    private View loadingView;
    private View emptyView;
    private TextView emptyTitle;
    private TextView emptyContent;
    private View errorView;
    private TextView errorTitle;
    private TextView errorContent;
    private Button retryButton;

    /**
     * Both listeners are read at click time by fixed wrapper listeners, so replacing them needs no
     * rebuild of the views.
     */
    private OnEmptyClickListener emptyClickListener;
    private View.OnClickListener retryListener;

    /**
     * Only stores the host; no view is created or added until the first state or text call.
     */
    ProgressLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    void showContent() {
        switchState(STATE_CONTENT);
    }

    void showLoading() {
        switchState(STATE_LOADING);
    }

    void showEmpty() {
        switchState(STATE_EMPTY);
    }

    /**
     * An empty title falls back to the default and an empty content is hidden. A null listener
     * keeps the one set before; without any the retry button is hidden.
     */
    void showError(CharSequence title, CharSequence content, View.OnClickListener retryListener) {
        // A non-null listener replaces the stored one, while null keeps it. So showError(listener)
        // followed by showError("t", "c", null) still shows the retry button.
        if (retryListener != null) {
            this.retryListener = retryListener;
        }
        // The retry button is shown whenever any listener has been stored, not only one passed in
        // this call.
        showErrorView(TextUtils.isEmpty(title) ? DEFAULT_ERROR_TITLE : title, content, this.retryListener != null);
    }

    void showError(View.OnClickListener retryListener) {
        showError(DEFAULT_ERROR_TITLE, DEFAULT_ERROR_CONTENT, retryListener);
    }

    /**
     * The error view with only the message, no retry button.
     */
    void showMessage(CharSequence message) {
        // Leaves the stored retry listener untouched, so a later showError with a null listener
        // still shows the button.
        showErrorView(message, null, false);
    }

    void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Every error path funnels through here. ensureViews must run before the texts are set. An
     * empty content string hides its line rather than leaving a padded blank row.
     */
    private void showErrorView(CharSequence title, CharSequence content, boolean retryVisible) {
        ensureViews();
        errorTitle.setText(title);
        errorContent.setText(content);
        errorContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        retryButton.setVisibility(retryVisible ? View.VISIBLE : View.GONE);
        switchState(STATE_ERROR);
    }

    void setEmptyTitleText(CharSequence title) {
        // Builds the views if needed; they stay GONE, so setting text early shows nothing until
        // showEmpty.
        ensureViews();
        emptyTitle.setText(title);
    }

    void setEmptyTitleText(@StringRes int titleRes) {
        // getText keeps any styling in the string resource, unlike getString.
        setEmptyTitleText(host.getContext().getText(titleRes));
    }

    void setEmptyContentText(CharSequence content) {
        ensureViews();
        emptyContent.setText(content);
        emptyContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    void setEmptyContentText(@StringRes int contentRes) {
        setEmptyContentText(host.getContext().getText(contentRes));
    }

    void setEmptyClickListener(OnEmptyClickListener listener) {
        this.emptyClickListener = listener;
    }

    /**
     * Non-content states move every visible ordinary child into hiddenContent. Content restores
     * that list and then empties it, so the next non-content switch starts from a fresh record.
     */
    private void switchState(int newState) {
        ensureViews();
        if (newState == STATE_CONTENT) {
            for (View child : hiddenContent) {
                child.setVisibility(View.VISIBLE);
            }
            hiddenContent.clear();
        } else {
            // State views are skipped so they are never recorded as content and later re-shown by
            // showContent.
            for (int i = 0; i < host.getChildCount(); i++) {
                View child = host.getChildAt(i);
                if (!isStateView(child) && child.getVisibility() == View.VISIBLE) {
                    child.setVisibility(View.GONE);
                    hiddenContent.add(child);
                }
            }
        }
        // Each state view is set explicitly on every switch, so the previous state's view is
        // always hidden again.
        loadingView.setVisibility(newState == STATE_LOADING ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(newState == STATE_EMPTY ? View.VISIBLE : View.GONE);
        errorView.setVisibility(newState == STATE_ERROR ? View.VISIBLE : View.GONE);
    }

    private boolean isStateView(View child) {
        return child == loadingView || child == emptyView || child == errorView;
    }

    /**
     * The first call builds all three state views at once. Later calls return at once.
     */
    private void ensureViews() {
        if (loadingView != null) {
            return;
        }
        Context context = host.getContext();
        LinearLayout loading = createStateLayout(context);
        loading.addView(new ProgressBar(context));
        loadingView = loading;

        LinearLayout empty = createStateLayout(context);
        emptyTitle = createText(context, 16, Color.parseColor("#666666"));
        emptyTitle.setText(DEFAULT_EMPTY_TITLE);
        emptyContent = createText(context, 14, Color.parseColor("#999999"));
        emptyContent.setVisibility(View.GONE);
        empty.addView(emptyTitle);
        empty.addView(emptyContent);
        // The wrapper reads emptyClickListener at click time, so a listener set after the views
        // exist still fires; with none set, a tap does nothing.
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyClickListener != null) {
                    emptyClickListener.onEmptyClick();
                }
            }
        });
        emptyView = empty;

        LinearLayout error = createStateLayout(context);
        errorTitle = createText(context, 16, Color.parseColor("#666666"));
        errorContent = createText(context, 14, Color.parseColor("#999999"));
        retryButton = new Button(context);
        retryButton.setText(RETRY_TEXT);
        // Same deferral for the retry button: the stored listener receives the button as the
        // clicked view.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
        error.addView(errorTitle);
        error.addView(errorContent);
        error.addView(retryButton);
        errorView = error;

        // The views start GONE and are added as the last children with MATCH_PARENT. Ordinary
        // children are GONE whenever a state view is visible, so that view can fill the host in
        // any of the layout types.
        for (View view : new View[]{loadingView, emptyView, errorView}) {
            view.setVisibility(View.GONE);
            host.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static LinearLayout createStateLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    private static TextView createText(Context context, int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        // 8dp converted to pixels and truncated, e.g. density 1.5 gives 12 px and density 2.0
        // gives 16 px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
