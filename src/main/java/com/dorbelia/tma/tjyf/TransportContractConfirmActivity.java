/*
 * Shows a transport contract in a web view and walks the user through signing it for one or more
 * dispatches, optionally followed by a load report for each. The intent extras read in
 * initParameters drive the flow: a comma-separated dispatch_id becomes a queue in mList that is
 * signed one entry at a time, with index advancing after each successful agreement reply.
 * Confirming requires scrolling to the bottom and a ticked checkbox, and may then detour through
 * drawing a handwritten signature, choosing or verifying the signing style with an SMS code, and
 * an identity check with the e-signature service before the agreement request is sent. Every
 * network call is built in doRequest and answered in the shared httpCallBack, keyed by the same
 * request-type integer, and several replies chain straight into the next request. Static flags on
 * Model (sign style confirmed, auto signing, bank card bound) are both read here and updated from
 * server replies.
 */
package com.dorbelia.tma.tjyf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.NewCardListActivity;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PayRecordDetailNewActivity;
import com.dorbelia.tma.tjyf.mymine.setting.ContractAuthSignWebViewActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.esign.ESignH5Activity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initValues reads the extras and touches the bound views, so it depends on initParameters and
 * initViews having already run. releaseOnDestroy undoes the ButterKnife binding.
 */
public class TransportContractConfirmActivity extends BaseActivity {
    private String TAG = "TransportContractConfirmActivity";
    private Context mContext;
    private Intent mIntent;
    /**
     * Dispatch id whose contract is on screen; it is sent as dispatch_list in the agreement
     * request and as disListStr in the load report. It is only ever assigned from
     * mList.get(index).
     */
    private String currentDispatchId = "";
    /**
     * Queue of dispatch ids split from the dispatch_id extra, signed in list order. For
     * "101,102,103" it holds three entries, and the screen stays open until the last one is
     * signed.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Position in mList of the contract being signed. It starts at 0 and only moves forward, one
     * step per successful agreement reply.
     */
    private int index = 0;
    /**
     * Set when the final entry of mList has been signed. The load-report reply reads it to decide
     * whether its dialog should also close the screen.
     */
    private boolean isLastContract = false;
    /**
     * When true, the screen shows the load_url extra instead of building a contract URL, shows the
     * close icon, and leaves without calling setResult.
     */
    private boolean hasUrl = false;
    private String dispatch_id = "";
    /**
     * Appended to the contract page URL. The value 1, which is also the default, is the only case
     * that triggers the bank-card reminder.
     */
    private int contract_signer_type = 1;
    private String driverBenefitUrl = "";
    private String load_url = "";
    private String payId = "";

    /**
     * These request codes are used with startActivityForResult. onActivityResult acts on them only
     * when the returned resultCode is 200.
     */
    private final int REQ_TO_SIGNATURE = 13000;//签字

