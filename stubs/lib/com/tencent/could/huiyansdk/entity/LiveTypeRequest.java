// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.entity.LiveTypeRequest: the live-type request body (serialized by Gson).
package com.tencent.could.huiyansdk.entity;

public class LiveTypeRequest {
    private String selectData;
    private String turingFaceData;
    private String deviceToken;
    private boolean enableSecretKey;
    private long timestamp;

    public void setSelectData(String v) { selectData = v; }
    public void setTuringFaceData(String v) { turingFaceData = v; }
    public void setDeviceToken(String v) { deviceToken = v; }
    public void setEnableSecretKey(boolean v) { enableSecretKey = v; }
    public void setTimestamp(long v) { timestamp = v; }
}
