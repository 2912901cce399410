/*
 * Runs a real-name check for the signed-in user by face liveness through the HuiYanAuth SDK, and
 * also offers a jump to a mini-program page that does the same check. On start it fetches a
 * face-id token from the server (request 1554) and gives it to the SDK. A tap on btnToAuth then
 * takes the camera permission, asks the server for an attempt (1553) and starts the SDK. The SDK
 * result is reported back (1555) and fills a result panel. All network replies arrive in the
 * single httpCallBack, which switches on the request code and often fires the next request, so the
 * numeric codes link the steps. Several boolean fields, set by callbacks, decide what the result
 * button does and whether a device record (1556) is added before the screen closes with result
 * 200.
 */
package com.dorbelia.tma.tjyf.newmine.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.constant.FormFile;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.could.huiyansdk.api.CreateFaceIdToken;
import com.tencent.could.huiyansdk.api.HuiYanAuth;
import com.tencent.could.huiyansdk.api.HuiYanAuthResultListener;
import com.tencent.could.huiyansdk.entity.AuthConfig;
import com.tencent.could.huiyansdk.entity.CustomerConfig;
import com.tencent.could.huiyansdk.enums.PageColorStyle;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound view fields below are filled only by ButterKnife.bind in initViews, so they are null
 * until that call has run.
 */
