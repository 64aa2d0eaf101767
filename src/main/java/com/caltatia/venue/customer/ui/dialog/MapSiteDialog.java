/*
 * Centered detail popup for a parking lot, bus stop or subway station, closed by its close icon.
 * Each constructor calls initView to inflate the layout and keep references to the icon, type name
 * and content views; showSiteInfo then fills all three for one site type.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;

/**
 * 地图 停车场、公交车、地铁的详细信息
 */

public class MapSiteDialog extends Dialog implements View.OnClickListener {

    private TextView contentView;
    private TextView typeNameView;
    private ImageView typeIconView;

    public MapSiteDialog(Context context) {
        super(context);
        initView(context);
    }

    public MapSiteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is registered with this listener, so any click that reaches here
        // closes the dialog.
        dismiss();
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_map_site_dialog, null);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(this);
        typeNameView = (TextView) view.findViewById(R.id.tv_type);
        typeIconView = (ImageView) view.findViewById(R.id.iv_type);
        // Wrap-content sizing plus center gravity keeps the popup only as large as its layout and
        // in the middle of the screen.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * 展示公交、地铁、停车场的详细信息
     *
     * @param content  显示内容
     * @param siteType 停车场：0，公交：1，地铁：2
     */
    public void showSiteInfo(String content, int siteType) {
        // Each type sets its own icon and title along with the content; a siteType outside 0 to 2
        // matches no case, so all three views keep what they showed before, including the old
        // content.
        switch (siteType) {
            case 0:
                typeIconView.setImageResource(R.mipmap.ic_changg_tingche);
                typeNameView.setText(R.string.title_parking);
                contentView.setText(content);
                break;
            case 1:
                typeIconView.setImageResource(R.mipmap.ic_changg_gongjiao);
                typeNameView.setText(R.string.title_bus);
                contentView.setText(content);
                break;
            case 2:
                typeIconView.setImageResource(R.mipmap.ic_changg_ditie);
                typeNameView.setText(R.string.title_subway);
                contentView.setText(content);
                break;
        }
    }
}
