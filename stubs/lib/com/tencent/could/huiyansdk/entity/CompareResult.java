// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.entity.CompareResult: a check's final result.
package com.tencent.could.huiyansdk.entity;

public class CompareResult {
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int code) { errorCode = code; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String msg) { errorMsg = msg; }
}
