/*
 * Shows a web page whose address, title and signing flag come from the launching Intent, in a
 * ProgressWebView with a confirm button below it. When signing, the button posts request 1611 for
 * the given car id, and httpCallBack finishes with result code 200 once the reply's state is 200.
 * Otherwise the button returns result code 300 at once. The progress dialog shown before the post
 * is dismissed on failure and in onPause. The toolbar arrow and the back key both step back
 * through the page's history before they close the screen.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initValues uses views that initViews binds, so the base class has to call initViews first.
 */
public class CarIncomeAgreementActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = CarIncomeAgreementActivity.class.getSimpleName();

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
    private Intent mIntent;
    /**
     * Holds this activity itself. doRequest and disDialog cast it back to Activity.
     */
    private Context mContext = this;
    private String image_url = "https://www.freight-portal.example";

    /**
     * True when the page has finished loading or is scrolled to its very top. The scroll and
     * progress listeners keep it current.
     */
    private boolean isTop = true;

    /**
     * Replaced in initValues by the "load_url" extra, which is null when the extra is missing.
     * onRefresh reloads whatever it holds.
     */
    private String mCurrentUrl = "https://www.freight-portal.example";
    private String title = "";
    private boolean isSignAgreement = false;
    /**
     * Stays empty unless isSignAgreement is true, because the carId extra is only read in that
     * case.
     */
    private String carId = "";

    @Override
    public void initParameters() {

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_income_agreement_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // With the layout disabled, the pull gesture cannot start a refresh.
        mineDriverSwipeLayout.setEnabled(false);
        mCurrentUrl = getIntent().getStringExtra("load_url");
        BLogUtils.e(TAG, "mCurrentUrl=" + mCurrentUrl);
        title = getIntent().getStringExtra("title");
        isSignAgreement = getIntent().getBooleanExtra("isSignAgreement", false);
        if (isSignAgreement) {
            carId = getIntent().getStringExtra("carId");
        }

        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        btnAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In signing mode the screen stays open until httpCallBack handles the reply.
                // Otherwise it closes with result code 300 and an Intent that carries no extras.
                if (isSignAgreement){
                    doRequest(1611);
                } else {
                    mIntent = new Intent();
                    setResult(300,mIntent);
                    finish();
                }
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks back through web history first, as onKeyDown does for the back key.
                if (progressWebView.canGoBack()) {
                    progressWebView.goBack();// 返回前一个页面
                } else {
                    finish();
                }
            }
        });

        progressWebView.loadUrl(mCurrentUrl);
        // Files that the page starts downloading are handed to MyWebViewDownLoadListener.
        progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
        progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                // A progress of 100 means the load is done, and a freshly loaded page counts as
                // being at the top.
                if (progress >= 100) {
                    isTop = true;
                }
            }
        });
        progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {

            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                int contentHeight = progressWebView.getContentHeight();
                float scale = progressWebView.getScale();
                int webHeight = progressWebView.getHeight();
                int progressHeight = progressWebView.getScrollY();
                // Only a vertical offset of exactly 0 counts as the top. The other measurements
                // read just above do not take part in the decision.
                if (progressWebView.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
            }
        });
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        Map<String, String> flags = new HashMap<String, String>();
        Map<String, Object> maps = new HashMap<String, Object>();
        List<String> filePaths = new ArrayList<String>();
        if (requestCode == 1611) {
            showDialog();
            maps.put("token", (String)SPUtils.get(mContext, "token", ""));
            maps.put("deviceId", CommonUtils.getUUID(mContext));
            // If the carId extra was absent, carId is null and the concatenation sends the text
            // "null".
            maps.put("id", "" + carId);
            maps.put("yywl_type", "logistics");
            maps.put("yywl_source", "android");
            maps.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            // the token is left out of the logged parameters
            Map<String, Object> logMaps = new HashMap<String, Object>(maps);
            // Removing the token from the copy leaves maps unchanged, so the server still receives
            // the token.
            logMaps.remove("token");
            String carIncomeConfirmJson = JsonUtil.objectToJson(logMaps);
            BLogUtils.e(TAG, "carIncomeConfirmJson=" + carIncomeConfirmJson);
            // The request code goes along both as a string tag and as an int, and the int comes
            // back to httpCallBack to pick the switch branch.
            new OkHttpUtils().postFormContext("" + requestCode,
                    "https://www.freight-portal.example/api/spare/updateConfirmation.htm", maps, filePaths,
                    requestCode, httpCallBack, mContext, ((Activity)mContext));
        }
    }

    /**
     * onSuccess reacts only to codes 1202 and 1611. A reply that is not JSON, or that lacks
     * "state", is only logged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // doRequest never posts code 1202. The same callback object is, however, passed to
                // UserLoginUtil.dealWithError.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            // A "msg" containing "TimeOut" is replaced by a fixed timeout text.
                            // Any other message is shown as it arrives.
                            if (jsonObject.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                // This branch calls disDialog before the failure toast. On success the dialog is
                // dismissed by onPause when finish() runs.
                case 1611:
                    BLogUtils.e(TAG, "carIncomeConfirmSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // On state 200 the screen closes with result code 200. If parsing throws
                        // here, the dialog stays up until onPause.
                        if (state == 200) {
                            mIntent = new Intent();
                            setResult(200,mIntent);
                            finish();
                        } else {
                            disDialog();
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "carIncomeConfirm exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int errCode) {
            // Every failed request dismisses the dialog, logs the failure and then passes it on to
            // UserLoginUtil.dealWithError along with this callback.
            super.onError(requestCode, result, errCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (null == result ? "" : result.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errCode);
            UserLoginUtil.dealWithError(CarIncomeAgreementActivity.this, mContext, requestCode, result, errCode, httpCallBack);
        }
    };

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the activity is destroyed, and in that case no dismissal is
        // attempted.
        if (((Activity)(mContext)).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void releaseOnDestroy() {
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        // These calls pair with the onPageEnd and onPause calls in onPause for the same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        super.onPause();
        // Dismissing the dialog here also covers a successful confirmation, where finish() pauses
        // the activity while the dialog is still up.
        disDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed; every other key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // The back key is consumed in both branches, so the default handling never runs for
            // it.
            if (progressWebView.canGoBack()) {
                progressWebView.goBack();// 返回前一个页面
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //该类专门用来处理webview里面的下载
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The download URL is passed to whichever app handles ACTION_VIEW. startActivity
            // throws ActivityNotFoundException if no app can handle it.
            Uri uri = Uri.parse(url);
            Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(mIntent);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the Intent's URL, not the page the user has navigated to since.
        progressWebView.loadUrl(mCurrentUrl);
    }
}
