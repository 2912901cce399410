package com.dorbelia.tma.tjyf;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bigkoo.alertview.AlertView;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.SPUtils;
import com.common.view.PermissionDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.gaode.GaoDeConstants;
import com.dorbelia.tma.tjyf.gaode.SimpleOnTrackLifecycleListener;
import com.dorbelia.tma.tjyf.mymine.setting.ChangePasswordActivity;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import java.lang.reflect.Field;
import java.util.List;

public class MainPageActivity extends BaseFragmentActivity {
    // 猎鹰服务 ID（占位值，需替换为实际的服务 ID）
    private static final long TRACK_SERVICE_ID = 0L;

    private final String TAG;
    private Context mContext;
    private int if_verify;
    public boolean isStartGaoDeTrack;

    /** 设置bottom navigation */
    private void setBottomNavigationItem(BottomNavigationBar mBottomBar, int itemMarginTop, int tvIconSize, int tvTextSize) {
        /* 利用反射，获取到 mTabContainer */
        Class barClass = mBottomBar.getClass();
        // Scans the bar's own declared fields for "mTabContainer" by name. If the library renames
        // that field, nothing matches and the method does nothing, with no error.
        Field[] fields = barClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    // The cast assumes the field holds a LinearLayout whose children are the tab
                    // item views. A field of another type would throw ClassCastException, which
                    // this catch does not handle.
                    LinearLayout mTabContainer = (LinearLayout) field.get(mBottomBar);
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        View view = mTabContainer.getChildAt(j);
                        FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                dip2px(56));
                        // Each tab is forced to a fixed height of 56dp, with 12dp padding on the
                        // left and right only.
                        FrameLayout container = view.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setLayoutParams(containerLp);
                        container.setPadding(dip2px(12), dip2px(0), dip2px(12), dip2px(0));
                        TextView labelView = view.findViewById(R.id.fixed_bottom_navigation_title);
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tvTextSize);
                        labelView.setIncludeFontPadding(false);
                        // The bottom padding is derived in dp from the text size and half the top
                        // margin, using integer division. For example, tvTextSize 12 and
                        // itemMarginTop 5 give 20 - 12 - 2 = 6dp. A large text size or margin
                        // makes the result negative.
                        labelView.setPadding(0, 0, 0, dip2px(20 - tvTextSize - itemMarginTop / 2));
                        ImageView imageView = view.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(dip2px(tvIconSize), dip2px(tvIconSize));
                        // This bottom margin of 4 is in raw pixels, not dp, unlike the other sizes
                        // here.
                        flp.setMargins(0, 0, 0, 4);
                        flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        imageView.setLayoutParams(flp);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据手机的分辨率dp转px
     */
    public int dip2px(float dpValue) {
        final float scale = getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
        // example, 56dp at density 2.75 gives 154.0 + 0.5, which is 154.
        return (int) (dpValue * scale + 0.5f);
    }

    private Intent mIntent;
    MessageDialog oAlertView;

    private void showModifyPwdDialog() {
        // This is skipped while the version dialog or an earlier copy of this dialog is showing,
        // so two prompts are never stacked.
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }
        if (oAlertView != null && oAlertView.isShow()) {
            return;
        }
        // 弹提示框
        SPUtils.put(mContext, "isChangePwdDialogShow", true);
        String b = "取消";
        String bOther[] = {"去设置", "取消"};
        // When if_verify is 3 the cancel text becomes empty, leaving only the "去设置" button. This
        // makes the password change the only way forward. bOther is built but never read.
        if (if_verify == 3) {
            bOther = new String[]{"去设置"};
        }
        oAlertView = MessageDialog.build().setTitle("温馨提示")
                .setMessage("尊敬的用户，系统检测到您的密码强度较弱，请重新设置密码！")
                .setOkButton("去设置").setCancelButton(if_verify == 3 ? "" : b)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // This dismisses the dialog through both the field and the callback
                        // argument.
                        oAlertView.dismiss();
                        dialog.dismiss();
                        mIntent = new Intent(mContext, ChangePasswordActivity.class);
                        mIntent.putExtra("isLogin", true);
                        startActivity(mIntent);
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        oAlertView.dismiss();
                        return false;
                    }
                }).show();
    }

    MessageDialog versionDialog;
    AlertView alertView;
    private boolean isHasReqNotification;

    /**
     * 动态获取通知权限
     */
    public void getNotificationPermission() {
        BLogUtils.e(TAG, "isHasReqNotification=" + isHasReqNotification);
        // The notification prompt is offered at most once per activity instance. Any answer, or an
        // already granted permission, sets the flag.
        if (isHasReqNotification) {
            return;
        }
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        // The notification runtime permission exists only from API 33. On older versions nothing
        // is asked, and the flag is just set.
        if (Build.VERSION.SDK_INT >= 33) {
            if (XXPermissions.isGrantedPermissions(mContext, Permission.POST_NOTIFICATIONS)) {
                isHasReqNotification = true;
            } else {
                MessageDialog.build().setTitle("温馨提示")
                        .setMessage("为了及时向您推送消息提醒审核通知等重要信息，需要开启通知权限。")
                        .setOkButton("确定").setCancelButton("取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                isHasReqNotification = true;
                                dialog.dismiss();
                                // 获取通知权限
                                XXPermissions.with(mContext)
                                        .permission(Permission.POST_NOTIFICATIONS)
                                        .request(new OnPermissionCallback() {

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                BLogUtils.e(TAG, "获取通知权限成功");
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                // "never" means the user chose not to be asked
                                                // again. Only the system settings page can grant the
                                                // permission now, so the user is sent there.
                                                if (never) {
                                                    BLogUtils.e(TAG, "用户永久拒绝通知权限，去设置页面申请");
                                                    MessageDialog.build().setTitle("温馨提示")
                                                            .setMessage("通知权限已关闭，无法及时接收审核通知等重要信息，是否去系统设置开启？")
                                                            .setOkButton("确定").setCancelButton("取消")
                                                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                                @Override
                                                                public boolean onClick(MessageDialog dialog, View v) {
                                                                    dialog.dismiss();
                                                                    // 去系统设置开启通知权限
                                                                    XXPermissions.startPermissionActivity(mContext, Permission.POST_NOTIFICATIONS);
                                                                    return true;
                                                                }
                                                            })
                                                            .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                                @Override
                                                                public boolean onClick(MessageDialog dialog, View v) {
                                                                    dialog.dismiss();
                                                                    return false;
                                                                }
                                                            }).show();
                                                } else {
                                                    BLogUtils.e(TAG, "获取通知权限失败");
                                                }

                                            }
                                        });
                                return true;
                            }
                        }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        isHasReqNotification = true;
                        dialog.dismiss();
                        return false;
                    }
                }).show();
            }
        } else {
            isHasReqNotification = true;
        }

    }

    /**
     * 是否获取了权限
     */
    public void isGetPermission() {
        String permissionGaoDe[] = {Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION};
        // The explanation dialog is shown only until a request has been denied once. After that,
        // the app just checks whether location is already granted.
        if ((boolean) SPUtils.get(mContext, "isFirstRequestPermission", true) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !XXPermissions.isGrantedPermissions(mContext, permissionGaoDe)) {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.setOnCertainButtonClickListener(new PermissionDialog.OnCertainButtonClickListener() {
                @Override
                public void onCertainButtonClick() {
                    getPermission();
                }
            });
            permissionDialog.show();
        } else {
            // Coarse and fine location are enough to start tracking. Background location is not
            // required here.
            if (XXPermissions.isGrantedPermissions(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                //启动高德轨迹
                if (Model.isStartGaoDeTrack) {
                    startGaoDeTrack();
                }
                boolean isReportLocationForTraffic = (boolean) SPUtils.get(mContext, "isReportLocationForTraffic", false);
                if (isReportLocationForTraffic) {
                    initTrafficLocation();
                }
            }
        }
    }

    /**
     * 获取权限
     */
    public void getPermission() {
        XXPermissions.with(mContext)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_BACKGROUND_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The branch below repeats the startup logic for the case where only some
                        // permissions were granted. For example, background location may be
                        // refused while foreground location was allowed.
                        if (all) {
                            //启动高德轨迹
                            if (Model.isStartGaoDeTrack) {
                                startGaoDeTrack();
                            }
                            boolean isReportLocationForTraffic = (boolean) SPUtils.get(mContext, "isReportLocationForTraffic", false);
                            if (isReportLocationForTraffic) {
                                initTrafficLocation();
                            }
                        } else {
                            if (XXPermissions.isGrantedPermissions(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                                //启动高德轨迹
                                if (Model.isStartGaoDeTrack) {
                                    startGaoDeTrack();
                                }
                                boolean isReportLocationForTraffic = (boolean) SPUtils.get(mContext, "isReportLocationForTraffic", false);
                                if (isReportLocationForTraffic) {
                                    initTrafficLocation();
                                }
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Any denial turns off the explanation dialog shown before future
                        // requests.
                        if (permissions.size() > 0) {
                            SPUtils.put(mContext, "isFirstRequestPermission", false);
                        }
                    }
                });
    }

    public void startGaoDeTrack() {
        BLogUtils.e(TAG, "isStartGaoDeTrack=" + isStartGaoDeTrack);
        // This guard makes the method run only once. The flag is set before the start work below,
        // so it stays true even if starting location or track fails.
        if (isStartGaoDeTrack) {
            BLogUtils.e(TAG, "已经开启高德猎鹰轨迹");
            return;
        }
        isStartGaoDeTrack = true;
        //启动定位
        initGaoDeLocation();
        //启动猎鹰轨迹
        initGaoDeTrack();
    }

    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption;
    AMapLocationListener mLocationListener;

    //初始化高德定位
    public void initGaoDeLocation() {
        try {
            // The privacy consent calls must run before the location client is constructed, or
            // construction fails.
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(),true,true);
            mLocationClient = new AMapLocationClient(getApplicationContext());
            // mLocationListener is never assigned in this class, so the listener passed here may
            // be null.
            mLocationClient.setLocationListener(mLocationListener);
            //-----------设置定位参数-----------
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(GaoDeConstants.gatherInterval);
            mLocationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            if (null != mLocationClient) {
                mLocationClient.setLocationOption(mLocationOption);
                //停止定位后，本地定位服务并不会被销毁
                mLocationClient.stopLocation();
                //启动定位
                mLocationClient.startLocation();
            }
            // This has no effect here, because the client was started just above and startLocation
            // checks isStarted.
            startLocation();
        } catch (Exception e) {
            BLogUtils.e(TAG, "initGaoDeLocation exception=" + e.getMessage());
        }
    }

    // 开启定位
    public void startLocation() {
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    // 停止定位
    public void stopLocation() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
    }

    // 销毁定位
    public void destroyLocation() {
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.onDestroy();
            //后台定位不关注时需要关闭后台定位
            disableBackgroundLocation();
        }
    }

    private NotificationManager notificationManager = null;
    boolean isCreateChannel = false;

    @SuppressLint("NewApi")
    private Notification buildNotification() {
        String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

        Notification.Builder builder = null;
        Notification notification = null;
        // From API 26, a notification needs a channel. The channel id is the package name, and it
        // is created only once per instance.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            if (null == notificationManager) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true); //开启指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //在桌面图标上显示角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(AppBranchUtil.getLogoDrawable())
                .setContentTitle("示例应用")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        // builder.build() is available from API 16. Older versions use the deprecated
        // getNotification().
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }


    // 开启后台定位
    public void enableBackgroundLocation() {
        if (null != mLocationClient) {
            //开启后台定位，第一个参数是标识id，第二个参数是更新notification用的notification
            mLocationClient.enableBackgroundLocation(2001, buildNotification());
        }
    }

    //关闭后台定位
    public void disableBackgroundLocation() {
        if (null != mLocationClient) {
            mLocationClient.disableBackgroundLocation(true);
        }
    }

    private AMapTrackClient aMapTrackClient;
    private boolean isServiceRunning;
    private long terminalId;
    private OnTrackLifecycleListener onTrackListener;

    //关闭高德猎鹰轨迹
    public void stopGaoDeTrack() {
        destroyLocation();
        // stopTrack is called only when isServiceRunning is set. If it never becomes true, only
        // the location client is released.
        if (isServiceRunning) {
            aMapTrackClient.stopTrack(new TrackParam(TRACK_SERVICE_ID, terminalId), new SimpleOnTrackLifecycleListener());
        }
    }

    //初始化高德猎鹰轨迹
    private void initGaoDeTrack() {
        try {
            // The terminal name comes from the saved user_id. If none is stored, the name is an
            // empty string.
            GaoDeConstants.TERMINAL_NAME = (String) SPUtils.get(mContext, "user_id", "");
            BLogUtils.e(TAG, "TERMINAL_NAME=" + GaoDeConstants.TERMINAL_NAME);
            // As with the location client, privacy consent must be set before AMapTrackClient is
            // created.
            AMapTrackClient.updatePrivacyAgree(getApplicationContext(),true);
            AMapTrackClient.updatePrivacyShow(getApplicationContext(),true,true);
            aMapTrackClient = new AMapTrackClient(getApplicationContext());
            aMapTrackClient.setInterval(GaoDeConstants.gatherInterval, GaoDeConstants.uploadInterval);
            // Sets the track client's cache size to 40.
            aMapTrackClient.setCacheSize(40);
            traceServiceSwitch(true);
        } catch (Exception e) {
            BLogUtils.e(TAG, "initGaoDeTrack=" + e.getMessage());
        }

    }

    /**
     * 轨迹服务开关
     *
     * @param isChecked 是否开启
     */
    private void traceServiceSwitch(boolean isChecked) {
        if (isChecked) {
            startTrack();
        } else {
            // This passes onTrackListener, which may still be null, while stopGaoDeTrack passes a
            // fresh SimpleOnTrackLifecycleListener.
            aMapTrackClient.stopTrack(new TrackParam(TRACK_SERVICE_ID, terminalId), onTrackListener);
        }
    }
}
