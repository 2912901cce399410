/*
 * Shows the owner and the driver linked to one dispatch and lets the user choose one of them as
 * the beneficiary. The dispatch id and the source page come from the launching intent. initValues
 * starts request 2323, and the shared httpCallBack parses the reply into ownerData and driverData,
 * which refreshData then shows. Tapping a party selects it unless its check_state is 2. Confirm
 * sends request 2324 with the chosen type, and a reply with state 200 closes the screen with
 * result code 200.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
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
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.OwnerConfirmData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignBeneficiaryActivity extends BaseActivity {
    private static final String TAG = "AssignBeneficiaryActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkDriver)
    TextView checkDriver;
    @BindView(R.id.checkOwner)
    TextView checkOwner;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.checkOwnerName)
    SuperTextView checkOwnerName;
    @BindView(R.id.checkOwnerPhone)
    SuperTextView checkOwnerPhone;
    @BindView(R.id.checkOwnerMsg)
    TextView checkOwnerMsg;
    @BindView(R.id.checkDriverName)
    SuperTextView checkDriverName;
    @BindView(R.id.checkDriverPhone)
    SuperTextView checkDriverPhone;
    @BindView(R.id.checkDriverMsg)
    TextView checkDriverMsg;
    @BindView(R.id.checkOwnerLayout)
    LinearLayout checkOwnerLayout;
    @BindView(R.id.checkDriverLayout)
    LinearLayout checkDriverLayout;
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * getStringExtra returns null when the extra is missing, and dispatch_id + "" then sends the
     * text "null".
     */
    private String dispatch_id = "";
    /**
     * Only the value "ConfirmBeneficiaryActivity" changes behavior: both requests then add
     * operator_source=confirm_owner.
     */
    private String fromPage = "";

    @Override
    public void initParameters() {
        mContext = this;
        dispatch_id = getIntent().getStringExtra("dispatch_id");
        fromPage = getIntent().getStringExtra("fromPage");
    }

    @Override
    public void initViews() {
        // Must come before ButterKnife.bind, because binding searches the views that this layout
        // creates.
        setContentView(R.layout.activity_assign_beneficiary_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_beneficiary_assign) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads the owner and driver details as soon as the screen is set up.
        doRequest(2323);
    }

    /**
     * Builds the form fields that both calls share and posts them. Code 2323 loads both parties
     * and code 2324 saves the choice, while any other code does nothing. For 2324, params[0] must
     * be a String.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        Map<String, String> sMap = new HashMap<>();
        Map<String, File> mFileMap = new HashMap<>();
        List<File> flis = new ArrayList<>();
        switch (requestCode) {
            case 2323:
                // Drops the call when DataReqInterceptUtils reports code 2323 as a fast repeat, so
                // a double trigger does not send two loads.
                if (DataReqInterceptUtils.isFastDoubleRequest(2323)) {
                    return;
                }
                // Only the load shows a progress dialog. The 2324 reply still calls disDialog.
                showDialog();
                sMap.put("token", (String) SPUtils.get(this.mContext, "token", ""));
                sMap.put("deviceId", CommonUtils.getUUID(this.mContext));
                sMap.put("yywl_type", "logistics");
                sMap.put("yywl_source", "android");
                sMap.put("yywl_version", ApkManager.getVersionName(this.mContext) + "");
                sMap.put("dispatch_id", dispatch_id + "");
                if ("ConfirmBeneficiaryActivity".equals(fromPage)) {
                    sMap.put("operator_source", "confirm_owner");
                }
                // token kept out of the log
                Map<String, String> getLogMap = new HashMap<>(sMap);
                // Only this copy is logged, so the map that is actually sent still carries the
                // token.
                getLogMap.remove("token");
                String getAppointBeneficiaryJson = JsonUtil.objectToJson(getLogMap);
                BLogUtils.e(TAG, "getAppointBeneficiaryJson=" + getAppointBeneficiaryJson);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                // Sends no files because flis stays empty. The reply comes back to httpCallBack
                // with the same requestCode.
                okHttpUtils.postFormContext(requestCode + "", "https://www.freight-app.example/api/dispatch/getAppointOwnerInfo.htm", sMap, flis, requestCode, httpCallBack, this.mContext, (Activity) this.mContext);
                break;
            case 2324:
                if (DataReqInterceptUtils.isFastDoubleRequest(2324)) {
                    return;
                }
                sMap.put("token", (String) SPUtils.get(this.mContext, "token", ""));
                sMap.put("deviceId", CommonUtils.getUUID(this.mContext));
                sMap.put("yywl_type", "logistics");
                sMap.put("yywl_source", "android");
                sMap.put("yywl_version", ApkManager.getVersionName(this.mContext) + "");
                sMap.put("dispatch_id", dispatch_id + "");
                // Holds "owner" or "driver", as chosen in onClick.
                sMap.put("appoint_type", (String) params[0]);
                if ("ConfirmBeneficiaryActivity".equals(fromPage)) {
                    sMap.put("operator_source", "confirm_owner");
                }
                // token kept out of the log
                Map<String, String> appointLogMap = new HashMap<>(sMap);
                appointLogMap.remove("token");
                String appointBeneficiaryJson = JsonUtil.objectToJson(appointLogMap);
                BLogUtils.e(TAG, "appointBeneficiaryJson=" + appointBeneficiaryJson);
                OkHttpUtils okHttpUtils2 = new OkHttpUtils();
                okHttpUtils2.postFormContext(requestCode + "", "https://www.freight-app.example/api/dispatch/updateAppointOwner.htm", sMap, flis, requestCode, httpCallBack, this.mContext, (Activity) this.mContext);
                break;
        }
    }

    /**
     * Both start as empty objects so onClick can read check_state before the load returns. A
     * successful load replaces them.
     */
    private OwnerConfirmData ownerData = new OwnerConfirmData();
    private OwnerConfirmData driverData = new OwnerConfirmData();
    /**
     * Branches on requestCode. doRequest never sends 1202, but this callback is also passed to
     * UserLoginUtil.dealWithError, and the 1202 branch saves a login reply when state is 200.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject m = new JSONObject(response);
                        if (m.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            // When msg contains "TimeOut", a fixed toast is shown instead of the
                            // server's text.
                            if (m.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, m.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2323:
                    disDialog();
                    BLogUtils.e(TAG, "getAppointBeneficiarySuccess=" + response.toString());
                    try {
                        JSONObject m = new JSONObject(response.toString());
                        if (m.getInt("state") == 200) {
                            // datas must hold both an owner object and a driver object. If driver
                            // is missing, ownerData may already be replaced, the catch only logs,
                            // and refreshData does not run.
                            JSONObject ss = m.getJSONObject("datas");
                            ownerData = JsonUtil.jsonToBean(ss.getJSONObject("owner").toString(), OwnerConfirmData.class);
                            driverData = JsonUtil.jsonToBean(ss.getJSONObject("driver").toString(), OwnerConfirmData.class);
                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + m.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getAppointBeneficiary exception=" + e.getMessage());
                    }
                    break;
                case 2324:
                    disDialog();
                    BLogUtils.e(TAG, "appointBeneficiarySuccess=" + response.toString());
                    try {
                        JSONObject m = new JSONObject(response.toString());
                        // Sets result code 200 with an empty intent and closes the screen. On any
                        // other state the screen stays open after the toast.
                        if (m.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + m.getString("msg"), 1500);
                            mIntent = new Intent();
                            AssignBeneficiaryActivity.this.setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + m.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "appointBeneficiary exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String error, int errorCode) {
            // Closes any dialog, then lets UserLoginUtil.dealWithError handle the failure with
            // this same callback.
            super.onError(requestCode, error, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(AssignBeneficiaryActivity.this, mContext, requestCode, error, errorCode, httpCallBack);
        }
    };

    /**
     * Fills each party's name and phone. A message row is hidden when its text is empty. Any
     * exception is logged, and the views keep whatever they showed before.
     */
    private void refreshData() {
        try {
            if (ownerData != null) {
                checkOwnerName.setRightString(ownerData.getName());
                checkOwnerPhone.setRightString(ownerData.getPhone());
                checkOwnerMsg.setText(ownerData.getMsg());
                checkOwnerMsg.setVisibility(StringUtils.isEmpty(ownerData.getMsg()) ? View.GONE : View.VISIBLE);
            }
            if (driverData != null) {
                checkDriverName.setRightString(driverData.getName());
                checkDriverPhone.setRightString(driverData.getPhone());
                checkDriverMsg.setText(driverData.getMsg());
                checkDriverMsg.setVisibility(StringUtils.isEmpty(driverData.getMsg()) ? View.GONE : View.VISIBLE);
                // For example, check_state 0 hides the driver section, while 1 or 2 shows it. The
                // owner section's visibility is never changed.
                checkDriverLayout.setVisibility(driverData.getCheck_state() > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());
        }
    }

    @Override
    @OnClick({R.id.checkOwner, R.id.checkDriver, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkOwner:
                if(ownerData.getCheck_state()==2){
                    ToastUtils.show(mContext,ownerData.getMsg(),1500);
                    checkOwner.setSelected(false);
                }else {
                    toChangeCheck(1);
                }
                break;
            case R.id.checkDriver:
                if(driverData.getCheck_state()==2){
                    ToastUtils.show(mContext,driverData.getMsg(),1500);
                    checkDriver.setSelected(false);
                }else {
                    toChangeCheck(2);
                }
                break;
            case R.id.btnConfirm:
                // The double-tap guard is keyed on the button id, separate from the request-code
                // guards in doRequest.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }
                if (!checkOwner.isSelected() && !checkDriver.isSelected()) {
                    ToastUtils.show(mContext, "请先勾选收益人类型", 1500);
                    return;
                }
                // Owner wins if both are selected, though toChangeCheck keeps at most one
                // selected.
                String appoint_type = checkOwner.isSelected() ? "owner" : checkDriver.isSelected() ? "driver" : "";
                if (StringUtils.isEmpty(appoint_type)) {
                    ToastUtils.show(mContext, "请先勾选收益人类型", 1500);
                    return;
                }
                doRequest(2324, appoint_type);
                break;
        }
    }

    /**
     * Keeps the selection exclusive: type 1 selects only the owner and type 2 only the driver,
     * while any other value clears both.
     */
    private void toChangeCheck(int type) {
        checkOwner.setSelected(type == 1);
        checkDriver.setSelected(type == 2);
    }

    @Override
    public void onClickable(int type) {

    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers the case where initViews never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Does nothing once the activity is destroyed, because the dialog belongs to this context.
     * onPause also calls it, so a dialog still showing closes when the user leaves the screen.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the analytics page record named TAG, which onPause closes.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();
    }
}
