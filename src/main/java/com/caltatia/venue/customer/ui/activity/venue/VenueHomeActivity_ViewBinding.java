/*
 * Connects VenueHomeActivity's view fields to views found under a source view and wires seven
 * clickable views to the activity's handlers. The constructor does this in a single pass: it looks
 * each id up, casts it to the field's type, assigns it, and adds a debounced listener where a
 * handler exists. Each clickable view is also stored here, so unbind can null every bound field
 * and then detach the seven listeners. A missing id or a view of the wrong class makes the
 * constructor throw, so the layout and the activity's field types must change together. Unbind may
 * run only once.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.StatusView;
import com.caltatia.venue.customer.ui.views.flowlayout.TagFlowLayout;
import com.alnovex.app.library.ui.widget.RatingBar;
import com.alnovex.app.library.ui.widget.ScrolledNestedScrollView;
import com.youth.banner.Banner;

public final class VenueHomeActivity_ViewBinding implements Unbinder {
  private VenueHomeActivity target;

  /**
   * One reference per click-bound view, kept only so unbind can clear its listener.
   */
  private View ivLogoView;

  private View tvGetVipCardView;

  private View tvAddressView;

  private View tvJoinActivityView;

  private View llCommentCountView;

  private View tvViewAllCommentView;

  private View phoneView;

  @UiThread
  public VenueHomeActivity_ViewBinding(VenueHomeActivity target) {
    // Binds against the window's decor view, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueHomeActivity_ViewBinding(final VenueHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when an id is missing or the view has the wrong class, naming the field
    // in the message.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", StatusView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ScrolledNestedScrollView.class);
    // iv_logo is both stored as ivLogo and wired to onVenueLogoClick; the message names both for
    // the error text.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onVenueLogoClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    // Debouncing ignores a click that comes too soon after another, so rapid taps call
    // onVenueLogoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVenueLogoClick();
      }
    });
    // The views from here to tvTime get no listeners; they only receive content from the activity.
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Field names do not always echo ids: tv_get_vip becomes tvGetVipCard and routes clicks to
    // onGetVipCardClick.
    view = Utils.findRequiredView(source, R.id.tv_get_vip, "field 'tvGetVipCard' and method 'onGetVipCardClick'");
    target.tvGetVipCard = Utils.castView(view, R.id.tv_get_vip, "field 'tvGetVipCard'", TextView.class);
    tvGetVipCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVipCardClick();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_address becomes tvAddress, and its taps call onAddressClick.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddressClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // tvReviewsCount is bound from tv_review_count, a different id from tv_comments_count, which
    // fills tvCommentsCount.
    target.tvReviewsCount = Utils.findRequiredViewAsType(source, R.id.tv_review_count, "field 'tvReviewsCount'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvFacility = Utils.findRequiredViewAsType(source, R.id.tv_facility, "field 'tvFacility'", TextView.class);
    target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'tvTraffic'", TextView.class);
    // The Banner is looked up and typed like the other widgets and gets no listener.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // tv_join becomes tvJoinActivity and routes clicks to onJoinActivityClick.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoinActivity' and method 'onJoinActivityClick'");
    target.tvJoinActivity = Utils.castView(view, R.id.tv_join, "field 'tvJoinActivity'", TextView.class);
    tvJoinActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinActivityClick();
      }
    });
    // Divider views such as lineBanner are stored as plain View, so no cast is made for them.
    target.lineBanner = Utils.findRequiredView(source, R.id.line_banner, "field 'lineBanner'");
    target.lineTicket = Utils.findRequiredView(source, R.id.line_ticket, "field 'lineTicket'");
    target.lineInfo = Utils.findRequiredView(source, R.id.line_info, "field 'lineInfo'");
    target.lineComment = Utils.findRequiredView(source, R.id.line_comment, "field 'lineComment'");
    // tvSupportOrder is bound from tv_is_support_order.
    target.tvSupportOrder = Utils.findRequiredViewAsType(source, R.id.tv_is_support_order, "field 'tvSupportOrder'", TextView.class);
    target.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_comments_count, "field 'tvCommentsCount'", TextView.class);
    // The whole comment-count row is a LinearLayout; a tap anywhere on it calls
    // onCommentCountClick.
    view = Utils.findRequiredView(source, R.id.ll_comment_count, "field 'llCommentCount' and method 'onCommentCountClick'");
    target.llCommentCount = Utils.castView(view, R.id.ll_comment_count, "field 'llCommentCount'", LinearLayout.class);
    llCommentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentCountClick();
      }
    });
    // Two TagFlowLayout fields exist: tagFlowLayout from its own id and commentLabelsTagFlowLayout
    // from tfl_comment_label.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'rvTickets'", RecyclerView.class);
    target.tvTools = Utils.findRequiredViewAsType(source, R.id.tv_tools, "field 'tvTools'", TextView.class);
    target.tvSwimTools = Utils.findRequiredViewAsType(source, R.id.tv_swim_tools, "field 'tvSwimTools'", TextView.class);
    target.tvMoreService = Utils.findRequiredViewAsType(source, R.id.tv_more_service, "field 'tvMoreService'", TextView.class);
    target.commentLabelsTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_comment_label, "field 'commentLabelsTagFlowLayout'", TagFlowLayout.class);
    // rvUserComments is bound from rv_evaluates.
    target.rvUserComments = Utils.findRequiredViewAsType(source, R.id.rv_evaluates, "field 'rvUserComments'", RecyclerView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.tvEntrances = Utils.findRequiredViewAsType(source, R.id.tv_entrances, "field 'tvEntrances'", TextView.class);
    target.rvEntrances = Utils.findRequiredViewAsType(source, R.id.rv_entrances, "field 'rvEntrances'", RecyclerView.class);
    // line_entrances2 keeps its underscored id as the field name, unlike the other fields.
    target.line_entrances2 = Utils.findRequiredView(source, R.id.line_entrances2, "field 'line_entrances2'");
    target.lineEntrances = Utils.findRequiredView(source, R.id.line_entrances, "field 'lineEntrances'");
    // tv_view_all_comment becomes tvViewAllComment and routes clicks to onViewAllCommentClick.
    view = Utils.findRequiredView(source, R.id.tv_view_all_comment, "field 'tvViewAllComment' and method 'onViewAllCommentClick'");
    target.tvViewAllComment = Utils.castView(view, R.id.tv_view_all_comment, "field 'tvViewAllComment'", TextView.class);
    tvViewAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllCommentClick();
      }
    });
    // ib_phone has no field on the activity; only onCallPhoneClick is wired, and phoneView keeps
    // the view for unbind.
    view = Utils.findRequiredView(source, R.id.ib_phone, "method 'onCallPhoneClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    VenueHomeActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // after unbind.
    target.statusView = null;
    target.nestedScrollView = null;
    target.ivLogo = null;
    target.ivVideoPlay = null;
    target.tvImgCount = null;
    target.tvName = null;
    target.tvGetVipCard = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvDescription = null;
    target.tvReviewsCount = null;
    target.ratingBar = null;
    target.tvFacility = null;
    target.tvTraffic = null;
    target.banner = null;
    target.tvJoinActivity = null;
    target.lineBanner = null;
    target.lineTicket = null;
    target.lineInfo = null;
    target.lineComment = null;
    target.tvSupportOrder = null;
    target.tvCommentsCount = null;
    target.llCommentCount = null;
    target.tagFlowLayout = null;
    target.tabLayout = null;
    target.rvTickets = null;
    target.tvTools = null;
    target.tvSwimTools = null;
    target.tvMoreService = null;
    target.commentLabelsTagFlowLayout = null;
    target.rvUserComments = null;
    target.lineBottom = null;
    target.tvEntrances = null;
    target.rvEntrances = null;
    target.line_entrances2 = null;
    target.lineEntrances = null;
    target.tvViewAllComment = null;

    // Each of the seven kept views loses its listener and then its reference, which also releases
    // the listener's hold on the activity.
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvGetVipCardView.setOnClickListener(null);
    tvGetVipCardView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvJoinActivityView.setOnClickListener(null);
    tvJoinActivityView = null;
    llCommentCountView.setOnClickListener(null);
    llCommentCountView = null;
    tvViewAllCommentView.setOnClickListener(null);
    tvViewAllCommentView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
