package com.dorbelia.tma.tjyf;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushCollectControl;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.baidu.aip.fp.APIService;
import com.baidu.aip.fp.Config;
import com.baidu.aip.fp.exception.FaceException;
import com.baidu.aip.fp.model.AccessToken;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.dorbelia.tma.tjyf.entity.VersionData;
import com.dorbelia.tma.tjyf.gaode.GaoDeConstants;
import com.dorbelia.tma.tjyf.gaode.SimpleOnTrackListener;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.SystemUtil;
import com.dorbelia.tma.tjyf.utils.jpush.TagAliasUtils;
import com.dorbelia.tma.tjyf.utils.speech.InitConfig;
import com.dorbelia.tma.tjyf.utils.speech.MySynthesizer;
import com.dorbelia.tma.tjyf.utils.speech.SpeechConfig;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MainPageActivity extends BaseFragmentActivity {


    private final String TAG;
    private Context mContext;
    private OnTrackLifecycleListener onTrackListener; //轨迹服务上报监听
    private AMapTrackClient aMapTrackClient; //设置轨迹上报配置类
    private long trackId;
    private long terminalId;

    private boolean uploadToTrack;   //是否上报轨迹服务

    @BindView(R.id.progress_download)
    NumberProgressBar progressDownload;
    @BindView(R.id.rl_progress_loginac)
    RelativeLayout rlProgressLoginac;
    private VersionData versionData;
    MessageDialog versionDialog;
    File apkFile;
    private int mLastProgress;
    Handler mHandler;
    TranslateAnimation mShowAction, mHiddenAction;
    //语音合成
    private MySynthesizer mySynthesizer;
    private boolean isSetAlign;


    private void startTrack() {
        //首先通过queryTerminal方法请求获取符合指定的终端名，服务id的终端信息
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(62978L, GaoDeConstants.TERMINAL_NAME), new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess()) {
                    if (queryTerminalResponse.isTerminalExist()) {
                        //判断这个终端是否存在
                        terminalId = queryTerminalResponse.getTid();
                        if (uploadToTrack) {
                            //创建轨迹
                            aMapTrackClient.addTrack(new AddTrackRequest(62978L, terminalId), new SimpleOnTrackListener() {
                                @Override
                                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                                    if (addTrackResponse.isSuccess()) {
                                        trackId = addTrackResponse.getTrid();
                                        TrackParam trackParam = new TrackParam(62978L, terminalId);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            trackParam.setNotification(createNotification());
                                        }
                                        aMapTrackClient.startTrack(trackParam, onTrackListener);
                                    } else {
                                        ToastUtils.show(mContext, "网络请求失败", 1000);
                                    }
                                }
                            });
                        } else {
                            TrackParam trackParam = new TrackParam(62978L, terminalId);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                trackParam.setNotification(createNotification());
                            }
                            aMapTrackClient.startTrack(trackParam, onTrackListener);
                        }
                    } else {
                        //创建该终端
                        aMapTrackClient.addTerminal(new AddTerminalRequest(GaoDeConstants.TERMINAL_NAME, 62978L), new SimpleOnTrackListener() {
                            @Override
                            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                if (addTerminalResponse.isSuccess()) {
                                    terminalId = addTerminalResponse.getTid();
                                    TrackParam trackParam = new TrackParam(62978L, terminalId);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        trackParam.setNotification(createNotification());
                                    }
                                    aMapTrackClient.startTrack(trackParam, onTrackListener);
                                } else {
                                    ToastUtils.show(mContext, "网络请求失败", 1000);
                                }
                            }
                        });
                    }
                } else {
                    BLogUtils.e(TAG, "网络请求失败" + queryTerminalResponse.getErrorMsg());
                    ToastUtils.show(mContext, "网络请求失败" + queryTerminalResponse.getErrorMsg(), 1000);
                }
            }
        });
    }

    private void gatherServiceSwitch(boolean bStartGather) {
        if (bStartGather) {
            aMapTrackClient.setTrackId(trackId);
            // 启动采集
            aMapTrackClient.startGather(onTrackListener);

        } else {
            // 停止采集
            aMapTrackClient.stopGather(onTrackListener);
        }
    }

    /******************轨迹服务**********************/

    //创建Notification,使用Notification配置运行在前台
    private Notification createNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ID_SERVICE_RUNNING", "app service",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(getApplicationContext(), "CHANNEL_ID_SERVICE_RUNNING");
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(mContext,
                MainPageActivity.class);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setContentIntent(PendingIntent.getActivity(mContext,
                0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)) // 设置PendingIntent
                .setSmallIcon(AppBranchUtil.getLogoDrawable()) // 设置状态栏内的小图标
                .setContentTitle("" + AppBranchUtil.getAppName())
                .setContentText("定位后台运行中"); // 设置上下文内容

        return builder.build();
    }


    private void initVersionAnimation() {
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        mShowAction.setDuration(500);

        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        mHiddenAction.setDuration(500);
    }


    //强制更新
    public boolean showForceVersionDialog() {
        if (versionData != null && !StringUtils.isEmpty(versionData.getShow_descride()) && versionData.getShow_descride().equals("Y")) {
            if (versionData.getVersion_code() > SystemUtil.getVersionCode(mContext)) {
                //更新
                if (versionData.getIf_force() == 1) {
                    showUpdateYDialog("新版本" + versionData.getVersion_name() + "上线", versionData.getVersion_descride(), versionData.getVersion_path());
                    return false;
                } else {
                    return true;
                }
            }
        }
        return true;
    }

    //服务器通知上传版本
    public void showVersionDialog() {
        if (versionData != null && !StringUtils.isEmpty(versionData.getShow_descride())) {
            if (versionData.getShow_descride().equals("Y")) {
                if (versionData.getVersion_code() > SystemUtil.getVersionCode(mContext)) {
                    //更新
                    if (versionData.getIf_force() == 1) {
                        showUpdateYDialog("新版本" + versionData.getVersion_name() + "上线", versionData.getVersion_descride(), versionData.getVersion_path());
                    } else {
                        showUpdateNDialog("新版本" + versionData.getVersion_name() + "上线", versionData.getVersion_descride(), versionData.getVersion_path());
                    }
                }
            }
        } else {
            getNotificationPermission();
        }
    }

    private void showUpdateYDialog(String title, String desc, String filePath) {
        versionDialog = MessageDialog.build().
                setTitle("" + title).
                setMessage("" + desc).
                setOkButton("立即更新").
                setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        baseDialog.dismiss();
                        updateApk(filePath);
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        return false;
                    }
                }).
                show();
    }

    private void showUpdateNDialog(String title, String desc, String filePath) {
        versionDialog = MessageDialog.build().
                setTitle("" + title).
                setMessage("" + desc).
                setOkButton("立即更新").
                setCancelButton("我知道了")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        baseDialog.dismiss();
                        updateApk(filePath);
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        //App未升级
                        getNotificationPermission();
                        return false;
                    }
                }).
                show();
    }


    //下载更新
    private void updateApk(String filePath) {
        BLogUtils.e(TAG, "downLoad:" + filePath);
        if (rlProgressLoginac != null) {
            rlProgressLoginac.startAnimation(mShowAction);
            rlProgressLoginac.setVisibility(View.VISIBLE);
        }
        File fileDir = mContext.getExternalFilesDir("update");
        com.zhy.http.okhttp.OkHttpUtils.get().url(filePath)
                .build()
                .execute(new FileCallBack(fileDir.getAbsolutePath(), "FriendLogistics.apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        BLogUtils.e(TAG, "down failed file =" + e.getMessage());
                        if (rlProgressLoginac != null) {
                            rlProgressLoginac.clearAnimation();
                            rlProgressLoginac.setVisibility(View.GONE);
                        }
                        ToastUtils.show(mContext, "下载失败,请重试", 1500);
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        BLogUtils.e(TAG, "down success file =" + file.exists());
                        if (rlProgressLoginac != null) {
                            rlProgressLoginac.clearAnimation();
                            rlProgressLoginac.setVisibility(View.GONE);
                        }

                        ToastUtils.show(mContext, "下载成功，正在安装更新，请稍等", 1500);
                        if (file != null) {
                            apkFile = file;
                            openAPKFile();
                        } else {
                            BLogUtils.e(TAG, "down success file and response is null");
                        }
                    }

                    /**
                     *
                     * @param progress 为进度
                     * @param total 总长度
                     * @param id
                     */
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        int number = (int) (progress * 100);
                        if (progressDownload == null) {
                            return;
                        }

                        BLogUtils.e(TAG, "mLastProgress=" + mLastProgress);
                        BLogUtils.e(TAG, "number=" + number);

                        if (mLastProgress == number) {
                            return;
                        } else {
                            //更新
                            mLastProgress = number;
                            Message msg = new Message();
                            msg.what = 100001;
                            msg.obj = "" + number;
                            mHandler.sendMessage(msg);
                        }
                    }
                });
    }


    /**
     * 普通方式安装
     */
    private void openAPKFile() {
        if (apkFile == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Build.VERSION.SDK_INT >= 24) {                  //Android 7.0之后获取uri要用contentProvider
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(mContext, "com.dorbelia.tma.tjyf.fileprovider", apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {                          //未授予第三方安装包安装权限
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            List<ResolveInfo> info = getPackageManager().queryIntentActivities(intent, 0);
            if (info.size() > 0) {
                startActivityForResult(intent, 2); // 如果不加上判断，极端情况下可能系统会抛出异常
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //兼容8.0版本的应用安装
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }


    /**
     * 应用安装权限dialog
     */
    private void showUnKnowResourceDialog() {
        versionDialog = MessageDialog.build().
                setTitle("温馨提示").
                setMessage("是否允许安装外部来源应用？").
                setOkButton("去设置").
                setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        baseDialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                            if (!hasInstallPermission) {                          //未授予第三方安装包安装权限
                                startInstallPermissionSettingActivity();
                            }
                        }
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        return false;
                    }
                }).
                show();
    }

    //人脸识别处理
    private void initAccessToken() {
        try {
            APIService.getInstance().init(this);//上下文
            //获得授权方式为安全模式
            APIService.getInstance().initAccessTokenWithAkSk(new com.baidu.aip.fp.OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken result) {
                    Log.i(TAG, "AccessToken->" + result.getAccessToken());
                }

                @Override
                public void onError(FaceException error) {
                    Log.e(TAG, "AccessTokenError:" + error);
                    error.printStackTrace();
                }
            }, Config.apiKey, Config.secretKey);
        } catch (Exception e) {
            BLogUtils.e(TAG, "initAccessToken exception=" + e.getMessage());
        }

    }

    /**
     * 集成 InitConfig
     * 创建InitConfig实例
     */
    public void initialTts() {
        try {
            Map<String, String> params = SpeechConfig.getParams(mContext);
            InitConfig initConfig = new InitConfig(SpeechConfig.appId, SpeechConfig.appKey, SpeechConfig.secretKey, SpeechConfig.ttsMode, params);
            if (mySynthesizer == null) {
                mySynthesizer = new MySynthesizer(mContext, initConfig);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initialTtsFailed=" + e.getMessage());
        }
    }


    /**
     * 判断是否是debug版本
     *
     * @param context
     * @return
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }


    /********************极光推送*******************/

    public void initJPush() {
        isSetAlign = (boolean) SPUtils.get(mContext, "isSetAlign", false);
        //接受采集相关数据授权
        JCollectionAuth.setAuth(mContext, true);
        //开启相关功能开关
        initJpushSwitch(true);
        /****************Notification Style Config**********************/

        //极光内置通知样式
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(getApplication());
        builder.statusBarDrawable = AppBranchUtil.getLogoDrawable();
        builder.notificationFlags = Notification.FLAG_INSISTENT;  //重复提醒直到通知被查看
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置铃声
        builder.notificationDefaults = builder.notificationDefaults | Notification.DEFAULT_VIBRATE;  //叠加震动
        JPushInterface.setPushNotificationBuilder(1, builder);  //设置编号为1的通知样式
        BLogUtils.e(TAG, "isPushStopped1=" + JPushInterface.isPushStopped(getApplicationContext()));

        if (JPushInterface.isPushStopped(getApplicationContext())) {
            //推送已停止则恢复推送
            JPushInterface.resumePush(getApplicationContext());
        } else {
            //已登录则设置别名
            String userId = (String) SPUtils.get(mContext, "user_id", "");
            if (!StringUtils.isEmpty(userId)) {
                TagAliasUtils.setAlign(getApplicationContext(), userId);
            }
        }

        BLogUtils.e(TAG, "user_id=" + SPUtils.get(mContext, "user_id", ""));
    }


    private void initJpushSwitch(boolean isOpen) {
        //高精确定位相关功能
        JPushInterface.setSmartPushEnable(mContext, isOpen);
        //地理围栏
        JPushInterface.setGeofenceEnable(mContext, isOpen);
        //是否允许拉活
        JCollectionAuth.enableAutoWakeup(mContext, isOpen);
        //JPush与JCore联动开关
        JPushInterface.setLinkMergeEnable(mContext, isOpen);
        //是否开启Data-Insights数据采集功能
        JPushInterface.setDataInsightsEnable(mContext, isOpen);
        //按设备维度精细控制数据采集
        JPushCollectControl.Builder builder = new JPushCollectControl.Builder();
        //是否允许访问设备 IMEI 信息
        builder.imei(isOpen);
        //是否允许访问设备 MAC 地址信息
        builder.mac(isOpen);
        //是否允许访问设备 IMSI 信息
        builder.imsi(isOpen);
        //是否允许访问设备 SSID 信息
        builder.ssid(isOpen);
        //是否允许访问设备BSSID 信息
        builder.bssid(isOpen);
        //是否允许访问设备 wifi 信息
        builder.wifi(isOpen);
        //是否允许访问设备基站信息
        builder.cell(isOpen);
        JPushInterface.setCollectControl(mContext, builder.build());
    }


}
