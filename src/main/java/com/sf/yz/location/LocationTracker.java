/*
 * Wraps the Android LocationManager to get coarse, low-power fixes and copies each fix into a
 * shared YzLocation before passing it to the supplied callback. The constructor first runs
 * initLocation, which checks permissions and builds the Criteria. It then runs requestLocation,
 * which picks the best enabled provider, replays the last known fix and registers a
 * LocationUpdater on a dedicated HandlerThread looper. If that first attempt registers nothing, a
 * Timer calls requestLocation every 10 seconds and stops itself once an updater exists. YzInit
 * reads and changes the public fields directly.
 */
package com.sf.yz.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.sf.yz.sdk.YzLog;
import com.sf.yz.sdk.bean.YzLocation;

import java.lang.ref.SoftReference;
import java.util.Timer;
import java.util.TimerTask;

public class LocationTracker {

    /**
     * 上下文
     * 位置管理器
     */
    public SoftReference<Context> contextRef = null;
    /**
     * Set only when getBestProvider finds an enabled provider; YzInit skips its update refresh
     * while this is null or empty.
     */
    public String provider;
    public LocationManager locationManager;
    public Criteria criteria;
    /**
     * Non-null once updates have been requested; requestLocation and the retry task treat it as
     * the done flag, and YzInit.destroy clears it.
     */
    public LocationUpdater locationUpdater;
    public LocationCallback callback = null;
    public HandlerThread handlerThread;
    /**
     * One object serves every fix: handleLocation overwrites its fields in place and passes this
     * same reference to the callback.
     */
    public YzLocation lastLocation = new YzLocation();
    public Timer timer = new Timer();
    /**
     * Runs on the Timer's background thread; each run retries requestLocation while the
     * soft-referenced context is still alive, then stops the timer once an updater exists.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            YzLog.d("YzInit","定时定位权限开启检测");
            if (contextRef!=null&&contextRef.get()!=null) {
                requestLocation(contextRef.get());
            }
            if (locationUpdater!=null){
                stopTimers();
            }
        }
    };

    /**
     * Order matters: initLocation must create locationManager and criteria before requestLocation
     * runs, or the request falls into its re-initialising branch.
     */
    public LocationTracker(Context context, LocationCallback callback) {
        contextRef = new SoftReference<Context>(context);
        this.callback = callback;
        initLocation(context);
        requestLocation(contextRef.get());
        if (locationUpdater==null){
            // Scheduled only when the first attempt registered nothing, for example when location
            // permission is not yet granted; the first retry comes after 10 s and then every 10 s
            // (10 * 1000 ms).
            timer.schedule(timerTask, 10 * 1000, 10 * 1000);
        }

    }

    /**
     * Cancels and nulls both the timer and the task, so a repeated call does nothing; a cancelled
     * Timer cannot be scheduled again, so retries end for this tracker.
     */
    public final void stopTimers(){
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        if (timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }
    }

    // 初始化定位管理器
    public final void initLocation(Context context) {
        // On API 23+ with a target of 23+, returns before creating locationManager when permission
        // is missing; requestLocation then sees a null manager and calls this method again.
        String msg = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M){
                // The early return needs both fine and coarse permission to be denied; either one
                // granted lets initialisation continue.
                if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                        && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) { // 定位权限
                    msg = "请授权定位权限，目前没有开启";
                    YzLog.d("YzInit",msg);
                    return;
                }
            }
        }

        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // A disabled GPS provider is only logged; initialisation still finishes.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps) {
            msg = "请检查GPS是否开启";
            YzLog.d("YzInit",msg);
        }
    }

    /**
     * 继承LocationListener 重写位置更新监听
     */
    public class LocationUpdater implements LocationListener {
        /**
         * Runs on handlerThread's looper because the listener is registered with that looper; each
         * fix goes through handleLocation, which updates lastLocation and notifies the callback.
         */
        @Override
        public void onLocationChanged(Location location) {
            handleLocation(location);
            Log.d("YzInit", " change  " + lastLocation.toString());
        }

        @Override
        public void onProviderDisabled(String arg0) {
            String msg = "GPS关闭了";
            YzLog.d("YzInit",msg);
        }

        @Override
        public void onProviderEnabled(String arg0) {
            String msg = "GPS开启了";
            YzLog.d("YzInit",msg);
        }

        @Override
        public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
            String msg = "onStatusChanged - provider:" + arg0 + " status:" + arg1;
            YzLog.d("YzInit",msg);
        }
    }

    /**
     * Returns 0 only after updates are registered; 1 covers a null context, an updater already
     * running, a missing manager and no usable provider.
     */
    public int requestLocation(Context context) {
        String msg = null;
        if (context == null) {
            msg = "context 初始化失败";
            YzLog.d("YzInit",msg);
            return 1;
        }
        if (locationUpdater != null) {
            msg = "lm 执行中";
            YzLog.d("YzInit",msg);
            return 1;
        }
        if (locationManager == null) {
            msg = "lm 初始化失败";
            YzLog.d("YzInit",msg);
            // Re-runs initialisation and, if a manager now exists, recurses once to do the real
            // request; the recursion's result is not passed on, so this path reports 1 either way.
            initLocation(context);
            if (locationManager != null) {
                requestLocation(context);
            }
            return 1;
        }
        YzLog.d("YzInit","lm 初始化成功");
        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        //位置提供者
        String provider = locationManager.getBestProvider(criteria, true);
        // getBestProvider is called with enabledOnly true, so null means no enabled provider
        // matches the criteria; the retry timer, if it is running, tries again later.
        if (provider != null) {
            this.provider = provider;
        } else {
            msg = "请检查定位权限和GPS是否开启";
            YzLog.d("YzInit",msg);
            return 1;
        }

        Location location = locationManager.getLastKnownLocation(provider);
        // A cached fix is reported at once, so the callback can receive a position before the
        // first live update arrives.
        if (location != null) {
            handleLocation(location);
            long now = System.currentTimeMillis();
            long updateTime = location.getTime();
            Log.d("YzInit", " cache " + lastLocation.toString());
        }

        locationUpdater = new LocationUpdater();
        // A new HandlerThread is started for this registration so that listener callbacks run off
        // the calling thread; YzInit.destroy quits it.
        handlerThread = new HandlerThread("locationHThread");
        handlerThread.start();
        // Updates are requested with a minimum interval of 3000 ms and a minimum distance of 10 m,
        // and are delivered on this looper.
        Looper looper = handlerThread.getLooper();
        //请求位置更新
        locationManager.requestLocationUpdates(provider, 3 * 1000, 10,
                locationUpdater, looper);

        return 0;
    }

    /**
     * Ignores null; otherwise it copies time, longitude and latitude into lastLocation and calls
     * the callback on the thread that delivered the fix: the caller of requestLocation for a
     * cached fix, or the looper thread for live updates.
     */
    public final void handleLocation(Location location) {
        if (location != null) {
            lastLocation.setTime(location.getTime());
            lastLocation.setLng(location.getLongitude());
            lastLocation.setLat(location.getLatitude());
            YzLog.d("YzInit", lastLocation.toString());
            if (callback != null) {
                callback.onResult(lastLocation);
            }
        }
    }
}
