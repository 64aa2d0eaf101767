/*
 * Record subtype that only adds the integer constant EXERCISE_CODE_30005.
 */
package com.huawei.hihealthkit.record;

public class ExerciseRecord extends HiHealthRecord {

    public static final int EXERCISE_CODE_30005 = 30005;
}