public class RealNameAuthActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Wraps the entry to the mini-program check; initValues hides it when the caller asked for a
     * direct check through isToRealAuth.
     */
    @BindView(R.id.btnToWxSmallLayout)
    LinearLayout btnToWxSmallLayout;
    @BindView(R.id.nameCard)
    TextView nameCard;
    @BindView(R.id.btnToWxSmall)
    TextView btnToWxSmall;
    @BindView(R.id.btnToAuth)
    TextView btnToAuth;
    /**
     * Result panel that the 1551 and 1555 responses make visible. A tap on btnRealState hides it
     * again.
     */
    @BindView(R.id.realStateLayout)
    LinearLayout realStateLayout;

    @BindView(R.id.realState)
    TextView realState;
    @BindView(R.id.btnRealState)
    TextView btnRealState;
    @BindView(R.id.realStateImage)
    ImageView realStateImage;
    @BindView(R.id.realStateReason)
    TextView realStateReason;
    @BindView(R.id.btnGoToSmall)
    TextView btnGoToSmall;

    /**
     * Shown only in the "attempts used up" branches: if_det false in the 1551 reply, or state 201
     * in the 1555 reply. It is hidden in every other result case.
     */
    @BindView(R.id.realStateCountLayout)
    LinearLayout realStateCountLayout;

    private Context mContext;
    private Intent mIntent;
    private String TAG = "RealNameAuthActivity";
    private Unbinder unbinder;
    /**
     * name and idcard are sent with requests 1551 and 1554. imageId is set by the 1399 reply and
     * then sent by 1551. dataChinaToken holds the latest token from 1554, which the SDK reads
     * back. backUrl is posted as redirectUrl in 1554.
     */
    private String name = "", idcard = "", imageId = "", mCurrentUrl = "", dataChinaToken = "", backUrl = "https://www.app-service.example/authentication/loading.htm";

    /**
     * resultBtnBack decides whether btnRealState closes the screen or only hides the panel.
     * isGoToSmall makes onResume refresh user info. isAuthRealSuccess is set by the SDK callback
     * and read in the 1555 reply. isGoodsHigh and isNeedAddRecord come from the intent.
     * isToRealAuth picks where name and idcard come from.
     */
    private boolean resultBtnBack = false, isGoToSmall = false, isAuthRealSuccess = false, isGoodsHigh = false,isToRealAuth = false,isNeedAddRecord = false;
    /**
     * The file attached under key picturePath by request 1399.
     */
    private File videoFile;

    /**
     * Reads the two intent flags. Both default to false when the caller sets no extra.
     */
    @Override
    public void initParameters() {
        mContext = this;
        isGoodsHigh = getIntent().getBooleanExtra("isGoodsHigh", false);
        isNeedAddRecord = getIntent().getBooleanExtra("isNeedAddRecord", false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_real_name_auth_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_real_name_auth));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When isToRealAuth is true, name and ID come from the intent extras "real_name" and
        // "card". Otherwise they come from the cached user in Model.mUserData.
        isToRealAuth = getIntent().getBooleanExtra("isToRealAuth", false);
        if(isToRealAuth){
            name = getIntent().getStringExtra("real_name");
            idcard = getIntent().getStringExtra("card");
        }else{
            name = Model.mUserData.getReal_name();
            idcard = Model.mUserData.getCard();
        }
        // For a direct check, both mini-program entries are hidden, so only btnToAuth can start
        // verification.
        btnToWxSmallLayout.setVisibility(isToRealAuth ? View.GONE : View.VISIBLE);
        btnGoToSmall.setVisibility(isToRealAuth ? View.GONE : View.VISIBLE);
        // Java string concatenation prints a missing extra as "null". For example, name "A" with
        // no card extra shows "A（null）".
        nameCard.setText(name + "（" + idcard + "）");

        // This flag is only logged here and changes no behaviour on this screen.
        boolean QbSdkIsInstall = (boolean) SPUtils.get(mContext, "QbSdkIsInstall", false);
        BLogUtils.e(TAG, "QbSdkIsInstall=" + QbSdkIsInstall);

        // Fetches the face-id token at startup, so the SDK already has a token source by the time
        // startAuth runs.
        doRequest(1554);
    }

    /**
     * One dialog field is shared by every dialog builder below. Each listener dismisses through
     * this field, so it acts on whichever dialog was created most recently.
     */
    AlertView alertView;
    /**
     * Dispatches every server reply by request code. Each branch parses the JSON "state" field,
     * where 200 means success, and otherwise shows the server "msg" in a toast. Any parse error is
     * only logged, so the screen stays as it was.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // Reply to a login request. A successful body is stored as the login info. A
                // message containing "TimeOut" gets a fixed timeout toast instead of the raw
                // server text.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            String msg = jsonObj.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                // Upload reply. The id returned in "datas" becomes imageId and at once triggers
                // the identity comparison request 1551. If "datas" is absent, the chain stops
                // silently.
                case 1399:
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + response.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            if (jsonObj.has("datas")) {
                                imageId = jsonObj.getString("datas");
                                doRequest(1551);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                    }
                    break;
                // Identity comparison reply. It fills the result panel from "datas": real_state,
                // msg, and if_det (whether another try is allowed).
                case 1551:
                    disDialog();
                    BLogUtils.e(TAG, "portraCfSuccess=" + response.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            JSONObject jsonDatas = jsonObj.getJSONObject("datas");
                            int real_state = jsonDatas.getInt("real_state");
                            String msg = jsonDatas.getString("msg");
                            boolean if_det = jsonDatas.getBoolean("if_det");

                            // real_state 2 counts as verified. The cached user is marked with
                            // state 2, so a later tap on either entry button shows "already
                            // verified" instead of starting again.
                            if (real_state == 2) {
                                Model.mUserData.setReal_name_state(2);
                                realStateImage.setBackground(mContext.getResources().getDrawable(R.drawable.icon_advance_true));
                                realState.setText("认证成功");
                                realStateReason.setVisibility(View.GONE);
                                realStateCountLayout.setVisibility(View.GONE);
                                btnRealState.setText("关闭");
                                btnRealState.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_blue_3));
                                resultBtnBack = true;
                            } else {
                                realStateImage.setBackground(mContext.getResources().getDrawable(R.drawable.icon_advance_false));
                                realState.setText("认证失败");
                                realStateReason.setText(msg);
                                realStateReason.setVisibility(View.VISIBLE);

                                // On failure, if_det true lets the user retry: the button reads
                                // "重新认证" and resultBtnBack is false, so tapping only hides the
                                // panel. If if_det is false, the count notice shows and the button
                                // closes the screen.
                                realStateCountLayout.setVisibility(if_det ? View.GONE : View.VISIBLE);
                                if (if_det) {
                                    resultBtnBack = false;
                                    btnRealState.setText("重新认证");
                                    btnRealState.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_blue_3));
                                } else {
                                    resultBtnBack = true;
                                    btnRealState.setText("关闭");
                                    btnRealState.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_gray));
                                }
                            }
                            realStateLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "portraCf exception=" + e.getMessage());
                    }
                    break;
                // User info refresh, fired from onResume after a return from the mini program. On
                // success the whole reply is stored as login info. The parsed datas object is not
                // used beyond that.
                case 1505:
                    disDialog();
                    BLogUtils.e(TAG, "getUserInfoSuccess=" + response.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            JSONObject datas = jsonObj.getJSONObject("datas");
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getUserInfoException=" + e.getMessage());
                    }
                    break;
                // Token reply. The new token is kept in dataChinaToken and the supplier is
                // registered again. The supplier reads the field at call time, so every re-fetch
                // after an attempt updates what the SDK gets next.
                case 1554:
                    disDialog();
                    BLogUtils.e(TAG, "dataChinaTokenSuccess=" + response.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            JSONObject jsonDatas = jsonObj.getJSONObject("datas");
                            dataChinaToken = jsonDatas.getString("token");
                            initDataChinaToken();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dataChinaToken exception=" + e.getMessage());
                    }
                    break;
                // Attempt-count check. Only state 200 starts the SDK. State 201 means the server
                // limit is reached, and it shows the fixed "try again in 10 minutes" toast.
                case 1553:
                    disDialog();
                    BLogUtils.e(TAG, "liveDetTimesSuccess=" + response.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            startAuth();
                        } else if (state == 201) {
                            ToastUtils.show(mContext, "实名已达上限，请10分钟后再重新尝试", 1500);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "liveDetTimes exception=" + e.getMessage());
                    }
                    break;
                // Reply to the attempt report sent after each SDK result. Both 200 and 201 count
                // as accepted here.
                case 1555:
                    disDialog();
                    BLogUtils.e(TAG, "liveDetTimesUpdateSuccess=" + response.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        int state = jsonObj.getInt("state");
                        if (state == 200 || state == 201) {
                            // After an SDK success, the panel was already filled in the success
                            // callback, so the only step left is marking the cached user as
                            // verified.
                            if (isAuthRealSuccess) {
                                Model.mUserData.setReal_name_state(2);
                            } else {
                                // After an SDK failure, 200 allows a retry: the button reads
                                // "重新认证" and tapping only hides the panel. 201 shows the count
                                // notice and turns the button into a close action.
                                if (state == 200) {
                                    realStateCountLayout.setVisibility(View.GONE);
                                    resultBtnBack = false;
                                    btnRealState.setText("重新认证");
                                    btnRealState.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_blue_3));
                                } else {
                                    realStateCountLayout.setVisibility(View.VISIBLE);
                                    resultBtnBack = true;
                                    btnRealState.setText("关闭");
                                    btnRealState.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_gray));
                                }
                            }
                            realStateLayout.setVisibility(View.VISIBLE);
                        } else {
                            realStateLayout.setVisibility(View.GONE);
                            showMsgTipDialog("" + jsonObj.getString("msg"));
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "liveDetTimesUpdate exception=" + e.getMessage());
                    }
                    break;
                // Device record reply. On 200 the screen finishes with result code 200 and an
                // empty intent. On other states it stays open.
                case 1556:
                    disDialog();
                    BLogUtils.e(TAG, "addDeviceRecordSuccess=" + response.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1500);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "addDeviceRecordException=" + e.getMessage());
                    }
                    break;

            }
        }

        // Failed requests close the progress dialog. The error is then handed to
        // UserLoginUtil.dealWithError together with this same callback, so any reply it triggers
        // comes back through onSuccess above.
        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(RealNameAuthActivity.this,mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };

    /**
     * Registers a token supplier with the SDK. It returns the current dataChinaToken when called,
     * not the value at registration time.
     */
    private void initDataChinaToken() {
        HuiYanAuth.setFaceIdTokenCreateFunction(new CreateFaceIdToken() {
            @Override
            public String getCustomerFaceIdToken() {
                return dataChinaToken;
            }
        });
    }

    // 调用SDK 开启人脸认证
    private void startAuth() {
        //SDK配置 包括外观配置 客户配置
        AuthConfig authConfig = new AuthConfig();
        // Light page style and a 10000 ms (10 s) time limit for one liveness attempt.
        authConfig.setPageColorStyle(PageColorStyle.Light);
        authConfig.setAuthTimeOutMs(10000);
        // Names the license file the SDK loads for this app.
        authConfig.setAuthLicense("datachina_SDKLicense_2023-09-15 10_19_05.license");
        CustomerConfig customerConfig = new CustomerConfig();
        // Shows the countdown during capture and keeps the protocol page visible before capture.
        customerConfig.setShowCountdown(true); // 是否展示倒计时
        customerConfig.setHiddenProtocolPage(false); // 是否隐藏协议页面
        authConfig.setCustomerConfig(customerConfig);
        // 调用SDK 开启人脸认证 内部进入对应流程界面
        //认证结果回调
        HuiYanAuth.startHuiYanAuth(authConfig, new HuiYanAuthResultListener() {
            // Runs when the SDK reports a pass. The local flag "isFaceRecognition" is saved as
            // true, and the success panel is filled here before the server confirms.
            @Override
            public void onSuccess(String token) {
                // 认证成功
                BLogUtils.e(TAG, "认证成功 token: " + token);
                SPUtils.put(mContext, "isFaceRecognition", true);
                isAuthRealSuccess = true;

                realStateImage.setBackground(mContext.getResources().getDrawable(R.drawable.icon_advance_true));
                realState.setText("认证成功");
                realStateReason.setVisibility(View.GONE);
                realStateCountLayout.setVisibility(View.GONE);
                btnRealState.setText("关闭");
                btnRealState.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_blue_3));
                resultBtnBack = true;

                // Reports the attempt as success (if_suc 1) with the SDK token and no error. The
                // token is then re-fetched, because the old one has been used.
                doRequest(1555, 1, token, 0, "");
                doRequest(1554);
                // When the caller asked for a device record, 1556 is sent as well. Its 200 reply
                // finishes the screen with result 200.
                if (isNeedAddRecord) {
                    doRequest(1556);
                }
            }

            // Runs when the SDK reports a failure. The panel shows the SDK message. The button
            // state set here is temporary: the 1555 reply then decides between retry and close.
            @Override
            public void onFail(int code, String msg, String token) {
                // 认证失败
                BLogUtils.e(TAG, "认证失败 code:" + code + " msg: " + msg + "token:" + token);
                isAuthRealSuccess = false;

                realStateImage.setBackground(mContext.getResources().getDrawable(R.drawable.icon_advance_false));
                realState.setText("认证失败");
                realStateReason.setText(msg);
                realStateReason.setVisibility(View.VISIBLE);

                realStateCountLayout.setVisibility(View.GONE);
                resultBtnBack = false;
                btnRealState.setText("关闭");
                btnRealState.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_gray));
                // Reports the failed attempt with if_suc 0, the SDK error code and message, then
                // fetches a fresh token for the next try.
                doRequest(1555, 0, token, code, msg);
                doRequest(1554);
            }
        });
    }

    /**
     * Builds the form fields for one request code and posts it through OkHttpUtils with
     * httpCallBack, so the reply comes back under the same code. Most cases send the stored login
     * token, the device UUID and the app type, source and version fields. Codes without a case
     * send nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... args) {
        // gbMap is built but never filled or sent. mPicFilesMapList stays empty, so every case
        // except 1399 posts a plain form with no file.
        HashMap<String, Object> gbMap = new HashMap<>();
        HashMap<String, Object> mMap = new HashMap<>();
        List<FormFile> mPicFilesMapList = new ArrayList<FormFile>();
        switch (requestCode) {
            case 1505:
                // This debounce applies only to 1505, which is fired from onResume. A quick repeat
                // resume therefore does not post twice.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                mMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                mMap.put("yywl_type", "logistics");
                mMap.put("yywl_source", "android");
                mMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String getUserInfoJson = JsonUtil.objectToJson(mMap);
                BLogUtils.e(TAG, "getUserInfoJson=" + getUserInfoJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.app-service.example/api/app/myPage.htm",
                        mMap, mPicFilesMapList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Posts videoFile as a multipart part named picturePath with fixed type 2 and
            // businessType 7. It does not send the login fields the other cases add.
            case 1399:
                showDialog();

                List<FormFile> mPicFiles = new ArrayList<FormFile>();
                FormFile formfile = new FormFile();
                formfile.setKeyName("picturePath");
                formfile.setFile(videoFile);
                mPicFiles.add(formfile);
                Map<String, Object> picMap = new HashMap<String, Object>();
                picMap.put("type", 2);
                picMap.put("businessType", 7);
                BLogUtils.e(TAG, "mPicFileStr=" + JsonUtil.objectToJson(picMap));
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.app-service.example/api/obs/streamUpload.htm", picMap, mPicFiles,
                        requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Identity comparison request. The "" + prefix turns a null name, id card or imageId
            // into the text "null" rather than leaving the field out.
            case 1551:
                showDialog();

                mMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                mMap.put("yywl_type", "logistics");
                mMap.put("yywl_source", "android");
                mMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                mMap.put("name", "" + name);
                mMap.put("idcard", "" + idcard);
                mMap.put("imageId", "" + imageId);
                String portraCfJson = JsonUtil.objectToJson(mMap);
                BLogUtils.e(TAG, "portraCfJson=" + portraCfJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.app-service.example/api/user/portraCf.htm",
                        mMap, mPicFilesMapList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Requests the face-id token for this user's name and ID card, with sceneType 2, model
            // 1, an empty verify question and hard mode off.
            case 1554:
                showDialog();
                mMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                mMap.put("sceneType", 2);
                mMap.put("redirectUrl", "" + backUrl);
                mMap.put("model", 1);
                mMap.put("name", name);
                mMap.put("idCard", idcard);
                mMap.put("verifyQuestionText", "");
                mMap.put("verifyQuestionHardModel", false);
                mMap.put("yywl_type", "logistics");
                mMap.put("yywl_source", "android");
                mMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String dataChinaTokenJson = JsonUtil.objectToJson(mMap);
                BLogUtils.e(TAG, "dataChinaTokenJson=" + dataChinaTokenJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.app-service.example/api/user/realPersonIntg/token/get.htm",
                        mMap, mPicFilesMapList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // if_upd 1 marks this call as the pre-attempt check, and its reply decides whether
            // startAuth runs. No progress dialog is opened before this request.
            case 1553:
                mMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                mMap.put("if_upd", 1);
                mMap.put("yywl_type", "logistics");
                mMap.put("yywl_source", "android");
                mMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String liveDetTimesJson = JsonUtil.objectToJson(mMap);
                BLogUtils.e(TAG, "liveDetTimesJson=" + liveDetTimesJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.app-service.example/api/user/liveDet/times/getOrUpd.htm",
                        mMap, mPicFilesMapList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // if_upd 0 marks the call as the result report. args must hold, in this order: if_suc
            // int, SDK token String, error code int, error message String. A wrong type or count
            // throws when cast.
            case 1555:
                showDialog();
                mMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                mMap.put("if_upd", 0);
                mMap.put("if_suc", (int) args[0]);
                mMap.put("dataToken", (String) args[1]);
                mMap.put("errorCode", (int) args[2]);
                mMap.put("errorMsg", (String) args[3]);
                mMap.put("yywl_type", "logistics");
                mMap.put("yywl_source", "android");
                mMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String liveDetTimesUpdateJson = JsonUtil.objectToJson(mMap);
                BLogUtils.e(TAG, "liveDetTimesUpdateJson=" + liveDetTimesUpdateJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.app-service.example/api/user/liveDet/times/getOrUpd.htm",
                        mMap, mPicFilesMapList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Device record request. Besides the common fields it carries no extra data, and its
            // reply closes the screen on success.
            case 1556:

                showDialog();

                mMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                mMap.put("yywl_type", "logistics");
                mMap.put("yywl_source", "android");
                mMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String addDeviceRecordJson = JsonUtil.objectToJson(mMap);
                BLogUtils.e(TAG, "addDeviceRecordJson=" + addDeviceRecordJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.app-service.example/api/user/addDeviceRecord.htm",
                        mMap, mPicFilesMapList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

        }
    }

    /**
     * Handles the entry buttons and the result button. Each path goes through
     * DataReqInterceptUtils.isFastDoubleRequest, so a repeat tap within its window is ignored.
     */
    @Override
    @OnClick({R.id.btnGoToSmall, R.id.btnRealState, R.id.btnToAuth, R.id.btnToWxSmall, 2131298566})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGoToSmall:
            case R.id.btnToWxSmall:
                // Both mini-program buttons debounce under the btnGoToSmall id, so a tap on one
                // also blocks a quick tap on the other.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnGoToSmall)) {
                    return;
                }
                // Both verification paths need a non-empty name and ID card, and show a dialog
                // pointing to the profile page if either is missing.
                if (StringUtils.isEmpty(name) || StringUtils.isEmpty(idcard)) {
                    showMsgTipDialog("该账号姓名或身份证号未维护，\n请先到【我的】【个人信息】页\n面维护后再操作");
                    return;
                }
                // An already verified user gets a dialog whose button closes the screen with
                // result 200, instead of a second check.
                if (Model.mUserData.getReal_name_state() == 2) {
                    showMsgDialog();
                    return;
                }

                // 拼接小程序页面路径参数
                String path = "/pages/submine/pages/mine/infomation/realstateauth/realstateauth" + "?token=" + (String) SPUtils.get(mContext, "token", "") + "&deviceId=" +
                        CommonUtils.getUUID(mContext) + "&user_name=" + SPUtils.get(mContext, "user_name", "") + "&phone=" + SPUtils.get(mContext, "phone", "");

                // 附加来源平台参数
                path = path + "&fromPlatform=Android";
                // The page path carries the login token, device id, user name and phone from
                // SharedPreferences as raw query values, plus fromPlatform=Android.
                BLogUtils.e(TAG, "path=" + path);

                CommonUtils.goToWxSmall(mContext, path);
                // Marks the jump so the next onResume refreshes user info (1505) and picks up a
                // result produced outside the app.
                isGoToSmall = true;
                break;
            case R.id.btnRealState:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRealState)) {
                    return;
                }
                // The panel is always hidden. The screen closes only when resultBtnBack is true;
                // otherwise the user stays and can tap btnToAuth again.
                realStateLayout.setVisibility(View.GONE);
                if (resultBtnBack) {
                    // With isNeedAddRecord, closing waits for the 1556 reply, which finishes the
                    // screen only on state 200.
                    if (isNeedAddRecord) {
                        doRequest(1556);
                        return;
                    } else {
                        mIntent = new Intent();
                        setResult(200, mIntent);
                        finish();
                    }
                }
                break;
            case R.id.btnToAuth:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnToAuth)) {
                    return;
                }
                if (StringUtils.isEmpty(name) || StringUtils.isEmpty(idcard)) {
                    showMsgTipDialog("该账号姓名或身份证号未维护，\n请先到【我的】【个人信息】页\n面维护后再操作");
                    return;
                }
                // A verified user may still run the check again when the caller passed isGoodsHigh
                // or isNeedAddRecord.
                if (Model.mUserData.getReal_name_state() == 2 && !isGoodsHigh && !isNeedAddRecord) {
                    showMsgDialog();
                    return;
                }
                // getPermission returns true only when the camera is already granted. Otherwise it
                // shows the explanation dialog, whose confirm button calls ocrRecognition itself.
                if (getPermission("我们将访问您的相机权限用于\n人脸识别，以及通过和您的姓\n名、身份证号做比对完成实名\n认证，请问是否确认授权？")) {
                    ocrRecognition();
                }
                break;
        }
    }

    /**
     * Single-button notice. Tapping it only dismisses the dialog.
     */
    private void showMsgTipDialog(String msg) {
        alertView = new AlertView("温馨提示", "" + msg, null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert,
                new OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            alertView.dismissImmediately();
                        }
                    }
                });
        alertView.show();
    }


    /**
     * "Already verified" notice. Its button dismisses the dialog, then finishes the screen with
     * result code 200.
     */
    private void showMsgDialog() {
        alertView = new AlertView("温馨提示", "该账号已实名", null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert,
                new OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            alertView.dismissImmediately();
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        }
                    }
                });
        alertView.show();
    }

    /**
     * Returns true at once when the camera is granted. Otherwise it returns false and continues
     * later from the dialog: "取消" (position 0) only dismisses, "确定" (position 1) goes on to
     * ocrRecognition.
     */
    private boolean getPermission(String msg) {
        if (XXPermissions.isGrantedPermissions(mContext, "android.permission.CAMERA")) {
            return true;
        }

        alertView = new AlertView("温馨提示", "" + msg, null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert,
                new OnItemClickListener() {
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

    /**
     * Makes sure the camera permission is granted, then sends the attempt check 1553, whose 200
     * reply starts the SDK. Nothing here reads images or text.
     */
    private void ocrRecognition() {
        if (!XXPermissions.isGrantedPermissions(mContext, "android.permission.CAMERA")) {
            XXPermissions.with(mContext).
                    permission("android.permission.CAMERA").
                    request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // allGranted false means only part of the request was granted. The
                            // user is then offered the system settings page rather than a new
                            // prompt.
                            if (allGranted) {
                                //所有权限申请成功
                                doRequest(1553);
                            } else {
                                alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相\n机】权限后才可以使用，是否\n去设置？", null, new String[]{"取消", "确定"}, null,
                                        mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                    public void onItemClick(Object o, int position) {
                                        switch (position) {
                                            case 0:
                                                alertView.dismissImmediately();
                                                break;
                                            case 1:
                                                alertView.dismissImmediately();
                                                XXPermissions.startPermissionActivity(mContext, "android.permission.CAMERA");
                                                break;
                                        }
                                    }
                                });
                                alertView.show();
                                BLogUtils.e(TAG, "用户同意了部分拍照权限");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // Only a permanent denial offers the settings page. An ordinary denial
                            // is just logged, and the user can tap btnToAuth again to be asked
                            // again.
                            if (doNotAskAgain) {
                                BLogUtils.e(TAG, "用户永久拒绝拍照权限，去设置页面申请");
                                alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相\n机】权限后才可以使用，是否\n去设置？", null, new String[]{"取消", "确定"}, null,
                                        mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                    public void onItemClick(Object o, int position) {
                                        switch (position) {
                                            case 0:
                                                alertView.dismissImmediately();
                                                break;
                                            case 1:
                                                alertView.dismissImmediately();
                                                XXPermissions.startPermissionActivity(mContext, "android.permission.CAMERA");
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
            // The permission is already granted, so the check goes straight to the attempt-count
            // request.
            doRequest(1553);
        }
    }


    @Override
    public void onClickable(int type) {
    }

    /**
     * Returns the byte count FileInputStream.available reports for an existing file. A missing
     * file is created empty and 0 is returned, so a call on a new path gives 0 and leaves an empty
     * file behind.
     */
    public long getFileSizes(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
        } else {
            f.createNewFile();
            System.out.println("文件不存在");
        }
        return size;
    }

    /**
     * Only forwards to the base class. This screen reads no activity result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the shared progress dialog. The request cases open it, and each reply branch or
     * onError closes it.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the activity is destroyed. The check stops the dismiss call
        // from reaching a dead window.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Unbinds the ButterKnife views and releases the SDK when the activity is destroyed.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        HuiYanAuth.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);

        // After a return from the mini program, refreshes user info so a verification finished
        // there is stored locally.
        if (isGoToSmall) {
            doRequest(1505);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the screen leaves the foreground, so it is not left
        // showing when the user comes back.
        disDialog();
    }

}
