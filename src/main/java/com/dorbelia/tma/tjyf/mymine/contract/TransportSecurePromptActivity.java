/*
 * Shows a safety notice page in a web view inside a scroll view, and locks the confirm button
 * until the reader has scrolled near the bottom and a five-second countdown has ended. The
 * countdown listener and the scroll listener both redraw the button from the shared fields
 * cutDownSecond and isBottom, so the last event to fire sets its look. A confirm with a
 * dispatch_id posts task 2232 through doRequest, and httpCallBack then returns result code 200
 * when the server answers state 200. Without a dispatch_id, confirm returns 200 at once.
 * initParameters fills the intent fields and initViews binds the views, and initValues depends on
 * both.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TransportSecurePromptActivity extends BaseActivity {

    /**
     * Set in initParameters; both listeners dereference it, so no listener may fire before that.
     */
    private Context mContext;
    private String TAG = "TransportSecurePromptActivity";
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;
    @BindView(R.id.contract_title)
    TextView contractTitle;
    @BindView(R.id.contractCancel)
    ImageView contractCancel;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.arrowDown)
    ImageView arrowDown;
    private Unbinder unbinder;
    private String title = "";
    private Intent mIntent;
    /**
     * Seconds left on the countdown. It starts at 5 to match the 5000 ms timer, so the button
     * stays locked before the first tick; 0 or less means the countdown is over, which onClick and
     * the scroll listener both check.
     */
    private int cutDownSecond = 5;
    /**
     * Empty means no server update: onClick then returns result 200 directly.
     */
    private String dispatch_id = "";
    private CountDownUtils mCountDownUtils;
    /**
     * While counting, the button is gray with a seconds label. On finish it turns red only if
     * isBottom is already true; otherwise a later scroll to the bottom turns it red.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils countDownUtils, String variableName, String variable, String second) {
            // The seconds arrive as text, and parseInt throws NumberFormatException on non-numeric
            // input; for example "3" sets cutDownSecond to 3 and the label shows 3s.
            cutDownSecond = Integer.parseInt(second);
            if (btnConfirm != null) {
                btnConfirm.setText("我已阅读并明确知晓（" + cutDownSecond + "s）");
                btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
            }
        }

        @Override
        public void onInit(CountDownUtils countDownUtils, String variableName, String variable, String second) {
            cutDownSecond = Integer.parseInt(second);
            if (btnConfirm != null) {
                btnConfirm.setText("我已阅读并明确知晓（" + cutDownSecond + "s）");
                btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
            }
        }

        @Override
        public void onFinished(CountDownUtils countDownUtils) {
            cutDownSecond = 0;
            if (btnConfirm != null) {
                // If the reader reached the bottom before the timer ended, the button turns red
                // here, because the scroll listener only redraws on a new scroll.
                if (isBottom) {
                    btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                    btnConfirm.setText("我已阅读并明确知晓");
                } else {
                    btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                    btnConfirm.setText("我已阅读并明确知晓");
                }
            }
        }
    };
    private boolean isTop = true;
    /**
     * Only the scroll listener sets this. Until a scroll event fires it stays false, and confirm
     * shows the scroll prompt.
     */
    private boolean isBottom = false;
    /**
     * initParameters replaces this with the load_url extra, and getStringExtra yields null when
     * that extra is absent.
     */
    private String mCurrentUrl = "https://www.freight-portal.example/cargo/safety/tips.htm";
    /**
     * Handles responses by taskID. Task 1202 stores login info, and task 2232 records the
     * confirmation and closes the screen.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int taskID, String data) {
            // On state 200 the raw response is saved as login info. Otherwise the server msg is
            // shown, with a fixed timeout text when msg contains TimeOut.
            if (taskID == 1202) {
                BLogUtils.e(TAG, "LoginSuccess");
                try {
                    JSONObject obj = new JSONObject(data);
                    if (obj.getInt("state") == 200) {
                        //成功，保存登录信息
                        UserLoginUtil.saveLoginInfo(TransportSecurePromptActivity.this.mContext, data.toString());
                    } else {
                        if (obj.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1000);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (taskID == 2232) {
                BLogUtils.e(TAG, "updateSecureStateSuccess=" + data.toString());
                try {
                    JSONObject obj = new JSONObject(data);
                    // State 200 returns result code 200 with an empty intent, the same outcome as
                    // confirming without a dispatch_id.
                    if (obj.getInt("state") == 200) {
                        ToastUtils.show(mContext, "" + obj.getString("msg"), 1500);
                        mIntent = new Intent();
                        setResult(200, mIntent);
                        finish();
                    } else {
                        ToastUtils.show(mContext, "" + obj.getString("msg"), 1500);

                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "updateSecureState exception=" + e.getMessage());

                }
            }
        }

        @Override
        public void onError(int taskID, String message, int errorCode) {
            super.onError(taskID, message, errorCode);
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString()) + ",requestCode=" + taskID + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(TransportSecurePromptActivity.this, TransportSecurePromptActivity.this.mContext, taskID, message, errorCode, httpCallBack);
        }
    };

    @Override
    public void onClickable(int viewID) {

    }

    @Override
    public void initParameters() {
        mContext = this;
        // A missing title becomes null, which initValues replaces with a default heading through
        // StringUtils.isEmpty.
        title = getIntent().getStringExtra("title");
        mCurrentUrl = getIntent().getStringExtra("load_url");
        dispatch_id = getIntent().getStringExtra("dispatch_id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_transport_secure_prompt_layout);
        // Must follow setContentView so the bound ids exist in the layout; releaseOnDestroy
        // releases the returned unbinder.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        contractTitle.setText(StringUtils.isEmpty(title) ? "合同确认" : title);
        BLogUtils.e(TAG, "mCurrentUrl=" + mCurrentUrl);
        // The countdown starts during setup, before the page loads, so it times the screen rather
        // than the page content.
        toCutDown();
        // Hiding cancel leaves only the confirm button or the back key as ways out.
        contractCancel.setVisibility(View.GONE);
        initContract();
    }

    private void toCutDown() {
        //开启5秒倒计时
        mCountDownUtils = new CountDownUtils(5000L, countDownListener);
        mCountDownUtils.start();
    }

    @OnClick({R.id.contractCancel, R.id.btnConfirm})
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnConfirm) {
            // Confirmation requires both the scroll position at the bottom and the countdown to
            // have ended.
            if(isBottom && cutDownSecond <= 0){
                // With a dispatch_id, the result and finish wait for the 2232 response in
                // httpCallBack.
                if(!StringUtils.isEmpty(dispatch_id)){
                    doRequest(2232);
                }else{
                    mIntent = new Intent();
                    setResult(200,mIntent);
                    finish();
                }
            }else{
                // The same toast appears whether the reader is not yet at the bottom or the
                // countdown is still running.
                ToastUtils.show(mContext, "请向下滑动至底部，完整阅读条款内容", 2000);
            }
        } else if (i == R.id.contractCancel) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes without setResult, so the caller gets the default canceled result; returning
        // false for every key reports the event as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void doRequest(int taskID, Object... params) {
        Map<String, File> fileMaps = new HashMap<>();
        Map maps = new HashMap<>();
        ArrayList fileList = new ArrayList<>();
        if(taskID == 2232){
            // When isFastDoubleRequest reports a repeat, this returns before the dialog or the
            // post, so a fast double tap sends one request.
            if (DataReqInterceptUtils.isFastDoubleRequest(taskID)) {
                return;
            }
            showDialog();
            // The token comes from shared preferences, with an empty string as default.
            maps.put("token", (String)SPUtils.get(mContext,"token",""));
            maps.put("deviceId", CommonUtils.getUUID(mContext));
            maps.put("dispatch_id", dispatch_id);
            maps.put("type","freight_safety_notice");
            // state 2 and the type value are fixed on every update sent from here.
            maps.put("state", 2);
            maps.put("yywl_type","logistics");
            maps.put("yywl_source","android");
            maps.put("yywl_version","" + ApkManager.getVersionName(mContext));
            // 日志中不输出token
            Map logMaps = new HashMap(maps);
            logMaps.remove("token");
            String jsonData = JsonUtil.objectToJson(logMaps);
            BLogUtils.e(TAG, "updateSecureStateJson=" + jsonData);
            // The cast holds because initParameters sets mContext to this activity.
            new OkHttpUtils().postFormContext(taskID + "", "https://www.freight-portal.example/api/dispatch/updateDispatchAdminState.htm", maps, fileList, taskID, httpCallBack, mContext, (Activity) mContext);
        }
    }

    @Override
    public void releaseOnDestroy() {
        // Guards against a call before initViews has set the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initContract() {
        // Any failure while wiring the web view or scroll view is logged, and the page is left
        // without the listeners set after the failure.
        try {
            BLogUtils.e(TAG, "progressWebView=" + (progressWebView != null));
            if (progressWebView != null) {
                BLogUtils.e(TAG, "mCurrentUrl=" + mCurrentUrl);
                progressWebView.loadUrl(mCurrentUrl);
                progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
                progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
                    @Override
                    public void onProgress(int newProgress) {
                        if (newProgress >= 100) {
                            isTop = true;
                        }
                    }
                });


                progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {

                    @Override
                    public void onSChanged(int l, int t, int oldl, int oldt) {
                        float webcontent = progressWebView.getContentHeight();// 网页内容的高度
                        float webnow = progressWebView.getScale();// 当前缩放比例
                        float webheight = progressWebView.getHeight();
                        int wscrolly = progressWebView.getScrollY();// 当前滚动位置
                        if (progressWebView.getScrollY() == 0) {
                            isTop = true;
                        } else {
                            isTop = false;
                        }
                    }
                });
            }

            // The outer scroll view, not the web view, decides isBottom and the arrow hint.
            if (scrollView != null) {
                // Starts at the top so isBottom and the arrow are first computed from the top
                // position.
                scrollView.scrollTo(0, 0);
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        //判断已经滑到了最底部了
                        BLogUtils.e(TAG, "oldScrollY=" + oldy + ",scrollY=" + y);
                        // There is 100 px of slack: y 1500, height 800 and child height 2350 give
                        // 2400 > 2350, so that counts as bottom. This reads only the first child's
                        // measured height.
                        if ((y + scrollView.getHeight() + 100) > scrollView.getChildAt(0).getMeasuredHeight()) {
                            isBottom = true;
                            arrowDown.setVisibility(View.GONE);
                        } else {
                            isBottom = false;
                            arrowDown.setVisibility(View.VISIBLE);
                        }
                        // Redraws the button on every scroll so it follows both flags; while
                        // counting it stays gray and shows the seconds left.
                        if (cutDownSecond <= 0) {
                            if (isBottom) {
                                btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                                btnConfirm.setText("我已阅读并明确知晓");
                            } else {
                                btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                                btnConfirm.setText("我已阅读并明确知晓");
                            }
                        } else {
                            btnConfirm.setText("我已阅读并明确知晓（" + cutDownSecond + "s）");
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                        }
                    }
                });
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initContract exception=" + e.getMessage());
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissing when the activity is already destroyed.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads go to whatever app handles ACTION_VIEW for the URL; startActivity throws
            // ActivityNotFoundException when no app does.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
