// Stand-in for HiHealth's DataSource (com.huawei.hihealth.data, unserved): where a health record came from; the present HiHealth files use it as a type only.
package com.huawei.hihealth.data;

public class DataSource {
}
