/*
 * Binds push messages into rows that show the title, content, creation date and an unread dot;
 * only the mask view is registered for child clicks.
 */
package com.caltatia.venue.customer.ui.adapter.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.push.PushListResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.DateUtil;

public final class PushMessageAdapter extends HeaderFooterAdapter<PushListResponse> {

    public PushMessageAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_my_message;
    }

    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.mask};
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        PushListResponse item = getItem(position);
        // When isRead is "1" the dot is made INVISIBLE rather than GONE, so the row layout does
        // not shift; any other value, including null, leaves the dot VISIBLE.
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_description, item.content)
                .setText(R.id.tv_date, DateUtil.format(item.createTime, "yyyy年M月d日"))
                        // 1 已读
                .setVisibility(R.id.dot, "1".equals(item.isRead) ? View.INVISIBLE : View.VISIBLE);

    }
}
