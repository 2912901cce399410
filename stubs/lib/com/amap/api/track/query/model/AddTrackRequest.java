// Stands in for AMap track SDK com.amap.api.track.query.model.AddTrackRequest: service id and terminal id.
package com.amap.api.track.query.model;

public class AddTrackRequest {
    public final long sid;
    public final long tid;

    public AddTrackRequest(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }
}
