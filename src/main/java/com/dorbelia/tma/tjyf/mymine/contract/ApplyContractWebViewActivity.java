/*
 * Shows a contract page in a WebView and lets the user confirm it with an SMS code. Launch extras
 * are read into fields, and then the page URL is loaded. The confirm button opens a code panel.
 * Request 1404 sends the code and starts a 60-second countdown, and request 1631 checks the
 * entered code. For contract type 28, the check first requires a handwritten signature. After a
 * successful check, the activity either returns the code to the caller or submits the signing
 * (2803 or 2804) and finishes with result 200. Every response goes through the shared httpCallBack
 * keyed by request code, and the fields mIntent and alertView are reused by each result and
 * dialog.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:合同确认页面(网页展示合同 + 短信验证签署)
 */
public class ApplyContractWebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Besides tagging log lines, TAG is the page name reported to analytics in onResume and
     * onPause.
     */
    private static final String TAG = "ApplyContractWebViewActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.footerTip)
    LinearLayout footerTip;
    @BindView(R.id.signSkipTip)
    TextView signSkipTip;
    @BindView(R.id.btnSignSkip)
    TextView btnSignSkip;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;
    @BindView(R.id.codeSignCancel)
    ImageView codeSignCancel;
    @BindView(R.id.codeSignPhone)
    TextView codeSignPhone;
    @BindView(R.id.codeSignGetCode)
    TextView codeSignGetCode;
    @BindView(R.id.codeSignCode)
    EditText codeSignCode;
    @BindView(R.id.codeSignConfirm)
    TextView codeSignConfirm;
    @BindView(R.id.codeSignLayout)
    RelativeLayout codeSignLayout;
    @BindView(R.id.codeSignCutDown)
    TextView codeSignCutDown;

    /**
     * Holds this activity itself; disDialog casts it back to Activity to check whether it has been
     * destroyed.
     */
    private Context mContext;
    //title标题
    private String title = "";
    /**
     * initParameters overwrites this default with the "load_url" extra, which becomes null when
     * the extra is absent.
     */
    private String mCurrentUrl = "https://www.logistics-app.example";
    //是否在xml文件(页面)顶部的标识
    private boolean isTop = true;
    /**
     * Holds only the most recently built dialog; both dialogs' click listeners dismiss through
     * this field, so building a new dialog replaces the reference the older one uses.
     */
    AlertView alertView;
    /**
     * Shared by every result Intent and every navigation Intent; each use assigns a fresh Intent
     * before filling it.
     */
    private Intent mIntent;
    /**
     * When true, the skip footer is shown, and a successful code check returns sign_state 1 to the
     * caller instead of submitting the contract itself.
     */
    private boolean isSkipSignShow = false;
    /**
     * Passed through unchanged, as dispatch_list in request 2803 or as contract_id in request
     * 2804.
     */
    private String ids = "";
    private Unbinder unbinder;
    /**
     * A new instance is created on each successful code request; it is stopped when the panel
     * opens or closes, or when the code check succeeds.
     */
    private CountDownUtils mCountDownUtils;
    /**
     * When true, leaving with no web history sets result 210, and a successful code check returns
     * the entered code with result 200 without submitting; this check takes priority over
     * isSkipSignShow.
     */
    private boolean isFromAddAssign = false;
    /**
     * Defaults to -1; only the value 28 triggers the handwritten-signature check and the 2804
     * submit path, and every other value submits through 2803.
     */
    private int contract_type = -1;
    /**
     * Preferred number for the SMS panel; when it is empty, btnConfirm falls back to the logged-in
     * user's phone from Model.mUserData.
     */
    private String signPhone = "";

    /**
     * Copies every launch extra into fields; the title falls back to a fixed text when it is
     * missing or empty.
     */
    @Override
    public void initParameters() {
        mContext = this;
        isFromAddAssign = getIntent().getBooleanExtra("isFromAddAssign", false);
        contract_type = getIntent().getIntExtra("contract_type", -1);
        mCurrentUrl = getIntent().getStringExtra("load_url");
        title = getIntent().getStringExtra("title");
        if (StringUtils.isEmpty(title)) {//容错处理
            title = "合同确认";
        }
        ids = getIntent().getStringExtra("ids");
        isSkipSignShow = getIntent().getBooleanExtra("isSkipSignShow", false);
        signPhone = getIntent().getStringExtra("signPhone");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_apply_contract_webview_layout);
        // Binding must follow setContentView so the @BindView fields and the @OnClick handler
        // resolve to the inflated views; the Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        //初始化标题
        toolbarTitle.setText(title);
        //设置返回图标
        toolbar.setNavigationIcon(R.drawable.icon_back);
        //设置返回按钮事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // Mirrors onKeyDown: it steps back through the web history first, and only when there
            // is none does it finish, setting result 210 beforehand if the page was opened from
            // add-assign.
            @Override
            public void onClick(View v) {
                //判断是否可以返回
                if (progressWebView.canGoBack()) {
                    progressWebView.goBack();
                } else {
                    if (isFromAddAssign) {
                        mIntent = new Intent();
                        setResult(210, mIntent);
                    }
                    finish();
                }
            }
        });
        initProgress();
        // The skip tip and skip button are visible only when the caller asked for them via
        // isSkipSignShow.
        footerTip.setVisibility(isSkipSignShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the URL and wires the WebView listeners; isTop resets to true once loading reaches 100
     * and from then on follows the scroll position.
     */
    private void initProgress() {
        //设置WebView监听的请求地址
        progressWebView.loadUrl(mCurrentUrl);
        BLogUtils.e(TAG, "mCurrentUrl=" + mCurrentUrl);
        //给WebView设置下载监听器
        progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
        progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (progress >= 100) {
                    isTop = true;
                }
            }
        });
        //webview滚动状态的监听事件
        progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                //webContent高度 * webView缩放率 - webView高度
                int WebViewContentHeight = (int) (progressWebView.getContentHeight() * progressWebView.getScale() - progressWebView.getHeight());
                int WebViewScrollY = progressWebView.getScrollY();
                // isTop is true only while the vertical scroll offset is exactly 0; any offset,
                // even 1 px, clears it.
                if (progressWebView.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
            }
        });
    }

    /**
     * Builds a form map for the given request code and posts it with httpCallBack; the code
     * doubles as the request tag, and the response comes back to onSuccess or onError with the
     * same code. Every case first drops rapid repeats via isFastDoubleRequest, and an unknown code
     * sends nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... args) {
        HashMap map = new HashMap<>();
        // Stays empty, so each request posts form fields only.
        ArrayList fileList = new ArrayList<>();
        switch (requestCode) {
            case 1404://		获取验证码
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // The phone is read from the panel's displayed text, which btnConfirm fills from
                // signPhone or the user data before the panel opens.
                map.put("phone", codeSignPhone.getText().toString());
                map.put("type", "15");
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // Logging goes through toLogJson so the token never reaches the log, while the
                // posted map keeps it.
                String json = toLogJson(map);
                BLogUtils.e(TAG, "codeStyleGetCodeJson=" + json);
                new OkHttpUtils().postFormContext(
                        requestCode + "",
                        "https://www.logistics-app.example/api/user/message.htm",
                        map,
                        fileList,
                        requestCode,
                        httpCallBack,
                        mContext,
                        this);
                break;
            case 1631://		提交短信验证码
                // The code check passes an explicit 1000 ms window to the repeat guard, whereas
                // the other cases use the utility's default.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode, 1000L)) {
                    return;
                }
                // A progress dialog is shown for 1631, 2803 and 2804 but not for 1404; each one is
                // closed by disDialog in its success branch or in onError.
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                map.put("operate_type", "15");
                map.put("phone_number", codeSignPhone.getText().toString()+"");
                // The same entered code is read again by 2803 and 2804 after the check succeeds,
                // so nothing between the check and the submit may clear codeSignCode.
                map.put("code", codeSignCode.getText().toString()+"");
                json = toLogJson(map);
                BLogUtils.e(TAG, "checkPhoneCodeJson=" + json);
                new OkHttpUtils().postFormContext(
                        requestCode + "",
                        "https://www.logistics-app.example/api/select/checkCode.htm",
                        map,
                        fileList,
                        requestCode,
                        httpCallBack,
                        mContext,
                        this);
                break;
            case 2803://短信验证后 合同签署确认
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("dispatch_list", ids);
                map.put("code", codeSignCode.getText().toString()+"");
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = toLogJson(map);
                BLogUtils.e(TAG, "contractAgreeApplyJson=" + json);
                new OkHttpUtils().postFormContext(
                        requestCode + "",
                        "https://www.logistics-app.example/api/newDispatch/updatePrepaidContract.htm",
                        map,
                        fileList,
                        requestCode,
                        httpCallBack,
                        mContext,
                        this);
                break;
            case 2804://短信验证后 合同签署确认(合同类型28)
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("contract_id", ids);
                // The number 28 is put into the raw map as an Integer, unlike the other values,
                // which are Strings.
                map.put("contract_type", 28);
                map.put("code", codeSignCode.getText().toString()+"");
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = toLogJson(map);
                BLogUtils.e(TAG, "contractAgreeApplyNewJson=" + json);
                new OkHttpUtils().postFormContext(
                        requestCode + "",
                        "https://www.logistics-app.example/api/order/agreeContract.htm",
                        map,
                        fileList,
                        requestCode,
                        httpCallBack,
                        mContext,
                        this);
                break;
        }

    }

    //日志中不输出token
    private String toLogJson(HashMap map) {
        // Copies the map first so that removing the token affects only the logged JSON, not the
        // map being posted.
        HashMap logMap = new HashMap<>(map);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    /**
     * One callback is shared by every request and dispatches on the request code; onError also
     * hands this same instance to dealWithError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String result) {
            // Each branch parses the response as JSON and reads the integer "state", where 200
            // means success; malformed JSON or missing keys are caught and only logged, so the
            // user sees no toast.
            JSONObject jsonObject = null;
            int state;
            switch (requestCode) {
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        // For a login response, state 200 stores the raw result; otherwise a
                        // message containing "TimeOut" is replaced by a fixed timeout toast and
                        // any other message is shown as it is.
                        if (state == 200) {
                            //处理数据
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {//读取后台传过来的错误提示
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
                case 1404://		获取短信验证码
                    BLogUtils.e(TAG, "signStyleGetCodeSuccess=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        if (state == 200) {
                            //开始倒计时
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            // Counts down 60000 ms, that is 60 s shown as MM:SS; the get-code
                            // button stays unclickable until onFinished, a successful code check,
                            // or btnConfirm reopening the panel.
                            mCountDownUtils = new CountDownUtils(60000L, countDownListener);
                            mCountDownUtils.start();
                            codeSignCutDown.setVisibility(View.VISIBLE);
                            codeSignGetCode.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "codeStyleGetCode exception=" + e.getMessage());
                    }
                    break;
                case 1631://		提交短信验证码
                    // The dialog is closed before parsing, so it also closes when the response
                    // cannot be parsed.
                    disDialog();
                    BLogUtils.e(TAG, "checkPhoneCodeSuccess=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        if (state == 200) {
                            //初始化控件
                            if (mCountDownUtils != null)
                                mCountDownUtils.stop();
                            // Each view is null-checked before the reset because the bindings are
                            // released on destroy.
                            if (codeSignCutDown != null)
                                codeSignCutDown.setVisibility(View.GONE);
                            if (codeSignGetCode != null) {
                                codeSignGetCode.setClickable(true);
                            }
                            // A successful check ends in one of four ways, picked in this order.
                            // With isFromAddAssign, the activity returns 200 with the code. With
                            // isSkipSignShow, it returns 200 with sign_state 1 and the code.
                            // Otherwise it submits 2804 when contract_type is 28 and 2803 for any
                            // other value, and each submit shows its own dialog.
                            if (isFromAddAssign) {
                                mIntent = new Intent();
                                mIntent.putExtra("code",codeSignCode.getText().toString());
                                setResult(200, mIntent);
                                finish();
                            } else {
                                if (isSkipSignShow) {
                                    mIntent = new Intent();
                                    //0 未签 1已签 2暂不签署
                                    mIntent.putExtra("sign_state", 1);
                                    mIntent.putExtra("code",codeSignCode.getText().toString());
                                    setResult(200, mIntent);
                                    finish();
                                } else {
                                    //合同确认

                                    if (contract_type==28) {
                                        //请求接口
                                        doRequest(2804);
                                    }else{
                                        //请求接口
                                        doRequest(2803);
                                    }
                                }
                            }
                        } else {
                            // On a failed check the panel stays open with the countdown running,
                            // so the user can correct the code and confirm again.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkPhoneCode exception=" + e.getMessage());
                    }
                    break;
                case 2803://合同签署确认
                    BLogUtils.e(TAG, "contractAgreeApplySuccess=" + result.toString());
                    disDialog();
                    try {
                        jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        // On success the panel is hidden and an empty result 200 is returned; any
                        // other state shows the server message and keeps the activity open.
                        if (state == 200) {
                            codeSignLayout.setVisibility(View.GONE);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractAgreeApply exception=" + e.getMessage());
                    }
                    break;
                case 2804: //合同签署确认(合同类型28)
                    BLogUtils.e(TAG, "contractAgreeApplyNewSuccess=" + result.toString());
                    disDialog();
                    try {
                        jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        // Besides 200, this path recognises state 202, which opens the real-name
                        // dialog instead of a toast; the panel stays open behind it.
                        if (state == 200) {
                            codeSignLayout.setVisibility(View.GONE);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else if (state == 202) {
                            //未实名认证
                            showRealDialog();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractAgreeApply exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String error, int statusCode) {
            // Closes any progress dialog and logs, then hands the failure to dealWithError
            // together with this activity and the shared callback.
            super.onError(requestCode, error, statusCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + statusCode);
            UserLoginUtil.dealWithError(ApplyContractWebViewActivity.this, mContext, requestCode, error, statusCode, httpCallBack);
        }
    };

    /**
     * Writes the remaining time as MM:SS into the countdown label on init and on each tick; each
     * callback checks the views for null because they are unbound on destroy.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils obj, String TT, String MM, String SS) {
            if (codeSignCutDown!=null)
            codeSignCutDown.setText(MM + ":" + SS);
        }

        @Override
        public void onInit(CountDownUtils obj, String TT, String MM, String SS) {
            if (codeSignCutDown!=null)
            codeSignCutDown.setText(MM + ":" + SS);
        }

        @Override
        public void onFinished(CountDownUtils obj) {
            if (codeSignCutDown!=null)
            codeSignCutDown.setVisibility(View.GONE);
            if (codeSignGetCode!=null)
            codeSignGetCode.setClickable(true);
        }
    };

    //弹出提示实名认证的对话框
    private void showRealDialog() {
        // Choice 0 only dismisses; choice 1 also opens RealNameAuthActivity as a plain start, so
        // no result comes back here.
        alertView = new AlertView("请先完成实名认证", "" + "" + "未完成实名的用户\nx 不可承运单据" + "\nx 不可收取运费" + "\nx 不可线上签署合同", null, new String[]{"取消", "去实名认证"}, null, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        startActivity(mIntent);
                        break;
                }
            }
        });
        alertView.show();
    }

    //弹出显示是否签名绘制的对话框
    private void showSignDialog() {
        // Choice 1 opens SignatureActivity for a result, and onActivityResult resumes the confirm
        // flow when that result comes back.
        alertView = new AlertView("您尚未绘制手写签名", "" + "" + "确认签署合同前，请先去绘制手写签名" + "\n(绘制成功后，后续合同签署则无需再进行绘制)", null, new String[]{"取消", "去绘制"}, null, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, SignatureActivity.class);
                        startActivityForResult(mIntent, REQ_TO_SIGNATURE);
                        break;
                }
            }
        });
        alertView.show();
    }
    /**
     * The request code used for SignatureActivity and matched in onActivityResult.
     */
    private final int REQ_TO_SIGNATURE = 13000;
    /**
     * Set once a signature result arrives, so later confirms in this activity skip the signature
     * dialog whatever the stored sign_state.
     */
    private boolean isToSignature = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 counts. The code check 1631 is then sent at once with the code still
        // in the field, which continues the confirm that the signature dialog interrupted.
        if (requestCode == REQ_TO_SIGNATURE && resultCode == 200) {
            isToSignature = true;

            //请求接口
            doRequest(1631);
        }
    }

    /**
     * Reloads the current URL; it uses the same address that initProgress first loaded.
     */
    @Override
    public void onRefresh() {
        //设置WebView监听的请求地址
        progressWebView.loadUrl(mCurrentUrl);
    }

    /**
     * ButterKnife routes clicks on the five listed views here, and each case drops rapid repeat
     * clicks by view id.
     */
    @Override
    @OnClick({R.id.btnConfirm, R.id.btnSignSkip, R.id.codeSignCancel, R.id.codeSignGetCode, R.id.codeSignConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm://进入合同确认
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                // Opening the panel resets it fully: the countdown stops, the phone is filled in,
                // the get-code button is re-enabled, the countdown label is hidden and the code
                // field is cleared.
                if (mCountDownUtils != null)
                    mCountDownUtils.stop();
                if (!StringUtils.isEmpty(signPhone)) {
                    codeSignPhone.setText(signPhone);
                } else {
                    codeSignPhone.setText("" + Model.mUserData.getPhone());
                }
                codeSignGetCode.setClickable(true);
                codeSignCutDown.setVisibility(View.GONE);
                codeSignCode.setText("");
                codeSignLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btnSignSkip:
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                // Skipping returns result 200 with sign_state 2 and an empty code, without any
                // request.
                mIntent = new Intent();
                //0 未签 1已签 2暂不签署
                mIntent.putExtra("sign_state", 2);
                mIntent.putExtra("code","");
                setResult(200, mIntent);
                finish();
                break;
            case R.id.codeSignCancel://关闭当前短信验证的弹框
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                // Closing only stops the countdown and hides the panel; the button and label state
                // are restored the next time btnConfirm opens it.
                if (mCountDownUtils != null)
                    mCountDownUtils.stop();
                codeSignLayout.setVisibility(View.GONE);
                break;
            case R.id.codeSignGetCode://获取验证码
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                //获取短信验证码
                doRequest(1404);
                break;
            case R.id.codeSignConfirm://确认
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                // An empty code shows a toast and focuses the field, and no request is sent.
                if (StringUtils.isEmpty(codeSignCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1500);
                    codeSignCode.requestFocus();
                } else {
                    //检查是否已绘制手写签名
                    if (contract_type==28){
                        int sign_state = Model.mUserData.getSign_state();

                        // For contract type 28, a stored sign_state of 0 or 3 shows the signature
                        // dialog unless a signature was already returned here. For example, state
                        // 3 with isToSignature false opens the dialog, while state 1 goes straight
                        // to request 1631.
                        if ((sign_state == 0
                                || sign_state == 3)
                                && !isToSignature){//绘制签名
                            showSignDialog();
                            return;
                        }
                    }
                    doRequest(1631);
                }
                break;
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss once the activity is destroyed, since a response or onPause may call
        // this after teardown.
        if (((Activity) mContext).isDestroyed()) {
            //判断Activity是否存活
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }


    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings, after which the bound view fields are null; this is
        // why the countdown listener and the code-check reset test the views for null.
        if (unbinder != null){
            unbinder.unbind();
        }
    }


    /**
     * No per-id click handling is added beyond onClick.
     */
    @Override
    public void onClickable(int id) {
    }

    /***
     * 实现WebView下载监听器
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            // The download URL is parsed and opened with ACTION_VIEW, so whichever app handles the
            // URL performs the download.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        }
    }

    @Override
    protected void onResume() {
        // Analytics page and session tracking start here before super.onResume, and onPause ends
        // them.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG); //统计页面结束
        MobclickAgent.onPause(this);
        // Closes any progress dialog when the page is left; a response that arrives later calls
        // disDialog again, and the isDestroyed check guards that call.
        disDialog();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the toolbar arrow and returns true, so
        // the key is always consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (progressWebView.canGoBack()) {
                progressWebView.goBack();
                return true;
            }
            if (isFromAddAssign) {
                mIntent = new Intent();
                setResult(210, mIntent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
