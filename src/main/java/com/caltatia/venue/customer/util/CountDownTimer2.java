package com.caltatia.venue.customer.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with regular notifications on intervals along
 * the way.
 * <p>
 * Example of showing a 30 second countdown in a text field:
 * <p>
 * <pre class="prettyprint">
 * new CountDownTimer2(30000, 1000) {
 * <p>
 * public void onTick(long millisUntilFinished) {
 * mTextField.setText(&quot;seconds remaining: &quot; + millisUntilFinished / 1000);
 * &#125;
 * <p>
 * public void onFinish() {
 * mTextField.setText(&quot;done!&quot;);
 * &#125;
 * &#125;.start();
 * </pre>
 * <p>
 * The calls to {@link #onTick(long)} are synchronized to this object so that one call to {@link
 * #onTick(long)} won't ever occur before the previous callback is complete.  This is only relevant
 * when the implementation of {@link #onTick(long)} takes an amount of time to execute that is
 * significant compared to the countdown interval.
 */
public abstract class CountDownTimer2 {

    /**
     * Millis from start until the countdown finishes.
     */
    private long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private long countDownInterval;

    private long finishTime;

    private boolean cancelled = false;

    private static final int MSG_TICK = 1;

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer2.this) {
                final long millisLeft = finishTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG_TICK), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval

                    while (delay < 0) delay += countDownInterval;

                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                    }
                }
            }
        }
    };

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up
     */
    public abstract void onFinish();

    /**
     * Sets the interval in millis that the user receives callbacks
     *
     * @param interval The interval in millis that the user receives callbacks
     */
    public final void setCountDownInterval(long interval) {
        this.countDownInterval = interval;
    }

    /**
     * Sets the millis from start until the countdown finishes
     *
     * @param millisInFuture The millis from start until the countdown finishes
     */
    public final void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        handler.removeMessages(MSG_TICK);
        cancelled = true;
    }

    /**
     * Start the countdown.
     */
    public synchronized final CountDownTimer2 start() {
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            finishTime = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(MSG_TICK));
            cancelled = false;
        }
        return this;
    }
}
