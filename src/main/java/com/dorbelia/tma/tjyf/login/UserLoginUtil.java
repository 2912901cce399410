/*
 * Manages the signed-in session. saveLoginInfo copies a login response into the static Model
 * fields, GaoDeConstants and SPUtils preferences, and cleanLoginInfo sets those same fields and
 * keys back to logged-out values. autoLogin posts the stored credentials to log in again.
 * dealWithError maps a request error code to a toast, an autoLogin call or loginAlert. loginAlert
 * stops JPush, clears the session and shows a dialog that can't be dismissed, whose button closes
 * every activity and opens LoginActivity. The Model fields are shared process-wide, so code
 * reading Model.mUserData or Model.tokenData depends on saveLoginInfo having run first.
 */
package com.dorbelia.tma.tjyf.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.constant.FormFile;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.NetUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.TokenData;
import com.dorbelia.tma.tjyf.gaode.GaoDeConstants;
import com.dorbelia.tma.tjyf.mymine.certification.entity.UserData;
import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingData;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.jpush.TagAliasUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginUtil {
    /**
     * Prefix for every BLogUtils message written by these static helpers.
     */
    public static final String TAG = "UserLoginUtil";
    /**
     * 存储登录的信息
     *
     * @param resp
     */
    public static void saveLoginInfo(Context context, String resp){
        // One try block covers the whole parse. A JSONException from a missing required key
        // (datas, token, phone, user_id, user_name, real_name, user_role_id) aborts the rest of
        // the method. Preferences and Model fields written before that point stay, and isLogin is
        // never set to true.
        try {
            JSONObject object = new JSONObject(resp);
            JSONObject datas = object.getJSONObject("datas");
            // When the bean comes back null, the profile block below is skipped, but the
            // required-key writes further down still run.
            Model.mUserData = JsonUtil.jsonToBean(datas.toString(), UserData.class);
            if(Model.mUserData!=null){
                SPUtils.put(context,"user_role_id",Model.mUserData.getUser_role_id());
                // Driver and company are assigned only when present, so a response without them
                // keeps whatever Model.mDriverData and Model.mCompanyData held before.
                if(Model.mUserData.getDriver()!=null){
                    Model.mDriverData = Model.mUserData.getDriver();
                }
                if(Model.mUserData.getVcompany()!=null){
                    Model.mCompanyData = Model.mUserData.getVcompany();
                    if(!StringUtils.isEmpty(Model.mCompanyData.getBusiness_license())){
                        SPUtils.put(context,"business_license",Model.mCompanyData.getBusiness_license());
                    }
                    if(!StringUtils.isEmpty(Model.mCompanyData.getCompany_name())){
                        SPUtils.put(context,"company_name",Model.mCompanyData.getCompany_name());
                    }
                }

                // These guarded writes skip empty values. real_name and phone are written again
                // unconditionally from datas further down, and that later write decides the stored
                // value.
                if(!StringUtils.isEmpty(Model.mUserData.getReal_name())){
                    SPUtils.put(context,"real_name",Model.mUserData.getReal_name());
                }

                if(!StringUtils.isEmpty(Model.mUserData.getCard())){
                    SPUtils.put(context,"card",Model.mUserData.getCard());
                }

                if(!StringUtils.isEmpty(Model.mUserData.getPhone())){
                    SPUtils.put(context,"phone",Model.mUserData.getPhone());
                }

            }

            // serviceNumber keeps its previous value when local_phone is absent or empty.
            if(datas.has("local_phone")&&!StringUtils.isEmpty(datas.getString("local_phone"))){
                Model.serviceNumber = datas.getString("local_phone");
            }

            // The response is parsed a second time to read the top-level map and obj sections that
            // sit beside datas.
            JSONObject object1 = new JSONObject(resp);
            // Without a map section none of the settings below change, including the defaults
            // written in their else branches.
            if(object1.has("map")) {
                JSONObject map = object1.getJSONObject("map");
                BLogUtils.e(TAG,"map="+JsonUtil.objectToJson(map));
                if (map.has("gatherInterval")) {
                    GaoDeConstants.gatherInterval = map.getInt("gatherInterval");
                    BLogUtils.e(TAG,"gatherInterval="+GaoDeConstants.gatherInterval);
                }

                if (map.has("uploadInterval")) {
                    GaoDeConstants.uploadInterval = map.getInt("uploadInterval");
                    BLogUtils.e(TAG,"uploadInterval="+GaoDeConstants.uploadInterval);
                }


                // getBoolean throws when the value can't be read as a boolean, and the catch then
                // ends the whole method before the token is stored.
                if (map.has("isStartGaoDeTrack")) {
                    if (map.getBoolean("isStartGaoDeTrack")) {
                        Model.isStartGaoDeTrack = true;
                    } else {
                        Model.isStartGaoDeTrack = false;
                    }
                    BLogUtils.e(TAG,"isStartGaoDeTrack="+Model.isStartGaoDeTrack);
                }

                // An explicit JSON null is skipped by the isNull check, and an empty message keeps
                // the previous safety_training_msg.
                if(map.has("app_safety_training_msg")&&!map.isNull("app_safety_training_msg")){
                    String safetyTraining = map.getString("app_safety_training_msg");
                    if(!StringUtils.isEmpty(safetyTraining)){
                        Model.safety_training_msg = safetyTraining;
                    }
                }

                // Unlike the message, the video is reset to null whenever the key is missing or
                // null, so an earlier video does not survive a new login.
                if(map.has("app_safety_training_video")&&!map.isNull("app_safety_training_video")){
                    JSONObject jsonObject = map.getJSONObject("app_safety_training_video");
                    Model.app_safety_training_video = JsonUtil.jsonToBean(jsonObject.toString(),SafetyTrainingData.class);
                }else{
                    Model.app_safety_training_video = null;
                }

                if (map.has("loginkSdkAndroid2")) {
                    int sdk2AndroidType = map.getInt("loginkSdkAndroid2");
                    // Example: loginkSdkAndroid2 = 3 stores isReportLocationForTraffic true and
                    // LOCATION_SDK_REPORT_TYPE 3. A value of 1 or 5 stores false. A missing key
                    // stores false and type 1.
                    if(sdk2AndroidType==2||sdk2AndroidType==3||sdk2AndroidType==4){
                        SPUtils.put(context,"isReportLocationForTraffic",true);
                    }else {
                        SPUtils.put(context,"isReportLocationForTraffic",false);
                    }
                    Model.LOCATION_SDK_REPORT_TYPE = sdk2AndroidType;
                    BLogUtils.e(TAG, "loginkSdkAndroid2=" + map.getInt("loginkSdkAndroid2"));
                }else{
                    SPUtils.put(context,"isReportLocationForTraffic",false);
                    Model.LOCATION_SDK_REPORT_TYPE = 1;
                }

                if (map.has("loginkSdkEnvironment")) {
                    // Only the exact, case-sensitive string release turns LOCATION_SDK_ENVIRONMENT
                    // on. Any other value or a missing key leaves it false.
                    if(map.getString("loginkSdkEnvironment").equals("release")){
                        Model.LOCATION_SDK_ENVIRONMENT = true;
                    }else{
                        Model.LOCATION_SDK_ENVIRONMENT = false;
                    }
                    BLogUtils.e(TAG, "loginkSdkEnvironment=" + map.getString("loginkSdkEnvironment"));
                }else{
                    Model.LOCATION_SDK_ENVIRONMENT = false;
                }

                if (map.has("loginkSdkAndroidDongjiang")) {
                    int sdkDongJiangAndroidType = map.getInt("loginkSdkAndroidDongjiang");
                    // This flag accepts only 3 or 4, while the traffic flag above also accepts 2.
                    // The Dongjiang value itself goes only to preferences, not to Model.
                    if(sdkDongJiangAndroidType==3||sdkDongJiangAndroidType==4){
                        SPUtils.put(context,"isReportLocationForDongJiang",true);
                    }else {
                        SPUtils.put(context,"isReportLocationForDongJiang",false);
                    }

                    BLogUtils.e(TAG, "loginkSdkAndroidDongjiang=" + map.getInt("loginkSdkAndroidDongjiang"));
                }else{
                    SPUtils.put(context,"isReportLocationForDongJiang",false);
                }

                if (map.has("loginkSdkEnvironmentDongjiang")) {
                    // Same rule as above: only release sets true, and a missing key resets to
                    // false.
                    if(map.getString("loginkSdkEnvironmentDongjiang").equals("release")){
                        Model.LOCATION_SDK_ENVIRONMENT_DONGJIANG = true;
                    }else{
                        Model.LOCATION_SDK_ENVIRONMENT_DONGJIANG = false;
                    }
                    BLogUtils.e(TAG, "loginkSdkEnvironmentDongjiang=" + map.getString("loginkSdkEnvironmentDongjiang"));
                }else{
                    Model.LOCATION_SDK_ENVIRONMENT_DONGJIANG = false;
                }

                // A non-empty declaration replaces the old one; an empty string keeps the previous
                // value.
                if(map.has("app_authorize_declare")&&!StringUtils.isEmpty(map.getString("app_authorize_declare"))){
                    Model.app_authorize_declare = map.getString("app_authorize_declare");
                }


            }

            // The obj array is stored as JSON text under authorityList. When obj is missing or
            // null, the previously stored list stays.
            if(object1.has("obj")&&!object1.isNull("obj")) {
                SPUtils.put(context,"authorityList",object1.getJSONArray("obj").toString());
            }

            // token is read only after all the optional sections, so a missing token throws here,
            // after the settings above have already been applied.
            SPUtils.put(context,"token", datas.getString("token"));

            // The existing TokenData instance is updated in place rather than replaced.
            TokenData data = Model.tokenData;
            data.setToken(datas.getString("token"));
            Model.tokenData = data;

            // Called right after the token changes, the same order cleanLoginInfo uses.
            CommonUtils.resetImageUrl();

            SPUtils.put(context,"phone", datas.getString("phone"));
            SPUtils.put(context,"user_id", datas.getString("user_id"));
            SPUtils.put(context,"user_name", datas.getString("user_name"));
            SPUtils.put(context,"real_name", datas.getString("real_name"));
            // Stored as an int, the same type as the -1 that cleanLoginInfo writes under this key.
            SPUtils.put(context,"user_role_id", datas.getInt("user_role_id"));
            if(datas.has("password")){
                SPUtils.put(context,"password", datas.getString("password"));
            }

            // Last write in the method, so isLogin becomes true only when every required key has
            // been read without an exception.
            SPUtils.put(context,"isLogin",true);



        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除登录信息
     */
    public static void cleanLoginInfo(Context context) {
        // Resets the keys saveLoginInfo writes to empty, -1 or false. user_name, phone, real_name
        // and the company keys remain in preferences, and user_name is what autoLogin later sends.
        Model.mUserData = null;
        Model.mCompanyData = null;
        Model.mDriverData = null;

        SPUtils.put(context,"token", "");

        TokenData data = Model.tokenData;
        data.setToken("");
        Model.tokenData = data;

        CommonUtils.resetImageUrl();

        SPUtils.put(context,"user_id", "");
        SPUtils.put(context,"user_role_id", -1);

        SPUtils.put(context,"password","");

        Model.currentLineUpCar = null;
        Model.mRoutes = "";

        // The push message list may be null, so it is cleared only when it exists and has entries.
        if(Model.JPushMessageList!=null&&Model.JPushMessageList.size()>0) {
            Model.JPushMessageList.clear();
        }

        //关闭高德轨迹追踪
        Model.isStartGaoDeTrack = false;

        SPUtils.put(context,"isLogin", false);

        SPUtils.put(context,"isShowUnDispatchTip", false);

        Model.isContractBatchConfirm = false;
        Model.isAlipaySlipState = false;
        Model.isConfirmSignStyle = false;
        Model.isAutoSignContract = false;

        // Location reporting flags go back to false; saveLoginInfo sets them again from the next
        // response's map.
        SPUtils.put(context,"isReportLocationForTraffic",false);
        SPUtils.put(context,"isReportLocationForDongJiang",false);
        SPUtils.put(context,"isLocationInitSuccess",false);
        SPUtils.put(context,"authorityList","");

        //清空司机、车辆认证提示显示状态
        SPUtils.put(context,"isDriverNeedCertificateShow",false);
        SPUtils.put(context,"isCarNeedCertificateShow",false);

        //清空证件认证显示状态
        SPUtils.put(context,"isCardFrontCertificateShow",false);
        SPUtils.put(context,"isCardBackCertificateShow",false);
        SPUtils.put(context,"isCertificationCertificateShow",false);
        SPUtils.put(context,"isLicenseCertificateShow",false);
        SPUtils.put(context,"isDrivingLicenseCertificateShow",false);
        SPUtils.put(context,"isTransportCertificateShow",false);
    }


    /**
     * 登录失效时自动登录 调用这个方法
     */
    public static void autoLogin(Context context,OkHttpUtils.HttpCallBack callback) {
        String url = "https://www.freight-app.example/api/user/getLoginUser.htm";
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<FormFile> files = new ArrayList<>();
        // Each value comes from preferences with an empty-string default. After cleanLoginInfo,
        // password, user_id and token are therefore sent empty, while user_name is still the last
        // stored one.
        params.put("user_name", SPUtils.get(context,"user_name",""));
        params.put("password", SPUtils.get(context,"password",""));
        params.put("deviceId", CommonUtils.getUUID(context));
        params.put("user_id", SPUtils.get(context,"user_id",""));
        params.put("token", SPUtils.get(context,"token",""));

        // 不记录密码和token
        BLogUtils.e(TAG,"autoLogin user_name="+params.get("user_name"));

        OkHttpUtils okHttp = new OkHttpUtils();
        // The response goes only to the caller's callback; this method stores nothing from it and
        // does not call saveLoginInfo.
        okHttp.postForm("1202",url, params,files,1202,callback);
    }

    public static void loginAlert(final Activity context, String title, String content) {
        // JPush teardown is wrapped so that a failure there is only logged, and the session is
        // still cleared and the dialog still shown.
        try{
            TagAliasUtils.setAlign(context,"");
            JPushInterface.stopPush(context);
            JPushInterface.clearAllNotifications(context);
        }catch (Exception e){
            BLogUtils.e(TAG,"JPushClear Exception="+e.getMessage());
        }
        // Session data is cleared before the dialog appears and cleared again when its button is
        // pressed.
        UserLoginUtil.cleanLoginInfo(context);
        AlertView.Builder builder = new AlertView.Builder();
        builder.setTitle(title);
        builder.setMessage(content);
        // With no cancel button and setCancelable(false), the single button at position 0 is the
        // only way to leave the dialog.
        builder.setCancelText(null);
        builder.setOthers(new String[]{"我知道了"});
        builder.setStyle(AlertView.Style.Alert);

        builder.setContext(context);
        builder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o,int position) {
                if(position==0){
                    // finishAll closes the activities ActivityCollector tracks before
                    // LoginActivity starts, then this activity is finished as well.
                    ActivityCollector.finishAll();
                    UserLoginUtil.cleanLoginInfo(context);
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);

                    context.finish();
                }
            }
        });

        AlertView alertView = new AlertView(builder);
        alertView.setCancelable(false);
        alertView.show();
    }

    public static void dealWithError(final Activity context, final Context appContext, final int requestType, String error, final int errorCode, final OkHttpUtils.HttpCallBack httpCallBack){
        // Alerts use the Activity context and toasts use appContext. Codes 407 and 401 retry
        // through autoLogin with the caller's callback. Codes 410, 402 and 403 force a logout
        // through loginAlert. Any other code shows a network or server toast.
        switch (errorCode) {
            case 299://请求被取消
                BLogUtils.e(TAG,"请求取消，只提示不拦截"+"requestCode="+requestType);
                break;

            case 406://由于身份审核未通过，无法进行该操作。
                ToastUtils.show(appContext,"由于身份审核未通过，无法进行该操作。",1000);
                break;
            case 405:
                ToastUtils.show(appContext,"请稍后重试",1000);
                break;
            case 407:
                UserLoginUtil.autoLogin(appContext,httpCallBack);
                break;
            case 401:
                UserLoginUtil.autoLogin(appContext,httpCallBack);
                break;
            case 410://账号注销或者停用

                // When isFastDoubleRequest returns true for this code, the method returns without
                // calling loginAlert. The same guard is used for 402 and 403, each keyed by its
                // own code.
                if(DataReqInterceptUtils.isFastDoubleRequest(410)){
                    return;
                }

                UserLoginUtil.loginAlert(context,"登陆失效","账户注销或停用，请重新登录");
                break;
            case 402://已在其他设备上登录
            {
                if(DataReqInterceptUtils.isFastDoubleRequest(402)){
                    return;
                }

                UserLoginUtil.loginAlert(context,"登陆失效","您的账号已在其他设备上登录,\n如果不是本人操作，请尽快修改密码");
            }
                break;
            case 403:
            {
                if(DataReqInterceptUtils.isFastDoubleRequest(403)){
                    return;
                }

                UserLoginUtil.loginAlert(context,"登陆失效","请重新登录");
            }
                break;
            default:
                // Example: errorCode 500 with no connection shows the no-network toast for 1500;
                // with a connection it shows the server-failure toast instead.
                if (!NetUtils.isConnected(appContext)) {
                    ToastUtils.show(appContext,"无网络连接，请检查设备网络",1500);
                } else {
                    ToastUtils.show(appContext,"连接服务器失败，请稍后重试",1500);
                }
                break;
        }
    }
}
