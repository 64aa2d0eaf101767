/*
 * Fills article list rows with a thumbnail, title, creation date, compact like and comment counts,
 * a category label, and a pinned badge. All binding runs through fillItem, which is protected so a
 * subclass can change how rows are filled. The inner RoundRectSpan is a text span that draws its
 * characters inside a stroked rounded rectangle. It measures its width in getSize and reuses that
 * width in draw, so draw depends on getSize having run first for the same text.
 */
package com.caltatia.venue.customer.ui.adapter.article;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.article.ArticleResp;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.imageloader.ImageLoader2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 资讯列表适配器
 */
public class ArticleListAdapter extends BaseQuickAdapter<ArticleResp, BaseViewHolder> {
    /**
     * Formats only the day part. SimpleDateFormat keeps mutable state, so each adapter has its own
     * instance, used from fillItem.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public ArticleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleResp item) {
        // Delegating keeps the row logic in fillItem, where a subclass can reach it.
        fillItem(helper, item);
    }

    /**
     * 填充item
     *
     * @param helper 视图容器
     * @param item   item数据
     */
    protected void fillItem(BaseViewHolder helper, ArticleResp item) {
        ImageView ivThumIcon = helper.getView(R.id.iv_icon);
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(ivThumIcon, item.thumImg));
        bindTitle(helper, item);
        // createTime is read as epoch milliseconds; for example, 0 gives 1970-01-01 in UTC.
        helper.setText(R.id.tv_date, dateFormat.format(new Date(item.createTime)));
        //点赞
        helper.setText(R.id.tv_like, CommonUtils.formatCompactCount(item.usefulCount));
        helper.setText(R.id.tv_comment, CommonUtils.formatCompactCount(item.commentCount));
        //分类
        TextView typeView = helper.getView(R.id.tv_type);
        String type = item.typeName;
        // Visibility is set again on every bind because recycled rows may carry another item's
        // state.
        typeView.setVisibility(View.VISIBLE);
        typeView.setText(item.typeName);
        //置顶
        TextView tvTop = helper.getView(R.id.tv_hot);
        // Only isTop1 == 2 shows the pinned badge; INVISIBLE in the other case keeps the row
        // layout fixed.
        if (item.isTop1 == 2) {
            tvTop.setVisibility(View.VISIBLE);
            tvTop.setText(App.getAppContext().getString(R.string.label_top));
        } else {
            tvTop.setVisibility(View.INVISIBLE);
        }
    }

    private void bindTitle(BaseViewHolder helper, ArticleResp item) {
        helper.setText(R.id.tv_title, item.title);
    }

    /**
     * 绘制圆角的类
     */
    public class RoundRectSpan extends ReplacementSpan {
        /**
         * Used only to draw the outline and to measure text; the text itself is drawn with the
         * paint the framework passes in.
         */
        private final Paint paint = new Paint();
        private int width;

        /**
         * The color resource is resolved once here. STROKE makes drawRoundRect draw an outline
         * with no fill. For example, 10sp becomes 20px on a display whose scaled density is 2.
         */
        public RoundRectSpan(Context context, @ColorRes int color) {
            paint.setColor(context.getResources().getColor(color));
            paint.setStyle(Paint.Style.STROKE);
            float textSize = 10;
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
            paint.setAntiAlias(true);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // The width is measured with this span's own 10sp paint, not the framework's paint,
            // and stored so that draw can use it.
            width = (int) this.paint.measureText(text, start, end);
            return width;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // The box runs from one text height above the baseline y down to the line bottom,
            // across the width stored by getSize, with 4px corner radii.
            float height = paint.descent() - paint.ascent();
            RectF rect = new RectF(x, y - height, x + width, bottom);
            canvas.drawRoundRect(rect, 4f, 4f, this.paint);
            canvas.drawText(text, start, end, x, y, paint);
        }
    }
}
