// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.entity.HPCCompareResult: a config reply (parsed by Gson).
package com.tencent.could.huiyansdk.entity;

public class HPCCompareResult {
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
}
