// Stands in for the Aliyun player SDK's (AliyunPlayer AAR with native code, only on Alibaba's own Maven) com.aliyun.player.nativeclass.MediaInfo: what is known of the prepared media.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private final String videoId;
    private final String title;

    public MediaInfo(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }

    public String getVideoId() { return videoId; }
    public String getTitle() { return title; }
}
