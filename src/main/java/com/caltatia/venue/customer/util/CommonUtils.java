/*
 * Static helpers shared across screens: navigation after venue taps and payments, load-more list
 * state, OkHttp request bodies, push alias binding, a blocking error dialog, and date, time,
 * count, distance and price text. The class has no fields, so calls share no state, and format
 * objects are built per call or passed in. Time-range text goes from formatTimeRange to
 * formatTimeRangeWith, which asks isToday, isTomorrow and isSameWeek in turn and falls back to
 * getWeekName or a plain date. Relative time goes from formatRelativeTime to formatTimeSince with
 * the current clock.
 */
package com.caltatia.venue.customer.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntRange;

import com.caltatia.venue.customer.ExitApplication;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.TagAliasBean;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.circle.YqCreateActivity2;
import com.caltatia.venue.customer.ui.activity.order.MyOrderActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.alnovex.app.library.ui.dialog.ConfirmDialog;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.util.StringUtils2;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonUtils {

    /**
     * 跳转到场馆主页
     */
    public static void openVenueHome(Context context, String venueId, String venueAddress) {
        Intent intent = new Intent(context, VenueHomeActivity.class);
        intent.putExtra("venueId", venueId);
        context.startActivity(intent);
    }

    /**
     * 处理完成加载更多
     *
     * @param noMore true：没有更多数据，false：还有更多
     */
    public static void finishLoadMore(RecyclerViewCompat loadMoreListView, boolean noMore) {
        // The current load is marked finished first, and then the list decides about further
        // loads: noMore true turns load-more off, while false turns it back on for the next page.
        loadMoreListView.setLoadMoreFinished(true);

        if (noMore) {
            loadMoreListView.disableLoadMore();
        } else {
            loadMoreListView.setLoadMoreEnabled(true);
        }
    }

    public static RequestBody createTextBody(String descriptionString) {
        return RequestBody.create(MediaType.parse("text/plain"), descriptionString);
    }

    public static RequestBody createFormBody(String descriptionString) {
        // A null description is replaced by an empty string, so the form part is still built and
        // sent with empty content.
        if (descriptionString == null) {
            descriptionString = "";
        }
        return RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
    }

    public static RequestBody createImageBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    /**
     * 判断是不是今天
     */
    public static boolean isToday(Date date) {
        // Year, month and day-of-month are compared in the default time zone, so any time on the
        // same calendar day matches.
        Date today = new Date();
        return today.getYear() == date.getYear()
                && today.getMonth() == date.getMonth()
                && today.getDate() == date.getDate();
    }

    /**
     * 判断是否明天
     */
    public static boolean isTomorrow(Date date) {
        Calendar cal = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries over month and year ends, so on the last day of a year
        // tomorrow becomes the first day of the next year.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = cal.getTime();
        return tomorrow.getYear() == date.getYear()
                && tomorrow.getMonth() == date.getMonth()
                && tomorrow.getDate() == date.getDate();
    }

    /**
     * 判断是否本周
     */
    public static boolean isSameWeek(Date date) {
        Calendar today = Calendar.getInstance();
        // The current year and week are read before setTime reuses the same Calendar for the given
        // date; swapping these steps would compare the date with itself. Week numbers follow the
        // default locale's first day of the week.
        int thisYear = today.get(Calendar.YEAR);
        int thisWeek = today.get(Calendar.WEEK_OF_YEAR);
        today.setTime(date);
        int dateYear = today.get(Calendar.YEAR);
        int dateWeek = today.get(Calendar.WEEK_OF_YEAR);
        return thisYear == dateYear && thisWeek == dateWeek;
    }

    public static String getWeekName(Date date) {
        // Date.getDay counts Sunday as 0 through Saturday as 6; shifting by one maps Monday to
        // index 0 and Sunday, which would be -1, to 6, so array_weeks is read in Monday-first
        // order.
        int position = (date.getDay() - 1) < 0 ? 6 : (date.getDay() - 1);
        return ResourceHelper.getStringArray(R.array.array_weeks)[position];
    }

    public static void bindAlias(Context context) {
        TagAliasBean instance = new TagAliasBean();
        // Builds an alias action with action 2 and the stored user's account as the alias, then
        // hands it to PushTagAliasManager under ALIAS_SEQUENCE; unbindAlias uses action 3 with no
        // alias.
        instance.isAliasAction = true;
        instance.action = 2;
        instance.alias = PreferenceHelper.getUserInfo(context).account;
        PushTagAliasManager.getInstance().handleAction(context, PushTagAliasManager.ALIAS_SEQUENCE, instance);
    }

    public static void unbindAlias(Context context) {
        TagAliasBean instanceAlias = new TagAliasBean();
        instanceAlias.isAliasAction = true;
        instanceAlias.action = 3;
        PushTagAliasManager.getInstance().handleAction(context, PushTagAliasManager.ALIAS_SEQUENCE, instanceAlias);
    }

    public static String formatCount(int count) {
        // Counts of 1000 or more are divided by 1000 and shown with one decimal and a lowercase k,
        // so 1234 gives 1.234 and then "1.2k"; smaller counts are returned as plain digits.
        if (count >= 1000) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            return decimalFormat.format((float) (count / 1000.0)) + "k";
        }

        return String.valueOf(count);
    }

    public static String getTopActivityName(Context context) {
        String topActivityClassName = "";
        ActivityManager activityManager = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
        // Scans up to 100 running tasks and returns the class name of the top activity of the
        // first task that belongs to this app's package, or an empty string when none matches.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                topActivityClassName = info.topActivity.getClassName();
                break;
            }
        }
        return topActivityClassName;
    }

    public static String formatDistance(long distance) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String result = "";
        // Below 1000 the raw meters get the unit_m string; otherwise the value is turned into
        // kilometers with one decimal, so 1500 gives "1.5" plus unit_km.
        if (distance < 1000) {
            result = distance + ResourceHelper.getString(R.string.unit_m);
        } else {
            double kmDistance = distance / 1000.0;
            result = decimalFormat.format(kmDistance);
            // The cap tests the unrounded kilometer value, so anything over 999 km, such as 999500
            // m, becomes the fixed text "999km+" without the resource unit.
            if (kmDistance > 999) {
                result = "999km+";
            } else {
                result += ResourceHelper.getString(R.string.unit_km);
            }
        }
        return result;
    }

    public static String getTeamColor(@IntRange(from = 1, to = 6) int teamLevel) {
        // Levels 1 to 6 map to array indexes 0 to 5; a level of 0 or below gives a negative index
        // and throws.
        return ResourceHelper.getStringArray(R.array.array_team_color)[teamLevel - 1];
    }

    public static String getLevelText(Context context, int level) {
        String result = "";
        switch (level) {
            case 1:
                result = context.getString(R.string.text_level_low);
                break;
            case 2:
                result = context.getString(R.string.text_level_medium);
                break;
            case 3:
                result = context.getString(R.string.text_level_high);
                break;
        }
        return result;
    }

    /**
     * 处理支付完成
     *
     * @param orderType 订单类型
     */
    public static void handlePaySuccess(BaseActivity activity, String orderId, String orderType) {
        // While ExitApplication still reports a YqCreateActivity2 screen, the payment screen
        // closes and the order id is posted sticky as a YQ_PAY_SUCCESS event.
        if (ExitApplication.getInstance().hasActivity(YqCreateActivity2.class)) {
            activity.finish();
            EventBusHelper.postSticky(new DataEvent(EventType.YQ_PAY_SUCCESS, orderId));
        } else {
            // Otherwise the order list opens with the order type and a "STASUS" value of 100, and
            // the payment screen finishes only after the new screen has been started.
            Intent intentOrder = new Intent(activity, MyOrderActivity.class);
            intentOrder.putExtra("ORDER_TYPE", orderType);
            intentOrder.putExtra("STASUS", 100);
            activity.startActivity(intentOrder);
            activity.finish();
        }
    }

    /**
     * 格式化相对时间：如昨天，1分钟前
     */
    public static String formatRelativeTime(Context context, long time) {
        long timeNow = System.currentTimeMillis();
        return formatTimeSince(context, time, timeNow);
    }

    public static String formatTimeSince(Context context, long time, long timeNow) {
        // The gap is taken in whole seconds, and integer division truncates each unit: 90 s gives
        // 1 minute, 7200 s gives 2 hours, and one to two days give the yesterday text. A time in
        // the future gives a negative gap, which falls into the first branch.
        long div = (timeNow - time) / 1000;
        String format = "";
        if (div < 60) {
            format = context.getString(R.string.text_last_recent);
        } else if (div >= 60 && div < 60 * 60) {
            format = String.format(context.getString(R.string.text_last_minite), ((div / 60)));
        } else if (div >= 60 * 60 && div < 60 * 60 * 24) {
            format = String.format(context.getString(R.string.text_last_hour), ((div / 3600)));
        } else if (div >= 60 * 60 * 24 && div < 60 * 60 * 24 * 2) {
            format = context.getString(R.string.text_last_yesterday);
        } else if (div >= 60 * 60 * 24 * 2 && div < 60 * 60 * 24 * 3) {
            format = context.getString(R.string.text_last_qt);
        } else if (div > 60 * 60 * 24 * 3) {
            format = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(time));
        } else {
            format = context.getString(R.string.text_last_invalid);
        }

        return format;
    }

    /**
     * 简单的数字格式化(大于千后使其后缀 k单位)
     */
    public static String formatCompactCount(long retweets) {
        String result;
        if (retweets < 1000) {
            result = "" + retweets;
        } else {
            DecimalFormat format = new DecimalFormat("0.0");
            result = format.format(retweets / 1000F) + "K";
        }
        return result;
    }

    public static String formatTimeRange(long startTime, long endTime) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return formatTimeRangeWith(startTime, endTime, timeFormat, format);
    }

    /**
     * 格式化时间范围:有今天,明天,周功能
     */
    public static String formatTimeRangeWith(long startTime, long endTime,
                                             SimpleDateFormat timeFormat, SimpleDateFormat format) {
        Date startDate = new Date(startTime);
        Date endDate = new Date(endTime);
        String timeRange = timeFormat.format(startDate) + '-' + timeFormat.format(endDate);
        String dateHint;
        // The checks run from most to least specific: today, then tomorrow, then a weekday name
        // within the current week, else the full date from format. Only the start time picks the
        // label, giving for example "<today text> 09:00-10:30".
        if (CommonUtils.isToday(startDate)) {
            dateHint = ResourceHelper.getString(R.string.text_today);
        } else if (CommonUtils.isTomorrow(startDate)) {
            dateHint = ResourceHelper.getString(R.string.text_tomorrow);
        } else if (CommonUtils.isSameWeek(startDate)) {
            dateHint = getWeekName(startDate);
        } else {
            dateHint = format.format(startDate);
        }
        return dateHint + ' ' + timeRange;
    }

    /**
     * 错误码为80003时显示提示对话框，确认后关闭页面
     */
    public static boolean showErrorDialog(final BaseActivity activity, String code, String message) {
        boolean result = false;
        // Only the code "80003" shows the dialog. A return of true tells the caller the error is
        // already handled, and false means the caller must handle it.
        if ("80003".equals(code)) {
            new ConfirmDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveText(R.string.btn_confirm).setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                @Override
                public void onClick(ConfirmDialog dialog, int which) {
                    // The dialog cannot be cancelled, so confirming is the only way out, and
                    // confirming always closes the activity.
                    activity.finish();
                }
            }).setCancelable(false)
                    .build().show();
            result = true;
        }
        return result;
    }

    public static String formatPrice(double totalPrice) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Two decimals are always formatted first, and then a ".00" ending is dropped: 12.0 gives
        // "12", while 12.5 stays "12.50".
        return format.format(totalPrice).replace(".00", "");
    }

    public static String formatPriceFull(double totalPrice) {
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(totalPrice);
    }

    public static String formatThousands(long count) {
        String result = "";
        // Under 1000 the number is returned as it is. From 1000 on, the default locale's grouping
        // separators are added, so 1234567 gives "1,234,567".
        if (count < 1000) {
            result = StringUtils2.valueOf(count);
        } else {
            DecimalFormat format = new DecimalFormat("#,###");
            result = format.format(count);
        }
        return result;
    }

    public static String formatThousandsString(String num) {
        // The string is parsed as a long first, so null or non-numeric text throws
        // NumberFormatException; after that it behaves like formatThousands.
        long count = Long.valueOf(num);
        String result = "";
        if (count < 1000) {
            result = StringUtils2.valueOf(count);
        } else {
            DecimalFormat format = new DecimalFormat("#,###");
            result = format.format(count);
        }
        return result;
    }

    public static String formatMeters(float meters) {
        String result = "";
        // One million meters or more become "999km+". From 1000 the value is shown in km with one
        // decimal, so 1234 gives "1.2km". Below 1000 the float is printed with its own decimal,
        // such as "850.5m".
        if (meters >= 1000 * 1000) {
            result = "999km+";
        } else if (meters >= 1000) {
            result = new DecimalFormat("0.0").format(meters / 1000) + "km";
        } else {
            result = meters + "m";
        }
        return result;
    }
}
