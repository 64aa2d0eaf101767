// Stand-in for Umeng share's UMShareConfig (com.umeng.socialize, unserved): share and login options.
package com.umeng.socialize;

public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    /**
     * true: every user-info request authorizes again instead of reusing an earlier grant.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
