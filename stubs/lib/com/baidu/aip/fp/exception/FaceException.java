// Stands in for Baidu face SDK's com.baidu.aip.fp.exception.FaceException: an error code and message.
package com.baidu.aip.fp.exception;

public class FaceException extends Exception {
    private final int errorCode;
    private final String errorMessage;

    public FaceException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
