// Stands in for the Aliyun player SDK's (AliyunPlayer AAR with native code, only on Alibaba's own Maven) com.aliyun.player.bean.ErrorCode: the error codes the app and the stand-in player use.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_SERVER_POP_UNKNOWN(0x20010000),
    ERROR_LOADING_TIMEOUT(0x20030006),
    ERROR_DATASOURCE_EMPTYURL(0x20030008),
    ERROR_GENERAL_EIO(0x20040005);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
