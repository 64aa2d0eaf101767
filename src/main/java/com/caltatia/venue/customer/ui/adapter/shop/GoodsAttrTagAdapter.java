/*
 * Builds the tag views for a flow layout of goods attributes. Each getView inflates a tag, sizes
 * it from dimensions read once in the constructor, and styles it as selected, normal or disabled.
 * The selected index is plain state set by callers and read only inside getView, so a change shows
 * only on tags created afterwards.
 */
package com.caltatia.venue.customer.ui.adapter.shop;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.shop.bean.GoodsAttr;
import com.caltatia.venue.customer.ui.views.flowlayout.FlowLayout;
import com.caltatia.venue.customer.ui.views.flowlayout.TagAdapter;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.List;

public final class GoodsAttrTagAdapter extends TagAdapter<GoodsAttr> {

    private final LayoutInflater inflater;

    /**
     * -1 matches no position, so no tag is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private int itemRightMargin;
    private int itemBottomMargin;
    private int itemHeight;

    public GoodsAttrTagAdapter(@NonNull Context context, List<GoodsAttr> data) {
        super(data);
        inflater = LayoutInflater.from(context);
        // Margins and height are resolved to pixels once here instead of on every getView.
        itemRightMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_10);
        itemBottomMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_10);
        itemHeight = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_38);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(FlowLayout parent, int position, GoodsAttr goodsAttr) {
        TextView textView = (TextView) inflater.inflate(R.layout.item_shop_option_tag, parent, false);
        // New LinearLayout params replace whatever the inflated layout declared, and the fixed
        // item height overrides WRAP_CONTENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = itemRightMargin;
        layoutParams.height = itemHeight;

        // 最后一个标签不留底部间距
        if (position == getCount() - 1) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = itemBottomMargin;
        }

        textView.setLayoutParams(layoutParams);
        textView.setText(goodsAttr.getName());
        // A disabled attribute gets the grey style even at the selected position; selection
        // styling applies only to enabled ones.
        if (goodsAttr.isEnable()) {
            if (selectedPosition == position) {
                textView.setTextColor(Color.parseColor("#F7525A"));
                textView.setBackgroundResource(R.drawable.shape_bg_shop_option_tag_s);
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(R.drawable.shape_bg_shop_option_tag);
            }
        } else {
            textView.setTextColor(Color.parseColor("#FFCECECE"));
            textView.setBackgroundResource(R.drawable.shape_bg_shop_option_tag_g);
        }
        return textView;
    }

}
