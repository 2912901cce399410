package com.sf.yz.location;

import java.util.Map;

/**
 * YzInit请求结果回调
 */

public interface MapResultCallback {
    /**
     * 功能描述
     * 回传请求结果
     *
     *
     */
    public abstract void onResult(Map<String, String> data);
}
