/*
 * Binds user reviews in a BaseQuickAdapter list: name, date, text, star rating, avatar, and a like
 * count with a liked or not-liked icon. It also binds an optional strip of photos and optional
 * appended text. Each review's comma-separated image string is split and handed to a fresh nested
 * ImageListAdapter in a horizontal RecyclerView. A tap on a photo goes to the OnImageClickListener
 * given to setListener, and the avatar and like count are registered as child clicks with the base
 * adapter.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.venue.UserEvaluateResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RatingBar;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.IntParser;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;
import java.util.List;

public final class UserEvaluatesAdapter
  extends BaseQuickAdapter<UserEvaluateResponse.GoodCommentBean, BaseViewHolder>
{
  private UserEvaluatesAdapter.OnImageClickListener listener;
  
  public UserEvaluatesAdapter(int layoutResId)
  {
    super(layoutResId);
  }
  
  // Counts from ten thousand on are shown in units of 万 with one decimal
  private String formatCount(int count)
  {
    // 12345 gives 1.2345, formatted as "1.2万"; 10000 gives "1.0万"; 9999 stays "9999".
    if (count >= 10000) {
      return new DecimalFormat("0.0").format((float)(count / 10000.0D)) + "万";
    }
    return String.valueOf(count);
  }
  
  private void setLikeIcon(TextView textView, @DrawableRes int drawableRes)
  {
    Drawable drawable = ResourceUtils.getDrawable(this.mContext, drawableRes);
    // setCompoundDrawables draws a drawable at its existing bounds, so the bounds are set to its
    // minimum size first; without them the icon would not appear.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    textView.setCompoundDrawables(drawable, null, null, null);
  }
  
  public void setListener(UserEvaluatesAdapter.OnImageClickListener listener)
  {
    this.listener = listener;
  }
  
  protected void bindComment(final BaseViewHolder holder, UserEvaluateResponse.GoodCommentBean bean)
  {
    // Registered before the position check, so both views are wired even when the rest of the
    // binding is skipped.
    holder.addOnClickListener(R.id.iv_avatar);
    holder.addOnClickListener(R.id.tv_likes_count);
    // Skips filling any field when the holder's adapter position is at or past getItemCount().
    if (holder.getAdapterPosition() >= getItemCount()) {
      return;
    }
    holder.setText(R.id.tv_name, bean.getShowname()).setText(R.id.tv_time, DateUtil.format(bean.getCreateTime(), "yyyy.MM.dd")).setText(R.id.tv_content, bean.getDescription()).setText(R.id.tv_likes_count, formatCount(IntParser.parse(bean.getAttitudeNumber())));
    ((RatingBar)holder.getView(R.id.ratingBar)).setRating(bean.getGlobalScore());
    ImageView avatarView = (ImageView)holder.getView(R.id.iv_avatar);
    Glide.with(this.mContext).load(bean.getPhotoUrl()).dontAnimate().placeholder(R.mipmap.ic_default_man).error(R.mipmap.ic_default_man).into(avatarView);
    TextView likesView = (TextView)holder.getView(R.id.tv_likes_count);
    // Only an attitude of exactly "1" shows the liked icon; any other value, null included, shows
    // the not-liked icon.
    if ("1".equals(bean.getAttitude())) {
      setLikeIcon(likesView, R.mipmap.ic_like_s_2);
    } else {
      setLikeIcon(likesView, R.mipmap.ic_like_d);
    }
    // A null or empty result from the comma split hides the photo strip instead.
    List<String> images = StringUtils2.split(bean.getImgs(), ",");
    RecyclerView imageRecyclerView = (RecyclerView)holder.getView(R.id.recyclerView);
    if ((images != null) && (!images.isEmpty()))
    {
      // A new adapter and layout manager are attached on every bind, so the nested list always
      // holds this review's images.
      UserEvaluatesAdapter.ImageListAdapter imageListAdapter = new UserEvaluatesAdapter.ImageListAdapter(this.mContext);
      imageListAdapter.setData(images);
      imageRecyclerView.setVisibility(View.VISIBLE);
      // Horizontal, and the layout is not reversed.
      imageRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
      imageRecyclerView.setAdapter(imageListAdapter);
      imageListAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener()
      {
        @Override
        public void onItemClick(int imageViewType, int imagePosition, int imagePositionInData, View view)
        {
          if (UserEvaluatesAdapter.this.listener != null) {
            // The review position is read from the holder when the tap happens, so it follows any
            // later move of the row.
            UserEvaluatesAdapter.this.listener.onClick(view, holder.getAdapterPosition(), imagePosition);
          }
        }
      });
    }
    else
    {
      imageRecyclerView.setVisibility(View.GONE);
    }
    TextView appendView = (TextView)holder.getView(R.id.tv_append_content);
    List<String> appendComment = bean.getAppendComment();
    // setGone(id, true) shows a view and false hides it, so the divider and the append label
    // appear only when there is appended text.
    if ((appendComment != null) && (!appendComment.isEmpty()))
    {
      holder.setGone(R.id.line, true);
      holder.setGone(R.id.tv_append, true);
      appendView.setVisibility(View.VISIBLE);
      StringBuilder builder = new StringBuilder();
      // Appended comments are joined with no separator, so ["a", "b"] shows as "ab".
      for (String comment : appendComment) {
        builder.append(comment);
      }
      appendView.setText(builder.toString());
      return;
    }
    holder.setGone(R.id.line, false);
    holder.setGone(R.id.tv_append, false);
    appendView.setVisibility(View.GONE);
  }
  
  @Override
  protected void convert(BaseViewHolder holder, UserEvaluateResponse.GoodCommentBean bean)
  {
    bindComment(holder, bean);
  }
  
  /**
   * Loads each image URL of one review into the nested strip with Glide.
   */
  private final class ImageListAdapter
    extends HeaderFooterAdapter<String>
  {
    ImageListAdapter(@NonNull Context context)
    {
      super(context);
    }
    
    @Override
    protected int getItemLayoutId(int viewType)
    {
      return R.layout.item_venue_user_comment_image;
    }
    
    @Override
    protected void onBindItem(HeaderFooterAdapter.ItemViewHolder holder, int viewType, int position, int dataPosition)
    {
      ImageView imageView = (ImageView)holder.findView(viewType, R.id.iv_image);
      Glide.with(this.context).load(getItem(position)).into(imageView);
    }
  }
  
  /**
   * Receives the tapped image view, the review's adapter position and the image's position within
   * the strip.
   */
  public static abstract interface OnImageClickListener
  {
    public abstract void onClick(View view, int position, int imagePosition);
  }
}
