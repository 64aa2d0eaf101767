/*
 * Record subtype that adds nothing to HiHealthRecord but an empty public constructor.
 */
package com.huawei.hihealthkit.record;

public class SimpleRecord extends HiHealthRecord {

    public SimpleRecord() {
        
    }

}
