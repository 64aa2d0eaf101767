/*
 * Shows one shop product's detail page. It reads the goods id and an optional SKU id from a deep
 * link or from intent extras, then makes two requests: one for the detail and one for the coupon
 * list. From the detail it fills the image banner, price, labels, schedule, pickup method,
 * addresses, description web view, favourite count and buy button. The favourite toggle, coupon
 * claim dialog, question dialog, share action and buy dialog all read fields that showDetail
 * stores, so most of them do nothing until the detail has arrived. Confirming in the buy dialog
 * copies the selection and stored detail fields into an order bean for WriteOrderActivity.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.TargetLocationMapInfo;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.share.ShareContent;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.ExtraShopOrderBean;
import com.caltatia.venue.customer.shop.bean.GoodsAttr;
import com.caltatia.venue.customer.shop.bean.req.AddFavoriteBody;
import com.caltatia.venue.customer.shop.bean.req.CouponGetReq;
import com.caltatia.venue.customer.shop.bean.req.CouponListReq;
import com.caltatia.venue.customer.shop.bean.resp.GoodsDetailResponse;
import com.caltatia.venue.customer.shop.ui.dialog.GoodsCouponsDialog;
import com.caltatia.venue.customer.shop.ui.dialog.ShopOptionsDialog;
import com.caltatia.venue.customer.shop.ui.dialog.WebViewDialogFragment;
import com.caltatia.venue.customer.ui.activity.MapListActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.system.PicturePreviewActivity;
import com.caltatia.venue.customer.ui.adapter.shop.CouponsAdapter;
import com.caltatia.venue.customer.ui.views.AutoLineFeedLayoutManager;
import com.caltatia.venue.customer.ui.views.StatusView;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.caltatia.venue.customer.util.PhoneCallHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.caltatia.venue.customer.voucher.response.VoucherListResponse;
import com.ta.utdid2.android.utils.StringUtils;
import com.tencent.stat.StatService;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.ScrolledNestedScrollView;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ToastUtils2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * 商品详情页
 */

public final class GoodsDetailActivity extends BaseActivity {

    /**
     * Used both as the deep-link query parameter name and as the intent extra key for the product
     * id, so the two launch paths stay in step.
     */
    public static final String EXTRA_GOODS_ID = "goodsId";

    /**
     * Same dual use as EXTRA_GOODS_ID, for the SKU id. When a SKU id is present, showDetail opens
     * the buy dialog with that SKU preselected.
     */
    public static final String EXTRA_SKU_ID = "skuId";

