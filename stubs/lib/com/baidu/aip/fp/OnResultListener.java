// Stands in for Baidu face SDK's com.baidu.aip.fp.OnResultListener (vendor download, not served).
package com.baidu.aip.fp;

import com.baidu.aip.fp.exception.FaceException;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(FaceException error);
}
