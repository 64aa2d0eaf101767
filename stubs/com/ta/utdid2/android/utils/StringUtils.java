// Stand-in for utdid's StringUtils (com.ta.utdid2.android.utils, unserved): the empty-string test the app borrows from it.
package com.ta.utdid2.android.utils;

public class StringUtils {

    /**
     * True for null and ""; " " is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
