/*
 * Shows the user's coupons in three swipeable pages with a sliding indicator under the tabs, and
 * lets them redeem a code from a toolbar menu dialog. initView sets up the tabs, pager and
 * indicator, then creates the dialog. The page-change listener from initListener moves the
 * indicator using pageWidth and baseIndicatorMargin, which setupIndicator computes. A redeem
 * passes the entered code to exchangeVoucher, which calls VoucherApi and on success posts a sticky
 * GET_VOUCHER_SUCCESS event rather than updating the pages directly.
 */
package com.caltatia.venue.customer.voucher.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.dialog.VoucherExchangeDialog;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.voucher.response.VoucherList;
import com.caltatia.venue.customer.voucher.service.VoucherApi;
import com.caltatia.venue.customer.voucher.ui.fragment.MyCouponFragment;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡包优惠券
 */
public class MyVoucherActivity extends BaseActivity {
    /**
     * Intent extra key read as a boolean in initView; its value is handed unchanged to each of the
     * three coupon fragments.
     */
    public static final String EXTRA_USE_COUPON = "EXTRA_USE_COUPON";

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_indicator)
    View viewIndicator;//顶部滚动指示器
    private VoucherExchangeDialog exchangeDialog;
    /**
     * Pixel left margin of the indicator while the first page is shown; every scroll position is
     * added on top of it.
     */
    private int baseIndicatorMargin;//滚动指示器初始偏移值，
    /**
     * Width of one tab in pixels, a third of the screen width, used to turn pager scroll into
     * indicator movement.
     */
    private int pageWidth;
    private VoucherApi voucherService;
    private boolean useCoupon = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_vocher;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_card_pack_coupon);
        useCoupon = getBooleanExtra(EXTRA_USE_COUPON, false);
        voucherService = ApiClient.create(VoucherApi.class);
        // setupWithViewPager runs before the adapter is set; TabLayout listens for the later
        // adapter change and builds its tabs from getPageTitle at that point.
        setupTabs();//初始化tabs
        setupViewPager();
        setupIndicator();//初始化滚动指示器
        exchangeDialog = new VoucherExchangeDialog(this);

    }

    @Override
    protected void initListener() {
        //tab 滚动指示器动画
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position plus positionOffset is the fractional page on screen, so multiplying by
                // pageWidth gives the indicator's travel; halfway from page 1 to page 2 with a 360
                // px page gives 1.5 × 360 = 540 px added to the base margin.
                float ratio = pageWidth * (position + positionOffset);
                float indicatorOffset = baseIndicatorMargin + ratio;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewIndicator.getLayoutParams();
                // The float is truncated to whole pixels, and setLayoutParams is called again so
                // the new margin takes effect in layout.
                params.leftMargin = (int) indicatorOffset;
                viewIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.menu_exchange_text;
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        // The clicked item is not checked, so every item of this toolbar menu opens the redeem
        // dialog.
        showExchangeDialog();
    }

    private void showExchangeDialog() {
        if (exchangeDialog != null) {
            // The listener is set again on each opening; an empty or null code only shows a prompt
            // toast and sends no request.
            exchangeDialog.setListener(new VoucherExchangeDialog.ExchangeListener() {
                @Override
                public void onExchange(String code) {
                    if (!TextUtils.isEmpty(code)) {
                        exchangeVoucher(code);
                    } else {
                        ToastUtils2.show(MyVoucherActivity.this, "请输入优惠券兑换码");
                    }
                }
            }).show();
        }
    }

    private void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager() {
        VoucherPagerAdapter adapter = new VoucherPagerAdapter(getSupportFragmentManager(), createFragments());
        // With three pages, a limit of 3 keeps every coupon fragment alive while swiping, so none
        // is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Indices 0, 1 and 2 line up with the titles array in VoucherPagerAdapter, so the tab at
        // position i is labeled titles[i].
        fragments.add(MyCouponFragment.newInstance(0, useCoupon));
        fragments.add(MyCouponFragment.newInstance(1, useCoupon));
        fragments.add(MyCouponFragment.newInstance(2, useCoupon));
        return fragments;
    }

    /**
     * Serves the prebuilt fragment list, so getItem returns the same instances each time. getCount
     * follows the list while titles is fixed at three entries, so an added fragment needs a
     * matching title or getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    class VoucherPagerAdapter extends FragmentStatePagerAdapter {
        String[] titles = {"未使用", "已使用", "已过期"};
        private List<Fragment> fragments;

        VoucherPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    private void exchangeVoucher(String code) {
        // The loading view is hidden in onComplete, not in onSuccess.
        showLoading();
        voucherService.exchangeVoucher(code)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<VoucherList>() {
                    @Override
                    public void onSuccess(VoucherList respInfo) {
                        ToastUtils2.show(MyVoucherActivity.this, "兑换成功");
                        // The response body is not used; the sticky GET_VOUCHER_SUCCESS event is
                        // the only signal that a voucher was added.
                        EventBusHelper.postSticky(new ActionEvent(EventType.GET_VOUCHER_SUCCESS));
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    private void setupIndicator() {
        int width = ScreenUtils.getScreenWidth(this);
        // This matches the three pages from createFragments; the indicator math treats each tab as
        // one third of the screen.
        pageWidth = width / 3;
        //偏移量计算，即tab页的第一个TextView距离屏幕左边的偏移
        int eachWidth = width / 6;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewIndicator.getLayoutParams();
        // For a 1080 px screen, pageWidth is 360 and eachWidth is 180, the midpoint of the first
        // third. Half of the dp_25 size in pixels is then subtracted, so the indicator's left edge
        // sits that far before the midpoint.
        baseIndicatorMargin = eachWidth - getResources().getDimensionPixelSize(R.dimen.dp_25) / 2;
        params.leftMargin = baseIndicatorMargin;
        viewIndicator.setLayoutParams(params);
        // The indicator is made visible only after its starting margin is in place.
        viewIndicator.setVisibility(View.VISIBLE);
    }
}
