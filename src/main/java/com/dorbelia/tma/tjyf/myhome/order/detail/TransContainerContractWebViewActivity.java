/*
 * Shows a contract page in an embedded web view and, when the confirm button is pressed, posts the
 * user's agreement to the server. initValues relies on initViews having already set the layout and
 * bound the views, because it reads the intent extras, writes the toolbar and loads load_url into
 * an AgentWeb container inside agentWebRoot. A confirm click that ButtonUtils does not report as a
 * repeat calls doRequest(2107), which shows a progress dialog and posts the token, device id,
 * contract id and contract type. The shared httpCallBack hides the dialog; on state 200 it returns
 * result code 200 and closes the page, and otherwise it toasts the server message.
 */
package com.dorbelia.tma.tjyf.myhome.order.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.common.utils.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe：集装箱合同确认
 */
public class TransContainerContractWebViewActivity extends BaseActivity {
    private static final String TAG = TransContainerContractWebViewActivity.class.getSimpleName();
    /**
     * Holds the activity itself; showDialog, disDialog and the request code cast it back to
     * Activity.
     */
    private Context mContext = this;
    private AgentWeb mAgentWeb;
    private String image_url = "https://www.app-host.example";
    private boolean isTop = true;
    /**
     * Replaced in initValues by the load_url extra, which is null if the caller did not supply it.
     */
    private String mCurrentUrl = "https://www.app-host.example";
    private String title = "";
    /**
     * contract_id and contract_type start empty, but getStringExtra overwrites them with null when
     * the extras are missing, and that value is then sent as is.
     */
    private String contract_id = "";
    private String contract_type = "";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.agentWebRoot)
    LinearLayout agentWebRoot;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    /**
     * Set by ButterKnife.bind in initViews and released in releaseOnDestroy.
     */
    private Unbinder unbinder;

    @Override
    public void initParameters() {
    }

    @Override
    public void initViews() {
        // The layout must be set before binding, because ButterKnife looks the views up in the
        // content view.
        setContentView(R.layout.activity_trans_contract_container_layout);
        unbinder = ButterKnife.bind(this);
    }


    /**
     * Empty result intent handed to setResult when the agreement succeeds.
     */
    private Intent mIntent;

    @Override
    public void initValues() {
        mCurrentUrl = getIntent().getStringExtra("load_url");
        BLogUtils.e(TAG, "mCurrentUrl=" + mCurrentUrl);
        // The title extra is read but then replaced by the fixed text below, so the toolbar title
        // never depends on the caller.
        title = getIntent().getStringExtra("title");
        contract_id = getIntent().getStringExtra("contract_id");
        contract_type = getIntent().getStringExtra("contract_type");
        title = "合同确认";
        toolbarTitle.setText("合同确认");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view fills agentWebRoot and starts loading mCurrentUrl at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(agentWebRoot, lp)
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mCurrentUrl);
    }

    @Override
    public void doRequest(int requestId, Object... args) {
        Map<String, String> params = new HashMap<>();
        HashMap<String, Object> paramsFiles = new HashMap<>();
        // Stays empty, so the form post carries no files.
        List<String> filesPath = new ArrayList<>();
        // Only request 2107 is handled; any other id does nothing.
        if (requestId == 2107) {

            // Checked before showDialog so that a dropped repeat request never leaves a dialog
            // open.
            if (DataReqInterceptUtils.isFastDoubleRequest(2107)) {
                return;
            }
            showDialog();
            // An empty token is sent if none is stored.
            String token = (String) SPUtils.get(mContext, "token", "");
            params.put("token", token);
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("contract_id", contract_id);
            params.put("contract_type", contract_type);
            // the token is kept out of the logged parameters
            Map<String, String> logParams = new HashMap<>(params);
            logParams.remove("token");
            String inputParamsJson = JsonUtil.objectToJson(logParams);
            BLogUtils.e(TAG, "contractAgreeContainerJson=" + inputParamsJson);
            // The string "2107" is passed as the request tag, and the same requestId comes back to
            // httpCallBack so the response is routed to case 2107.
            new OkHttpUtils()
                    .postFormContext("" + requestId
                            , "https://www.app-host.example/api/order/agreeContract.htm"
                            , params
                            , filesPath
                            , requestId
                            , httpCallBack
                            , mContext, (Activity) mContext);
        }
    }

    /**
     * Dispatches on requestId. doRequest in this class never issues 1202, but this callback is
     * also handed to UserLoginUtil.dealWithError in onError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestId, String result) {
            JSONObject resultJSO;
            switch (requestId) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        resultJSO = new JSONObject(result);
                        if (resultJSO.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            // A server message containing "TimeOut" is replaced by a generic
                            // timeout toast; any other message is shown as is.
                            if (resultJSO.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, resultJSO.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2107:
                    // The dialog is closed before parsing, so it also disappears when the JSON is
                    // bad.
                    disDialog();
                    BLogUtils.e(TAG, "contractAgreeContainerSuccess=" + result.toString());
                    try {
                        resultJSO = new JSONObject(result);
                        if (resultJSO.getInt("state") == 200) {
                            mIntent = new Intent();
                            // The result code is the literal 200, not RESULT_OK, so the calling
                            // screen must check for 200.
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + resultJSO.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractAgreeContainer exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestId, String error, int errorCode) {
            super.onError(requestId, error, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + ((error == null) ? "" : error.toString()) + ",requestCode=" + requestId + "errorCode," + errorCode);
            // Handing over the activity, the request id and this callback lets UserLoginUtil deal
            // with the error for this request.
            UserLoginUtil.dealWithError(TransContainerContractWebViewActivity.this,mContext, requestId, error, errorCode, httpCallBack);
        }
    };
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skipped once the activity is destroyed, since responses can arrive after the page has
        // closed.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @OnClick({R.id.btnConfirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnConfirm) {
            if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm)) {
                return;
            }
            doRequest(2107);
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int resId) {

    }

    @Override
    protected void onResume() {
        // Page start and resume analytics are paired with the page end and pause calls in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // The dialog is closed when the page leaves the foreground; a response that arrives later
        // calls disDialog again, which only dismisses through ProgressUtil.
        disDialog();
        super.onPause();
    }

    @Override
    public void onClick(View v) {

    }
}
