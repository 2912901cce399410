/*
 * Shows the party member count and a report button, and lets the user submit a report. initValues
 * fires a status request (code 1752) whose response sets the count and, based on the returned
 * flag, chooses between showing the button or the report tips. Tapping the button sends a report
 * (code 1409), and when the server accepts it httpCallBack requests the status again so the views
 * reflect the new state. Both requests go out through doRequest and come back through the shared
 * httpCallBack, routed by request code.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy;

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

/**
 * ==============================
 * 党建管理 - 》党员申报
 * ==============================
 */
public class PartyMemberReportActivity extends BaseActivity {

    private Context mContext;
    private final String TAG = "PartyMemberReportActivity";
    private Intent mIntent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.partyBranchTip)
    TextView partyBranchTip;
    @BindView(R.id.partyReportTip)
    TextView partyReportTip;
    @BindView(R.id.partyMemberCount)
    TextView partyMemberCount;
    @BindView(R.id.btnPartyMemberReport)
    TextView btnPartyMemberReport;
    private Unbinder unbinder;

    @Override
    public void initParameters() {
        // The (Activity) mContext casts in doRequest and disDialog depend on this holding the
        // activity itself.
        this.mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_partymember_report_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_party_member_report));
        toolbar.setNavigationIcon(R.mipmap.icon_back);//设置返回键图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The status request fires as soon as the views are set up, so count and button state come
        // from the server.
        doRequest(1752);
    }

    @Override
    public void doRequest(int code, Object... obj) {
        OkHttpUtils httpUtils;
        HashMap<String, Object> fileMap = new HashMap<>();
        HashMap params = new HashMap<>();
        ArrayList file = new ArrayList<>();
        switch (code) {
            // No progress dialog is shown for this request, unlike 1752.
            case 1409:
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // cpc comes from the first vararg, so callers must pass one value; doRequest(1409)
                // with no extra argument throws ArrayIndexOutOfBoundsException before anything is
                // sent.
                params.put("cpc", "" + obj[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token is left out of the logged parameters
                HashMap reportLogParams = new HashMap<>(params);
                reportLogParams.remove("token");
                String reportJson = JsonUtil.objectToJson(reportLogParams);
                BLogUtils.e(TAG, "statisticsPartyMemberJson=" + reportJson);
                httpUtils = new OkHttpUtils();
                httpUtils.postFormContext(code + "", "https://www.platform.example/api/notice/cpc.htm", params, file, code, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1752:
                // Closed by disDialog in the 1752 success branch or in onError.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token is left out of the logged parameters
                HashMap logParams = new HashMap<>(params);
                logParams.remove("token");
                String json = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "partyMemberReportJson=" + json);
                httpUtils = new OkHttpUtils();
                // The code doubles as the tag and as the request code that routes the response to
                // case 1752.
                httpUtils.postFormContext(code + "", "https://www.platform.example/api/news_manager/partyMembersReport.htm", params, file, code, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //启动所有点击事件
    @Override
    public void onClickable(int id) {

    }

    @OnClick({
            R.id.btnPartyMemberReport
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPartyMemberReport:
                // Taps that DataReqInterceptUtils flags as too close to a previous one for this id
                // are ignored, so a quick double tap sends a single report.
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                // "1" becomes the cpc form value.
                doRequest(1409, "1");
                break;
        }
    }

    //接收返回数据
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String jsonObject) {
            switch (requestCode) {
                case 1202:  //登录请求
                    BLogUtils.e(TAG, "LoginSuccess=" + jsonObject.toString());
                    try {
                        JSONObject json = new JSONObject(jsonObject);
                        // Success is state 200 inside the body; otherwise msg is toasted, with
                        // messages containing "TimeOut" replaced by a fixed timeout notice.
                        if (json.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, jsonObject.toString());
                        } else {
                            if (json.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, json.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1409:  //党员统计
                    BLogUtils.e(TAG, "statisticsPartyMemberSuccess=" + jsonObject.toString());
                    try {
                        JSONObject json = new JSONObject(jsonObject);
                        if (json.getInt("state") == 200) {
                            // A successful report re-fetches the status, which reopens the dialog
                            // and refreshes count and visibility; the server's message stays up
                            // 3000 rather than the 1000 used for errors.
                            doRequest(1752);
                            ToastUtils.show(mContext, "" + json.getString("msg"), 3000);
                        } else {
                            ToastUtils.show(mContext, "" + json.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "statisticsPartyMember exception=" + e.getMessage());
                    }
                    break;
                case 1752:  //党员申报
                    disDialog();
                    BLogUtils.e(TAG, "partyMemberReportSuccess=" + jsonObject.toString());
                    try {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        if (json.getInt("state") == 200) {
                            JSONObject datas = json.getJSONObject("datas");
                            // getInt throws when count or flag is missing, jumping to the catch,
                            // which only logs and leaves the views as they were.
                            int count = datas.getInt("count");
                            int flag = datas.getInt("flag");
                            String area = "";
                            // org.json's getString turns a JSON null into the text "null", so the
                            // isNull check keeps area empty instead.
                            if (datas.has("area") && !datas.isNull("area")) {
                                area = datas.getString("area");
                            }
                            // Example: count 12, flag 1, area "A" hides the button, shows "12",
                            // shows the report tip and sets the branch tip to "A党员云支部"; any other
                            // flag shows the button and hides both tips.
                            btnPartyMemberReport.setVisibility(flag == 1 ? View.GONE : View.VISIBLE);
                            partyMemberCount.setText(count + "");
                            partyReportTip.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
                            // The branch tip needs both flag 1 and a non-empty area; flag 1 with
                            // no area hides it.
                            if (!StringUtils.isEmpty(area) && flag == 1) {
                                partyBranchTip.setText(area + "党员云支部");
                                partyBranchTip.setVisibility(View.VISIBLE);
                            } else {
                                partyBranchTip.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + json.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "partyMemberReport exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String reqMsg, int state) {
            super.onError(requestCode, reqMsg, state);
            // The dialog is dismissed whichever request failed, then the failure goes to
            // dealWithError with this same callback.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (reqMsg == null ? "" : reqMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + state);
            UserLoginUtil.dealWithError(PartyMemberReportActivity.this, mContext, requestCode, reqMsg, state, httpCallBack);
        }
    };

    //Dialog显示
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    //取消Dialog显示
    public void disDialog() {
        // A response can arrive after the activity has been destroyed; the dismiss is skipped in
        // that case.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end calls are paired by TAG across onResume and onPause so Umeng can time
        // this screen.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);	 //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
