/*
 * Shows the name and ID number passed in the intent, then runs a face-verification check against
 * them through the HuiYanAuth SDK. On start it posts request 1554 to fetch a token from the
 * server, stores it in dataChinaToken and registers a supplier that hands that field to the SDK.
 * Tapping the auth button checks that a name and ID are present, secures camera permission through
 * a prompt and XXPermissions, then starts the SDK. Either result fetches the token again and shows
 * a dialog whose button sets result code 200 and finishes. The progress dialog, alertView and the
 * token are shared by the request, permission and SDK callbacks.
 */
package com.dorbelia.tma.tjyf.newmine.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.could.huiyansdk.api.CreateFaceIdToken;
import com.tencent.could.huiyansdk.api.HuiYanAuth;
import com.tencent.could.huiyansdk.api.HuiYanAuthResultListener;
import com.tencent.could.huiyansdk.entity.AuthConfig;
import com.tencent.could.huiyansdk.entity.CustomerConfig;
import com.tencent.could.huiyansdk.enums.PageColorStyle;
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

public class RealNameCheckActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nameCard)
    TextView nameCard;
    @BindView(R.id.btnToAuth)
    TextView btnToAuth;
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    /**
     * Holds the most recently built dialog; each dialog's listener dismisses through this field,
     * so it refers to whichever dialog was created last.
     */
    AlertView alertView;
    @BindView(R.id.nameCardTip)
    TextView nameCardTip;
    private String TAG = "RealNameCheckActivity";
    private String name = "";
    private String idcard = "";
    /**
     * Empty until request 1554 succeeds; the supplier set in initDataChinaToken reads this field
     * each time the SDK asks, so a later successful request replaces the token it hands out.
     */
    private String dataChinaToken = "";
    /**
     * Sent as redirectUrl in request 1554.
     */
    private String backUrl = "https://www.app-host.example/authentication/loading.htm";//回调

    @Override
    public void onClickable(int i) {

    }
    private boolean isAuthRealSuccess = false;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind looks up views in it; the returned
        // Unbinder is released in releaseOnDestroy.
        setContentView(R.layout.activity_real_name_check_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_real_name_check));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Extras are used as they are; if either is empty the auth button shows a tip dialog
        // instead of starting verification.
        name = getIntent().getStringExtra("real_name");
        idcard = getIntent().getStringExtra("card");

        nameCard.setText(name + "（" + idcard + "）");

        // Fetches the SDK token as soon as the page is set up, before the user taps the auth
        // button.
        doRequest(1554);
    }

    //初始化获取UI页面 SDK所使用的token
    private void initDataChinaToken() {
        // The anonymous supplier returns the field rather than a captured value, so it reflects
        // whatever token was stored most recently.
        HuiYanAuth.setFaceIdTokenCreateFunction(new CreateFaceIdToken() {
            @Override
            public String getCustomerFaceIdToken() {
                return dataChinaToken;
            }
        });
    }

    //启动SDK
    private void startAuth() {
        final AuthConfig config = new AuthConfig();
        config.setPageColorStyle(PageColorStyle.Light);//页面风格
        // The time-out is in milliseconds, so 10000 gives the check ten seconds.
        config.setAuthTimeOutMs(10000);
        config.setAuthLicense("datachina_SDKLicense_2023-09-15 10_19_05.license");
        CustomerConfig customerConfig = new CustomerConfig();

        customerConfig.setShowCountdown(true);
        customerConfig.setHiddenProtocolPage(false);//页面中，协议与隐私弹窗的显示与隐藏

        config.setCustomerConfig(customerConfig);
        // Both callbacks request a new token and show a dialog opened with isBack true, so closing
        // it returns result code 200 to the caller and finishes the page.
        HuiYanAuth.startHuiYanAuth(config, new HuiYanAuthResultListener() {
            @Override
            public void onSuccess(String token) {
                BLogUtils.e(TAG, "认证成功");
                // Records a successful face check in SPUtils under isFaceRecognition; onFail
                // leaves the stored value unchanged.
                SPUtils.put(mContext,"isFaceRecognition",true);
                doRequest(1554);
                showMsgTipDialog("人脸识别检测认证成功",true);
            }

            @Override
            public void onFail(int code, String msg, String token) {
                BLogUtils.e(TAG, "认证失败 code:" + code + " msg: " + msg);
                doRequest(1554);
                showMsgTipDialog(""+msg,true);

            }
        });
    }

    @Override
    public void doRequest(int requestCode, Object... objs) {
        Map<String, String> maps = new HashMap();
        Map params = new HashMap();
        List mFiles = new ArrayList();

        // Only code 1554 sends a request here; any other code does nothing.
        switch (requestCode) {
            case 1554:
                // The progress dialog shown here is closed by disDialog in both onSuccess and
                // onError of httpCallBack.
                showDialog();
                // The token falls back to an empty string when none is saved.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("sceneType", 2);
                params.put("redirectUrl", backUrl + "");
                params.put("model", 1);
                params.put("name", name);
                params.put("idCard", idcard);
                params.put("verifyQuestionText", "");
                params.put("verifyQuestionHardModel", false);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                BLogUtils.e(TAG, "dataChinaToken request, requestCode=" + requestCode);
                // requestCode is passed both as the tag string and as the code that httpCallBack
                // switches on.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.app-host.example/api/user/realPersonIntg/token/get.htm", params, mFiles,
                        requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1554:
                    disDialog();
                    BLogUtils.e(TAG, "dataChinaTokenSuccess");
                    try {
                        // A reply such as {"state":200,"datas":{"token":"abc"}} stores abc and
                        // registers the supplier again; any other state shows msg as a toast.
                        JSONObject obj = new JSONObject(result);
                        if (obj.getInt("state") == 200) {
                            JSONObject object = obj.getJSONObject("datas");
                            dataChinaToken = object.getString("token");
                            initDataChinaToken();
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged, leaving dataChinaToken at its previous
                        // value, which is empty after the first request.
                        BLogUtils.e(TAG, "dataChinaToken exception=" + e.getMessage());
                    }
                    break;
                // Code 1202 saves the whole response as login info when state is 200; otherwise a
                // msg containing TimeOut, such as "ConnectTimeOut", shows a fixed timeout toast,
                // and any other msg is shown as it is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess");

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }

                    break;
            }
        }

        @Override
        public void onError(int requestCode, String message, int errorCode) {
            super.onError(requestCode, message, errorCode);
            disDialog();
            // message may be null, so it becomes an empty string for logging.
            String requestFailedMsg = message == null ? "" : message.toString();
            BLogUtils.e(TAG, "requestFailed=" + requestFailedMsg + ",requestCode=" + requestCode
                    + "errorCode," + errorCode);
            // Further handling of the failed request code is left to UserLoginUtil.dealWithError,
            // which is handed this same callback.
            UserLoginUtil.dealWithError(RealNameCheckActivity.this, mContext, requestCode, message, errorCode, httpCallBack);
        }
    };

    @Override
    @OnClick(R.id.btnToAuth)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnToAuth:
                // A second guard against rapid taps, on top of the binding's debouncing; a repeat
                // that the helper flags returns early.
                boolean fastDoubleRequest = DataReqInterceptUtils.isFastDoubleRequest(R.id.btnToAuth);
                if (fastDoubleRequest) {
                    return;
                }

                // A missing name or ID shows a tip with isBack false, so the page stays open.
                if (StringUtils.isEmpty(name) || StringUtils.isEmpty(idcard)) {
                    showMsgTipDialog("该账号姓名或身份证号未维护，\n请先到【我的】【个人信息】页\n面维护后再操作", false);
                    return;
                }

                // Is true only when camera access is already granted; otherwise a prompt is shown
                // and its confirm button calls ocrRecognition later.
                boolean permission = getPermission("我们将访问您的相机权限用于\n人脸识别，以及通过和您的姓\n名、身份证号做比对完成实名\n认证，请问是否确认授权？");

                if (permission) {
                    ocrRecognition();
                }
                break;
        }
    }

    /**
     * With isBack true the button sets result code 200 and finishes the activity; with false it
     * only dismisses the dialog.
     */
    private void showMsgTipDialog(String msg, boolean isBack) {
        alertView = new AlertView("温馨提示", "" + msg, null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    if (isBack) {
                        mIntent = new Intent();
                        setResult(200, mIntent);
                        finish();
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * Returns false whenever the prompt is shown, so the caller must not start verification
     * itself: confirm (position 1) does that through ocrRecognition, and cancel (position 0) only
     * dismisses.
     */
    private boolean getPermission(String msg) {
        boolean hasCarPermission = XXPermissions.isGrantedPermissions(mContext, Permission.CAMERA);
        if (hasCarPermission) {
            //隐私权限授权成功
            return true;
        }

        alertView = new AlertView("温馨提示", "" + msg, null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        ocrRecognition();
                        break;
                }
            }
        });
        alertView.show();
        return false;
    }

    private void ocrRecognition() {
        // Permission is checked again because this method is also reached from the prompt's
        // confirm button, not only from onClick.
        boolean hasCarPermission = XXPermissions.isGrantedPermissions(mContext, Permission.CAMERA);

        if (!hasCarPermission) {
            XXPermissions.with(mContext)
                    .permission(Permission.CAMERA)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is false when only part of the request was granted; then the
                            // user is offered the app settings page instead of the SDK being
                            // started.
                            if (!all) {
                                alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相\n机】权限后才可以使用，是否\n去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        switch (position) {
                                            case 0:
                                                alertView.dismissImmediately();
                                                break;
                                            case 1:
                                                alertView.dismissImmediately();
                                                XXPermissions.startPermissionActivity(mContext, Permission.CAMERA);
                                                break;
                                        }
                                    }
                                });
                                alertView.show();
                                BLogUtils.e(TAG, "用户同意了部分拍照权限");
                            } else {
                                startAuth();
                            }

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never is true when the user has blocked further prompts, so only the
                            // settings page can grant the camera; a plain denial is just logged.
                            if (never) {
                                BLogUtils.e(TAG, "用户永久拒绝拍照权限，去设置页面申请");

                                alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相\n机】权限后才可以使用，是否\n去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        switch (position) {
                                            case 0:
                                                alertView.dismissImmediately();
                                                break;
                                            case 1:
                                                alertView.dismissImmediately();
                                                XXPermissions.startPermissionActivity(mContext, Permission.CAMERA);
                                                break;
                                        }
                                    }
                                });
                                alertView.show();
                            } else {
                                BLogUtils.e(TAG, "获取拍照权限失败");
                            }
                        }
                    });

        } else {
            startAuth();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, so a callback that runs after
        // destruction does nothing here.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never bound the views; the SDK is released either way.
        if (unbinder != null) {
            unbinder.unbind();
        }
        HuiYanAuth.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);

        // Closes any open progress dialog when the page leaves the foreground.
        disDialog();
    }
}
