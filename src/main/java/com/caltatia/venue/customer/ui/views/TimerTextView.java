/*
 * A text view that counts down minutes and seconds once per second and reports the end to a
 * listener. setCountdown loads the time and the display type. start renders at once, after which
 * run reposts itself every 1000 ms and tick lowers the remaining time after each render. The chain
 * ends when tick reaches zero, when stop is called, or when an attached activity is finishing. The
 * next run then removes any pending callbacks.
 */
package com.caltatia.venue.customer.ui.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;

/**
 * Description:自定义倒计时控件
 */

public class TimerTextView extends AppCompatTextView implements Runnable {

    private boolean running = false;

    private int seconds;

    private int minutes;

    private OnCountdownListener listener;
    private int type;

    private Activity activity;
    private Context mContext;

    public TimerTextView(Context context) {
        super(context);
        mContext = context;
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * set down time
     *
     * @param time     时间
     * @param listenr  回调
     * @param showText 显示类型
     */
    public void setCountdown(long time, OnCountdownListener listenr, int showText) {
        this.listener = listenr;
        // Only the minutes and seconds within the hour are kept. 125000 ms gives 2 minutes 5
        // seconds, and 3725000 ms also gives 2 and 5 because the hour is dropped.
        this.seconds = (int) (time / 1000) % 60;
        this.minutes = (int) ((time / (1000 * 60)) % 60);
        this.type = showText;


    }

    public String formatText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(minutes);
        stringBuilder.append(mContext.getString(R.string.text_timetextview_minute));
        stringBuilder.append(seconds);
        stringBuilder.append(mContext.getString(R.string.text_timetextview_second));
        // Type 1 appends one suffix, types 2 and 3 wrap the minutes-and-seconds text in a format
        // string, and any other type appends a different suffix.
        if (type == 1) {
            stringBuilder.append(mContext.getString(R.string.text_timetextview_line));
        } else if (type == 2) {
            return mContext.getString(R.string.text_order_please_pay_within,stringBuilder.toString());

        } else if (type ==3 ){
            return mContext.getString(R.string.text_order_please_refresh_getcode,stringBuilder.toString());

        } else {
            stringBuilder.append(mContext.getString(R.string.text_timetextview_book));
        }
        return stringBuilder.toString();
    }

    private void tick() {
        if (seconds == 0) {
            if (minutes == 0) {
                running = false;
                // At zero the listener receives the view's tag as an int, or 0 when no tag is set.
                // So the tag must be an Integer or null, and setCountdown must have set a
                // listener.
                if ((Integer) getTag() == null) {
                    listener.onCountdownEnd(0);
                } else {
                    listener.onCountdownEnd((Integer) getTag());
                }
                return;
            } else {
                minutes--;
                // Borrowing a minute sets seconds to 60, so the decrement below leaves 59: 1:00
                // becomes 0:59.
                seconds = 60;
            }
        }
        seconds--;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        // The first frame runs synchronously. Each start call begins its own posted chain, and
        // isRunning lets callers check the state first.
        run();
    }

    public void stop() {
        running = false;
        Logger.d("stop");
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (running) {
            Logger.d("start");
            if (type == 2) {
                // Sets a colour span over characters 3 to 8 of the formatted text instead of plain
                // text.
                StringUtils2.setColorSpan(this, formatText(), 3, 8, ContextCompat.getColor(mContext, R.color.color_ff530f));
            } else if(type == 3){
                StringUtils2.setColorSpan(this, formatText(), 3, 8, ContextCompat.getColor(mContext, R.color.color_ff530f));
            }
            else {
                setText(formatText());
            }
            // The text is set before tick, so 0:00 is shown before the end callback fires.
            tick();
            if (activity != null && activity.isFinishing()) {
                Logger.d("stop");
                running = false;
            }
            postDelayed(this, 1000);
        } else {
            removeCallbacks(this);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * callback
     */
    public interface OnCountdownListener {
        void onCountdownEnd(int tag);
    }
}
