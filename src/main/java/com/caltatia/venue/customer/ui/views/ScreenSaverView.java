/*
 * Full-screen overlay that shows step-count stats with a pause/resume control and is dismissed by
 * dragging upward. Before it expands, touches go to a GestureDetector whose onScroll feeds a
 * Scroller, and computeScroll applies the scroller's position on each frame. On release, a scroll
 * under 300 px snaps back to 0. A longer one calls onDismiss, scrolls by a full view height and
 * marks the view expanded. setData fills the stats and icon, and clicks on the stop views toggle
 * running and call onStepPause or onStepStart.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.step.StepCountingBean;
import com.caltatia.venue.customer.util.StepUtil;

/**
 * @desc 屏保
 */

public class ScreenSaverView extends FrameLayout implements View.OnClickListener {
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private View contentView;
    /**
     * Y of the latest ACTION_DOWN, used only to tell the drag direction in ACTION_MOVE.
     */
    private float touchStartY = 0;
    /**
     * 滑动距离的修正量
     */
    private static final double J_R = 0.5;
    /**
     * While true, onTouchEvent passes every event to FrameLayout and the drag handling is off;
     * collapse sets it back to false.
     */
    private boolean expanded = false;
    /**
     * Taken from the height spec on each measure; expand and dismiss scroll by this amount, so it
     * is 0 until the first measure.
     */
    private int viewHeight = 0;
    TextView kcalView;
    TextView timesView;
    TextView speedView;
    TextView kilometersView;
    TextView stopLabel;
    ImageView stopIcon;
    ImageView startIcon;
    boolean running;
    private ScreenEventListener listener;

    public ScreenSaverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ScreenSaverView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ScreenSaverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_screensaver, this, false);
        kcalView = (TextView) findView(R.id.tv_kcals);
        timesView = (TextView) findView(R.id.tv_times);
        speedView = (TextView) findView(R.id.tv_speeds);
        kilometersView = (TextView) findView(R.id.tv_kilometers);
        stopLabel = (TextView) findView(R.id.tv_stop);
        stopLabel.setOnClickListener(this);
        stopIcon = (ImageView) findView(R.id.iv_stop);
        stopIcon.setOnClickListener(this);
        findView(R.id.iv_start).setOnClickListener(this);
        addView(contentView);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    public void setEvnetCallBack(ScreenEventListener l) {
        this.listener = l;
    }

    public interface ScreenEventListener {
        void onDismiss();

        void onStepStart();

        void onStepPause();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public void computeScroll() {
        // Returns true while an animation runs; posting another invalidate keeps frames coming
        // until it ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    class ScrollGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Must return true so the detector keeps tracking the gesture and later reports
            // onScroll.
            return true;// 返回true时才会执行onScroll()  返回false  不执行


        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // distanceY is the finger movement since the last event, positive when moving up. It
            // is reduced by 0.5, halved and truncated, so a 21 px step scrolls 10 px and upward
            // steps under 2.5 px scroll nothing.
            smoothScrollBy(0, (int) ((distanceY - J_R) / 2.0));// 开启平滑滑动
            return false;

        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return false;
        }
    }

    /**
     * 收缩底部
     */
    public void collapse() {
        expanded = false;
        smoothScrollTo(0, 0);
    }

    /**
     * 展开底部
     */
    public void expand() {
        expanded = true;
        smoothScrollTo(0, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //expanded 是已经展开底部的状态
        if (!expanded) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // 300 is a raw pixel threshold on the current scroll and is not scaled for
                    // density.
                    if (getScrollY() < 300) {
                        smoothScrollTo(0, 0);
                    } else {
                        // The listener must be set before the first release past the threshold.
                        listener.onDismiss();
                        smoothScrollTo(0, viewHeight);
                        expanded = true;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getY();
                    return gestureDetector.onTouchEvent(event);
                case MotionEvent.ACTION_MOVE:
                    float deltaY = event.getY() - touchStartY;// 滑动的距离
                    // A downward drag that starts from rest is consumed without scrolling; upward
                    // drags, or any drag once there is an offset, go to the detector.
                    if (deltaY < 0 || getScrollY() > 0) {
                        return gestureDetector.onTouchEvent(event);// 向上滑或则蒙版已经产生偏移,走正常触摸事件
                    }
                    return true;
                default: {
                    return gestureDetector.onTouchEvent(event);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    // 开启平滑滑动
    protected void smoothScrollTo(int destX, int destY) {
        // Distances are measured from the scroller's final position, not the current one, so a new
        // target replaces the end point of any running animation.
        int dX = destX - scroller.getFinalX();
        int dY = destY - scroller.getFinalY();
        smoothScrollBy(dX, dY);

    }

    // 开启平滑滑动
    protected void smoothScrollBy(int dx, int dy) {
        // Each animation starts from the previous target rather than the on-screen scroll, so many
        // small drag steps chain together smoothly.
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy);
        invalidate();
    }

    /**
     * Replaces all children with a newly inflated layout; the scroller and detector are created
     * only when absent, so the current scroll state carries over.
     */
    public void setContentLayout(Context context, @LayoutRes int resId) {
        removeAllViews();
        contentView = LayoutInflater.from(context).inflate(resId, this, false);
        addView(contentView);
        if (scroller == null) {
            scroller = new Scroller(context);
        }
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        }
        invalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_stop:
            case R.id.tv_stop:
                // The icon and label switch to the opposite action, so the paused state shows the
                // start icon.
                if (running) {
                    listener.onStepPause();
                    running = false;
                    stopIcon.setImageResource(R.mipmap.ic_start2);
                    stopLabel.setText(getResources().getString(R.string.step_carryon));
                } else {
                    listener.onStepStart();
                    running = true;
                    stopIcon.setImageResource(R.mipmap.ic_stop2);
                    stopLabel.setText(getResources().getString(R.string.step_timeout));
                }
                break;
            default:
                break;
        }
    }


    public void setData(StepCountingBean stepCountingBean) {
        if (stepCountingBean != null) {
            // running is copied from isStop and picks the icon (true shows ic_stop2); a null bean
            // leaves every view unchanged.
            running = stepCountingBean.isStop();
            speedView.setText(stepCountingBean.getSpeed());
            timesView.setText(StepUtil.formatDuration(stepCountingBean.getTime()));
            // Concatenating with "" makes setText receive a String rather than a number.
            kcalView.setText(stepCountingBean.getHeat()+"");
            kilometersView.setText(stepCountingBean.getDistance()+"");
            stopIcon.setImageResource(running ? R.mipmap.ic_stop2 : R.mipmap.ic_start2);
        }
    }

    private View findView(int id) {
        return contentView.findViewById(id);
    }
}
