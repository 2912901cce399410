/*
 * Shows the plate, driver name and driver phone passed in by the caller and, on confirm, posts a
 * replace-car-and-driver request for the dispatch order id that came with the same Intent. A
 * confirm tap goes through onViewClicked to doRequest(1415), which opens a progress dialog and
 * sends the form. httpCallBack then closes the dialog, reads the JSON state and hands the server
 * message to showMsgTip. When state is 200, dismissing that tip returns result code 200 to the
 * caller and closes the page; close and cancel finish without any request.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换车辆、司机
 */
public class ZczyChangeCarDriverActivity extends BaseActivity {
    /**
     * View fields are package-private because ZczyChangeCarDriverActivity_ViewBinding assigns them
     * directly; they are null before initViews binds them and again after releaseOnDestroy
     * unbinds.
     */
    @BindView(R.id.baseLayout)
    LinearLayout baseLayout;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.ImageClose)
    ImageView ImageClose;
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.driverName)
    TextView driverName;
    @BindView(R.id.driverPhone)
    TextView driverPhone;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    private Unbinder unbinder;
    private String TAG = "ZczyChangeCarDriverActivity";
    private Intent mIntent;
    private Context mContext;
    AlertView alertView;
    /**
     * These values are filled from the caller's Intent in initParameters; an absent extra replaces
     * the empty default with null.
     */
    private String plateName = ""; //车牌号
    private String driver_name = ""; //更换前司机姓名
    private String driver_phone = ""; //更换前司机电话
    private String dispatch_id = ""; //调度单id

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void initParameters() {
        // mContext is this activity itself, which disDialog relies on when it casts it back to
        // Activity.
        mContext = this;
        plateName = getIntent().getStringExtra("plate");
        driver_name = getIntent().getStringExtra("driver_name");
        driver_phone = getIntent().getStringExtra("driver_phone");
        dispatch_id = getIntent().getStringExtra("dispatch_id");
    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // id in it and throws if one is missing.
        setContentView(R.layout.activity_zczy_change_car_driver_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Needs initViews to have bound the TextViews first; a null extra simply shows as empty
        // text.
        plate.setText(plateName);
        driverName.setText(driver_name);
        driverPhone.setText(driver_phone);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        // Only request code 1415 does anything; any other code falls through the switch and sends
        // nothing. imgList is passed empty, so the post carries only the text fields.
        HashMap<String, String> data = new HashMap<>();
        HashMap pathMap = new HashMap<>();
        ArrayList imgList = new ArrayList<>();
        switch (requestCode) {
            case 1415: //更换车辆司机
                // Second repeat guard, keyed by the request code, so it applies to every call of
                // doRequest(1415) and not only to those from the confirm button.
                if (DataReqInterceptUtils.isFastDoubleRequest(1415)) {
                    return;
                }
                // The dialog opened here is closed only by httpCallBack, either in the 1415
                // success branch or in onError.
                showDialog();
                // The token comes from shared preferences and falls back to an empty string; the
                // remaining fields identify the device, the client type and the app version.
                data.put("token", (String) SPUtils.get(mContext, "token", ""));
                data.put("deviceId", CommonUtils.getUUID(mContext));
                data.put("dispatch_id", dispatch_id);
                data.put("yywl_type", "logistics");
                data.put("yywl_source", "android");
                data.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                //日志中不输出token
                HashMap<String, String> logData = new HashMap<>(data);
                // Only the logging copy loses the token; data, which is what gets posted, keeps
                // it.
                logData.remove("token");
                String json = JsonUtil.objectToJson(logData);
                BLogUtils.e(TAG, "zczyReplaceCarDriverJson=" + json);
                // The request code serves both as the string tag and as the code echoed back to
                // httpCallBack, which is how the reply reaches case 1415.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics-app.example/api/zczy/replaceCarDriver.htm", data, imgList, requestCode, httpCallBack, mContext, this);
                break;
        }
    }

    /**
     * Passed both to the request and to UserLoginUtil.dealWithError. Results are routed by request
     * code, and any code other than 1202 and 1415 is ignored.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1202:
                    //登录请求成功返回数据
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing state or msg key throws JSONException, which is only logged,
                        // so no toast appears in that case.
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            // A msg containing TimeOut is replaced by a fixed retry hint; any
                            // other msg is shown unchanged.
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
                case 1415: //更换车辆司机
                    // The dialog is closed before parsing, so a malformed reply still clears the
                    // spinner, although no tip is shown then.
                    disDialog();
                    BLogUtils.e(TAG, "zczyReplaceCarDriverSuccess=" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // The tip shows the server msg either way; only state 200 lets dismissing
                        // it close the page.
                        if (state == 200) {
                            showMsgTip("" + jsonObject.getString("msg"), true);
                        } else {
                            showMsgTip("" + jsonObject.getString("msg"), false);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyReplaceCarDriver exception=" + e.getMessage());
                    }
                    break;

            }
        }

        @Override
        public void onError(int requestCode, String error, int errorCode) {
            // Dismisses the dialog and logs before UserLoginUtil.dealWithError decides what to do.
            // error may be null, hence the null guard in the log line.
            super.onError(requestCode, error, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(ZczyChangeCarDriverActivity.this, mContext, requestCode, error, errorCode, httpCallBack);
        }
    };

    /**
     * Builds a one-button alert. alertView is a field because the click listener reads it to
     * dismiss the alert, and each later call replaces it.
     */
    private void showMsgTip(String message, boolean isBack) {
        //状态为200时，返回上一层
        final boolean isBackPage = isBack;
        //处理强制换行
        String substring = CommonUtils.strNewLine(message,14);
        //弹出Dialog提示
        alertView = new AlertView("温馨提示", "" + substring, null, null,
                new String[]{"我知道了"}, mContext, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the only entry in the button array.
                        if (position == 0) {
                            alertView.dismissImmediately();
                            if (isBackPage) {
                                mIntent = new Intent();
                                // Result code 200 with an empty Intent tells the caller the server
                                // reported state 200.
                                setResult(200, mIntent);
                                finish();
                            }
                        }
                    }
                });
        alertView.show();
    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initViews bound the views; unbind
        // clears the view fields and click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired under TAG on resume and pause for analytics.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.ImageClose, R.id.btnCancel, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ImageClose:
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnConfirm:
                // First repeat guard, keyed by the button id; doRequest applies a second guard
                // keyed by 1415.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }
                doRequest(1415);
                break;
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, since a late HTTP reply can arrive after
        // the page has closed.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }
}
