/*
 * Shows article categories as selectable tabs and tracks a single selected position. Binding marks
 * a row selected when its position matches selectedPosition. select() changes that position and
 * refreshes the old row, so only one row appears selected.
 */
package com.caltatia.venue.customer.ui.adapter.article;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.article.ArticleTypeResp;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

public class ArticleTypeAdapter extends HeaderFooterAdapter<ArticleTypeResp> {
    /**
     * Starts at 0, so the first category is highlighted before any tap.
     */
    private int selectedPosition = 0;

    public ArticleTypeAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_article_type;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        TextView textView = (TextView) holder.findView(viewType, R.id.cb);
        ArticleTypeResp item = getItem(position);
        textView.setText(item.name);
        // The highlight relies on the view's selected state, for example through selector
        // drawables in the item layout.
        textView.setSelected(position == selectedPosition);
    }

    /**
     * Marks the tapped view at once, then refreshes the old row so it unselects. For example,
     * going from 0 to 3 refreshes row 0 and returns true. Tapping the current row returns false
     * and refreshes nothing.
     */
    public boolean select(View view, int position) {
        boolean needUpdate = true;
        view.setSelected(true);
        if (selectedPosition == position) {
            needUpdate = false;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        if (needUpdate) {
            notifyItemChanged(oldPosition);
        }
        return needUpdate;
    }
}
