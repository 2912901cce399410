/*
 * Screen for viewing and changing which platform SMS notifications the logged-in user receives.
 * initValues loads the current flags with request 1807. Each toggle click posts the full flag set
 * with request 1808, built from the toggles' states after the click. Both responses arrive on one
 * callback, which stores the returned data in shortMessageData and redraws the toggles through
 * refreshView. A flag value of 0 means its toggle is on, and the master toggle asks for
 * confirmation before switching everything off and shows on whenever any single toggle is on.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortMessageActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the page name reported to MobclickAgent, so renaming it also
     * changes the analytics page name.
     */
    private String TAG = "ShortMessageActivity";
    /**
     * Set to this activity in initParameters; doRequest and disDialog cast it back to Activity, so
     * it must not be replaced by another kind of Context.
     */
    private Context mContext;
    /**
     * Views
     */
    @BindView(R.id.messageControl)
    ToggleButton messageControl;
    @BindView(R.id.messageControlLayout)
    RelativeLayout messageControlLayout;
    @BindView(R.id.messageLine)
    ToggleButton messageLine;
    @BindView(R.id.messageLineLayout)
    RelativeLayout messageLineLayout;
    @BindView(R.id.messageDispatchSuccess)
    ToggleButton messageDispatchSuccess;
    @BindView(R.id.messageDispatchSuccessLayout)
    RelativeLayout messageDispatchSuccessLayout;
    @BindView(R.id.messageDeleteOrder)
    ToggleButton messageDeleteOrder;
    @BindView(R.id.messageDeleteOrderLayout)
    RelativeLayout messageDeleteOrderLayout;
    @BindView(R.id.messageDeleteDispatch)
    ToggleButton messageDeleteDispatch;
    @BindView(R.id.messageDeleteDispatchLayout)
    RelativeLayout messageDeleteDispatchLayout;
    @BindView(R.id.messageHandUpDispatch)
    ToggleButton messageHandUpDispatch;
    @BindView(R.id.messageHandUpDispatchLayout)
    RelativeLayout messageHandUpDispatchLayout;
    @BindView(R.id.messageConfirmPay)
    ToggleButton messageConfirmPay;
    @BindView(R.id.messageConfirmPayLayout)
    RelativeLayout messageConfirmPayLayout;
    @BindView(R.id.messageAgreement)
    ToggleButton messageAgreement;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Views
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Properties
     */
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Last flag set accepted from the server. It starts as an empty object, and refreshView falls
     * back to it when an update fails, which puts the toggles back where they were.
     */
    private ShortMessageData shortMessageData = new ShortMessageData();
    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_short_message_layout);
        // initValues and every request read these bound fields, so binding has to happen before
        // them; the returned Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onClickable(int requestCode) {

    }

    /**
     * Held in a field so the click listener created inside showShortMessageDialog can dismiss the
     * same dialog it belongs to.
     */
    AlertView alertView;
    /**
     * Reached only when the master toggle has just been switched off; the toggle has already
     * flipped by then, so nothing is sent until the user confirms.
     */
    private void showShortMessageDialog(final int id){
        alertView = new AlertView("温馨提示", "关闭后您将不再接收来自平台\n的短信消息，若需接收短信可\n在短信接收设置中再次开启",
                null, new String[]{"取消", "确认"},
                null, this, AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the first button: cancelling puts the master toggle back on, since
                // the click already turned it off. Position 1 confirms and posts request 1808 with
                // the master toggle's id, which sends every flag as 1.
                switch (position){
                    case 0:
                        alertView.dismissImmediately();
                        messageControl.setChecked(true);
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1808,id);
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_short_message));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The back arrow only closes the screen; nothing is pending, because each toggle change is
        // posted as soon as it is made.
        toolbar.setNavigationOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loads the current flags when the screen opens; the toggles keep their layout defaults
        // until the 1807 response reaches refreshView.
        doRequest(1807);
    }

    @Override
    public void doRequest(int requestCode, Object... object) {
        // Requests are told apart by requestCode, which is passed to the HTTP helper and comes
        // back on httpCallBack to select the response branch.
        HashMap params = new HashMap();
        Map<String, File> files = new HashMap<String, File>();
        List<String> dots = new ArrayList<String>();
        Map<String, File> bitmaps = new HashMap<>();

        switch (requestCode){
            case 1807:
                //获取信息
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext)+"");
                // the session token is left out of the logged request
                HashMap loggedGetParams = new HashMap(params);
                loggedGetParams.remove("token");
                String getShortMessageJson = JsonUtil.objectToJson(loggedGetParams);
                BLogUtils.e(TAG,"getShortMessageJson="+getShortMessageJson);
                // The response comes back on httpCallBack with requestCode 1807, and the progress
                // dialog shown above is dismissed there or in onError.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.app.example/api/user/getShortMessage.htm", params, dots, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            case 1808:
                showDialog();
                params.put("token",  (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // object[0] must be the clicked view id as an Integer; calling request 1808
                // without it throws.
                switch((Integer)object[0]){
                    case R.id.messageControl:
                        // Every key takes the master toggle's new state: turning it on sends 0 for
                        // all six keys, and turning it off after confirmation sends 1 for all six.
                        params.put("SMS_71335587", messageControl.isChecked()?0:1);
                        params.put("dispatch_sms", messageControl.isChecked()?0:1);
                        params.put("SMS_172005456", messageControl.isChecked()?0:1);
                        params.put("SMS_172886453", messageControl.isChecked()?0:1);
                        params.put("SMS_172599192", messageControl.isChecked()?0:1);
                        params.put("SMS_124430049", messageControl.isChecked()?0:1);
                        break;
                    case R.id.messageLine:
                    case R.id.messageDispatchSuccess:
                    case R.id.messageDeleteOrder:
                    case R.id.messageDeleteDispatch:
                    case R.id.messageHandUpDispatch:
                    case R.id.messageConfirmPay:
                    case R.id.messageAgreement:
                        // Any single toggle sends the whole set, each key read from its own
                        // toggle. For example, unchecking messageLine while the other five are on
                        // sends SMS_71335587 as 1 and the other five keys as 0.
                        params.put("dispatch_sms", messageDispatchSuccess.isChecked()?0:1);
                        params.put("SMS_71335587", messageLine.isChecked()?0:1);
                        params.put("SMS_172005456", messageDeleteOrder.isChecked()?0:1);
                        params.put("SMS_172886453", messageDeleteDispatch.isChecked()?0:1);
                        params.put("SMS_172599192", messageHandUpDispatch.isChecked()?0:1);
                        params.put("SMS_124430049",messageConfirmPay.isChecked()?0:1);
                        break;
                }
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext)+"");
                // the session token is left out of the logged request
                HashMap loggedUpdateParams = new HashMap(params);
                loggedUpdateParams.remove("token");
                String updateOpenShutJson = JsonUtil.objectToJson(loggedUpdateParams);
                BLogUtils.e(TAG,"updateOpenShutJson="+updateOpenShutJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.app.example/api/user/updateOpenShut.htm", params, dots, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }

    }
    /**
     * One callback serves every request. Branches are chosen by the requestCode given to
     * postFormContext, and the same instance is handed to UserLoginUtil.dealWithError on failure.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch(requestCode){
                // Stores the login result when state is 200. Otherwise it shows the server
                // message, or a fixed timeout notice instead when that message contains TimeOut.
                case 1202:
                    BLogUtils.e(TAG,"LoginSuccess="+result.toString());
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        if (json.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext,result.toString());
                        }else{
                            if(json.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            }else{
                                ToastUtils.show(mContext, json.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"login exception="+e.getMessage());
                    }
                    break;
                case 1807:
                    disDialog();
                    BLogUtils.e(TAG,"getShortMessageSuccess="+result.toString());
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        if (json.getInt("state") == 200) {
                            // The datas object replaces the cached flags wholesale. A missing
                            // state, datas or msg key lands in the catch and leaves the toggles as
                            // they are.
                            shortMessageData = JsonUtil.jsonToBean(json.getJSONObject("datas").toString(), ShortMessageData.class);
                            BLogUtils.e(TAG,"shortMessageData="+JsonUtil.objectToJson(shortMessageData));
                            refreshView();
                        }else{
                            ToastUtils.show(mContext, json.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"getShortMessage exception="+e.getMessage());
                    }
                    break;
                case 1808:
                    disDialog();
                    BLogUtils.e(TAG,"updateShortMessageSuccess="+result.toString());
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        // Success redraws from the flags the server sends back. A non-200 state or
                        // a parse failure redraws from the previous shortMessageData instead,
                        // which undoes the toggle the user just flipped.
                        if (json.getInt("state") == 200) {
                            shortMessageData = JsonUtil.jsonToBean(json.getJSONObject("datas").toString(), ShortMessageData.class);
                            refreshView();
                        }else{
                            refreshView();
                            ToastUtils.show(mContext, json.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        refreshView();
                        BLogUtils.e(TAG,"updateShortMessage exception="+e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int errorCode) {
            // Dismisses the progress dialog, logs the failure and hands it, together with this
            // same callback, to UserLoginUtil.dealWithError.
            super.onError(requestCode, result, errorCode);
            disDialog();
            BLogUtils.e(TAG,"requestFailed="+(result==null?"":result.toString())+",requestCode="+requestCode+"errorCode,"+errorCode);
            UserLoginUtil.dealWithError(ShortMessageActivity.this,mContext, requestCode, result, errorCode,httpCallBack);
        }
    };

    private void refreshView() {
        // Guards against the conversion in the 1807 or 1808 branch having produced null, in which
        // case every toggle keeps its current state.
        if (null != shortMessageData) {
            // A toggle is checked only when its flag is exactly the string "0"; null or any other
            // value shows it off.
            messageLine.setChecked(("0").equals(shortMessageData.getSMS_71335587()));
            messageDispatchSuccess.setChecked(("0").equals(shortMessageData.getDispatch_sms()));
            messageDeleteOrder.setChecked(("0").equals(shortMessageData.getSMS_172005456()));
            messageDeleteDispatch.setChecked(("0").equals(shortMessageData.getSMS_172886453()));
            messageHandUpDispatch.setChecked(("0").equals(shortMessageData.getSMS_172599192()));
            messageConfirmPay.setChecked(("0").equals(shortMessageData.getSMS_124430049()));

            // The master toggle mirrors the six toggles and is on if at least one of them is on.
            // With only messageLine at "0" it shows on, and with all six at "1" it shows off.
            boolean isAutomaticShutdown = messageLine.isChecked() || messageDispatchSuccess.isChecked() || messageDeleteOrder.isChecked() || messageDeleteDispatch.isChecked() || messageHandUpDispatch.isChecked() || messageConfirmPay.isChecked();
            messageControl.setChecked(isAutomaticShutdown);
        }
    }
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, because a response can arrive after the
        // screen has closed.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void releaseOnDestroy() {
        // Null only if initViews never ran, in which case there are no bindings to release.
        if (unbinder != null) {
            unbinder.unbind();
        }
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
        // Dismisses any progress dialog when the screen leaves the foreground; a response that
        // arrives later calls disDialog again.
        disDialog();
    }

    @OnClick({R.id.messageControl, R.id.messageLine, R.id.messageDispatchSuccess, R.id.messageConfirmPay, R.id.messageDeleteDispatch, R.id.messageDeleteOrder, R.id.messageHandUpDispatch, R.id.messageAgreement})
    public void onViewClicked(View view) {
        // By the time this runs, the clicked toggle already shows its new state, which doRequest
        // reads. Only switching the master toggle off goes through the confirmation dialog;
        // switching it on, and every other toggle, posts at once.
        switch (view.getId()) {
            case R.id.messageControl:
                if(!messageControl.isChecked()){
                    showShortMessageDialog(view.getId());
                }else{
                    doRequest(1808,view.getId());
                }
                break;
            case R.id.messageLine:
                doRequest(1808,view.getId());
                break;
            case R.id.messageDispatchSuccess:
                doRequest(1808,view.getId());
                break;
            case R.id.messageDeleteOrder:
                doRequest(1808,view.getId());
                break;
            case R.id.messageDeleteDispatch:
                doRequest(1808,view.getId());
                break;
            case R.id.messageHandUpDispatch:
                doRequest(1808,view.getId());
                break;
            case R.id.messageConfirmPay:
                doRequest(1808,view.getId());
                break;
            case R.id.messageAgreement:
                doRequest(1808,view.getId());
                break;
        }
    }
}
