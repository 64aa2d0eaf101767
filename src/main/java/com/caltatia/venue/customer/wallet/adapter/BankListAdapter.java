/*
 * Fills each bank-list row with the bank's two names and an icon chosen by the bank's id string.
 * getItemLayoutId gives every row the same layout, whatever its view type, and onBindItem looks up
 * the item, sets the texts and then picks the icon through a chain of exact string matches.
 */
package com.caltatia.venue.customer.wallet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.wallet.response.BankListResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.List;

/**
 * 银行列表适配器
 */

public class BankListAdapter extends HeaderFooterAdapter<BankListResponse> {

    public BankListAdapter(@NonNull Context context, @NonNull List<BankListResponse> dataList) {
        super(context, dataList);
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bank_list;
    }

    /**
     * getItem takes position, the adapter position, as the index into the data list. The holder's
     * views are addressed by viewType, which is why both are used.
     */
    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        BankListResponse response = getItem(position);
        if (response != null) {
            // setPosition(viewType) is called before the chained setText calls so they address the
            // views for this view type. The names are shown as nameZh over nameEn.
            holder.setPosition(viewType).setText(R.id.tv_name, response.nameZh)
                    .setText(R.id.tv_description, response.nameEn);
            // Looked up through the same viewType and cast, so iv_icon in item_bank_list must be
            // an ImageView.
            ImageView imageView = (ImageView) holder.findView(viewType, R.id.iv_icon);
            String id = response.id;
            //105的是中国建设银行   102是工商银行
            if ("102".equals(id)) {
                // "102".equals(id) stays null-safe, so a null id falls through to the final
                // branch. Matching is exact, so an id with extra whitespace or padding also gets
                // no icon. The last branch sets the drawable to null so a reused holder does not
                // keep an earlier row's icon.
                imageView.setImageResource(R.mipmap.ic_bank_gsyh);
            } else if ("103".equals(id)) {
                imageView.setImageResource(R.mipmap.ic_bank_nyyh);
            } else if ("104".equals(id)) {
                imageView.setImageResource(R.mipmap.ic_bank_zgyh);
            } else if ("105".equals(id)) {
                imageView.setImageResource(R.mipmap.ic_bank_jsyh);
            } else if ("201".equals(id)) {
                imageView.setImageResource(R.mipmap.ic_bank_gjkfyh);
            } else if ("202".equals(id)) {
                imageView.setImageResource(R.mipmap.ic_bank_zgjckyh);
            } else if ("203".equals(id)) {
                imageView.setImageResource(R.mipmap.ic_bank_zgnyfzyh);
            } else if ("301".equals(id)) {
                imageView.setImageResource(R.mipmap.ic_bank_jtyh);
            } else if ("302".equals(id)) {
                imageView.setImageResource(R.mipmap.ic_bank_zxyh);
            } else if ("303".equals(id)) {
                imageView.setImageResource(R.mipmap.ic_bank_gdyh);
            } else if ("308".equals(id)) {
                imageView.setImageResource(R.mipmap.ic_bank_zsyh);
            } else if ("309".equals(id)) {
                imageView.setImageResource(R.mipmap.ic_bank_xyyh);
            } else {
                // Any id not listed above clears the image.
                imageView.setImageDrawable(null);
            }

        }
    }
}
