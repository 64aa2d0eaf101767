/*
 * Binds sport types into selectable chips. Only the row whose layout position equals
 * selectedPosition gets white text on the f7525a rounded background, and every other row uses
 * 666666 text on f6f6f6. The initial -1 matches no row, so no chip starts highlighted.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;

public class MapListTypeAdapter extends BaseQuickAdapter<SportTypeResponse, BaseViewHolder> {

    private int selectedPosition = -1;

    public MapListTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportTypeResponse item) {
        bind(helper, item);
    }

    /**
     * Calls notifyDataSetChanged after storing the index, so every visible row binds again and the
     * previously highlighted chip returns to the plain style.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    protected void bind(BaseViewHolder helper, SportTypeResponse item) {
        TextView tvType = helper.getView(R.id.tv_type);
        tvType.setText(item.getName());

        if (helper.getLayoutPosition() == selectedPosition) {
            tvType.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvType.setBackgroundResource(R.drawable.shape_corner_4dp_solid_f7525a);
        } else {
            tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tvType.setBackgroundResource(R.drawable.shape_corner_4dp_solid_f6f6f6);
        }
    }
}
