/*
 * Shows one safety-training item passed in the intent: it fills the title, learner count and issue
 * time, loads the item's content into a progress web view, and for an item not yet studied runs a
 * short countdown whose end posts a study record (request 2310) and, on a state of 200, marks the
 * item studied. Requests go out through doRequest, and answers come back on the shared
 * httpCallBack, which switches on the request code. The video player view is hidden at creation.
 * Its configuration, listener wiring and state-restore helpers send each player event through a
 * static listener class that holds the activity by weak reference and calls a private handler.
 * Resume, focus and configuration changes each recompute the player layout for the current
 * orientation.
 */
package com.dorbelia.tma.tjyf.newmine.safetytraining;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.common.view.aliyunplayer.AliyunVodPlayView;
import com.common.view.aliyunplayer.constants.GlobalPlayerConfig;
import com.common.view.aliyunplayer.listener.OnStoppedListener;
import com.common.view.aliyunplayer.theme.Theme;
import com.common.view.aliyunplayer.util.AliyunScreenMode;
import com.common.view.aliyunplayer.util.ScreenUtils;
import com.common.view.aliyunplayer.view.gesturedialog.BrightnessDialog;
import com.common.view.aliyunplayer.view.tipsview.ErrorInfo;
import com.common.view.aliyunplayer.view.tipsview.OnTipsViewBackClickListener;
import com.common.view.aliyunplayer.view.tipsview.TipsView;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全培训视频播放
 */
public class SafetyVideoPlayerActivity extends BaseActivity {
  /**
   * Log tag passed to every BLogUtils call in this activity.
   */
  private final String TAG = SafetyVideoPlayerActivity.class.getSimpleName();

  /**
   * Handle from ButterKnife.bind; onDestroy releases it so the bound views are not held after
   * destruction.
   */
  private Unbinder unbinder;

