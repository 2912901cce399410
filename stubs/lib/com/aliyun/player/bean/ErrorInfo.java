// Stands in for the Aliyun player SDK's (AliyunPlayer AAR with native code, only on Alibaba's own Maven) com.aliyun.player.bean.ErrorInfo: an error code with its message.
package com.aliyun.player.bean;

public class ErrorInfo {
    private ErrorCode code;
    private String msg;

    public ErrorCode getCode() { return code; }
    public void setCode(ErrorCode code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
