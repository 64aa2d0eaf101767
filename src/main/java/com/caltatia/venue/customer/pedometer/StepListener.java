/*
 * Callback that receives a step count as a long; StepCounterManager keeps these in a list.
 */
package com.caltatia.venue.customer.pedometer;

public interface StepListener {
    void onStepCount(long stepCount);
}
