/*
 * Gives each callback of the AMap track-service lifecycle listener an empty body, so a subclass or
 * anonymous class overrides only the bind, start or stop callbacks it needs. Each callback
 * receives a status code and a message.
 */
package com.dorbelia.tma.tjyf.gaode;

import com.amap.api.track.OnTrackLifecycleListener;

/**
 * 轨迹服务生命周期回调的空实现，使用时只需重写关心的回调
 */
public class SimpleOnTrackLifecycleListener implements OnTrackLifecycleListener {

    @Override
    public void onBindServiceCallback(int status, String msg) {

    }

    @Override
    public void onStartGatherCallback(int status, String msg) {

    }

    @Override
    public void onStartTrackCallback(int status, String msg) {

    }

    @Override
    public void onStopGatherCallback(int status, String msg) {

    }

    @Override
    public void onStopTrackCallback(int status, String msg) {

    }
}
