/*
 * Renders shop goods rows: convert casts each list item to Goods, and bindGoods fills the
 * distance, image size, title, time and address, price, status badge, labels, image and divider
 * from it. Both constructors build the formats once in initFormats, and every bind reuses them.
 * setColumnCount must be called before rows bind for the image height change to apply.
 * setColumnCount and setLocation return the adapter, so they can be chained after construction.
 */
package com.caltatia.venue.customer.ui.adapter.shop;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 商品列表适配器。
 */
public final class GoodsAdapter extends BaseQuickAdapter {

    /**
     * Formats prices with exactly two decimals; bindGoods then strips a trailing ".00" so whole
     * amounts show without decimals.
     */
    private DecimalFormat priceFormat;

    /**
     * The date and clock formats use Locale.CHINA, so their output does not depend on the device
     * locale.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Clock time, used only when a goods item has no end time.
     */
    private SimpleDateFormat timeFormat;

    /**
     * Stays 0 until setColumnCount is called; only a value above 1 makes bindGoods resize the
     * image.
     */
    private int columnCount;

    /**
     * Filled from the saved location by setLocation; both stay 0 until then.
     */
    private double latitude = 0;
    private double longitude = 0;

    /**
     * Recomputed on every bind when there is more than one column; it depends only on screen
     * width, so every row gets the same value.
     */
    private int imageHeight;

    public GoodsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // Each constructor must build the formats, since bindGoods uses them without null checks.
        initFormats();
    }

    public GoodsAdapter(int layoutResId) {
        super(layoutResId);
        initFormats();
    }

    private void initFormats() {
        priceFormat = new DecimalFormat("0.00");
        dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoods(helper, (Goods) item);
    }

    public GoodsAdapter setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public GoodsAdapter setLocation(Activity activity) {
        // The bean returned by PreferenceHelper is used without a null check; the method returns
        // this for chaining.
        LocationBean locationInfo = PreferenceHelper.getLocationInfo(activity);
        latitude = locationInfo.latitude;
        longitude = locationInfo.longtitude;
        return this;
    }

    protected void bindGoods(BaseViewHolder holder, Goods item) {
        // 显示距离
        TextView textDistance = (TextView) holder.getView(R.id.tv_distance);
        // The distance view is optional in the layout, so a missing view is skipped rather than
        // dereferenced.
        if (textDistance != null) {
            if (item.getTypeMark() == 3) {
                textDistance.setVisibility(View.GONE);
            } else {
                textDistance.setVisibility(View.VISIBLE);
                // The cast to long drops any fractional part of the distance before formatting.
                textDistance.setText(CommonUtils.formatDistance((long) item.getDistance()));
            }
        }

        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        if (columnCount > 1) {
            // 动态设置列表的高度
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            int padding = ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_40);
            // Takes half the screen width minus padding and scales it by 150/168 with integer
            // math; e.g. width 1080 and padding 120 give 960 / 2 = 480, then 480 * 150 / 168 =
            // 428.
            imageHeight = (ScreenUtils.getScreenWidth(mContext) - padding) / 2 * 150 / 168;
            layoutParams.height = imageHeight;
            imageView.setLayoutParams(layoutParams);
        }

        String cityName = item.getCity();
        // A name ending in the 市 character loses that last character; null or empty names are left
        // unchanged.
        if (!TextUtils.isEmpty(cityName) && cityName.endsWith("市")) {
            cityName = cityName.substring(0, cityName.length() - 1);
        }

        holder.setText(R.id.tv_name, item.getTitle());

        int typeMark = item.getTypeMark();
        if (typeMark == 3 || typeMark == 4) {
            // 这两类商品不显示时间和地址信息
            holder.setGone(R.id.tv_time, false).setGone(R.id.tv_location, false);
        } else {
            long startTime = item.getStartTime();
            long endTime = item.getEndTime();

            String timeStringFormat = mContext.getString(R.string.shop_text_time);

            String time;
            if (endTime == 0) {
                // 结束时间为0则说明没有结束时间
                time = dateFormat.format(new Date(startTime))
                        + " "
                        + DateUtil.formatRelativeTime(mContext, startTime)
                        + " "
                        + timeFormat.format(startTime);
            } else {
                time = dateFormat.format(new Date(startTime)) + "-" + dateFormat.format(new Date(endTime));
            }

            // Makes time and location visible again, undoing the GONE state a recycled view may
            // carry from a type 3 or 4 row.
            holder.setGone(R.id.tv_time, true).setVisible(R.id.tv_location, true);

            String addrStringFormat = mContext.getString(R.string.shop_text_addr);
            // A null city leaves only the address; an empty city still adds a leading space before
            // the address.
            holder.setText(R.id.tv_time, String.format(timeStringFormat, time))
                    .setText(R.id.tv_location, String.format(addrStringFormat, cityName != null ? cityName + " " + item.getAddress() : item.getAddress()));
        }

        String money = mContext.getResources().getString(R.string.text_symbol_yuan);
        // E.g. 12 formats as 12.00 and becomes 12, while 12.5 stays 12.50.
        String currentPriceStr = priceFormat.format(item.getPriceMin()).replace(".00", "");
        priceFormat.format(item.getPriceMax()).replace(".00", "");

        TextView textViewPrice = (TextView) holder.getView(R.id.tv_price);
        // Equal minimum and maximum show a single price; otherwise the minimum is followed by the
        // text_yuan_from string.
        if (item.getPriceMax() == item.getPriceMin()) {
            textViewPrice.setText(money + " " + currentPriceStr);
        } else {
            String tmp = money + " " + currentPriceStr
                    + mContext.getString(R.string.text_yuan_from);
            // Only the last character of the combined text gets the grey color and the smaller
            // sp_10 size.
            StringUtils2.setColorSizeSpan(textViewPrice, tmp, tmp.length() - 1, tmp.length(), R.color.color_999999,
                    mContext, R.dimen.sp_10);
        }

        TextView textViewStatus = (TextView) holder.getView(R.id.tv_status);

        textViewStatus.setText(item.getBusinessStatusDescription());
        // Status 1 gets the yellow badge and 2 the blue one; 7 and every other value share the
        // grey style. Every branch sets both background and text color, so recycled rows never
        // keep an old style.
        switch (item.getStatusProduct()) {
            case 1:
                textViewStatus.setBackgroundResource(R.drawable.bj_status_yellow);
                textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_f7525a));
                break;
            case 2:
                textViewStatus.setBackgroundResource(R.drawable.bj_status_blue);
                textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_3d97ff));
                break;
            case 7:
                textViewStatus.setBackgroundResource(R.drawable.bj_status_gray);
                textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                break;
            default:
                textViewStatus.setBackgroundResource(R.drawable.bj_status_gray);
                textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                break;
        }

        VenueLabelView labelView = (VenueLabelView) holder.getView(R.id.labelView);
        ArrayList<String> list = new ArrayList<>();
        list.add(item.getFirstTypeName());
        // The first type name is always a label; the sport name is added for every typeMark except
        // 4.
        if (item.getTypeMark() != 4) {
            list.add(item.getSportName());
        }
        labelView.setDataShop(list);

        // 加载图片
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, item.getLogo()));

        // Hides the divider under the row whose adapter position is getItemCount() - 1, keeping
        // its space with INVISIBLE; other rows show it.
        View viewDivider = holder.getView(R.id.divider);
        if (viewDivider != null) {
            viewDivider.setVisibility(
                    holder.getAdapterPosition() == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

}
