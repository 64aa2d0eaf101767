/*
 * Binds recommended venues into list or grid rows, depending on the span count given at
 * construction. Each bind first sizes the cover from the screen width and span count. It then
 * fills sport types, name, district, booking, activity and ticket badges, distance, score, labels
 * and logo, and finally hides the divider under the last row. imageWidth and imageHeight are
 * recomputed on every bind and hold only the latest row's values.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.ResourceUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 推荐场馆列表适配器
 */
public final class RecommendVenuesAdapter extends BaseQuickAdapter<FilterResponse, BaseViewHolder> {
    private int imageWidth;
    private int imageHeight;
    /**
     * A value of 1 means a single-column list; above 1, the cover is resized to fit a grid with
     * that many columns.
     */
    private int spanCount;

    public RecommendVenuesAdapter(int layoutResId, int spanCount) {
        super(layoutResId);
        this.spanCount = spanCount;
    }

    public RecommendVenuesAdapter(int layoutResId, @Nullable List<FilterResponse> data, int spanCount) {
        super(layoutResId, data);
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterResponse item) {
        bindVenue(helper, item);
    }

    /**
     * 绑定场馆数据
     */
    protected void bindVenue(BaseViewHolder helper, FilterResponse item) {
        // Grid width is the screen width minus 15 dp, 10 dp and 15 dp of spacing, split by the
        // span count: on a 1080 px screen at 3x density with two spans, that is (1080 - 120) / 2 =
        // 480 px.
        if (spanCount > 1) {
            final int spaceLeft = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_15);
            final int spaceCenter = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_10);
            final int spaceRight = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_15);
            imageWidth = (ScreenUtils.getScreenWidth(App.getAppContext()) - spaceLeft - spaceCenter - spaceRight) / spanCount;
            imageHeight = imageWidth;
        } else {
            imageWidth = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_91);
            imageHeight = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_84);
        }

        final ImageView ivCover = helper.getView(R.id.iv_image);
        if (spanCount > 1) {
            ViewGroup.LayoutParams params = ivCover.getLayoutParams();
            params.width = imageWidth;
            final int space = ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_40);
            final int value = (ScreenUtils.getScreenWidth(mContext) - space) / 2;
            // Height keeps a 168:150 width-to-height ratio of half the screen less 40 dp; the same
            // screen gives 480 * 150 / 168 = 428 px after integer division.
            imageHeight = value * 150 / 168;
            params.height = imageHeight;
            ivCover.setLayoutParams(params);
            params.height = imageHeight;
            ivCover.setLayoutParams(params);
        }

        final List<SportTypeResponse> sportTypes = item.getSportType();
        // With no sport types the label is hidden. Otherwise the names are joined with " | " and
        // the trailing separator is cut, so types A and B show "A | B".
        if (sportTypes == null || sportTypes.isEmpty()) {
            helper.setGone(R.id.tv_sport_type, false);
        } else {
            final StringBuilder typesName = new StringBuilder();
            for (SportTypeResponse type : item.getSportType()) {
                typesName.append(type.getName()).append(" | ");
            }
            helper.setVisible(R.id.tv_sport_type, true);
            helper.setText(R.id.tv_sport_type, typesName.substring(0, typesName.length() - " | ".length()));
        }
        // Each badge is visible only when its flag equals 1.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_city, item.getDistrict())
                .setGone(R.id.tv_order, item.getCanBook() == 1)
                .setGone(R.id.tv_activity, item.getIsHasActivities() == 1)
                .setGone(R.id.tv_ticket, item.getIsHasUseTicket() == 1)
                .setText(R.id.tv_distance, formatDistance(item.getDistance()));
        final float score = item.getScore();
        TextView tvScore = helper.getView(R.id.tv_score);
        // A positive score marks the view selected and is shown with 分. Zero or below shows the
        // no-rating text unselected, since a recycled view may carry the other state.
        if (score > 0) {
            tvScore.setSelected(true);
            helper.setText(R.id.tv_score, score + "分");
        } else {
            tvScore.setSelected(false);
            helper.setText(R.id.tv_score, "暂无评分");
        }
        VenueLabelView labelView = helper.getView(R.id.labelView);
        labelView.setData(item.getVenueLabel());
        // 图片声明只显示Logo图片
        ImageLoader2 loader = ImageLoader2.getInstance();
        loader.displayImage(ImageLoader2.buildOptions(ivCover, item.getLogoUrl()));

        View divider = helper.getView(R.id.divider);
        // Layouts without a divider are tolerated. On the last row the divider becomes invisible,
        // keeping its space, rather than gone.
        if (divider != null) {
            divider.setVisibility(helper.getAdapterPosition() == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * 格式化距离
     *
     * @param distance 距离，单位m
     */
    private String formatDistance(long distance) {
        // Under 1000 m shows whole metres, like "850m". Otherwise it shows kilometres to one
        // decimal, so 1234 gives "1.2km", capped so anything over 999 km shows "999km".
        String dis;
        if (distance < 1000) {
            dis = distance + "m";
        } else {
            final double km = distance / 1000d;
            final NumberFormat format = new DecimalFormat("0.0");
            dis = format.format(km);
            if (km > 999) {// 距离大于999km，则显示999km
                dis = "999";
            }
            dis = dis + "km";
        }
        return dis;
    }
}
