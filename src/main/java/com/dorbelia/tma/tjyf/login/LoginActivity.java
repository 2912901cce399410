/*
 * Runs the driver login screen, which signs in by account and password or by phone and SMS code.
 * It also checks for a newer app build, can download and install it, and keeps a list of
 * remembered accounts as JSON in SPUtils. initParameters builds the panel animations, initViews
 * inflates and binds the layout, and initValues fills the fields, clears per-session state and
 * fires the version request. doRequest posts a form with a request code, and httpCallBack branches
 * on that same code to handle login, version or SMS results. tabIndex is the shared switch that
 * picks which fields are sent and how a successful login is stored.
 */
package com.dorbelia.tma.tjyf.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.captcha.JsBridge;
import com.dorbelia.tma.tjyf.captcha.TCaptChaData;
import com.dorbelia.tma.tjyf.captcha.TCaptchaCallBack;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.TokenData;
import com.dorbelia.tma.tjyf.entity.VersionData;
import com.dorbelia.tma.tjyf.login.entity.AccountData;
import com.dorbelia.tma.tjyf.mymine.certification.entity.UserData;
import com.dorbelia.tma.tjyf.mymine.setting.ChangePasswordActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.LocationOpenUtils;
import com.dorbelia.tma.tjyf.utils.SystemUtil;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    public static final int REQ_READ_PHONE_STATE = 100;
    private final String TAG = LoginActivity.class.getSimpleName();
    //选中tab 1-账号登录 2-手机登录
    private int tabIndex = 1;

    @BindView(R.id.loginLogo)
    RelativeLayout loginLogo;
    @BindView(R.id.loginTabSwitch)
    LinearLayout loginTabSwitch;
    @BindView(R.id.accountTabLayout)
    RelativeLayout accountTabLayout;
    @BindView(R.id.accountTab)
    TextView accountTab;
    @BindView(R.id.accountTabTip)
    TextView accountTabTip;
    @BindView(R.id.phoneTabLayout)
    RelativeLayout phoneTabLayout;
    @BindView(R.id.phoneTab)
    TextView phoneTab;
    @BindView(R.id.phoneTabTip)
    TextView phoneTabTip;
    @BindView(R.id.loginContentLayout)
    RelativeLayout loginContentLayout;
    @BindView(R.id.accountLayout)
    LinearLayout accountLayout;
    @BindView(R.id.account)
    ClearEditText account;
    @BindView(R.id.pwd)
    ClearEditText pwd;
    @BindView(R.id.eyeOpen)
    ImageView eyeOpen;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.cutDown)
    TextView cutDown;
    @BindView(R.id.forgetPwd)
    TextView forgetPwd;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.privacySelectLayout)
    LinearLayout privacySelectLayout;
    @BindView(R.id.privacySelect)
    ImageView privacySelect;
    @BindView(R.id.stvPrivacyDeclare)
    TextView stvPrivacyDeclare;
    @BindView(R.id.btnChangePhoneFace)
    TextView btnChangePhoneFace;
    @BindView(R.id.toTeaching)
    TextView toTeaching;
    @BindView(R.id.toRegister)
    TextView toRegister;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.progress_download)
    NumberProgressBar progressDownload;
    @BindView(R.id.rl_progress_loginac)
    RelativeLayout rlProgressLoginac;
    @BindView(R.id.ll_rememberPsw)
    LinearLayout llRememberPsw;
    @BindView(R.id.iv_rememberPsw)
    ImageView ivRememberPsw;
    @BindView(R.id.iv_moreAccount)
    ImageView ivMoreAccount;
    @BindView(R.id.rc_psw)
    RecyclerView rcPsw;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Set to this in initParameters and used by nearly every member, so initParameters must run
     * before any request, dialog or SPUtils call.
     */
    private Context mContext;
    private Intent mIntent;
    private VersionData versionData = new VersionData();
    /**
     * Stored oldest first under the "accountDataListStr" preference, and reversed for display.
     * onResume replaces this reference with a freshly parsed list and hands it to mAdapter, so the
     * adapter and this field point at the same list after every resume.
     */
    private List<AccountData> accountDataList = new ArrayList<>();//登录过的账号数据list
    private String loginDataInfo = "";
    private Unbinder unbinder;

    //实名认证请求码
    private final int REQ_REAL_FACE = 100011;
    private WebView dialogWebView;
    private WebSettings webSettings;

    AlertView alertView;

    /**
     * Screenshots are blocked only while both flags are true. The focus listener and the keyboard
     * listener each update their own flag and then apply the same rule, so the order in which the
     * two events arrive does not matter.
     */
    private boolean isPasswordFocus = false;
    private boolean isKeyboardOpen = false;

    /**
     * 动画
     */
    TranslateAnimation mShowAction;
    TranslateAnimation mHiddenAction;

    @Override
    public void initParameters() {
        mContext = this;
        ActivityCollector.addActivity(this);

        // The Y offset runs from -1.0 to 0.0 of the view's own height, so the download panel
        // slides down into place from one full height above, over 500 ms.
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);

        // Mirror of mShowAction: Y runs from 0.0 to -1.0 of the view's height, sliding the view up
        // out of place over 500 ms.
        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);
    }

    @Override
    public void initViews() {
        //当软键盘弹出的时候，布局整体会向上推
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The layout must be set before ButterKnife.bind, or the @BindView ids cannot be found in
        // the view tree.
        setContentView(R.layout.activity_login_layout);

        // Kept so releaseOnDestroy can unbind. After unbinding, ButterKnife sets the bound view
        // fields to null, which is why later callbacks null-check cutDown, getCode and
        // progressDownload.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        loginLogo.setBackground(mContext.getResources().getDrawable(AppBranchUtil.getLoginLogoBgDrawable()));

        // Both flags are written as false each time the login screen initialises, whatever they
        // held before.
        SPUtils.put(mContext, "isSetAlign", false);
        SPUtils.put(mContext, "isFirstStart", false);//是否第一次启动app
        // The watcher is attached before the stored phone is restored below, so a saved 11-digit
        // number marks getCode selected and clickable right away.
        phone.addTextChangedListener(phoneNumberWatcher);//加入文本改变监听

        // Yields "" when no user name is stored, otherwise the stored value; the phone line below
        // follows the same rule.
        account.setText(StringUtils.isEmpty((String) SPUtils.get(mContext, "user_name", "")) ? "" : (String) SPUtils.get(mContext, "user_name", ""));
        phone.setText(StringUtils.isEmpty((String) SPUtils.get(mContext, "phone", "")) ? "" : (String) SPUtils.get(mContext, "phone", ""));

        //lastLoginPsw为记住密码的字段
        if ((Boolean) SPUtils.get(mContext, "isRememberPsw", true)) {//上次登录是否记住密码
            ivRememberPsw.setSelected(true);
            pwd.setText((String) SPUtils.get(mContext, "lastLoginPsw", ""));//设上次登录密码
        }

        // This checks the list as it stands now. onResume later reloads it from preferences and
        // sets the arrow's visibility again.
        if (accountDataList.size() == 0) {
            ivMoreAccount.setVisibility(View.GONE);
        } else {
            ivMoreAccount.setVisibility(View.VISIBLE);
        }

        // The order matters here: switchTab shows the account tab and focuses its field,
        // resetParams clears the state of any earlier session, and initRecycleView attaches
        // mAdapter before onResume can feed it data.
        tabIndex = 1;
        switchTab();
        initVersionShow();
        resetParams();
        initRecycleView();

        //沉浸栏
        if (Build.VERSION.SDK_INT >= 19) {
            //利用系统api，透明状态栏
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            initStatusBar(R.drawable.icon_state_bar_1);
            setStatusBarDrawable(R.drawable.icon_state_bar_1);
        }

        // The version check runs every time the screen is built. Its result can open an update
        // dialog and stores the "hasNewVersion" flag.
        doRequest(1203);

        try {
            BLogUtils.e(TAG, "shippingNoteDataList=" + JsonUtil.objectToJson(Model.shippingNoteDataList));
            // Runs only when shipping notes are cached. All of them are paused in one call, and
            // the vehicle number and driver name of the first entry stand for the whole batch. Any
            // failure is only logged, so login continues.
            if (Model.shippingNoteDataList != null && Model.shippingNoteDataList.size() > 0) {
                ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[Model.shippingNoteDataList.size()];//分段打点运单列表
                for (int i = 0; i < Model.shippingNoteDataList.size(); i++) {
                    shippingNoteInfos[i] = Model.shippingNoteDataList.get(i).getShippingNoteInfo();
                }
                LocationOpenUtils.pause(mContext, shippingNoteInfos[0].getVehicleNumber(), shippingNoteInfos[0].getDriverName(), "[98]清除无效运单缓存", shippingNoteInfos, LocationOpenUtils.resultListener);
                BLogUtils.e(TAG, "tempRemark(pause)=" + "[98]清除无效运单缓存");
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "LocationOpenUtils.pause exception=" + e.getMessage());
        }

        try {
            //检测模拟器
            if (CommonUtils.isSimulator(mContext) && Model.isCheckSimulator) {
                showMsg("应用不支持模拟器操作", "isSimulator");
                return;
            }

            //检测root权限
            if (CommonUtils.hasRootPrivilege()) {
                showMsg("您的手机拥有ROOT权限，\n继续使用APP将存在APP\n个人隐私信息安全风险，\n是否继续使用？", "hasRoot");
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "hasRootPrivilegeException=" + e.getMessage());
        }

        //密码框获得焦点且键盘弹出时禁止截屏
        pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                BLogUtils.e(TAG, "hasFocus=" + hasFocus);
                isPasswordFocus = hasFocus;
                if (isPasswordFocus && isKeyboardOpen)
                    CommonUtils.setScreenShot(false, LoginActivity.this);
                else
                    CommonUtils.setScreenShot(true, LoginActivity.this);
            }
        });

        // Keyboard show and hide events feed isKeyboardOpen and apply the same rule as the focus
        // listener.
        KeyboardVisibilityEvent.setEventListener(
                this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        BLogUtils.e(TAG, "keyboardOpen=" + isOpen);
                        isKeyboardOpen = isOpen;
                        if (isPasswordFocus && isKeyboardOpen)
                            CommonUtils.setScreenShot(false, LoginActivity.this);
                        else
                            CommonUtils.setScreenShot(true, LoginActivity.this);
                    }
                });

        //需要跳转修改密码界面时立即打开
        if ((Boolean) SPUtils.get(mContext, "isLoginActivityToPwd", false)) {
            SPUtils.put(mContext, "isLoginActivityToPwd", false);
            mIntent = new Intent(mContext, ChangePasswordActivity.class);
            mIntent.putExtra("isLogin", false);
            startActivityForResult(mIntent, 100);
        }
    }

    /**
     * Clears state left by an earlier session, in Model statics and in SPUtils, so the next login
     * starts from defaults. Most flags go to false; "authorityList" becomes "" and
     * "isAuthorityDeclare" becomes true. It is called from initValues each time this screen is
     * built.
     */
    public void resetParams() {
        SPUtils.put(mContext, "isShowUnDispatchTip", false);//重置"有未派单"提示参数---默认false

        // Emptied in place rather than replaced, so any code holding the same list reference also
        // sees it empty.
        if (Model.JPushMessageList != null && Model.JPushMessageList.size() > 0)
            Model.JPushMessageList.clear();

        Model.isStartGaoDeTrack = false;//重置【是否开启高德轨迹服务】---默认false
        Model.isContractBatchConfirm = false;
        Model.isAlipaySlipState = false;
        Model.isConfirmSignStyle = false; //【签收方式】
        Model.isAutoSignContract = false; //【自动签收】--默认false
        SPUtils.put(mContext, "isReportLocationForTraffic", false);//重置位置上报类型---默认false
        SPUtils.put(mContext, "isReportLocationForDongJiang", false);//重置位置上报类型---默认false
        SPUtils.put(mContext, "isLocationInitSuccess", false);//重置【位置初始化】---默认false
        SPUtils.put(mContext, "authorityList", "");//重置【登录的权限】

        SPUtils.put(mContext, "isGuideUser", false);

        SPUtils.put(mContext, "isAuthorityDeclare", true);//重置设置与授权---默认true

        SPUtils.put(mContext, "isDriverNeedCertificateShow", false);
        SPUtils.put(mContext, "isCarNeedCertificateShow", false);
        SPUtils.put(mContext, "isCardFrontCertificateShow", false);
        SPUtils.put(mContext, "isCardBackCertificateShow", false);
        SPUtils.put(mContext, "isCertificationCertificateShow", false);
        SPUtils.put(mContext, "isLicenseCertificateShow", false);
        SPUtils.put(mContext, "isDrivingLicenseCertificateShow", false);
        SPUtils.put(mContext, "isTransportCertificateShow", false);

        SPUtils.put(mContext, "isChangePwdDialogShow", false);//重置弹窗提示用户修改密码参数---默认false

        Model.isBindBankCard = false;//重置银行卡信息变量---默认false
        Model.isNeedStudyCheck = false;//重置是否需要学习考核---默认false
        SPUtils.put(mContext, "isSafetyTrainingTipShow", false);//重置安全提示弹窗---默认false
    }

    public void initVersionShow() {
        //版本号
        version.setText("版本号 V" + SystemUtil.getVersionName(mContext));
    }

    /**
     * 1-账号登录 2-手机登录
     */
    public void switchTab() {
        accountTab.setSelected(tabIndex != 2);
        accountTabTip.setVisibility(tabIndex == 2 ? View.INVISIBLE : View.VISIBLE);
        accountLayout.setVisibility(tabIndex == 2 ? View.GONE : View.VISIBLE);

        phoneTab.setSelected(tabIndex == 2);
        phoneTabTip.setVisibility(tabIndex == 2 ? View.VISIBLE : View.INVISIBLE);
        phoneLayout.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);

        if (tabIndex == 1)
            account.requestFocus();
        else if (tabIndex == 2)
            phone.requestFocus();

        llRememberPsw.setVisibility(tabIndex == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void doRequest(final int requestCode, final Object... params) {
        Map<String, Object> objectMap = new HashMap<>();
        Map stringMap = new HashMap<>();
        List fileList = new ArrayList<>();

        switch (requestCode) {
            case 1202: {//登录
                // The progress dialog opens before the request. It is closed by the 1202 success
                // branch, by onError, or by onPause.
                showDialog();
                try {
                    // Account login sends user name, password and device id; phone login sends the
                    // number twice, as "loginname" and "phone", together with the SMS code.
                    if (tabIndex == 1) {
                        stringMap.put("user_name", account.getText().toString());
                        stringMap.put("password", pwd.getText().toString());
                        stringMap.put("deviceId", CommonUtils.getUUID(mContext));
                        stringMap.put("yywl_type", "logistics");
                        stringMap.put("yywl_source", "android");
                        stringMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                        String requestUrl = "https://www.freight-app.example/api/user/login.htm";
                        //日志中不输出密码
                        Map logMap = new HashMap<>(stringMap);
                        logMap.remove("password");
                        String loginJson = JsonUtil.objectToJson(logMap);
                        BLogUtils.e(TAG, "loginAccountJson=" + loginJson);
                        new OkHttpUtils().postFormContext(requestCode + "", requestUrl, stringMap, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    } else if (tabIndex == 2) {
                        stringMap.put("loginname", phone.getText().toString());
                        stringMap.put("phone", phone.getText().toString());
                        stringMap.put("code", code.getText().toString());
                        stringMap.put("deviceId", CommonUtils.getUUID(mContext));
                        stringMap.put("yywl_type", "logistics");
                        stringMap.put("yywl_source", "android");
                        stringMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                        String requestUrl = "https://www.freight-app.example/api/user/phoneLogin.htm";
                        //日志中不输出验证码
                        Map logMap = new HashMap<>(stringMap);
                        logMap.remove("code");
                        String loginJson = JsonUtil.objectToJson(logMap);
                        BLogUtils.e(TAG, "loginPhoneJson=" + loginJson);
                        new OkHttpUtils().postFormContext(requestCode + "", requestUrl, stringMap, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    }
                } catch (Exception ex) {
                    BLogUtils.e(TAG, "REQUEST_LOGIN exception=" + ex.getMessage());
                }
            }
            break;

            case 1203: {//版本检查
                stringMap.put("version_name", SystemUtil.getVersionName(mContext));
                stringMap.put("version_code", SystemUtil.getVersionCode(mContext));
                stringMap.put("version_type", 1);
                // Values are used as given: version_type is always 1, and type is 3 when
                // Model.isBaoXinVersion is set, otherwise 0.
                stringMap.put("type", Model.isBaoXinVersion ? 3 : 0);
                stringMap.put("yywl_type", "logistics");
                stringMap.put("yywl_source", "android");
                stringMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String requestUrl = "https://www.freight-app.example/base/version/getVersion.htm";
                String json = JsonUtil.objectToJson(stringMap);
                BLogUtils.e(TAG, "versionJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", requestUrl, stringMap, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
            }
            break;

            // ticket and randstr come from the captcha callback in initTCaptchaView, which is the
            // only shown caller of this case. Before any captcha pass, both fields still hold
            // their initial "".
            case 1205://获取登录验证码
                stringMap.put("phone", phone.getText().toString());
                stringMap.put("type", "3");
                stringMap.put("deviceId", CommonUtils.getUUID(mContext));
                stringMap.put("ticket", tCaptcha_ticket);
                stringMap.put("randstr", randstr);
                stringMap.put("yywl_type", "logistics");
                stringMap.put("yywl_source", "android");
                stringMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String requestUrl = "https://www.freight-app.example/api/user/notLoginMessage.htm";
                String json = JsonUtil.objectToJson(stringMap);
                BLogUtils.e(TAG, "getCodeJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", requestUrl, stringMap, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * One shared callback for every request of this screen; the request code given to doRequest is
     * what onSuccess switches on.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            switch (requestCode) {
                case 1202: {
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    disDialog();//取消进度弹窗
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int state = jsonObject.getInt("state");
                        AccountData accountData;
                        // state 200 is success. 501 leads to the change-password dialog, 205 to
                        // the register dialog and 206 to the real-name dialog. Any other state
                        // shows the server message, or a timeout toast when that message contains
                        // "TimeOut".
                        if (state == 200) {
                            if (tabIndex == 1) {
                                // Accounts are remembered only for account logins with the box
                                // ticked. Example: stored [A,B] is shown as [B,A] after onResume
                                // reverses it. Logging in as C reverses it back to [A,B], appends
                                // C and saves [A,B,C], which the next onResume shows as [C,B,A],
                                // newest first.
                                if (ivRememberPsw != null && ivRememberPsw.isSelected()) {//记住密码
                                    SPUtils.put(mContext, "lastLoginPsw", pwd.getText().toString().trim());//记住密码
                                    accountData = new AccountData();
                                    accountData.setName(account.getText().toString().trim());
                                    accountData.setPassword(pwd.getText().toString().trim());
                                    if (accountDataList.size() > 0) {
                                        // Drops any saved entry whose name equals the one just
                                        // used, so the appended copy replaces it and carries the
                                        // new password.
                                        for (int i = 0; i < accountDataList.size(); i++) {
                                            //取消掉当前登录的账号 移动至首位
                                            if (accountDataList.get(i).getName().equals(accountData.getName())) {
                                                accountDataList.remove(i);
                                            }
                                        }
                                    }
                                    Collections.reverse(accountDataList);
                                    accountDataList.add(accountData);
                                    saveAccount();
                                }
                            }
                            ToastUtils.show(mContext, "登录成功", 1000);
                            // The login response is saved before MainPageActivity starts. finish()
                            // then removes this screen, so Back does not return to it.
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                            mIntent = new Intent(mContext, MainPageActivity.class);
                            startActivity(mIntent);
                            finish();
                        } else if (state == 501) {
                            showMsg(jsonObject.getString("msg"), "modityPwd");
                        } else if (state == 205) {//手机用户表并未存在对应的账号
                            showMsg(jsonObject.getString("msg"), "register");
                        } else if (state == 206) {//实名认证失败
                            // The token is written both to the "token" preference and to the
                            // shared Model.tokenData, and is followed by the user data. The
                            // real-name screen opened from showLoginTip and the repeat login
                            // depend on this session.
                            JSONObject dataObject = new JSONObject(json.toString()).getJSONObject("datas");
                            SPUtils.put(mContext, "token", dataObject.getString("token"));

                            TokenData tokenData = Model.tokenData;
                            tokenData.setToken(dataObject.getString("token"));
                            Model.tokenData = tokenData;
                            CommonUtils.resetImageUrl();

                            Model.mUserData = JsonUtil.jsonToBean(dataObject.toString(), UserData.class);
                            String real_name = Model.mUserData.getReal_name();
                            String card = Model.mUserData.getCard();

                            showLoginTip(jsonObject.getString("msg"), real_name, card);
                        } else {
                            if ((jsonObject.getString("msg")).contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 2000);
                            } else {
                                showMsg(jsonObject.getString("msg"), "tip");
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                }
                break;

                case 1203: {
                    BLogUtils.e(TAG, "versionSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            // org.json returns JSONObject.NULL for a JSON null, whose toString is
                            // "null", so this skips responses without version data. A missing
                            // "datas" key throws instead and lands in the catch below.
                            if (jsonObject.get("datas") != null && !jsonObject.get("datas").toString().equals("null")) {
                                versionData = JsonUtil.jsonToBean(
                                        jsonObject.getJSONObject("datas").toString(), VersionData.class);
                                //版本更新
                                showVersionDialog();

                                // The flag compares the server version code with the installed
                                // one, for example 12 > 10 gives true. It is stored whether or not
                                // a dialog was shown.
                                if (versionData.getVersion_code() > SystemUtil.getVersionCode(mContext))
                                    SPUtils.put(mContext, "hasNewVersion", true);
                                else
                                    SPUtils.put(mContext, "hasNewVersion", false);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception ex) {
                        BLogUtils.e(TAG, "version exception=" + ex.getMessage());
                    }
                }
                break;

                case 1205:
                    BLogUtils.e(TAG, "getCodeSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            // The countdown runs 60 000 ms. getCode stays unclickable until
                            // onFinished in countDownListener makes it clickable again and hides
                            // the timer.
                            mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                            mCountDownUtils.start();
                            cutDown.setVisibility(View.VISIBLE);
                            getCode.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception ex) {
                        BLogUtils.e(TAG, "getCode exception=" + ex.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String json, int errorCode) {
            // The base handler runs first, then the progress dialog is closed. The error is then
            // handed to UserLoginUtil.dealWithError together with this same callback.
            super.onError(requestCode, json, errorCode);
            disDialog();//取消进度弹窗
            BLogUtils.e(TAG, "requestFailed=" + (json == null ? "" : json.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);

            UserLoginUtil.dealWithError(LoginActivity.this, mContext, requestCode, json, errorCode, httpCallBack);
        }
    };

    /**
     * 提示
     */
    private void showLoginTip(String msg, String real_name, String card) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + msg)
                .setOkButton("立即认证")
                .setCancelButton("退出登录")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        //确定
                        dialog.dismiss();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        mIntent.putExtra("isToRealAuth", true);
                        mIntent.putExtra("isNeedAddRecord", true);//需要添加提交认证记录
                        mIntent.putExtra("real_name", real_name);
                        mIntent.putExtra("card", card);
                        startActivityForResult(mIntent, REQ_REAL_FACE);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        //取消
                        dialog.dismiss();
                        return false;
                    }
                }).show();
    }

    /**
     * 提示
     */
    private void showMsg(String msg, String tip) {
        if ("modityPwd".equals(tip)) {
            MessageDialog.build()
                    .setTitle("温馨提示")
                    .setMessage("" + msg)
                    .setOkButton("去设置")
                    .setCancelButton("我知道了")
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            //确定
                            dialog.dismiss();
                            mIntent = new Intent(mContext, ChangePasswordActivity.class);
                            mIntent.putExtra("isLogin", false);
                            startActivityForResult(mIntent, 100);
                            return true;
                        }
                    })
                    .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            //取消
                            dialog.dismiss();
                            return false;
                        }
                    }).show();
        } else if ("isSimulator".equals(tip)) {
            MessageDialog.build()
                    .setTitle("温馨提示")
                    .setMessage("" + msg)
                    .setOkButton("我知道了")
                    .setCancelButton("")
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            //确定
                            dialog.dismiss();
                            // System.exit(0) ends the process, so the finish() after it has no
                            // further effect. Only the OK action is labelled in this dialog.
                            System.exit(0);
                            finish();
                            return true;
                        }
                    })
                    .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            //取消
                            dialog.dismiss();
                            return false;
                        }
                    }).show();
        } else if ("register".equals(tip)) {
            MessageDialog.build()
                    .setTitle("温馨提示")
                    .setMessage("" + msg)
                    .setOkButton("去注册")
                    .setCancelButton("取消")
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            //确定
                            dialog.dismiss();
                            mIntent = new Intent(mContext, RegisterActivity.class);
                            startActivity(mIntent);
                            return true;
                        }
                    })
                    .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            //取消
                            dialog.dismiss();
                            return false;
                        }
                    }).show();
        } else if ("hasRoot".equals(tip)) {
            MessageDialog.build()
                    .setTitle("温馨提示")
                    .setMessage("" + msg)
                    .setOkButton("退出")
                    .setCancelButton("继续访问")
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            //确定
                            dialog.dismiss();
                            System.exit(0);
                            finish();
                            return true;
                        }
                    })
                    .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            //取消
                            dialog.dismiss();
                            return false;
                        }
                    }).show();
        } else {
            MessageDialog.build()
                    .setTitle("温馨提示")
                    .setMessage("" + msg)
                    .setOkButton("我知道了")
                    .setCancelButton("")
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            //确定
                            dialog.dismiss();
                            return true;
                        }
                    })
                    .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            //取消
                            dialog.dismiss();
                            return false;
                        }
                    }).show();
        }
    }

    /**
     * 腾讯云验证码验证成功后回调函数初始化
     */
    private String tCaptcha_ticket = "", randstr = "";

    /**
     * Each tap on getCode builds a new dialog that fills the screen, with a transparent window and
     * a transparent WebView. The WebView loads the bundled captcha page, which calls back through
     * the object registered as "jsBridge". A successful callback stores ticket and randstr and
     * then requests the SMS code.
     */
    private void initTCaptchaView() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_webview);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl;
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0)); //0 透明
            wl = window.getAttributes();
        }

        WebView webView = (WebView) dialog.findViewById(R.id.dialogWebView);
        webView.setBackgroundColor(0); //0 透明
        // 设置与Js交互的权限
        webSettings = webView.getSettings();
        // 允许执行JS
        webSettings.setJavaScriptEnabled(true);
        // Skipping the cache means the captcha page and its scripts are fetched fresh on every
        // open.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webView.addJavascriptInterface(new JsBridge(dialog, new TCaptchaCallBack() {
            @Override
            public void getTicket(String msg) {
                // The callback message is JSON parsed into TCaptChaData. Its ticket and randstr
                // fill the fields that doRequest(1205) sends.
                TCaptChaData bean = JsonUtil.jsonToBean(msg, TCaptChaData.class);
                tCaptcha_ticket = bean.getTicket();
                randstr = bean.getRandstr();
                BLogUtils.e(TAG, "tCaptcha_ticket=" + bean.getTicket());

                ToastUtils.show(mContext, "验证成功", 1000);
                doRequest(1205);
            }
        }), "jsBridge");
        webView.loadUrl("file:///android_asset/captcha.html");
        dialog.show();
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (mCountDownUtils != null)
            mCountDownUtils.stop();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss once the activity is destroyed. onPause also calls this, so a dialog
        // opened here does not stay on top of the next screen.
        if (((Activity) mContext).isDestroyed())//判断ACTIVITY是否销毁
            return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * 倒计时
     */
    private CountDownUtils mCountDownUtils;

    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils utils, String hour, String minute, String second) {
            // onInit and onProgress both show minutes and seconds as "mm:ss"-style text. The null
            // check covers callbacks that arrive after the views have been unbound.
            if (cutDown != null) {
                cutDown.setText(minute + ":" + second);
            }
        }

        @Override
        public void onInit(CountDownUtils utils, String hour, String minute, String second) {
            if (cutDown != null) {
                cutDown.setText(minute + ":" + second);
            }
        }

        @Override
        public void onFinished(CountDownUtils utils) {
            if (cutDown != null) {
                cutDown.setVisibility(View.GONE);
            }

            if (getCode != null) {
                getCode.setClickable(true);
            }
        }
    };

    /**
     * 账号长度限制20位
     */
    private TextWatcher accountWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = account.getSelectionStart();
            editEnd = account.getSelectionEnd();
            if (temp.length() > 20) {
                editable.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                account.setText(editable);
                account.setSelection(tempSelection);
                ToastUtils.show(mContext, "" + mContext.getString(R.string.login_account_length_tip), 1000);
            }
        }
    };

    /**
     * phone注册监听
     */
    private TextWatcher phoneNumberWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = phone.getSelectionStart();
            editEnd = phone.getSelectionEnd();
            // When the captured text is longer than 11, the character just before the cursor is
            // deleted and the result is written back. For example, a twelfth digit typed at the
            // end is removed.
            if (temp.length() > 11) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                phone.setText(s);
                phone.setSelection(tempSelection);
            }

            // At exactly 11 trimmed characters, getCode is marked selected and clickable. Below
            // that only the selected state is cleared, so clickability keeps its previous value.
            if (phone.getText().toString().trim().length() == 11) {
                getCode.setSelected(true);
                getCode.setClickable(true);
            } else {
                getCode.setSelected(false);
            }
        }
    };

    @OnClick({R.id.accountTabLayout, R.id.phoneTabLayout, R.id.version, R.id.privacySelectLayout,
            R.id.stvPrivacyDeclare, R.id.eyeOpen, R.id.getCode, R.id.forgetPwd,
            R.id.btnLogin, R.id.btnChangePhoneFace, R.id.toRegister, R.id.toTeaching, R.id.iv_rememberPsw
            , R.id.iv_moreAccount, 2131298402})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_moreAccount://显示右侧下拉选择框
                // The selected state of the arrow doubles as the open flag of the saved-account
                // dropdown.
                if (ivMoreAccount.isSelected()) {
                    ivMoreAccount.setSelected(false);
                    rcPsw.setVisibility(View.GONE);
                } else {
                    ivMoreAccount.setSelected(true);
                    rcPsw.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_rememberPsw://记住密码
                // The choice is saved at once, so it survives a restart. It also decides whether
                // the next successful account login stores the password.
                if (ivRememberPsw.isSelected()) {
                    ivRememberPsw.setSelected(false);
                    SPUtils.put(mContext, "isRememberPsw", false);//是否记住密码标志
                } else {
                    ivRememberPsw.setSelected(true);
                    SPUtils.put(mContext, "isRememberPsw", true);//是否记住密码标志
                }
                break;
            case R.id.btnChangePhoneFace:
                if (ButtonUtils.isFastDoubleClick(R.id.btnChangePhoneFace))
                    return;
                mIntent = new Intent(mContext, ChangePhoneFaceActivity.class);
                startActivity(mIntent);
                break;
            case R.id.version:
                onDisplaySettingButton();
                break;
            case R.id.accountTabLayout:
                tabIndex = 1;
                switchTab();
                break;

            case R.id.phoneTabLayout:
                tabIndex = 2;
                switchTab();
                break;

            // Selected means the password is shown. Turning it off restores the text-password
            // mask, which onPause also reapplies.
            case R.id.eyeOpen:
                if (eyeOpen.isSelected()) {//密码可见
                    eyeOpen.setSelected(false);
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    eyeOpen.setSelected(true);
                    pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;

            case R.id.privacySelectLayout:
                if (privacySelect.isSelected()) {//已选中
                    privacySelect.setSelected(false);
                } else {
                    privacySelect.setSelected(true);
                }
                break;

            case R.id.toRegister:
                if (ButtonUtils.isFastDoubleClick(R.id.toRegister))
                    return;
                mIntent = new Intent(mContext, RegisterActivity.class);
                startActivity(mIntent);
                break;

            case R.id.toTeaching:
                if (ButtonUtils.isFastDoubleClick(R.id.toTeaching))
                    return;
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight-app.example/register/instruction.htm");
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_register_teaching));
                startActivity(mIntent);
                break;

            case R.id.stvPrivacyDeclare:
                goPrivacyDeclareInstructions();
                break;

            case R.id.forgetPwd:
                mIntent = new Intent(mContext, ChangePasswordActivity.class);
                mIntent.putExtra("isLogin", false);
                startActivityForResult(mIntent, 100);
                break;

            case R.id.getCode:
                if (ButtonUtils.isFastDoubleClick(R.id.code))
                    return;

                // The phone number is checked before any captcha dialog is built, so an invalid
                // number never reaches doRequest(1205).
                if (!CommonUtils.isPhoneNum(phone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确手机号", 1000);
                    return;
                }

                initTCaptchaView();
                break;

            // The checks run in order: debounce, then a forced-update block, then the field checks
            // for the current tab, then privacy consent, and only then the request.
            case R.id.btnLogin:
                if (ButtonUtils.isFastDoubleClick(R.id.btnLogin))
                    return;

                //客户端强制更新
                if (versionData != null
                        && !StringUtils.isEmpty(versionData.getVersion_descride())
                        && versionData.getShow_descride().equals("Y")
                        && versionData.getVersion_code() > SystemUtil.getVersionCode(mContext)) {
                    if (versionData.getIf_force() == 1) {//强制更新
                        showUpdateYDialog("新版本" + versionData.getVersion_name() + "上线",
                                versionData.getVersion_descride(), versionData.getVersion_path());
                        return;
                    }
                }

                if (tabIndex == 1) {
                    if (account.getText().toString().trim().length() == 0) {
                        ToastUtils.show(mContext, "账号不能为空", 1000);
                        account.requestFocus();
                        return;
                    }

                    if (pwd.getText().toString().trim().length() == 0) {
                        ToastUtils.show(mContext, "密码不能为空", 1000);
                        pwd.requestFocus();
                        return;
                    }
                } else if (tabIndex == 2) {
                    if (!CommonUtils.isPhoneNum(phone.getText().toString())) {
                        ToastUtils.show(mContext, "请输入正确手机号", 1000);
                        phone.requestFocus();
                        return;
                    }

                    if (code.getText().toString().trim().length() == 0) {
                        ToastUtils.show(mContext, "验证码不能为空", 1000);
                        code.requestFocus();
                        return;
                    }
                }

                if (!privacySelect.isSelected()) {
                    ToastUtils.show(mContext, "请阅读并勾选隐私政策", 1000);
                    return;
                }

                doRequest(1202);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int viewId) {

    }

    /**
     * Called after the version response and again when the installer is left without RESULT_OK. It
     * shows nothing unless the show flag is "Y" and the server version code is higher than the
     * installed one. if_force 1 picks the forced dialog, any other value the optional one.
     */
    public void showVersionDialog() {
        if (versionData != null) {
            if (versionData.getShow_descride().equals("Y")) {
                //客户端更新
                if (versionData.getVersion_code() > SystemUtil.getVersionCode(mContext)) {
                    if (versionData.getIf_force() == 1) {//强制更新
                        showUpdateYDialog("新版本" + versionData.getVersion_name() + "上线",
                                versionData.getVersion_descride(), versionData.getVersion_path());
                    } else {
                        showUpdateNDialog("新版本" + versionData.getVersion_name() + "上线",
                                versionData.getVersion_descride(), versionData.getVersion_path());
                    }
                }
            }
        }
    }

    /**
     * 版本更新--强制更新
     */
    private void showUpdateYDialog(String tip, String content, final String downLoad) {
        MessageDialog.build()
                .setTitle("" + tip)
                .setMessage("" + content)
                .setOkButton("立即更新")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        updateApk(downLoad);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return false;
                    }
                }).show();
    }

    /**
     * 版本更新--非强制更新
     */
    private void showUpdateNDialog(String tip, String content, final String downLoad) {
        MessageDialog.build()
                .setTitle("" + tip)
                .setMessage("" + content)
                .setOkButton("立即更新")
                .setCancelButton("我知道了")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        updateApk(downLoad);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return false;
                    }
                }).show();
    }

    /**
     * 版本更新
     */
    File apkFile = null;

    /**
     * Slides the progress panel in, then downloads into the app's external "update" directory
     * under one fixed file name, so each download replaces the last one. Progress goes through
     * mHandler, and success continues in openAPKFile.
     */
    private void updateApk(String url) {
        BLogUtils.e(TAG, "downLoad:" + url);
        if (rlProgressLoginac != null) {
            rlProgressLoginac.startAnimation(mShowAction);
            rlProgressLoginac.setVisibility(View.VISIBLE);
        }

        File path = mContext.getExternalFilesDir("update");
        com.zhy.http.okhttp.OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(path.getAbsolutePath(), "FriendLogistics.apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        BLogUtils.e(TAG, "cardFront down failed file =" + e.getMessage());
                        if (rlProgressLoginac != null) {
                            rlProgressLoginac.clearAnimation();
                            rlProgressLoginac.setVisibility(View.GONE);//重置进度条
                        }
                        // A MessageEvent with code 500 is posted on the default EventBus so other
                        // subscribers learn the download failed.
                        EventBus.getDefault().post(new MessageEvent(500));
                        ToastUtils.show(mContext, "下载失败,请重试", 1500);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (rlProgressLoginac != null) {
                            rlProgressLoginac.clearAnimation();
                            rlProgressLoginac.setVisibility(View.GONE);//重置进度条
                        }
                        ToastUtils.show(mContext, "下载成功，正在安装更新，请稍等", 1500);
                        //APK文件下载完成，准备安装更新
                        if (response != null) {
                            apkFile = response;
                            openAPKFile();
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // The library reports a fraction from 0 to 1, for example 0.437 becomes
                        // 43. Equal values are dropped, so the handler receives at most one
                        // message per whole percent.
                        int number = (int) (progress * 100f);//整数进度条
                        if (progressDownload == null)
                            return;
                        BLogUtils.e(TAG, "mLastProgress=" + mLastProgress);
                        BLogUtils.e(TAG, "number=" + number);
                        if (mLastProgress == number)
                            return;

                        mLastProgress = number;
                        Message message = new Message();
                        message.what = 100001;
                        message.obj = number + "";
                        mHandler.sendMessage(message);
                    }
                });
    }

    //为了记录上一次进度条百分比
    int mLastProgress = 0;

    /**
     * Created when the activity is constructed, so it posts to that thread's looper, the main one,
     * where the progress bar may be changed. The percent travels as a string and is parsed back to
     * an int.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100001) {//更新进度条
                if (progressDownload != null) {//检查是否已RELEASE
                    progressDownload.setProgress(Integer.parseInt(msg.obj.toString()));
                }
            }
        }
    };

    /**
     * Does nothing until a download has set apkFile. It is also called from onActivityResult after
     * the user returns from the unknown-sources settings.
     */
    private void openAPKFile() {
        if (apkFile == null)
            return;

        try {
            //调用安装程序
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //适配android 7.0及以上：通过FileProvider提供文件uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(mContext, "com.dorbelia.tma.tjyf.fileprovider", apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                //8.0更新时需要允许来自未知来源应用，需要进行权限判断
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!getPackageManager().canRequestPackageInstalls()) {
                        //跳转【未知来源】界面
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            // Starts the installer only if some activity can handle the intent. Request code 2
            // lets onActivityResult re-show the version dialog when the user comes back without
            // RESULT_OK.
            if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                startActivityForResult(intent, 2);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转【安装未知来源】的设置界面
     * <p>
     * Go to the setting interface to install unknown sources
     */
    private void startInstallPermissionSettingActivity() {
        // Opens this app's own page in the unknown-sources settings. The result comes back under
        // request code 1.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }

    /**
     * Shown when the user returns from settings without granting the permission. "去设置" reopens the
     * settings page only if the permission is still missing.
     */
    private void showUnKnowResourceDialog() {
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
                            if (!getPackageManager().canRequestPackageInstalls()) {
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
                }).show();
    }

    /**
     * 显示日志开关
     * 连续点击事件监听器
     * mHits临时记录系统的启动时间
     * uptimeMillis系统启动到当前时间经过的毫秒数
     */
    private long[] mHits = null;

    /**
     * Five taps within 3000 ms turn logging on. The array shifts left and puts the newest uptime
     * last, so mHits[0] holds the tap from four taps earlier. Example: taps at 50000, 50500,
     * 51000, 51500 and 52200 give 52200 - 50000 = 2200 ≤ 3000. mHits is then cleared, so a sixth
     * tap starts a new count.
     */
    public void onDisplaySettingButton() {
        if (mHits == null)
            mHits = new long[5];

        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHits[0] <= 3000) {
            mHits = null;
            BLogUtils.setLogOn(true);
            ToastUtils.show(mContext, "日志开关已打开", 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is used by both password-change paths. A result of 200 reloads the account
        // and phone fields from preferences.
        if (requestCode == 100 && resultCode == 200) {//修改密码成功后
            account.setText(StringUtils.isEmpty((String) SPUtils.get(mContext, "user_name", "")) ? "" : (String) SPUtils.get(mContext, "user_name", ""));
            phone.setText(StringUtils.isEmpty((String) SPUtils.get(mContext, "phone", "")) ? "" : (String) SPUtils.get(mContext, "phone", ""));
        }

        if (requestCode == REQ_REAL_FACE && resultCode == 200) {//实名认证后再次调用登录接口登录
            doRequest(1202);
        }
        //安装应用的流程(两次安装)
        if (resultCode == RESULT_OK) {//[安装]确认
            switch (requestCode) {
                case 1:
                    //现在对未知应用来源进行了检测,如果有权限则开始安装
                    openAPKFile();
                    break;
            }
        } else { //如果用户没有授权,则请求用户手动授予
            // Returning from settings without RESULT_OK checks the permission again. It then
            // either shows the explanation dialog or proceeds with the install.
            if (requestCode == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!getPackageManager().canRequestPackageInstalls()) {
                        BLogUtils.e(TAG, "没有赋予 未知来源安装权限");
                        showUnKnowResourceDialog();
                    } else {
                        openAPKFile();
                    }
                }
            } else if (requestCode == 2) {//从安装页面回到欢迎页面--拒绝安装
                //版本更新
                BLogUtils.e(TAG, "从安装页面回到欢迎页面--拒绝安装");
                showVersionDialog();
            }
        }
    }

    /**
     * Attaches mAdapter, which was built over the list object that existed when the activity was
     * created. onResume later swaps in the parsed list through setNewData.
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcPsw.setLayoutManager(manager);
        rcPsw.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.color.white));

        rcPsw.setHasFixedSize(true);
        rcPsw.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each row shows a saved account name. Tapping a row fills both login fields and closes the
     * dropdown, and the close icon deletes that entry and saves at once.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<AccountData, BaseViewHolder>(R.layout.rcitem_account, accountDataList) {
        @Override
        protected void convert(BaseViewHolder holder, AccountData item) {
            LinearLayout ll_all = holder.getView(R.id.ll_all_accountRcItem);//整条rc_item
            TextView tv_account = holder.getView(R.id.tv_account_accountRcItem);//账号
            ImageView ivClose = holder.getView(R.id.iv_close_accountRcItem);

            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    account.setText(item.getName());
                    pwd.setText(item.getPassword());
                    rcPsw.setVisibility(View.GONE);
                    ivMoreAccount.setSelected(false);
                }
            });

            tv_account.setText(item.getName());

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry from the same list that backs the adapter. saveAccount
                    // then stores the shorter list and hides the arrow and dropdown once it is
                    // empty.
                    accountDataList.remove(item);
                    saveAccount();
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    /**
     * Reloads saved accounts on every resume, so edits made elsewhere show up here. An empty
     * stored string leaves the current list untouched, and a parsed empty or null list is replaced
     * with a new empty list and the arrow is hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String accountDataListStr = (String) SPUtils.get(mContext, "accountDataListStr", "");
        if (!accountDataListStr.equals("")) {
            accountDataList = new Gson().fromJson(accountDataListStr,
                    new TypeToken<List<AccountData>>() {
                    }.getType());

            if (accountDataList == null || accountDataList.size() == 0) {
                BLogUtils.e(TAG, "accountDataListSize为空");
                accountDataList = new ArrayList<>();
                ivMoreAccount.setVisibility(View.GONE);
            } else {
                BLogUtils.e(TAG, "accountDataListSize" + accountDataList.size());
                // Stored order is oldest first; reversing gives the newest-first order shown in
                // the dropdown.
                Collections.reverse(accountDataList);
                ivMoreAccount.setVisibility(View.VISIBLE);
                mAdapter.setNewData(accountDataList);
            }
        }

        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * Writes the whole list as JSON under "accountDataListStr", replacing what was there, and
     * hides the dropdown controls when nothing is left.
     */
    private void saveAccount() {
        if (accountDataList.size() == 0) {
            ivMoreAccount.setVisibility(View.GONE);
            rcPsw.setVisibility(View.GONE);
        }

        String jsonString = new Gson().toJson(accountDataList);
        SPUtils.put(mContext, "accountDataListStr", jsonString);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();//使登录界面进度弹窗在其他界面dismiss

        // Re-masks the password whenever the screen goes to the background, so a revealed password
        // is not left visible.
        if (eyeOpen != null && eyeOpen.isSelected() && pwd != null) {
            eyeOpen.setSelected(false);
            pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * 跳转用户隐私政策说明界面
     */
    public void goPrivacyDeclareInstructions() {
        mIntent = new Intent(mContext, WebViewActivity.class);
        mIntent.putExtra("load_url", "https://www.freight-app.example/privacy/policy.htm");
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_privacy_declare));
        startActivity(mIntent);
    }
}
