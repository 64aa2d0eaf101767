/*
 * Text helpers covering emptiness checks, number-to-text conversion without trailing zeros or
 * exponents, splitting, and spannable styling. The styling methods build a SpannableString and
 * either return it or set it on the given TextView.
 */
package com.alnovex.app.library.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public final class StringUtils2 {
    /**
     * Monday-first and indexed by week minus 1, matching DateUtil.getDayOfWeek's 1-7 numbering.
     */
    private static final String[] WEEK_NAMES = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private StringUtils2() {
    }

    /**
     * null或长度为0
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * null或只有空白字符
     */
    public static boolean isBlank(String text) {
        // trim removes only characters up to U+0020, so a string of full-width spaces is not
        // blank.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        // Two nulls count as equal, while null and "" do not.
        return TextUtils.equals(a, b);
    }

    /**
     * 任一为空或两者相同
     */
    public static boolean isEmptyOrSame(String a, String b) {
        // Example: ("", "x") is true because one side is empty; ("a", "b") is false.
        return isEmpty(a) || isEmpty(b) || a.equals(b);
    }

    /**
     * 数字转字符串,去掉小数末尾的0且不用科学计数法,如 12.50 -> "12.5", 3.0 -> "3"
     */
    public static String valueOf(long number) {
        return String.valueOf(number);
    }

    public static String valueOf(double number) {
        // NaN and infinities are returned as "NaN" or "Infinity", because BigDecimal cannot
        // represent them and would throw.
        if (Double.isNaN(number) || Double.isInfinite(number))
            return String.valueOf(number);
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays "0.1", and toPlainString
        // turns 1e20 into "100000000000000000000".
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }

    public static String valueOf(float number) {
        if (Float.isNaN(number) || Float.isInfinite(number))
            return String.valueOf(number);
        // Float.toString first yields the short decimal, so 0.1f gives "0.1" rather than the
        // float's exact binary expansion.
        return new BigDecimal(Float.toString(number)).stripTrailingZeros().toPlainString();
    }

    /**
     * 价格文字,首个字符(货币符号)使用较小的字号
     */
    public static CharSequence formatPrice(String text, Context context, int dimenRes) {
        if (isEmpty(text))
            return "";
        SpannableString span = new SpannableString(text);
        // Only the span [0, 1) is resized, i.e. the first character; the empty check above
        // guarantees that character exists.
        span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(dimenRes)),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 为[start, end)的文字设置颜色后显示
     */
    public static void setColorSpan(TextView textView, String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // end is clamped to the text length. A negative start, or a start at or past end, leaves
        // the text unstyled but still shown.
        end = Math.min(end, span.length());
        if (start >= 0 && start < end)
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * 为[start, end)的文字设置颜色资源和尺寸资源后显示
     */
    public static void setColorSizeSpan(TextView textView, String text, int start, int end, int colorRes,
                                        Context context, int dimenRes) {
        // A null text displays as empty, and both spans cover the same clamped range.
        SpannableString span = new SpannableString(text == null ? "" : text);
        end = Math.min(end, span.length());
        if (start >= 0 && start < end) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(dimenRes)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    /**
     * 按分隔符拆分,空字符串返回空列表
     */
    public static List<String> split(String text, String separator) {
        if (isEmpty(text))
            return new ArrayList<>();
        // Pattern.quote makes the separator literal, so "." splits on dots. split drops trailing
        // empty pieces, so "a,b," gives [a, b]. The list is a mutable ArrayList.
        return new ArrayList<>(Arrays.asList(text.split(Pattern.quote(separator))));
    }

    /**
     * 高亮显示文字中出现的关键字
     */
    public static CharSequence highlight(String text, String keyword, int color) {
        if (isEmpty(text))
            return "";
        SpannableString span = new SpannableString(text);
        if (!isEmpty(keyword)) {
            int index = text.indexOf(keyword);
            while (index >= 0) {
                span.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after each match, so matches never overlap: "aaa" with
                // keyword "aa" highlights only index 0.
                index = text.indexOf(keyword, index + keyword.length());
            }
        }
        return span;
    }

    /**
     * 1-7 转为 星期一-星期日,其他值返回空字符串
     */
    public static String toWeekName(int week) {
        // Example: 1 gives "星期一" and 7 gives "星期日"; 0 or 8 gives "".
        return week >= 1 && week <= 7 ? WEEK_NAMES[week - 1] : "";
    }
}
