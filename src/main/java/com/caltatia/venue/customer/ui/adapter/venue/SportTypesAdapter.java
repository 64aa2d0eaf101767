/*
 * Binds sport types as icon cells, picking a bundled icon by matching keywords in each type's
 * name. When enabled at construction, each icon also gets a right margin sized so that five 48 dp
 * icons with 11 dp edges share the screen width.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.ResourceUtils;

/**
 * 运动类型列表
 */
public class SportTypesAdapter extends BaseQuickAdapter<SportTypeResponse, BaseViewHolder> {
    /**
     * False by default; only the two-argument constructor can turn it on.
     */
    private boolean rightMarginEnabled = false;

    public SportTypesAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SportTypesAdapter(int layoutResId, boolean rightMarginEnabled) {
        super(layoutResId);
        this.rightMarginEnabled = rightMarginEnabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, SportTypeResponse item) {
        bindIcon(helper, item);
    }

    protected void bindIcon(BaseViewHolder helper, SportTypeResponse item) {
        if (rightMarginEnabled) {
            ImageView iconView = helper.getView(R.id.iv_icon);
            ViewGroup.MarginLayoutParams rlparams = (ViewGroup.MarginLayoutParams) iconView.getLayoutParams();
            // The width left after five 48 dp icons and two 11 dp edges is split into four gaps:
            // on a 1080 px screen at 3x density, (1080 - 720 - 66) / 4 = 73 px after integer
            // division.
            rlparams.rightMargin = (ScreenUtils.getScreenWidth(mContext) - (ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_48) * 5) - (ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_11) * 2)) / 4;
        }
        // Keywords are checked in order and the first match wins, so a name containing two
        // keywords takes the earlier one. 旱冰 and 溜冰 share one icon, and unmatched names get the
        // fallback icon. The name must be non-null.
        if (item.getName().contains("健身")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_jianshen);
        } else if (item.getName().contains("篮球")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_lanqiu);
        } else if (item.getName().contains("足球")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_zhuqiu);
        } else if (item.getName().contains("台球")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_taiqiu);
        } else if (item.getName().contains("羽毛球")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_yumaoqiu);
        } else if (item.getName().contains("游泳")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_youyong);
        } else if (item.getName().contains("乒乓球")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_pingpangqiu);
        } else if (item.getName().contains("棒球")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_bangqiu);
        } else if (item.getName().contains("保龄球")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_baolinqiu);
        } else if (item.getName().contains("旱冰")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_liubing);
        } else if (item.getName().contains("溜冰")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_liubing);
        } else if (item.getName().contains("网球")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_wangqiu);
        } else {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_changg_jixian);
        }
    }

}
