package com.common.base;

import android.app.Activity;
import android.app.Application;

import com.dorbelia.tma.tjyf.BuildConfig;
import com.dorbelia.tma.tjyf.entity.Model;
import com.kongzue.dialogx.DialogX;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：启动时初始化对话框库和版本号；保存按名称登记的Activity，便于流程结束时一并关闭
 */
public class BaseApplication extends Application {

    // 按名称登记、需要统一关闭的Activity
    private static final Map<String, Activity> destoryMap = new HashMap<String, Activity>();

    /**
     * DialogX needs the Application context before any dialog is shown, so it is initialised here
     * first.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 全局对话框（MessageDialog、CustomDialog等）
        DialogX.init(this);
        // 请求中上报的版本号
        Model.versionName = BuildConfig.VERSION_NAME;
    }

    /**
     * 登记需要统一关闭的Activity
     */
    public static void addDestoryActivity(Activity activity, String activityName) {
        // Registering a second activity under the same name replaces the first. The replaced one
        // can then no longer be closed here. The map keeps strong references until each entry is
        // removed.
        destoryMap.put(activityName, activity);
    }

    /**
     * 关闭登记在该名称下的Activity
     */
    public static void destoryActivity(String activityName) {
        // Remove first, so an unknown or already-handled name does nothing.
        Activity activity = destoryMap.remove(activityName);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
