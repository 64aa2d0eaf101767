/*
 * Binds a section header with a main title and an optional subtitle with an arrow, and routes taps
 * on the header through DeepLinkRouter. bindTitle sets visibility from the subtitle text and its
 * two links. onClick reads the same two links, plus an inside parameter and an id list, and passes
 * them to openTitleLinks, which builds the LinkInfo. The click path casts mContext to
 * BaseActivity.
 */
package com.caltatia.venue.customer.ui.multi.module;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.util.DeepLinkRouter;

import java.util.ArrayList;

/**
 * @Description: 标题
 */
public class TitleItemProvider extends BaseItemProvider {
    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_multi_title;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindTitle(helper, (MultiTypeResponse) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        onClick(helper, (MultiTypeResponse) data, position);
    }

    /**
     * 标题/副标题绑定
     */
    public void bindTitle(BaseViewHolder helper, MultiTypeResponse data, int position) {
        MultiTypeResponse.BeanBean item = data.getBean();
        helper.setText(R.id.tv_title, data.getBean().getMainTitle());
        String viceLinkinside = item.getViceLinkinside();
        String viceLinkoutside = item.getViceLinkoutside();
        String viceTitle = item.getViceTitle();
        // An empty or null subtitle hides both the subtitle and the arrow. A subtitle with neither
        // link shows its text but no arrow. A subtitle with either link shows both.
        if (!TextUtils.isEmpty(viceTitle)) {
            helper.setVisible(R.id.tv_sub_title, true);
            helper.setText(R.id.tv_sub_title, viceTitle);
            if (TextUtils.isEmpty(viceLinkinside) && TextUtils.isEmpty(viceLinkoutside)) {
                // setGone with false makes the arrow GONE, freeing its space, whereas setVisible
                // false on the subtitle makes it INVISIBLE and keeps its space.
                helper.setGone(R.id.iv_sub_title, false);
            } else {
                helper.setVisible(R.id.iv_sub_title, true);
            }
        } else {
            helper.setGone(R.id.iv_sub_title, false);
            helper.setVisible(R.id.tv_sub_title, false);
        }
    }

    /**
     * 标题栏点击事件
     */
    public void onClick(BaseViewHolder helper, MultiTypeResponse data, int position) {
        MultiTypeResponse.BeanBean item = data.getBean();
        String viceLinkinside = item.getViceLinkinside();
        String viceLinkoutside = item.getViceLinkoutside();
        // The inside parameter fills the router's value slot; the goods row leaves that slot
        // unset.
        String extra = item.getViceInsideJsonpapam();
        ArrayList<String> ids = item.ids;
        openTitleLinks(viceLinkinside, extra, viceLinkoutside, ids);
    }

    private void openTitleLinks(String code, String value, String url, ArrayList<String> ids) {
        DeepLinkRouter deepLinkRouter = new DeepLinkRouter((BaseActivity) mContext);
        DeepLinkRouter.LinkInfo link = new DeepLinkRouter.LinkInfo();
        link.setCode(code)
                .setValue(value)
                .setUrl(url)
                .setIds(ids);
        deepLinkRouter.route(link);
    }
}
