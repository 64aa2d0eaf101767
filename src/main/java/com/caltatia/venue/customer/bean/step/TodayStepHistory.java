/*
 * Combines one DayBeanBean of the day's figures for a user with a list of TargetBeansBean, each
 * holding an int type and a double target. The day figures and the targets are set separately, so
 * pairing a target with a day figure is done by the caller. All numbers are doubles apart from
 * type, and unset values read 0 or null.
 */
package com.caltatia.venue.customer.bean.step;

import java.util.List;

/**
 * 今日运动数据和各项目标
 */
public class TodayStepHistory {
    /**
     * dayBean is null until set, so reading run or cycling through it needs a null check.
     */
    private DayBeanBean dayBean;
    /**
     * Several targets can share one type; nothing here rejects duplicates.
     */
    private List<TargetBeansBean> targetBeans;

    public DayBeanBean getDayBean() {
        return dayBean;
    }

    public void setDayBean(DayBeanBean dayBean) {
        this.dayBean = dayBean;
    }

    public List<TargetBeansBean> getTargetBeans() {
        return targetBeans;
    }

    public void setTargetBeans(List<TargetBeansBean> targetBeans) {
        this.targetBeans = targetBeans;
    }

    /**
     * run、cycling 单位为千米，时间单位为秒，calorie 单位为千卡
     */
    public static class DayBeanBean {
        private String userId;
        /**
         * Distance, time and calorie values for run and cycling are six independent doubles; none
         * is computed from another in this class.
         */
        private double run;
        private double runTime;
        private double runCalorie;
        private double cycling;
        private double cyclingTime;
        private double cyclingCalorie;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public double getRun() {
            return run;
        }

        public void setRun(double run) {
            this.run = run;
        }

        public double getRunTime() {
            return runTime;
        }

        public void setRunTime(double runTime) {
            this.runTime = runTime;
        }

        public double getRunCalorie() {
            return runCalorie;
        }

        public void setRunCalorie(double runCalorie) {
            this.runCalorie = runCalorie;
        }

        public double getCycling() {
            return cycling;
        }

        public void setCycling(double cycling) {
            this.cycling = cycling;
        }

        public double getCyclingTime() {
            return cyclingTime;
        }

        public void setCyclingTime(double cyclingTime) {
            this.cyclingTime = cyclingTime;
        }

        public double getCyclingCalorie() {
            return cyclingCalorie;
        }

        public void setCyclingCalorie(double cyclingCalorie) {
            this.cyclingCalorie = cyclingCalorie;
        }
    }

    public static class TargetBeansBean {
        private int type;
        /**
         * target is a double here, whereas StepGetTargetResp holds its target as an int.
         */
        private double target;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getTarget() {
            return target;
        }

        public void setTarget(double target) {
            this.target = target;
        }
    }
}
