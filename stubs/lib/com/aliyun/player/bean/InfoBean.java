// Stands in for the Aliyun player SDK's (AliyunPlayer AAR with native code, only on Alibaba's own Maven) com.aliyun.player.bean.InfoBean: a player event (code and value).
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;
    private long extraValue;
    private String extraMsg;

    public InfoCode getCode() { return code; }
    public void setCode(InfoCode code) { this.code = code; }
    public long getExtraValue() { return extraValue; }
    public void setExtraValue(long value) { extraValue = value; }
    public String getExtraMsg() { return extraMsg; }
    public void setExtraMsg(String msg) { extraMsg = msg; }
}
