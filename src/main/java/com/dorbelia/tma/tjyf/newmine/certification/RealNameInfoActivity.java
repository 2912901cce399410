/*
 * Shows the signed-in user's profile and certification screen (avatar, phone, real-name state,
 * handwritten-signature state) and keeps it in step with the server. initViews must run before
 * initValues, because the views are bound there; initValues then posts the user-info request 1505.
 * The single httpCallBack switches on the request code: it saves login data, and refreshData fills
 * the views from Model.mUserData. Taps open other activities, and their results come back through
 * onActivityResult, which starts an avatar upload (1317), an auto-login, or a fresh 1505 fetch.
 * picturePath is shared by the click handlers, the upload and refreshData.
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

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.setting.ChangePhoneActivity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证Activity
 */

public class RealNameInfoActivity extends BaseActivity {

    /**
     * Serves both as the log tag and as the page name passed to MobclickAgent in onResume and
     * onPause.
     */
    private String TAG = RealNameInfoActivity.class.getSimpleName();
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Reused by every click branch and by the 1552 response; each use overwrites the previous
     * intent.
     */
    private Intent mIntent;

    //页面
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.head)
    SuperTextView head;
    @BindView(R.id.headImage)
    CircleImageView headImage;
    @BindView(R.id.phone)
    SuperTextView phone;
    @BindView(R.id.realState)
    SuperTextView realState;
    @BindView(R.id.realStateTip)
    TextView realStateTips;
    @BindView(R.id.personalSignState)
    SuperTextView personalSignState;

    /**
     * Server-relative avatar path, always prefixed with Model.URL_BASE_IMAGE_PATH when displayed;
     * sent as "photo" in request 1317 and overwritten by refreshData.
     */
    private String picturePath = "";
    /**
     * Copy of the newly picked path that the 1317 success branch writes back into picturePath.
     */
    private String picturePathTemp = "";
    /**
     * Set by refreshData; the realState click compares it with 2 to decide between a toast and
     * opening RealNameAuthActivity.
     */
    private int real_state;//2已实名
    /**
     * Set by refreshData from the user data; the range 0 to 3 maps onto the sign labels shown
     * there.
     */
    private int sign_state;//2无需绘制

    //Values
    private int REQ_CHANGE_PHONE = 2000;
    private int REQ_REAL_STATE = 3000;
    private int REQ_SIGN_STATE = 4000;


    //Parameters
    @Override
    public void initParameters() {
        // Holds this activity itself, which is why doRequest and disDialog can cast mContext to
        // Activity.
        mContext = this;
    }

    //Views
    @Override
    public void initViews() {
        setContentView(R.layout.activity_real_name_info_layout);
        // Binding must happen before initValues touches toolbarTitle and toolbar; releaseOnDestroy
        // releases the returned Unbinder.
        unbinder = ButterKnife.bind(this);
    }

    //Values
    @Override
    public void initValues() {
        //标题
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_real_name_auth));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The back arrow only finishes the page, and the 1505 request that follows fills the views
        // once its response arrives.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //跟后台交互
        doRequest(1505);
    }


    /**
     * requestType is passed both as the tag string and as the callback request code, so
     * httpCallBack's switch sees the same number. Each known type shows the progress dialog first,
     * and onSuccess or onError dismisses it. Unknown types post nothing and show no dialog. The
     * files list is always sent empty.
     */
    @Override
    public void doRequest(int requestType, Object... args) {
        HashMap<String, Object> map = new HashMap<>();
        ArrayList files = new ArrayList();
        switch (requestType) {
            case 1317:
                //修改头像
                showDialog();
                // If no token is stored, an empty string is sent and the server decides the
                // outcome.
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // picturePath was just set by onActivityResult to the path returned from
                // TakePhotoActivity.
                map.put("photo", picturePath);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // The logged JSON omits the token; the map that is posted still contains it.
                String pictureJson = toLogJson(map);
                BLogUtils.e(TAG, "pictureJson=" + pictureJson);
                new OkHttpUtils().postFormContext(requestType + "", "https://www.app-host.example/api/user/updatePhoto.htm", map, files, requestType, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1505:
                //获取基本信息
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String json = toLogJson(map);
                BLogUtils.e(TAG, "getUserInfoJson=" + json);
                new OkHttpUtils().postFormContext(requestType + "", "https://www.app-host.example/api/app/myPage.htm", map, files, requestType, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1552:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Model.mUserData must already be loaded, otherwise this line throws before the
                // request is posted.
                map.put("user_id", Model.mUserData.getAdmin());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String signJson = toLogJson(map);
                BLogUtils.e(TAG, "getCustomerSignJson=" + signJson);
                new OkHttpUtils().postFormContext(requestType + "", "https://www.app-host.example/api/user/getUserCustomerId.htm", map, files, requestType, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    // request parameters as JSON for logging, without the session token
    private String toLogJson(HashMap<String, Object> map) {
        HashMap<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    /**
     * Each branch first asks DataReqInterceptUtils.isFastDoubleRequest with the view id and
     * returns early on a repeat tap, on top of the debouncing listener installed by the binding
     * class.
     */
    @OnClick({R.id.head, R.id.headImage, R.id.phone, R.id.realState, R.id.personalSignState})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head:
                //头像
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.head)) return;
                // The result comes back to onActivityResult with request code 1317, and only
                // resultCode 200 carrying "photoPath" triggers an upload.
                mIntent = new Intent(mContext, TakePhotoActivity.class);
                mIntent.putExtra("photoPath", picturePath);
                mIntent.putExtra("requestCode", 1317);
                startActivityForResult(mIntent, 1317);
                break;
            case R.id.headImage:
                //头像
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.headImage)) return;
                mIntent = new Intent(mContext, PhotoShowActivity.class);
                // The viewer receives the full remote URL, so isLocal is false.
                mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + picturePath);
                mIntent.putExtra("title", "头像");
                mIntent.putExtra("isLocal", false);
                startActivity(mIntent);
                break;
            case R.id.phone:
                //手机
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.phone)) return;
                mIntent = new Intent(mContext, ChangePhoneActivity.class);
                startActivityForResult(mIntent, REQ_CHANGE_PHONE);
                break;
            case R.id.realState:
                //实名认证
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.realState)) return;
                // A state of 2 means already verified, so a toast is shown instead of reopening
                // verification.
                if (real_state==2){
                    ToastUtils.show(mContext,"您已完成实名认证", 1500);
                }else{
                    mIntent = new Intent(mContext, RealNameAuthActivity.class);
                    startActivityForResult(mIntent, REQ_REAL_STATE);
                }
                break;
            case R.id.personalSignState:
                //手写签名
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.personalSignState)) return;
                // The signature page is not opened directly: the 1552 response decides between a
                // toast, the signature preview, and SignatureActivity.
                doRequest(1552);
                break;
            default:
                break;
        }
    }

    //释放
    @Override
    public void releaseOnDestroy() {
        // unbinder is assigned only in initViews, so it can still be null when the page is
        // destroyed early.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Filled from "obs_url" when the 1552 response reports a finished signature.
     */
    private String signPicPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The checks use the custom result codes 200 and 300 rather than RESULT_OK, and every
        // block is tested on its own. The avatar preview loads at once, before the upload answers;
        // an empty path skips the upload and shows a failure toast.
        if (requestCode == 1317 && resultCode == 200) {
            picturePath = data.getStringExtra("photoPath");
            picturePathTemp = picturePath;
            if (!StringUtils.isEmpty(picturePath)) {
                doRequest(1317);
                Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + picturePath).centerCrop().error(R.mipmap.icon_portrait).into(headImage);
            } else {
                ToastUtils.show(mContext, "头像修改失败", 1000);
            }
        }

        //修改手机号返回
        if (requestCode == REQ_CHANGE_PHONE && resultCode == 300) {
            // Passes the same httpCallBack, so the login response runs through the shared switch
            // below.
            UserLoginUtil.autoLogin(mContext, httpCallBack);
        }

        //实名认证返回
        if (requestCode == REQ_REAL_STATE && resultCode == 200) {
            //更新
            doRequest(1505);
        }

        //手写签名返回
        if (requestCode == REQ_SIGN_STATE && resultCode == 200) {
            //更新
            doRequest(1505);
        }
    }

    /**
     * Shared by every request from this page: each branch parses the JSON, treats "state" 200 as
     * success, and otherwise toasts "msg". Parse errors are only logged, and the 1202 branch never
     * calls disDialog.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1317:
                    //修改头像
                    disDialog();
                    BLogUtils.e(TAG, "pictureSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, "头像修改成功", 1000);
                            // Restores the path picked before the upload started.
                            picturePath = picturePathTemp;
                            Glide.with(mContext).load(Model.URL_BASE_IMAGE_PATH + picturePath).centerCrop().error(R.mipmap.icon_portrait).into(headImage);
                        } else {
                            //错误
                            ToastUtils.show(mContext, object.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "pictureException=" + e.getMessage());
                    }
                    break;
                case 1202:
                    //登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            //保存登录信息
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                            //设置信息-已登录
                            refreshData();
                        } else {
                            // A server message containing "TimeOut" is replaced with a fixed
                            // timeout toast; any other message is shown as is.
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "loginException=" + e.getMessage());
                    }
                    break;
                case 1505:
                    //获取基本信息
                    disDialog();
                    BLogUtils.e(TAG, "getUserInfoSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            JSONObject data = object.getJSONObject("datas");
                            // The whole response is saved, not just "datas", and the views are
                            // then redrawn.
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                            refreshData();
                        } else {
                            //错误
                            ToastUtils.show(mContext, object.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getUserInfoException=" + e.getMessage());
                    }
                    break;
                case 1552:
                    disDialog();
                    BLogUtils.e(TAG, "getCustomerSignSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            JSONObject data = object.getJSONObject("datas");

                            // The signature state in "datas" decides the action: 2 needs no
                            // signature, 1 opens the stored image, 0 or 3 leads to drawing. Any
                            // other value does nothing.
                            int signState = data.getInt("state");
                            if (signState == 2) {
                                ToastUtils.show(mContext, "当前账号无需签署", 1500);
                            } else if (signState == 1) {
                                signPicPath = data.getString("obs_url");
                                mIntent = new Intent(mContext, PhotoShowActivity.class);
                                mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + signPicPath);
                                mIntent.putExtra("title", "手写签名");
                                mIntent.putExtra("isLocal", false);
                                startActivity(mIntent);

                            } else if (signState == 0 || signState == 3) {//非：已完or 无需
                                //主账号才能签署
                                int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                                if (user_role_id == 60) {
                                    ToastUtils.show(mContext, "请先登录公司主账号完成手写签名的绘制。", 1500);
                                } else {
                                    mIntent = new Intent(mContext, SignatureActivity.class);
                                    startActivityForResult(mIntent, REQ_SIGN_STATE);
                                }
                            }
                        } else {
                            //错误
                            ToastUtils.show(mContext, object.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCustomerSignException=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String message, int errorCode) {
            // The dialog is dismissed before the error is handed to UserLoginUtil.dealWithError,
            // which gets the same callback so that any retry lands here again.
            super.onError(requestCode, message, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(RealNameInfoActivity.this, mContext, requestCode, message, errorCode, httpCallBack);
        }

    };

    /**
     * Leaves the views unchanged when Model.mUserData is null. Numeric states are turned into
     * labels through table lookups with range guards: real_state 2 shows "已实名", while 0 or 5 shows
     * "-"; sign_state 3 shows "绘制失败", while -1 shows "-". The tip becomes visible only for
     * real_state 1 or 3, and any exception is logged instead of crashing.
     */
    private void refreshData() {
        try {
            if (Model.mUserData != null) {
                //头像
                picturePath = Model.mUserData.getPhoto();
                Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + picturePath).placeholder(R.mipmap.icon_portrait).centerCrop().error(R.mipmap.icon_portrait).into(headImage);
                //手机号
                phone.setRightString(Model.mUserData.getPhone());
                //实名认证 1/2/3 未实名 已实名 实名失败
                String[] real = new String[]{"-", "未实名", "已实名", "实名失败"};
                real_state = Model.mUserData.getReal_name_state();
                String realState_tip = (real_state >= 1 && real_state <= 3) ? real[real_state] : "-";
                realState.setRightString(realState_tip);
                //手写签名 0/1/2/3 未完成 已完成 无需绘制 绘制失败
                String[] sign = new String[]{"未完成", "已完成", "无需绘制", "绘制失败"};
                sign_state = Model.mUserData.getSign_state();
                String signState_tip = (sign_state >= 0 && sign_state <= 3) ? sign[sign_state] : "-";
                personalSignState.setRightString(signState_tip);
                //提示
                realStateTips.setVisibility(real_state == 1 || real_state == 3 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());
        }
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skipped once the activity is destroyed, because late callbacks can still call this.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClickable(int anInt) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //umeng start
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //umeng end
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismissing here keeps the progress dialog from staying open after the page leaves the
        // foreground.
        disDialog();
    }

}
