/*
 * Shows one venue's detail page. initView starts separate requests for the venue record, the
 * comment count, the bookable sport tabs, the running activities and the featured comments, and
 * each callback fills and shows or hides its own part of the scroll view. Fields cached from the
 * venue record (name, address, coordinates, phone, logo, score) are read later by the map, call,
 * share and toolbar-title handlers, so those handlers see empty values until that request
 * succeeds. Scrolling switches the toolbar between a transparent look and a white look, and the
 * collect icon depends on both the collected flag and that scroll state. Calling and sharing first
 * request a permission, and the pending request code decides what runs once it is granted.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.associator.ui.BuyCardListActivity;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.TargetLocationMapInfo;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.user.AddCollectResponse;
import com.caltatia.venue.customer.bean.response.user.DeleteCollectResponse;
import com.caltatia.venue.customer.bean.response.venue.CollectStatusResponse;
import com.caltatia.venue.customer.bean.response.venue.CommentCountResponse;
import com.caltatia.venue.customer.bean.response.venue.VenueActivitiesResponse;
import com.caltatia.venue.customer.bean.response.venue.VenueDetailResponse;
import com.caltatia.venue.customer.bean.response.venue.VenueDetailReviewsResponse;
import com.caltatia.venue.customer.bean.response.venue.VenueReserveTicketNumResponse;
import com.caltatia.venue.customer.bean.response.venue.VenueReserveTicket_Item_Message_Response;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserCenterApi;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.share.ShareContent;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.ui.activity.MapListActivity;
import com.caltatia.venue.customer.ui.activity.activity.ActivityDetailActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.activity.order.ConfirmEntranceOrderActivity;
import com.caltatia.venue.customer.ui.activity.system.PicturePreviewActivity;
import com.caltatia.venue.customer.ui.adapter.venue.VenueEntrancesAdapter;
import com.caltatia.venue.customer.ui.adapter.venue.CommentLabelAdapter;
import com.caltatia.venue.customer.ui.adapter.venue.VenueCommentAdapter;
import com.caltatia.venue.customer.ui.adapter.venue.VenueTicketAdapter;
import com.caltatia.venue.customer.ui.adapter.venue.VenueTagAdapter;
import com.caltatia.venue.customer.ui.dialog.PromptDialogFragment;
import com.caltatia.venue.customer.ui.dialog.venue.VenueEntranceDetailDialog;
import com.caltatia.venue.customer.ui.itemdecoration.ColorDividerDecoration;
import com.caltatia.venue.customer.ui.views.StatusView;
import com.caltatia.venue.customer.ui.views.flowlayout.TagFlowLayout;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.util.TabLayoutUtil;
import com.caltatia.venue.customer.util.SportBackgroundMapper;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RatingBar;
import com.alnovex.app.library.ui.widget.ScrolledNestedScrollView;
import com.alnovex.app.library.ui.widget.GridSpacingItemDecoration;
import com.alnovex.app.library.util.CollectionUtils;
import com.alnovex.app.library.util.IntParser;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

public final class VenueHomeActivity extends BaseActivity {

    /**
     * Intent extra key read once in initView. Every request on this page sends the venue id stored
     * under it.
     */
    public static final String EXTRA_VENUE_ID = "venueId";

    /**
     * Codes stored in pendingPermissionRequest so the shared grant and deny callbacks can tell
     * whether the call button or the share action asked. Only these two values are handled.
     */
    private static final int REQUEST_CALL_PHONE = 1;
    private static final int REQUEST_READ_STORAGE = 2;

    /**
     * Used for venue data, comment likes, collect status and share links. collectApi below only
     * adds and removes collections. Both are created in initView before any request runs.
     */
    private VenueApi venueApi;
    private UserCenterApi collectApi;

    private String venueId;
    private String venueName;
    private String logoUrl;
    private String tel;
    /**
     * Becomes true when the server reports result 1 or an add succeeds, and false after a delete
     * succeeds. It decides which way toggleCollect goes and which collect icon is drawn.
     */
    private boolean isCollected;
    private PromptDialogFragment callDialog;
    /**
     * Set when the base class builds the menu. Throughout this class item 0 gets the collect icons
     * and item 1 the share icons, so the menu resource has to keep that order.
     */
    private Menu toolbarMenu;

    //map info
    private String address;
    private String description;
    private double latitude;
    private double longitude;
    private String sportName;
    /**
     * Copied from the venue record and sent as text to the map screen as the venue's price.
     */
    private double priceIndex;

    //share
    private ShareHelper shareHelper;
    /**
     * businessCircle and scoreText are read only when building the share description.
     */
    private String businessCircle;
    private String scoreText;

    /**
     * Holds REQUEST_CALL_PHONE or REQUEST_READ_STORAGE. It must be set before requestPermissions,
     * because the grant and deny callbacks receive no code and switch on this field instead.
     */
    private int pendingPermissionRequest;

    //banner
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.line_banner)
    View lineBanner;
    @BindView(R.id.tv_join)
    TextView tvJoinActivity;

    //logo
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;

    //basic info
    @BindView(R.id.statusView)
    StatusView statusView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_review_count)
    TextView tvReviewsCount;
    @BindView(R.id.tv_comments_count)
    TextView tvCommentsCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_traffic)
    TextView tvTraffic;
    @BindView(R.id.tv_facility)
    TextView tvFacility;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_tools)
    TextView tvTools;
    @BindView(R.id.tv_swim_tools)
    TextView tvSwimTools;
    @BindView(R.id.tv_more_service)
    TextView tvMoreService;
    @BindView(R.id.tv_get_vip)
    TextView tvGetVipCard;
    /**
     * The same list instance is handed to commentLabelAdapter, so loadComments refills it in place
     * and then only notifies the adapter.
     */
    private List<VenueDetailReviewsResponse.LabelJudgeBean> judgeLabels;
    private CommentLabelAdapter commentLabelAdapter;
    @BindView(R.id.tfl_comment_label)
    TagFlowLayout commentLabelsTagFlowLayout;

    //entrances
    @BindView(R.id.rv_entrances)
    RecyclerView rvEntrances;
    private VenueEntrancesAdapter entrancesAdapter;
    /**
     * Backs the entrances adapter. Click positions from that adapter index straight into this
     * list, so the list has to stay in the order passed to setNewData.
     */
    private List<VenueDetailResponse.DoorTicketsBean> doorTickets;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Server list of bookable sports, in the order the tabs were added, so a tab's position
     * indexes into it. It is null until loadSportTabs succeeds.
     */
    private List<VenueReserveTicketNumResponse> sportTabs;

    @BindView(R.id.rv_tickets)
    RecyclerView rvTickets;
    private VenueTicketAdapter ticketAdapter;

    @BindView(R.id.tv_view_all_comment)
    TextView tvViewAllComment;
    @BindView(R.id.rv_evaluates)
    RecyclerView rvUserComments;

    private VenueCommentAdapter commentAdapter;

    //more photo
    @BindView(R.id.tv_img_count)
    TextView tvImgCount;
    /**
     * Gallery list for the preview screen: venue image URLs in server order, with the video URL
     * inserted at index 0 when one exists.
     */
    private ArrayList<String> imageUrls;
    private String videoUrl;


    @BindView(R.id.nestedScrollView)
    ScrolledNestedScrollView nestedScrollView;

    /**
     * Becomes true once the page scrolls past the header threshold and false again only at scroll
     * offset 0. It picks between the icons with the suffix 1, used on the white toolbar, and the
     * plain icons.
     */
    private boolean isTitleScrolled;
    private List<VenueActivitiesResponse> activities;
    /**
     * bannerUrls and bannerSportNames are parallel lists built by setupBanner. Entry i of one
     * belongs to entry i of the other, and the banner image loader relies on this to choose a
     * placeholder.
     */
    private List<String> bannerUrls;
    private List<String> bannerSportNames;

    @BindView(R.id.tv_is_support_order)
    TextView tvSupportOrder;

    @BindView(R.id.line_info)
    View lineInfo;
    @BindView(R.id.line_ticket)
    View lineTicket;

    @BindView(R.id.line_entrances)
    View lineEntrances;
    @BindView(R.id.line_entrances2)
    View line_entrances2;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.line_comment)
    View lineComment;

    @BindView(R.id.tv_entrances)
    TextView tvEntrances;

    private VenueTagAdapter labelAdapter;
    /**
     * Shared with labelAdapter. loadVenueDetail appends the venue's tags here and then notifies
     * the adapter.
     */
    private List<String> labels;

    /**
     * Assigned only in the tab-selected listener, by looking up the trimmed tab title in
     * sportIdMap. It is sent to the session picker when a ticket item is tapped.
     */
    private String selectedSportId;

    @BindView(R.id.ll_comment_count)
    LinearLayout llCommentCount;

    /**
     * Maps each trimmed sport name to its sport id. If two sports have the same trimmed name, the
     * later put overwrites the earlier one.
     */
    private ConcurrentHashMap<String, String> sportIdMap;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_venue_detail;
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.venue_home;
    }

    /**
     * toolbarMenu is stored before loadCollectStatus runs, because that callback writes icons
     * straight into the menu. Users who are not logged in get no status request and keep the icon
     * declared in the menu resource.
     */
    @Override
    protected void onToolbarMenuCreated(Menu menu) {
        toolbarMenu = menu;
        if (LoginResponse.isLogin(this)) {
            loadCollectStatus();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Start state matches the unscrolled look. The scroll listener later swaps this icon for
        // the dark back icon past the threshold.
        setToolbarNavigationIcon(R.mipmap.ic_goods_toolbar_back);

        shareHelper = new ShareHelper(this);
        venueApi = ApiClient.create(VenueApi.class);
        collectApi = ApiClient.create(UserCenterApi.class);

        // Read before any load call below, since each request sends it.
        venueId = getStringExtra(EXTRA_VENUE_ID);
        imageUrls = new ArrayList<>();
        judgeLabels = new ArrayList<>();

        // Created before loadSportTabs, whose callback fills it and whose tabs the selection
        // listener looks up in it.
        sportIdMap = new ConcurrentHashMap<>();

        doorTickets = new ArrayList<>();

        // Adapters are attached to their views before the load calls below, because the request
        // callbacks push data straight into these adapters.
        ticketAdapter = new VenueTicketAdapter(this);
        rvTickets.addItemDecoration(new GridSpacingItemDecoration(this, R.dimen.dp_9, R.dimen.dp_9, R.dimen.dp_9));
        rvTickets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTickets.setAdapter(ticketAdapter);

        commentLabelAdapter = new CommentLabelAdapter(this, judgeLabels);
        commentLabelsTagFlowLayout.setAdapter(commentLabelAdapter);

        commentAdapter = new VenueCommentAdapter(this);
        rvUserComments.setLayoutManager(new LinearLayoutManager(this));
        rvUserComments.addItemDecoration(new ColorDividerDecoration(this,
                1, R.color.color_f6f6f6));
        rvUserComments.setAdapter(commentAdapter);

        labels = new ArrayList<>();
        labelAdapter = new VenueTagAdapter(this, labels);
        tagFlowLayout.setAdapter(labelAdapter);

        rvEntrances.setLayoutManager(new LinearLayoutManager(this));
        entrancesAdapter = new VenueEntrancesAdapter(R.layout.item_venue_home_entrance);
        rvEntrances.setAdapter(entrancesAdapter);

        // These requests are independent and none waits for another, so any section may fill
        // first. Handlers that read cached venue fields therefore depend on loadVenueDetail having
        // already succeeded.
        loadVenueDetail();
        loadCommentCount();
        loadSportTabs();
        loadActivities();

        // The activity banner, its divider and the join button start hidden. Only loadActivities
        // shows them, and only for a non-empty list.
        lineBanner.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
        tvJoinActivity.setVisibility(View.GONE);
        loadComments();
        // The call dialog is built once here but shown only after the phone permission is granted
        // and tel is non-empty. Its confirm handler reads tel when tapped, so it dials the number
        // taken from the venue record.
        callDialog = new PromptDialogFragment();
        callDialog.setNegativeButtonText("取消");
        callDialog.setPositiveButtonText("呼叫");
        callDialog.setOnSureListener(new PromptDialogFragment.OnPromptConfirmListener() {
            @Override
            public boolean onClick() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + tel));
                startActivity(intent);
                return true;
            }
        });

    }

    /**
     * Converts 20dp to pixels twice (for example 60px at density 3.0) and passes the values to
     * TabLayoutUtil.setTabMargins. It runs after the tabs are added so every tab gets the margins.
     */
    private void adjustTabLayoutPadding() {
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        TabLayoutUtil.setTabMargins(tabLayout, (int) padding, (int) width);
    }

    @Override
    protected void initListener() {
        // The toolbar look depends only on the vertical offset. It goes transparent at exactly 0,
        // white past the threshold, and stays unchanged in between, so the look is kept until one
        // of the two edges is crossed.
        nestedScrollView.setOnScrollChangeListener(new ScrolledNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    isTitleScrolled = false;
                    setCenterTitleText("");
                    setToolbarNavigationIcon(R.mipmap.ic_goods_toolbar_back);
                    setToolbarBackgroundColor(ResourceUtils.getColor(VenueHomeActivity.this, R.color.transparent));
                    statusView.setBackgroundColor(ContextCompat.getColor(VenueHomeActivity.this, R.color.color_40000000));
                    // Passing false resets the status bar mode, to suit the transparent toolbar
                    // over the header.
                    setImmersiveStatus(false);
                    // The menu can still be null if scrolling starts before the base class has
                    // built it, so the icons are updated only when it exists.
                    if (toolbarMenu != null) {
                        toolbarMenu.getItem(1).setIcon(R.mipmap.ic_goods_share_white);
                        if (isCollected) {
                            toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_yes);
                        } else {
                            toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_no);
                        }
                    }

                } else if (scrollY > StatusBarUtil.getStatusBarHeight(VenueHomeActivity.this) + ResourceUtils.getDimensionPixelSize(getApplicationContext(), R.dimen.dp_231)) {
                    isTitleScrolled = true;
                    setToolbarNavigationIcon(R.mipmap.ic_back_back);
                    setCenterTitleTextColor(ContextCompat.getColor(VenueHomeActivity.this, R.color.color_black));
                    setCenterTitleText(venueName);
                    setToolbarBackgroundColor(ResourceUtils.getColor(VenueHomeActivity.this, R.color.color_white));
                    statusView.setBackgroundColor(ResourceUtils.getColor(VenueHomeActivity.this, R.color.color_white));
                    setImmersiveStatus(true);
                    if (toolbarMenu != null) {
                        toolbarMenu.getItem(1).setIcon(R.mipmap.ic_goods_share_black);
                        if (isCollected) {
                            toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_yes1);
                        } else {
                            toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_no1);
                        }
                    }
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The ticket request takes its sport id from the tab's position in sportTabs,
                // while selectedSportId comes from the tab title through sportIdMap. The two agree
                // as long as trimmed sport names are unique.
                if (tab != null) {
                    CharSequence name = tab.getText();
                    if (name != null) {
                        // 查询票务
                        String sportId = sportTabs.get(tab.getPosition()).getSportId();
                        loadTicketsForDate(sportId);
                        selectedSportId = sportIdMap.get(name.toString().trim());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // parentPosition picks the comment and position is the tapped thumbnail. The comment's
        // imgs string is split on commas, so "a.jpg,b.jpg" gives two paths, and the preview opens
        // at the tapped index. If the split returns null, only the position is sent.
        commentAdapter.setListener(new VenueCommentAdapter.OnImageClickListener() {
            @Override
            public void onClick(View view, int parentPosition, int position) {
                Intent intent = new Intent(VenueHomeActivity.this, PicturePreviewActivity.class);
                VenueDetailReviewsResponse.GoodCommentBean commentBean = commentAdapter.getItem(parentPosition);
                List<String> picturePaths = StringUtils2.split(commentBean.getImgs(), ",");
                if (picturePaths != null) {
                    intent.putExtra("picturePaths", new ArrayList<>(picturePaths));
                }
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // The tapped item's position in the ticket strip is sent as weekIndex. The sport goes
        // under the key "sprotId", which must match the key the session screen reads.
        ticketAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int parentPosition, int position, int globalPos, View view) {
                Intent intent = new Intent(VenueHomeActivity.this, SelectSessionActivity.class);
                intent.putExtra("venueId", venueId);
                intent.putExtra("venueName", tvName.getText().toString());
                intent.putExtra("weekIndex", position);
                intent.putExtra("sprotId", selectedSportId);
                startActivity(intent);
            }
        });
        commentAdapter.setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(final int viewType, final int position, View childView, int childViewId) {
                // Both actions need a login. Without one, the user is sent to LoginActivity and
                // the tap does nothing else.
                switch (childViewId) {
                    case R.id.iv_avatar:
                        if (LoginResponse.isLogin(VenueHomeActivity.this)) {
                            VenueDetailReviewsResponse.GoodCommentBean commentBean = commentAdapter.getItem(position);
                            // Opens the comment author's profile using the account taken from the
                            // comment at the tapped position.
                            startActivity(MyDetailActivity.class, "account", commentBean.getAccount());
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case R.id.tv_likes_count:
                        if (LoginResponse.isLogin(VenueHomeActivity.this)) {
                            final VenueDetailReviewsResponse.GoodCommentBean comment = commentAdapter.getItem(position);
                            String commentId = comment.getId();
                            String attitude = comment.getAttitude();
                            // attitude "0" sends insertAttitude and, on success, becomes "1" with
                            // the count raised by one. "1" sends deleteAttitude and does the
                            // reverse. Any other value sends nothing.
                            if ("0".equals(attitude)) {
                                // 点赞
                                showLoading("");
                                venueApi.insertAttitude(commentId)
                                        .compose(bindToLifecycle())
                                        .compose(ResponseHandler.responseTransformer())
                                        .subscribe(new CallbackObserver<String>() {
                                            @Override
                                            public void onSuccess(@Nullable String s) {
                                                hideLoading();
                                                comment.setAttitude("1");
                                                // The count is updated only on the device, with no
                                                // refetch. The stored text is parsed, increased and
                                                // written back, so "12" becomes "13".
                                                comment.setAttitudeNumber(StringUtils2.valueOf(IntParser.parse(comment.getAttitudeNumber()) + 1));
                                                // The changed comment is written back and only that
                                                // row is rebound, so the list keeps its scroll
                                                // position.
                                                commentAdapter.setItem(position, comment);
                                                commentAdapter.notifyItemChanged(position);
                                            }

                                            @Override
                                            public void onFailure(int errorType, String code, String msg) {
                                                hideLoading();
                                                showShortToast(msg);
                                            }
                                        });
                            } else if ("1".equals(attitude)) {
                                // 取消点赞
                                showLoading("");
                                venueApi.deleteAttitude(commentId)
                                        .compose(bindToLifecycle())
                                        .compose(ResponseHandler.responseTransformer())
                                        .subscribe(new CallbackObserver<String>() {
                                            @Override
                                            public void onSuccess(@Nullable String s) {
                                                hideLoading();
                                                comment.setAttitude("0");
                                                // Same local update in reverse, so "13" becomes
                                                // "12".
                                                comment.setAttitudeNumber(StringUtils2.valueOf(IntParser.parse(comment.getAttitudeNumber()) - 1));
                                                commentAdapter.setItem(position, comment);
                                                commentAdapter.notifyItemChanged(position);
                                            }

                                            @Override
                                            public void onFailure(int errorType, String code, String msg) {
                                                hideLoading();
                                                showShortToast(msg);
                                            }
                                        });
                            }
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                }
            }
        });
        entrancesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // A new dialog is built for each tap, bound to the door ticket at the tapped
                // position of doorTickets.
                VenueEntranceDetailDialog dialog = new VenueEntranceDetailDialog(VenueHomeActivity.this);
                dialog.bindData(doorTickets.get(position));
                dialog.setPurchaseListener(new VenueEntranceDetailDialog.OnPurchaseListener() {
                    @Override
                    public void onPurchase() {
                        if (LoginResponse.isLogin(VenueHomeActivity.this)) {
                            // The ticket is read from doorTickets again at purchase time using the
                            // captured position. Purchasing needs a login, and otherwise the login
                            // screen opens instead.
                            openEntranceOrder(doorTickets.get(position));
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * 设置沉浸式状态栏
     */
    private void setImmersiveStatus(boolean isTranslucent) {
        // With false, the StatusBarUtil reset runs before the window changes. With true,
        // setStatusBarMode runs after them. The flag and colour changes below therefore happen in
        // both cases, and only the StatusBarUtil call changes sides.
        if (!isTranslucent) {
            StatusBarUtil.resetStatusBarMode(this);
        }
        Window window = getWindow();
        // clear the translucent status and navigation flags
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        );
        // lay the content out behind the status bar
        window
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // draw the system bar background ourselves, with a transparent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar itself is transparent. What shows through is the statusView behind it,
        // whose colour the scroll listener sets.
        window.setStatusBarColor(Color.TRANSPARENT);
        if (isTranslucent) {
            StatusBarUtil.setStatusBarMode(this, isTranslucent);
        }
    }

    /**
     * The confirm screen gets the whole ticket object under the key "DOOR_TICKET".
     */
    private void openEntranceOrder(VenueDetailResponse.DoorTicketsBean ticket) {
        startActivity(ConfirmEntranceOrderActivity.class, "DOOR_TICKET", ticket);
    }

    /**
     * 设置场地基本信息
     */
    private void loadVenueDetail() {
        // The loading indicator opened here is closed in onFailure and in onComplete.
        showLoading();
        venueApi.getVenueInfo(venueId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<VenueDetailResponse>() {
                    @Override
                    public void onSuccess(@Nullable VenueDetailResponse venueDetailResponse) {
                        // A null body leaves every section untouched. The loading indicator is
                        // still closed in onComplete.
                        if (venueDetailResponse != null) {
                            //转换toolbar背景色
                            setToolbarBackgroundColor(ResourceUtils.getColor(VenueHomeActivity.this, R.color.transparent));

                            //初始化相关信息
                            venueName = venueDetailResponse.getName();
                            sportName = venueDetailResponse.getSportName();
                            latitude = venueDetailResponse.getLat();
                            longitude = venueDetailResponse.getLon();
                            priceIndex = venueDetailResponse.getPriceIndex();
                            description = venueDetailResponse.getDescription();
                            address = venueDetailResponse.getAddress();
                            // The score is stored as text only for the share description. The
                            // rating bar below takes the numeric value.
                            scoreText = StringUtils2.valueOf(venueDetailResponse.getScore());
                            businessCircle = venueDetailResponse.getBusinessCircles();
                            logoUrl = venueDetailResponse.getLogo();
                            tel = venueDetailResponse.getTel();

                            tvName.setText(venueName);
                            // The description row is hidden when the text is empty, but the text
                            // is still set below either way.
                            if (StringUtils2.isEmpty(description)) {
                                tvDescription.setVisibility(View.GONE);
                            } else {
                                tvDescription.setVisibility(View.VISIBLE);
                            }
                            tvAddress.setText(venueDetailResponse.getAddress());
                            ratingBar.setRating(venueDetailResponse.getScore());

                            tvDescription.setText(description);

                            // canBook 0 hides the sport tabs, the ticket strip and their dividers.
                            // The "cannot book" notice then shows only when there are no door
                            // tickets either. Any other canBook value shows the booking section
                            // and hides the notice.
                            if (venueDetailResponse.getCanBook() == 0) {//不可预定
                                if (venueDetailResponse.getDoorTickets() == null ||
                                        venueDetailResponse.getDoorTickets().isEmpty()) {//既无大门票，也不能预定
                                    tvSupportOrder.setVisibility(View.VISIBLE);
                                } else {//不能预定，但有大门票，显示大门票
                                    tvSupportOrder.setVisibility(View.GONE);
                                }
                                tabLayout.setVisibility(View.GONE);
                                lineInfo.setVisibility(View.GONE);
                                lineTicket.setVisibility(View.GONE);
                                rvTickets.setVisibility(View.GONE);

                                // The activity banner is also hidden for venues that cannot be
                                // booked. Because loadActivities runs on its own, whichever
                                // callback finishes last decides whether the banner shows.
                                banner.setVisibility(View.GONE);
                                tvJoinActivity.setVisibility(View.GONE);
                            } else { //可预定
                                tabLayout.setVisibility(View.VISIBLE);
                                rvTickets.setVisibility(View.VISIBLE);
                                lineTicket.setVisibility(View.VISIBLE);
                                lineInfo.setVisibility(View.VISIBLE);
                                tvSupportOrder.setVisibility(View.GONE);
                            }

                            // 开放时间
                            String officeTimeBegin = venueDetailResponse.getOfficeTimeBegin();
                            String officeTimeEnd = venueDetailResponse.getOfficeTimeEnd();
                            // 去掉秒
                            tvTime.setText(getString(R.string.tip_venue_work_time, officeTimeBegin.substring(0, officeTimeBegin.lastIndexOf(":")), officeTimeEnd.substring(0, officeTimeEnd.lastIndexOf(":"))));

                            //加载logo
                            ImageLoader2.getInstance().displayImage(
                                    ImageLoader2.buildOptions(ivLogo, logoUrl));

                            // Tags are appended to the list shared with labelAdapter. This runs
                            // once per page, since loadVenueDetail is called only from initView.
                            List<String> label = venueDetailResponse.getLabel();
                            if (label != null && !label.isEmpty()) {
                                tagFlowLayout.setVisibility(View.VISIBLE);
                                labels.addAll(label);
                                labelAdapter.notifyDataChanged();
                            } else {
                                tagFlowLayout.setVisibility(View.GONE);
                            }

                            String trafficVal = venueDetailResponse.getTransportation();
                            // A missing transport text shows "暂无", the same fallback used for
                            // facilities and services below.
                            tvTraffic.setText(StringUtils2.isEmpty(trafficVal) ? "暂无" : trafficVal);

                            String facilityVal = "暂无";
                            List<String> facility = venueDetailResponse.getFacility();
                            if (facility != null && !facility.isEmpty()) {
                                // Facilities are joined with single spaces, so ["WiFi","Parking"]
                                // shows as "WiFi Parking".
                                facilityVal = CollectionUtils.join(facility, " ");
                            }
                            tvFacility.setText(facilityVal);

                            // 场馆服务,器材、更多服务设施
                            List<VenueDetailResponse.VenueServiceBean> venueServices = venueDetailResponse.getVenueService();
                            if (venueServices != null && !venueServices.isEmpty()) {
                                for (VenueDetailResponse.VenueServiceBean service : venueServices) {
                                    String type = service.getType();
                                    String value = service.getFacilityName();
                                    if ("1".equals(type)) {
                                        tvTools.setText(StringUtils2.isEmpty(value) ? "暂无" : value);
                                    } else if ("2".equals(type)) {
                                        tvSwimTools.setText(StringUtils2.isEmpty(value) ? "暂无" : value);
                                    } else if ("0".equals(type)) {
                                        tvMoreService.setText(StringUtils2.isEmpty(value) ? "暂无" : value);
                                    }
                                }
                            }

                            // 是否支持办理年卡
                            int cardNum = venueDetailResponse.getCardNum();
                            // The membership-card entry shows only when the venue reports at least
                            // one card.
                            tvGetVipCard.setVisibility(cardNum > 0 ? View.VISIBLE : View.GONE);

                            // 更多图片
                            List<VenueDetailResponse.ImgBean> imgs = venueDetailResponse.getImg();
                            // The zero-count text is set first and replaced when images exist. The
                            // count covers images only, so 3 images plus a video shows 3.
                            tvImgCount.setText(getString(R.string.tip_venue_img_count, 0));
                            if (imgs != null && !imgs.isEmpty()) {
                                tvImgCount.setText(getString(R.string.tip_venue_img_count_2, imgs.size()));
                                for (VenueDetailResponse.ImgBean imgUrl : imgs) {
                                    imageUrls.add(imgUrl.getUrl());
                                }
                            }
                            //加载视频
                            videoUrl = venueDetailResponse.getVideoUrl();
                            // With a video, imageUrls becomes [video, img1, img2, img3] for three
                            // images. The play icon is made invisible rather than removed, so the
                            // logo area keeps its layout.
                            if (videoUrl != null && !videoUrl.isEmpty()) {
                                //视频放在首位
                                imageUrls.add(0, videoUrl);
                                ivVideoPlay.setVisibility(View.VISIBLE);
                            } else {
                                ivVideoPlay.setVisibility(View.INVISIBLE);
                            }

                            //展示大门票信息
                            if (venueDetailResponse.getDoorTickets() == null ||
                                    venueDetailResponse.getDoorTickets().isEmpty()) {
                                tvEntrances.setVisibility(View.GONE);
                                line_entrances2.setVisibility(View.GONE);
                                lineEntrances.setVisibility(View.GONE);
                            } else {
                                // doorTickets is filled and then handed to the adapter, so adapter
                                // positions and list indexes refer to the same tickets.
                                doorTickets.addAll(venueDetailResponse.getDoorTickets());
                                entrancesAdapter.setNewData(doorTickets);

                                tvEntrances.setVisibility(View.VISIBLE);
                                line_entrances2.setVisibility(View.VISIBLE);
                                lineEntrances.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // On failure the loading indicator is closed and the server message shown.
                        // The page keeps its layout defaults.
                        hideLoading();
                        showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });

    }


    /**
     * Adds one tab per sport in server order, records each trimmed name with its id, sets tab
     * margins and then loads tickets for the first sport. A failure is silent and leaves the tab
     * row empty.
     */
    private void loadSportTabs() {
        venueApi.getTicketNum(venueId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<VenueReserveTicketNumResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<VenueReserveTicketNumResponse> list) {
                        sportTabs = list;
                        if (sportTabs != null && !sportTabs.isEmpty()) {
                            //设置tab信息
                            for (VenueReserveTicketNumResponse sportTab : list) {
                                sportIdMap.put(sportTab.getSportName().trim(), sportTab.getSportId());
                                tabLayout.addTab(tabLayout.newTab().setText(sportTab.getSportName()));
                            }
                            adjustTabLayoutPadding();

                            //加载第一个tab的数据
                            loadTicketsForDate(sportTabs.get(0).getSportId());
                        }

                    }

                    @Override
                    public void onFailure(int i, String s, String s1) {
                    }
                });
    }

    /**
     * Asks for ticket counts by venue and sport. On success the adapter's content is replaced and
     * the strip scrolls back to its first item, so a newly chosen sport starts from the beginning.
     */
    private void loadTickets(int dayIndex, String targetVenueId, String sportId) {
        venueApi.getRecentTicketCount(targetVenueId, sportId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<VenueReserveTicket_Item_Message_Response>>() {
                    @Override
                    public void onSuccess(@Nullable List<VenueReserveTicket_Item_Message_Response> response) {
                        ticketAdapter.setData(response, true);
                        rvTickets.scrollToPosition(0);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors go only to CallbackObserver's handling. The strip keeps showing
                        // the previous sport's items.
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 获取场馆的活动信息
     */
    private void loadActivities() {
        // Fetches the venue's activities that have not ended. The banner and join button become
        // visible only for a non-empty list, and any failure hides all three views.
        venueApi.getVenueActivitiesNotEnded(venueId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<VenueActivitiesResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<VenueActivitiesResponse> list) {
                        activities = list;
                        // setupBanner runs first and does nothing for a null or empty list, so
                        // hiding the views is the only effect in that case.
                        setupBanner();

                        if (list != null && !list.isEmpty()) {
                            banner.setVisibility(View.VISIBLE);
                            lineBanner.setVisibility(View.VISIBLE);
                            tvJoinActivity.setVisibility(View.VISIBLE);
                        } else {
                            lineBanner.setVisibility(View.GONE);
                            banner.setVisibility(View.GONE);
                            tvJoinActivity.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, String s1) {
                        banner.setVisibility(View.GONE);
                        tvJoinActivity.setVisibility(View.GONE);
                        lineBanner.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Builds the parallel URL and sport-name lists, then configures and starts the banner. Null
     * activities are skipped, and each entry's sport is its first sport type name or "其他" when
     * there is none.
     */
    private void setupBanner() {
        if (activities != null && !activities.isEmpty()) {
            bannerUrls = new ArrayList<>();
            bannerSportNames = new ArrayList<>();
            for (VenueActivitiesResponse activitiesResponse : activities) {
                if (activitiesResponse != null) {
                    String bannerUrl = activitiesResponse.getBannerUrl();
                    String sportName;
                    if (activitiesResponse.getSportTypeNames() != null && activitiesResponse.getSportTypeNames().size() > 0) {
                        sportName = activitiesResponse.getSportTypeNames().get(0);
                    } else {
                        sportName = "其他";
                    }

                    bannerSportNames.add(sportName);
                    if (!StringUtils2.isEmpty(bannerUrl)) {
                        bannerUrls.add(bannerUrl);
                    } else {
                        // 填充运动类型图
                        bannerUrls.add(sportName);
                    }

                }
            }
            banner.setImageLoader(new BannerImageLoader());
            // Keeps three pages on each side of the current one alive for the banner's pager.
            banner.setOffscreenPageLimit(3);
            banner.setImages(bannerUrls);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void onBannerClick(int position) {
                    // The clicked banner position is used as the index into activities to open
                    // that activity's detail screen.
                    VenueActivitiesResponse activity = activities.get(position);
                    startActivity(ActivityDetailActivity.class, "id", activity.getId());
                }
            });
            banner.start();
        }
    }

    /**
     * Shows the total in brackets (8 becomes "(8)") and clears the comment adapter before
     * refilling it, so reloads triggered by messages do not duplicate rows. A failure is silent.
     */
    private void loadComments() {
        venueApi.getVenueJudgeReviews(venueId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<VenueDetailReviewsResponse>() {
                    @Override
                    public void onSuccess(@Nullable VenueDetailReviewsResponse response) {
                        if (response == null) {
                            return;
                        }
                        tvCommentsCount.setText("(" + response.getCountJudge() + ")");

                        commentAdapter.clear(false);
                        List<VenueDetailReviewsResponse.GoodCommentBean> list = response.getGoodComment();
                        List<VenueDetailReviewsResponse.LabelJudgeBean> labels = response.getLableJudge();
                        // A non-empty label list replaces the previous labels. An empty or missing
                        // one only hides the row, and the old labels stay in the list.
                        if (labels != null && !labels.isEmpty()) {
                            judgeLabels.clear();
                            judgeLabels.addAll(labels);
                            commentLabelsTagFlowLayout.setVisibility(View.VISIBLE);
                            commentLabelAdapter.notifyDataChanged();
                        } else {
                            commentLabelsTagFlowLayout.setVisibility(View.GONE);
                        }

                        // With no featured comments, the label row is hidden as well, even if
                        // labels arrived. This branch runs after the label branch, so the hide
                        // wins.
                        if (list != null && !list.isEmpty()) {
                            tvViewAllComment.setVisibility(View.VISIBLE);
                            commentAdapter.setData(list, true);

                            lineComment.setVisibility(View.VISIBLE);
                            lineBottom.setVisibility(View.VISIBLE);
                        } else {
                            commentLabelsTagFlowLayout.setVisibility(View.GONE);
                            tvViewAllComment.setVisibility(View.GONE);
                            lineComment.setVisibility(View.GONE);
                            lineBottom.setVisibility(View.GONE);
                        }


                    }

                    @Override
                    public void onFailure(int i, String s, String s1) {
                    }
                });
    }

    /**
     * Result 1 means collected, and any other value means not collected. The icon is chosen from
     * that and isTitleScrolled. The callback writes to toolbarMenu directly, so every caller must
     * run after the menu exists.
     */
    private void loadCollectStatus() {
        venueApi.isUserCollection(venueId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<CollectStatusResponse>() {
                    @Override
                    public void onSuccess(@Nullable CollectStatusResponse response) {
                        if (response != null) {
                            isCollected = response.getResult() == 1;
                            if (isCollected) {
                                if (isTitleScrolled) {
                                    toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_yes1);
                                } else {
                                    toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_yes);
                                }

                            } else {
                                if (isTitleScrolled) {
                                    toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_no1);
                                } else {
                                    toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_no);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        showShortToast(msg);
                    }
                });
    }

    /**
     * The direction is taken from isCollected. On success the flag flips, a toast and an app
     * message go out and item 0's icon is redrawn for the current scroll state. On failure the
     * flag is left as it was and the server message is shown.
     */
    private void toggleCollect() {
        if (isCollected) {
            showLoading();
            collectApi.deleteCollection(venueId)
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(new CallbackObserver<DeleteCollectResponse>() {
                        @Override
                        public void onSuccess(@Nullable DeleteCollectResponse s) {
                            isCollected = false;

                            showShortToast(R.string.tip_venue_delete_collect_success);
                            // A removal sends message 19 with this venue's id. An addition sends
                            // message 18 with no payload.
                            sendMessage(19, venueId);
                            if (!isTitleScrolled) {
                                toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_no);
                            } else {
                                toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_no1);
                            }
                        }

                        @Override
                        public void onFailure(int errorType, String code, String msg) {
                            showShortToast(msg);
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                        }
                    });
        } else {
            showLoading();
            //添加
            collectApi.addCollection(venueId)
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(new CallbackObserver<AddCollectResponse>() {
                        @Override
                        public void onSuccess(@Nullable AddCollectResponse response) {
                            isCollected = true;
                            showShortToast(R.string.tip_venue_collect_success);
                            sendMessage(18);
                            //显示为实心的
                            if (!isTitleScrolled) {
                                toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_yes);
                            } else {
                                toolbarMenu.getItem(0).setIcon(R.mipmap.ic_venue_collect_yes1);
                            }
                        }

                        @Override
                        public void onFailure(int errorType, String code, String msg) {
                            showShortToast(msg);
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * Always asks for day index 0 on this page's venue, and only the sport varies.
     */
    private void loadTicketsForDate(String sportId) {
        loadTickets(0, venueId, sportId);
    }

    /**
     * Shows "评价：N" and reveals the count row only when N is above zero, so 0 hides it and 5 shows
     * "评价：5". A failure is silent and the row keeps its layout state.
     */
    private void loadCommentCount() {
        venueApi.getJudgeCount(venueId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<CommentCountResponse>() {
                    @Override
                    public void onSuccess(@Nullable CommentCountResponse commentCountResponse) {
                        if (commentCountResponse == null) {
                            return;
                        }
                        tvReviewsCount.setText("评价：" + commentCountResponse.getCount());
                        if (commentCountResponse.getCount() > 0) {
                            llCommentCount.setVisibility(View.VISIBLE);
                        } else {
                            llCommentCount.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, String s1) {
                    }
                });
    }

    /**
     * Fetches a share link with the arguments 0 and 1 plus the venue id, then shares a web card
     * built from the cached venue fields. The loading indicator opened here closes in onComplete.
     */
    private void shareVenue() {
        showLoading("");
        venueApi.getShareVenueLink(0, 1, venueId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String url) {
                        final ShareContent content = new ShareContent();
                        content.title = venueName;
                        content.url = url;
                        // Joins the business circle, score and address, for example "Downtown
                        // 4.5分" followed by a new line and the address. It relies on
                        // loadVenueDetail having filled these fields.
                        content.description = businessCircle + "    " + scoreText + "分\n" + address;
                        // The logo URL is used as the thumbnail when present, and otherwise the
                        // app launcher icon.
                        if (!TextUtils.isEmpty(logoUrl)) {
                            content.thumbUrl = logoUrl;
                        } else {
                            content.thumbResId = R.mipmap.ic_launcher;
                        }
                        shareHelper.shareWeb(content);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onPermissionsDenied() {
        // Shows a denial toast specific to the action that asked for the permission. An unknown
        // code shows nothing.
        switch (pendingPermissionRequest) {
            case REQUEST_CALL_PHONE:
                showShortToast(R.string.tip_permissions_call_denied);
                break;
            case REQUEST_READ_STORAGE:
                showShortToast(R.string.tip_permission_read_external_storage_denied);
                break;
        }
    }

    @Override
    protected void onPermissionsGranted() {
        // A granted phone permission shows the call dialog titled with the number, and does
        // nothing when tel is empty. A granted storage permission starts the share request.
        switch (pendingPermissionRequest) {
            case REQUEST_CALL_PHONE:
                if (!StringUtils2.isEmpty(tel)) {
                    callDialog.setTitle(tel);
                    callDialog.show(getSupportFragmentManager(), "call_phone_dialog");
                }
                break;
            case REQUEST_READ_STORAGE:
                shareVenue();
                break;
        }
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        // Collecting needs a login. Sharing first asks for read access to storage, and shareVenue
        // runs only from onPermissionsGranted.
        switch (item.getItemId()) {
            case R.id.action_like_or_dislike:
                if (LoginResponse.isLogin(this)) {
                    toggleCollect();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.action_share:
                //分享
                pendingPermissionRequest = REQUEST_READ_STORAGE;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
        }
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // Message 14 reloads the collect status and the comments. 65 and 66 reload only the
        // comments. Other codes are ignored.
        switch (what) {
            case 14:
                loadCollectStatus();
                loadComments();
                break;
            case 65:
            case 66:
                //只需要重新记载评价
                loadComments();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share helper so it can complete share flows that returned to
        // this activity.
        shareHelper.onActivityResult2(requestCode, resultCode, data);
    }

    @OnClick(R.id.iv_logo)
    void onVenueLogoClick() {
        // The preview opens only when there is at least one image or video. The "video" flag tells
        // it that index 0 of the list is the video URL.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            Intent intent = new Intent(this, PicturePreviewActivity.class);
            if (videoUrl != null && !videoUrl.isEmpty()) {
                intent.putExtra("video", true);
            }
            intent.putExtra("picturePaths", imageUrls);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_address)
    void onAddressClick() {
        // The map screen gets a one-entry list built from the cached venue fields, with priceIndex
        // sent as text.
        ArrayList<TargetLocationMapInfo> list = new ArrayList<>();
        TargetLocationMapInfo target = new TargetLocationMapInfo();
        target.setName(venueName);
        target.setLat(latitude);
        target.setLon(longitude);
        target.setAddress(address);
        target.setPrice(StringUtils2.valueOf(priceIndex));
        target.setSportTypeName(sportName);
        list.add(target);

        startActivity(MapListActivity.class, "extra_location_list", list);
    }

    @OnClick(R.id.ib_phone)
    void onCallPhoneClick() {
        // The call dialog is not shown here. It appears from onPermissionsGranted once the phone
        // permission is granted.
        pendingPermissionRequest = REQUEST_CALL_PHONE;
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
    }

    @OnClick(R.id.ll_comment_count)
    void onCommentCountClick() {
        // Opens the full comment list, the same screen the view-all link opens.
        startActivity(VenueUserCommentsActivity.class, "venueId", venueId);
    }

    @OnClick(R.id.tv_get_vip)
    void onGetVipCardClick() {
        // Buying a membership card needs a login. Otherwise the login screen opens.
        if (LoginResponse.isLogin(this)) {
            startActivity(BuyCardListActivity.class, "venue_id", venueId);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @OnClick(R.id.tv_view_all_comment)
    void onViewAllCommentClick() {
        startActivity(VenueUserCommentsActivity.class, "venueId", venueId);
    }

    @OnClick(R.id.tv_join)
    void onJoinActivityClick() {
        // The pager item is reduced by one when it is above zero before indexing activities, so
        // pager item 1 opens activity 0. With two activities, item 3 gives index 2, which fails
        // the size check and opens nothing.
        int currentPosition = banner.getViewPager().getCurrentItem();
        if (currentPosition > 0) {
            currentPosition -= 1;
        }
        if (currentPosition < activities.size()) {
            VenueActivitiesResponse activity = activities.get(currentPosition);
            startActivity(ActivityDetailActivity.class, "id", activity.getId());
        }
    }


    /**
     * Loads each banner page with a placeholder and error image that match the page's sport. It
     * finds the sport by locating the page's path in bannerUrls and reading the same index of
     * bannerSportNames.
     */
    private class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            loadBannerImage(context, (String) path, (ImageView) imageView);
        }

        public void loadBannerImage(Context context, String path, ImageView imageView) {
            // Default background used when the path is not found in bannerUrls. When a path
            // appears more than once, the last match's sport decides.
            int placeholder = R.mipmap.bg_at_other;
            for (int i = 0; i < bannerUrls.size(); i++) {
                if (StringUtils2.isEqual(path, bannerUrls.get(i))) {
                    placeholder = SportBackgroundMapper.getSportBackgroundRes(bannerSportNames.get(i));
                }
            }
            // The placeholder also serves as the error image. A page whose path is a sport name
            // rather than a URL cannot be loaded, so it shows that sport's background.
            Glide.with(context)
                    .load(path)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);
        }
    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        // Status bar setup is delegated to StatusBarUtil with this activity and the saved state.
        StatusBarUtil.initStatusBar(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress the share helper left open, for example when returning from the app
        // the content was shared to.
        shareHelper.dismissProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner and frees the share helper once the activity is destroyed.
        banner.release();
        shareHelper.release2();
    }
}
