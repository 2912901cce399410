// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.entity.OperationModeConfig: the server's operation-mode reply (parsed by Gson).
package com.tencent.could.huiyansdk.entity;

public class OperationModeConfig {
    private LiveTypeDataConfig.AngleDetectConfig angleDetectConfig;
    private String operationMode;
    private String nonce;
    private String encryptPubKey;

    public LiveTypeDataConfig.AngleDetectConfig getAngleDetectConfig() { return angleDetectConfig; }
    public String getOperationMode() { return operationMode; }
    public String getNonce() { return nonce; }
    public String getEncryptPubKey() { return encryptPubKey; }
}
