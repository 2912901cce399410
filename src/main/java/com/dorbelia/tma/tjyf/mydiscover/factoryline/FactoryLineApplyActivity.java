/*
 * Shows one factory queue record, chosen by the queueId intent extra, and lets the driver cancel
 * it or change its contact phone. On start, initValues requests the record (code 2656); the
 * callback parses the response's datas object into infoData, and refreshView fills the text fields
 * from it. Cancel (2657) and phone change (2658) send fields taken from that loaded infoData, so
 * they depend on the detail request having succeeded first. Every request goes through doRequest
 * with a code, and httpCallBack.onSuccess dispatches on the same code. Progress dialogs opened
 * there are closed in the callback, on error and on pause.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FactoryLineApplyActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.factoryName)
    TextView factoryName;
    @BindView(R.id.lineName)
    TextView lineName;
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.phoneModifyTip)
    TextView phoneModifyTip;
    @BindView(R.id.phoneModify)
    TextView phoneModify;
    @BindView(R.id.lineState)
    TextView lineState;
    @BindView(R.id.lineApplyTime)
    TextView lineApplyTime;
    @BindView(R.id.lineTip)
    TextView lineTip;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.modifyPhone)
    EditText modifyPhone;
    @BindView(R.id.modifyPhoneLayout)
    LinearLayout modifyPhoneLayout;
    @BindView(R.id.modifyPhoneCancel)
    TextView modifyPhoneCancel;
    @BindView(R.id.modifyPhoneConfirm)
    TextView modifyPhoneConfirm;

    private Unbinder unbinder;
    private String TAG = "FactoryLineApplyActivity";
    private Context mContext;
    private Intent mIntent;
    /**
     * Record id sent as id in every request; it is -1 when the launching intent has no queueId
     * extra.
     */
    private int queueId = -1;
    /**
     * Starts as an empty instance so that cancel and update can read it before any detail arrives;
     * each successful detail response replaces the whole object.
     */
    private FactoryLineInfoData infoData = new FactoryLineInfoData();
    private int diff_state = 0;

    @Override
    public void initParameters() {
        mContext = this;
        queueId = getIntent().getIntExtra("queueId", -1);
        diff_state = getIntent().getIntExtra("diff_state", 0);
    }

    @Override
    public void initViews() {
        // The layout has to be set before ButterKnife.bind, because binding looks the annotated
        // ids up in the current content view; the returned Unbinder is released in
        // releaseOnDestroy.
        setContentView(R.layout.activity_factory_line_apply_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onClickable(int flag) {

    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_factoryLineApply));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FactoryLineApplyActivity.this.finish();
            }
        });
        //初始化一些数据，查询最新的消息
        doRequest(2656);
    }

    /**
     * Builds a form map for the given code and posts it; the code is passed as both the tag and
     * the request code, and httpCallBack routes the response by it. Each case shows the progress
     * dialog, sends token, deviceId, id and the three yywl_ fields, and logs the parameters
     * without the token. An unknown code sends nothing.
     */
    @Override
    public void doRequest(int requestType, Object... values) {
        HashMap<String, Object> map = new HashMap<>();
        // Passed as the file list; no case adds files, so each post carries only form fields.
        ArrayList files = new ArrayList<>();
        switch (requestType) {
           case 2656:
               showDialog();
               map.put("token", (String) SPUtils.get(mContext, "token", ""));
               map.put("deviceId", CommonUtils.getUUID(mContext));
               map.put("id",queueId);
               map.put("yywl_type" ,"logistics");
               map.put("yywl_source","android");
               map.put("yywl_version",""+ApkManager.getVersionName(mContext));
               // The token-free copy is used only for the log line; the full map, token included,
               // is what gets posted.
               String factoryLineDetailJson = JsonUtil.objectToJson(withoutToken(map));
               BLogUtils.e(TAG, "factoryLineDetailJson=" + factoryLineDetailJson);
               new OkHttpUtils().postFormContext(requestType+"", "https://api.freight-service.example/api/factory/queue/queueRecordInfo.htm", map, files, requestType, httpCallBack, mContext, (Activity) mContext);
               break;
           case 2657:
               showDialog();
               map.put("token", (String) SPUtils.get(mContext, "token", ""));
               map.put("deviceId", CommonUtils.getUUID(mContext));
               map.put("id",queueId);
               // factory_id and queue_id come from the last loaded detail; before any detail
               // arrives they hold whatever a fresh FactoryLineInfoData holds.
               map.put("factory_id",infoData.getFactory_id());
               map.put("queue_id",infoData.getQueue_id());
               map.put("source",1);
               map.put("yywl_type" ,"logistics");
               map.put("yywl_source","android");
               map.put("yywl_version",""+ApkManager.getVersionName(mContext));
               String factoryLineCancelJson = JsonUtil.objectToJson(withoutToken(map));
               BLogUtils.e(TAG, "factoryLineCancelJson=" + factoryLineCancelJson);
               new OkHttpUtils().postFormContext(requestType+"", "https://api.freight-service.example/api/factory/queue/cancelQueueRecordApp.htm", map, files, requestType, httpCallBack, mContext, (Activity) mContext);
               break;
            case 2658:
               showDialog();
               map.put("token", (String) SPUtils.get(mContext, "token", ""));
               map.put("deviceId", CommonUtils.getUUID(mContext));
               map.put("id",queueId);
               // values[0] must be the new phone as a String; calling 2658 without it throws
               // ArrayIndexOutOfBoundsException, and a non-String value throws ClassCastException.
               map.put("phone",(String)values[0]);
               map.put("driver_name",infoData.getDriver_name());
               map.put("dispatch_id",infoData.getDispatch_id());
               map.put("dispatch_serial_number",infoData.getDispatch_serial_number());
               map.put("yywl_type" ,"logistics");
               map.put("yywl_source","android");
               map.put("yywl_version",""+ApkManager.getVersionName(mContext));
               String factoryLineUpdateInfoJson = JsonUtil.objectToJson(withoutToken(map));
               BLogUtils.e(TAG, "factoryLineUpdateInfoJson=" + factoryLineUpdateInfoJson);
               new OkHttpUtils().postFormContext(requestType+"", "https://api.freight-service.example/api/factory/queue/changeQueueRecordMsg.htm", map, files, requestType, httpCallBack, mContext, (Activity) mContext);
               break;
            default:
               break;
        }
    }

    // Copy of the request parameters without the session token, for logging
    private HashMap<String, Object> withoutToken(HashMap<String, Object> params) {
        // Shallow copy: removing the key here leaves the caller's map, which is still to be
        // posted, untouched.
        HashMap<String, Object> copy = new HashMap<>(params);
        copy.remove("token");
        return copy;
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // Code 1202 carries a login response; on state 200 it is saved through
                // UserLoginUtil.saveLoginInfo. Otherwise msg is toasted, with a fixed timeout text
                // when msg contains TimeOut.
                case 1202:
                    //更新用户登录的数据为最新登录的数据
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonFactory = new JSONObject(response);
                        if (jsonFactory.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if(jsonFactory.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            }else {
                                ToastUtils.show(mContext, jsonFactory.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2656:
                    // The dialog is closed first, so it goes away whatever the response holds,
                    // even if parsing below throws.
                    disDialog();
                    BLogUtils.e(TAG, "factoryLineDetailSuccess=" + response.toString());
                    try {
                        JSONObject dataJson = new JSONObject(response);
                        if(dataJson.getInt("state")==200){
                            JSONObject dataJsonAttr = dataJson.getJSONObject("datas");
                            // A parse failure jumps to the catch and leaves the previous infoData
                            // and the screen unchanged.
                            infoData = JsonUtil.jsonToBean(dataJsonAttr.toString(),FactoryLineInfoData.class);
                            refreshView();
                        }else {
                            ToastUtils.show(mContext, dataJson.getString("msg")+"", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "factoryLineDetail exception=" + e.getMessage());
                    }
                    break;
                case 2657:
                    disDialog();
                    BLogUtils.e(TAG, "factoryLineCancelSuccess=" + response.toString());
                    try {
                        JSONObject dataJson = new JSONObject(response);
                        if(dataJson.getInt("state")==200){
                            // Only a successful cancel passes isBack true, so the page returns
                            // result 200 and closes once the tip is acknowledged; a refused cancel
                            // keeps the page open.
                            showMsgTip(dataJson.getString("msg"),true);
                        }else {
                            showMsgTip(dataJson.getString("msg"),false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "factoryLineCancel exception=" + e.getMessage());
                    }
                    break;
                case 2658:
                    BLogUtils.e(TAG, "factoryLineUpdateInfoSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject dataJson = new JSONObject(response);
                        if(dataJson.getInt("state")==200){
                            // On success the tip leaves the page open, the detail is fetched again
                            // through 2656, which reopens the progress dialog, and the edit panel
                            // is hidden, so the new phone shown comes from the server's copy.
                            showMsgTip("修改成功",false);
                            diff_state = 0;
                            doRequest(2656);
                            modifyPhoneLayout.setVisibility(View.GONE);
                        }else {
                            showMsgTip(dataJson.getString("msg"),false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "factoryLineUpdateInfo exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String response, int errorCode) {
            // The dialog is closed whatever failed, and the failure is then handed to
            // UserLoginUtil.dealWithError together with this callback.
            super.onError(requestCode, response, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (response == null ? "" : response.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(FactoryLineApplyActivity.this, mContext, requestCode, response, errorCode, httpCallBack);
        }
    };

    private void refreshView() {
        //刷新页面的显示
        try {
            // Both phone-change controls are hidden first, so they stay hidden when infoData is
            // null or a setter throws. For example, state 0 leaves them hidden, and state -1 shows
            // both.
            phoneModifyTip.setVisibility(View.GONE);
            phoneModify.setVisibility(View.GONE);
            if (infoData != null) {
                contact.setText("联系人:" + infoData.getDriver_name());
                phone.setText("联系方式:" + infoData.getPhone());
                factoryName.setText("排队厂区:" + infoData.getFactory_name());
                lineName.setText("叫号队列:" + infoData.getQueue_name());
                plate.setText("车牌号:" + infoData.getPlate());
                lineApplyTime.setText("申请时间:" + infoData.getAdd_time());
                phoneModifyTip.setVisibility(infoData.getState() == -1 ? View.VISIBLE : View.GONE);
                phoneModify.setVisibility(infoData.getState() == -1 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshViewException="+ e.getMessage());
        }
    }

    /**
     * ButterKnife routes clicks on every listed view here, and the switch picks the action by
     * v.getId().
     */
    @OnClick({2131298347, R.id.btnConfirm, R.id.phoneModify, R.id.modifyPhoneConfirm, R.id.modifyPhoneCancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                // isFastDoubleRequest is keyed by view id, so a quick second tap on the same
                // button is dropped without affecting the others.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }
                showCancelTip();
                break;
            case R.id.phoneModify:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.phoneModify)) {
                    return;
                }
                // The input is emptied each time the panel opens, so text from an earlier attempt
                // is not carried into the next one.
                modifyPhone.setText("");
                modifyPhoneLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.modifyPhoneConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.modifyPhoneConfirm)) {
                    return;
                }
                // An empty input and a badly formed number are each rejected with a toast before
                // any request; only a value that passes CommonUtils.isPhoneNum is sent as
                // values[0].
                if (StringUtils.isEmpty(modifyPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入要修改的手机号", 1500);
                    return;
                }
                if(!CommonUtils.isPhoneNum(modifyPhone.getText().toString())){
                    ToastUtils.show(mContext, "请输入正确的手机号", 1500);
                    return;
                }
                doRequest(2658,(modifyPhone.getText().toString()));
                break;
            case R.id.modifyPhoneCancel:
                // Hides the panel without sending anything and without clearing the typed text.
                modifyPhoneLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by both dialog builders; their listeners read this field when clicked, so they
     * dismiss whichever dialog was built last.
     */
    AlertView alertView;
    private void showCancelTip() {
        // Button 0 only closes the dialog; button 1 closes it and sends the cancel request 2657.
        alertView = new AlertView("温馨提示", "是否确认取消排队申请？", null, null,
                new String[]{"取消", "确定"},
                this,
                AlertView.Style.Alert,
                new OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                alertView.dismissImmediately();
                                break;
                            case 1:
                                alertView.dismissImmediately();
                                doRequest(2657);
                                break;
                        }
                    }
                });
        alertView.show();
    }

    private void showMsgTip(String msg,boolean isBack){
        // Single-button tip; isBack decides whether acknowledging it also ends the page.
        alertView = new AlertView("温馨提示", "" + msg, null, null,
                new String[]{"我知道了"},
                this,
                AlertView.Style.Alert,
                new OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                alertView.dismissImmediately();
                                if(isBack){
                                    mIntent = new Intent();
                                    // Result code 200 with an empty intent tells the launching
                                    // activity that the record was cancelled, since isBack is true
                                    // only after a successful cancel.
                                    setResult(200,mIntent);
                                    FactoryLineApplyActivity.this.finish();
                                }
                                break;
                        }
                    }
                });
        alertView.show();
    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers the case where initViews never ran, which leaves the binder unset.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A response can arrive after the activity is destroyed; in that case the dismiss is
        // skipped.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking: onPageStart and onPageEnd bracket the visible period under TAG, and
        // are paired with onResume and onPause for session timing.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any progress dialog still showing when the page leaves the foreground.
        disDialog();
    }
}
