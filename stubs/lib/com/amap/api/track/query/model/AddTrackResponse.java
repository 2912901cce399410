// Stands in for AMap track SDK com.amap.api.track.query.model.AddTrackResponse: the new track's id.
package com.amap.api.track.query.model;

public class AddTrackResponse extends BaseResponse {
    private final long trid;

    public AddTrackResponse(long trid) {
        super(10000, "OK");
        this.trid = trid;
    }

    public long getTrid() {
        return trid;
    }
}
