/*
 * Binds notification items to rows with a title, a body and a delete icon. The constructor mode
 * controls the icon: mode 1 shows it only on the user's own items, mode 2 shows it on every item,
 * and any other mode hides it. The delete icon is the only child click target.
 */
package com.caltatia.venue.customer.ui.adapter.circle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.NotifyItemResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

/**
 * 系统消息，申请消息
 */

public class NotifyAdapter extends HeaderFooterAdapter<NotifyItemResponse> {
    /**
     * Selects how the delete icon is shown: 1 shows it for own items only, 2 shows it for all
     * items, and any other value hides it for all items.
     */
    private int mode;
    public NotifyAdapter(@NonNull Context context,int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_notify;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, int position, int dataPosition) {
        NotifyItemResponse item = getItem(position);
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_content,item.getContent());
        // INVISIBLE is the default for modes other than 1 and 2, and it keeps the icon's space in
        // the layout.
        int delVisiable=View.INVISIBLE;
        switch (mode){
            case 1:
                // In mode 1, an item for which isMy() returns false hides the icon, so the user
                // can delete only their own notifications.
                delVisiable = item.isMy()?View.VISIBLE:View.INVISIBLE;
                break;
            case 2:
                delVisiable = View.VISIBLE;
                break;
        }
        holder.setVisibility(R.id.iv_del,delVisiable);
    }

    @Override
    public int[] getChildClickViewIds(){
        return new int[]{R.id.iv_del};
    }
}
