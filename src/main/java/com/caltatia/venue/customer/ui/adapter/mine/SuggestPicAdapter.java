/*
 * Shows the chosen feedback pictures as square cells whose side comes from setImageSize, loading
 * each image through ImageLoader2 and reporting both the picture and its delete button as child
 * clicks.
 */
package com.caltatia.venue.customer.ui.adapter.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.ResourceUtils;

public class SuggestPicAdapter extends HeaderFooterAdapter<String> {
    private int imageSize;
    public SuggestPicAdapter(@NonNull Context context) {
        super(context);

    }

    /**
     * Call this before the list binds, because until then imageSize is 0 and every cell gets 0 by
     * 0 layout params.
     */
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_suggest_pic;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        ImageView ivSuggest = (ImageView) holder.findView(viewType, R.id.iv_suggest);
        RelativeLayout rlSuggestPic= (RelativeLayout) holder.findView(viewType, R.id.rl_suggest);
        // Fresh params on each bind set the cell to an imageSize square with a dp_12 end margin,
        // replacing any earlier params, so a later setImageSize only shows after a rebind.
        RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(imageSize,imageSize);
        layoutParams.setMarginEnd(ResourceUtils.getDimensionPixelSize(context,R.dimen.dp_12));
        rlSuggestPic.setLayoutParams(layoutParams);

        DisplayOptions displayOptions = ImageLoader2.buildOptions(ivSuggest, getItem(position));
        ImageLoader2.getInstance().displayImage(displayOptions);
    }

    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.iv_suggest,R.id.ib_del};
    }
}
