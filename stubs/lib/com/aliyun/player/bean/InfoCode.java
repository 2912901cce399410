// Stands in for the Aliyun player SDK's (AliyunPlayer AAR with native code, only on Alibaba's own Maven) com.aliyun.player.bean.InfoCode.
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition, BufferedPosition, AutoPlayStart, LoopingStart, CacheSuccess, CacheError, SwitchToSoftwareVideoDecoder }
