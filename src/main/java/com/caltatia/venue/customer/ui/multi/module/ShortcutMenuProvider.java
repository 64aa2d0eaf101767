/*
 * Renders one shortcut-menu entry per list item. The icon is sized by the module style, the title
 * and image come from the entry's single submodulebean, and a tap on the item routes that entry's
 * link through DeepLinkRouter. The provider's onClick hook casts the data and delegates to a typed
 * overload.
 */
package com.caltatia.venue.customer.ui.multi.module;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.util.DeepLinkRouter;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.ArrayList;

public class ShortcutMenuProvider extends BaseItemProvider {

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        renderModule(helper, (MultiTypeResponse) data, position);
    }

    /**
     * The cast makes Java select the onClick(BaseViewHolder, MultiTypeResponse, int) overload, so
     * this call does not recurse into itself.
     */
    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        onClick(helper, (MultiTypeResponse) data, position);
    }


    /**
     * Entries whose item type equals this value are rendered by this provider.
     */
    @Override
    public int viewType() {
        return 101;
    }

    @Override
    public int layout() {
        return R.layout.item_recommend_shortcut_menu;
    }

    public void renderModule(BaseViewHolder helper, final MultiTypeResponse data, int position) {
        MultiTypeResponse.SubmodulebeansBean item = data.submodulebean;
        int style = data.getBean().getModularStyle();
        ImageView imageView = helper.getView(R.id.iv_icon);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();

        // Width and height share one value, so the icon is always square.
        lp.width = iconSize(style);
        lp.height = iconSize(style);

        helper.setText(R.id.tv_icon_title, item.getTitle());

        String imgUrl = item.getImgUrlFullPath();
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(helper.getView(R.id.iv_icon), imgUrl));
    }

    public void onClick(BaseViewHolder helper, MultiTypeResponse data, int position) {
        MultiTypeResponse.SubmodulebeansBean item = data.submodulebean;
        String code = item.getLinkInside();
        String url = item.getLinkOutside();
        openLink(code, item.getInsideJsonParam(), url,item.ids);
    }

    /**
     * mContext must be a BaseActivity or the cast throws ClassCastException.
     */
    private void openLink(String code, String value, String url,ArrayList<String> ids) {
        DeepLinkRouter linkRouter = new DeepLinkRouter((BaseActivity) mContext);
        DeepLinkRouter.LinkInfo info = new DeepLinkRouter.LinkInfo()
                .setCode(code).setValue(value).setUrl(url).setIds(ids);

        linkRouter.route(info);
    }

    /**
     * Any unknown style falls through to the default branch and gets the larger 45dp icon, the
     * same as styles 1 to 3.
     */
    private int iconSize(int style) {
        int size;
        switch (style) {
            case 4:
            case 5:
                size = ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_32);
                break;
            case 1:
            case 2:
            case 3:
            default:
                size = ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_45);
                break;
        }
        return size;
    }
}
