/*
 * Contract-confirmation screen for a driver: it shows a contract page in a WebView and records the
 * driver's agreement with the server. Intent extras pick one of three modes: transfer contract,
 * driver contract, or the default dispatch contract. In the default mode the confirm button posts
 * agreement for the dispatch at once (request 2802). The other two modes first open an SMS-code
 * panel, fetch a code (1405) and submit it (1407 or 1410). All requests go through doRequest, and
 * all replies come back through the shared httpCallBack, keyed by the same request code. A single
 * countdown timer is shared by both code panels.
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
import android.widget.ToggleButton;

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
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.NewCardListActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合同确认
 */
public class TransContractWebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used as the log tag and as the page name passed to MobclickAgent in onResume and onPause.
     */
    private static final String TAG = TransContractWebViewActivity.class.getSimpleName();

    /**
     * Set in initViews and released in releaseOnDestroy, so bound views are only valid between
     * those two calls.
     */
    private Unbinder unbinder;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contract_freight_tip)
    TextView contractFreightTip;
    @BindView(R.id.contract_sign_tip)
    TextView contractSignTip;
    @BindView(R.id.contractBenefitCheck)
    TextView contractBenefitCheck;
    @BindView(R.id.contractBenefitLayout)
    LinearLayout contractBenefitLayout;
    @BindView(R.id.contractCheck)
    TextView contractCheck;
    @BindView(R.id.contractCheckLayout)
    LinearLayout contractCheckLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;

    //数字证书服务协议
    @BindView(R.id.contractNumberTip)
    TextView contractNumberTip;
    //隐私政策
    @BindView(R.id.contractPrivacyTip)
    TextView contractPrivacyTip;
    //用户注册协议
    @BindView(R.id.contractRegisterTip)
    TextView contractRegisterTip;
    @BindView(R.id.btnContractBenefit)
    TextView btnContractBenefit;

    /**
     * SMS-code panel used by the transfer and driver-contract modes, and by the default mode when
     * 1406 is sent with "codeSign". It is shown from the confirm button and hidden by its cancel
     * button or after a successful 1406.
     */
    @BindView(R.id.codeSignLayout)
    RelativeLayout codeSignLayout;
    @BindView(R.id.codeSignPhone)
    TextView codeSignPhone;
    @BindView(R.id.codeSignCode)
    EditText codeSignCode;
    @BindView(R.id.codeSignGetCode)
    TextView codeSignGetCode;
    @BindView(R.id.codeSignCutDown)
    TextView codeSignCutDown;
    @BindView(R.id.codeSignConfirm)
    TextView codeSignConfirm;
    @BindView(R.id.codeSignCancel)
    ImageView codeSignCancel;

    /**
     * Second code panel for confirming the signing style; its toggle sets the contract_check value
     * sent with 1406. The countdown listener writes to this panel only while it is visible.
     */
    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;
    @BindView(R.id.signStylePhone)
    TextView signStylePhone;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleConfirm)
    TextView signStyleConfirm;
    @BindView(R.id.signStyleCancel)
    ImageView signStyleCancel;
    @BindView(R.id.signStyleToggle)
    ToggleButton signStyleToggle;

    /**
     * Reused for every launched screen and for the result intent passed to setResult before
     * finish.
     */
    private Intent mIntent;
    /**
     * Holds the activity itself, so the casts to Activity elsewhere in this class always succeed.
     */
    private Context mContext = TransContractWebViewActivity.this;
    private String image_url = "https://www.freight.example";
    // 模拟分享图片的地址,
    private boolean isTop = true;
    /**
     * Replaced in initParameters by the "load_url" extra, and reloaded by onRefresh.
     */
    private String mCurrentUrl = "https://www.freight.example";
    private String title = "";
    /**
     * Sent as dispatch_list in request 2802; filled only in the default mode, so it stays empty in
     * the other two.
     */
    private String dispatchId = "";

    /**
     * An empty value hides the benefit-agreement row and makes seeCarIncomeAgreement show a
     * failure toast instead of opening a page.
     */
    private String driverBenefitUrl = "";    //车辆收益协议书URL

    /**
     * Transfer mode flag; when true it takes precedence over isDriverContract in initParameters
     * and in the request "type" choice.
     */
    private boolean isTransferContract = false;
    private String car_former_id = "";

    private boolean isDriverContract = false;

    /**
     * Reads the launch extras. The mode flags decide which other extras are read, so fields
     * belonging to another mode keep their defaults.
     */
    @Override
    public void initParameters() {
        // getStringExtra returns null when the extra is absent, so mCurrentUrl and title may
        // become null here.
        mCurrentUrl = getIntent().getStringExtra("load_url");
        title = getIntent().getStringExtra("title");

        isTransferContract = getIntent().getBooleanExtra("isTransferContract", false);
        isDriverContract = getIntent().getBooleanExtra("isDriverContract", false);
        // If both flags are true, the transfer branch wins, and neither dispatchId nor
        // driverBenefitUrl is read.
        if (isTransferContract) {
            //挂靠过户操作
            car_former_id = getIntent().getStringExtra("car_former_id");
        } else if (!isDriverContract) {
            dispatchId = getIntent().getStringExtra("dispatchId");
            driverBenefitUrl = getIntent().getStringExtra("driverBenefitUrl");
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_trans_contract_webview_layout);
        unbinder = ButterKnife.bind(TransContractWebViewActivity.this);
    }

    /**
     * Configures the visible tips, toolbar and WebView for the chosen mode, then loads the
     * contract page.
     */
    @Override
    public void initValues() {
        //司机强制同意签署合同
        if (Model.isConfirmSignStyle && Model.isAutoSignContract) {
            // The sign tip appears only in the default mode, and only when both Model flags are
            // already true from an earlier 1406 reply or other app state.
            if (!isTransferContract && !isDriverContract)
                contractSignTip.setVisibility(View.VISIBLE);
        }

        //司机
        contractCheckLayout.setVisibility(View.VISIBLE);
        // The agreement box starts selected, so btnConfirm passes its check unless the user
        // unchecks it.
        contractCheck.setSelected(true);

        int roleId = (int) SPUtils.get(mContext, "user_role_id", -1);
        // The title read from the extras is overwritten here, so the toolbar always shows the same
        // heading whatever the caller passed.
        title = "合同确认";
        toolbarTitle.setText("合同确认");

        //设置回退图标
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The toolbar back arrow behaves like the hardware back key in onKeyDown: it steps back
        // through WebView history first and closes the screen only when there is none.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (progressWebView.canGoBack()) {

                    progressWebView.goBack();
                } else finish();
            }
        });

        // The benefit-agreement row shows only in the default mode with a non-empty
        // driverBenefitUrl. For example, a dispatch launch with an empty benefit URL hides it.
        if (isDriverContract || isTransferContract || StringUtils.isEmpty(driverBenefitUrl)) {
            contractBenefitLayout.setVisibility(View.GONE);
        } else {
            contractBenefitLayout.setVisibility(View.VISIBLE);
        }

        // Loads whatever initParameters stored, including a null URL if the caller passed no
        // "load_url".
        progressWebView.loadUrl(mCurrentUrl);


        // 设置webview下载监听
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

                // webcontent
                int webViewContentHeight = progressWebView.getContentHeight();
                // webview的高度
                float webViewHeight = progressWebView.getScale() * progressWebView.getHeight();
                if (progressWebView.getScrollY() == 0) {
                    //当前位于页面顶部
                    isTop = true;
                } else {
                    isTop = false;
                }
            }
        });
        // Only the default dispatch mode prompts for a bank card, and only when Model says none is
        // bound.
        if (!Model.isBindBankCard && !isTransferContract && !isDriverContract) {
            //添加银行卡提示
            showBindBankCardTip();
        }
    }

    @Override
    public void onClickable(int id) {
    }

    /**
     * 日志用的请求参数，隐去token和验证码
     */
    private String toLogJson(Map<String, String> params) {
        // Copying is what keeps the masking from leaking into pArrays; without it the server would
        // receive "***".
        Map<String, String> logParams = new HashMap<>(params);
        if (logParams.containsKey("token")) logParams.put("token", "***");
        if (logParams.containsKey("code")) logParams.put("code", "***");
        return JsonUtil.objectToJson(logParams);
    }

    /**
     * Builds and posts one form request per request code. The reply arrives in
     * httpCallBack.onSuccess or onError under the same code. Each case returns early when
     * DataReqInterceptUtils flags a repeat of that code, so nothing is sent for it.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        Map<String, String> pArrays = new HashMap<>();
        Map<String, String> pImgArrays = new HashMap<>();
        // No files are uploaded by any case here; the empty list is passed only to satisfy
        // postFormContext's signature.
        List<Uri> uriLists = new ArrayList<>();
        switch (requestCode) {
            /**
             * 获取验证码
             */
            case 1404: {
                //防止重复提交处理
                if (DataReqInterceptUtils.isFastDoubleRequest(1404))
                    return;
                pArrays.put("token", (String) SPUtils.get(mContext, "token", ""));
                pArrays.put("deviceId", CommonUtils.getUUID(mContext));
                pArrays.put("phone", signStylePhone.getText().toString());
                // Code type by mode: driver contract sends 21, transfer sends 23, and the default
                // mode sends 15. The same choice is repeated in 1405.
                if (isDriverContract) {
                    pArrays.put("type", "21");
                } else {
                    pArrays.put("type", isTransferContract ? "23" : "15");
                }
                pArrays.put("yywl_type", "logistics");
                pArrays.put("yywl_source", "android");
                pArrays.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String json = toLogJson(pArrays);
                BLogUtils.e(TAG, "signStyleGetCodeJson=" + json);

                // The request code is used both as the string tag and as the key under which the
                // callback receives the reply.
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight.example/api/user/message.htm", pArrays, uriLists, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            }

            /**
             * 获取验证码
             */
            case 1405: {
                //防止重复提交处理
                if (DataReqInterceptUtils.isFastDoubleRequest(1405))
                    return;
                pArrays.put("token", (String) SPUtils.get(mContext, "token", ""));
                pArrays.put("deviceId", CommonUtils.getUUID(mContext));
                pArrays.put("phone", codeSignPhone.getText().toString());
                if (isDriverContract) {
                    pArrays.put("type", "21");
                } else {
                    pArrays.put("type", isTransferContract ? "23" : "15");
                }
                pArrays.put("yywl_type", "logistics");
                pArrays.put("yywl_source", "android");
                pArrays.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String json = toLogJson(pArrays);
                BLogUtils.e(TAG, "codeSignGetCodeJson=" + json);

                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight.example/api/user/message.htm", pArrays, uriLists, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            }

            // Submits the code together with the signing choice. params[0] must be a String,
            // either "signStyle" or anything else for the code panel; calling doRequest(1406) with
            // no extra argument throws on params[0].
            case 1406: {
                //防止重复提交处理
                if (DataReqInterceptUtils.isFastDoubleRequest(1406))
                    return;
                pArrays.put("token", (String) SPUtils.get(mContext, "token", ""));
                pArrays.put("deviceId", CommonUtils.getUUID(mContext));
                String confirmType = (String) params[0];
                // Unlike 1404 and 1405, the phone comes from the cached user model here and not
                // from a panel label.
                pArrays.put("phone", Model.mUserData.getPhone() + "");
                // Only the signing-style path sends contract_check: 3 when the toggle is checked,
                // 2 otherwise. The code-panel path sends the code alone.
                if (confirmType.equals("signStyle")) {
                    pArrays.put("code", signStyleCode.getText().toString() + "");
                    pArrays.put("contract_check", signStyleToggle.isChecked() ? "3" : "2");
                } else {
                    pArrays.put("code", codeSignCode.getText().toString() + "");
                }
                pArrays.put("yywl_type", "logistics");
                pArrays.put("yywl_source", "android");
                pArrays.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String json = toLogJson(pArrays);
                BLogUtils.e(TAG, "confirmSignStyleConfirmJson=" + json);

                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight.example/api/user/updateContractCheck.htm", pArrays, uriLists, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            }
            /**
             *司机签订合同协议
             */
            case 2802: {
                // Posts the driver's agreement for the dispatch. It runs either straight from
                // btnConfirm in the default mode or after a successful 1406 reply.
                if (DataReqInterceptUtils.isFastDoubleRequest(2802))
                    return;
                // The progress dialog opened here is closed in the 2802 success branch or in
                // onError.
                showDialog();
                pArrays.put("token", (String) SPUtils.get(mContext, "token", ""));
                pArrays.put("deviceId", CommonUtils.getUUID(mContext));
                pArrays.put("dispatch_list", dispatchId);
                pArrays.put("yywl_type", "logistics");
                pArrays.put("yywl_source", "android");
                pArrays.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String json = toLogJson(pArrays);
                BLogUtils.e(TAG, "contractAgreeJson=" + json);

                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight.example/api/newDispatch/updateDispatchProtocol.htm", pArrays, uriLists, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            }

            /**
             * 司机确认转让过户合同
             */
            case 1410: {
                // Confirms a transfer contract with the code typed into the code panel. The type
                // is fixed at 23, matching the type used when the code was requested in this mode.
                if (DataReqInterceptUtils.isFastDoubleRequest(1410))
                    return;
                showDialog();
                pArrays.put("token", (String) SPUtils.get(mContext, "token", ""));
                pArrays.put("deviceId", CommonUtils.getUUID(mContext));
                pArrays.put("yywl_type", "logistics");
                pArrays.put("yywl_source", "android");
                pArrays.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // car_former_id comes only from the transfer-mode extra, so it stays empty if the
                // screen was not opened in that mode.
                pArrays.put("car_former_id", car_former_id);
                pArrays.put("code", "" + codeSignCode.getText().toString());
                pArrays.put("type", "23");

                String json = toLogJson(pArrays);
                BLogUtils.e(TAG, "contractTransferConfirmJson=" + json);

                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight.example/api/newDispatch/confirmCarContract.htm", pArrays, uriLists, requestCode,
                        httpCallBack, mContext, (Activity) mContext);

                break;
            }

            /**
             * 司机确认转单
             */
            case 1407: {
                // Confirms the driver contract. This case takes the phone from SharedPreferences,
                // while the code was requested with the phone shown on the panel.
                if (DataReqInterceptUtils.isFastDoubleRequest(1407))
                    return;
                showDialog();
                pArrays.put("token", (String) SPUtils.get(mContext, "token", ""));
                pArrays.put("deviceId", CommonUtils.getUUID(mContext));
                pArrays.put("phone", SPUtils.get(mContext, "phone", "") + "");
                pArrays.put("code", codeSignCode.getText().toString() + "");
                pArrays.put("yywl_type", "logistics");
                pArrays.put("yywl_source", "android");
                pArrays.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String json = toLogJson(pArrays);
                BLogUtils.e(TAG, "contractCooperationDriverJson=" + json);

                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight.example/api/renewContract/determineSign.htm", pArrays, uriLists, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            }
        }
    }

    /**
     * Shared reply handler for every doRequest case. Each successful branch parses a JSON body
     * with an int "state" and a "msg". A missing key or bad JSON lands in the catch, which only
     * logs, so the user sees no toast in that case.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String s) {
            switch (requestCode) {
                // No doRequest case sends 1202; this branch handles a login reply that reaches
                // this callback. On state 200 it saves the raw response; otherwise it shows a
                // timeout text when msg contains "TimeOut", or msg itself.
                case 1202: {
                    //登录成功获取登录结果
                    BLogUtils.e(TAG, "LoginSuccess=" + s.toString());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            //登录成功后将数据保存到SharedPreferences文件中
                            UserLoginUtil.saveLoginInfo(mContext, s.toString());

                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut"))
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            else
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                }

                /**
                 * 获取验证码成功
                 */
                case 1404: {
                    //获取验证码
                    BLogUtils.e(TAG, "signStyleGetCodeSuccess=" + s.toString());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        int state = jsonObject.getInt("state");
                        // State 200 starts a fresh 60 000 ms countdown and disables the get-code
                        // button until onFinished enables it again. Any other state only shows the
                        // server message.
                        if (state == 200) {
                            String msg = jsonObject.getString("msg");

                            ToastUtils.show(mContext, "" + msg, 1000);
                            // The new timer replaces the field, so stop() in the cancel and
                            // confirm paths only reaches the most recent one.
                            mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                            mCountDownUtils.start();
                            signStyleCutDown.setVisibility(View.VISIBLE);
                            signStyleGetCode.setClickable(false);
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "signStyleGetCode exception=" + e.getMessage());
                    }
                    break;
                }

                /**
                 * 获取验证码签订转单成功
                 */
                case 1405: {
                    //获取验证码
                    BLogUtils.e(TAG, "codeSignGetCodeSuccess=" + s.toString());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            String msg = jsonObject.getString("msg");

                            ToastUtils.show(mContext, "" + msg, 1000);
                            // Same countdown flow as 1404, but for the code panel. onProgress
                            // writes to this panel because the signing-style panel is not visible.
                            mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                            mCountDownUtils.start();
                            codeSignCutDown.setVisibility(View.VISIBLE);
                            codeSignGetCode.setClickable(false);
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "signStyleGetCode exception=" + e.getMessage());
                    }
                    break;
                }

                /**
                 * 确认签章成功
                 */
                case 1406: {
                    BLogUtils.e(TAG, "contractSignStyleConfirmSuccess=" + s.toString());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // Updates the Model flags from "datas": "3" sets both flags true, "2"
                            // sets only isConfirmSignStyle, and any other value clears both. A
                            // missing or null datas leaves the flags as they were.
                            if (jsonObject.has("datas") && !jsonObject.isNull("datas")) {
                                Model.contract_check = jsonObject.getString("datas");
                                if (Model.contract_check.equals("3")) {
                                    //强制同意
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = true;
                                } else if (Model.contract_check.equals("2")) {
                                    //同意
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = false;
                                } else {
                                    //不同意
                                    Model.isConfirmSignStyle = false;
                                    Model.isAutoSignContract = false;
                                }
                            }
                            // Stops the timer and hides both panels before chaining to 2802, so
                            // the agreement is posted only after the signing choice is accepted.
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            signStyleLayout.setVisibility(View.GONE);
                            codeSignLayout.setVisibility(View.GONE);
                            doRequest(2802);
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractSignStyleConfirm exception=" + e.getMessage());
                    }
                    break;
                }

                /**
                 * 司机同意合同成功
                 */
                case 2802: {
                    disDialog();
                    BLogUtils.e(TAG, "contractAgreeSuccess=" + s.toString());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        int state = jsonObject.getInt("state");
                        // 200 returns result code 200 to the caller and closes the screen. 202
                        // opens the real-name prompt and keeps the screen open. Any other state
                        // shows msg.
                        if (state == 200) {
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();

                        } else if (state == 202) {
                            //提示跳转去实名认证页面
                            showRealDialog();
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractAgree exception=" + e.getMessage());
                    }
                    break;
                }

                /**
                 * 司机确认转让过户合同成功
                 */
                case 1410: {
                    BLogUtils.e(TAG, "contractTransferSuccess=" + s.toString());
                    disDialog();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        int state = jsonObject.getInt("state");
                        // A successful transfer confirmation stops the countdown, shows msg and
                        // returns result 200 before finishing.
                        if (state == 200) {
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractTransfer exception=" + e.getMessage());
                    }
                    break;
                }

                /**
                 * 司机确认转单成功
                 */
                case 1407: {
                    BLogUtils.e(TAG, "contractCooperationDriverSuccess=" + s.toString());
                    disDialog();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                        int state = jsonObject.getInt("state");
                        // Same outcome as 1410, for the driver contract confirmed with request
                        // 1407.
                        if (state == 200) {
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractCooperationDriver exception=" + e.getMessage());
                    }
                    break;
                }
            }
        }

        // Always closes the progress dialog, then hands the failure to UserLoginUtil.dealWithError
        // together with this callback, so any follow-up reply can reach onSuccess.
        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            disDialog();

            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(TransContractWebViewActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };

    /**
     * One timer shared by both code panels; each successful get-code reply creates a new one.
     */
    private CountDownUtils mCountDownUtils;

    /**
     * Each callback picks its panel by checking whether the signing-style panel is visible, so the
     * label it updates follows whichever panel is on screen. The null checks guard against views
     * cleared by unbinding in releaseOnDestroy.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {

        @Override
        public void onProgress(CountDownUtils timer, String hour, String minute,
                               String second) {
            if (signStyleLayout.getVisibility() == View.VISIBLE) {
                if (signStyleCutDown != null) {
                    signStyleCutDown.setText(minute + ":" + second);
                }
            } else {
                if (codeSignCutDown != null) {
                    codeSignCutDown.setText(minute + ":" + second);
                }
            }

        }

        @Override
        public void onInit(CountDownUtils timer, String hour, String minute,
                           String second) {
            if (signStyleLayout.getVisibility() == View.VISIBLE) {
                if (signStyleCutDown != null) {
                    signStyleCutDown.setText(minute + ":" + second);
                }
            } else {
                if (codeSignCutDown != null) {
                    codeSignCutDown.setText(minute + ":" + second);
                }
            }
        }

        @Override
        public void onFinished(CountDownUtils timer) {
            // On expiry it hides the countdown text and makes the get-code button clickable again,
            // which is what allows a new 1404 or 1405.
            if (signStyleLayout.getVisibility() == View.VISIBLE) {
                if (signStyleCutDown != null) {
                    signStyleCutDown.setVisibility(View.GONE);
                }
                if (signStyleGetCode != null) {
                    signStyleGetCode.setClickable(true);
                }
            } else {
                if (codeSignCutDown != null) {
                    codeSignCutDown.setVisibility(View.GONE);
                }
                if (codeSignGetCode != null) {
                    codeSignGetCode.setClickable(true);
                }
            }
        }
    };
    /**
     * Shared by the real-name and bank-card dialogs. The item listeners read this field, which
     * points at their own dialog because it is set before show().
     */
    AlertView alertView;

    /**
     * Shown on a 2802 reply with state 202. Button index 0 only closes the dialog; index 1 closes
     * it and opens RealNameAuthActivity without finishing this screen.
     */
    private void showRealDialog() {
        alertView = new AlertView("请先完成实名认证", "" +
                "未完成实名的用户" + "\n" + "x 不可承运单据" + "\n"
                + "x 不可收取运费" + "\n"
                + "x 不可线上签署合同"
                , null, new String[]{"取消", "去实名认证"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips dismissal once the activity is destroyed, because onError and the reply branches can
     * call this after the screen has gone.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Stops the countdown so its callbacks no longer fire, then unbinds the views; the null checks
     * cover an unbind before initViews or a timer never started.
     */
    @Override
    public void releaseOnDestroy() {
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Page and session tracking is started here and ended in onPause, so the two methods must stay
     * paired.
     */
    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this); //友盟统计时长
        // Closes any progress dialog still open from 2802, 1410 or 1407 when the screen leaves the
        // foreground.
        disDialog();
        super.onPause();
    }

    /**
     * 加载WebView后，物理键返回操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key in both branches: it goes back in the WebView history when
        // possible and finishes otherwise.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (progressWebView.canGoBack()) {
                progressWebView.goBack();// 返回前一个页面
                return true;
            } else {
                finish();
                return true;
            }
        }
        // Keys other than back are passed on to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Downloads started inside the contract page are not saved by the app. The URL is handed to an
     * ACTION_VIEW intent so another app opens it.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    /**
     * Reloads the URL stored in initParameters and does not follow any in-page navigation.
     */
    @Override
    public void onRefresh() {
        progressWebView.loadUrl(mCurrentUrl);
    }

    /**
     * Opens the benefit agreement in WebViewActivity when a URL was supplied; with an empty URL it
     * shows a toast instead.
     */
    private void seeCarIncomeAgreement() {
        if (!StringUtils.isEmpty(driverBenefitUrl)) {
            mIntent = new Intent(mContext, WebViewActivity.class);
            mIntent.putExtra("load_url", driverBenefitUrl);
            mIntent.putExtra("title", "" + mContext.getResources().getString(R.string.title_car_income_agreement));
            startActivity(mIntent);
        } else {
            ToastUtils.show(mContext, "收益确认书预览失败，请稍后重试", 1500);
        }
    }

    /**
     * A single ButterKnife handler for every clickable view in the footer and in both code panels,
     * dispatched by view id.
     */
    @OnClick({R.id.btnConfirm, R.id.signStyleConfirm, R.id.btnContractBenefit, R.id.contractCheck,
            R.id.signStyleGetCode, R.id.contractNumberTip,
            R.id.signStyleCancel, R.id.contractRegisterTip, R.id.contractPrivacyTip,
            R.id.codeSignConfirm, R.id.codeSignGetCode, R.id.codeSignCancel, R.id.contractBenefitCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnContractBenefit: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnContractBenefit))
                    return;
                //提示点击
                seeCarIncomeAgreement();
                break;
            }
            // This toggle's selected state only changes its look; btnConfirm checks contractCheck,
            // not this one.
            case R.id.contractBenefitCheck: {
                if (contractBenefitCheck.isSelected()) {
                    contractBenefitCheck.setSelected(false);
                } else {
                    contractBenefitCheck.setSelected(true);
                }
                break;
            }

            case R.id.contractCheck: {
                //选中标识，不可进入下一步
                contractCheck.setSelected(!contractCheck.isSelected());
                break;
            }

            case R.id.btnConfirm: {
                // Confirmation is blocked until the agreement box is selected. Since initValues
                // preselects it, this triggers only after the user unchecks it.
                if (!contractCheck.isSelected()) {
                    String sts = mContext.getResources().getString(R.string.contract_esign_tip);
                    ToastUtils.show(mContext, "" + sts, 1500);
                    return;
                }
                // The default mode posts 2802 at once. The other modes reset the code panel,
                // stopping any old timer, re-enabling get-code, hiding the countdown and filling
                // in the phone, then show it.
                if (!isTransferContract && !isDriverContract) {
                    doRequest(2802);
                } else {
                    //验证码签订转单
                    if (mCountDownUtils != null) {
                        mCountDownUtils.stop();
                    }
                    codeSignPhone.setText("" + Model.mUserData.getPhone());
                    codeSignGetCode.setClickable(true);
                    codeSignCutDown.setVisibility(View.GONE);
                    codeSignLayout.setVisibility(View.VISIBLE);
                }
                break;
            }


            // Requires a non-empty code before sending 1406 with "signStyle"; an empty field keeps
            // focus there and sends nothing.
            case R.id.signStyleConfirm: {
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleConfirm))
                    return;
                if (StringUtils.isEmpty(signStyleCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    signStyleCode.requestFocus();
                    return;
                }
                doRequest(1406, "signStyle");
                break;
            }

            // The mode decides the submit request: driver contract sends 1407, transfer sends
            // 1410, and the default sends 1406 with "codeSign", which chains into 2802 on success.
            case R.id.codeSignConfirm: {
                if (StringUtils.isEmpty(codeSignCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    codeSignCode.requestFocus();
                    return;
                }
                if (isDriverContract) {
                    //司机确认转单
                    doRequest(1407);
                } else if (isTransferContract) {
                    //司机确认转让合同
                    doRequest(1410);
                } else {
                    doRequest(1406, "codeSign");
                }
                break;
            }

            // Stopping the timer on cancel leaves the countdown label as it was; the next get-code
            // success starts a new timer.
            case R.id.signStyleCancel: {
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                signStyleLayout.setVisibility(View.GONE);
                break;
            }

            case R.id.codeSignCancel: {
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                codeSignLayout.setVisibility(View.GONE);
                break;
            }

            // Get-code clicks are throttled by ButtonUtils, and the request itself by
            // DataReqInterceptUtils inside doRequest.
            case R.id.signStyleGetCode: {
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleGetCode))
                    return;
                doRequest(1404);
                break;
            }

            case R.id.codeSignGetCode: {
                if (ButtonUtils.isFastDoubleClick(R.id.codeSignGetCode))
                    return;
                doRequest(1405);
                break;
            }

            //数字证书服务协议
            case R.id.contractNumberTip: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractNumberTip))
                    return;
                // Opens the certificate-service agreement. The PDF address is passed through
                // CommonUtils.getAssetPdfUrl, and its result is what WebViewActivity loads.
                mIntent = new Intent(mContext, WebViewActivity.class);
                //拼接pdf地址
                String url = CommonUtils.getAssetPdfUrl(true, "https://trial-cdn.esign.cn/upload/e485972c-7780-54d5-98b5-ca9546001614!!7-8.pdf");
                BLogUtils.e(TAG, "url=" + url);
                mIntent.putExtra("load_url", url);
                mIntent.putExtra("title", "数字证书服务协议");
                startActivity(mIntent);
                break;
            }
            //隐私政策
            case R.id.contractPrivacyTip: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractPrivacyTip))
                    return;
                // The privacy and registration pages are fixed addresses opened in
                // WebViewActivity, each guarded by its own repeat-request check.
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight.example/privacy/policy.htm");
                mIntent.putExtra("title", "隐私政策");
                startActivity(mIntent);
                break;
            }

            //用户注册协议
            case R.id.contractRegisterTip: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractRegisterTip)) return;
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight.example/register/agreement.htm");
                mIntent.putExtra("title", "" + mContext.getResources().getString(R.string.title_register_agreement));
                startActivity(mIntent);
                break;
            }
        }
    }

    /**
     * Shown from initValues in the default mode when no bank card is bound. Index 0 closes the
     * dialog; index 1 closes it and opens NewCardListActivity.
     */
    private void showBindBankCardTip() {
        alertView = new AlertView("温馨提示",
                "" + "该账号当前未绑定银行卡，后续" + "\n"
                + "将影响运费结算请及时绑定提现" + "\n" + "银行卡。",
                null, new String[]{"取消", "去绑卡"}, null, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, NewCardListActivity.class);
                        startActivity(mIntent);
                        break;
                }
            }
        });
        alertView.show();
    }
}
