/*
 * Runs the account settings screen: it binds views with ButterKnife, shows the switch states
 * cached in Model, then asks the server (request code 2007) for the current values and refreshes
 * both the toggles and Model from the reply. Every server call goes through doRequest, which
 * builds a form map for a numeric request code and posts it with httpCallBack, and onSuccess
 * switches on that same code, so a new call needs a branch in both places. Toggle changes are sent
 * at once and rolled back to the Model value when the server refuses. The version check can
 * download an APK, check that its package and signers match the installed app, and hand it to the
 * system installer, with onActivityResult resuming that flow when the permission or installer
 * screen returns. Logging out stops push, clears the stored login and returns to LoginActivity.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.common.base.BaseActivity;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.BadgeView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.VersionData;
import com.dorbelia.tma.tjyf.login.LoginActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.SystemUtil;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are filled by ButterKnife in initViews, so initValues, which reads them,
 * has to run after initViews; after releaseOnDestroy unbinds them they are null again, which is
 * why the late callbacks null-check views first.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Row holding alipayToggle; the 2007 reply hides it and shows it again only when the user has
     * the matching authority and the server value is not 1.
     */
    @BindView(R.id.alipayLayout)
    RelativeLayout alipayLayout;

    /**
     * Its checked state mirrors Model.isAlipaySlipState: checked means the server value 2,
     * unchecked is sent as 3.
     */
    @BindView(R.id.alipayToggle)
    ToggleButton alipayToggle;

    @BindView(R.id.changePhone)
    SuperTextView changePhone;

    @BindView(R.id.changePwd)
    SuperTextView changePwd;

    @BindView(R.id.cancellationAccount)
    SuperTextView cancellationAccount;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.versionCheck)
    SuperTextView versionCheck;
    @BindView(R.id.newVersionTip)
    BadgeView newVersionTip;
    @BindView(R.id.about168)
    SuperTextView about168;
    @BindView(R.id.shareApp)
    SuperTextView shareApp;
    @BindView(R.id.authoritySetting)
    SuperTextView authoritySetting;
    @BindView(R.id.btnSwitchBusiness)
    TextView btnSwitchBusiness;
    @BindView(R.id.btnLogout)
    TextView btnLogout;
    @BindView(R.id.contractAuthSignTip)
    TextView contractAuthSignTip;
    @BindView(R.id.contractSignStyle)
    SuperTextView contractSignStyle;
    @BindView(R.id.contractBatchSetting)
    SuperTextView contractBatchSetting;
    @BindView(R.id.alipaySetting)
    SuperTextView alipaySetting;
    /**
     * Switch for batch contract confirmation; checked is sent as "1" and unchecked as "0" by
     * request 2006.
     */
    @BindView(R.id.contractBatchToggle)
    ToggleButton contractBatchToggle;

    /**
     * Overlay panel for changing the contract sign style, which needs an SMS code (sent by 1404)
     * before the choice is posted with 1406.
     */
    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;
    @BindView(R.id.signStyleCancel)
    ImageView signStyleCancel;
    @BindView(R.id.signStyleToggle)
    ToggleButton signStyleToggle;
    @BindView(R.id.signStylePhone)
    TextView signStylePhone;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;
    @BindView(R.id.signStyleState)
    TextView signStyleState;
    /**
     * Shows the remaining countdown after a code has been sent; hidden again when the countdown
     * finishes or the panel is reopened.
     */
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;
    @BindView(R.id.signStyleConfirm)
    TextView signStyleConfirm;
    @BindView(R.id.signStyleTitle)
    TextView signStyleTitle;

    /**
     * 更新版本相关
     *
     */
    TranslateAnimation mShowAction;
    /**
     * Slide-out counterpart of mShowAction; both are built in initValues and last 500 ms.
     */
    TranslateAnimation mHiddenAction;
    @BindView(R.id.progress_download)
    NumberProgressBar progressDownload;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Container of the download progress bar; updateApk slides it in and both download callbacks
     * hide it again.
     */
    @BindView(R.id.rl_progress_loginac)
    RelativeLayout rlProgressLoginac;

    AlertView alertView;

    /**
     * Reused for every screen this activity starts, so it only holds the most recently built
     * intent.
     */
    private Intent mIntent;

    private Unbinder unbinder;

    private Context mContext;

    /**
     * Last value reported by the server for the sync flag; the default 1 is the value that keeps
     * alipayLayout hidden.
     */
    private int is_sync_alipay_pay_slip = 1;

    private String TAG = "SettingActivity";

    /**
     * Starts as an empty object rather than null, so the comparison in onActivityResult has an
     * instance to read even when no version reply has arrived.
     */
    private VersionData versionData = new VersionData();
    /**
     * Request code for ChangePhoneActivity; 1 and 2 are used for the install-permission settings
     * screen and the installer, and onActivityResult tells them apart by these values.
     */
    private final int REQ_CHANGE_PHONE = 12345;
    /**
     * Null until the first successful 1404 reply; each such reply replaces it with a new
     * countdown, and the cancel, reopen and confirm paths stop it when present.
     */
    private CountDownUtils mCountDownUtils;
    /**
     * Role id read from preferences; -1 means none was stored and matches none of the roles
     * allowed to switch business.
     */
    private int user_role_id = -1;

    @Override
    public void initParameters() {
        mContext = SettingActivity.this;
        // SPUtils.get returns an Object typed by the default value, hence the cast to int with -1
        // as the fallback.
        user_role_id = (int) SPUtils.get(this, "user_role_id", -1);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_setting_layout);
        // Kept so releaseOnDestroy can unbind the views when the activity goes away.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_setting));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Slides the view in from one full own height above its place to its normal place, for
        // example a 120 px tall bar starts at -120 px and ends at 0.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        // The reverse movement, from its place up by one own height, so the view leaves the way
        // mShowAction brought it in.
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);

        // The flag is written by the version check reply, so the badge shows the outcome of the
        // last check even on a fresh visit to this screen.
        boolean isHasNewVersion = (boolean) SPUtils.get(mContext, "hasNewVersion", false);
        newVersionTip.setVisibility(isHasNewVersion ? View.VISIBLE : View.GONE);

        // Shows the last known states right away; the 2007 reply requested below overwrites them
        // with the server's values.
        contractBatchToggle.setChecked(Model.isContractBatchConfirm);
        alipayToggle.setChecked(Model.isAlipaySlipState);
        // Fetches the server-side switches; the reply is handled in the 2007 branch of
        // httpCallBack.
        doRequest(2007);

        // Only these stored role ids show the switch-business button; any other id, including -1,
        // hides it.
        boolean canChangeBusiness = (user_role_id == 1
                || user_role_id == 2
                || user_role_id == 3
                || user_role_id == 5
                || user_role_id == 6
                || user_role_id == 7
                || user_role_id == 8);
        btnSwitchBusiness.setVisibility(canChangeBusiness ? View.VISIBLE : View.GONE);
    }

    /**
     * 网络请求回调
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onError(int requestCode, String errMsg, int responseCode) {
            // The progress dialog is closed first so it does not stay up after a failed request,
            // then the error is handed to UserLoginUtil together with this callback.
            super.onError(requestCode, errMsg, responseCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errMsg == null ? "" : errMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + responseCode);
            UserLoginUtil.dealWithError(SettingActivity.this, mContext,
                    requestCode, errMsg, responseCode, httpCallBack);
        }

        @Override
        public void onSuccess(int requestCode, String response) {
            // Each branch parses the raw response again; the outer state field is 200 on success
            // and msg carries the server text otherwise.
            JSONObject object;
            switch (requestCode) {

                // Handles a login reply: on state 200 the whole response is stored as login info,
                // otherwise the message is shown.
                case 1202: {
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {

                            String tip;
                            // A server message containing "TimeOut" is replaced by a fixed timeout
                            // hint; any other message is shown as it came.
                            if (object.getString("msg").contains("TimeOut")) {
                                tip = "连接服务器超时，请稍后重试!";
                            } else {
                                tip = object.getString("msg");
                            }
                            ToastUtils.show(mContext, tip, 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }

                // Version check reply; the catch below swallows parse errors, so a malformed reply
                // shows nothing at all.
                case 1203:
                    BLogUtils.e(TAG, "versionSuccess=" + response.toString());
                    try {
                        object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            // An absent or literal "null" datas means nothing to compare, so the
                            // branch returns without a toast.
                            if (object.get("datas") == null || object.get("datas").toString().equals("null")) {
                                return;
                            }
                            versionData = JsonUtil.jsonToBean(object.getJSONObject("datas").toString(), VersionData.class);

                            // Example: server version_code 25 against installed 24 shows the
                            // update dialog and stores hasNewVersion true; 24 against 24 shows the
                            // up-to-date toast and stores false.
                            if (versionData.getVersion_code() > SystemUtil.getVersionCode(mContext)) {
                                showUpdateNDialog("新版本" + versionData.getVersion_name() + "上线",
                                        versionData.getVersion_descride(), versionData.getVersion_path());

                                SPUtils.put(mContext, "hasNewVersion", true);
                            } else {
                                ToastUtils.show(mContext, "当前是最新版本", 1000);
                                SPUtils.put(mContext, "hasNewVersion", false);
                            }

                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                    }
                    break;

                case 1204:
                    // Logout reply; the dialog opened in doRequest(1204) is closed before anything
                    // else.
                    disDialog();
                    BLogUtils.e(TAG, "logoutSuccess=" + response.toString());
                    try {
                        object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            // 清除所有通知栏通知消息
                            JPushInterface.clearAllNotifications(mContext);
                            //本地保存标志设置为false
                            SPUtils.put(mContext, "isSetAlign", false);
                            // 停止极光推送服务
                            JPushInterface.stopPush(getApplicationContext());
                            BLogUtils.e(TAG, "isPushStopped=" + JPushInterface.isPushStopped(getApplicationContext()));
                            BLogUtils.e(TAG, "getRegistrationID=" + JPushInterface.getRegistrationID(getApplicationContext()));

                            // Stored login data is cleared before LoginActivity starts; the login
                            // screen is launched before ActivityCollector.finishAll closes the
                            // collected activities, and this activity then finishes itself.
                            UserLoginUtil.cleanLoginInfo(mContext);
                            mIntent = new Intent(mContext, LoginActivity.class);
                            startActivity(mIntent);
                            ActivityCollector.finishAll();
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                    }
                    break;

                case 2007:
                    BLogUtils.e(TAG, "contractBatchToggleSuccess=" + response.toString());
                    // The dialog from doRequest(2007) is closed whatever the outcome.
                    disDialog();
                    try {
                        object = new JSONObject(response);
                        int state = object.getInt("state");
                        // Hidden up front so the row stays hidden when the reply fails, lacks
                        // datas or lacks the sync field.
                        alipayLayout.setVisibility(View.GONE);
                        if (state == 200) {
                            JSONObject jsonObject = object.getJSONObject("datas");
                            //批量确认合同开关状态
                            if (jsonObject.has("contract_confirm") && !jsonObject.isNull("contract_confirm")) {
                                if (jsonObject.getString("contract_confirm").equals("1")) {
                                    Model.isContractBatchConfirm = true;
                                } else {
                                    Model.isContractBatchConfirm = false;
                                }
                                contractBatchToggle.setChecked(Model.isContractBatchConfirm);
                            }

                            //支付宝推送状态
                            if (jsonObject.has("is_sync_alipay_pay_slip") && !jsonObject.isNull("is_sync_alipay_pay_slip")) {
                                is_sync_alipay_pay_slip = jsonObject.getInt("is_sync_alipay_pay_slip");
                                // Example: value 2 with the authority shows the row with the
                                // toggle on; value 3 shows it with the toggle off; value 1 hides
                                // it even with the authority.
                                alipayLayout.setVisibility((CommonUtils.hasAuthority(mContext, "/api/znsk_app/updateAlipayPaySlipState") && is_sync_alipay_pay_slip != 1) ? View.VISIBLE : View.GONE);

                                if (jsonObject.getInt("is_sync_alipay_pay_slip") == 2) {
                                    Model.isAlipaySlipState = true;
                                } else {
                                    Model.isAlipaySlipState = false;
                                }
                                alipayToggle.setChecked(Model.isAlipaySlipState);
                            }

                            //常用路线语音播报开关
                            if (jsonObject.has("if_jiguang_route") && !jsonObject.isNull("if_jiguang_route")) {
                                if (jsonObject.getString("if_jiguang_route").equals("1")) {
                                    Model.isUsuallyLineSpeak = true;
                                } else {
                                    Model.isUsuallyLineSpeak = false;
                                }

                            }

                            //合同确认签收方式
                            if (jsonObject.has("contract_check") && !jsonObject.isNull("contract_check")) {
                                Model.contract_check = jsonObject.getString("contract_check");
                                //(1,系统随机,2,人工签收,3,自动签收)
                                if (jsonObject.getString("contract_check").equals("3")) {
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = true;
                                } else if (jsonObject.getString("contract_check").equals("2")) {
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = false;
                                } else {
                                    Model.isConfirmSignStyle = false;
                                    Model.isAutoSignContract = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractBatchToggle exception=" + e.getMessage());
                    }
                    break;

                case 2012:
                    // Reply to a sync-flag change; the toggle has already flipped, so success
                    // copies it into Model and failure or a parse error flips it back to the Model
                    // value.
                    disDialog();
                    BLogUtils.e(TAG, "updateAlipayStateSuccess=" + response.toString());
                    try {
                        object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            Model.isAlipaySlipState = alipayToggle.isChecked();
                        } else {
                            alipayToggle.setChecked(Model.isAlipaySlipState);
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        alipayToggle.setChecked(Model.isAlipaySlipState);
                    }
                    break;

                // Same pattern as 2012 for batch contract confirmation: success keeps the toggle,
                // refusal or an exception restores it from Model.
                case 2006:
                    disDialog();
                    BLogUtils.e(TAG, "contractBatchConfirmSuccess=" + response.toString());
                    try {
                        object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            Model.isContractBatchConfirm = contractBatchToggle.isChecked();
                        } else {
                            contractBatchToggle.setChecked(Model.isContractBatchConfirm);
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        contractBatchToggle.setChecked(Model.isContractBatchConfirm);
                    }
                    break;

                // Code-send reply; only on success does the 60 s countdown start and the get-code
                // button become unclickable until onFinished re-enables it.
                case 1404:
                    BLogUtils.e(TAG, "signStyleGetCodeSuccess=" + response.toString());
                    try {
                        object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            //验证码倒计时
                            mCountDownUtils = new CountDownUtils(1 * 60 * 1000, countDownListener);
                            mCountDownUtils.start();
                            signStyleCutDown.setVisibility(View.VISIBLE);
                            signStyleGetCode.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "signStyleGetCode exception=" + e.getMessage());
                    }
                    break;

                // Sign-style change reply; datas holds the new contract_check code and drives the
                // same flag mapping as the 2007 branch.
                case 1406:
                    BLogUtils.e(TAG, "contractSignStyleConfirmSuccess=" + response.toString());
                    try {
                        object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            if (object.has("datas") && !object.isNull("datas")) {
                                Model.contract_check = object.getString("datas");//同时更新合同确认的签收方式
                                if (Model.contract_check.equals("3")) {
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = true;
                                    ToastUtils.show(mContext, "已开启自动签署合同", 1000);
                                } else if (Model.contract_check.equals("2")) {
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = false;
                                    ToastUtils.show(mContext, "已关闭自动签署合同", 1000);
                                } else {
                                    Model.isConfirmSignStyle = false;
                                    Model.isAutoSignContract = false;
                                    ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                                }
                            }

                            // On any success, even without datas, the countdown is stopped and the
                            // panel closed; on failure the panel stays open for another try.
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            signStyleLayout.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractSignStyleConfirm exception=" + e.getMessage());
                    }
                    break;

            }
        }
    };

    /**
     * 生成用于日志输出的请求参数json，不包含token
     */
    private String toLogJson(HashMap params) {
        // Works on a copy so the token stays in the map that is actually posted, while the logged
        // JSON lacks it.
        HashMap logParams = new HashMap(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        // Both lists are sent with every request; mapFiles stays empty for all codes here.
        ArrayList mapFiles = new ArrayList<>();// 可以在这里添加要上传的文件的信息
        HashMap mapParams = new HashMap<>();// 可以在这里添加请求参数
        switch (requestCode) {

            // The version check sends the installed version name and code; unlike the other calls
            // it carries no token and shows no progress dialog.
            case 1203:
                mapParams.put("version_name", SystemUtil.getVersionName(mContext));
                mapParams.put("version_code", SystemUtil.getVersionCode(mContext));
                mapParams.put("version_type", 1);
                // The type value depends on Model.isBaoXinVersion: 0 when false, 3 when true.
                mapParams.put("type", (!Model.isBaoXinVersion ? 0 : 3));
                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String versionJson = JsonUtil.objectToJson(mapParams);
                BLogUtils.e(TAG, "versionJson=" + versionJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/base/version/getVersion.htm",
                        mapParams, mapFiles, requestCode, httpCallBack,
                        mContext, (Activity) mContext);
                break;

            case 1204:
                // Paired with disDialog in the 1204 success branch and in onError.
                showDialog();
                // Token read from preferences, empty string when none is stored.
                mapParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParams.put("deviceId", CommonUtils.getUUID(mContext));
                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String logoutJson = toLogJson(mapParams);
                BLogUtils.e(TAG, "logoutJson=" + logoutJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/user/delLogin.htm",
                        mapParams, mapFiles, requestCode, httpCallBack,
                        mContext, (Activity) mContext);
                break;

            case 2007:
                // Returns without sending when DataReqInterceptUtils reports a repeat of this
                // code, which also skips the progress dialog.
                if (DataReqInterceptUtils.isFastDoubleRequest(2007)) {
                    return;
                }
                showDialog();
                mapParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParams.put("deviceId", CommonUtils.getUUID(mContext));
                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String contractBatchToggleJson = toLogJson(mapParams);
                BLogUtils.e(TAG, "contractBatchToggleJson=" + contractBatchToggleJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/user/getShortMessage.htm",
                        mapParams, mapFiles, requestCode, httpCallBack,
                        mContext, (Activity) mContext);
                break;

            case 2012:
                if (DataReqInterceptUtils.isFastDoubleRequest(2012)) {
                    return;
                }
                showDialog();
                mapParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParams.put("deviceId", CommonUtils.getUUID(mContext));
                // Mirrors the 2007 parsing: checked is sent as 2 and unchecked as 3.
                mapParams.put("state", alipayToggle.isChecked() ? 2 : 3);
                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String updateAlipayStateJson = toLogJson(mapParams);
                BLogUtils.e(TAG, "updateAlipayStateJson=" + updateAlipayStateJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/znsk_app/updateAlipayPaySlipState.htm",
                        mapParams, mapFiles, requestCode, httpCallBack,
                        mContext, (Activity) mContext);
                break;

            case 2006:
                showDialog();
                mapParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParams.put("deviceId", CommonUtils.getUUID(mContext));
                // The toggle has already changed when this runs, so the value sent is the new
                // state the user chose.
                mapParams.put("contract_confirm", contractBatchToggle.isChecked() ? "1" : "0");// 1：是 0：否
                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String contractBatchConfirmJson = toLogJson(mapParams);
                BLogUtils.e(TAG, "contractBatchConfirmJson=" + contractBatchConfirmJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/user/updateOpenShut.htm",
                        mapParams, mapFiles, requestCode, httpCallBack,
                        mContext, (Activity) mContext);
                break;

            case 1404:
                // 1404 and 1406 show no progress dialog, so their reply branches never call
                // disDialog.
                if (DataReqInterceptUtils.isFastDoubleRequest(1404)) {
                    return;
                }
                mapParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParams.put("deviceId", CommonUtils.getUUID(mContext));
                // The phone shown in the panel, which the contractSignStyle click filled from the
                // stored phone.
                mapParams.put("phone", signStylePhone.getText().toString());
                mapParams.put("type", "15");
                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String signStyleGetCodeJson = toLogJson(mapParams);
                BLogUtils.e(TAG, "signStyleGetCodeJson=" + signStyleGetCodeJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/user/message.htm",
                        mapParams, mapFiles, requestCode, httpCallBack,
                        mContext, (Activity) mContext);
                break;

            case 1406:
                if (DataReqInterceptUtils.isFastDoubleRequest(1406)) {
                    return;
                }
                mapParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParams.put("deviceId", CommonUtils.getUUID(mContext));
                // Read straight from preferences, the same source used to fill signStylePhone.
                mapParams.put("phone", "" + SPUtils.get(mContext, "phone", ""));
                mapParams.put("code", "" + signStyleCode.getText().toString());
                // Checked requests automatic signing ("3"), unchecked requests manual ("2"); the
                // 1406 reply confirms which code the server stored.
                mapParams.put("contract_check", signStyleToggle.isChecked() ? "3" : "2");// （"1系统随机(默认) 2人工确认 3自动确认"）
                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String confirmSignStyleConfirmJson = toLogJson(mapParams);
                BLogUtils.e(TAG, "confirmSignStyleConfirmJson=" + confirmSignStyleConfirmJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/user/updateContractCheck.htm",
                        mapParams, mapFiles, requestCode, httpCallBack,
                        mContext, (Activity) mContext);
                break;
        }
    }

    @Override
    public void onClickable(int resId) {

    }

    @Override
    @OnClick({R.id.changePwd,
            R.id.changePhone, R.id.cancellationAccount,
            R.id.shareApp, R.id.versionCheck, R.id.about168, R.id.authoritySetting,
            R.id.btnSwitchBusiness, R.id.btnLogout, R.id.contractAuthSignTip,
            R.id.alipayToggle, R.id.contractSignStyle, R.id.signStyleCancel,
            R.id.contractBatchToggle, R.id.signStyleGetCode, R.id.signStyleConfirm})
    public void onClick(View view) {
        // Most cases first pass a repeat-click guard keyed by the view id, so quick double taps
        // open a screen or send a request once.
        switch (view.getId()) {

            case R.id.signStyleCancel:
                // Stopping the countdown stops its callbacks, so the hidden panel's timer text is
                // not updated further.
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                signStyleLayout.setVisibility(View.GONE);
                break;

            //批量确认合同
            case R.id.contractBatchToggle:
                // A ToggleButton has already flipped when the click reaches here: turning on asks
                // for agreement first, turning off is sent at once.
                if (contractBatchToggle.isChecked()) {
                    showContractDialog();
                } else {
                    doRequest(2006);
                }
                break;

            //支付宝推送
            case R.id.alipayToggle:
                // Same flow as the batch toggle: enabling goes through showAlipayDialog, disabling
                // posts 2012 directly.
                if (alipayToggle.isChecked()) {
                    showAlipayDialog();
                } else {
                    doRequest(2012);
                }
                break;

            //自动签收
            case R.id.signStyleConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.signStyleConfirm)) {
                    return;
                }
                // An empty code never reaches the server; the toast is shown and focus moves to
                // the code field.
                if (StringUtils.isEmpty(signStyleCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    signStyleCode.requestFocus();
                    return;
                }
                doRequest(1406);
                break;

            case R.id.signStyleGetCode:
                // The button id guard is separate from the 1404 request-code guard inside
                // doRequest, so both must pass for a code to be sent.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.signStyleGetCode)) {
                    return;
                }
                doRequest(1404);
                break;


            //签收方式
            case R.id.contractSignStyle: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractSignStyle)) {
                    return;
                }
                // Unless the stored contract_check is "3" (both flags true), the authorization
                // letter page opens instead of the panel and the click ends here.
                if (!Model.isConfirmSignStyle || !Model.isAutoSignContract) {
                    mIntent = new Intent(mContext, ContractAuthSignWebViewActivity.class);
                    String contractUrl = "https://www.freight-app.example/carrier/autoSignContractAuthorizationLetter.htm";
                    // The letter URL carries the user's real name and card number from
                    // Model.mUserData as query parameters.
                    contractUrl += "?name=" + Model.mUserData.getReal_name();
                    contractUrl += "&card=" + Model.mUserData.getCard();
                    mIntent.putExtra("load_url", "" + contractUrl);
                    mIntent.putExtra("title", "授权委托书");
                    startActivity(mIntent);
                    return;
                }

                contractAuthSignTip.setVisibility(View.VISIBLE);

                // A countdown left from an earlier opening is stopped and the get-code button
                // reset, so each opening starts with no pending timer.
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                signStylePhone.setText("" + SPUtils.get(mContext, "phone", ""));
                signStyleGetCode.setClickable(true);
                signStyleCutDown.setVisibility(View.GONE);

                if (!Model.isConfirmSignStyle) {
                    signStyleTitle.setText("确认签署方式");
                    signStyleToggle.setChecked(true);
                    signStyleState.setVisibility(View.GONE);
                } else {
                    signStyleTitle.setText("合同签署方式设置");
                    signStyleToggle.setChecked(Model.isAutoSignContract);
                    signStyleState.setVisibility(View.VISIBLE);
                    signStyleState.setText(Model.isAutoSignContract ? "(当前是开启状态)" : "(当前是关闭状态)");
                }
                // Clears any code typed in an earlier opening before the panel is shown.
                signStyleCode.setText("");
                signStyleLayout.setVisibility(View.VISIBLE);
                break;
            }

            //修改密码
            case R.id.changePwd: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.changePwd)) {
                    return;
                }
                mIntent = new Intent(mContext, ChangePasswordActivity.class);
                mIntent.putExtra("isLogin", true);
                startActivity(mIntent);
                break;
            }

            //修改手机号码
            case R.id.changePhone: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.changePhone)) {
                    return;
                }
                mIntent = new Intent(mContext, ChangePhoneActivity.class);
                // Started for a result so that a result code of 300 can trigger an automatic
                // re-login in onActivityResult.
                startActivityForResult(mIntent, REQ_CHANGE_PHONE);
                break;
            }

            //注销账号
            case R.id.cancellationAccount: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.cancellationAccount)) {
                    return;
                }
                mIntent = new Intent(mContext, CancellationAccountActivity.class);
                startActivity(mIntent);
                break;
            }

            //推荐给朋友
            case R.id.shareApp: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.shareApp)) {
                    return;
                }
                mIntent = new Intent(mContext, ShareAppActivity.class);
                startActivity(mIntent);
                break;
            }

            //版本检测
            case R.id.versionCheck:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.versionCheck)) {
                    return;
                }
                // The reply reaches the 1203 branch, which shows the update dialog or an
                // up-to-date toast.
                doRequest(1203);
                break;

            //关于
            case R.id.about168: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.about168)) {
                    return;
                }
                mIntent = new Intent(mContext, AboutDocumentActivity.class);
                startActivity(mIntent);
                break;
            }

            //权限设置
            case R.id.authoritySetting: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.authoritySetting)) {
                    return;
                }
                mIntent = new Intent(mContext, AuthorityActivity.class);
                startActivity(mIntent);

                break;
            }

            //切换业务身份
            case R.id.btnSwitchBusiness: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSwitchBusiness)) {
                    return;
                }
                mIntent = new Intent(mContext, SwitchBusinessActivity.class);
                startActivity(mIntent);
                break;
            }

            //退出登录
            case R.id.btnLogout: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnLogout)) {
                    return;
                }
                // Only opens the confirmation dialog; the logout request is sent from its OK
                // button.
                logout();
                break;
            }

            //查看授权委托书
            case R.id.contractAuthSignTip: {
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractAuthSignTip)) {
                    return;
                }
                // Same letter URL as in the contractSignStyle case, but opened in WebViewActivity.
                mIntent = new Intent(mContext, WebViewActivity.class);
                String contractUrl = "https://www.freight-app.example/carrier/autoSignContractAuthorizationLetter.htm";
                contractUrl += "?name=" + Model.mUserData.getReal_name();
                contractUrl += "&card=" + Model.mUserData.getCard();
                mIntent.putExtra("load_url", contractUrl);
                mIntent.putExtra("title", "授权委托书");
                startActivity(mIntent);
                break;
            }

        }
    }

    //退出当前账户
    public void logout() {
        // The OK button dismisses the dialog and posts 1204, whose reply does the local cleanup;
        // cancelling only closes the dialog.
        MessageDialog.build().setTitle("温馨提示")
                .setMessage("是否退出当前账号？")
                .setOkButton("确定")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        doRequest(1204);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * 显示正在加载dialog
     */
    public void showDialog() {
        // Shared by doRequest branches that show a loading state; the reply branches close it with
        // disDialog.
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 取消dialog
     */
    public void disDialog() {
        // Replies and onPause can arrive after the activity is destroyed, so dismissing is skipped
        // then.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void releaseOnDestroy() {
        // Clears the bound views; callbacks that may still fire afterwards check those fields for
        // null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Confirmation for turning the sync toggle on: OK posts 2012 with the toggle still checked,
     * cancel unchecks it and stores false in Model without any request.
     */
    private void showAlipayDialog() {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("您是否同意将提现信息推送到支付宝账号")
                .setOkButton("确认")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        doRequest(2012);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        alipayToggle.setChecked(false);
                        Model.isAlipaySlipState = false;
                        return false;
                    }
                })
                .show();
    }

    /**
     * Confirmation for turning batch confirmation on: OK posts 2006, cancel unchecks the toggle
     * and stores false in Model without contacting the server.
     */
    private void showContractDialog() {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("开启批量确认合同功能表示您同意全部合同中的内容条款")
                .setOkButton("确认")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        doRequest(2006);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        contractBatchToggle.setChecked(false);
                        Model.isContractBatchConfirm = false;
                        return false;
                    }
                })
                .show();
    }

    /**
     * Used by the version check and by the return from a declined install; "立即更新" starts updateApk
     * with the given path, "我知道了" just closes.
     */
    private void showUpdateNDialog(String title, String description, String filepath) {
        MessageDialog.build()
                .setTitle(title + "")
                .setMessage(description + "")
                .setOkButton("立即更新")
                .setCancelButton("我知道了")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        // The path comes from versionData.getVersion_path() at the call sites.
                        updateApk(filepath);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    private void updateApk(String downLoadPath) {
        // Reset before each download so the first progress callback (any percent above 0) is
        // posted to the bar.
        mLastProgress = 0;
        BLogUtils.e(TAG, "downLoad:" + downLoadPath);
        if (rlProgressLoginac != null) {
            rlProgressLoginac.startAnimation(mShowAction);
            rlProgressLoginac.setVisibility(View.VISIBLE);
        }

        // The APK goes to this app's external files "update" directory, which needs no storage
        // permission on the platform.
        File file = mContext.getExternalFilesDir("update");
        // Downloads through the okhttp utils library's file callback, which saves the body under
        // the given directory and file name.
        com.zhy.http.okhttp.OkHttpUtils.get()
                .url(downLoadPath)
                .build()
                .execute(new FileCallBack(file.getAbsolutePath(),
                        "FriendLogistics.apk") {//下载apk到应用外部存储的update目录
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the progress container is hidden and a retry toast is shown;
                        // nothing is installed.
                        BLogUtils.e(TAG, "down failed file =" + e.getMessage());
                        if (rlProgressLoginac != null) {
                            rlProgressLoginac.clearAnimation();
                            rlProgressLoginac.setVisibility(View.GONE);
                        }
                        ToastUtils.show(mContext, "下载失败,请重试", 1500);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        BLogUtils.e(TAG, "down success file =" + response.exists());
                        if (rlProgressLoginac != null) {
                            rlProgressLoginac.clearAnimation();
                            rlProgressLoginac.setVisibility(View.GONE);
                        }
                        ToastUtils.show(mContext, "下载成功，正在安装更新，请稍等", 1500);
                        // The saved file is kept in apkFile so openAPKFile can be called again
                        // after the permission screen returns.
                        if (response != null) {
                            apkFile = response;
                            openAPKFile();
                        } else {
                            BLogUtils.e(TAG, "down success file and response is null");
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // The callback gives a fraction; for example 0.4567 becomes 45 percent
                        // after the cast truncates.
                        int number = (int) (progress * 100);
                        if (progressDownload == null) return;
                        BLogUtils.e(TAG, "mLastProgress=" + mLastProgress);
                        BLogUtils.e(TAG, "number=" + number);
                        // Only a change of the whole percent is posted, so at most about 101
                        // messages reach the handler per download.
                        if (mLastProgress == number) {
                            return;
                        }
                        mLastProgress = number;

                        // The percent travels as a string in obj and is parsed back in mHandler;
                        // what 100001 is the only message kind it handles.
                        Message message = new Message();
                        message.what = 100001;
                        message.obj = number + "";
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * Set by a successful download and reused by openAPKFile when the permission or installer
     * screens return.
     */
    File apkFile = null;
    /**
     * Last percent sent to the handler, shared between updateApk and inProgress.
     */
    private int mLastProgress = 0;

    /**
     * Updates the progress bar from posted messages, skipping the update when the bar has been
     * unbound.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100001 && progressDownload != null) {
                progressDownload.setProgress(Integer.parseInt(msg.obj.toString()));
            }
        }
    };

    /**
     * 打开安装包
     */
    private void openAPKFile() {
        // Returns early when no download has finished yet.
        if (apkFile == null) {
            return;
        }
        // A file whose package name or signers differ from the running app is never handed to the
        // installer; the user sees the download-failed toast.
        if (!isSignedAsInstalledApp(apkFile)) {
            BLogUtils.e(TAG, "apk package or signature does not match installed app");
            ToastUtils.show(mContext, "下载失败,请重试", 1500);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N a file Uri may not be passed to another app, so the APK is exposed
            // through a FileProvider content Uri instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority string has to match the provider declared for this app, or
                // getUriForFile throws and the catch below swallows it.
                Uri contentUri = FileProvider.getUriForFile(mContext, "com.dorbelia.tma.tjyf.fileprovider", apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                //兼容8.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O installing needs the unknown-sources permission; without it
                    // the settings screen opens with request code 1 and installing resumes from
                    // onActivityResult.
                    boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            // The installer is started only when some activity can handle the intent; with none
            // found nothing happens.
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
            if (list.size() > 0) {
                // Request code 2 lets onActivityResult notice a return from the installer without
                // an install and offer the update again.
                startActivityForResult(intent, 2);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装包的包名与签名需与当前应用一致
     */
    private boolean isSignedAsInstalledApp(File file) {
        // Any failure while reading either package, such as a missing or unreadable file, yields
        // false.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // Rejects an archive that cannot be parsed, carries another package name, or reports
            // no signatures.
            if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Signers are compared as sets, so order does not matter; an archive with an empty
            // signer array is rejected even if the installed app also reports none.
            return installed.signatures != null && archive.signatures.length > 0
                    && new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打开未知来源应用安装权限设置页
     */
    private void startInstallPermissionSettingActivity() {
        // Opens the unknown-sources settings page for this package; its return arrives in
        // onActivityResult with request code 1.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }

    /**
     * 提示开启未知来源应用安装权限
     */
    private void showUnKnowResourceDialog() {
        // Shown after returning from the settings page without the permission; OK checks again and
        // reopens that page if it is still missing.
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("是否允许安装外部来源应用？")
                .setOkButton("去设置")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                            if (!hasInstallPermission) {
                                startInstallPermissionSettingActivity();
                            }
                        }
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three flows come back here: the phone change (REQ_CHANGE_PHONE), the install-permission
        // page (1) and the installer (2).
        super.onActivityResult(requestCode, resultCode, data);

        // After a phone change that returns 300, the stored login is refreshed; httpCallBack is
        // handed over, and 1202 is its branch for storing a login reply.
        if (requestCode == REQ_CHANGE_PHONE && resultCode == 300) {
            UserLoginUtil.autoLogin(mContext, httpCallBack);
        }
        // Returning OK from the permission page retries the install at once.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                openAPKFile();
            }
        } else {
            // The settings page may return a non-OK code even when the permission was granted, so
            // the permission itself is checked again before deciding.
            if (requestCode == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        BLogUtils.e(TAG, "没有赋予 未知来源安装权限");
                        showUnKnowResourceDialog();
                    } else {
                        openAPKFile();
                    }
                }

            } else if (requestCode == 2) {
                // Leaving the installer without a result is treated as a declined install.
                BLogUtils.e(TAG, "从安装页面回到欢迎页面--拒绝安装");
                // The update dialog reappears only when the last fetched version is newer than the
                // installed one; the empty default versionData fails this check unless its version
                // code is above the installed one.
                if (versionData != null && versionData.getVersion_code() > SystemUtil.getVersionCode(mContext)) {
                    showUpdateNDialog("新版本" + versionData.getVersion_name() + "上线",
                            versionData.getVersion_descride(), versionData.getVersion_path());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the page end in onPause so analytics counts the time this screen is in
        // front.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any loading dialog when the screen leaves the foreground; the later reply's
        // disDialog call then finds nothing to close.
        disDialog();
    }

    /**
     * 倒计时
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils utils, String hour, String min, String sec) {
            if (signStyleCutDown != null) {
                signStyleCutDown.setText(min + ":" + sec);
            }

        }

        @Override
        public void onInit(CountDownUtils utils, String day, String hour, String min) {
            if (signStyleCutDown != null) {
                signStyleCutDown.setText(hour + ":" + min);
            }

        }

        @Override
        public void onFinished(CountDownUtils utils) {
            if (signStyleCutDown != null) {
                signStyleCutDown.setVisibility(View.GONE);
            }
            if (signStyleGetCode != null) {
                signStyleGetCode.setClickable(true);
            }
        }
    };
}
