/*
 * Record that carries three integer values and a float ratio, each with a getter and setter. The
 * ints start at 0 and the ratio defaults to 0.0f.
 */
package com.huawei.hihealthkit.record;

public class ProgressRecord extends HiHealthRecord {

    private int firstValue = 0;
    private int secondValue = 0;
    private int thirdValue = 0;
    /**
     * The ratio is stored exactly as set and is never computed from the three values.
     */
    private float ratio;

    public int getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(int firstValue) {
        this.firstValue = firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(int secondValue) {
        this.secondValue = secondValue;
    }

    public int getThirdValue() {
        return thirdValue;
    }

    public void setThirdValue(int thirdValue) {
        this.thirdValue = thirdValue;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
