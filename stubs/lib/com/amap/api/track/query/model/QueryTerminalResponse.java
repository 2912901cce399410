// Stands in for AMap track SDK com.amap.api.track.query.model.QueryTerminalResponse: whether the
// named terminal exists and its id (0 if not).
package com.amap.api.track.query.model;

public class QueryTerminalResponse extends BaseResponse {
    private final long tid;

    public QueryTerminalResponse(long tid) {
        super(10000, "OK");
        this.tid = tid;
    }

    public boolean isTerminalExist() {
        return tid > 0;
    }

    public long getTid() {
        return tid;
    }
}
