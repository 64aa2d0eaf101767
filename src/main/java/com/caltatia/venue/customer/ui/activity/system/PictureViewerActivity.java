/*
 * Shows a single image loaded by Glide from the pictureUrl extra into the bound ImageView, under a
 * centered title taken from the centerTitle extra.
 */
package com.caltatia.venue.customer.ui.activity.system;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.alnovex.app.library.util.StringUtils2;

/**
 * 图片查看器。
 */
public final class PictureViewerActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;


    /**
     * 头部标题。
     */
    public final static String EXTRA_CENTER_TITLE = "centerTitle";
    /**
     * 图片资源地址。
     */
    public final static String EXTRA_PICTURE_URL = "pictureUrl";


    @Override
    protected int getContentViewId() {
        return R.layout.activity_picture_viewer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getStringExtra(EXTRA_CENTER_TITLE);
        // An absent or empty title falls back to the fixed text 图片查看.
        setCenterTitleText(StringUtils2.isEmpty(title) ? "图片查看" : title);

        String source = getStringExtra(EXTRA_PICTURE_URL);
        // with(this) ties Glide's request to this activity's lifecycle.
        Glide.with(this).load(source).into(ivImage);
    }
}
