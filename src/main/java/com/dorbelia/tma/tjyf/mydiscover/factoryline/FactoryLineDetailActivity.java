/*
 * Shows the detail of one factory queue record and lets the driver change the contact phone,
 * cancel the queue, or join it again. The record id comes in through the intent, and initValues
 * loads the record with a detail request. doRequest posts each form under a numeric code, and
 * httpCallBack's onSuccess switches on that same code to parse the reply. The parsed record in
 * infoData is the shared state: refreshView draws it, refreshTime counts down to its finish time
 * on type-1 EventBus events, and the cancel, re-queue and phone-change requests copy their fields
 * from it. Replies open dialogs that reload the detail, open the apply screen or finish with a
 * result.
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

import cn.greenrobot.eventbus.EventBus;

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
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single queue record; the views are bound by ButterKnife in initViews and released
 * in releaseOnDestroy.
 */
public class FactoryLineDetailActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name passed to the analytics start and end calls in
     * onResume and onPause.
     */
    private String TAG = "FactoryLineDetailActivity";
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.factoryName)
    TextView factoryName;
    @BindView(R.id.lineName)
    TextView lineName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.phoneModify)
    TextView phoneModify;
    @BindView(R.id.lineRank)
    TextView lineRank;
    @BindView(R.id.lineRankLayout)
    LinearLayout lineRankLayout;
    @BindView(R.id.lineRankTip)
    TextView lineRankTip;
    @BindView(R.id.lineRankCount)
    TextView lineRankCount;
    @BindView(R.id.phoneModifyTip)
    TextView phoneModifyTip;
    @BindView(R.id.lineRankMinute)
    TextView lineRankMinute;
    @BindView(R.id.lineRankReLine)
    TextView lineRankReLine;
    @BindView(R.id.lineRankReason)
    TextView lineRankReason;
    @BindView(R.id.lineRankBtnCancel)
    TextView lineRankBtnCancel;
    @BindView(R.id.modifyPhoneLayout)
    LinearLayout modifyPhoneLayout;
    @BindView(R.id.lineRankMinuteLayout)
    LinearLayout lineRankMinuteLayout;
    @BindView(R.id.modifyPhone)
    EditText modifyPhone;
    @BindView(R.id.modifyPhoneCancel)
    TextView modifyPhoneCancel;
    @BindView(R.id.modifyPhoneConfirm)
    TextView modifyPhoneConfirm;

    /**
     * Id of the queue record shown here; it is sent as "id" by the detail, cancel and phone-change
     * requests and is replaced by "obj" when a re-queue succeeds.
     */
    private int queueId;
    /**
     * Only read back when it is forwarded unchanged to FactoryLineApplyActivity after a re-queue
     * reply with state 201.
     */
    private int diff_state=0;

    /**
     * Starts as an empty instance, so request builders and refresh methods have an object before
     * the first detail reply; each successful detail reply replaces it.
     */
    private FactoryLineInfoData infoData=new FactoryLineInfoData();

    @Override
    public void initParameters() {
        mContext = this;
        // Falls back to -1 when the caller passes no "queueId" extra, and that -1 is then sent as
        // the record id.
        queueId = getIntent().getIntExtra("queueId",-1);
        diff_state = getIntent().getIntExtra("diff_state",0);
    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the content view.
        setContentView(R.layout.activity_factory_line_detail_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Uses the bound views, so this must run after initViews has bound them.
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_factoryLineDetail));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {
                    finish();   //返回
                }
        });
        // The check prevents a second registration if this method runs again; the matching
        // unregister is in releaseOnDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // First load of the record; the view stays empty until this reply reaches refreshView.
        doRequest(2656);
    }

    @Override
    public void onClickable(int viewId) {
    }

    @Override
    @OnClick({R.id.phoneModify,R.id.lineRankBtnCancel,R.id.lineRankReLine,R.id.modifyPhoneConfirm,R.id.modifyPhoneCancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modifyPhoneCancel:
                modifyPhoneLayout.setVisibility(View.GONE);
                break;
            case R.id.modifyPhoneConfirm:
                // Each button is guarded by its own view id, so a quick repeat tap on the same
                // button is dropped while other buttons still respond.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.modifyPhoneConfirm)) return;
                // The input is checked in two steps, first for emptiness and then for phone
                // format, and either failure stops before any request is sent.
                if (StringUtils.isEmpty(modifyPhone.getText().toString())) {
                    ToastUtils.show(mContext,"请输入要修改的手机号",1500);
                    return;
                }
                if (!CommonUtils.isPhoneNum(modifyPhone.getText().toString())) {
                    ToastUtils.show(mContext,"请输入正确的手机号",1500);
                    return;
                }
                // The typed number is passed as obj[0], which the phone-change case of doRequest
                // casts to String.
                doRequest(2658,modifyPhone.getText().toString());
                break;
            case R.id.lineRankBtnCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.lineRankBtnCancel)) return;
                // The cancel request is only sent after the user confirms in the dialog opened
                // here.
                showCancelTip();
                break;
            case R.id.lineRankReLine:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.lineRankReLine)) return;
                doRequest(2655);
                break;
            case R.id.phoneModify:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.phoneModify)) return;
                // Clears any number left from an earlier edit before showing the input panel.
                modifyPhone.setText("");
                modifyPhoneLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Called by EventBus. Only type-1 events are handled; they update the countdown and, once in
     * each minute, reload the detail.
     */
    public void onEvent(MessageEvent event){
        if (event.getType() == 1) {
            refreshTime();
            // Whole seconds of Model.currentTime, read as milliseconds; for example 125000 ms
            // gives 125 s, and 125 % 60 = 5, so a reload is sent.
            long ts = Model.currentTime/1000;
            long tamp = ts % 60 ;
            // Every type-1 event that falls in that second triggers a reload, so two such events
            // within the same second would send two detail requests.
            if (tamp == 5) {   //每分钟请求一次
                doRequest(2656);
            }
        }
    }

    /**
     * One callback shared by every request; requestCode is the code that doRequest passed to
     * postFormContext, and it selects how the reply is parsed.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String requestString) {
            JSONObject jsonObject;
            switch (requestCode) {
                // A reply with state 200 is stored through saveLoginInfo. Any other state shows a
                // toast, with a fixed timeout text when msg contains "TimeOut".
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + requestString.toString());
                    try {
                        jsonObject = new JSONObject(requestString);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, requestString.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                            } else {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"),1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2655:
                    BLogUtils.e(TAG, "factoryLineAddSuccess=" + requestString.toString());
                    // The progress dialog is closed before parsing, so it does not stay open when
                    // the reply is malformed.
                    disDialog();
                    try {
                        jsonObject = new JSONObject(requestString);
                        int requestState = jsonObject.getInt("state");
                        // Both 200 and 201 carry the new record id in "obj". The dialog text and
                        // the action taken after it is dismissed differ by the state passed along.
                        if (requestState == 200 || requestState == 201) {
                            // The field is overwritten before the dialog opens, so the later
                            // detail reload and the apply screen both use the new id.
                            queueId = jsonObject.getInt("obj");
                            showLineAddTip(requestState == 200?"排队成功":"排队申请成功",requestState,queueId);
                        } else {
                            showMsgTip(jsonObject.getString("msg"),false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "factoryLineAdd exception=" + e.getMessage());
                    }
                    break;
                case 2656:
                    disDialog();
                    BLogUtils.e(TAG, "factoryLineDetailSuccess=" + requestString.toString());
                    try {
                        jsonObject = new JSONObject(requestString);
                        // Only a 200 reply replaces infoData; on any other state the old record
                        // stays on screen and only a toast is shown.
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject json = jsonObject.getJSONObject("datas");
                            // The bean is built from the "datas" object alone, not from the whole
                            // reply.
                            infoData = JsonUtil.jsonToBean(json.toString(),FactoryLineInfoData.class);
                            refreshView();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    }  catch (Exception e) {
                        BLogUtils.e(TAG, "factoryLineDetail exception=" + e.getMessage());
                    }
                    break;
                case 2657:
                    disDialog();
                    BLogUtils.e(TAG, "factoryLineCancelSuccess=" + requestString.toString());
                    try {
                        jsonObject = new JSONObject(requestString);
                        if (jsonObject.getInt("state") == 200) {
                            // The true flag makes the dialog, once dismissed, set result 200 and
                            // close the screen. On failure the screen stays open.
                            showMsgTip(jsonObject.getString("msg"),true);
                        } else {
                            showMsgTip(jsonObject.getString("msg"),false);
                        }
                    }  catch (Exception e) {
                        BLogUtils.e(TAG, "factoryLineCancel exception=" + e.getMessage());
                    }
                    break;
                case 2658:
                    BLogUtils.e(TAG, "factoryLineUpdateInfoSuccess=" + requestString.toString());
                    disDialog();
                    try {
                        jsonObject = new JSONObject(requestString);
                        int requestState = jsonObject.getInt("state");
                        if (requestState == 200) {
                            // Reuses the queueing dialog with state 200, so dismissing it reloads
                            // the detail and shows the new phone number.
                            showLineAddTip("修改成功",requestState,queueId);
                            modifyPhoneLayout.setVisibility(View.GONE);
                        } else {
                            showMsgTip(jsonObject.getString("msg"),false);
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
        public void onError(int requestCode, String e, int errorCode) {
            // The parent handler runs first; then the progress dialog is closed and the error is
            // logged before UserLoginUtil gets the request code and this callback.
            super.onError(requestCode, e, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (e == null ? "" :e.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(FactoryLineDetailActivity.this,mContext,requestCode,e,errorCode,httpCallBack);
        }
    };

    // Request parameters as JSON for logging, without the session token
    private static String toLogJson(HashMap<String, Object> params) {
        // A copy is taken so removing "token" affects only the logged text, not the map that is
        // posted.
        HashMap<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    @Override
    public void doRequest(int requestCode, Object... obj) {
        HashMap<String, Object> addHeaderMap = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        // Passed empty to every post.
        ArrayList<HashMap<String, String>> listMap = new ArrayList<HashMap<String, String>>();
        String json;

        switch (requestCode) {
            // Re-queue: copies every field of the current record from infoData. Most values are
            // turned into strings by the "" + prefix, while factory_id and queue_id keep the
            // getter's own type.
            case 2655:
                showDialog();
                params.put("token", (String)SPUtils.get(mContext, "token",""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("phone", ""+infoData.getPhone());
                params.put("factory_id", infoData.getFactory_id());
                params.put("factory_name", ""+infoData.getFactory_name());
                params.put("geo_fence_id", ""+infoData.getGeo_fence_id());
                params.put("queue_id", infoData.getQueue_id());
                params.put("queue_name", ""+infoData.getQueue_name());
                params.put("dispatch_id", ""+infoData.getDispatch_id());
                params.put("dispatch_serial_number", ""+infoData.getDispatch_serial_number());
                params.put("driver_id", "" + infoData.getDriver_id());
                params.put("driver_name", ""+infoData.getDriver_name());
                params.put("plate", "" + infoData.getPlate());
                params.put("source", 1);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = toLogJson(params);
                BLogUtils.e(TAG, "factoryLineAddJson=" + json);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext("" + requestCode, "https://www.queue-api.example/api/factory/queue/addQueueRecordApp.htm", params, listMap, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Detail load: only the record id is needed, and the reply is handled by case 2656 in
            // onSuccess.
            case 2656:
                showDialog();
                params.put("token", (String)SPUtils.get(mContext, "token",""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", queueId);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = toLogJson(params);
                BLogUtils.e(TAG, "factoryLineDetailJson=" + json);
                OkHttpUtils okHttpUtils2 = new OkHttpUtils();
                okHttpUtils2.postFormContext("" + requestCode, "https://www.queue-api.example/api/factory/queue/queueRecordInfo.htm", params, listMap, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Cancel: sends the record id together with the record's factory_id and queue_id taken
            // from infoData.
            case 2657:
                showDialog();
                params.put("token", (String)SPUtils.get(mContext, "token",""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", queueId);
                params.put("factory_id", infoData.getFactory_id());
                params.put("queue_id", infoData.getQueue_id());
                params.put("source", 1);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = toLogJson(params);
                BLogUtils.e(TAG, "factoryLineCancelJson=" + json);
                OkHttpUtils okHttpUtils3 = new OkHttpUtils();
                okHttpUtils3.postFormContext("" + requestCode, "https://www.queue-api.example/api/factory/queue/cancelQueueRecordApp.htm", params, listMap, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Phone change: obj[0] must be a String; calling this without an argument throws
            // ArrayIndexOutOfBoundsException.
            case 2658:
                showDialog();
                params.put("token", (String)SPUtils.get(mContext, "token",""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", queueId);
                params.put("phone", (String)obj[0]);
                params.put("driver_name", infoData.getDriver_name());
                params.put("dispatch_id", infoData.getDispatch_id());
                params.put("dispatch_serial_number", infoData.getDispatch_serial_number());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = toLogJson(params);
                BLogUtils.e(TAG, "factoryLineUpdateInfoJson=" + json);
                OkHttpUtils okHttpUtils4 = new OkHttpUtils();
                okHttpUtils4.postFormContext("" + requestCode, "https://www.queue-api.example/api/factory/queue/changeQueueRecordMsg.htm", params, listMap, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Lets the overdue refresh in refreshTime fire once. It is cleared just before that request,
     * and no code here sets it back to true.
     */
    private boolean isNotifyRefresh=true;
    /**
     * Runs on each type-1 event. The countdown only applies to state 2, and any parse or view
     * error is logged and swallowed.
     */
    private void refreshTime() {
        try {
            if (null != infoData) {
                if (infoData.getState() == 2) { //进厂排队中
                    // Milliseconds left until finish_time; for example a finish time 3000 ms
                    // before Model.currentTime gives -3000.
                    long ms = TimeUtils.parseStringToMillis(infoData.getFinish_time()) - Model.currentTime;
                    if (ms > 0) {
                        lineRankMinute.setText("" + TimeUtils.timeToOnlyMinuteString(ms));
                    } else {
                        lineRankMinute.setText("0");
                        if (isNotifyRefresh) {
                            // A finish time only just passed, such as -1000, shows "0" and waits.
                            // Once past -2000, such as -3000, one reload is sent to pick up the
                            // server's new state.
                            if (ms < -2000) {
                                isNotifyRefresh = false;
                                doRequest(2656);  //刷新详情
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshTimeException=" + e.getMessage());
        }
    }

    /**
     * Draws infoData by its state. Any exception is logged, which can leave the views half
     * updated.
     */
    private void refreshView() {
        try {
            if (null != infoData) {
                // Every state-dependent view is hidden first, so views left visible by the
                // previous state do not show through. Each branch then shows only its own views.
                phoneModifyTip.setVisibility(View.GONE);
                phoneModify.setVisibility(View.GONE);
                lineRank.setVisibility(View.GONE);
                lineRankCount.setVisibility(View.GONE);
                lineRankMinuteLayout.setVisibility(View.GONE);
                lineRankReLine.setVisibility(View.GONE);
                lineRankReason.setVisibility(View.GONE);
                lineRankBtnCancel.setVisibility(View.GONE);
                int state = infoData.getState();    //状态:1.排队中 2.进厂排队中 4.已取消
                // Concatenation with "" means a null value is displayed as the text "null".
                plate.setText(""+infoData.getPlate());
                phone.setText(""+infoData.getPhone());
                factoryName.setText(""+infoData.getFactory_name());
                lineName.setText(""+infoData.getQueue_name());
                // State 1 shows the rank as a large count and allows phone change and cancel.
                // State 2 shows the rank inline with the countdown and a warning. State 4 offers
                // re-queue along with the remark. Any other state shows only the four common
                // texts.
                if (state == 1) { //排队中
                    phoneModifyTip.setVisibility(View.VISIBLE);
                    phoneModify.setVisibility(View.VISIBLE);
                    lineRankLayout.setBackground(mContext.getResources().getDrawable(R.drawable.icon_queue_circle_red));
                    lineRankTip.setText("当前厂外排队名次");
                    lineRankCount.setText("" + infoData.getQueue_rank());
                    lineRankCount.setVisibility(View.VISIBLE);
                    lineRankBtnCancel.setVisibility(View.VISIBLE);
                } else if (state == 2) {
                    phoneModifyTip.setVisibility(View.VISIBLE);
                    phoneModify.setVisibility(View.VISIBLE);
                    lineRank.setVisibility(View.VISIBLE);
                    lineRank.setText("厂外排队名次：" + infoData.getQueue_rank() );
                    lineRankLayout.setBackground(mContext.getResources().getDrawable(R.drawable.icon_queue_circle_blue));
                    lineRankTip.setText("等待您进厂");
                    lineRankMinuteLayout.setVisibility(View.VISIBLE);
                    lineRankReason.setText("过时未进入，将取消您的排队名次");
                    lineRankReason.setVisibility(View.VISIBLE);
                    lineRankBtnCancel.setVisibility(View.VISIBLE);
                } else if (state == 4) { //已取消
                    lineRankLayout.setBackground(mContext.getResources().getDrawable(R.drawable.icon_queue_circle_black));
                    lineRankTip.setText("排队已取消");
                    lineRankReLine.setVisibility(View.VISIBLE);
                    lineRankReason.setText("已取消排队，原因：" + infoData.getRemark());
                    lineRankReason.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshViewException=" + e.getMessage());
        }
    }

    /**
     * Shared by all three dialogs; each listener dismisses whichever dialog this field holds when
     * it is clicked.
     */
    AlertView alertView;
    private void showCancelTip() {
        alertView = new AlertView("温馨提示", "是否确认取消进厂排队？", null, null,
                new String[]{"取消", "确定"},
                FactoryLineDetailActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Button 0 only closes the dialog; button 1 closes it and sends the cancel
                // request.
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    doRequest(2657);  //取消排队
                }
            }
        });
        alertView.show();
    }

    /**
     * The queueId parameter hides the field of the same name. Callers pass the id that was current
     * when the dialog opened.
     */
    private void showLineAddTip(String msg,int state,int queueId) {
        alertView = new AlertView("温馨提示", "" + msg, null, null,
                new String[]{"我知道了" },
                FactoryLineDetailActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    // A 200 reply stays on this screen and reloads it. A 201 reply opens the apply
                    // screen for the new id and closes this one.
                    if (state == 200) { //排队成功
                        doRequest(2656);
                    } else if (state == 201) {  //排队申请成功
                        mIntent = new Intent(mContext, FactoryLineApplyActivity.class);
                        mIntent.putExtra("queueId",queueId);
                        mIntent.putExtra("diff_state",diff_state);
                        startActivity(mIntent);
                        finish();
                    }
                }
            }
        });
        alertView.show();
    }

    private void showMsgTip(String msg,boolean isBack) {
        alertView = new AlertView("温馨提示", "" + msg, null, null,
                new String[]{"我知道了"},
                FactoryLineDetailActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    // When true, result code 200 is set with an empty intent before finishing, so
                    // the caller can tell that the record was cancelled.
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

    @Override
    public void releaseOnDestroy() {
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Balances the registration done in initValues, so no further events reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        // Called at the start of every request in doRequest; each onSuccess case that sends a
        // request, and onError, close it through disDialog.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the activity is destroyed, so the dismiss is skipped in that
        // case.
        boolean bo = ((Activity) mContext).isDestroyed();
        if (bo) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any progress dialog still showing when the screen leaves the foreground.
        disDialog();
    }
}
