/*
 * Binds venue search results: the name with the current keyword highlighted in color_f7525a, a
 * type label, and a distance.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

/**
 * 搜索
 */
public class SearchVenueResultsAdapter extends BaseQuickAdapter<FilterResponse, BaseViewHolder> {
    /**
     * Null until setKeyword is called. Rows bound before a change keep the old highlight until
     * they are rebound, so the list needs refreshing after this is set.
     */
    private String keyword;

    public SearchVenueResultsAdapter(int layoutResId, @Nullable List<FilterResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterResponse item) {
        bindResult(helper, item);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    protected void bindResult(BaseViewHolder helper, FilterResponse item) {
        final TextView tvName = helper.getView(R.id.tv_name);
        final int startColor = ContextCompat.getColor(mContext, R.color.color_f7525a);
        final CharSequence spanned = StringUtils2.highlight(item.getName(), keyword, startColor);
        tvName.setText(spanned);
        final int type = item.getType();
        // Type 0 is the only value labelled as a venue; every other type is labelled as an
        // address.
        helper.setText(R.id.tv_type, type == 0 ? R.string.text_venue : R.string.text_address);
        final long distance = item.getDistance();
        // Distance is shown only when it is non-negative, and cleared otherwise. Venues use CommonUtils formatting, while
        // other types append "km" to the raw value.
        if (distance >= 0) {
            helper.setText(R.id.tv_distance, type == 0 ? CommonUtils.formatDistance(distance) : (distance + "km"));
        } else {
            helper.setText(R.id.tv_distance, "");
        }
    }
}
