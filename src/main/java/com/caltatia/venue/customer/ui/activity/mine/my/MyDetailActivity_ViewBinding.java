/*
 * Connects MyDetailActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's field with the expected widget type, and gives eleven of those views
 * a debounced click listener. Every listener hands the clicked view to the activity's single
 * onViewClicked(View) handler, so that handler must tell the views apart. The clickable views are
 * also kept in this object's own fields so that unbind can later remove their listeners. unbind
 * clears every activity field and listener and may be called only once per binding.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays set until unbind, which uses null as the marker that the bindings
   * are already cleared.
   */
  private MyDetailActivity target;

  /**
   * Each of these View fields holds a clickable view only so that unbind can detach its listener;
   * nothing else here reads them.
   */
  private View ivMydetailBackView;

  private View tvMydetailPerfectView;

  private View ivMydetailCodeView;

  private View ivMydetailPpView;

  private View ivMydetailChatView;

  private View tvAttentionView;

  private View rlMydetailView;

  private View ivMydetailHeaderView;

  private View coverBgView;

  private View linMydetailAttentionView;

  private View linMydetailLostbroView;

  @UiThread
  public MyDetailActivity_ViewBinding(MyDetailActivity target) {
    // The search starts from the window's decor view, so the activity's content layout must
    // already be inflated, or each required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailActivity_ViewBinding(final MyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequired call throws when the id is missing from source or the view is not of the
    // stated class, and the quoted text names the field or method in that error. A layout change
    // that drops an id therefore fails here at bind time rather than later as a null field.
    target.tbMydetail = Utils.findRequiredViewAsType(source, R.id.tb_mydetail, "field 'tbMydetail'", Toolbar.class);
    // A view that is both a field and a click target is fetched once as a plain View. It is cast
    // for the typed field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.iv_mydetail_back, "field 'ivMydetailBack' and method 'onViewClicked'");
    target.ivMydetailBack = Utils.castView(view, R.id.iv_mydetail_back, "field 'ivMydetailBack'", ImageView.class);
    ivMydetailBackView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread has
    // handled the current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked can branch on its id, since all eleven
        // listeners share this one handler.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mydetail_perfect, "field 'tvMydetailPerfect' and method 'onViewClicked'");
    target.tvMydetailPerfect = Utils.castView(view, R.id.tv_mydetail_perfect, "field 'tvMydetailPerfect'", TextView.class);
    tvMydetailPerfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mydetail_code, "field 'ivMydetailCode' and method 'onViewClicked'");
    target.ivMydetailCode = Utils.castView(view, R.id.iv_mydetail_code, "field 'ivMydetailCode'", ImageView.class);
    ivMydetailCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mydetail_pp, "field 'ivMydetailPp' and method 'onViewClicked'");
    target.ivMydetailPp = Utils.castView(view, R.id.iv_mydetail_pp, "field 'ivMydetailPp'", ImageView.class);
    ivMydetailPpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mydetail_chat, "field 'ivMydetailChat' and method 'onViewClicked'");
    target.ivMydetailChat = Utils.castView(view, R.id.iv_mydetail_chat, "field 'ivMydetailChat'", ImageView.class);
    ivMydetailChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMydetailLostbrog = Utils.findRequiredViewAsType(source, R.id.tv_mydetail_lostbrog, "field 'tvMydetailLostbrog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mydetail, "field 'rlMydetail' and method 'onViewClicked'");
    target.rlMydetail = Utils.castView(view, R.id.rl_mydetail, "field 'rlMydetail'", RelativeLayout.class);
    rlMydetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mydetail_header, "field 'ivMydetailHeader' and method 'onViewClicked'");
    // The header is cast to CircleImageView, so the layout must declare that class for this id.
    target.ivMydetailHeader = Utils.castView(view, R.id.iv_mydetail_header, "field 'ivMydetailHeader'", CircleImageView.class);
    ivMydetailHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This run of views is only read into fields. None of them gets a listener, so clicks on them
    // are not routed to the activity.
    target.tvMydetailName = Utils.findRequiredViewAsType(source, R.id.tv_mydetail_name, "field 'tvMydetailName'", TextView.class);
    target.ivMydetailPerson = Utils.findRequiredViewAsType(source, R.id.iv_mydetail_person, "field 'ivMydetailPerson'", ImageView.class);
    target.tvMydetailCity = Utils.findRequiredViewAsType(source, R.id.tv_mydetail_city, "field 'tvMydetailCity'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tvMydetailAttention = Utils.findRequiredViewAsType(source, R.id.tv_mydetail_attention, "field 'tvMydetailAttention'", TextView.class);
    target.tvMydetailLostbro = Utils.findRequiredViewAsType(source, R.id.tv_mydetail_lostbro, "field 'tvMydetailLostbro'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.tvMydetailSign = Utils.findRequiredViewAsType(source, R.id.tv_mydetail_sign, "field 'tvMydetailSign'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tabMydetail = Utils.findRequiredViewAsType(source, R.id.tab_mydetail, "field 'tabMydetail'", TabLayout.class);
    target.vgMydetail = Utils.findRequiredViewAsType(source, R.id.vg_mydetail, "field 'vgMydetail'", ViewPager.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.ivCha = Utils.findRequiredViewAsType(source, R.id.iv_cha, "field 'ivCha'", ImageView.class);
    target.iv_mydetail_small_header = Utils.findRequiredViewAsType(source, R.id.iv_mydetail_small_header, "field 'iv_mydetail_small_header'", CircleImageView.class);
    target.iv_mydetail_small_header_name = Utils.findRequiredViewAsType(source, R.id.iv_mydetail_small_header_name, "field 'iv_mydetail_small_header_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover_bg, "field 'cover_bg' and method 'onViewClicked'");
    target.cover_bg = Utils.castView(view, R.id.cover_bg, "field 'cover_bg'", ImageView.class);
    coverBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next have only a click binding. No activity field receives them, so this
    // binding's own field is their sole reference.
    view = Utils.findRequiredView(source, R.id.lin_mydetail_attention, "method 'onViewClicked'");
    linMydetailAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mydetail_lostbro, "method 'onViewClicked'");
    linMydetailLostbroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a second
    // unbind call finds null and throws instead of touching the views again.
    MyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field the constructor set drops the activity's references into the view
    // hierarchy.
    target.tbMydetail = null;
    target.ivMydetailBack = null;
    target.tvTitle = null;
    target.tvMydetailPerfect = null;
    target.ivMydetailCode = null;
    target.ivMydetailPp = null;
    target.ivMydetailChat = null;
    target.tvAttention = null;
    target.tvMydetailLostbrog = null;
    target.rlMydetail = null;
    target.ivMydetailHeader = null;
    target.tvMydetailName = null;
    target.ivMydetailPerson = null;
    target.tvMydetailCity = null;
    target.tv_sex = null;
    target.tvMydetailAttention = null;
    target.tvMydetailLostbro = null;
    target.llMiddle = null;
    target.tvMydetailSign = null;
    target.appbar = null;
    target.tabMydetail = null;
    target.vgMydetail = null;
    target.ivMove = null;
    target.ivCircle = null;
    target.ivCha = null;
    target.iv_mydetail_small_header = null;
    target.iv_mydetail_small_header_name = null;
    target.cover_bg = null;

    // The listeners capture the activity, so each one is removed from its view before the view
    // reference is dropped. Otherwise a click after unbind would still call onViewClicked on the
    // activity.
    ivMydetailBackView.setOnClickListener(null);
    ivMydetailBackView = null;
    tvMydetailPerfectView.setOnClickListener(null);
    tvMydetailPerfectView = null;
    ivMydetailCodeView.setOnClickListener(null);
    ivMydetailCodeView = null;
    ivMydetailPpView.setOnClickListener(null);
    ivMydetailPpView = null;
    ivMydetailChatView.setOnClickListener(null);
    ivMydetailChatView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    rlMydetailView.setOnClickListener(null);
    rlMydetailView = null;
    ivMydetailHeaderView.setOnClickListener(null);
    ivMydetailHeaderView = null;
    coverBgView.setOnClickListener(null);
    coverBgView = null;
    linMydetailAttentionView.setOnClickListener(null);
    linMydetailAttentionView = null;
    linMydetailLostbroView.setOnClickListener(null);
    linMydetailLostbroView = null;
  }
}
