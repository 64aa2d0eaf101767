// Stand-in for Tencent IM SDK's TIMUserProfile (com.tencent.imsdk, unserved): a user's IM profile.
package com.tencent.imsdk;

public class TIMUserProfile {

    private String nickName;
    private String faceUrl;

    TIMUserProfile(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
