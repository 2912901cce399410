// Stands in for UMeng share SDK's (share-core, not served) com.umeng.socialize.media.UMImage: an image by url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
