/*
 * Turns review labels into tag views for a FlowLayout. Each view is a TextView that shows the
 * trimmed label name, a space and its count. The label list goes to TagAdapter at construction,
 * and getView inflates a fresh view for each position.
 */
package com.caltatia.venue.customer.ui.adapter.venue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.venue.VenueDetailReviewsResponse;
import com.caltatia.venue.customer.ui.views.flowlayout.FlowLayout;
import com.caltatia.venue.customer.ui.views.flowlayout.TagAdapter;

import java.util.List;

public final class CommentLabelAdapter
  extends TagAdapter<VenueDetailReviewsResponse.LabelJudgeBean>
{
  private final LayoutInflater layoutInflater;
  
  public CommentLabelAdapter(Context context, List<VenueDetailReviewsResponse.LabelJudgeBean> labels)
  {
    super(labels);
    this.layoutInflater = LayoutInflater.from(context);
  }
  
  @Override
  public View getView(FlowLayout parent, int position, VenueDetailReviewsResponse.LabelJudgeBean label)
  {
    VenueDetailReviewsResponse.LabelJudgeBean item = getItem(position);
    TextView textView = (TextView)this.layoutInflater.inflate(R.layout.item_venue_comment_label, parent, false);
    // A name " Quiet " with a count of 5 shows as "Quiet 5".
    textView.setText(item.getName().trim() + " " + item.getNum());
    return textView;
  }
}
