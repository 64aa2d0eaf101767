/*
 * Aliases selected R.styleable arrays and R.id values under fixed nested classes, so widget code
 * can refer to these names. Each field copies its R value when its nested class is initialised. No
 * logic lives here beyond those constant copies.
 */
package com.caltatia.venue.customer;

/**
 * R的别名，自定义控件通过它读取styleable和id
 */
public final class AppResources {

    public static final class Styleable {
        public static final int[] CircularProgressBar2 = R.styleable.CircularProgressBar2;
        public static final int[] CompoundDrawableTextView = R.styleable.CompoundDrawableTextView;
        public static final int[] CountTextView = R.styleable.CountTextView;
        public static final int[] CustomRelativeLayout = R.styleable.CustomRelativeLayout;
        public static final int[] EditItemView = R.styleable.EditItemView;
        public static final int[] ExpandTextview = R.styleable.ExpandTextview;
        public static final int[] HeaderBar = R.styleable.HeaderBar;
        public static final int[] LineupView = R.styleable.LineupView;
        public static final int[] MyRadioButton = R.styleable.MyRadioButton;
        public static final int[] TeamMemberView = R.styleable.TeamMemberView;
        public static final int[] UnderlinedTextView = R.styleable.UnderlinedTextView;
        public static final int[] VenueLabelView = R.styleable.VenueLabelView;
    }

    /**
     * Styleable and styleable differ only in case and hold different entries. A widget must use
     * the class that declares the array it needs.
     */
    public static final class styleable {
        public static final int[] SettingItemView = R.styleable.SettingItemView;
        public static final int[] SideBar = R.styleable.SideBar;
    }

    /**
     * Id aliases. BaseActivity looks up the same mTitleTv id through R rather than through this
     * class.
     */
    public static final class Id {
        public static final int back = R.id.back;
        public static final int header_cancel_text = R.id.header_cancel_text;
        public static final int header_search_cancel = R.id.header_search_cancel;
        public static final int header_search_editText = R.id.header_search_editText;
        public static final int header_search_left_icon = R.id.header_search_left_icon;
        public static final int mLeftIv = R.id.mLeftIv;
        public static final int mRightTv = R.id.mRightTv;
        public static final int mTitleTv = R.id.mTitleTv;
    }
}
