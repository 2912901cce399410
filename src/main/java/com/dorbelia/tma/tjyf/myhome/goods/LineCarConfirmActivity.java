/*
 * Shows a queued vehicle's plate, trailer type, weight limits and remark, taken from the shared
 * Model.currentLineUpCar, lets the user edit them, and returns the edited values to the caller.
 * initValues needs the views that initViews binds, and refreshData writes into them only after the
 * weight fields have their input watchers. Confirm validates the inputs and finishes with result
 * code 200 and the values as extras. Choosing the car type goes through CarEnergyTypeActivity and
 * comes back in onActivityResult. doRequest can also post the form under request code 1941, and
 * httpCallBack handles the reply.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.goods.entity.CarLineListData;
import com.dorbelia.tma.tjyf.mymine.carlist.CarEnergyTypeActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LineCarConfirmActivity extends BaseActivity {

    /**
     * Set to this activity in initParameters; the later casts to Activity rely on that.
     */
    private Context mContext;
    private String TAG = "LineCarConfirmActivity";
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.carType)
    TextView carType;
    @BindView(R.id.tonnage_limit)
    ClearEditText tonnage_limit;
    @BindView(R.id.tonnage)
    ClearEditText tonnage;
    @BindView(R.id.remark)
    ClearEditText remark;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.car_layout)
    LinearLayout carLayout;

    private Unbinder unbinder;
    /**
     * Request code for the car type picker; onActivityResult matches replies against it.
     */
    private int REQ_CAR_TYPE = 2000;

    /**
     * Reused both for the result intent and for launching the picker, so it holds only the latest
     * one.
     */
    private Intent mIntent;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_line_car_confirm_layout);
        // Fills the @BindView fields; the Unbinder is kept so releaseOnDestroy can clear them
        // again.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // The watchers are attached before refreshData, so loaded limits also pass through them: a
        // stored 12.345 shows as 12.3.
        setNumDigit(tonnage_limit, 1);
        setNumDigit(tonnage, 1);
        refreshData();
    }
    /**
     * Keeps the field a decimal with at most num fractional digits by rewriting the text in place.
     * The parameter shadows the tonnage field, so the watcher acts on whichever field is passed.
     * Each setText inside the watcher fires it again on the new text.
     */
    public void setNumDigit(ClearEditText tonnage, int num) {

        tonnage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    // Counts the digits after the point and cuts off the extra ones: with num 1,
                    // "12.34" has 5-1-2 = 2 digits, so it becomes subSequence(0, 4) = "12.3" with
                    // the cursor at the end.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > num) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + num + 1);
                        tonnage.setText(charSequence);
                        tonnage.setSelection(charSequence.length());
                    }
                }
                // A lone point becomes "0.", with the cursor placed after the point at index 2.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    tonnage.setText(charSequence);
                    tonnage.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" passes.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        tonnage.setText(charSequence.subSequence(0, 1));
                        tonnage.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 刷新具体数据
     */
    private void refreshData() {
        // Any exception while filling the views is logged, leaving the form partly filled rather
        // than ending the screen.
        try {
            // Returns early, leaving the form empty, when no queued car is set or the car has no
            // plate.
            if (Model.currentLineUpCar == null) {
                return;
            }
            CarLineListData carLineListData = Model.currentLineUpCar;
            if (carLineListData == null || carLineListData.getPlate() == null) {
                return;
            }
            plate.setText(carLineListData.getPlate());
            // Values that StringUtils.isEmpty reports as empty show as an empty field through
            // toFormat.
            carType.setText("" + toFormat(carLineListData.getTrailer_type(), ""));
            tonnage_limit.setText("" + toFormat("" + carLineListData.getWeight_low_limit(), ""));
            tonnage.setText("" + toFormat("" + carLineListData.getWeight_upper_limit(), ""));
            remark.setText("" + toFormat(carLineListData.getLine_up_illustrate(), ""));
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.getMessage());
        }
    }

    /**
     * Returns value unless StringUtils.isEmpty reports it empty; in that case it returns
     * resultIfNull.
     */
    private String toFormat(String value, String resultIfNull) {
        return StringUtils.isEmpty(value) ? resultIfNull : value;
    }

    /**
     * Builds and posts the queue confirmation form for request code 1941; any other code does
     * nothing. files stays empty, so the post carries only form fields, and the reply reaches
     * httpCallBack under the same code.
     */
    @Override
    public void doRequest(int requestCode, Object... objects) {
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> fileParams = new HashMap<String, String>();
        ArrayList files = new ArrayList<>();
        switch (requestCode) {
            case 1941:
                // Shows the progress dialog; disDialog in onPause dismisses it.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Reads the id from the shared queued car, so this branch needs
                // Model.currentLineUpCar to be set.
                params.put("id", "" + Model.currentLineUpCar.getId());//车辆排队编号
                params.put("plate", plate.getText().toString());//车牌号
                params.put("carType", carType.getText().toString());//车型
                params.put("tonnage", tonnage.getText().toString());//载重上限
                params.put("remark", remark.getText().toString());//排队说明
                params.put("yywl_type", "logistics");//平台类型
                params.put("yywl_source", "android");//来源编号
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));//版本号

                // 日志中不输出token
                HashMap<String, String> logParams = new HashMap<String, String>(params);
                // Removing the token from the copy leaves it in params for the request itself.
                logParams.remove("token");
                String str = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "lineCarConfirmJson=" + str);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example", params, files, requestCode, httpCallBack,mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Passed both to OkHttpUtils in doRequest and to UserLoginUtil.dealWithError in onError; each
     * branch selects on requestCode.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1941:
                    BLogUtils.e(TAG, "lineCarConfirmSuccess = " + result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        // Only a state of 200 counts as success, and the activity then finishes
                        // with result 200 and an empty intent. Any other state shows the server's
                        // msg. A reply that is not valid JSON is only printed, and the screen
                        // stays open.
                        int code = obj.getInt("state");
                        if (code == 200) {
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // For code 1202, a 200 state stores the whole response through
                // UserLoginUtil.saveLoginInfo. A msg containing "TimeOut" shows a fixed timeout
                // toast instead of the raw message.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.getInt("state");
                        if (code == 200) {
                            //刷新token
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (obj.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onError(int requestCode, String error, int staut) {
            super.onError(requestCode, error, staut);
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + staut);
            // After logging, passes this activity, the code, the error, the status and this same
            // callback to UserLoginUtil.dealWithError.
            UserLoginUtil.dealWithError(LineCarConfirmActivity.this, mContext, requestCode, error, staut, httpCallBack);
        }
    };

    @Override
    @OnClick({R.id.btnCancel, R.id.btnConfirm, R.id.carType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel://取消
                // Each case returns early when DataReqInterceptUtils.isFastDoubleRequest reports a
                // repeat for its own button id.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel)) {
                    return;
                }
                finish();
                break;
            case R.id.btnConfirm://确认
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }

                // The checks run in order and stop at the first failure with a toast: a car type
                // is chosen, the lower limit is present and above 0, the upper limit is present
                // and above 0, and the upper limit is not below the lower. Example: lower 5 with
                // upper 3 is rejected, while lower 5 with upper 5 passes.
                if (StringUtils.isEmpty(carType.getText().toString())) {
                    ToastUtils.show(mContext, "请选择车型", 1500);
                    return;
                }
                if (StringUtils.isEmpty(tonnage_limit.getText().toString())) {
                    ToastUtils.show(mContext, "请输入载重下限", 1500);
                    return;
                }
                if (Float.parseFloat(tonnage_limit.getText().toString()) <= 0) {
                    ToastUtils.show(mContext, "请输入大于0的载重下限", 1500);
                    return;
                }
                if (StringUtils.isEmpty(tonnage.getText().toString())) {
                    ToastUtils.show(mContext, "请输入载重上限", 1500);
                    return;
                }
                if (Float.parseFloat(tonnage.getText().toString()) <= 0) {
                    ToastUtils.show(mContext, "请输入大于0的载重上限", 1500);
                    return;
                }
                if (Float.parseFloat(tonnage.getText().toString())<Float.parseFloat(tonnage_limit.getText().toString())) {
                    ToastUtils.show(mContext, "载重上限应大于等于载重下限", 1500);
                    return;
                }

                // Hands the edited values back with result code 200 under these extra keys; the
                // plate and queue id are not included.
                mIntent = new Intent();
                mIntent.putExtra("trailer_type", carType.getText().toString());
                mIntent.putExtra("weight_low_limit", tonnage_limit.getText().toString());
                mIntent.putExtra("weight_upper_limit", tonnage.getText().toString());
                mIntent.putExtra("line_up_illustrate", remark.getText().toString());
                setResult(200, mIntent);
                finish();
                break;
            case R.id.carType:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.carType)) {
                    return;
                }
                // Opens the picker with type TRAILER_TYPE; the chosen value comes back in
                // onActivityResult.
                mIntent = new Intent(mContext, CarEnergyTypeActivity.class);
                mIntent.putExtra("type", "TRAILER_TYPE");
                startActivityForResult(mIntent, REQ_CAR_TYPE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickable(int btnId) {

    }

    @Override
    public void releaseOnDestroy() {
        // Clears the bound view fields; the null check covers a destroy that happens before
        // initViews ran.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a REQ_CAR_TYPE reply with result code 300 and a non-empty carType extra changes the
        // field; any other result keeps the previous type.
        if (requestCode == REQ_CAR_TYPE && resultCode == 300) {
            if (data != null && !StringUtils.isEmpty(data.getStringExtra("carType"))) {
                carType.setText(data.getStringExtra("carType"));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed; the cast holds because mContext is this
        // activity.
        if (  ((Activity)mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }


    //页面统计
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计开始
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);         //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps a dialog opened by doRequest from outliving the screen, including
        // when finish follows a successful reply.
        disDialog();
        //友盟统计结束
        MobclickAgent.onPageEnd(TAG); // 与onPageStart成对调用
        MobclickAgent.onPause(this);     //统计时长
    }
}
