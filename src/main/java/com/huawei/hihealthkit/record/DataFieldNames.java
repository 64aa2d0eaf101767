/*
 * Collects the string keys that name fields of sport and workout data, plus a few small integer
 * type constants. The class only holds static constants and has no behaviour; the values are the
 * literal key texts that get read or written.
 */
package com.huawei.hihealthkit.record;

public class DataFieldNames {
    /**
     * Each value is the exact key text and need not match the constant's name, so changing a value
     * changes which key is used.
     */
    public static final String PROGRESS_RATE = "progreeRate";
    public static final String EXTRO_INFO = "extroInfo";
    public static final String PACE_TIP = "paceTip";
    public static final String TOTAL_STEPS = "totalSteps";
    public static final String INTELLIGENT_VOICE = "intelligentVoice";
    /**
     * START_TIME_KEY and END_TIME_KEY are camelCase keys, unlike the snake_case start_time and
     * end_time in HiHealthKeys, so the two sets are not interchangeable.
     */
    public static final String START_TIME_KEY = "startTime";
    public static final String END_TIME_KEY = "endTime";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String CHIEF_TYPE = "chiefType";
    public static final String LAST_VALUE = "lastValue";
    public static final String PLAN_PROGRESS = "planProgress";
    /**
     * This is the only snake_case key in this class; HEART_ZONE ("heartZone") is a separate key.
     */
    public static final String HEARTRATE_ZONE_TYPE = "heartrate_zone_type";
    /*
    * 跑步步态
    * */
    public static final String CONTACT_TIME = "contactTime";
    public static final String IMPACT_ACC = "impactAcc";
    public static final String STRIKE_PATTERN = "strikePattern";
    public static final String SWING_ANGLE = "swingAngle";
    public static final String EVERSION_EXCURSION = "eversionExcursion";
    public static final String TARGET_TIP = "targetTip";
    public static final String TARGET_PROGRESS = "targetProgress";
    public static final String TOTAL_CREEP = "totalCreep";
    public static final String TOTAL_DESCENT = "totalDescent";
    public static final String AEROBIC_EXERCISE = "aerobicExercise";
    public static final String ANAEROBIC_EXERCISE = "anaerobicExercise";
    public static final String RECOVERY_TIME = "recoveryTime";
    public static final String PERFORMANCE_INDICATOR = "performanceIndicator";
    /**
     * The key begins with capitals, so a lookup by a lower-case form misses it.
     */
    public static final String VO2_MAX = "VO2Max";
    /**
     * TYPE_UNKNOWN is 0, which is also Java's default for an unset int field, so an int type that
     * was never assigned reads as unknown.
     */
    public static final int TYPE_UNKNOWN = 0;

    /**
     * These three keys share the running prefix and sit apart from the gait keys above.
     */
    public static final String RUNNING_ACTION_INDEX = "runningActionIndex";
    public static final String RUNNING_COURSE_NUMBER = "runningCourseNumber";
    public static final String RUNNING_ACTION_ID = "runningActionId";

    public static final String GOAL_TYPE = "goalType";
    public static final String GOAL_GAP_VALUE = "goalGapValue";
    public static final String LINK_TYPE = "linkType";
    public static final String HEART_ZONE = "heartZone";
    public static final String SPORT_START_TIME = "sportStartTime";
    public static final String COUNTDOWN_VALUE = "countdownValue";
    public static final String STEP_RATE = "stepRate";
    /**
     * This key is all lower case, unlike the camelCase keys around it, and must be matched as
     * written.
     */
    public static final String ORIGIN_TARGET = "origintarget";

    /**
     * TYPE_1 to TYPE_4 continue the numbering after TYPE_UNKNOWN; this class attaches no meaning
     * to the numbers.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    /**
     * These are the core metric, target and session state keys of a sport session.
     */
    public static final String GPS = "gps";
    public static final String DISTANCE = "distance";
    public static final String DURATION = "duration";
    public static final String HEART_RATE = "heartRate";
    public static final String HEART_RATE_TIME = "heartRateTime";
    public static final String CALORIE = "calorie";
    public static final String SPEED = "speed";
    public static final String DISTANCE_TARGET = "distanceTarget";
    public static final String TIME_TARGET = "timeTarget";
    public static final String CALORIE_TARGET = "calorieTarget";
    public static final String PACE = "pace";
    public static final String SPORT_STATE = "sportState";
    public static final String TARGET_TYPE = "targetType";
    public static final String TARGET_VALUE = "targetValue";
    public static final String SPORT_TYPE = "sportType";
    public static final String INDOOR_TYPE = "indoorType";
    public static final String TRACK_TYPE = "trackType";
    public static final String ALTITUDE = "altitude";

}
