// Stands in for AMap track SDK com.amap.api.track.query.model.AddTerminalResponse: the new terminal's id.
package com.amap.api.track.query.model;

public class AddTerminalResponse extends BaseResponse {
    private final long tid;

    public AddTerminalResponse(long tid) {
        super(10000, "OK");
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }
}
