/*
 * Shows one or two safety notices in a web view inside a scroll view, and lets the user confirm
 * only after scrolling near the bottom and after a five-second countdown. initParameters picks the
 * first notice from the intent extras, and initValues, which uses the views bound in initViews and
 * so must run after it, loads that notice and starts the countdown. The scroll listener and the
 * countdown listener both rebuild the confirm button from the shared fields btnTip, secondTip,
 * secondNumber and isBottom. Confirming on the first notice moves to the second when there is one.
 * Confirming on the last notice either posts a sign request, finishing with result 200 on success,
 * or finishes with result 200 directly.
 */
package com.dorbelia.tma.tjyf.newmine.safety;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全提示页面
 */
public class SafetyTipActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Also used as the page name reported to MobclickAgent in onResume and onPause.
     */
    private static final String TAG = "SafetyTipActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;
    private boolean isTop = true;
    /**
     * Set by the scroll view listener when the content is within 200 px of its end, and read by
     * onClick and the countdown's onFinished to decide whether confirming is allowed.
     */
    private boolean isBottom = false;//是否滑动到底部
    private String title = "";
    private boolean isNoBack = false;//是否不能返回
    private boolean isSign = false;//是否需要签收
    private String safeTipUrl = "";
    private String safeHanDanTipUrl = "";
    private String dispatchId = "";//订单号
    private String mCurrentUrl = "https://www.freight.example";
    /**
     * 0 while the safeTipUrl notice is shown and 1 while the safeHanDanTipUrl notice is shown; it
     * selects the button label and whether confirming advances or finishes.
     */
    private int currentIndex = 0;
    /**
     * Derived in initParameters from whether each URL extra is non-empty; it also decides which
     * flags the sign request sends.
     */
    private boolean hasSafeTip = false;
    private boolean hasHanDanSafeTip = false;
    /**
     * Button label without the countdown suffix; every update writes btnTip + secondTip, so scroll
     * changes and countdown ticks don't overwrite each other's part.
     */
    private String btnTip = "请滑到底";
    private CountDownUtils mCountDownUtils;
    /**
     * secondTip is the "（n）" suffix while secondNumber is above zero and empty otherwise;
     * secondNumber 0 means the countdown is over.
     */
    private String secondTip = "";
    private int secondNumber = 0;

    /**
     * 请求回调数据结果
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                //登录
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A login response is stored only when state is 200; otherwise msg is
                        // shown, or a fixed timeout message when msg contains "TimeOut".
                        if (jsonObject.getInt("state") == 200) {
                            //当登录成功才缓存
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2235:
                    BLogUtils.e(TAG, "updateSafetyTipSuccess=" + response.toString());
                    // Closes the dialog opened in doRequest before parsing, so it is closed even
                    // when parsing throws.
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            mIntent = new Intent();
                            // Returns 200 with an empty intent, the same result as the path in
                            // onClick that needs no signing.
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "updateSafetyTip exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String reasonObj, int errorCode) {
            super.onError(requestCode, reasonObj, errorCode);
            // The dialog is also closed on failure so the page is not left blocked.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (reasonObj == null ? "" : reasonObj.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(SafetyTipActivity.this, mContext, requestCode, reasonObj, errorCode, httpCallBack);
        }
    };


    @Override
    public void initParameters() {
        // mContext is this activity, which is why doRequest and disDialog can cast it to Activity.
        mContext = this;
        title = getIntent().getStringExtra("title");
        if (StringUtils.isEmpty(title)) {
            title = "详情";
        }
        safeTipUrl = getIntent().getStringExtra("safeTipUrl");
        safeHanDanTipUrl = getIntent().getStringExtra("safeHanDanTipUrl");
        BLogUtils.e(TAG, "safeTipUrl=" + safeTipUrl);
        BLogUtils.e(TAG, "safeHanDanTipUrl=" + safeHanDanTipUrl);
        hasSafeTip = (StringUtils.isEmpty(safeTipUrl) ? false : true);
        hasHanDanSafeTip = (StringUtils.isEmpty(safeHanDanTipUrl) ? false : true);
        // The safeTipUrl notice comes first. With only safeHanDanTipUrl set, the page opens at
        // index 1; with neither set, the second branch is still taken and an empty URL is loaded.
        if (hasSafeTip) {
            mCurrentUrl = safeTipUrl;
            currentIndex = 0;
            title = "货运安全提示";
        } else {
            mCurrentUrl = safeHanDanTipUrl;
            currentIndex = 1;
            title = "安全责任告知书";
        }
        // isNoBack both hides the toolbar icon and makes onKeyDown swallow the back key.
        isNoBack = getIntent().getBooleanExtra("isNoBack", false);
        isSign = getIntent().getBooleanExtra("isSign", false);
        dispatchId = getIntent().getStringExtra("dispatchId");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_safety_tip_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        toolbarTitle.setText(title);
        // Without the icon there is nothing to tap, but the listener below is still attached.
        if (!isNoBack) {
            toolbar.setNavigationIcon(R.drawable.icon_back);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initProgress();
        // The countdown starts as the page opens, while the notice is still loading.
        toCutDown();
    }

    /**
     * Loads the current notice and installs the web view and scroll view listeners; any exception
     * here is only logged, leaving the page without them.
     */
    private void initProgress() {
        try {
            progressWebView.loadUrl(mCurrentUrl);
            // Downloads from the notice are handed to an external viewer through
            // MyWebViewDownLoadListener.
            progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
            progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
                @Override
                public void onProgress(int progress) {
                    // A fully loaded page resets isTop.
                    if (progress >= 100) {
                        isTop = true;
                    }
                }
            });
            progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {

                @Override
                public void onSChanged(int l, int t, int oldl, int oldt) {
                    //这里处理滚动事件
                    float webcontent = progressWebView.getContentHeight();//webview内容的高度
                    float webnow = progressWebView.getScale() + progressWebView.getHeight();
                    int scrollY = progressWebView.getScrollY();//当前的滚动位置
                    if (progressWebView.getScrollY() == 0) {
                        isTop = true;
                    } else {
                        isTop = false;
                    }
                }
            });
            // The outer scroll view, not the web view, decides isBottom; it is reset to the top so
            // a new page starts unconfirmed.
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    //这里处理监听到的当前scrollview的高度值
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        BLogUtils.e(TAG, "oldScrollY=" + oldy + ",scrollY=" + y);
                        // Within 200 px of the end counts as the bottom. Example: content 3000 and
                        // viewport 1800 give y = 1001 → 1001 + 1800 + 200 = 3001 > 3000, so
                        // bottom; y = 1000 gives 3000, not bottom.
                        if (y + scrollView.getHeight() + 200 > scrollView.getChildAt(0).getMeasuredHeight()) {
                            isBottom = true;
                            // At the bottom the button stays gray until the countdown reaches
                            // zero; onFinished turns it red if the user is already at the bottom.
                            if (secondNumber > 0) {
                                btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                            } else {
                                btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                            }
                            // On the first notice with a second pending, the label invites the
                            // user to continue; on the second after a first, it acknowledges all
                            // notices; otherwise it is a plain acknowledgement.
                            if (currentIndex == 0) {
                                if (hasHanDanSafeTip) {
                                    btnTip = "继续查看《示例企业安全责任告知书》";
                                    btnConfirm.setText(btnTip + secondTip);
                                } else {
                                    btnTip = "我已知晓并将严格执行";
                                    btnConfirm.setText(btnTip + secondTip);
                                }
                            } else {
                                if (hasSafeTip) {
                                    btnTip = "我已知晓并将严格执行全部告知";
                                    btnConfirm.setText(btnTip + secondTip);
                                } else {
                                    btnTip = "我已知晓并将严格执行";
                                    btnConfirm.setText(btnTip + secondTip);
                                }
                            }

                        } else {
                            // Scrolling back up clears isBottom, so confirming is blocked again.
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                            btnTip = "请滑到底";
                            btnConfirm.setText(btnTip + secondTip);
                            isBottom = false;
                        }
                    }
                });
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, e.getMessage());
        }
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        Map<String, Object> params_file = new HashMap<>();
        Map hasParams = new HashMap<>();
        // lists stays empty and is passed to postFormContext as the file list; only hasParams
        // carries data.
        List lists = new ArrayList<>();
        switch (requestCode) {
            case 2235:
                // A repeat of the same request code in quick succession is dropped before
                // showDialog, so no dialog is left open for it.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                hasParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                hasParams.put("deviceId", CommonUtils.getUUID(mContext));
                hasParams.put("dispatch_id", dispatchId);
                // Flags are sent only for the notices that were present.
                if (hasSafeTip) {
                    hasParams.put("freight_safety_notice", 2);
                }
                if (hasHanDanSafeTip) {
                    hasParams.put("handan_safety_responsibility_state", 2);
                }
                hasParams.put("yywl_type", "logistics");
                hasParams.put("yywl_source", "android");
                hasParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The JSON is only logged; the form itself is posted from hasParams.
                String json = JsonUtil.objectToJson(hasParams);
                BLogUtils.e(TAG, "updateSafetyTipJson=" + json);
                // The response comes back to httpCallBack under request code 2235.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/newDispatch/updateSafetyNoticeState.htm", hasParams, lists, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * 倒计时 开始
     */
    private void toCutDown() {
        // Each call creates a fresh 5000 ms countdown, used at page open and again when moving to
        // the second notice.
        mCountDownUtils = new CountDownUtils(5000L, countDownListener);
        mCountDownUtils.start();
    }


    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {

        @Override
        public void onProgress(CountDownUtils mCountDownUtils, String millisUntilFinished, String millisUntilFinishedSecond, String second) {
            // second must be a decimal string, or Integer.parseInt throws. Example: "3" gives
            // secondNumber 3 and the suffix "（3）"; "0" gives an empty suffix.
            secondNumber = Integer.parseInt(second);
            secondTip = secondNumber > 0 ? "（" + secondNumber + "）" : "";
            // The null check covers ticks that arrive after unbind has cleared the views.
            if (btnConfirm != null) {
                btnConfirm.setText(btnTip + secondTip);
            }
        }

        @Override
        public void onInit(CountDownUtils mCountDownUtils, String millisUntilFinished, String millisUntilFinishedSecond, String second) {
            secondNumber = Integer.parseInt(second);
            secondTip = secondNumber > 0 ? "（" + secondNumber + "）" : "";
            if (btnConfirm != null) {
                btnConfirm.setText(btnTip + secondTip);
            }
        }

        @Override
        public void onFinished(CountDownUtils mCountDownUtils) {
            // Forcing 0 here lets onClick's secondNumber > 0 check pass.
            secondNumber = 0;
            secondTip = secondNumber > 0 ? "（" + secondNumber + "）" : "";
            if (btnConfirm != null) {
                btnConfirm.setText(btnTip + secondTip);
                // If the user is not at the bottom yet, the scroll listener colours the button
                // later instead.
                if (isBottom) {
                    btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                }
            }
        }
    };

    @Override
    public void onRefresh() {
        progressWebView.loadUrl(mCurrentUrl);
    }

    @OnClick({R.id.btnConfirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm://确认提示
                // Repeated taps on the button within a short time are dropped.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }
                // The order of checks is: must be at the bottom, then the countdown must be done,
                // then the page either advances or finishes.
                if (isBottom) {
                    if (secondNumber > 0) {
                        ToastUtils.show(mContext, secondNumber + "秒后方可确认", 1500);
                    } else {
                        // Advancing swaps the URL and title, scrolls back to the top and restarts
                        // the countdown, so the second notice needs its own scroll and wait.
                        if (currentIndex == 0 && hasHanDanSafeTip) {
                            currentIndex = 1;
                            mCurrentUrl = safeHanDanTipUrl;
                            toolbarTitle.setText("安全责任告知书");
                            progressWebView.loadUrl(mCurrentUrl);
                            scrollView.scrollTo(0, 0);
                            toCutDown();
                        } else {
                            // When signing is required, the page closes only from httpCallBack
                            // after the server returns state 200.
                            if (isSign) {
                                doRequest(2235);
                            } else {
                                mIntent = new Intent();
                                setResult(200, mIntent);
                                finish();
                            }
                        }
                    }
                } else {
                    ToastUtils.show(mContext, "请向下滑动查看", 2000);
                }
                break;
        }
    }

    /**
     * 显示提醒框
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext,"");
    }

    /**
     * 取消提醒框
     */
    public void disDialog() {
        // Skips dismissing once the activity is destroyed; it is reached from onPause and from the
        // request callbacks.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            // Clears the bound view fields; later countdown ticks see them as null.
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int code) {
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open dialog when the page leaves the foreground.
        disDialog();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is always consumed; it closes the page only when isNoBack is false.
                if (!isNoBack) {
                    finish();
                }

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            // The download URL is opened by whatever app handles ACTION_VIEW; startActivity throws
            // ActivityNotFoundException if no app does.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }
}
