// Stands in for the Aliyun player SDK's (AliyunPlayer AAR with native code, only on Alibaba's own Maven) com.aliyun.player.source.UrlSource: a media url (or local path).
package com.aliyun.player.source;

public class UrlSource {
    private String uri;
    private String title;

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