  /**
   * Assigned before super.onCreate, so it is already set when BaseActivity or later requests,
   * toasts and dialogs use it.
   */
  private Context mContext;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.studyState)
  TextView studyState;
  @BindView(R.id.video_view)
  AliyunVodPlayView mAliyunVodPlayerView;
  @BindView(R.id.progressWebView)
  ProgressWebView progressWebView;
  @BindView(R.id.click_num)
  TextView clickNum;
  @BindView(R.id.add_time)
  TextView addTime;
  private Intent mIntent;

  private boolean isTop = true;
  /**
   * The default instance is replaced in onCreate by the intent's serializable extra; URL choice,
   * labels and the 2310 request parameters are all read from whatever object ends up here.
   */
  private SafetyTrainingNewData safetyTrainingData = new SafetyTrainingNewData();
  private AliyunScreenMode currentScreenMode = AliyunScreenMode.Small;
  private ErrorInfo currentError = ErrorInfo.Normal;
  /**
   * 当前播放类型
   */
  private GlobalPlayerConfig.PLAYTYPE mCurrentPlayType = GlobalPlayerConfig.mCurrentPlayType;
  /**
   * 当前视频ID
   */
  private String mCurrentVideoId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set first so anything run from super.onCreate that reads mContext sees this activity rather
    // than null.
    mContext = this;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_safety_video_player_layout);
    // Binding must come after setContentView, because the annotated fields are looked up in the
    // inflated layout; before it they are null.
    unbinder = ButterKnife.bind(this);
    // Must run before initProgressWebView and the label setters below, which all read this object.
    safetyTrainingData = (SafetyTrainingNewData) getIntent().getSerializableExtra("safetyTrainingData");
    // Attaches the web view listeners, loads the content and starts the study countdown, so it
    // needs both the bound views and the item data.
    initProgressWebView();

    // Content is shown through the web view; the player is kept out of the layout from the start.
    mAliyunVodPlayerView.setVisibility(View.GONE);
    toolbarTitle.setText(mContext.getResources().getString(R.string.title_safety_training) + "");
    toolbar.setNavigationIcon(R.mipmap.icon_back);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Concatenating with an empty string means a null title is shown as the text "null" rather
    // than throwing.
    title.setText(safetyTrainingData.getTitle_name() + "");
    // The learner count is shown followed by the fixed "people have studied" suffix.
    clickNum.setText(safetyTrainingData.getNumber_people() + "人已学习");
    addTime.setText(safetyTrainingData.getIssue_time() + "");

  }

  /**
   * BaseActivity hooks left empty; all setup for this screen happens in onCreate.
   */
  @Override
  public void initParameters() {

  }

  @Override
  public void initViews() {

  }

  @Override
  public void initValues() {

  }

  /**
   * Only request code 2310 (recording that the item was studied) is handled; any other code builds
   * the maps and sends nothing. The varargs are not read.
   */
  @Override
  public void doRequest(int requestCode, Object... arg) {
    // params is sent as form fields; files stays empty because this request uploads nothing.
    Map<String, Object> params = new HashMap<>();
    Map<String, Object> postparams = new HashMap<>();
    ArrayList<File> files = new ArrayList<>();
    switch (requestCode) {
      case 2310://访问量
        // Token is read from shared preferences, with an empty string when none has been saved.
        params.put("token", (String) SPUtils.get(mContext, "token", ""));
        params.put("deviceId", CommonUtils.getUUID(mContext));
        params.put("id", safetyTrainingData.getId());
        params.put("yywl_type", "logistics");
        params.put("yywl_source", "android");
        params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
        // 日志中不输出token
        Map<String, Object> logParams = new HashMap<>(params);
        // Removal happens on a copy so the log line omits the token while params, which is sent
        // below, still carries it.
        logParams.remove("token");
        String safetyTrainingClickNumJson = JsonUtil.objectToJson(logParams);
        BLogUtils.e(TAG, "safetyTrainingClickNumJson=" + safetyTrainingClickNumJson);
        // The request's result is delivered to httpCallBack with the same code 2310, which is also
        // turned into the string tag passed first.
        new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/banner/studySafetyTraining.htm", params, files, requestCode,
            httpCallBack, mContext, (Activity) mContext);
        break;
    }
  }

  /**
   * Shared callback for this screen's requests; onSuccess dispatches on the request code, and the
   * same object is handed to UserLoginUtil.dealWithError from onError.
   */
  OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
    @Override
    public void onSuccess(int requestCode, String s) {
      switch (requestCode) {
        // Handles a login response: a state of 200 stores the raw response through UserLoginUtil,
        // any other state shows the server message.
        case 1202://登陆用户信息
          BLogUtils.e(TAG, "LoginSuccess=" + s.toString());
          try {
            // Appending an empty string turns a null body into the text "null", which JSONObject
            // rejects, so that case ends in the catch below.
            JSONObject jsonObject = new JSONObject(s + "");
            int state = jsonObject.getInt("state");
            if (state == 200) {//登陆成功
              UserLoginUtil.saveLoginInfo(mContext, "" + s.toString());
            } else {//输出错误信息
              String msg = jsonObject.getString("msg");
              // A server message containing "TimeOut" is replaced with a fixed Chinese timeout
              // prompt; any other message is shown unchanged. A missing "msg" key throws
              // JSONException and is only logged.
              if (msg.contains("TimeOut")) {
                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
              } else {
                ToastUtils.show(mContext, msg, 1000);
              }
            }
          } catch (JSONException e) {
            BLogUtils.e(TAG, "login exception=" + e.getMessage());
          }
          break;

        case 2310://访问量
          BLogUtils.e(TAG, "safetyTrainingClickNumSuccess=" + s.toString());
          try {
            // Parses the study response; a missing "state" or "msg" key throws and is caught and
            // logged below instead of crashing.
            JSONObject jsonObject = new JSONObject(s + "");
            int state = jsonObject.getInt("state");
            if (state == 200) {//成功
              // The local copy is marked studied (1) so its state matches the label shown next to
              // the content.
              safetyTrainingData.setIs_study(1);
              studyState.setText("已学习");
            }
            // The server message is shown whether or not the state was 200, so failures surface as
            // a toast while the label stays on the countdown text.
            String msg = jsonObject.getString("msg");
            ToastUtils.show(mContext, msg + "", 1000);
          } catch (Exception e) {
            BLogUtils.e(TAG, "safetyTraining exception=" + e.getMessage());
          }
          break;
      }
    }

    @Override
    public void onError(int requestCode, String errorMessage, final int errorCode) {
      // Runs BaseActivity's error handling first, then hides any progress dialog before logging
      // and delegating.
      super.onError(requestCode, errorMessage, errorCode);
      disDialog();
      // A null error message is logged as an empty string; the request code and error code are
      // appended for tracing.
      BLogUtils.e(TAG, "requestFailed=" + (errorMessage == null ? "" : errorMessage.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
      UserLoginUtil.dealWithError(SafetyVideoPlayerActivity.this, mContext, requestCode, errorMessage, errorCode, httpCallBack);
    }
  };

  @Override
  public void onClick(View v) {

  }

  @Override
  public void onClickable(int resId) {

  }

  /**
   * Web view download handler: instead of saving the file, it parses the URL and passes it to an
   * ACTION_VIEW intent so another app on the device opens it.
   */
  private class MyWebViewDownLoadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      startActivity(intent);
    }
  }

  /**
   * Wires the web view listeners, picks the content URL from the item's content_state, loads it,
   * then either shows the studied label or starts the countdown.
   */
  private void initProgressWebView() {
    progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
    progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
      @Override
      public void onProgress(int progress) {//加载完成
        // A progress value of 100 or more is treated as load finished, and isTop is reset to true.
        if (progress >= 100) {
          isTop = true;
        }
      }
    });
    progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
      @Override
      public void onSChanged(int l, int t, int oldl, int oldt) {
        float webContent = progressWebView.getContentHeight();//原WebView的顶部到底的整个高度
        float webNow = progressWebView.getScale();//原WebView上当前显示的 底部到顶部的高度
        int webHeight = progressWebView.getHeight();
        int webScrollY = progressWebView.getScrollY();// 在手机屏幕上滑动的距离
        // isTop is true only while the page is at vertical offset 0; any scroll down sets it
        // false.
        if (progressWebView.getScrollY() == 0) {
          isTop = true;
        } else {
          isTop = false;
        }
      }
    });
    String document = "";

    // content_state 1 means an external link, 3 means a stored document under the image base path;
    // any other value loads the server's training page for this item id.
    int content_state = safetyTrainingData.getContent_state();
    if (content_state == 1) {
      String external_link = safetyTrainingData.getExternal_link();
      // The check matches "pdf" anywhere in the link, not just a suffix: "x/a.pdf" gives index 4
      // and is wrapped, while "x/a.html" gives -1 and is loaded as is.
      int i = external_link.lastIndexOf("pdf");
      if (i >= 0) {
        // For a PDF link, the URL returned by CommonUtils.getAssetPdfUrl (called with false) is
        // loaded instead of the raw link.
        document = CommonUtils.getAssetPdfUrl(false, external_link);
      } else {
        document = external_link;
      }
    } else if (content_state == 3) {
      // The stored document path is appended to Model.URL_BASE_IMAGE_PATH before the same "pdf"
      // check is applied to the full string.
      document = Model.URL_BASE_IMAGE_PATH + safetyTrainingData.getDocument();
      int i = document.lastIndexOf("pdf");
      if (i >= 0) {
        document = CommonUtils.getAssetPdfUrl(false, document);
      }
    } else {
      // Fallback page addressed only by the item id as a query parameter.
      document = "https://www.logistics.example/system/safety_training.htm?id=" + safetyTrainingData.getId();
    }

    BLogUtils.e(TAG, "load_url=" + document);
    progressWebView.loadUrl(document);
    // An already studied item (is_study == 1) gets the label at once and no countdown, so request
    // 2310 is sent only for items not yet studied.
    if (safetyTrainingData.getIs_study() == 1) {
      studyState.setText("已学习");
    } else {
      toCutDown();
    }

  }

  /**
   * Kept as a field so onDestroy can stop a countdown that is still running.
   */
  private CountDownUtils mCountDownUtils;

  private void toCutDown() {
    // 3 * 1000 = 3000 is the length handed to CountDownUtils; a new timer is created on each call,
    // and only onCreate's path calls this.
    mCountDownUtils = new CountDownUtils(3 * 1000, countDownListener);
    mCountDownUtils.start();
  }

  /**
   * Countdown callbacks: onInit and onProgress write the remaining time from the mis argument into
   * the study label, and onFinished sends request 2310.
   */
  public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
    @Override
    public void onProgress(CountDownUtils countDownUtils, String fen, String miao, String mis) {
      // ButterKnife's unbind in onDestroy sets bound views to null, so this check keeps a late
      // tick from touching a released view.
      if (studyState != null) {
        studyState.setText("距学习完成" + mis + "秒");
      }
    }

    @Override
    public void onInit(CountDownUtils countDownUtils, String fen, String miao, String mis) {
      if (studyState != null) {
        studyState.setText("距学习完成" + mis + "秒");
      }
    }

    @Override
    public void onFinished(CountDownUtils countDownUtils) {
      // studyState still bound is used as the sign that the activity has not been torn down before
      // the study record is posted.
      if (studyState != null) {
        doRequest(2310);
      }
    }
  };

  /**
   * Reads the player's config object, overwrites its buffer, delay, timeout, probe, referrer,
   * proxy, retry, SEI and clear-on-stop fields from GlobalPlayerConfig.PlayConfig, and sets it
   * back; edits take effect through setPlayerConfig. The cache values are only logged here.
   */
  private void initPlayerConfig() {
    if (mAliyunVodPlayerView != null) {
      //是否渲染旋转
      mAliyunVodPlayerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);
      PlayerConfig mPlayerConfig = mAliyunVodPlayerView.getPlayerConfig();
      mPlayerConfig.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
      mPlayerConfig.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
      mPlayerConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
      mPlayerConfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
      mPlayerConfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
      mPlayerConfig.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
      mPlayerConfig.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;
      mPlayerConfig.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;
      mPlayerConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
      mPlayerConfig.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;
      mPlayerConfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;
      mAliyunVodPlayerView.setPlayerConfig(mPlayerConfig);
      BLogUtils.e(TAG,
          "cache dir : " + GlobalPlayerConfig.PlayCacheConfig.mDir +
              " startBufferDuration = " + GlobalPlayerConfig.PlayConfig.mStartBufferDuration +
              " highBufferDuration = " + GlobalPlayerConfig.PlayConfig.mHighBufferDuration +
              " maxBufferDuration = " + GlobalPlayerConfig.PlayConfig.mMaxBufferDuration +
              " maxDelayTime = " + GlobalPlayerConfig.PlayConfig.mMaxDelayTime +
              " enableCache = " + GlobalPlayerConfig.PlayCacheConfig.mEnableCache +
              " --- mMaxDurationS = " + GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS +
              " --- mMaxSizeMB = " + GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB);
    }
  }

  /**
   * Sets up the player view: screen kept on, blue theme, autoplay, full-screen-only playback, and
   * one listener per event. Each listener is a static nested class holding the activity through a
   * WeakReference, so the view's references do not keep a finished activity alive.
   */
  private void initAliyunPlayerView() {
    mAliyunVodPlayerView.setKeepScreenOn(true);
    mAliyunVodPlayerView.setTheme(Theme.Blue);
    mAliyunVodPlayerView.setAutoPlay(true);
    mAliyunVodPlayerView.needOnlyFullScreenPlay(true);
    mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
    mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
    mAliyunVodPlayerView.setOnStoppedListener(new MyStoppedListener(this));
    mAliyunVodPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));
    mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new MyPlayStateBtnClickListener(this));
    mAliyunVodPlayerView.setOnSeekCompleteListener(new MySeekCompleteListener(this));
    mAliyunVodPlayerView.setOnSeekStartListener(new MySeekStartListener(this));
    mAliyunVodPlayerView.setOnFinishListener(new MyOnFinishListener(this));
    mAliyunVodPlayerView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));
    mAliyunVodPlayerView.setOnErrorListener(new MyOnErrorListener(this));
    // Starts the player's brightness control from the window's current brightness as read by
    // BrightnessDialog.
    mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));

    mAliyunVodPlayerView.setOnInfoListener(new MyOnInfoListener(this));
    mAliyunVodPlayerView.setOnTipClickListener(new MyOnTipClickListener(this));
    mAliyunVodPlayerView.setOnTipsViewBackClickListener(new MyOnTipsViewBackClickListener(this));
    mAliyunVodPlayerView.enableNativeLog();

  }

  /**
   * Tip-view actions: only retry and exit do anything; continue, stop, STS refresh, replay and
   * wait are ignored.
   */
  private static class MyOnTipClickListener implements TipsView.OnTipClickListener {
    private WeakReference<SafetyVideoPlayerActivity> weakReference;

    public MyOnTipClickListener(SafetyVideoPlayerActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onContinuePlay() {

    }

    @Override
    public void onStopPlay() {

    }

    @Override
    public void onRefreshSts() {

    }

    @Override
    public void onRetryPlay(int playerErrorCode) {
      SafetyVideoPlayerActivity activity = weakReference.get();
      if (activity == null) return;
      // A loading timeout calls the player's reTry directly; any other code goes through
      // refresh(false), which in this code also ends in reTry.
      if (playerErrorCode == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()) {
        // 超时重试只调用player的重试接口
        activity.mAliyunVodPlayerView.reTry();
      } else {
        activity.refresh(false);
      }
    }

    @Override
    public void onReplay() {

    }

    @Override
    public void onWait() {

    }

    @Override
    public void onExit() {
      // Each callback fetches the activity from the weak reference and does nothing once it has
      // been collected.
      SafetyVideoPlayerActivity activity = weakReference.get();
      if(activity!=null){
        activity.finish();
      }
    }
  }


  /**
   * Back button on the tips view; it finishes the activity through onTipsViewClick.
   */
  private static class MyOnTipsViewBackClickListener implements OnTipsViewBackClickListener {
    private WeakReference<SafetyVideoPlayerActivity> weakReference;

    public MyOnTipsViewBackClickListener(SafetyVideoPlayerActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onBackClick() {
      SafetyVideoPlayerActivity activity = weakReference.get();
      if (activity != null) {
        activity.onTipsViewClick();
      }
    }
  }

  private void onTipsViewClick() {
    finish();
  }

  /**
   * 重新播放
   */
  private void refresh(boolean isAuthTimeExpire) {
    // The isAuthTimeExpire flag is not read; the null check matters because onDestroy sets the
    // player view to null.
    if (mAliyunVodPlayerView != null ) {
      mAliyunVodPlayerView.reTry();
    }
  }

  /**
   * Forwards player info events (cache and decoder notices) to the activity's onInfo.
   */
  private static class MyOnInfoListener implements IPlayer.OnInfoListener {

    private WeakReference<SafetyVideoPlayerActivity> weakReference;

    public MyOnInfoListener(SafetyVideoPlayerActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onInfo(InfoBean infoBean) {
      SafetyVideoPlayerActivity activity = weakReference.get();
      if (activity != null) {
        activity.onInfo(infoBean);
      }
    }
  }

  /**
   * 错误代理类
   */
  private static class MyOnErrorListener implements IPlayer.OnErrorListener {

    /**
     * Weak reference so a pending player error does not keep a destroyed activity in memory.
     */
    private WeakReference<SafetyVideoPlayerActivity> weakReference;

    public MyOnErrorListener(SafetyVideoPlayerActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
      SafetyVideoPlayerActivity activity = weakReference.get();
      if (activity != null) {
        activity.onError(errorInfo);
      }
    }
  }

  /**
   * 屏幕亮度调节代理类
   */
  private static class MyOnScreenBrightnessListener implements AliyunVodPlayView.OnScreenBrightnessListener {

    private WeakReference<SafetyVideoPlayerActivity> weakReference;

    public MyOnScreenBrightnessListener(SafetyVideoPlayerActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    /**
     * Brightness arrives on the 0-100 scale: it is applied to the window first, then saved into
     * the player view so its gesture control starts from the same value.
     */
    @Override
    public void onScreenBrightness(int brightness) {
      SafetyVideoPlayerActivity activity = weakReference.get();
      if (activity != null) {
        activity.setWindowBrightness(brightness);
        if (activity.mAliyunVodPlayerView != null) {
          //保存亮度值到控制器
          activity.mAliyunVodPlayerView.setScreenBrightness(brightness);
        }
      }
    }
  }

  /**
   * Forwards the player's finish button to finish().
   */
  private static class MyOnFinishListener implements AliyunVodPlayView.OnFinishListener {
    WeakReference<SafetyVideoPlayerActivity> weakReference;

    public MyOnFinishListener(SafetyVideoPlayerActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onFinishClick() {
      SafetyVideoPlayerActivity activity = weakReference.get();
      if (activity != null) {
        activity.finish();
      }
    }
  }

  /**
   * Forwards a seek start with its position to onSeekStart.
   */
  private static class MySeekStartListener implements AliyunVodPlayView.OnSeekStartListener {

    WeakReference<SafetyVideoPlayerActivity> weakReference;

    MySeekStartListener(SafetyVideoPlayerActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onSeekStart(int position) {
      SafetyVideoPlayerActivity activity = weakReference.get();
      if (activity != null) {
        activity.onSeekStart(position);
      }
    }
  }

  /**
   * Forwards seek completion to onSeekComplete.
   */
  private static class MySeekCompleteListener implements IPlayer.OnSeekCompleteListener {

    WeakReference<SafetyVideoPlayerActivity> weakReference;

    MySeekCompleteListener(SafetyVideoPlayerActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onSeekComplete() {
      SafetyVideoPlayerActivity activity = weakReference.get();
      if (activity != null) {
        activity.onSeekComplete();
      }
    }

  }

  /**
   * Forwards play/pause button clicks with the new state to onPlayStateSwitch.
   */
  private static class MyPlayStateBtnClickListener implements AliyunVodPlayView.OnPlayStateBtnClickListener {

    WeakReference<SafetyVideoPlayerActivity> weakReference;

    MyPlayStateBtnClickListener(SafetyVideoPlayerActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onPlayBtnClick(int playState) {
      SafetyVideoPlayerActivity activity = weakReference.get();
      if (activity != null) {
        activity.onPlayStateSwitch(playState);
      }
    }
  }

  private static class MyOrientationChangeListener implements AliyunVodPlayView.OnOrientationChangeListener {
    private final WeakReference<SafetyVideoPlayerActivity> weakReference;

    public MyOrientationChangeListener(SafetyVideoPlayerActivity activity) {
      weakReference = new WeakReference<>(activity);
    }

    @Override
    public void orientationChange(boolean fromPortrait, AliyunScreenMode currentMode) {
      SafetyVideoPlayerActivity activity = weakReference.get();
    }
  }

  /**
   * Forwards player stop to onStopped, which shows a toast.
   */
  private static class MyStoppedListener implements OnStoppedListener {

    private WeakReference<SafetyVideoPlayerActivity> activityWeakReference;

    public MyStoppedListener(SafetyVideoPlayerActivity activity) {
      activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onStop() {
      SafetyVideoPlayerActivity activity = activityWeakReference.get();
      if (activity != null) {
        activity.onStopped();
      }
    }
  }

  /**
   * Forwards end of playback to onCompletion, which shows the replay control.
   */
  private static class MyCompletionListener implements IPlayer.OnCompletionListener {

    private WeakReference<SafetyVideoPlayerActivity> activityWeakReference;

    public MyCompletionListener(SafetyVideoPlayerActivity activity) {
      activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onCompletion() {
      SafetyVideoPlayerActivity activity = activityWeakReference.get();
      if (activity != null) {
        activity.onCompletion();
      }
    }
  }

  /**
   * Forwards the prepared event to onPrepared, which records the video id.
   */
  private static class MyPrepareListener implements IPlayer.OnPreparedListener {
    private WeakReference<SafetyVideoPlayerActivity> activityWeakReference;

    public MyPrepareListener(SafetyVideoPlayerActivity activity) {
      activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onPrepared() {
      SafetyVideoPlayerActivity activity = activityWeakReference.get();
      if (activity != null) {
        activity.onPrepared();
      }
    }
  }

  /**
   * Hands the player a freshly created UrlSource and turns on the title bar with the item's title.
   */
  private void initDataSource() {
    UrlSource urlSource = new UrlSource();
    mAliyunVodPlayerView.setLocalSource(urlSource);
    mAliyunVodPlayerView.setTitleBarCanShow(true);
    mAliyunVodPlayerView.setTitleBarTitle(safetyTrainingData.getTitle_name());
  }

  /**
   * After preparation the video id is taken from the player's media info; it stays unchanged when
   * no media info is available.
   */
  private void onPrepared() {
    Toast.makeText(this, "准备成功", Toast.LENGTH_SHORT).show();
    if (mAliyunVodPlayerView != null) {
      MediaInfo mediaInfo = mAliyunVodPlayerView.getMediaInfo();
      if (mediaInfo != null) {
        mCurrentVideoId = mediaInfo.getVideoId();
      }
    }
  }

  /**
   * Shows a toast, then the player's replay control; the null check covers a view already released
   * in onDestroy.
   */
  private void onCompletion() {
    Toast.makeText(this, "播放结束", Toast.LENGTH_SHORT).show();
    if (mAliyunVodPlayerView != null) {
      mAliyunVodPlayerView.showReplay();
    }
  }

  private void onPlayStateSwitch(int newState) {

  }

  private void onStopped() {
    Toast.makeText(this, "播放停止", Toast.LENGTH_SHORT).show();
  }

  /**
   * 设置当前屏幕亮度值，0-100
   *
   * @param mBrightness
   */
  private void setWindowBrightness(int mBrightness) {
    // Maps the 0-100 value to the window's 0.0-1.0 brightness, e.g. 60 / 100f = 0.6; this
    // overrides brightness for this window only and leaves the system setting untouched.
    Window window = getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    float f = mBrightness / (float) 100;
    layoutParams.screenBrightness = f;
    window.setAttributes(layoutParams);
  }

  /**
   * 获得当前屏幕亮度值 0--255
   */
  private int getCurrentBrightValue() {
    // Reads the system brightness setting on its 0-255 scale, using 255 when the setting is
    // absent; if the read throws, the 0 set here is returned.
    int tmpScreenBrightness = 0;
    ContentResolver contentResolver = this.getContentResolver();
    try {
      tmpScreenBrightness = android.provider.Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return tmpScreenBrightness;
  }

  /**
   * 设置为手动调节屏幕亮度模式
   */
  public void setManualBright() {
    // Writing a Settings.System value needs the WRITE_SETTINGS permission; without it the call
    // throws, and the exception is only printed.
    try {
      android.provider.Settings.System.putInt(getContentResolver(),
          Settings.System.SCREEN_BRIGHTNESS_MODE,
          Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onSeekStart(int progress) {

  }

  private void onSeekComplete() {

  }

  private void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
    // Reads the error code and the server-unknown code for comparison; no action is taken on
    // either.
    int code = errorInfo.getCode().getValue();
    int unknownCode = ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue();
  }


  /**
   * Toasts for three info codes: cache success, cache failure (showing the player's extra message)
   * and switch to software decoding; every other code is ignored.
   */
  private void onInfo(InfoBean infoBean) {
    if (infoBean.getCode() == InfoCode.CacheSuccess) {
      Toast.makeText(this, "缓存成功", Toast.LENGTH_SHORT).show();
    } else if (infoBean.getCode() == InfoCode.CacheError) {
      // 缓存失败
      Toast.makeText(this, infoBean.getExtraMsg(), Toast.LENGTH_SHORT).show();
    } else if (infoBean.getCode() == InfoCode.SwitchToSoftwareVideoDecoder) {
      //切换到软解
      Toast.makeText(this, "切换到软解", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Rebuilds player settings from a saved bundle into the static GlobalPlayerConfig, so the values
   * are shared with any other code that reads it. A null bundle changes nothing. The stored type
   * is matched against PLAYTYPE ordinals, and each type restores its own credential keys.
   */
  private void restoreSaveInstance(Bundle savedInstanceState) {
    if (null != savedInstanceState) {
      // Bundle.getInt returns 0 for a missing key, so a bundle without this entry is treated as
      // whichever PLAYTYPE has ordinal 0.
      int type = savedInstanceState.getInt("mCurrentPlayType");
      int authType = GlobalPlayerConfig.PLAYTYPE.AUTH.ordinal();
      int stsType = GlobalPlayerConfig.PLAYTYPE.STS.ordinal();
      int mpsType = GlobalPlayerConfig.PLAYTYPE.MPS.ordinal();
      int urlType = GlobalPlayerConfig.PLAYTYPE.URL.ordinal();
      int liveStsType = GlobalPlayerConfig.PLAYTYPE.LIVE_STS.ordinal();
      if (type == authType) {
        mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.AUTH;
        GlobalPlayerConfig.mVid = savedInstanceState.getString("mVid");
        GlobalPlayerConfig.mRegion = savedInstanceState.getString("mRegion");
        GlobalPlayerConfig.mPlayAuth = savedInstanceState.getString("mPlayAuth");
        GlobalPlayerConfig.mPreviewTime = savedInstanceState.getInt("mPreviewTime");

      } else if (type == stsType) {
        mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.STS;
        GlobalPlayerConfig.mVid = savedInstanceState.getString("mVid");
        GlobalPlayerConfig.mRegion = savedInstanceState.getString("mRegion");
        GlobalPlayerConfig.mStsAccessKeyId = savedInstanceState.getString("mStsAccessKeyId");
        GlobalPlayerConfig.mStsAccessKeySecret = savedInstanceState.getString("mStsAccessKeySecret");
        GlobalPlayerConfig.mStsSecurityToken = savedInstanceState.getString("mStsSecurityToken");
        GlobalPlayerConfig.mPreviewTime = savedInstanceState.getInt("mPreviewTime");

      } else if (type == mpsType) {
        mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.MPS;
        GlobalPlayerConfig.mVid = savedInstanceState.getString("mVid");
        GlobalPlayerConfig.mRegion = savedInstanceState.getString("mRegion");
        GlobalPlayerConfig.mMpsAccessKeyId = savedInstanceState.getString("mMpsAccessKeyId");
        GlobalPlayerConfig.mMpsAccessKeySecret = savedInstanceState.getString("mMpsAccessKeySecret");
        GlobalPlayerConfig.mMpsSecurityToken = savedInstanceState.getString("mMpsSecurityToken");
        GlobalPlayerConfig.mMpsHlsUriToken = savedInstanceState.getString("mMpsHlsUriToken");
        GlobalPlayerConfig.mMpsAuthInfo = savedInstanceState.getString("mMpsAuthInfo");
        GlobalPlayerConfig.mPreviewTime = savedInstanceState.getInt("mPreviewTime");
      } else if (type == urlType) {
        mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.URL;
        GlobalPlayerConfig.mUrlPath = savedInstanceState.getString("mUrlPath");
      } else if (type == liveStsType) {
        mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.LIVE_STS;
        GlobalPlayerConfig.mLiveStsUrl = savedInstanceState.getString("mLiveStsUrl");
        GlobalPlayerConfig.mRegion = savedInstanceState.getString("mRegion");
        GlobalPlayerConfig.mLiveStsAccessKeyId = savedInstanceState.getString("mLiveStsAccessKeyId");
        GlobalPlayerConfig.mLiveStsAccessKeySecret = savedInstanceState.getString("mLiveStsAccessKeySecret");
        GlobalPlayerConfig.mLiveStsSecurityToken = savedInstanceState.getString("mLiveStsSecurityToken");
        GlobalPlayerConfig.mLiveStsDomain = savedInstanceState.getString("mLiveStsDomain");
        GlobalPlayerConfig.mLiveStsApp = savedInstanceState.getString("mLiveStsApp");
        GlobalPlayerConfig.mLiveStsStream = savedInstanceState.getString("mLiveStsStream");
      } else {
        mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.DEFAULT;
        GlobalPlayerConfig.mVid = savedInstanceState.getString("mVid");
        GlobalPlayerConfig.mRegion = savedInstanceState.getString("mRegion");
        GlobalPlayerConfig.mStsAccessKeyId = savedInstanceState.getString("mStsAccessKeyId");
        GlobalPlayerConfig.mStsAccessKeySecret = savedInstanceState.getString("mStsAccessKeySecret");
        GlobalPlayerConfig.mStsSecurityToken = savedInstanceState.getString("mStsSecurityToken");
      }
      // The chosen type is published back to the global config so other readers see the restored
      // type; the playback and cache settings below are restored for every type.
      GlobalPlayerConfig.mCurrentPlayType = mCurrentPlayType;
      // Missing keys come back as Bundle defaults: 0 for ints, null for strings, false for
      // booleans, so an incomplete bundle zeroes these settings.
      GlobalPlayerConfig.PlayConfig.mStartBufferDuration = savedInstanceState.getInt("mStartBufferDuration");
      GlobalPlayerConfig.PlayConfig.mHighBufferDuration = savedInstanceState.getInt("mHighBufferDuration");
      GlobalPlayerConfig.PlayConfig.mMaxBufferDuration = savedInstanceState.getInt("mMaxBufferDuration");
      GlobalPlayerConfig.PlayConfig.mMaxDelayTime = savedInstanceState.getInt("mMaxDelayTime");
      GlobalPlayerConfig.PlayConfig.mMaxProbeSize = savedInstanceState.getInt("mMaxProbeSize");

      GlobalPlayerConfig.PlayConfig.mReferrer = savedInstanceState.getString("mReferrer");

      GlobalPlayerConfig.PlayConfig.mHttpProxy = savedInstanceState.getString("mHttpProxy");
      GlobalPlayerConfig.PlayConfig.mNetworkTimeout = savedInstanceState.getInt("mNetworkTimeout");
      GlobalPlayerConfig.PlayConfig.mNetworkRetryCount = savedInstanceState.getInt("mNetworkRetryCount");

      GlobalPlayerConfig.PlayConfig.mEnableSei = savedInstanceState.getBoolean("mEnableSei");
      GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop = savedInstanceState.getBoolean("mEnableClearWhenStop");

      GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen = savedInstanceState.getBoolean("mAutoSwitchOpen");
      GlobalPlayerConfig.PlayConfig.mEnableAccurateSeekModule = savedInstanceState.getBoolean("mEnableAccurateSeekModule");

      GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = savedInstanceState.getBoolean("mEnablePlayBackground");

      GlobalPlayerConfig.PlayCacheConfig.mEnableCache = savedInstanceState.getBoolean("mEnableCache");
      GlobalPlayerConfig.PlayCacheConfig.mDir = savedInstanceState.getString("mDir");
      GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS = savedInstanceState.getInt("mMaxDurationS");
      GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB = savedInstanceState.getInt("mMaxSizeMB");

      GlobalPlayerConfig.mEnableHardDecodeType = savedInstanceState.getBoolean("mEnableHardDecodeType");
    }
  }

  /**
   * Case-insensitive match of Build.DEVICE against a fixed list; because && binds tighter than ||,
   * the manufacturer checks apply only to the last two device names, e.g. device "V4" matches only
   * with its paired manufacturer, while "hermes" matches alone.
   */
  protected boolean isStrangePhone() {
    return "mx5".equalsIgnoreCase(Build.DEVICE) ||
        "Redmi Note2".equalsIgnoreCase(Build.DEVICE) ||
        "Z00A_1".equalsIgnoreCase(Build.DEVICE) ||
        "hwH60-L02".equalsIgnoreCase(Build.DEVICE) ||
        "hermes".equalsIgnoreCase(Build.DEVICE) ||
        "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER) ||
        "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
  }

  @Override
  public void releaseOnDestroy() {

  }

  /**
   * Order matters: the player is destroyed and nulled so later callbacks and null checks skip it,
   * views are unbound, and the countdown is stopped so its onFinished cannot post request 2310
   * after the screen is gone; super runs last.
   */
  @Override
  protected void onDestroy() {
    if (mAliyunVodPlayerView != null) {
      mAliyunVodPlayerView.onDestroy();
      mAliyunVodPlayerView = null;
    }
    if (null != unbinder)
      unbinder.unbind();
    if (mCountDownUtils != null) {
      mCountDownUtils.stop();
    }
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Layout is recomputed on resume, on configuration change and on focus change, so the player
    // size follows the current orientation.
    updatePlayerViewMode();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updatePlayerViewMode();
  }

  private void updatePlayerViewMode() {
    if (mAliyunVodPlayerView != null) {
      // Portrait leaves full screen and sizes the player 16:9 from the screen width, e.g. 1080 * 9
      // / 16 = 607.5, cast to 607 pixels high, at full width.
      int orientation = getResources().getConfiguration().orientation;
      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        //设置view的布局，宽高
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
        aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
        aliVcVideoViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // On the devices listed by isStrangePhone the full-screen window flag and immersive UI
        // flags are skipped, but the player is still stretched to fill both dimensions below.
        if (!isStrangePhone()) {
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
          mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
        aliVcVideoViewLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        aliVcVideoViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      }
    }
  }

  /**
   * The player view sees the key first; when it returns false the activity returns false at once,
   * so Back does not finish. Otherwise Back finishes the activity and other keys go to the default
   * handling.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (mAliyunVodPlayerView != null) {
      if (!mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
        return false;
      }
    }
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    updatePlayerViewMode();
  }

  /**
   * Shows the shared progress dialog with an empty message.
   */
  public void showDialog() {
    ProgressUtil.showDialog(mContext, "");
  }

  public void disDialog() {
    // Dismissal is skipped once the activity is destroyed, since an error callback can arrive
    // after the screen has closed.
    if (((Activity) mContext).isDestroyed()) {

    } else {
      ProgressUtil.dismissDialog(mContext);
    }
  }
}
