/*
 * Binds match search results into rows that show a colored status pill, a location line, the start
 * date, the title with its type tip, and a logo. bind fills the row and calls setStatus and
 * loadLogo as helpers, while convert only forwards each row to bind.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.ServiceSearchResp;
import com.caltatia.venue.customer.util.ShapeDrawableBuilder;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;

public class ServiceSearchMatchAdapter extends BaseQuickAdapter<ServiceSearchResp.BigGamePageBean.ResultBean, BaseViewHolder> {

    public ServiceSearchMatchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceSearchResp.BigGamePageBean.ResultBean item) {
        bind(helper, item);
    }


    /**
     * Builds DisplayOptions for the URL with a RoundedCornersTransformation constructed with 0,
     * then hands them to the shared ImageLoader2 instance, which loads the image into the view.
     */
    private void loadLogo(ImageView imageView, String imgUrl) {
        DisplayOptions options = new DisplayOptions.Builder(imageView, imgUrl) .setTransformation(new RoundedCornersTransformation(mContext, 0)).build();
        ImageLoader2.getInstance().displayImage(options);
    }

    /**
     * Maps status codes 1 to 5 to a label and a color resource. Any other code picks color_ff9d00
     * but sets no text. Whatever the status, the text color is always white.
     */
    private void setStatus(TextView textView, int status) {
        int resId = 0;
        if (status == 1) {
            resId = R.color.color_f7525a;
            textView.setText("报名中");
        } else if (status == 2) {
            resId = R.color.edit_green;
            textView.setText("待开始");
        } else if (status == 3) {
            resId = R.color.color_ff9d01;
            textView.setText("进行中");
        } else if (status == 4) {
            resId = R.color.color_999999;
            textView.setText("已结束");
        } else if (status == 5) {
            resId = R.color.color_0093d4;
            textView.setText("计划中");
        } else {
            resId = R.color.color_ff9d00;
        }
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        // This plain color background is replaced by the drawable set on the next line. The
        // background that remains is that shape, filled and stroked in the same color, with a
        // corner radius of 50.
        textView.setBackgroundColor(ContextCompat.getColor(mContext, resId));
        textView.setBackground(ShapeDrawableBuilder.builder()
                .setShape(1)
                .setSolidColor(ContextCompat.getColor(mContext, resId))
                .setStrokeColor(ContextCompat.getColor(mContext, resId))
                .setCornerRadius(50)
                .build());
    }

    protected void bind(BaseViewHolder helper, ServiceSearchResp.BigGamePageBean.ResultBean item) {

        setStatus(helper.getView(R.id.tv_status), item.getStatus());

        TextView textView = helper.getView(R.id.tv_city);

        // When the check passes, one name is shown: the city, or the province when the city is
        // empty.
        String tip;
        // 省和市一样显示一个
        if (StringUtils2.isEmptyOrSame(item.getCity(), item.getProvince())) {
            tip = !TextUtils.isEmpty(item.getCity()) ? item.getCity()
                    : (TextUtils.isEmpty(item.getProvince()) ? "" : item.getProvince());
        } else {
            // Otherwise the province and the city are joined, province first, with no separator
            // between them.
            tip = item.getProvince() + item.getCity();
        }
        textView.setText(tip);

        ((TextView) helper.getView(R.id.tv_date)).setText(DateUtil.format(item.getStartTime(), "yyyy-MM-dd"));

        ((TextView) helper.getView(R.id.tv_name)).setText(item.getTitle() + "-"
                + item.getTypeTip());

        // The logo goes through loadLogo, which applies the rounded-corner transformation before
        // ImageLoader2 displays it.
        ImageView logo = helper.getView(R.id.iv_image);

        loadLogo(logo, item.getLogo());
    }


}
