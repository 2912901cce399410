/*
 * Declares the one-method callback that hands a located YzLocation to its listener.
 */
package com.sf.yz.location;

import com.sf.yz.sdk.bean.YzLocation;

public interface LocationCallback {

    /**
     * 定位结果回调
     *
     *
     */
    public abstract void onResult(YzLocation yzLocation);
}
