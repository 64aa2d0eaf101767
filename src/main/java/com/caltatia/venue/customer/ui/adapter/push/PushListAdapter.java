/*
 * Binds push messages: an expandable body, then a title styled by read state, then title and time
 * text. Read messages have no icon and dimmer colors; unread ones get a left icon and darker
 * colors. Taps on the row container and the delete button reach the host as child clicks, keyed by
 * view id.
 */
package com.caltatia.venue.customer.ui.adapter.push;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.push.PushListResponse;
import com.caltatia.venue.customer.ui.views.ExpandTextview;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.DateUtil;

public class PushListAdapter extends HeaderFooterAdapter<PushListResponse> {
    public PushListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_push_list;
    }

    @Override
    public int[] getChildClickViewIds() {
        // The host tells row taps from delete taps by these ids.
        return new int[]{R.id.csl, R.id.btn_del};
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        PushListResponse item = getItem(position);
        TextView tvTitle = (TextView) holder.findView(viewType, R.id.tv_title);
        ExpandTextview tvExpand = (ExpandTextview) holder.findView(viewType, R.id.view_expand);
        tvExpand.setContent(item.content);
        // Equals is called on isRead, so a null value throws NullPointerException; any value other
        // than "1" counts as unread.
        if (item.isRead.equals("1")) { //已读
            tvTitle.setCompoundDrawables(null, null, null, null);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.text_6030343e));
            // The content color is passed as a resource id, while the title color above is
            // resolved first with ContextCompat.
            tvExpand.setContentTextColor(R.color.text_6030343e);
        } else { //未读
            setLeftIcon(tvTitle, R.mipmap.ic_push_read);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.text_30343e));
            tvExpand.setContentTextColor(R.color.text_7530343e);
        }
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_create_time, DateUtil.formatDateTime(item.createTime));
    }

    /**
     * Bounds are set from the drawable's minimum size, because setCompoundDrawables does not
     * measure the drawable itself.
     */
    private void setLeftIcon(TextView textView, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
