/*
 * Supplies the action view for a menu item: a square view as wide as the default action bar
 * height, inflated from a badge layout that holds an icon and a count text. A click on that view
 * is forwarded to an OnBadgeClickListener, together with the position stored by setClickListener.
 * The icon and count views are kept in fields once onCreateActionView has run.
 */
package com.caltatia.venue.customer.ui.widget;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;

/**
 * 带消息角标的菜单项
 *
 */

public class MessageBadgeActionProvider extends ActionProvider {

    private ImageView iconView;
    private TextView countView;

    /**
     * Value handed back to the listener on each click; it is set together with the listener.
     */
    private int position;

    private OnBadgeClickListener listener;

    /**
     * Reads listener and position when the click happens, so setClickListener works whether it is
     * called before or after the view is created, and a click with no listener does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(position);
            }
        }
    };

    public MessageBadgeActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // The same appcompat dimension is used for width and height, which makes the view square.
        int actionbarSize = getContext().getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        ViewGroup.LayoutParams root = new ViewGroup.LayoutParams(actionbarSize, actionbarSize);

        // Inflating with a null root drops the layout params from the XML root, so they are set
        // explicitly on the next line.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_social_message_badge, null, false);
        view.setLayoutParams(root);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        countView = (TextView) view.findViewById(R.id.tv_count);

        view.setOnClickListener(clickListener);
        return view;
    }

    public void setClickListener(int position, OnBadgeClickListener listener) {
        this.position = position;
        this.listener = listener;
    }

    public interface OnBadgeClickListener {
        /**
         * 用戶点击事件
         */
        void onClick(int position);
    }
}
