/*
 * Shows a web page in a ProgressWebView and, once the user agrees, opens an in-page code dialog.
 * Its get-code button requests an SMS code for the stored phone and starts a 60-second lockout,
 * and its confirm button posts the code to change the signing mode. Both requests go through
 * doRequest, which sends common session fields plus per-type fields, and both replies come back to
 * httpCallBack, told apart by the request code. Views are bound in initViews, so initValues and
 * every handler depend on it running first; releaseOnDestroy stops the timer and unbinds.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.common.utils.CountDownUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 授权委托书：显示委托书网页（extras "load_url"、"title"），同意后以短信验证码签署，
 * 签署方式改为自动签署（contract_check 3）。成功时结果码200。
 */
public class ContractAuthSignWebViewActivity extends BaseActivity {
    private final String TAG = "ContractAuthSignWebViewActivity";
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Null until the first successful code request; a new timer replaces it on each later one, and
     * it is stopped when the dialog is reopened or cancelled and on destroy.
     */
    private CountDownUtils mCountDownUtils;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.codeSignCancel)
    ImageView codeSignCancel;
    @BindView(R.id.codeSignPhone)
    TextView codeSignPhone;
    @BindView(R.id.codeSignCode)
    EditText codeSignCode;
    @BindView(R.id.codeSignGetCode)
    TextView codeSignGetCode;
    @BindView(R.id.codeSignCutDown)
    TextView codeSignCutDown;
    @BindView(R.id.codeSignConfirm)
    TextView codeSignConfirm;
    @BindView(R.id.codeSignLayout)
    RelativeLayout codeSignLayout;

    private String load_url = "";
    private String title = "";

    /**
     * Also passed as the request code, so httpCallBack can tell the two replies apart.
     */
    private final int REQ_TYPE_GET_CODE = 1404;//获取验证码
    private final int REQ_TYPE_CONTRACT_SIGN_STYLE = 1406;//确认合同签署方式

    @Override
    public void initParameters() {
        mContext = this;
        load_url = getIntent().getStringExtra("load_url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_contract_auth_sign_webview_layout);
        // Must follow setContentView, since binding looks the ids up in the layout just set.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        codeSignLayout.setVisibility(View.GONE);
        progressWebView.loadUrl(load_url);
    }

    @OnClick({R.id.btnConfirm, R.id.codeSignCancel, R.id.codeSignGetCode, R.id.codeSignConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm://同意委托书，验证码签署
                // Stopping any running timer and resetting the fields lets a reopened dialog start
                // with an empty code and a usable get-code button.
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                codeSignPhone.setText("" + SPUtils.get(mContext, "phone", ""));
                codeSignCode.setText("");
                codeSignGetCode.setClickable(true);
                codeSignCutDown.setVisibility(View.GONE);
                codeSignLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.codeSignCancel:
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                codeSignLayout.setVisibility(View.GONE);
                break;
            case R.id.codeSignGetCode:
                // Repeat taps on the same id within the utility's time window are ignored, so only
                // one code request goes out.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                doRequest(REQ_TYPE_GET_CODE);
                break;
            case R.id.codeSignConfirm:
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // An empty code is rejected on the device and no request is sent.
                if (StringUtils.isEmpty(codeSignCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    codeSignCode.requestFocus();
                    return;
                }
                doRequest(REQ_TYPE_CONTRACT_SIGN_STYLE);
                break;
        }
    }

    @Override
    public void doRequest(int type, Object... params) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Every request carries the stored token, a device id and the client type and version;
        // only the fields set below differ by type.
        paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
        paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
        paramsMap.put("yywl_type", "logistics");
        paramsMap.put("yywl_source", "android");
        paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
        String url;
        // Any type other than REQ_TYPE_GET_CODE falls to the signing branch.
        if (type == REQ_TYPE_GET_CODE) {
            // The code request uses the number shown in the dialog, while the confirm request
            // reads the stored number again; both come from the same preference.
            paramsMap.put("phone", codeSignPhone.getText().toString());
            paramsMap.put("type", "15");//获取验证码
            url = "https://www.freight-platform.example/api/user/message.htm";
        } else {
            paramsMap.put("phone", "" + SPUtils.get(mContext, "phone", ""));
            paramsMap.put("code", codeSignCode.getText().toString());
            paramsMap.put("contract_check", "3");//授权后自动签署
            url = "https://www.freight-platform.example/api/user/updateContractCheck.htm";
        }
        // The request type serves both as the string tag, for example "1404", and as the request
        // code handed back to httpCallBack.
        new OkHttpUtils().postFormContext(type + "", url, paramsMap, new ArrayList<>(), type, httpCallBack, mContext, this);
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String resultStr) {
            BLogUtils.e(TAG, "success" + requestCode + "=" + resultStr);
            try {
                JSONObject mObject = new JSONObject(resultStr);
                // The server's msg is shown for every parsed reply, success or not; a reply
                // without msg or state throws and ends in the catch below.
                ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                if (mObject.getInt("state") != 200) {
                    return;
                }
                if (requestCode == REQ_TYPE_GET_CODE) {
                    // 60 * 1000 ms gives a 60-second lockout during which the get-code button
                    // stays unclickable.
                    mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                    mCountDownUtils.start();
                    codeSignCutDown.setVisibility(View.VISIBLE);
                    codeSignGetCode.setClickable(false);
                } else {
                    // 签署方式 {3:自动  2：验证码}，同 TransportContractConfirmActivity
                    if (mObject.has("datas") && !mObject.isNull("datas")) {
                        Model.contract_check = mObject.getString("datas");
                        Model.isConfirmSignStyle = "3".equals(Model.contract_check) || "2".equals(Model.contract_check);
                        Model.isAutoSignContract = "3".equals(Model.contract_check);
                    }
                    // The page closes with result 200 even when datas was absent.
                    setResult(200, new Intent());
                    finish();
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "exception=" + e.getMessage());
            }
        }

        @Override
        public void onError(int requestCode, String error, int state) {
            // The default handling runs first, then the failure is logged with its request code.
            super.onError(requestCode, error, state);
            BLogUtils.e(TAG, "requestFailed=" + error + ",requestCode=" + requestCode + ",errorCode=" + state);
        }
    };

    CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onInit(CountDownUtils countDownUtils, String timerTag, String minute, String second) {
            codeSignCutDown.setText(minute + ":" + second);
        }

        @Override
        public void onProgress(CountDownUtils countDownUtils, String timerTag, String minute, String second) {
            // The null check keeps a tick that arrives after unbind has cleared the bound fields
            // from throwing.
            if (codeSignCutDown != null) {
                codeSignCutDown.setText(minute + ":" + second);
            }
        }

        @Override
        public void onFinished(CountDownUtils countDownUtils) {
            if (codeSignCutDown != null) {
                // When the time runs out the timer text hides and the get-code button works again.
                codeSignCutDown.setVisibility(View.GONE);
                codeSignGetCode.setClickable(true);
            }
        }
    };

    @Override
    public void onClickable(int id) {
    }

    @Override
    public void releaseOnDestroy() {
        // The timer is stopped before unbinding so no later tick reaches views that unbind is
        // about to clear.
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
