/*
 * Adjusts support-library TabLayout tabs. It evens out tab spacing with margins, selects a tab by
 * index, sets tab text size through reflection, and replaces each tab with a custom view whose
 * title size, colour and indicator follow the selection. The class keeps no state; setupCustomTabs
 * leaves a listener on the TabLayout that restyles the custom views whenever the selection
 * changes.
 */
package com.caltatia.venue.customer.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.ResourceUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TabLayoutUtil {

    private TabLayoutUtil() {
        //不用实例化
    }

    public static void setTabMargins(TabLayout tabLayout, int firstTabMargin, int remainTabMargin) {
        // The TabLayout's first child is the strip holding the tab views; if it is not a
        // ViewGroup, the tabs are left as they are.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = ((ViewGroup) tabStrip).getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View tabView = tabStripGroup.getChildAt(i);
                // Minimum width 0 lets tabs shrink to their content, so the margins, not a fixed
                // width, set the gaps.
                tabView.setMinimumWidth(0);
                // 设置下tab的左右padding为0，这样两侧间距就仅由margin属性来控制。
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams tabViewLayoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    // 对第一个tab做特殊化处理，适配ltr和rtl
                    if (i == 0) {
                        // With three tabs, firstTabMargin 20 and remainTabMargin 8: tab 0 gets
                        // start 20 and end 8, tab 1 gets 8 and 8, and tab 2 gets 8 and 20. A
                        // single tab takes only this branch.
                        setMargins(tabViewLayoutParams, firstTabMargin, remainTabMargin);
                    }
                    // 对最后一个tab做特殊化处理，适配ltr和rtl
                    else if (i == childCount - 1) {
                        setMargins(tabViewLayoutParams, remainTabMargin, firstTabMargin);
                    }
                    else {
                        setMargins(tabViewLayoutParams, remainTabMargin, remainTabMargin);
                    }
                }
            }
            // The changed margins take effect only after a new layout pass.
            tabLayout.requestLayout();
        }
    }

    /**
     * Selects the tab at index; an index without a tab leaves the selection as it is.
     */
    public static void selectTab(TabLayout tabLayout, int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    private static void setMargins(ViewGroup.MarginLayoutParams margin, int start, int end) {
        // From API 17, start and end margins follow the layout direction, so they mirror under
        // RTL; left and right are set as well, so code that reads absolute margins sees the same
        // values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            margin.setMarginStart(start);
            margin.setMarginEnd(end);
            margin.leftMargin = start;
            margin.rightMargin = end;
        }
        else {
            margin.leftMargin = start;
            margin.rightMargin = end;
        }
    }


    /**
     * 设置TabLayout tab的字号
     *
     * @param tab       TabLayout的tab
     * @param sizeInPix 字号
     */
    public static void setTabTextSize(@NonNull TabLayout.Tab tab, float sizeInPix) {
        // On API 28 and later nothing changes; below that, the private fields mView of the tab and
        // mTextView of its view are reached by reflection.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        try {
            Field mView = TabLayout.Tab.class.getDeclaredField("mView");
            if (mView != null) {
                mView.setAccessible(true);
                Object mTabView = mView.get(tab);
                if (mTabView != null) {
                    Field mTextView = mTabView.getClass().getDeclaredField("mTextView");
                    if (mTextView != null) {
                        mTextView.setAccessible(true);
                        Object textView = mTextView.get(mTabView);
                        if (textView != null) {
                            // TextView.setTextSize(int, float) with COMPLEX_UNIT_PX treats the value as pixels.
                            Method setTxtSize = textView.getClass().getMethod("setTextSize", int.class, float.class);
                            setTxtSize.invoke(textView, TypedValue.COMPLEX_UNIT_PX, sizeInPix);
                        }
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            // A missing field or method, or a failing call, is printed and the text size stays as
            // it was.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static void setupCustomTabs(@NonNull TabLayout tabLayout, @IntRange(from = 0) int defTabIndex) {
        // Styling here only marks defTabIndex; the tab itself is not selected by this method.
        final Context context = tabLayout.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                //设置自定义布局
                View tabCustomView = inflater.inflate(R.layout.item_custom_tab, tabLayout, false);
                TextView tvTitle = (TextView) tabCustomView.findViewById(R.id.tv_title);
                tvTitle.setText(tab.getText());
                View indicator = tabCustomView.findViewById(R.id.indicator);
                // Out-of-range indices are clamped: with 3 tabs, -1 becomes 0 and 5 becomes 2.
                if (defTabIndex < 0) {
                    defTabIndex = 0;
                }
                else if (defTabIndex >= tabCount) {
                    defTabIndex = tabCount - 1;
                }
                if (i == defTabIndex) {
                    indicator.setVisibility(View.VISIBLE);
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(context, R.dimen.sp_16));
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                }
                else {
                    // INVISIBLE keeps the indicator's space, so tabs keep their height when the
                    // selection moves.
                    indicator.setVisibility(View.INVISIBLE);
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(context, R.dimen.sp_14));
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTextG2));

                }
                // The custom view replaces the default tab view, which is why the listener below
                // has to restyle it by hand.
                tab.setCustomView(tabCustomView);
            }
        }

        //手动选择tab默认布局需要额外处理
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Uses the same selected look as the initial setup: a red title at the 16 dimension
            // with the indicator shown.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    //选中状态显示指示框
                    TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title);
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(context, R.dimen.sp_16));
                    customView.findViewById(R.id.indicator).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    //未选中状态的布局
                    TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title);
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(context, R.dimen.sp_14));
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTextG2));
                    customView.findViewById(R.id.indicator).setVisibility(View.INVISIBLE);
                }
            }

            // Reselecting needs no restyle, because the tab already has the selected look.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
