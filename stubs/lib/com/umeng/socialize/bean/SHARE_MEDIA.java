// Stands in for UMeng share SDK's (share-core, not served) com.umeng.socialize.bean.SHARE_MEDIA: the share targets the app offers, with their apps' packages.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only the two WeChat targets exist here, unlike UMeng's full list of platforms.
     */
    WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
