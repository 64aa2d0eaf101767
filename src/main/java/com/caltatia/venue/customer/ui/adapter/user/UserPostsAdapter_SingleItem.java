/*
 * Binds posts into two-column grid rows, choosing the picture or video grid layout from each
 * post's type code. Each bind resets the row height to wrap content, then sets the content text
 * for picture rows only; video rows get no data.
 */
package com.caltatia.venue.customer.ui.adapter.user;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.post.PostBean;

import java.util.List;

/**
 * 个人动态列表
 */
public class UserPostsAdapter_SingleItem extends BaseMultiItemQuickAdapter<PostBean, BaseViewHolder> {
   private static final int TYPE_PICTURE = 0;
    private static final int TYPE_VIDEO = 2;
    private OnPictureClickListener pictureClickListener;

    public UserPostsAdapter_SingleItem(List<PostBean> data) {
        super(data);
        addItemType(TYPE_PICTURE, R.layout.item_move_picture_grid_two);
        addItemType(TYPE_VIDEO, R.layout.item_post_video_grid_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostBean item) {
        convertPost(helper, item);

    }

    protected void convertPost(final BaseViewHolder helper, PostBean item) {
        // The height is reset on every bind so that a recycled row sizes itself to its own content
        // in the grid.
        helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        TextView tv_content=(TextView)helper.getView(R.id.tv_content);

        int position=helper.getPosition();
        Log.i("helper_adapter",""+helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case TYPE_PICTURE:
                if(position%2==0){
                    tv_content.setText("dddddddddddddddddddddddddddddddddddd");
                }else {
                    tv_content.setText("222");
                }
                break;
            case TYPE_VIDEO:
                break;
        }
    }

    public void setOnPictureClickListener(OnPictureClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
    }



    /**
     * The same callback shape as in UserPostsAdapter: the post position, the picture index within
     * the post, and the picture URL.
     */
    public interface OnPictureClickListener {
        /**
         * 查看大图
         *
         * @param pictures 大图url
         */
        void onClick(int categoryPosition, int imagePosition, String pictures);
    }
}
