// Stands in for AMap track SDK com.amap.api.track.query.model.OnTrackListener: only the callbacks
// of the queries the app makes (query terminal, add terminal, add track).
package com.amap.api.track.query.model;

public interface OnTrackListener {
    void onQueryTerminalCallback(QueryTerminalResponse response);

    void onCreateTerminalCallback(AddTerminalResponse response);

    void onAddTrackCallback(AddTrackResponse response);
}
