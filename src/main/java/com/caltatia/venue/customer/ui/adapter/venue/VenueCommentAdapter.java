/*
 * Binds venue reviews in a header/footer list: name, date, text, rating, avatar, and a like count
 * whose icon depends on the attitude value. It also binds an optional horizontal strip of photos.
 * Each review's comma-separated image string becomes a fresh CommentImageAdapter, and a tap on a
 * photo goes to the OnImageClickListener given to setListener. getChildClickViewIds offers the
 * avatar and like-count ids to the base adapter as child click targets.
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
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.venue.VenueDetailReviewsResponse;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RatingBar;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.IntParser;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;
import java.util.List;

public final class VenueCommentAdapter
  extends HeaderFooterAdapter<VenueDetailReviewsResponse.GoodCommentBean>
{
  private VenueCommentAdapter.OnImageClickListener listener;
  
  public VenueCommentAdapter(@NonNull Context context)
  {
    super(context);
  }
  
  // Counts from ten thousand on are shown in units of 万 with one decimal
  private String formatCount(int count)
  {
    // 12345 gives "1.2万", 10000 gives "1.0万", and 9999 stays "9999".
    if (count >= 10000) {
      return new DecimalFormat("0.0").format((float)(count / 10000.0D)) + "万";
    }
    return String.valueOf(count);
  }
  
  private void setLikeIcon(TextView textView, @DrawableRes int drawableRes)
  {
    Drawable drawable = ResourceUtils.getDrawable(this.context, drawableRes);
    // setCompoundDrawables draws at the drawable's existing bounds, so the bounds are set to its
    // minimum size first.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    textView.setCompoundDrawables(drawable, null, null, null);
  }
  
  @Override
  public int[] getChildClickViewIds()
  {
    // The avatar and the like count are the row's child click views.
    return new int[] { R.id.iv_avatar, R.id.tv_likes_count };
  }
  
  @Override
  protected int getItemLayoutId(int viewType)
  {
    return R.layout.item_venue_comment;
  }
  
  @Override
  protected void onBindItem(HeaderFooterAdapter.ItemViewHolder holder, int viewType, final int position, int dataPosition)
  {
    VenueDetailReviewsResponse.GoodCommentBean comment = getItem(position);
    // The like-count string is parsed to an int before formatCount, and the date uses the pattern
    // yyyy.MM.dd.
    holder.setPosition(viewType).setText(R.id.tv_name, comment.getShowname()).setText(R.id.tv_time, DateUtil.format(comment.getCreateTime(), "yyyy.MM.dd")).setText(R.id.tv_content, comment.getDescription()).setText(R.id.tv_likes_count, formatCount(IntParser.parse(comment.getAttitudeNumber())));
    ((RatingBar)holder.findView(viewType, R.id.ratingBar)).setRating(comment.getGlobalScore());
    ImageView avatarView = (ImageView)holder.findView(viewType, R.id.iv_avatar);
    Glide.with(this.context).load(comment.getPhotoUrl()).dontAnimate().placeholder(R.mipmap.ic_default_man).error(R.mipmap.ic_default_man).into(avatarView);
    String attitude = comment.getAttitude();
    TextView likesView = (TextView)holder.findView(viewType, R.id.tv_likes_count);
    // There are three cases: "0" gets the not-liked icon and "1" the liked icon. Any other value,
    // null included, clears the icon, so a recycled row shows none.
    if ("0".equals(attitude)) {
      setLikeIcon(likesView, R.mipmap.ic_like_d);
    } else if ("1".equals(attitude)) {
      setLikeIcon(likesView, R.mipmap.ic_like_s_2);
    } else {
      likesView.setCompoundDrawables(null, null, null, null);
    }
    // A null or empty list from the comma split hides the strip and ends the bind.
    List<String> images = StringUtils2.split(comment.getImgs(), ",");
    RecyclerView imageRecyclerView = (RecyclerView)holder.findView(viewType, R.id.recyclerView);
    if ((images != null) && (!images.isEmpty()))
    {
      // A new nested adapter and layout manager are set on each bind.
      VenueCommentAdapter.CommentImageAdapter imageAdapter = new VenueCommentAdapter.CommentImageAdapter(this.context);
      imageAdapter.setData(images);
      imageRecyclerView.setVisibility(View.VISIBLE);
      // Horizontal, and the layout is not reversed.
      imageRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
      imageRecyclerView.setAdapter(imageAdapter);
      imageAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener()
      {
        @Override
        public void onItemClick(int imageViewType, int imagePosition, int imagePositionInData, View view)
        {
          if (VenueCommentAdapter.this.listener != null) {
            // Passes the adapter position captured at bind time.
            VenueCommentAdapter.this.listener.onClick(view, position, imagePosition);
          }
        }
      });
      // Returns here so the GONE call below runs only when there are no images.
      return;
    }
    imageRecyclerView.setVisibility(View.GONE);
  }
  
  public void setListener(VenueCommentAdapter.OnImageClickListener listener)
  {
    this.listener = listener;
  }
  
  /**
   * Loads each image URL of one review into the strip with Glide.
   */
  private final class CommentImageAdapter
    extends HeaderFooterAdapter<String>
  {
    CommentImageAdapter(@NonNull Context context)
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
   * Receives the tapped image view, the review's position and the image's position within the
   * strip.
   */
  public static abstract interface OnImageClickListener
  {
    public abstract void onClick(View view, int position, int imagePosition);
  }
}
