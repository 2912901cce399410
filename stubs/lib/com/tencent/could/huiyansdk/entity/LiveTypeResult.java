// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.entity.LiveTypeResult: the live-type reply (parsed by Gson).
package com.tencent.could.huiyansdk.entity;

public class LiveTypeResult {
    private int errorCode;
    private String errorMsg;
    private String actionData;
    private String colorData;
    private String selectData;

    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public String getActionData() { return actionData; }
    public String getColorData() { return colorData; }
    public String getSelectData() { return selectData; }
}
