/*
 * Shows a transport agreement web page named by the intent and lets the user accept it. initValues
 * reads the url, title and dispatch id, loads the page, and makes the toolbar arrow and the Back
 * key step back through web history before they close the screen. The accept button sends request
 * 2307 with the dispatch id. httpCallBack handles the reply: on success it returns result code 200
 * and finishes, otherwise it shows the server's message. The progress dialog opened for the
 * request is closed on a failing reply, on an error or in onPause.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TransAgreementActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.mineDriver_swipeLayout)
    SwipeRefreshLayout mineDriverSwipeLayout;
    @BindView(R.id.btnAgreement)
    TextView btnAgreement;
    private Unbinder unbinder;
    /**
     * The field initialiser runs at construction, so mContext is the activity itself, which the
     * cast in disDialog relies on.
     */
    private Context mContext = TransAgreementActivity.this;
    private Intent mIntent;
    private String image_url = "https://www.freight.example";
    private static final String TAG = "TransAgreementActivity";
    /**
     * Set when the page finishes loading or is scrolled to the very top, and cleared once it is
     * scrolled down.
     */
    private boolean isTop = true;//是否置顶
    /**
     * Overwritten in initValues with the load_url extra; onRefresh reloads whatever this field
     * holds at that time.
     */
    private String mCurrentUrl = "https://www.freight.example";
    private String title = "";
    private String dispatch_id = "";

    @Override
    public void initParameters() {

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_transport_agreement_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Turns off the swipe gesture, so the user cannot pull the page to reload it.
        mineDriverSwipeLayout.setEnabled(false);
        // Each of the three extras is null if the caller did not pass it.
        mCurrentUrl = getIntent().getStringExtra("load_url");
        title = getIntent().getStringExtra("title");
        dispatch_id = getIntent().getStringExtra("dispatch_id");
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        btnAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRequest(2307);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow behaves like the Back key in onKeyDown: it steps back in web history
                // when it can, and otherwise closes the screen.
                if (progressWebView.canGoBack()) {
                    progressWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        progressWebView.loadUrl(mCurrentUrl);
        //下载监听
        progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
        progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                // A finished load puts the page back at the top.
                if (progress >= 100) {
                    isTop = true;
                }
            }
        });

        progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
            @Override
            public void onSChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //webContent高度
                int webViewContentHeight = progressWebView.getContentHeight();
                float webViewHeight = progressWebView.getScale();
                //webView的高度
                webViewHeight = progressWebView.getHeight();
                //滑动距离
                float scrollYDistance = progressWebView.getScrollY();
                //内容到顶部
                if (progressWebView.getScrollY() == 0) {
                    // isTop is true exactly when the view is scrolled to y = 0.
                    isTop = true;
                } else {
                    //反之
                    isTop = false;
                }
            }
        });
    }

    /**
     * Handles the 2307 reply, and also serves any request that UserLoginUtil.dealWithError makes,
     * since onError hands it this same callback. Replies are told apart by request code, and any
     * other code is ignored.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String jsonResult) {
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + jsonResult.toString());
                    try {
                        JSONObject result = new JSONObject(jsonResult);
                        // A state of 200 means success; the raw reply is then stored as the login
                        // info.
                        if (result.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, jsonResult.toString());
                        } else {
                            // A message containing "TimeOut" is replaced by a fixed timeout toast,
                            // and any other message is shown as the server sent it.
                            if (result.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, result.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {

                        // A reply that cannot be parsed is only logged, with no toast.
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 2307:
                    BLogUtils.e(TAG, "contractNoUpdateSuccess=" + jsonResult.toString());
                    try {
                        JSONObject result = new JSONObject(jsonResult);
                        // Accepting returns result code 200 with an empty intent to the caller and
                        // closes the screen.
                        if (result.getInt("state") == 200) {
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            disDialog();
                            ToastUtils.show(mContext, result.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        // A malformed 2307 reply leaves the dialog open until onPause.
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String error, int state) {
            super.onError(requestCode, error, state);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + state);
            // Passing this same callback on means any follow-up request made by dealWithError
            // reports back here.
            UserLoginUtil.dealWithError(TransAgreementActivity.this, mContext, requestCode, error, state, httpCallBack);
        }
    };

    // 响应下载监听器
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String contentType, long contentLength) {
            // The page does not fetch downloads itself; the url goes to whichever app handles
            // ACTION_VIEW for it, and the other arguments are ignored.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public void doRequest(int requestCode, Object... objects) {
        // Both collections are built fresh on each call, and the file list stays empty, so no
        // files are attached.
        HashMap map = new HashMap<>();
        ArrayList mFileList = new ArrayList<>();
        switch (requestCode) {
            case 2307:
                // Shown before sending; it is closed in onError, on a reply with a failing state, or in onPause, not on success.
                showDialog();
                // The token read through SPUtils falls back to an empty string when none is
                // stored.
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("dispatchId", "" + dispatch_id);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token stays out of the log
                HashMap logMap = new HashMap(map);
                logMap.remove("token");
                String json = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "contractNoUpdateJson=" + json);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                // The request code serves both as the first argument, as a string, and as the code
                // that httpCallBack switches on.
                okHttpUtils.postFormContext("" + requestCode, "https://www.freight.example/api/dispatch/setContractNo.htm", map
                        , mFileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void onClick(View v) {

    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }


    public void disDialog() {
        // mContext is this activity, so a destroyed activity skips the dismiss call.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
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
        super.onPause();
        // Closing the dialog here also covers a successful 2307 reply, which finishes the screen
        // without closing the dialog itself.
        disDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through web history first; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键退出
            if (progressWebView.canGoBack()) {
                progressWebView.goBack();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // Reloads the url from the intent, dropping any navigation made inside the page.
        progressWebView.loadUrl(mCurrentUrl);
    }
}
