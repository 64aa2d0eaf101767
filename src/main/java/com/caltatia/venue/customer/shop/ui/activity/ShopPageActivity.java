/*
 * Shop home screen. initView reads the SHOP_ID extra, builds both candidate fragments and calls
 * loadShop, which asks the server for a layout code, shows one fragment and then loads the shop
 * detail. The detail sets the title and the follow state in collected, and is passed on with
 * sendMessage; share, call and the follow button depend on it. Following and unfollowing need a
 * login and reload the detail after success. Scroll deltas arrive in onScrolled2 and drive
 * updateTitleBar, which fades the toolbar and status view in and swaps the title icons.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.share.ShareContent;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.req.AddFavoriteBody;
import com.caltatia.venue.customer.shop.bean.resp.ShopDetailResponse;
import com.caltatia.venue.customer.shop.ui.fragment.ShopPage2Fragment;
import com.caltatia.venue.customer.shop.ui.fragment.ShopPageFragment;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.views.StatusView;
import com.caltatia.venue.customer.util.PhoneCallHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.StatusBarUtil;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.ResourceUtils;

import javax.annotation.Nullable;

/**
 * Implements both fragments' listener interfaces, receiving follow taps in onAddAttentionClick and
 * scroll deltas in onScrolled2.
 */
public class ShopPageActivity extends BaseActivity implements ShopPage2Fragment.OnFragmentInteractionListener, ShopPageFragment.ShopPageListener {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.iv_search)
    ImageButton ivSearch;
    @BindView(R.id.iv_more)
    ImageButton ivMore;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopNameTitle;
    @BindView(R.id.tv_add_attention_title)
    TextView tvAddAttention;
    @BindView(R.id.fl_container)
    ProgressFrameLayout progressFrameLayout;
    @BindView(R.id.status_view)
    StatusView statusView;

    /**
     * 标题栏高度
     */
    private int titleHeight;

    /**
     * 标题栏显示的最大滑动距离
     */
    private int scrollThreshold;

    /**
     * 店铺ID
     */
    private String shopId;

    /**
     * Null until loadShopDetail succeeds; share and call do nothing while it is null.
     */
    private ShopDetailResponse shopDetail;

    /**
     * Follow flag: 1 shows the followed style and any other value the follow style. It is set to 1
     * or 0 after a follow call succeeds, then overwritten by isCollection from the reloaded
     * detail.
     */
    private int collected = 0;

    private ShopPageFragment goodsFragment;

    private ShopPage2Fragment shopFragment;

    /**
     * Built with the shop phone by the call button, or without a phone in onPermissionsGranted
     * when it is still null.
     */
    private PhoneCallHelper callHelper;

    private ShareHelper shareHelper;

    /**
     * Running sum of every dy from onScrolled2; nothing resets it, so it tracks the total scroll.
     */
    private int scrollOffset = 0;

    private ShopApi shopService;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_page;
    }

    @Override
    public void setStatusBar(Activity mActivity, Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the share progress each time the screen resumes.
        shareHelper.dismissProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareHelper.release2();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share helper as well.
        shareHelper.onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    protected void onPermissionsGranted() {
        // Reuses a helper made by the call button, which carries the shop phone; only when none
        // exists is one made without a phone before calling.
        if (callHelper == null) {
            callHelper = new PhoneCallHelper(this);
        }
        callHelper.callPhone();
    }

    @Override
    protected void onPermissionsDenied() {
        showShortToast(R.string.toast_no_service_request);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        shopId = getStringExtra("SHOP_ID");
        goodsFragment = ShopPageFragment.newInstance(shopId);
        shopFragment = ShopPage2Fragment.newInstance(shopId);
        shopService = ApiClient.create(ShopApi.class);
        shareHelper = new ShareHelper(this);
        titleHeight = ResourceUtils.getDimensionPixelSize(getApplicationContext(), R.dimen.dp_70);
        int bannerImageViewHeight = ResourceUtils.getDimensionPixelSize(getApplicationContext(), R.dimen.dp_120);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // Worked example: with a banner dimension of 360 px and a 72 px status bar the threshold
        // is 288 px of scroll before the bars are fully opaque.
        scrollThreshold = bannerImageViewHeight - statusBarHeight;
        loadShop();
    }

    private void refreshAttentionButton() {
        // Sends collected with command 99 before restyling, so listeners see each change,
        // including the reload after a follow call.
        sendMessage(99,collected);

        if (collected == 1) {
            tvAddAttention.setText(getString(R.string.shop_has_attention));
            tvAddAttention.setBackground(ResourceUtils.getDrawable(this, R.drawable.shape_corner_13dp_solid_dbdbdb));
            tvAddAttention.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        } else {
            tvAddAttention.setText(getString(R.string.shop_add_attention));
            tvAddAttention.setBackground(ResourceUtils.getDrawable(this, R.drawable.shape_corner_13dp_solid_ff4a63));
            tvAddAttention.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        }
    }

    /**
     * 关注按钮点击
     */
    private void onAttentionClicked() {
        // Logged-out users are sent to the login screen instead of toggling.
        if (LoginResponse.isLogin(this)) {
            if (collected == 1) {
                cancelAttention();
            } else {
                addAttention();
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * Sends the shop id with productType 3; on success collected becomes 1 at once, and the detail
     * reload then replaces it with the server value. Loading is hidden in onComplete.
     */
    private void addAttention() {
        showLoading();
        AddFavoriteBody body = new AddFavoriteBody();
        body.productId = shopId;
        body.productType = 3;
        shopService.addFavorite(body)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        collected = 1;
                        refreshAttentionButton();
                        loadShopDetail();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Same flow as addAttention, but success sets collected to 0.
     */
    private void cancelAttention() {
        showLoading();
        shopService.cancelFavorite(shopId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        collected = 0;
                        refreshAttentionButton();
                        loadShopDetail();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void loadShop() {
        progressFrameLayout.showLoading();
        // Layout code 1 shows goodsFragment and any other non-null code shows shopFragment; a null
        // response shows the empty container and loads no detail. commitAllowingStateLoss lets the
        // replace run even after state is saved. Failure shows the error page, and its retry
        // reruns loadShop.
        shopService.getJumpLayout(shopId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<Integer>() {
                    @Override
                    public void onSuccess(@Nullable Integer response) {
                        progressFrameLayout.showContent();
                        if (response != null) {
                            switch (response) {
                                case 1:
                                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, goodsFragment).commitAllowingStateLoss();
                                    break;
                                default:
                                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, shopFragment).commitAllowingStateLoss();
                                    break;
                            }
                            loadShopDetail();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errMsg, String rawResponse) {
                        progressFrameLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadShop();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadShopDetail() {
        // Used by the first load, follow changes and command 14; a null response changes nothing,
        // and a failure shows the error page whose retry runs the full loadShop again.
        shopService.getShopDetail(shopId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<ShopDetailResponse>() {
                    @Override
                    public void onSuccess(@Nullable ShopDetailResponse response) {
                        if (response != null) {
                            collected = response.isCollection;
                            refreshAttentionButton();
                            shopDetail = response;
                            tvShopNameTitle.setText(response.shopName);
                            sendMessage(98,shopDetail);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errMsg, String rawResponse) {
                        progressFrameLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadShop();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Replaces the alpha byte of baseColor with alpha scaled to 0..255 and clamped: 0.5 gives 127,
     * so 127 << 24 = 0x7F000000 plus white's 0x00FFFFFF yields 0x7FFFFFFF. A negative alpha gives
     * 0 and one above 1 gives 255. Adding acts as OR because the low 24 bits of a are zero.
     */
    public int withAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }


    /**
     * 设置状态栏透明，最低API21
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarTransparent(boolean transparent) {
        // When leaving transparency the status-bar mode is reset first; then translucent flags are
        // cleared, content is laid out under the status bar and the bar is painted transparent,
        // and setTranslucent is applied last only when transparent. setStatusBarColor needs API
        // 21.
        if (!transparent) {
            StatusBarUtil.resetStatusBarMode(this);
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (transparent) {
            StatusBarUtil.setTranslucent(this, transparent);
        }
    }

    @Override
    public void onScrolled2(int dy) {
        updateTitleBar(dy);
    }

    @OnClick({R.id.tv_shop_all, R.id.tv_shop_call, R.id.tv_shop_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_share:
                // The shop image is used as the thumbnail when present, otherwise the launcher
                // icon.
                if (shopDetail != null) {
                    ShareContent shareContent = new ShareContent();
                    shareContent.title = shopDetail.shopName;
                    if (!TextUtils.isEmpty(shopDetail.img)) {
                        shareContent.thumbUrl = shopDetail.img;
                    } else {
                        shareContent.thumbResId = R.mipmap.ic_launcher;
                    }
                    shareContent.url = shopDetail.shareUrl;
                    shareHelper.shareWeb(shareContent);
                }
                break;
            case R.id.tv_shop_call:
                if (shopDetail != null) {
                    // Stores a helper carrying the shop phone; onPermissionsGranted reuses it for
                    // callPhone.
                    callHelper = new PhoneCallHelper(this, shopDetail.phone);
                }
                break;
            case R.id.tv_shop_all:
                // Opens the all-goods list only when the shop id is known.
                if (!TextUtils.isEmpty(shopId))
                    startActivity(GoodsStoresAllGoodsActivity.class, "SHOP_ID", shopId);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_more, R.id.tv_add_attention_title})
    public void onTitleViewClicked(View view) {
        // Back finishes; search and filter open their pages only with a non-empty shop id, and the
        // follow button goes through the login check.
        switch (view.getId()) {
            case R.id.tv_add_attention_title:
                onAttentionClicked();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                if (!TextUtils.isEmpty(shopId))
                    startActivity(GoodsStoresSearchActivity.class, "SHOP_ID", shopId);
                break;
            case R.id.iv_more:
                if (!TextUtils.isEmpty(shopId))
                    startActivity(GoodsStoresFiltrateActivity.class, "SHOP_ID", shopId);
                break;
        }
    }

    @Override
    public void onAddAttentionClick() {
        // Follow taps from the fragment take the same path as the title button.
        onAttentionClicked();
    }

    @Override
    protected void onMessageReceived(int command, Object message) {
        super.onMessageReceived(command, message);
        switch (command){
            // Command 14 reloads the detail so the follow state and title are refreshed.
            case 14:
                loadShopDetail();
                break;
        }
    }

    /**
     * Worked example with threshold 288 and titleHeight 210: an offset of 144 sets both bars to
     * white at alpha 0.5; past 288 the title, follow button and dark icons appear and the bars go
     * solid; below 210 the light icons return and the bars are set transparent, overriding the
     * fade just applied, so with these numbers the fade shows only between 210 and 288. The
     * visibility checks keep each swap from repeating on every scroll, a negative offset fades to
     * alpha 0, and a dy of 0 changes nothing.
     */
    private void updateTitleBar(int dy) {
        if (dy != 0) {
            scrollOffset += dy;
            if (Math.abs(scrollOffset) > 0 && Math.abs(scrollOffset) <= scrollThreshold) {
                float alpha = scrollOffset * 1f / scrollThreshold;
                llToolbar.setBackgroundColor(withAlpha(alpha, ContextCompat.getColor(this, R.color.color_white)));
                statusView.setBackgroundColor(withAlpha(alpha, ContextCompat.getColor(this, R.color.color_white)));
            }
            if (Math.abs(scrollOffset) > scrollThreshold) {
                if (tvShopNameTitle.getVisibility() != View.VISIBLE) {
                    setStatusBarTransparent(true);
                    tvShopNameTitle.setVisibility(View.VISIBLE);
                    tvAddAttention.setVisibility(View.VISIBLE);
                    ivSearch.setImageResource(R.mipmap.ic_shop_search_black);
                    ivMore.setImageResource(R.mipmap.ic_shop_more_black);
                    ivBack.setImageResource(R.mipmap.ic_back_back);
                    llToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
                    statusView.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_white));
                }
            } else if (Math.abs(scrollOffset) < titleHeight) {
                if (tvShopNameTitle.getVisibility() == View.VISIBLE) {
                    setStatusBarTransparent(false);
                    tvShopNameTitle.setVisibility(View.INVISIBLE);
                    tvAddAttention.setVisibility(View.INVISIBLE);
                    ivSearch.setImageResource(R.mipmap.ic_shop_title_search);
                    ivMore.setImageResource(R.mipmap.ic_shop_more);
                    ivBack.setImageResource(R.mipmap.ic_back_white);
                }
                llToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                statusView.setBackgroundColor(ResourceUtils.getColor(this, R.color.transparent));
            }
        }
    }

}
