/*
 * Parses a pay result string into its status and memo by splitting on semicolons and reading the
 * braced value of each known key.
 */
package com.caltatia.venue.customer.pay;

import android.text.TextUtils;

/**
 * <pre>
 *     desc   : 支付宝支付结果
 *              解析 PayTask.pay 返回的 "resultStatus={9000};memo={...};result={...}"
 * </pre>
 */
public class AlipayResult {

    private String resultStatus;
    private String memo;

    public AlipayResult(String rawResult) {
        // Null or empty input leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String item : rawResult.split(";")) {
            // Matched by prefix, then checked strictly: resultStatus={9000} gives 9000, while
            // resultStatus=9000 without braces gives an empty string. Other keys, such as result,
            // are ignored.
            if (item.startsWith("resultStatus")) {
                resultStatus = getValue(item, "resultStatus");
            } else if (item.startsWith("memo")) {
                memo = getValue(item, "memo");
            }
        }
    }

    /**
     * 取出 key={value} 中大括号内的值
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            return "";
        }
        return content.substring(prefix.length(), content.length() - 1);
    }

    /**
     * 9000 支付成功，8000 处理中，6001 用户取消，其余为失败
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
