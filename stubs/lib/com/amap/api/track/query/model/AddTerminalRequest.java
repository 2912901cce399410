// Stands in for AMap track SDK com.amap.api.track.query.model.AddTerminalRequest: terminal name and service id.
package com.amap.api.track.query.model;

public class AddTerminalRequest {
    public final String terminal;
    public final long sid;

    public AddTerminalRequest(String terminal, long sid) {
        this.terminal = terminal;
        this.sid = sid;
    }
}
