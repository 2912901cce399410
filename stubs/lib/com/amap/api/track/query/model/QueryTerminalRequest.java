// Stands in for AMap track SDK com.amap.api.track.query.model.QueryTerminalRequest: service id and terminal name.
package com.amap.api.track.query.model;

public class QueryTerminalRequest {
    public final long sid;
    public final String terminal;

    public QueryTerminalRequest(long sid, String terminal) {
        this.sid = sid;
        this.terminal = terminal;
    }
}
