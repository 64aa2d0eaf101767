/*
 * Record subtype that adds nothing to HiHealthRecord but an explicit constructor.
 */
package com.huawei.hihealthkit.record;

public class DetailRecord extends HiHealthRecord {

    public DetailRecord() {
    }
}
