/*
 * Joins list elements into a single string.
 */
package com.alnovex.app.library.util;

import java.util.List;

/**
 * 集合工具类
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * 用分隔符连接各元素,如 ["A","B"] 和 " " 得到 "A B"
     */
    public static String join(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        // A null or empty list gives "". Each element goes through append, so a null element
        // becomes "null".
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0)
                    sb.append(separator);
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
