// Stands in for AMap track SDK com.amap.api.track.query.model.BaseResponse: success flag and error message.
package com.amap.api.track.query.model;

public class BaseResponse {
    private final int errorCode;
    private final String errorMsg;

    /**
     * Each response class here passes 10000, so isSuccess() is always true, while the SDK's
     * responses can also carry failures.
     */
    BaseResponse(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return errorCode == 10000;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
