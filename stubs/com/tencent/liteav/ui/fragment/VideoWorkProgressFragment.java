// Stand-in for Tencent liteav's VideoWorkProgressFragment (com.tencent.liteav.ui.fragment, unserved): a progress dialog for a video job, with a stop button.
package com.tencent.liteav.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds a non-cancelable dialog in code: the message from the newInstance arguments, a bar out of
 * 100, a percent label, and a stop button that forwards clicks to whatever listener is set at
 * click time. setProgress stores the value first, so a value set while no view exists shows when
 * onCreateView next builds one.
 */
public class VideoWorkProgressFragment extends DialogFragment {

    private static final String KEY_MESSAGE = "message";

    private View.OnClickListener onClickStopListener;
    private int progress;
    private ProgressBar progressBar;
    private TextView progressText;

    public static VideoWorkProgressFragment newInstance(String message) {
        VideoWorkProgressFragment fragment = new VideoWorkProgressFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(false);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView messageText = new TextView(inflater.getContext());
        messageText.setText(getArguments() == null ? null : getArguments().getString(KEY_MESSAGE));
        layout.addView(messageText);
        progressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressText = new TextView(inflater.getContext());
        layout.addView(progressText);
        Button stopButton = new Button(inflater.getContext());
        stopButton.setText("停止");
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickStopListener != null) {
                    onClickStopListener.onClick(v);
                }
            }
        });
        layout.addView(stopButton);
        showProgress();
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progressBar = null;
        progressText = null;
    }

    public void setOnClickStopListener(View.OnClickListener listener) {
        onClickStopListener = listener;
    }

    /**
     * Percent, 0 to 100; kept until the view exists.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        showProgress();
    }

    private void showProgress() {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        }
    }
}
