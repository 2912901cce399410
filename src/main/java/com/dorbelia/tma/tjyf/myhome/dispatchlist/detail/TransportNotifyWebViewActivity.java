/*
 * Shows a loading notice as a web page and either closes with result 200 or first posts a
 * confirmation to the server, depending on intent flags. initParameters reads the extras,
 * initViews inflates and binds the layout, and initValues, which needs those bound views, wires
 * the toolbar, loads the page and attaches download, progress and scroll listeners. The confirm
 * button sends request 2225 through doRequest, and httpCallBack finishes with result 200 only when
 * the reply's JSON state is 200. Back, from the toolbar or the key, first steps back through web
 * history, and while isNeedSignConfirm is set it shows a toast instead of closing.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*装车通知单*/
public class TransportNotifyWebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = TransportNotifyWebViewActivity.class.getSimpleName();

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    private Context mContext;
    private Unbinder unbinder;
    private String title = "";
    /**
     * The default page address is replaced in initParameters by the "load_url" extra, which
     * becomes null when the extra is absent.
     */
    private String mCurrentUrl = "https://www.freight-portal.example"; /*加载的URL*/
    /**
     * Set to true when loading reaches 100 and by the scroll listener from scrollY, so it tracks
     * whether the page sits at its top.
     */
    private boolean isTop = true; /*webview滚动判断是否置顶*/
    AlertView alertView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout; /*上拉和下拉的控件*/

    private Intent mIntent;
    private String dispatch_id = "";
    private int driver_confirm_state;
    private boolean isSign = false; /*是否是签字 的页码*/
    private boolean isNeedSignConfirm = false; /*是否需要签字确认： 点击返回时需要提示确认*/
    /**
     * Set only from the "isNoBack" extra, it hides the navigation icon; the navigation click
     * listener is still installed.
     */
    private boolean isNoBack = false;

    @Override
    public void initParameters() {
        mContext = this;
        isNoBack = getIntent().getBooleanExtra("isNoBack",false);

        mCurrentUrl = getIntent().getStringExtra("load_url");
        title = getIntent().getStringExtra("title");
        dispatch_id = getIntent().getStringExtra("dispatch_id");
        // -1 marks a missing "driver_confirm_state" extra; the boolean extras default to false.
        driver_confirm_state = getIntent().getIntExtra("driver_confirm_state",-1);
        isSign = getIntent().getBooleanExtra("isSign",false);
        isNeedSignConfirm = getIntent().getBooleanExtra("isNeedSignConfirm",false);
        // A null or empty title falls back to "详情" (details), so the toolbar never shows a blank
        // title.
        if (StringUtils.isEmpty(title)){
            title = "详情";
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_transport_notify_webview_layout);
        // Binding must follow setContentView so the id lookups find this layout; the Unbinder is
        // kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);


    }

    @Override
    public void initValues() {
        // Pull-to-refresh stays disabled, so a swipe does not trigger onRefresh's reload while
        // this holds.
        swipeLayout.setEnabled(false);
        toolbarTitle.setText(title);
        if (!isNoBack) {
            toolbar.setNavigationIcon(R.drawable.icon_back);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Web history is unwound first; only at the first page does the sign-confirm rule
                // decide between a toast and finish.
                if (progressWebView.canGoBack()){
                    progressWebView.goBack();
                }else {
                    if (isNeedSignConfirm){
                        ToastUtils.show(mContext,"请阅读以下内容，并确认",1500);
                    }else {
                        finish();
                    }

                }
            }
        });
        //webview的加载 及 下拉判断
        initProgress();
    }

    private void initProgress() {

        progressWebView.loadUrl(mCurrentUrl);
        // Downloads are not saved in the app but handed to another app through
        // MyWebViewDownLoadListener.
        progressWebView.setDownloadListener(new MyWebViewDownLoadListener());

        progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (progress >= 100) {
                    isTop = true;
                }

            }
        });

        progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {

                int webViewContentHeight = progressWebView.getContentHeight(); // webview内容的高度
                float webViewContentScale = progressWebView.getScale();
                int wvsh = progressWebView.getHeight(); // webview的高度
                int vsy = progressWebView.getScrollY(); // 滚动高度
                int top = progressWebView.getScrollY();

                // A scrollY of 0 means the page's top edge is visible; any other offset clears
                // isTop.
                if (progressWebView.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }

            }
        });
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        Map<String,String> fileMap = new HashMap<>();
        Map maps = new HashMap<String, String>();

        // The list stays empty, so the form post carries no files.
        List<String> fileNameList = new ArrayList<>();

        if (requestCode == 2225) {
            // A repeat of 2225 that DataReqInterceptUtils flags returns before showDialog, so no
            // spinner is left waiting for a reply.
            if (DataReqInterceptUtils.isFastDoubleRequest(2225)) {
                return;
            }
            showDialog();


            // Token and user_id come from SPUtils with "" as the default, so a logged-out user
            // sends empty strings, not nulls.
            maps.put("token", (String) SPUtils.get(mContext,"token", ""));
            maps.put("deviceId", CommonUtils.getUUID(mContext));
            maps.put("user_id", SPUtils.get(mContext, "user_id", ""));
            // dispatch_id is sent only in sign mode; with isNeedSignConfirm set and isSign false
            // the request goes out without it.
            if (isSign){
                maps.put("dispatch_id", dispatch_id);
            }

            maps.put("yywl_type", "logistics");
            maps.put("yywl_source", "android");
            maps.put("yywl_version", "" + ApkManager.getVersionName(mContext));

            // token 不写入日志
            Map logMaps = new HashMap(maps);
            logMaps.remove("token");
            // The log copy has the token removed, while maps still holds it for the request.
            String updateSafetyResponsibilityJson = JsonUtil.objectToJson(logMaps);
            BLogUtils.e(TAG, "updateSafetyResponsibilityJson=" + updateSafetyResponsibilityJson);
            // The request code doubles as the string tag "2225" and is handed back to
            // httpCallBack.onSuccess, which switches on it.
            new OkHttpUtils()
                    .postFormContext("" + requestCode, "https://www.freight-portal.example/api/user/cfmSaftRespLtr.htm", maps, fileNameList, requestCode, httpCallBack, mContext, ((Activity) mContext));
        }

    }

    private void showRealDialog() {

        String message = "未完成实名的用户\n" +
                "x 不可承运单据\n" +
                "x 不可收取运费\n" +
                "x 不可线上签署合同";

        // Button positions follow the array: 0 dismisses, 1 dismisses and opens
        // RealNameAuthActivity.
        alertView = new AlertView("请先完成实名认证", "" + message, null, new String[]{"取消", "去实名认证"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: //取消
                        alertView.dismissImmediately();
                        break;
                    case 1: //去实名认证
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        startActivity(mIntent);
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onRefresh() {
        progressWebView.loadUrl(mCurrentUrl);
    }


    @Override
    public void onClickable(int delayTime) {

    }

    @Override
    @OnClick(R.id.btnConfirm)
    public void onClick(View v) {

        // With isNeedSignConfirm or isSign the confirm posts request 2225 and closing waits for
        // the reply; with both false it sets result 200 and finishes at once.
        if (v.getId() == R.id.btnConfirm) {
            // Beside the debouncing listener set in the binding, this check drops a second fast
            // tap by button id.
            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                return;
            }
            if (isNeedSignConfirm) { //需要签字确认
                doRequest(2225);
            } else { //不需要签字确认
                if (isSign){ //签字
                    doRequest(2225);
                }else { //非签字，直接关闭页面
                    mIntent = new Intent();
                    setResult(200,mIntent);
                    finish();
                }
            }
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * A reply can arrive after the activity is destroyed, so the spinner is dismissed only while
     * the activity is alive.
     */
    public void disDialog() {
        if (!((Activity) mContext).isDestroyed()) {
            ProgressUtil.dismissDialog(mContext);
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // The spinner is dismissed on pause, so leaving mid-request does not keep it showing.
        disDialog();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Key back mirrors the toolbar: web history first, then toast or finish.
            if (progressWebView.canGoBack()){
                progressWebView.goBack();
                return true;
            }else {
                if (isNeedSignConfirm){
                    ToastUtils.show(mContext,"请阅读以下内容，并确认",1500);
                }else {
                    finish();
                }
            }
            return true;
        }
        // Back is always reported as handled, so the system's default close never runs; other
        // keys go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }


    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // The download URL is opened with ACTION_VIEW; if no app can handle it the exception
            // is logged and nothing is shown to the user.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                BLogUtils.e(TAG, "download exception=" + e.getMessage());
            }
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {


        @Override
        public void onSuccess(int requestCode, String result) {

            switch (requestCode) {
                // For 1202, state 200 saves the reply as login info; otherwise a message
                // containing "TimeOut" becomes a timeout toast and any other message is shown as
                // sent.
                case 1202:

                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {


                            if (jsonObject.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            }else {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }


                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 2225:
                    BLogUtils.e(TAG, "updateSafetyResponsibilitySuccess=" + result.toString());
                    // The spinner shown in doRequest is dismissed before parsing, so a malformed
                    // reply still clears it.
                    disDialog();

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // Only state 200 sets result 200 and closes; any other state shows the
                        // server's msg and keeps the page open for another try.
                        if (state == 200) {
                            //1.设置intent
                            mIntent = new Intent();
                            setResult(200,mIntent);
                            //2. 结束
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "updateSafetyResponsibility exception=" + e.getMessage());
                    }
                    break;


                default:
                    break;
            }

        }

        @Override
        public void onError(int requestCode, String result, int code) {
            super.onError(requestCode, result, code);
            disDialog();
            // A null result is logged as "" so building the message cannot throw.
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode+"errorCode,"+code);

            // Further error handling goes to UserLoginUtil.dealWithError, which receives this
            // activity, the request code and httpCallBack.
            UserLoginUtil.dealWithError(TransportNotifyWebViewActivity.this, mContext, requestCode, result, code, httpCallBack);

        }
    };

}
