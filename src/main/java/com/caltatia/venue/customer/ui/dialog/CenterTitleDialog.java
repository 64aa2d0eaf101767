/*
 * Shows a small floating title in a dialog with the transparent_dialog theme and turns a tap on
 * that title into a refresh request. The Refreshable constructor chains to the theme constructor,
 * which inflates the layout and wires the click, and only afterwards stores the listener, so that
 * constructor is the one to use when taps should refresh.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.data.api.Refreshable;

/**
 * 展现悬浮的title
 */
public class CenterTitleDialog extends Dialog implements View.OnClickListener {


    TextView titleView;
    /**
     * Set only by the constructor that takes a Refreshable; onClick calls refresh on it without
     * checking for null.
     */
    Refreshable listener;


    public CenterTitleDialog(@NonNull Context context,Refreshable listener) {
        this(context, R.style.transparent_dialog);
        this.listener = listener;
    }

    public CenterTitleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_middle_title, null);
        setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = (TextView)view.findViewById(R.id.center_title);
        titleView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.center_title:
                listener.refresh();
                break;
        }
    }

}