    /**
     * Image carousel. Its page listener, set in showDetail, keeps tvImageCount in step with the
     * visible page.
     */
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_img_count)
    TextView tvImageCount;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Original price. initView sets the strike-through paint flag on it once, so every later text
     * appears crossed out.
     */
    @BindView(R.id.tv_price_original)
    TextView tvPriceOriginal;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.labelView)
    VenueLabelView labelView;

    @BindView(R.id.line1)
    View line1;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_method)
    TextView tvGetTicketMethod;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Holds one inflated row for each yard after the first. It becomes visible only when
     * tv_more_address is tapped.
     */
    @BindView(R.id.ll_more_address)
    LinearLayout ll_more_address;

    /**
     * Expand link for extra addresses. showDetail shows it only when the yard list has two or more
     * entries.
     */
    @BindView(R.id.tv_more_address)
    TextView tv_more_address;

    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;

    @BindView(R.id.statusView)
    StatusView statusView;

    /**
     * Its scroll offset drives the switch between the transparent toolbar and the white toolbar in
     * initListener.
     */
    @BindView(R.id.nestedScrollView)
    ScrolledNestedScrollView nestedScrollView;

    @BindView(R.id.line4)
    View line4;

    /**
     * Coupon row. The first coupon load hides it, together with line4, when the list is empty.
     */
    @BindView(R.id.rl_coupons)
    RelativeLayout rlCoupons;

    @BindView(R.id.rcv_coupons)
    RecyclerView rcvCoupons;

    /**
     * Shows the product description page. onDestroy detaches and destroys it.
     */
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Favourite count label. Counts above 999 are shown as "999+收藏".
     */
    @BindView(R.id.tv_likes_count)
    TextView tvLikesCount;

    /**
     * Buy button. Its label, text colour and background depend on statusProduct in showDetail.
     */
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * With false, the status bar mode is reset first. With true, the mode is applied last, after
     * setSystemUiVisibility, which replaces the whole visibility flag set. In both cases the
     * content is laid out behind a transparent status bar.
     */
    private void setStatusBarStyle(boolean secondStyle) {
        if (!secondStyle) {
            StatusBarUtil.resetStatusBarMode(this);
        }

        Window window = getWindow();
        window.clearFlags
                (WindowManager.LayoutParams.
                        FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        int softUi = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(softUi);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (secondStyle) {
            StatusBarUtil.setStatusBarMode(this, secondStyle);
        }
    }

    /**
     * The RecyclerView of coupon chips consumes touches that would otherwise reach rl_coupons.
     * Forwarding ACTION_UP to onCouponsClick lets a tap on the chips open the dialog. Returning
     * false leaves normal touch handling of the list intact.
     */
    @OnTouch(R.id.rcv_coupons)
    public boolean onRvTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            onCouponsClick();
        }
        return false;
    }

    /**
     * Login is required. detailType 2 makes loadVouchers open the claim dialog instead of filling
     * the chip row.
     */
    @OnClick(R.id.rl_coupons)
    void onCouponsClick() {
        if (!LoginResponse.isLogin(this)) {
            startActivity(LoginActivity.class);
        } else {
            loadVouchers(1, 2);
        }
    }

    /**
     * detailType picks where the result goes. 1 (the call from initView) fills the coupon chip
     * row. Any other value stores the list in vouchers and opens the claim dialog. A null payload
     * changes nothing on screen.
     */
    private void loadVouchers(final int voucherType, final int detailType) {
        CouponListReq req = new CouponListReq();
        req.id = goodsId;
        req.voucherType = voucherType;
        req.detailType = detailType;
        shopApi.getReceivableVouchers(req.id, req.voucherType, req.detailType)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<VoucherListResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<VoucherListResponse> data) {
                        if (data != null) {
                            if (detailType == 1) {
                                coupons = data;
                                // An empty list hides both the row and its divider. A non-empty
                                // list gets a new CouponsAdapter each time.
                                if (coupons == null || coupons.size() == 0) {
                                    rlCoupons.setVisibility(View.GONE);
                                    line4.setVisibility(View.GONE);
                                } else {
                                    CouponsAdapter adapter = new CouponsAdapter(R.layout.item_label_multi_line, coupons);
                                    rcvCoupons.setAdapter(adapter);
                                    rlCoupons.setVisibility(View.VISIBLE);
                                    line4.setVisibility(View.VISIBLE);
                                }
                            } else {
                                vouchers = data;
                                showCouponDialog();
                            }
                        }
                    }
                });
    }

    /**
     * An empty or null voucher list shows nothing. Otherwise a new dialog is built on every call,
     * so the dialog always reflects the latest fetched list.
     */
    private void showCouponDialog() {
        if (vouchers == null || vouchers.size() == 0) {
            return;
        }

        couponDialog = new GoodsCouponsDialog(this);
        couponDialog.addCoupons(vouchers);
        couponDialog.setOnCouponUseListener(new GoodsCouponsDialog.OnCouponUseListener() {
            @Override
            public void onUse(int position) {
                // 仍有剩余数量时才领取
                if (vouchers.get(position).issuedQuantity - vouchers.get(position).limitCount > 0
                        && vouchers.get(position).receiveQuantity - vouchers.get(position).ylqNum > 0) {
                    // Both differences must be above zero. For example, issuedQuantity 100 with
                    // limitCount 100 gives 0, so the tap is ignored. receiveQuantity 3 with ylqNum
                    // 1 gives 2, which passes that half of the check.
                    receiveVoucher(position);
                }
            }
        });

        couponDialog.show();
    }

    /**
     * On a non-null reply, the local limitCount and ylqNum are raised by one. The next onUse check
     * then counts this claim without a reload, and the dialog is refreshed. The server's reply
     * string is shown as the toast text.
     */
    private void receiveVoucher(final int position) {
        CouponGetReq req = new CouponGetReq();
        req.voucherId = vouchers.get(position).id;
        shopApi.claimCoupon(req)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        if (data != null) {
                            vouchers.get(position).limitCount = vouchers.get(position).limitCount + 1;
                            vouchers.get(position).ylqNum = vouchers.get(position).ylqNum + 1;
                            couponDialog.refresh();
                            ToastUtils2.show(GoodsDetailActivity.this, data);
                        }
                    }
                });
    }

    /**
     * goodsTitle is set only by showDetail, so the dialog opens only after the detail has loaded
     * and faqUrl is known. The same fragment instance is reused, with its arguments replaced on
     * each open.
     */
    @OnClick(R.id.tv_question)
    void onQuestionClick() {
        if (!StringUtils2.isEmpty(goodsTitle)) {
            Bundle args = new Bundle();
            args.putString("url", faqUrl);
            questionDialog.setArguments(args);
            questionDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    @OnClick(R.id.tv_likes_count)
    void onLikeOrDislikeClick() {
        // Gated on a loaded detail so that collected and collectionNum hold server values before
        // they are toggled.
        if (!StringUtils2.isEmpty(goodsTitle)) {
            if (LoginResponse.isLogin(this)) {
                if (collected) {
                    removeFavorite();
                } else {
                    addFavorite();
                }
            } else {
                startActivity(LoginActivity.class);
            }
        }
    }

    /**
     * For typeMark 2, an analytics event is sent before the request. On success, collected and
     * collectionNum are updated locally, so the label changes without reloading the detail.
     */
    private void addFavorite() {

        //埋点
        if (2 == typeMark) {
            StatService.trackCustomKVEvent(this, "lg_app_train_mark", null);
        }

        showLoading();
        AddFavoriteBody body = new AddFavoriteBody();
        body.productId = goodsId;
        body.productType = 0;
        favoriteApi.addFavorite(body)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        collected = true;
                        collectionNum += 1;
                        // For example, 999 shows "999收藏" and 1000 shows "999+收藏".
                        tvLikesCount.setText(collectionNum > 999 ? "999+收藏" : (collectionNum + "收藏"));
                        setTopDrawable(tvLikesCount, R.mipmap.ic_venue_collect_yes1);
                        tvLikesCount.setTextColor(Color.parseColor("#FC2745"));
                        showShortToast("收藏成功");
                        sendMessage(18);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden in onComplete rather than in onSuccess.
                        hideLoading();
                    }
                });
    }

    /**
     * Mirror of addFavorite. It subtracts one from the local count and restores the grey icon and
     * grey text colour.
     */
    private void removeFavorite() {
        showLoading();
        favoriteApi.cancelCollection(goodsId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        collected = false;
                        collectionNum -= 1;
                        tvLikesCount.setText(collectionNum > 999 ? "999+收藏" : (collectionNum + "收藏"));
                        setTopDrawable(tvLikesCount, R.mipmap.ic_venue_collect_no1);
                        tvLikesCount.setTextColor(ResourceUtils.getColor(GoodsDetailActivity.this, R.color.color_999999));
                        showShortToast("已取消收藏");
                        sendMessage(19, goodsId);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    //地址详情
    @OnClick(R.id.tv_more_address)
    void onMoreAddressShow() {
        // A one-way expand. No shown code collapses the list again.
        tv_more_address.setVisibility(View.GONE);
        ll_more_address.setVisibility(View.VISIBLE);
    }


    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
     * minimum size. The drawable is placed above the text.
     */
    private void setTopDrawable(TextView textView, @DrawableRes int resId) {
        Drawable drawable = ResourceUtils.getDrawable(this, resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Seeded from the detail response, then moved by ±1 on each successful favourite or
     * unfavourite.
     */
    private int collectionNum;

    /**
     * Taken from the deep link first, and from intent extras only when the link gave no goods id.
     */
    private String goodsId, skuId;

    private GoodsCouponsDialog couponDialog;
    private WebViewDialogFragment questionDialog;

    /**
     * Created in initDialogs before loadDetail, because showDetail configures it.
     */
    private ShopOptionsDialog buyDialog;

    //优惠券列表
    private List<VoucherListResponse> coupons;

    //可领取的优惠券
    private List<VoucherListResponse> vouchers;

    //图片
    private String goodsImage;

    //标题
    private String goodsTitle;

    private ShopApi shopApi;
    private UserApi favoriteApi;
    private List<Integer> ticketWayGet, ticketWayUse;

    private String faqUrl;
    private String contactPhone;
    private boolean collected;
    private String shopId;
    /**
     * statusProduct controls whether the buy dialog can open and how options and the buy button
     * look. typeMark selects the layout branch in showDetail, the labels, and the analytics
     * events.
     */
    private int statusProduct, typeMark;
    private String sportName, sellerName, sellerLogo;
    /**
     * needIdCard is true only when the response flag equals 1, and it is passed on to the order.
     */
    private boolean needIdCard, titleVisible;

    /**
     * Created when the phone row is tapped with a non-empty contact, or lazily in
     * onPermissionsGranted.
     */
    private PhoneCallHelper phoneCaller;
    private ShareHelper shareHelper;
    /**
     * Built only for typeMark 1 and 2. It is reused as the share description.
     */
    private String timeText;
    /**
     * Always two decimals. 12.5 becomes "12.50", and 12 becomes "12.00", which showDetail then
     * trims to "12".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private List<String> imageUrls = new ArrayList<>();
    private double latitude, longitude;

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.shop_detail;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_detail;
    }

    private Menu menu;

    @Override
    protected void onToolbarMenuCreated(Menu menu) {
        // Kept so the scroll listener can swap the share icon. It stays null until the toolbar
        // menu is created, hence the null checks there.
        this.menu = menu;
    }

    /**
     * The order matters. Ids come first, from the link or from extras. Then the API clients and
     * dialogs are created. Then the views are configured. Only then are requests made, whose
     * callbacks rely on all of these.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarNavigationIcon(R.mipmap.ic_goods_toolbar_back);
        shareHelper = new ShareHelper(this);
        Intent intent = getIntent();
        // 通过外部链接打开时从链接中读取参数
        if ("demoscheme".equals(intent.getScheme())) {
            Uri uri = intent.getData();
            // Both the scheme and the host must match. Any other link falls back to intent extras.
            if (uri != null && "deeplink.example".equals(uri.getHost())) {
                goodsId = uri.getQueryParameter(EXTRA_GOODS_ID);
                skuId = uri.getQueryParameter(EXTRA_SKU_ID);
            }
        }

        if (StringUtils2.isEmpty(goodsId)) {
            goodsId = getStringExtra(EXTRA_GOODS_ID);
            skuId = getStringExtra(EXTRA_SKU_ID);
        }

        // Both clients must exist before loadDetail and loadVouchers run below.
        shopApi = ApiClient.create(ShopApi.class);
        favoriteApi = ApiClient.create(UserApi.class);

        // Must come before loadDetail, because showDetail calls setters on buyDialog.
        initDialogs();

        // Lays out the coupon chips in rows that wrap onto new lines.
        AutoLineFeedLayoutManager layoutManager = new AutoLineFeedLayoutManager();
        rcvCoupons.setLayoutManager(layoutManager);

        tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Fits the description page to the view width with zoom disabled. JavaScript and DOM
        // storage are enabled for the loaded page.
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);  //不支持缩放
        settings.setBuiltInZoomControls(false);//不使用内置缩放控件
        settings.setDisplayZoomControls(false); //隐藏缩放控件
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //适配5.0不允许http和https混合使用情况
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // The two requests run independently, and either may finish first. Only the coupon result
        // with detailType 1 touches the coupon row.
        loadDetail();
        loadVouchers(1, 1);
    }

    @Override
    protected void initListener() {
        // Keeps link navigation inside this WebView by loading the URL here and reporting it as
        // handled.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Two thresholds. At exactly the top (t == 0), the toolbar turns transparent with white
        // icons. Past status bar height plus dp_250, it turns white with a title and black icons.
        // Between the two, nothing changes, so the last style stays. For example, a 50 px status
        // bar with dp_250 at 750 px switches once t exceeds 800.
        nestedScrollView.setOnScrollChangeListener(new ScrolledNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                if (t == 0) {
                    titleVisible = false;
                    setCenterTitleText("");
                    setToolbarNavigationIcon(R.mipmap.ic_goods_toolbar_back);
                    setToolbarBackgroundColor(ResourceUtils.getColor(getApplicationContext(), R.color.transparent));
                    statusView.setBackgroundColor(ResourceUtils.getColor(getApplicationContext(), R.color.color_40000000));
                    setStatusBarStyle(false);
                    if (menu != null) {
                        // Assumes the share action is the first item of the shop_detail menu.
                        menu.getItem(0).setIcon(R.mipmap.ic_goods_share_white);
                    }
                } else if (t > (StatusBarUtil.getStatusBarHeight(GoodsDetailActivity.this.getApplicationContext())
                        + ResourceUtils.getDimensionPixelSize(getApplicationContext(), R.dimen.dp_250))) {
                    titleVisible = true;
                    setToolbarNavigationIcon(R.mipmap.ic_back_back);
                    setCenterTitleTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.color_black));
                    setCenterTitleText(goodsTitle);
                    setToolbarBackgroundColor(ResourceUtils.getColor(getApplicationContext(), R.color.color_white));
                    statusView.setBackgroundColor(ResourceUtils.getColor(getApplicationContext(), R.color.color_white));
                    setStatusBarStyle(true);
                    if (menu != null) {
                        menu.getItem(0).setIcon(R.mipmap.ic_goods_share_black);
                    }
                }
            }
        });
    }

    /**
     * A null detail payload is ignored, leaving the page unfilled and every goodsTitle-gated
     * action inactive.
     */
    private void loadDetail() {
        shopApi.getGoodsDetail(goodsId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<GoodsDetailResponse>() {
                    @Override
                    public void onSuccess(@Nullable GoodsDetailResponse data) {
                        if (data != null) {
                            showDetail(data);
                        }
                    }
                });
    }

    /**
     * Stores the fields that other handlers read (ids, title, type, status, seller, coordinates,
     * FAQ URL) before building the views. It then configures the buy dialog and fills every
     * section.
     */
    private void showDetail(GoodsDetailResponse response) {
        // Concatenating with "" turns the numeric shop id into a string.
        shopId = response.getShopId() + "";
        statusProduct = response.getStatusProduct();
        goodsTitle = response.getTitle();
        sportName = response.getSportName();
        latitude = response.getLat();
        longitude = response.getLon();
        faqUrl = response.getFaqUrl();
        typeMark = response.getTypeMark();

        sellerName = response.getBusinessOrganizationName();
        sellerLogo = response.getBusinessAccountLogo();

        ticketWayGet = response.getTicketWayGetList();
        ticketWayUse = response.getTicketWayGetList();
        buyDialog.setAttrType(typeMark);
        buyDialog.setProductId(goodsId);
        buyDialog.setPriceRange(response.getPriceMax(), response.getPriceMin());
        buyDialog.setSaleTime(response.getSellStartTime());
        buyDialog.setSaleStatus(response.getStatusProduct());

        needIdCard = response.getNeedIdCard() == 1;
        buyDialog.setOptionTexts(response.getCommon1List());
        buyDialog.setSkus(response.getSkuList());
        // Builds one GoodsAttr for each option text by taking the first SKU whose common1 equals
        // it. When no SKU matches, the attr keeps its defaults but is still added, so attrs stays
        // index-aligned with the option texts.
        List<String> common1List = response.getCommon1List();
        if (common1List != null && !common1List.isEmpty()) {
            List<GoodsAttr> attrs = new ArrayList<>();

            for (String s : response.getCommon1List()) {
                GoodsAttr attr = new GoodsAttr();

                // 找到对应的ID
                for (GoodsDetailResponse.SkuBean skuBean : response.getSkuList()) {
                    if (s.equals(skuBean.getCommon1())) {
                        attr.setAttrId(skuBean.getId());
                        attr.setName(skuBean.getCommon1().trim());
                        attr.setPrice(skuBean.getPrice());
                        attr.setBuyCount(skuBean.getLimitNum());
                        attr.setTotalCount(skuBean.getStockNum());
                        attr.setIsBuyOne(skuBean.getIsBuyOne());
                        // statusProduct 2 disables every option regardless of stock. Otherwise an
                        // option is enabled only while its stockNum is above 0.
                        if (2 == statusProduct) {
                            attr.setEnable(false);
                        } else {
                            attr.setEnable(skuBean.getStockNum() > 0);
                        }
                        break;
                    }
                }

                attrs.add(attr);
            }

            buyDialog.addFirstAttrs(attrs);
        }

        List<String> imgList = response.getImgList();
        // A null list counts as 0, so the counter then reads "1/0".
        int size = (imgList == null ? 0 : imgList.size());
        tvImageCount.setText("1/" + size);

        // imageList is captured by the click listener for the preview screen. The imageUrls field
        // is cleared first so a reload does not append duplicates.
        final ArrayList<String> imageList = new ArrayList<>();
        imageUrls.clear();

        if (imgList != null && imgList.size() > 0) {
            for (String imgUrl : imgList) {
                imageList.add(imgUrl);
                imageUrls.add(imgUrl);
            }
            // With no images, goodsImage stays unset, and onToolbarMenuItemClick then skips
            // sharing.
            goodsImage = imageUrls.get(0);
        }

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(int position) {
                Intent intent = new Intent(GoodsDetailActivity.this, PicturePreviewActivity.class);
                intent.putExtra("picturePaths", imageList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        banner.setImageLoader(new BannerImageLoader());
        // Keeps three pages on each side of the current page alive, which avoids reloading images
        // while swiping.
        banner.setOffscreenPageLimit(3);
        banner.setImages(imageList);
        banner.start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third of five images shows "3/5".
                tvImageCount.setText((position + 1) + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 带￥符号
        String rmb = getResources().getString(R.string.text_symbol_yuan);
        // 格式化价格
        String minPrice = priceFormat.format(response.getPriceMin()).replace(".00", "");
        String maxPrice = priceFormat.format(response.getPriceMax()).replace(".00", "");

        // Equal min and max show a single price. Otherwise the text is "min-max" after the
        // currency symbol.
        if (response.getPriceMax() == response.getPriceMin()) {
            tvPrice.setText(String.format("%s %s", rmb, minPrice));
        } else {
            tvPrice.setText(String.format("%s %s-%s", rmb, minPrice, maxPrice));
        }
        tvPriceOriginal.setText(response.getOrigPriceLimits());
        tvName.setText(response.getTitle());

        //场馆 赛事 培训  Label
        if (typeMark == 4) {
            // typeMark 4 shows only the first type name. Every other type also shows the sport
            // name.
            labelView.setDataShop(Arrays.asList(
                    response.getFirstTypeName()
            ));
        } else {
            labelView.setDataShop(Arrays.asList(
                    response.getFirstTypeName(),
                    response.getSportName()
            ));
        }

        //场馆类型
        if (response.getTypeMark() != 1 && response.getTypeMark() != 2) {
            // Any type other than 1 and 2 hides the time, pickup method and address rows and shows
            // the phone row instead.
            tvTime.setVisibility(View.GONE);
            tvGetTicketMethod.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            ll_phone.setVisibility(View.VISIBLE);
            ll_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contact is read at tap time. This only constructs PhoneCallHelper.
                    // callPhone is invoked from onPermissionsGranted.
                    contactPhone = response.getContact();
                    if (!StringUtils.isEmpty(contactPhone)) {
                        phoneCaller = new PhoneCallHelper(GoodsDetailActivity.this, contactPhone, 1);
                    }

                }
            });
        } else {

            //赛事  培训
            //活动时间
            String time = getString(R.string.shop_text_time);
            // When endTime is 0, the text shows the start date ("yyyy.MM.dd"), a relative-day
            // label and the start time ("HH:mm"). Otherwise it shows the start and end dates
            // joined by " - ".
            long startTime = response.getStartTime();
            long endTime = response.getEndTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA),
                    timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            // R.string.shop_text_time is a format string, and the date text fills its single
            // placeholder.
            timeText = String.format(
                    time,
                    endTime == 0
                            ? dateFormat.format(new Date(startTime)) + " " +
                            DateUtil.formatRelativeTime(this, startTime) + " " + timeFormat.format(startTime)
                            : (dateFormat.format(new Date(startTime)) + " - " + dateFormat.format(new Date(endTime)))
            );
            tvTime.setText(timeText);

            //取票方式
            if (response.getTypeMark() == 1) {
                //赛事
                List<Integer> ticketWayGetList = response.getTicketWayGetList();
                int listSize = ticketWayGetList.size();
                String ticketTypeText = "";
                // Maps ticketType 0, 1 and 2 to labels. Any other value leaves the label empty.
                if (response.getTicketType() == 0) {
                    ticketTypeText = "其他";
                } else if (response.getTicketType() == 1) {
                    ticketTypeText = "实体票";
                } else if (response.getTicketType() == 2) {
                    ticketTypeText = "电子票";
                }
                if (listSize > 0) {
                    // Joins the labels for keys 1–3 with "/" and then drops the trailing slash.
                    // For example, keys [1, 2] give "活动当天现场取票/邮寄".
                    StringBuilder ticketWay = new StringBuilder();
                    for (int i = 0; i < listSize; i++) {
                        int changeKey = ticketWayGetList.get(i);
                        if (changeKey == 1) { //1:现场取票，2:邮寄，3:官方售票点取票
                            ticketWay.append("活动当天现场取票").append("/");
                        } else if (changeKey == 2) { //1:现场取票，2:邮寄，3:官方售票点取票
                            ticketWay.append("邮寄").append("/");
                        } else if (changeKey == 3) {//1:现场取票，2:邮寄，3:官方售票点取票
                            ticketWay.append("官方售票点取票").append("/");

                        }

                    }
                    ticketWay = ticketWay.deleteCharAt(ticketWay.length() - 1);
                    // The result combines the ticket type label and the pickup methods, such as
                    // "电子票/取票方式：邮寄".
                    tvGetTicketMethod.setText(ticketTypeText + "/取票方式：" + ticketWay.toString());

                }


            } else if (response.getTypeMark() == 2) {
                //培训
                List<Integer> ticketWayGetList = response.getTicketWayGetList();
                int listsize = ticketWayGetList.size();
                // Only key 1 adds text for this type. The length check avoids trimming an empty
                // builder, which would leave "使用方式：" with nothing after it.
                if (listsize > 0) {
                    StringBuilder ticketWay = new StringBuilder();
                    for (int i = 0; i < listsize; i++) {
                        int changeKey = ticketWayGetList.get(i);
                        if (changeKey == 1) { //类型，1:现场取票，2:邮寄，3:官方售票点取票
                            ticketWay.append("培训现场核兑").append("/");
                        }

                    }
                    if (ticketWay.length() > 0) {
                        ticketWay = ticketWay.deleteCharAt(ticketWay.length() - 1);
                    }
                    tvGetTicketMethod.setText("使用方式：" + ticketWay.toString());


                }

            }

            //活动地址
            List<GoodsDetailResponse.YardListBean> yardList = response.getYardList();
            // The first yard fills tvAddress. Each later yard gets its own inflated row in
            // ll_more_address.
            if (yardList != null) {
                int size1 = yardList.size();
                if (yardList != null && size1 != 0) {
                    GoodsDetailResponse.YardListBean yardListBean = yardList.get(0);
                    String name = yardListBean.getName();
                    String address = yardListBean.getAddress();
                    final Double lat = yardListBean.getLat();
                    final Double lon = yardListBean.getLon();
                    final String minPrice1 = yardListBean.getMinPrice();
                    final String maxPrice1 = yardListBean.getMaxPrice();
                    tvAddress.setText(address);
                    tvAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The map opens only when the yard has a latitude. lon is unboxed in
                            // the call alongside it.
                            if (lat != null) {
                                openMap(minPrice1, maxPrice1, lat, lon, address);
                            }
                        }
                    });

                }

                // The rows are added while ll_more_address is still hidden, and tv_more_address
                // reveals them on tap.
                if (size1 >= 2) {
                    tv_more_address.setVisibility(View.VISIBLE);
                    for (int i = 1; i < yardList.size(); i++) {
                        GoodsDetailResponse.YardListBean yardListBean1 = yardList.get(i);
                        String address = yardListBean1.getAddress();
                        final Double lat = yardListBean1.getLat();
                        final Double lon = yardListBean1.getLon();
                        String name = yardListBean1.getName();
                        final String minPrice1 = yardListBean1.getMinPrice();
                        final String maxPrice1 = yardListBean1.getMaxPrice();

                        View view = View.inflate(this, R.layout.view_address_tv, null);
                        TextView view_tv_address = (TextView) view.findViewById(R.id.view_tv_address);
                        view_tv_address.setText(address);
                        view_tv_address.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (lat != null) {
                                    openMap(minPrice1, maxPrice1, lat, lon, address);
                                }
                            }
                        });
                        ll_more_address.addView(view);
                    }
                }
            }

        }


        // The web view shows the description URL from the response.
        webView.loadUrl(response.getDescriptionUrl());
        collectionNum = response.getCollectionNum();
        // The favourited state is true only when the flag equals 1. The red icon is applied here
        // only in that case, so the layout's default icon stands otherwise.
        collected = (response.getIsCollection() == 1);
        if (collected) {
            setTopDrawable(tvLikesCount, R.mipmap.ic_venue_collect_yes1);
            tvLikesCount.setTextColor(Color.parseColor("#FC2745"));
        }
        tvLikesCount.setText(collectionNum > 999 ? "999+收藏" : (collectionNum + "收藏"));

        // Starts from the server's status text. Status 1 replaces it with "购买" and uses white text
        // on red. Status 2 uses an orange background. Statuses 3–7 use grey, and 6 and 7 also
        // switch the text to white.
        tvBuy.setText(response.getBusinessStatusDescription());
        if (2 == statusProduct) {
            tvBuy.setBackgroundResource(R.drawable.shape_solid_ff9d01_22dp);
        } else if (1 == statusProduct) {
            tvBuy.setText("购买");
            tvBuy.setTextColor(ResourceUtils.getColor(this, R.color.color_white));
            tvBuy.setBackgroundResource(R.drawable.shape_solid_f7525a_22dp);
        } else if (3 == statusProduct) {
            tvBuy.setBackgroundResource(R.drawable.shape_solid_cecece_22dp);
        } else if (4 == statusProduct) {
            tvBuy.setBackgroundResource(R.drawable.shape_solid_cecece_22dp);
        } else if (5 == statusProduct) {
            tvBuy.setBackgroundResource(R.drawable.shape_solid_cecece_22dp);
        } else if (6 == statusProduct) {
            tvBuy.setTextColor(ResourceUtils.getColor(this, R.color.color_white));
            tvBuy.setBackgroundResource(R.drawable.shape_solid_cecece_22dp);
        } else if (7 == statusProduct) {
            tvBuy.setTextColor(Color.parseColor("#FFFFFF"));
            tvBuy.setBackgroundResource(R.drawable.shape_solid_cecece_22dp);
        }

        // A SKU id passed at launch opens the buy dialog automatically with that SKU chosen, once
        // the options have been set above.
        if (!StringUtils.isEmpty(skuId) && buyDialog != null) {
            buyDialog.preselectSku(skuId);
            buyDialog.show();
        }
    }

    //地址
    void openMap(String minPrice, String maxPrice, double latitude, double longitude, String address) {
        // Builds a one-entry list for MapListActivity. The entry is named after the product title,
        // not the yard, and its price is the yard's "min-max" strings.
        ArrayList<TargetLocationMapInfo> targetLocationList = new ArrayList<>();
        TargetLocationMapInfo location = new TargetLocationMapInfo();
        location.setName(goodsTitle);
        location.setLat(latitude);
        location.setLon(longitude);
        location.setPrice(minPrice + "-" + maxPrice);
        location.setAddress(address);
        location.setSportTypeName(sportName);
        targetLocationList.add(location);

        startActivity(MapListActivity.class, "extra_location_list", targetLocationList);
    }

    @OnClick(R.id.tv_buy)
    void onBuyClick() {
        // The dialog opens only for statusProduct 1 or 2. The preselection is cleared so a manual
        // open is not tied to the SKU from the launch.
        if (2 == statusProduct || 1 == statusProduct) {
            buyDialog.setPreselectSkuId("");
            buyDialog.show();
        }
    }

    private void initDialogs() {
        // Both dialogs are created once per activity and reused for every open.
        buyDialog = new ShopOptionsDialog(this);
        questionDialog = new WebViewDialogFragment();

        buyDialog.setOnBuySuccessListener(new ShopOptionsDialog.OnBuySuccessListener() {
            @Override
            public void onClick() {
                // Login is checked at confirmation time. A guest has the dialog closed and goes to
                // login, and the selection is not kept.
                if (LoginResponse.isLogin(GoodsDetailActivity.this)) {
                    placeOrder();
                } else {
                    buyDialog.dismiss();
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    private void placeOrder() {

        // For typeMark 2, an analytics event is sent before the order screen opens.
        if (typeMark == 2) {
            StatService.trackCustomKVEvent(this, "lg_app_train_order_submit", null);
        }

        // Combines the stored detail fields with the dialog's current selection (count, price,
        // attr id, attr names). The dialog is closed before WriteOrderActivity starts.
        Intent intent = new Intent(this, WriteOrderActivity.class);
        ExtraShopOrderBean extra = new ExtraShopOrderBean();
        extra.sellerName = sellerName;
        extra.sellerHeader = sellerLogo;
        extra.shopType = typeMark;
        extra.goodsName = goodsTitle;
        extra.goodsCount = buyDialog.getSelectedCount();
        extra.goodsPrice = buyDialog.getSelectedPrice();
        extra.productId = goodsId;
        extra.productDetailId = buyDialog.getSelectedAttrId();
        extra.needIdCard = needIdCard;
        extra.ticketWayGet = ticketWayGet;
        extra.ticketWayUse = ticketWayUse;
        extra.goodsImage = goodsImage;
        extra.productCommon1 = buyDialog.getFirstAttrName();
        extra.productCommon2 = buyDialog.getSecondAttrName();

        intent.putExtra(WriteOrderActivity.EXTRA_WRITE_ORDER, extra);
        buyDialog.dismiss();
        startActivity(intent);
    }

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        // Delegates the initial status bar setup to StatusBarUtil. Later style changes go through
        // setStatusBarStyle.
        StatusBarUtil.initStatusBar(this, savedInstanceState);
    }

    /**
     * Adapts the Banner library's loader interface to ImageLoader2. The cast assumes Banner passes
     * an ImageView.
     */
    private class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, String path, View imageView) {
            showImage(context, path, (ImageView) imageView);
        }

        /**
         * Builds the display options from the target view and the URL alone.
         */
        public void showImage(Context context, String url, ImageView target) {
            DisplayOptions displayOptions = new DisplayOptions.Builder(target, url).build();
            ImageLoader2.getInstance().displayImage(displayOptions);
        }
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        // The only toolbar item handled is share. It needs a first image, so no share happens
        // before the detail loads or when the product has no images. The link is productDetailUrl
        // followed by the goods id, and the description is timeText.
        if (!TextUtils.isEmpty(goodsImage)) {
            ShareContent content = new ShareContent();
            content.title = goodsTitle;
            content.url = ApiUrls.productDetailUrl + goodsId;
            content.description = timeText;
            content.thumbUrl = goodsImage;
            shareHelper.shareWeb(content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share helper after the base class has handled them.
        shareHelper.onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view together with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any share progress indicator when the user comes back to this screen, then
        // resumes the web view.
        shareHelper.dismissProgress();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is removed from its parent and its clients are cleared before destroy. The
        // banner is released before super.onDestroy, and the share helper afterwards.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.removeAllViews();

            webView.destroy();
        }
        banner.release();
        super.onDestroy();
        shareHelper.release2();
    }

    @Override
    protected void onPermissionsGranted() {
        // Falls back to building the helper from the contact stored by the phone row tap when none
        // exists yet. callPhone is then invoked here, after the permission is granted.
        if (phoneCaller == null) {
            phoneCaller = new PhoneCallHelper(this, contactPhone, 1);
        }

        phoneCaller.callPhone();
    }

    @Override
    protected void onPermissionsDenied() {
        // When permission is refused, only a toast is shown.
        showShortToast(R.string.toast_no_service_request);
    }
}
