/*
 * Counts steps from raw accelerometer samples by finding peaks in the acceleration magnitude.
 * onSensorChanged reduces each sample to its vector length and passes it to processMagnitude,
 * which asks updateState whether the previous sample was a peak; updateState keeps the latest peak
 * and valley in shared fields. A peak counts as a step when at least minIntervalMs has passed
 * since the last accepted peak and the peak-to-valley swing reaches the current threshold. Swings
 * of at least minThreshold also feed updateThreshold, which adapts the threshold from recent
 * swings.
 */
package com.caltatia.venue.customer.pedometer.algorithm;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class StepDetector implements SensorEventListener {

    public static final String TAG = "StepCounter&accelorator";

    /**
     * 加速度计采集的数据
     */
    float[] accel = new float[3];

    /**
     * 数据队列大小
     */
    final int bufferSize= 4;

    /**
     * 加速度数据采样队列
     */
    float[] history = new float[bufferSize];

    /**
     * 步幅起始阈值 起始阈值定为1.3
     */
    final float minThreshold = 1.3f;

    /**
     * 步幅阈值
     */
    float threshold = 2.00f;

    /**
     * 历史数据队列的当前索引
     */
    int historyCount = 0;

    /**
     * 当前加速度是否处于上升状态
     */
    boolean above = false;

    /**
     * 上一个加速度是否处于上升状态
     */
    boolean wasAbove;

    /**
     * 选取两次步幅的最小间隔--双步
     */
    int minIntervalMs = 250;

    /**
     * 持续上升的次数
     */
    int aboveCount = 0;

    /**
     * 上一次持续上升的次数
     */
    int lastAboveCount = 0;

    /**
     * 加速度峰值
     */
    float peak = 0;

    /**
     * 加速度谷值
     */
    float valley = 0;

    /**
     * 上一步时间
     */
    long lastStepTime = 0;

    /**
     * 前第二步的时间
     */
    long previousStepTime = 0;

    /**
     * 当前系统时间
     */
    long currentTime = 0;

    private StepListener listener;

    /**
     * 当前加速度的值
     */
    float magnitude = 0;

    /**
     * 上一个加速度的值
     */
    float lastMagnitude = 0;


    public StepDetector(StepListener listener){
        super();
        this.listener = listener;
    }

    /**
     * 监听的加速度
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        for(int i = 0;i < 3;i++) {
            accel[i] = event.values[i];
        }

        // The vector length includes gravity, so a phone lying still reads about 9.8 and walking
        // makes the value swing around that level.
        magnitude = (float) Math.sqrt(accel[0]*accel[0]+accel[1]*accel[1]+accel[2]*accel[2]);

        //计步过程
        processMagnitude(magnitude);
    }

    /**
     * 进行加速度的处理
     */
    public void processMagnitude(float currMagnitude) {
        //第一个加速度数据，直接设置给上一个加速度数据
        if (lastMagnitude == 0) {
            // A zero previous magnitude means there is no sample yet, so the first sample only
            // primes lastMagnitude; a turn needs two samples.
            lastMagnitude = currMagnitude;
            //不是第一个数据，则进入处理
        } else {
            //开始计步算法
            //进行数据的更新,如果是新的波峰出现，则返回true;否则，返回false
            if (updateState(currMagnitude, lastMagnitude)) {
                //将之前的步数时间设置为时间历史中的最新的时间
                previousStepTime = lastStepTime;

                //得到当前样本的系统时间
                currentTime = System.currentTimeMillis();

                //如果当前的样本时间与之前的历史样本步数时间之差足够大，
                // 则说明当前样本的时间是合理的，当前样本的加速度之差超过了阈值，
                // 则可确定真实有效的新步子；
                if ((currentTime - previousStepTime) >= minIntervalMs
                        && (peak - valley) >= threshold) {
                    //修改最新的步数时间为当前样本的时间
                    lastStepTime = currentTime;

                    //步子+1
                    listener.onStepDetected();
                }

                //如果当前样本时间与之前的历史样本步数时间之差足够大，
                //则说明当前样本的时间是合理的。
                //并且得到峰值和谷值的加速度差值大于最小阈值，则更新阈值
                if ((currentTime - previousStepTime) >= minIntervalMs
                        && (peak - valley) >= minThreshold) {

                    // Time advances here even for swings from 1.3 up to the threshold, so a peak
                    // that is not counted still starts a new 250 ms wait. For example, with
                    // threshold 2.0 a swing of 1.5 counts no step yet blocks the next peak.
                    lastStepTime = currentTime;
                    //更新阈值
                    threshold = updateThreshold(peak-valley);
                }
            }

        }

        //记录至上一个加速度数据
        lastMagnitude = currMagnitude;

    }


    /**
     * 通过手机特性来得到更精准的步幅阈值
     */
    public float updateThreshold(float peak_valley) {

        //如果需要更新，则更新历史加速度线，然后重新计算
        float average = threshold;
        // Until four swings are stored, the threshold is returned unchanged, so the first four
        // qualifying peaks keep the starting 2.0.
        if (historyCount < bufferSize) {
            //将手机的波峰和波谷的间距记录到历史记录中
            history[historyCount] = peak_valley;

            historyCount++;

        } else {
            //得到平均的峰值和谷值的步幅差值
            average = computeThreshold(history,bufferSize);

            //将之前的索引全部向前移动
            for (int i = 1; i < bufferSize; i++) {
                // Drops the oldest swing so the newest can go last. The average above was taken
                // before this shift, so the newest swing only affects the next call.
                history[i - 1] = history[i];
            }
            //将这次的步幅的峰值和谷值的距离，放到缓冲池的最后面
            history[bufferSize - 1] = peak_valley;
        }

        return average;
    }

    /**
     * 计算波峰到波谷的阈值
     * @param history  缓冲队列
     */
    public float computeThreshold(float[] history, int bufferSize) {
        //先求得取样的步幅平均值
        float average = 0.0f;
        for (int i = 0; i < bufferSize; i++) {
            average += history[i];
        }
        // Divides by 4, which matches the buffer size that updateThreshold passes.
        average /= 4.0f;

        // Maps the mean swing onto stepped thresholds. For example, swings 3, 5, 4 and 4 average
        // 4.0 and give 2.3, while a mean under 3 falls back to 1.3.
        if (average >= 8) {
            return 4.3f;
        } else if (average >= 7 && average < 8) {
            return 3.3f;
        } else if (average >= 4 && average < 7) {
            return 2.3f;
        } else if (average >= 3 && average < 4) {
            return 2.0f;
        } else {
            return minThreshold;
        }
    }

    /**
     * 查看当前加速度，判断是否为新的波峰
     * @param curr  当前加速度
     * @param last 上一个加速度
     */
    public boolean updateState(float curr, float last) {

        //当前峰值
        boolean isPeak;

        // Keeps the previous direction so a turn can be seen; an equal sample counts as rising.
        wasAbove = above;
        //如果当前加速度大于上一个加速度
        if (curr >= last) {
            above = true;
            ++aboveCount;
        } else {
            lastAboveCount = aboveCount;
            aboveCount = 0;
            above = false;
        }

        //说明是刚出现峰值
        if (!above && wasAbove && (lastAboveCount >= 2||last >=20)) {
            // A peak needs a rise of at least two samples, or a top of 20 or more, which filters
            // one-sample jitter. The peak is the previous sample, because the current one is
            // already lower.
            peak = last;
            isPeak = true;//刚出现峰值
        } else if (!wasAbove && above) {
            // A turn from falling to rising stores the previous sample as the valley and returns
            // false, since only peaks are tested as steps.
            valley = last;
            isPeak = false;//刚出现谷值
        } else {
            isPeak = false;
        }

        return isPeak;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface StepListener {
        public void onStepDetected(); //检测到新的步子
    }
}
