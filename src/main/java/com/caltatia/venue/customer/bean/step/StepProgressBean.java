/*
 * Mutable holder for one progress value, its maximum, date and selection.
 */
package com.caltatia.venue.customer.bean.step;

public class StepProgressBean {
    public long progress;//进度
    public long maxProgress;//最大进度
    public long date;
    public boolean isSelect;
}