    private final int REQ_AUTH_CONTRACT = 14000;//授权委托书


    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnContractBenefit)
    TextView btnContractBenefit;
    @BindView(R.id.contractNumberTip)
    TextView contractNumberTip;
    @BindView(R.id.contractPrivacyTip)
    TextView contractPrivacyTip;
    @BindView(R.id.contractRegisterTip)
    TextView contractRegisterTip;
    @BindView(R.id.contractCheck)
    TextView contractCheck;
    @BindView(R.id.contractBenefitCheck)
    TextView contractBenefitCheck;
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.contractCheckLayout)
    LinearLayout contractCheckLayout;
    @BindView(R.id.contractBenefitLayout)
    LinearLayout contractBenefitLayout;
    @BindView(R.id.contractCancel)
    ImageView contractCancel;
    @BindView(R.id.contract_freight_tip)
    TextView contractFreightTip;
    @BindView(R.id.contract_sign_tip)
    TextView contractSignTip;
    @BindView(R.id.contract_title)
    TextView contractTitle;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;
    @BindView(R.id.signStyleCancel)
    ImageView signStyleCancel;
    @BindView(R.id.signStyleToggle)
    ToggleButton signStyleToggle;
    @BindView(R.id.signStylePhone)
    TextView signStylePhone;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleConfirm)
    TextView signStyleConfirm;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.signTitle)
    TextView signTitle;
    @BindView(R.id.signStyleConfirmTip)
    TextView signStyleConfirmTip;
    @BindView(R.id.signStyleToggleLayout)
    LinearLayout signStyleToggleLayout;
    @BindView(R.id.loadTip)
    TextView loadTip;
    /**
     * Holds the most recently built AlertView. Each popup's click listener dismisses the dialog
     * through this field, so it is reassigned right before every show.
     */
    AlertView alertView;

    /**
     * Becomes true only after SignatureActivity returns 200. Until then, users whose sign_state is
     * 0 or 3 are sent to draw a signature instead of moving on to signing.
     */
    private boolean isToSignature = false;

    private Unbinder unbinder;

    /**
     * Request codes for the e-sign page and the profile-editing screens. A return from
     * TYPE_TO_E_SIGN triggers a fresh identity check, whatever its result code.
     */
    private final int TYPE_TO_E_SIGN = 112233;
    private final int TYPE_TO_PERSON = 223344;
    /**
     * When true, each successful signing also posts a load report for that dispatch. The screen
     * then closes from the load-report reply rather than from the signing reply.
     */
    private boolean withLoadConfirm = false;
    /**
     * The three pound_list_mark values and the coordinates are forwarded with the load report.
     * They are sent only when both coordinates are non-zero and at least one mark is non-empty.
     */
    private String pound_list_mark = "";
    private String pound_list_mark_one = "";
    private String pound_list_mark_two = "";
    private double lon = 0;
    private double lat = 0;

    /**
     * Both default to -1 when the extra is absent. Only auto_driver_confirm_state == 1 is
     * forwarded with the agreement request. loadConfirmType == 1 switches the load-report
     * endpoint.
     */
    private int auto_driver_confirm_state = -1;
    private int loadConfirmType = -1;

    /**
     * Copies intent extras into fields. load_url is read only when hasUrl is set, and the
     * load-report fields only when withLoadConfirm is set; otherwise they keep their initial
     * values.
     */
    @Override
    public void initParameters() {
        mContext = this;
        loadConfirmType = getIntent().getIntExtra("loadConfirmType", -1);
        auto_driver_confirm_state = getIntent().getIntExtra("auto_driver_confirm_state", -1);
        hasUrl = getIntent().getBooleanExtra("hasUrl", false);
        dispatch_id = getIntent().getStringExtra("dispatch_id");
        contract_signer_type = getIntent().getIntExtra("contract_signer_type", 1);
        driverBenefitUrl = getIntent().getStringExtra("driverBenefitUrl");
        if (hasUrl) {
            load_url = getIntent().getStringExtra("load_url");
        }
        payId = getIntent().getStringExtra("payId");
        withLoadConfirm = getIntent().getBooleanExtra("withLoadConfirm", false);
        if (withLoadConfirm) {
            pound_list_mark = getIntent().getStringExtra("pound_list_mark");
            pound_list_mark_one = getIntent().getStringExtra("pound_list_mark_one");
            pound_list_mark_two = getIntent().getStringExtra("pound_list_mark_two");
            lon = getIntent().getDoubleExtra("lon", 0);
            lat = getIntent().getDoubleExtra("lat", 0);
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_transport_contract_confirm_layout);
        unbinder = ButterKnife.bind(TransportContractConfirmActivity.this);
    }

    @Override
    public void initValues() {
        // The benefit agreement row appears only when a non-empty driverBenefitUrl was passed. A
        // null extra counts as empty through StringUtils.isEmpty.
        if (!StringUtils.isEmpty(driverBenefitUrl)) {
            contractBenefitLayout.setVisibility(View.VISIBLE);
        } else {
            contractBenefitLayout.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no preset
        // URL.
        contractCancel.setVisibility(hasUrl ? View.VISIBLE : View.INVISIBLE);

        // initTransContract loads the default mCurrentUrl and installs the scroll listeners. The
        // loadUrl calls below then replace that page with the real contract.
        initTransContract();
        contractCheckLayout.setVisibility(View.VISIBLE);
        // The agreement checkbox starts ticked, so by default only scrolling to the bottom stands
        // between the user and btnConfirm.
        contractCheck.setSelected(true);

        // Example: "101,102" becomes ["101","102"]. An id without a comma becomes a one-element
        // list, so mList.get(0) below always has an entry.
        mList = new ArrayList<>();
        if (dispatch_id.contains(",")) {
            String[] dispatchArray = dispatch_id.split(",");
            for (int i = 0; i < dispatchArray.length; i++) {
                mList.add(dispatchArray[i]);
            }
        } else {
            mList.add(dispatch_id);
        }

        // index is still 0 here, so the first contract of the queue is shown first.
        currentDispatchId = mList.get(index);
        // A preset URL is shown as-is. Otherwise the contract page for the first dispatch is built
        // and loaded by toLoadUrl.
        if (hasUrl) {
            progressWebView.loadUrl(load_url);
        } else {
            toLoadUrl(currentDispatchId);
        }

        // The reminder only applies when Model.isBindBankCard is false and the signer type is 1.
        // Other signer types never see it.
        if (!Model.isBindBankCard && contract_signer_type == 1) {//未绑卡
            showBindBankCardTip();
        }

        // A non-empty payId immediately opens the payment record detail on top of this screen,
        // passing it as tpo_id.
        if (!StringUtils.isEmpty(payId)) {
            mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
            mIntent.putExtra("tpo_id", "" + payId);
            startActivity(mIntent);
        }

        loadTip.setVisibility(withLoadConfirm ? View.VISIBLE : View.GONE);
    }

    /**
     * Two-button alert. Position 0 only dismisses it; position 1 dismisses it and opens the bank
     * card list without waiting for a result.
     */
    private void showBindBankCardTip() {
        String content = "";
        content += "该账号当前未绑定银行卡，后续\n将影响运费结算请及时绑定提现\n银行卡。";
        alertView = new AlertView("温馨提示", content, null, new String[]{"取消", "去绑卡"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    mIntent = new Intent(mContext, NewCardListActivity.class);
                    startActivity(mIntent);
                }
            }
        });
        alertView.show();
    }

    /**
     * One ButterKnife handler serves every listed view and dispatches on the view id. Several
     * cases guard against double taps before opening another screen.
     */
    @Override@OnClick({R.id.btnConfirm, R.id.btnContractBenefit, R.id.contractNumberTip,
            R.id.contractPrivacyTip, R.id.contractRegisterTip, R.id.contractCheck, R.id.contractCancel
            , R.id.signStyleCancel, R.id.signStyleToggle, R.id.signStyleGetCode, R.id.signStyleConfirm
            , R.id.contractBenefitCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm://需滑到底部并勾选合同，判断是否已绘制手写签名及签署方式
                // isBottom is only set by the scroll listener in initTransContract. Until the
                // scroll view reports reaching the bottom, confirming just shows the scroll hint.
                if (isBottom) {//底部
                    if (contractCheck.isSelected()) {//勾选框是否勾选
                        // For sign_state 0 or 3, a signature has to be drawn in this session
                        // (isToSignature) before continuing. Any other sign_state skips this
                        // check.
                        int sign_state = Model.mUserData.getSign_state();
                        if (sign_state == 0 || sign_state ==3 ) {
                            if (!isToSignature) {//未绘制签名
                                showSignDialog();//去绘制签名
                                return;
                            }

                        }

                        // There are three paths. With no style confirmed, the panel lets the user
                        // choose one. With the SMS-code style, the same panel asks for a code.
                        // With the automatic style, the identity check starts directly.
                        if (!Model.isConfirmSignStyle) {//合同确认方式 (有值：3自动  2：验证码)
                            // The running countdown is stopped before the panel is reset;
                            // otherwise an old timer would keep writing into signStyleCutDown once
                            // the panel is visible again.
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            signTitle.setText("确认签署方式");
                            // The toggle mirrors Model.isAutoSignContract, and the phone comes
                            // from the phone value stored in SPUtils. doRequest later sends that
                            // displayed phone when asking for a code.
                            signStyleToggle.setChecked(Model.isAutoSignContract);
                            signStylePhone.setText("" + SPUtils.get(mContext, "phone", ""));
                            signStyleGetCode.setClickable(true);
                            signStyleCode.setText("");
                            signStyleCutDown.setVisibility(View.GONE);
                            signStyleLayout.setVisibility(View.VISIBLE);
                        } else if (Model.isConfirmSignStyle && !Model.isAutoSignContract) {//确认过签署方式 并且 标记是验证码
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            signTitle.setText("验证码验证");
                            signStyleToggle.setChecked(Model.isAutoSignContract);
                            signStylePhone.setText("" + SPUtils.get(mContext, "phone", ""));
                            signStyleGetCode.setClickable(true);
                            signStyleCode.setText("");
                            signStyleCutDown.setVisibility(View.GONE);
                            signStyleLayout.setVisibility(View.VISIBLE);
                        } else {//自动签署方式
                            doRequest(REQ_IDENTITY_CONFIRM_CHECK);//e签宝实名核验
                        }
                    } else {
                        String tip = mContext.getResources().getString(R.string.contract_esign_tip);
                        ToastUtils.show(mContext, "" + tip, 1500);
                    }
                } else {
                    String tip = "请向下滑动查看合同";
                    ToastUtils.show(mContext, "" + tip, 2000);
                }
                break;
            case R.id.btnContractBenefit:

                // DataReqInterceptUtils.isFastDoubleRequest, keyed by the view id, drops a
                // repeated tap that follows too closely. The same guard protects the agreement
                // links below.
                if(DataReqInterceptUtils.isFastDoubleRequest(view.getId())){
                    return;
                }
                seeCarIncomeAgreement();
                break;
            case R.id.contractPrivacyTip:

                if(DataReqInterceptUtils.isFastDoubleRequest(view.getId())){
                    return;
                }

                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight-platform.example/privacy/policy.htm");
                mIntent.putExtra("title", "隐私政策");
                startActivity(mIntent);
                break;
            case R.id.contractNumberTip:

                if(DataReqInterceptUtils.isFastDoubleRequest(view.getId())){
                    return;
                }

                mIntent = new Intent(mContext, WebViewActivity.class);
                // The remote PDF address goes through CommonUtils.getAssetPdfUrl with true, and
                // whatever that returns is what the WebViewActivity loads. It is logged first.
                String url = "https://trial-cdn.esign.cn/upload/e485972c-7780-54d5-98b5-ca9546001614!!7-8.pdf";
                url = CommonUtils.getAssetPdfUrl(true, url);
                BLogUtils.e(TAG, "url=" + url);
                mIntent.putExtra("load_url", url);
                mIntent.putExtra("title", "数字证书服务协议");
                startActivity(mIntent);
                break;
            case R.id.contractRegisterTip:

                if(DataReqInterceptUtils.isFastDoubleRequest(view.getId())){
                    return;
                }

                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight-platform.example/register/agreement.htm");
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_register_agreement));
                startActivity(mIntent);
                break;
            case R.id.contractCheck:
                // Unticking this box makes btnConfirm show the e-sign hint toast instead of
                // signing.
                contractCheck.setSelected(!contractCheck.isSelected());
                break;
            case R.id.contractBenefitCheck:
                if (contractBenefitCheck.isSelected()) {
                    contractBenefitCheck.setSelected(false);
                } else {
                    contractBenefitCheck.setSelected(true);
                }

                break;
            // Close icon. Without a preset URL it reports result code 200 to the caller before
            // finishing, just as the back key does in onKeyDown.
            case R.id.contractCancel:
                contractLayout.setVisibility(View.GONE);
                if (!hasUrl) {
                    mIntent = new Intent();
                    setResult(200, mIntent);
                }
                finish();
                break;
            case R.id.signStyleCancel:
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                signStyleLayout.setVisibility(View.GONE);//隐藏签署方式布局
                break;
            // The toggle never switches on directly. Tapping while auto signing is on clears
            // Model.isAutoSignContract. Tapping while it is off unchecks it again and opens the
            // authorization letter; onActivityResult re-syncs the toggle from the model when that
            // page returns 200.
            case R.id.signStyleToggle:
                if (Model.isAutoSignContract) {
                    signStyleToggle.setChecked(false);
                    Model.isAutoSignContract = false;
                } else {
                    signStyleToggle.setChecked(false);
                    mIntent = new Intent(mContext, ContractAuthSignWebViewActivity.class);
                    String mUrl = "https://www.freight-platform.example/carrier/autoSignContractAuthorizationLetter.htm";
                    mUrl += "?name=" + Model.mUserData.getReal_name();
                    mUrl += "&card=" + Model.mUserData.getCard();
                    mIntent.putExtra("load_url", "" + mUrl);
                    mIntent.putExtra("title", "授权委托书");
                    startActivityForResult(mIntent, REQ_AUTH_CONTRACT);
                }
                break;
            case R.id.signStyleGetCode:
                // Debounced here on the view id, and again inside doRequest on the request type.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }

                doRequest(REQ_TYPE_GET_CODE);
                break;
            case R.id.signStyleConfirm:
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }

                // The code field is required on both paths: choosing a style and verifying with
                // SMS both submit a code.
                if (StringUtils.isEmpty(signStyleCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    signStyleCode.requestFocus();
                    return;
                }
                // The reply handler stores the style from the server's datas field into Model,
                // closes the panel and starts the identity check.
                if (!Model.isConfirmSignStyle) {//合同确认方式 (有值：3自动  2：验证码)
                    doRequest(REQ_TYPE_CONTRACT_SIGN_STYLE,"signStyle");
                } else {
                    doRequest(REQ_TYPE_CONTRACT_SIGN_STYLE,"codeSign");
                }
                break;
        }
    }

    /**
     * Sends the user to SignatureActivity for a result. A 200 result sets isToSignature and
     * reloads the contract page in onActivityResult.
     */
    private void showSignDialog() {
        String content = "";
        content += "确认签署合同前，请先去绘制手写签名\n(绘制成功后，后续合同签署则无需再进行绘制)";
        alertView = new AlertView("您尚未绘制手写签名", content, null, new String[]{"取消", "去绘制"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    mIntent = new Intent(mContext, SignatureActivity.class);
                    startActivityForResult(mIntent, REQ_TO_SIGNATURE);
                }
            }
        });
        alertView.show();
    }

    /**
     * Each request type is both the requestCode handed to OkHttpUtils and its tag string, and
     * httpCallBack switches on it. The values must therefore stay distinct from each other.
     */
    private final int REQ_TYPE_GET_LOGIN = 1202;//登录
    private final int REQ_TYPE_GET_CODE = 1404;//获取验证码
    private final int REQ_TYPE_CONTRACT_SIGN_STYLE = 1406;//确认合同签署方式
    private final int REQ_AGREE_CONTRACT = 2802;//同意合同
    private final int REQ_LOAD_CONFIRM_SCAN = 2233;//装货上报
    private final int REQ_IDENTITY_CONFIRM_CHECK = 1518;//e签宝实名核验
    private final int REQ_IDENTITY_CONFIRM_CHECK_H5 = 1519;//e签宝认证页返回后重新核验

    /**
     * Builds the form parameters for one request type and posts them with an empty file list.
     * Every case sends token, deviceId and the three yywl_ fields. params carries a String label
     * for REQ_TYPE_CONTRACT_SIGN_STYLE and the dispatch id for REQ_LOAD_CONFIRM_SCAN.
     */
    @Override
    public void doRequest(int type, Object... params) {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        List<Map<String, String>> fileList = new ArrayList();
        switch (type) {
            case REQ_TYPE_GET_CODE://获取验证码
                // The fast-double guard here is keyed by request type, so it also catches a repeat
                // triggered from code, not just from a tap.
                if (DataReqInterceptUtils.isFastDoubleRequest(REQ_TYPE_GET_CODE)) {
                    return;
                }
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("phone", signStylePhone.getText().toString());
                paramsMap.put("type", "15");//获取验证码
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // The log copy has the token masked by toLogJson; the map actually posted keeps
                // the real token.
                String signStyleGetCodeJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "signStyleGetCodeJson=" + signStyleGetCodeJson);
                new OkHttpUtils().postFormContext(type + "", "https://www.freight-platform.example/api/user/message.htm", paramsMap, fileList, type, httpCallBack, mContext, TransportContractConfirmActivity.this);
                break;
            case REQ_TYPE_CONTRACT_SIGN_STYLE://确认合同签署方式
                if (DataReqInterceptUtils.isFastDoubleRequest(REQ_TYPE_CONTRACT_SIGN_STYLE)) {
                    return;
                }
                // Callers must pass a String as the first extra argument. A call without one
                // throws before anything is sent.
                String changeStateType = (String) params[0];
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("phone", "" + SPUtils.get(mContext, "phone", ""));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));


                if (changeStateType.equals("signStyle")) {
                    paramsMap.put("code", "" + signStyleCode.getText().toString());
                    // contract_check is "3" when the toggle is checked and "2" otherwise. These
                    // match the values the reply handler reads back from datas.
                    paramsMap.put("contract_check", signStyleToggle.isChecked() ? "3" : "2");
                } else {
                    paramsMap.put("code", "" + signStyleCode.getText().toString());
                    paramsMap.put("contract_check", signStyleToggle.isChecked() ? "3" : "2");
                }
                String confirmSignStyleConfirmJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "confirmSignStyleConfirmJson=" + confirmSignStyleConfirmJson);

                new OkHttpUtils().postFormContext(type + "", "https://www.freight-platform.example/api/user/updateContractCheck.htm", paramsMap, fileList, type, httpCallBack, mContext, TransportContractConfirmActivity.this);
                break;
            case REQ_AGREE_CONTRACT://同意合同  即合同签署
                if (DataReqInterceptUtils.isFastDoubleRequest(REQ_AGREE_CONTRACT)) {
                    return;
                }
                // The agreement and load-report requests show a blocking progress dialog that the
                // reply handler closes with disDialog. The code and sign-style requests do not
                // show one.
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // Only the current dispatch is sent, so a queue of three ids takes three separate
                // agreement requests.
                paramsMap.put("dispatch_list", currentDispatchId);
                if (auto_driver_confirm_state == 1) {
                    paramsMap.put("auto_driver_confirm_state", 1);
                }
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String contractAgreeJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "contractAgreeJson=" + contractAgreeJson);

                new OkHttpUtils().postFormContext(type + "", "https://www.freight-platform.example/api/newDispatch/updateDispatchProtocol.htm", paramsMap, fileList, type, httpCallBack, mContext, TransportContractConfirmActivity.this);

                break;
            // The dispatch id arrives through params rather than currentDispatchId, so the report
            // is for the contract just signed even though the agreement reply advances the queue
            // right afterwards.
            case REQ_LOAD_CONFIRM_SCAN://装货上报
                if (DataReqInterceptUtils.isFastDoubleRequest(REQ_LOAD_CONFIRM_SCAN)) {
                    return;
                }
                showDialog();

                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("disListStr", (String) params[0]);
                // A coordinate of exactly 0, which is also the default when the extras are
                // missing, counts as absent. The marks and coordinates are sent together or not at
                // all.
                if (lon != 0 && lat != 0) {
                    if (!StringUtils.isEmpty(pound_list_mark) || !StringUtils.isEmpty(pound_list_mark_one) || !StringUtils.isEmpty(pound_list_mark_two)) {
                        paramsMap.put("pound_list_mark", pound_list_mark);
                        paramsMap.put("pound_list_mark_one", pound_list_mark_one);
                        paramsMap.put("pound_list_mark_two", pound_list_mark_two);
                        paramsMap.put("lon", lon);
                        paramsMap.put("lat", lat);
                    }
                }
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String loadConfirmScanJson = toLogJson(paramsMap);
                String loadConfirmUrl = "https://www.freight-platform.example/api/qrCode/afterDispatchUpload.htm";
                // loadConfirmType 1 selects the dispatch path; every other value, including the
                // default -1, uses the qrCode path.
                if (loadConfirmType == 1) {
                    loadConfirmUrl = "https://www.freight-platform.example/api/dispatch/afterDispatchUpload.htm";
                }
                BLogUtils.e(TAG, "loadConfirmScanJson=" + loadConfirmScanJson);

                new OkHttpUtils().postFormContext(type + "", loadConfirmUrl, paramsMap, fileList, type, httpCallBack, mContext, TransportContractConfirmActivity.this);

                break;
            // Both codes build the same request. They differ only in the requestCode that comes
            // back to httpCallBack.
            case REQ_IDENTITY_CONFIRM_CHECK://e签宝实名核验
            case REQ_IDENTITY_CONFIRM_CHECK_H5:
                showDialog();

                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // user_id is filled from Model.mUserData.getAdmin(), which assumes the user data
                // has been loaded.
                paramsMap.put("user_id", Model.mUserData.getAdmin());
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String eSignCheckJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "eSignCheckJson=" + eSignCheckJson);

                new OkHttpUtils().postFormContext(type + "", "https://www.freight-platform.example/api/esign/verification/checkPersonalVerification.htm", paramsMap, fileList, type, httpCallBack, mContext, TransportContractConfirmActivity.this);
                break;
        }
    }

    //日志中隐藏 token
    private String toLogJson(Map<String, Object> params) {
        // Works on a copy so that masking the token for logging leaves the posted map untouched.
        // Every other field is logged as it is.
        Map<String, Object> logMap = new HashMap<>(params);
        if (logMap.containsKey("token")) {
            logMap.put("token", "***");
        }
        return JsonUtil.objectToJson(logMap);
    }

    /**
     * Role ids 1, 2 and 3 from SPUtils go to driver certification. Any other value, including the
     * default -1, goes to company certification with isLogisticsCompany false. Both are started
     * for TYPE_TO_PERSON.
     */
    private void toPersonInfo() {
        int userRoleId = (int) SPUtils.get(mContext, "user_role_id", -1);
        if (userRoleId == 1 || userRoleId == 2 || userRoleId == 3) {//车主认证
            mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
            startActivityForResult(mIntent, TYPE_TO_PERSON);
        } else {
            mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
            mIntent.putExtra("isLogisticsCompany", false);
            startActivityForResult(mIntent, TYPE_TO_PERSON);
        }
    }

    /**
     * Shows the identity details the e-sign service will check and offers three actions: cancel,
     * edit the profile through toPersonInfo, or continue to the e-sign page at url through
     * toESign.
     */
    private void showESignInfo(final String url, final String real_name, String card, int sh_state, int state) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.activity_e_sign_info_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.title);
                TextView tip = v.findViewById(R.id.tip);
                TextView name = v.findViewById(R.id.name);
                TextView cardNumber = v.findViewById(R.id.card);
                TextView describe = v.findViewById(R.id.describe);
                TextView btnCancel = v.findViewById(R.id.btnCancel);
                TextView btnModify = v.findViewById(R.id.btnModify);
                TextView btnConfirm = v.findViewById(R.id.btnConfirm);
                // With sh_state 1 or 3 the edit button is hidden and the text points to platform
                // support instead. Continue appears only for state 202, so a 201 reply offers no
                // way forward from this dialog.
                btnModify.setVisibility(sh_state == 1 || sh_state == 3 ? View.GONE : View.VISIBLE);
                btnConfirm.setVisibility(state == 202 ? View.VISIBLE : View.GONE);
                String s = "本次电子合同签署将由第三方e签宝提供签章服务，根据e签宝规则，签署人必须完成实名认证后方可签章。平台将调取您的账号信息同步至e签宝，需账号本人完成实名核验，本次核验信息如下：";
                SpannableString spannableString = new SpannableString(s);
                int color = ContextCompat.getColor(mContext, R.color.word_red_FD1501);
                // Colours characters 31 to 47 of s (the end index 48 is exclusive). Rewording the
                // sentence requires moving these offsets to match.
                spannableString.setSpan(new ForegroundColorSpan(color), 31, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tip.setText(spannableString);
                name.setText("签署方姓名：" + real_name);
                cardNumber.setText("身份证号：" + card);
                String desc = "";
                if (sh_state == 1 || sh_state == 3) {
                    desc += "若身份信息有误，会导致认证失败。请联系平台更正。";
                } else {
                    desc += "若身份信息有误，会导致认证失败。您可点击下方【修改信息】跳转编辑资料，修改完成后重新发起签署认证。";
                }
                // Model.serviceNumber is appended on its own line after either description.
                desc += "\n平台客服热线：" + Model.serviceNumber;
                describe.setText("" + desc);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each dialog button guards with the fast-double check on its own view id,
                        // so a double tap cannot dismiss twice or open the next screen twice.
                        if(DataReqInterceptUtils.isFastDoubleRequest(v.getId())){
                            return;
                        }
                        dialog.dismiss();
                    }
                });
                btnModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(DataReqInterceptUtils.isFastDoubleRequest(v.getId())){
                            return;
                        }
                        dialog.dismiss();
                        toPersonInfo();
                    }
                });
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(DataReqInterceptUtils.isFastDoubleRequest(v.getId())){
                            return;
                        }
                        dialog.dismiss();
                        toESign(url);
                    }
                });
            }
        }).setRootPadding(0).setHeight(-2).setMaskColor(Color.parseColor("#80000000")).setCancelable(false);
    }

    /**
     * Reached only from a 200 identity-check reply, so signing is sent only after the e-signature
     * check has passed.
     */
    private void toSignUrl() {
        doRequest(REQ_AGREE_CONTRACT);
    }

    /**
     * Opens the e-sign page for TYPE_TO_E_SIGN. When it returns, onActivityResult re-runs the
     * identity check whatever the result code.
     */
    private void toESign(String url) {
        mIntent = new Intent(mContext, ESignH5Activity.class);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_e_sign));
        startActivityForResult(mIntent, TYPE_TO_E_SIGN);
    }

    private void toReSign(final String url) {
        MessageDialog.build().setTitle("温馨提示").setMessage("e签宝认证失败，是否继续验证").setOkButton("确定").setCancelButton("取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                baseDialog.dismiss();
                toESign(url);
                return true;
            }
        }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                baseDialog.dismiss();
                return false;
            }
        }).show();
    }

    private boolean isTop = true;
    /**
     * Written only by the scroll view listener and read by btnConfirm. It starts false, so a fresh
     * screen cannot be confirmed until the listener has reported the bottom.
     */
    private boolean isBottom = false;
    /**
     * Starts as the site root, which initTransContract loads. toLoadUrl later replaces it with the
     * per-dispatch contract address.
     */
    private String mCurrentUrl = "https://www.freight-platform.example";

    /**
     * Single-button notice. With isBack it reports 200 to the caller and finishes before
     * dismissing; without it, it only dismisses.
     */
    private void showContentDialog(String content, final boolean isBack) {
        alertView = new AlertView("温馨提示", "" + content, null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    if (isBack) {
                        mIntent = new Intent();
                        setResult(200, mIntent);
                        finish();
                    }
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * Shown when the agreement reply returns state 202. The real-name screen is started without a
     * result, so nothing here resumes signing afterwards.
     */
    private void showRealDialog() {
        String content = "";
        content += "未完成实名的用户\nx 不可承运单据\nx 不可收取运费\nx 不可线上签署合同";
        alertView = new AlertView("请先完成实名认证", content, null, new String[]{"取消", "去实名认证"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    mIntent = new Intent(mContext, RealNameAuthActivity.class);
                    startActivity(mIntent);
                }
            }
        });
        alertView.show();
    }

    /**
     * The three checks are independent ifs, so each request code is handled on its own terms.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TYPE_TO_E_SIGN) {//e签宝认证页返回后重新核验
            doRequest(REQ_IDENTITY_CONFIRM_CHECK_H5);
        }
        // The reload refreshes the contract page, and isToSignature lets btnConfirm get past the
        // signature check on the next tap.
        if (requestCode == REQ_TO_SIGNATURE && resultCode == 200) {//绘制手写签名成功  然后重新加载网页
            isToSignature = true;
            progressWebView.reload();//刷新
        }
        // The toggle is set from whatever Model.isAutoSignContract holds after the authorization
        // page, and the style panel is closed.
        if (requestCode == REQ_AUTH_CONTRACT && resultCode == 200) {
            signStyleToggle.setChecked(Model.isAutoSignContract);
            signStyleLayout.setVisibility(View.GONE);//隐藏签署方式布局
        }
    }

    /**
     * The single callback for every request from doRequest. requestCode is the request type given
     * there, and each branch parses the reply's state field and treats 200 as success.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String resultStr) {
            JSONObject mObject;
            switch (requestCode) {
                // State 200 goes straight to signing. 201 and 202 show the identity dialog. Any
                // other state shows the server's msg.
                case REQ_IDENTITY_CONFIRM_CHECK://e签宝实名核验
                case REQ_IDENTITY_CONFIRM_CHECK_H5:
                    disDialog();
                    BLogUtils.e(TAG, "eSignCheckSuccess=" + resultStr.toString());
                    try {
                        mObject = new JSONObject(resultStr);
                        int state = mObject.getInt("state");
                        if (state == 200) {
                            toSignUrl();//合同签署接口
                        } else if (state == 201 || state == 202) {
                            String recallSign = "";//e签宝认证页面的url
                            if (mObject.has("obj") && !mObject.isNull("obj")) {
                                recallSign = mObject.getString("obj");
                            }
                            // Only 202 needs the page URL, because only 202 shows the continue
                            // button. A 201 reply without obj still shows the dialog.
                            if (state == 202 && StringUtils.isEmpty(recallSign)) {
                                ToastUtils.show(mContext, "验证页面加载失败，请重试", 1500);
                                return;
                            }

                            // The defaults are an empty name, an empty card and the cached
                            // sh_state. Any values present in map override them; sh_state is
                            // parsed from its string form.
                            int sh_state = Model.mUserData.getSh_state();
                            String real_name = "";
                            String card = "";

                            if (mObject.has("map") && !mObject.isNull("map")) {
                                JSONObject JSONObject = mObject.getJSONObject("map");
                                if (JSONObject.has("real_name") && !JSONObject.isNull("real_name")) {
                                    real_name = JSONObject.getString("real_name");
                                }
                                if (JSONObject.has("card") && !JSONObject.isNull("card")) {
                                    card = JSONObject.getString("card");
                                }
                                if (JSONObject.has("sh_state") && !JSONObject.isNull("sh_state")) {
                                    sh_state = Integer.parseInt(JSONObject.getString("sh_state"));
                                }
                            }

                            showESignInfo(recallSign, real_name, card, sh_state, state);
                        } else {
                            ToastUtils.show(mContext, mObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "eSignCheck exception=" + e.getMessage());
                    }
                    break;
                case REQ_AGREE_CONTRACT://合同签署
                    disDialog();
                    BLogUtils.e(TAG, "contractAgreeSuccess=" + resultStr.toString());
                    try {
                        mObject = new JSONObject(resultStr);
                        int state = mObject.getInt("state");
                        if (state == 200) {//签署成功
                            // The load report is posted before the queue advances, using the id
                            // that was just signed.
                            if (withLoadConfirm) {
                                doRequest(REQ_LOAD_CONFIRM_SCAN, currentDispatchId);// 2233装货上报
                            }

                            // Example with three ids: signing at index 0 and 1 moves on to the
                            // next contract page; signing at index 2, which equals size - 1, marks
                            // the last contract.
                            if (index < mList.size() - 1) {
                                ToastUtils.show(mContext, "合同签署成功，还有未签署合同请继续签署", 1000);
                                index = index + 1;
                                currentDispatchId = mList.get(index);
                                toLoadUrl(currentDispatchId);
                            } else {
                                isLastContract = true;
                                ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                                // With load confirmation, closing is left to the load-report
                                // reply, which finishes the screen through showContentDialog.
                                if (!withLoadConfirm) {
                                    mIntent = new Intent();
                                    setResult(200, mIntent);
                                    finish();
                                }
                            }
                        } else if (state == 202) {
                            showRealDialog();
                        } else {
                            ToastUtils.show(mContext, "" + mObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractAgree exception=" + e.getMessage());
                    }
                    break;
                case REQ_LOAD_CONFIRM_SCAN://装货完成接口
                    disDialog();
                    BLogUtils.e(TAG, "loadConfirmScanSuccess=" + resultStr.toString());
                    try {
                        mObject = new JSONObject(resultStr);
                        int state = mObject.getInt("state");
                        if (state == 200) {
                            // While more contracts remain, success is only a toast and failure a
                            // dialog that keeps the screen open. For the last contract both
                            // outcomes show a dialog that returns 200 and finishes.
                            if (!isLastContract) {
                                ToastUtils.show(mContext, "" + mObject.getString("msg"), 1500);
                            } else {
                                showContentDialog("装货成功！", true);
                            }
                        } else {
                            if (!isLastContract) {
                                showContentDialog("该单装货操作失败，请稍后去调度单详情中完成装货操作", false);
                            } else {
                                showContentDialog("该单装货操作失败，请稍后去调度单详情中完成装货操作", true);
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "loadConfirmScan exception=" + e.getMessage());
                    }
                    break;
                case REQ_TYPE_CONTRACT_SIGN_STYLE://确认合同签署方式
                    BLogUtils.e(TAG, "contractSignStyleConfirmSuccess=" + resultStr.toString());
                    try {
                        mObject = new JSONObject(resultStr);
                        int state = mObject.getInt("state");
                        if (state == 200) {
                            if (mObject.has("datas") && !mObject.isNull("datas")) {
                                // datas "3" means automatic signing and "2" SMS-code signing; any
                                // other value resets both flags so the style has to be chosen
                                // again. If datas is missing, the flags are left as they were.
                                Model.contract_check = mObject.getString("datas");//签署方式 {3:自动  2：验证码}
                                if (Model.contract_check.equals("3")) {
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = true;//自动 打勾

                                } else if (Model.contract_check.equals("2")) {
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = false;

                                } else {
                                    Model.isConfirmSignStyle = false;
                                    Model.isAutoSignContract = false;
                                }
                            }
                            // After a successful style confirmation the countdown stops and the
                            // panel closes, and the identity check starts right away; the user
                            // does not tap confirm again.
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            signStyleLayout.setVisibility(View.GONE);
                            doRequest(REQ_IDENTITY_CONFIRM_CHECK);//e签宝实名核验
                            ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                        } else {
                            ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractSignStyleConfirm exception=" + e.getMessage());
                    }
                    break;
                case REQ_TYPE_GET_CODE://获取验证码
                    BLogUtils.e(TAG, "signStyleGetCodeSuccess=" + resultStr.toString());
                    try {
                        mObject = new JSONObject(resultStr);
                        int state = mObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                            // 60 * 1000 ms gives a 60-second countdown. The get-code button stays
                            // unclickable until onFinished or until the panel is reopened from
                            // btnConfirm.
                            mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                            mCountDownUtils.start();
                            signStyleCutDown.setVisibility(View.VISIBLE);
                            signStyleGetCode.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + mObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "signStyleGetCode exception=" + e.getMessage());
                    }
                    break;
                case REQ_TYPE_GET_LOGIN://登录成功
                    BLogUtils.e(TAG, "LoginSuccess=" + resultStr.toString());
                    try {
                        mObject = new JSONObject(resultStr);
                        int state = mObject.getInt("state");
                        if (state == 200) {
                            // On state 200 the raw reply is handed to UserLoginUtil.saveLoginInfo.
                            // Otherwise a msg containing TimeOut becomes a generic timeout toast,
                            // and any other msg is shown as-is.
                            UserLoginUtil.saveLoginInfo(mContext, resultStr.toString());
                        } else {
                            if (mObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, mObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String error, int state) {
            super.onError(requestCode, error, state);
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + state);
            UserLoginUtil.dealWithError(TransportContractConfirmActivity.this, mContext, requestCode, error, state, httpCallBack);
        }
    };

    private void initTransContract() {
        try {
            // The automatic-signing tip shows only when a style has been confirmed and it is the
            // automatic one.
            if (Model.isConfirmSignStyle && Model.isAutoSignContract) {
                contractSignTip.setVisibility(View.VISIBLE);
            } else {
                contractSignTip.setVisibility(View.GONE);
            }

            int userRoleId = (int) SPUtils.get(mContext, "user_role_id", -1);
            contractTitle.setText("运输合同确认");

            // The WebView gets the default page, a download handler that hands files to another
            // app, and progress and scroll hooks.
            if (progressWebView != null) {
                progressWebView.loadUrl(mCurrentUrl);
                progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
                progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        if (progress >= 100) {
                            isTop = true;
                        }
                    }
                });
                progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {

                    @Override
                    public void onSChanged(int l, int t, int oldl, int oldt) {
                        float webcontent = progressWebView.getContentHeight() * progressWebView.getScale();// webview内容的高度
                        float webnow = progressWebView.getHeight() + progressWebView.getScrollY();// 当前webview的高度
                        if (progressWebView.getScrollY() == 0) {
                            isTop = true;
                        } else {
                            isTop = false;
                        }
                    }
                });
            }

            // Scrolls back to the top before the listener is attached, so isBottom can only be set
            // by a real scroll.
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                        BLogUtils.e(TAG, "oldScrollY=" + oldy + ",scrollY=" + y);
                        // Example: a viewport of 800 at y = 1150 gives 1950, and with a child
                        // height of 2000, 1950 + 100 > 2000 counts as the bottom. The 100 px slack
                        // means the very last pixels need not be reached.
                        int totalHeight = scrollView.getHeight() + y;
                        int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                        int state = 0;
                        if (totalHeight + 100 > scrollViewMeasuredHeight) {//滑动到底部
                            isBottom = true;
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                            // If Model.mUserData is null, state stays 0, which is treated like a
                            // missing signature for the button text.
                            if (Model.mUserData != null) {
                                state = Model.mUserData.getSign_state();
                            }
                            // The button text mirrors the checks in onClick, so the user sees
                            // beforehand whether a tap will ask for a signature.
                            if ((state == 0 || state == 3) && !isToSignature) {//确认同意判断是否绘制了
                                btnConfirm.setText("请先去绘制手写签名");
                            } else {
                                btnConfirm.setText("确认同意合同内容");
                            }

                        } else {
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                            btnConfirm.setText("请滑到底");
                            isBottom = false;
                        }
                    }
                });
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initTransContract exception=" + e.getMessage());
        }
    }

    /**
     * Receives the get-code countdown. Display changes happen only while the style panel is
     * visible, so a hidden panel is never touched.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils countDownUtils, String timerTag, String minutes, String seconds) {
            try {
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE) {
                    if (signStyleCutDown != null) {
                        signStyleCutDown.setText(minutes + ":" + seconds);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onProgress exception=" + e.getMessage());
            }
        }

        @Override
        public void onInit(CountDownUtils countDownUtils, String timerTag, String minute, String second) {
            try {
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE) {
                    if (signStyleCutDown != null) {
                        signStyleCutDown.setText(minute + ":" + second);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onInit exception=" + e.getMessage());
            }
        }

        @Override
        public void onFinished(CountDownUtils countDownUtils) {
            try {
                // If the panel is hidden when the countdown ends, nothing is reset here; reopening
                // the panel from btnConfirm makes get-code clickable again anyway.
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE) {
                    if (signStyleCutDown != null) {
                        signStyleCutDown.setVisibility(View.GONE);
                    }
                    if (signStyleGetCode != null) {
                        signStyleGetCode.setClickable(true);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onFinished exception=" + e.getMessage());
            }
        }
    };

    /**
     * Example: dispatch 101 with signer type 1 loads the agreement page with
     * ?dispatch_id=101&contract_signer_type=1&user_id= followed by the user_id stored in SPUtils,
     * or an empty value if none is stored.
     */
    private void toLoadUrl(String dispatchId) {
        mCurrentUrl = "https://www.freight-platform.example/transport/agreement.htm";
        mCurrentUrl += "?dispatch_id=";
        mCurrentUrl += dispatchId;
        mCurrentUrl += "&contract_signer_type=";
        mCurrentUrl += contract_signer_type;
        mCurrentUrl += "&user_id=";
        mCurrentUrl += (String) SPUtils.get(mContext, "user_id", "");
        BLogUtils.e(TAG, "mCurrentUrl=" + mCurrentUrl);

        progressWebView.loadUrl(mCurrentUrl);
    }

    /**
     * Stays null until the first successful code request, which is why every stop() call checks
     * for null. Each successful request creates a new instance.
     */
    private CountDownUtils mCountDownUtils;

    @Override
    public void onClickable(int tag) {
    }

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings made in initViews. Unbinding clears the bound view
        // fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //查看车主收益合同，当前为空实现
    private void seeCarIncomeAgreement() {
    }

    /**
     * The progress dialog has an empty message. It is paired with disDialog in the agreement,
     * load-report and identity-check replies.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Returns early when the activity is already destroyed, so a reply arriving after the
        // screen closed does not try to dismiss its dialog.
        boolean isDestroyed = ((Activity) mContext).isDestroyed();
        if (isDestroyed) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the close icon: without a preset URL it reports 200, then the
        // screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!hasUrl) {
                mIntent = new Intent();
                setResult(200, mIntent);
            }
            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking for analytics starts on resume and ends on pause, both tagged with TAG, so
        // the two must stay paired.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Any download started inside the contract WebView is handed to an ACTION_VIEW intent, so
     * another app opens the file instead of the WebView.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
