/*
 * Renders a sectioned city list in which each GetCitysResponse item picks one of three layouts
 * through getItemType: a section title, a full-width city row or a grid cell. bindCity switches on
 * that same type to fill the row. When the adapter is attached, it passes the title type to a
 * sticky-header decoration. Under a GridLayoutManager it also makes grid cells one span wide and
 * every other row as wide as the grid. TYPE_DEFAULT gets no layout and binds nothing.
 */
package com.caltatia.venue.customer.ui.adapter.system;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;
import com.caltatia.venue.customer.ui.itemdecoration.stickyitemdecoration.StickyHeaderDecoration;

import java.util.List;

/**
 * desc: 城市选择 Adapter
 */

public class CityChooseAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Item type codes returned by each item's getItemType; they decide both the layout used and
     * the span size in a grid.
     */
    public static final int TYPE_DEFAULT = 0x00;
    public static final int TYPE_GRID_ITEM = 0x01;
    public static final int TYPE_GRID_TITLE = 0x02;
    public static final int TYPE_CITY = 0x03;

    /**
     * Registers a layout for the title, city-row and grid-cell types; TYPE_DEFAULT is left without
     * one.
     */
    public CityChooseAdapter(List data) {
        super(data);
        addItemType(TYPE_GRID_TITLE, R.layout.item_city_grid_title);
        addItemType(TYPE_CITY, R.layout.item_city);
        addItemType(TYPE_GRID_ITEM, R.layout.item_city_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GetCitysResponse city = (GetCitysResponse) item;
        bindCity(helper, city);
    }

    protected void bindCity(BaseViewHolder helper, GetCitysResponse item) {
        switch (item.getItemType()) {

            case TYPE_GRID_ITEM:
                // A null or empty name makes the cell invisible while it keeps its place in the
                // grid. The text is also cleared so a recycled cell does not show an old name.
                if (!TextUtils.isEmpty(item.name)) {
                    helper.setVisible(R.id.ll_grid, true);
                    helper.setText(R.id.tv_grid_city_name, item.name);

                } else {
                    helper.setVisible(R.id.ll_grid, false);
                    helper.setText(R.id.tv_grid_city_name, "");
                }
                // The marker shows only for the location city; otherwise it is set GONE, not just
                // invisible.
                if (item.isLocationCity) {
                    helper.setVisible(R.id.iv_icon, true);
                } else {
                    helper.setGone(R.id.iv_icon, false);
                }
                break;

            case TYPE_CITY:
                // Every city row except the one at the final adapter position shows a divider, so
                // the list ends without a trailing line.
                int count = getItemCount();
                if (helper.getAdapterPosition() != count - 1) {
                    helper.setVisible(R.id.view_city_divider, true);
                } else {
                    helper.setGone(R.id.view_city_divider, false);
                }
                helper.setText(R.id.tv_city_name, item.name);
                break;

            case TYPE_GRID_TITLE:
                TextView tvCityTitle = (TextView) helper.getView(R.id.tv_city_title);

                // typeTitle must be non-null, since equals is called on it. The three CityTitles
                // headings get dp_12 sides and bottom, a dp_20 top and color_333333 text. Any
                // other title gets dp_15 sides, dp_10 top and bottom and color_999999. Both
                // branches set padding and color because a recycled title view would otherwise
                // keep the other style.
                String title = item.typeTitle;
                if (title.equals(CityTitles.CURRENT_CITY_TITLE)
                        || title.equals(CityTitles.OPENED_CITY_TITLE)
                        || title.equals(CityTitles.LOCATION_CITY_TITLE)) {
                    int textPaddingH = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
                    int textPaddingV = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
                    tvCityTitle.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingH);
                    helper.setTextColor(R.id.tv_city_title, ContextCompat.getColor(mContext, R.color.color_333333));
                } else {
                    int textPaddingH = mContext.getResources().getDimensionPixelSize(R.dimen.dp_15);
                    int textPaddingV = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
                    tvCityTitle.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
                    helper.setTextColor(R.id.tv_city_title, ContextCompat.getColor(mContext, R.color.color_999999));
                }
                helper.setText(R.id.tv_city_title, item.typeTitle);
                break;

            default:
                break;
        }
    }

    /**
     * Fixed headings that bindCity compares by value to give them the darker, wider-padded style.
     */
    public static class CityTitles {
        public static final String CURRENT_CITY_TITLE = "当前城市";
        public static final String LOCATION_CITY_TITLE = "定位/最近访问";
        public static final String OPENED_CITY_TITLE = "已开通城市";

        /**
         * title must be non-null, as a switch on a null String throws. Every path returns
         * TYPE_GRID_TITLE, so all headings share one layout and only bindCity tells them apart.
         */
        public static int getTitleType(String title) {

            switch (title) {
                case CURRENT_CITY_TITLE:
                    break;

                case OPENED_CITY_TITLE:
                    break;

                case LOCATION_CITY_TITLE:
                    break;

                default:
                    return TYPE_GRID_TITLE;
            }
            return TYPE_GRID_TITLE;

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Hands TYPE_GRID_TITLE to the sticky-header decoration as the view type it works with.
        StickyHeaderDecoration.attach(recyclerView, this, TYPE_GRID_TITLE);

        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // With a grid manager, grid cells take one span and titles and city rows take the full
        // span count. For example, with a span count of 4, four city cells share a line and each
        // title fills a line of its own.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    return viewType == TYPE_GRID_ITEM ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }
}
