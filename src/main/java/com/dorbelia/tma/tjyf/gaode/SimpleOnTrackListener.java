/*
 * Implements the AMap track-query listener with empty bodies for the terminal query, terminal
 * creation and add-track callbacks. Callers override just the results they handle, and the other
 * results are dropped silently.
 */
package com.dorbelia.tma.tjyf.gaode;

import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTerminalResponse;

/**
 * 轨迹查询回调的空实现，使用时只需重写关心的回调
 */
public class SimpleOnTrackListener implements OnTrackListener {

    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

    }

    @Override
    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

    }

    @Override
    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

    }
}
