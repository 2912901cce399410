/*
 * Guides a user through binding a bank card or corporate account: the number is typed or read from
 * a photographed card, checked against the owner's identity, matched to a bank, then saved on the
 * server. Personal users go from number input to the three-factor check (30081), then a bank
 * lookup by number (3023), then the save (30101). Corporate users skip the check and the lookup,
 * so they must pick a bank from the list screen. doRequest builds each form post and the shared
 * httpCallBack routes each reply by the same request code, so the two switches must keep matching
 * codes.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSON;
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
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.RecognitionData;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.BankActivity;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.BankData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindCardNewActivity extends BaseActivity {
    private static final String TAG = "BindCardNewActivity";
    private Context mContext;
    /**
     * Read once in initParameters; the role-id sets {5, 50, 7, 8} and {6, 60} decide company mode
     * and which owner name and identity number are shown and sent.
     */
    private  int user_role_id ;
    /**
     * Passed to TakePhotoActivity and replaced by the path it returns, so a retake hands back the
     * previous photo path.
     */
    private String cardPhotoPath = "";
    private Intent mIntent;
    private RecognitionData recognitionData;
    /**
     * Set either by a successful 3023 lookup or by the BankActivity result; btnCardBind refuses to
     * send 30101 while it is null, and 30101 reads its short name, bank number and status.
     */
    private BankData chooseBankData;
    private boolean isCompany = false;
    /**
     * Only decides whether a successful save also posts MessageEvent 808.
     */
    private boolean isFirstBind = false;
    /**
     * These stay empty unless the role is 6 or 60 and Model.mCompanyData is non-null; when filled,
     * they replace the stored real name and card in the display, 30081 and 30101.
     */
    private String legal_person_name="";
    private String legal_card="";

    private Unbinder unbinder;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cardNumCamera)
    ImageView cardNumCamera;
    @BindView(R.id.cardNum)
    ClearEditText cardNum;
    @BindView(R.id.btnCardNumNext)
    TextView btnCardNumNext;
    @BindView(R.id.cardNumInputLayout)
    LinearLayout cardNumInputLayout;
    @BindView(R.id.cardNumEnd)
    EditText cardNumEnd;
    @BindView(R.id.cardNumStart)
    EditText cardNumStart;
    @BindView(R.id.btnCardNumConfirm)
    TextView btnCardNumConfirm;
    @BindView(R.id.cardConfirmBack)
    TextView cardConfirmBack;
    @BindView(R.id.cardNumConfirmLayout)
    RelativeLayout cardNumConfirmLayout;
    @BindView(R.id.cardNumLayout)
    LinearLayout cardNumLayout;
    @BindView(R.id.cardTip)
    TextView cardTip;
    @BindView(R.id.cardTitle)
    TextView cardTitle;
    @BindView(R.id.cardOwnerName)
    TextView cardOwnerName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.cardType)
    TextView cardType;
    @BindView(R.id.cardBindLayout)
    LinearLayout cardBindLayout;
    @BindView(R.id.bindBankCardTip)
    TextView bindBankCardTip;
    @BindView(R.id.btnCardBind)
    TextView btnCardBind;

    /**
     * 初始化参数
     */
    @Override
    public void initParameters() {
        setContentView(R.layout.activity_bind_card_new_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // The stored value is cast to int, and -1 is passed as the default; -1 matches neither
        // role set, so such a user follows the personal path with the stored real name and card.
        user_role_id = (int) SPUtils.get(this, "user_role_id", -1);
        BLogUtils.e(TAG, "user_role_id" + user_role_id);
        if (user_role_id == 5||user_role_id == 50||user_role_id == 7||user_role_id == 8) {
            isCompany = true;
        }
        // If Model.mCompanyData is null, the legal-person fields keep their empty strings, and
        // those empty values are what later gets shown and sent.
        if (user_role_id == 6||user_role_id == 60) {
            if (Model.mCompanyData!=null){
                legal_person_name = Model.mCompanyData.getLegal_person_name();
                legal_card = Model.mCompanyData.getLegal_card();
            }
        }
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_bindBank));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // initViews reads isCompany and the legal-person fields, so it depends on initParameters
        // having run first. In company mode the camera entry is hidden, so the account number can
        // only be typed.
        if (isCompany){
            cardNumCamera.setVisibility(View.GONE);
            cardTip.setText("的对公账户");
            cardTitle.setText("对公账户");
            cardNum.setHint("请输入对公账户");
            // Prefixing "" turns whatever SPUtils.get returns into a String for setText.
            cardOwnerName.setText(""+SPUtils.get(mContext, "company_name", ""));
            phone.setText(""+SPUtils.get(mContext, "card", ""));
        }else {
            cardNumCamera.setVisibility(View.VISIBLE);
            if (user_role_id == 6 || user_role_id == 60) {
                cardOwnerName.setText(legal_person_name);
                phone.setText(legal_card);
            } else {
                cardOwnerName.setText(""+SPUtils.get(mContext, "real_name", ""));
                phone.setText(""+SPUtils.get(mContext, "card", ""));
            }
        }

    }

    /**
     * 初始化数据
     */
    @Override
    public void initValues() {
        isFirstBind = getIntent().getBooleanExtra("isFirstBind",false);
        // The hint under the bind form is shown only on the personal path.
        bindBankCardTip.setVisibility(isCompany?View.GONE:View.VISIBLE);
        // The authorization prompt opens on each entry; choosing cancel closes the page before
        // anything is entered.
        showAuthorityTipShow();
    }

    /***
     * 授权确认弹框
     */
    AlertView alertView;
    private void showAuthorityTipShow() {
        alertView = new AlertView("温馨提示", "绑定银行卡时我们将获取您的银\n行卡信息，请问是否确认授权？", null, null,
                new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Positions follow the button array: 0 is cancel and finishes the activity, 1 is
                // confirm and only closes the prompt.
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        finish();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int v) {

    }

    /**
     * 网络请求
     */
    @Override
    public void doRequest(final int requestCode, Object... object) {
        // A fresh map is built on each call, and resource_paths is passed empty to every post
        // below.
        Map params = new HashMap<>();
        Map<String, String> paramLists = new HashMap<>();
        List<String> resource_paths = new ArrayList();
        switch (requestCode) {
            // Bank lookup by card number. It shows no progress dialog because it is chained from
            // 30081's success after that dialog is closed.
            case 3023:
                params.put("token", SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // object[0] must be supplied; the only caller passes the trimmed card number, sent
                // under the key idCard.
                params.put("idCard", object[0]);
                // 日志中不输出 token
                Map selectBankLogParams = new HashMap<>(params);
                selectBankLogParams.remove("token");
                String sendSelectBankByNumberJson = JsonUtil.objectToJson(selectBankLogParams);
                BLogUtils.e(TAG, "sendSelectBankByNumberJson=" + sendSelectBankByNumberJson);
                OkHttpUtils getSelectBankByNumberJson = new OkHttpUtils();
                getSelectBankByNumberJson.postFormContext(requestCode + "", "https://www.app.example/api/pay_app/getUserBankCardInfo.htm", params, resource_paths, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Three-factor check: owner name, identity number and account number go to the server
            // before the bind form is shown.
            case 30081:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                if (user_role_id == 6 || user_role_id == 60) {
                    params.put("name", "" + legal_person_name);
                    params.put("idcard", "" + legal_card);
                } else {
                    params.put("name", "" + SPUtils.get(mContext, "real_name", ""));
                    params.put("idcard", "" + SPUtils.get(mContext, "card", ""));
                }
                // acct_no takes the untrimmed text, while the length check in onViewClicked
                // trimmed it.
                params.put("acct_no", cardNum.getText().toString());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出 token
                Map jianQuanLogParams = new HashMap<>(params);
                jianQuanLogParams.remove("token");
                String sendJianQuanJson = JsonUtil.objectToJson(jianQuanLogParams);
                BLogUtils.e(TAG, "sendJianQuanJson=" + sendJianQuanJson);
                OkHttpUtils getJianQuanJson = new OkHttpUtils();
                getJianQuanJson.postFormContext(requestCode + "", "https://www.app.example/api/znsk_app/bankCard3factor", params, resource_paths, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 30101:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // id is always sent as an empty string.
                params.put("id", "");
                // The company path sends idType 68 with the stored company name and business
                // licence. Both personal paths send idType 1 and differ only in the name and
                // identity source.
                if (isCompany){
                    params.put("idType", "68");
                    params.put("custName", "" + SPUtils.get(mContext, "company_name", ""));
                    params.put("idCode", "" + SPUtils.get(mContext, "business_license", ""));
                    params.put("mobilePhone", "" + SPUtils.get(mContext, "phone", ""));
                }else {
                    if (user_role_id == 6 || user_role_id == 60) {
                        params.put("idType", "1");
                        params.put("custName", "" +legal_person_name);
                        params.put("idCode", "" +legal_card);
                        params.put("mobilePhone", "" + SPUtils.get(mContext, "phone", ""));
                    } else {
                        params.put("idType", "1");
                        params.put("custName", "" + SPUtils.get(mContext, "real_name", ""));
                        params.put("idCode", "" + SPUtils.get(mContext, "card", ""));
                        params.put("mobilePhone", "" + SPUtils.get(mContext, "phone", ""));
                    }
                }
                // chooseBankData cannot be null here, because btnCardBind only calls 30101 after
                // checking it.
                params.put("bankName", chooseBankData.getSbankshortname());
                params.put("acctId", cardNum.getText().toString());
                // The status picks the key for the bank number: "2" sends bankCode, while "1" or
                // any other value sends sBankCode. For example, status "3" still ends up under
                // sBankCode.
                if (chooseBankData.getStatus().equals("1")) {
                    params.put("sBankCode", chooseBankData.getSbankno());
                    //  sBankCode	合作银行列表1
                } else if (chooseBankData.getStatus().equals("2")) {
                    params.put("bankCode", chooseBankData.getSbankno());
                    //  bankCode	合作银行列表2
                } else {
                    params.put("sBankCode", chooseBankData.getSbankno());
                    //  sBankCode	合作银行列表1
                }
                // 日志中不输出 token
                Map bindCardLogParams = new HashMap<>(params);
                bindCardLogParams.remove("token");
                String sendBindCardJson = JsonUtil.objectToJson(bindCardLogParams);
                BLogUtils.e(TAG, "sendBindCardJson=" + sendBindCardJson);
                OkHttpUtils getUpdatePswJson = new OkHttpUtils();
                // The request code doubles as the call's tag, e.g. "30101", and comes back to
                // httpCallBack as requestCode.
                getUpdatePswJson.postFormContext(requestCode + "", "https://www.app.example/api/znsk_app/saveOrUpdateZnskBankCard.htm", params, resource_paths, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Returns early once the activity is destroyed, so a late reply or onPause never dismisses
        // the dialog on a dead activity.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Shared by every post in doRequest; onSuccess switches on the same codes, and any code
     * without a case is ignored.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            JSONObject obj;
            switch (requestCode) {
                case 3023:
                    try {
                        BLogUtils.e(TAG, "getSelectBankByNumberJson = " + result);
                        obj = new JSONObject(result);
                        if (obj.getInt("state") == 200) {
                            // An empty array prints as "[]" (2 characters), so it fails the length
                            // > 5 test and cardType stays clickable for a manual choice. Otherwise
                            // only element 0 is parsed; its bank is shown and cardType is locked.
                            if (obj.getJSONArray("datas").toString().length()>5){
                                chooseBankData = JSON.parseObject(obj.getJSONArray("datas").get(0).toString(), BankData.class);
                                cardType.setText(chooseBankData.getSbankshortname());
                                cardType.setClickable(false);
                            }else {
                                cardType.setClickable(true);
                            }
                        } else {
                            // Messages containing "TimeOut" are replaced by a fixed timeout toast;
                            // other messages are shown as sent.
                            if (obj.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, obj.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 30081:
                    try {
                        // The dialog closes before parsing, so it is hidden even when the reply is
                        // not valid JSON.
                        disDialog();
                        BLogUtils.e(TAG, "getJianQuanJson = " + result);
                        obj = new JSONObject(result);
                        if (obj.getInt("state") == 200) {
                            // On success the input panel gives way to the bind form, and the
                            // lookup decides whether cardType is filled and locked.
                            cardNumInputLayout.setVisibility(View.GONE);
                            cardBindLayout.setVisibility(View.VISIBLE);
                            doRequest(3023,cardNum.getText().toString().trim());
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 30101:
                    try {
                        disDialog();
                        BLogUtils.e(TAG, "getUpdatePswJson = " + result);
                        obj = new JSONObject(result);
                        // A successful save posts events 803 and 802, adds 808 only when
                        // isFirstBind, then closes the page. A failure keeps the page open with
                        // the server message.
                        if (obj.getInt("state") == 200) {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                            EventBus.getDefault().post(new MessageEvent(803));
                            EventBus.getDefault().post(new MessageEvent(802));
                            if (isFirstBind) {
                                EventBus.getDefault().post(new MessageEvent(808));
                            }
                            finish();
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // doRequest does not issue 1202; a reply under this code is stored through
                // UserLoginUtil.saveLoginInfo when its state is 200.
                case 1202://登入成功
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    JSONObject obj_login;
                    try {
                        obj_login = new JSONObject(result);
                        if (obj_login.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (obj_login.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, obj_login.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int state) {
            super.onError(requestCode, errorMsg, state);
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + state);
            // Errors of every code go to UserLoginUtil.dealWithError together with this activity
            // and the same callback; no per-code handling happens here.
            UserLoginUtil.dealWithError(BindCardNewActivity.this, mContext, requestCode, errorMsg, state, httpCallBack);
        }
    };

    /**
     * 释放资源
     */
    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy before initParameters has bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btnCardNumConfirm, R.id.btnCardNumNext, R.id.cardConfirmBack, R.id.cardNumCamera, R.id.cardType, R.id.cardTip, R.id.btnCardBind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCardBind:
                if (ButtonUtils.isFastDoubleClick(R.id.btnCardBind)){
                    return;
                }
                // The bind is refused while cardType still shows its placeholder text or no bank
                // has been chosen; either condition alone blocks it.
                if (cardType.getText().toString().trim().equals("请选择卡类型") || chooseBankData==null) {
                    ToastUtils.show(mContext, "请选择卡类型", 1500);
                } else {
                    doRequest(30101);
                }
                break;
            case R.id.btnCardNumConfirm:
                if (ButtonUtils.isFastDoubleClick(R.id.btnCardNumConfirm)){
                    return;
                }
                // Joins the two recognized halves back into cardNum, so edits to either part are
                // kept, e.g. "123456" + "7890123456" gives "1234567890123456".
                cardNumConfirmLayout.setVisibility(View.GONE);
                cardNum.setText(cardNumStart.getText().toString() + cardNumEnd.getText().toString());
                break;
            case R.id.btnCardNumNext:
                if (ButtonUtils.isFastDoubleClick(R.id.btnCardNumNext)){
                    return;
                }
                // Company accounts only need to be non-empty and go straight to the bind form.
                // Personal numbers also need at least 16 trimmed characters and must pass 30081
                // first.
                if (isCompany){
                    if (cardNum.getText().toString().trim().equals("")) {
                        ToastUtils.show(mContext, "请输入对公账户", 1500);
                    } else {
                        cardNumInputLayout.setVisibility(View.GONE);
                        cardBindLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (cardNum.getText().toString().trim().equals("")) {
                        ToastUtils.show(mContext, "请输入银行卡号", 1500);
                    } else if (cardNum.getText().toString().trim().length() < 16) {
                        ToastUtils.show(mContext, "请输入正确的银行卡号", 1500);
                    } else {
                        doRequest(30081);
                    }
                }
                break;
            case R.id.cardConfirmBack:
                if (ButtonUtils.isFastDoubleClick(R.id.cardConfirmBack)){
                    return;
                }
                // Backing out of the recognized-number panel returns to manual input without
                // changing cardNum.
                cardNumConfirmLayout.setVisibility(View.GONE);
                cardNumInputLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.cardNumCamera:
                if (ButtonUtils.isFastDoubleClick(R.id.cardNumCamera)){
                    return;
                }
                // 1322 is sent both as an extra and as the request code; onActivityResult only
                // accepts it together with result code 200.
                mIntent = new Intent(mContext, TakePhotoActivity.class);
                mIntent.putExtra("photoPath", cardPhotoPath);
                mIntent.putExtra("requestCode", 1322);
                startActivityForResult(mIntent, 1322);
                break;
            case R.id.cardType:
                // BankActivity is opened with pageTag "bind", and its choice is read back under
                // request 300 with result 400.
                mIntent = new Intent(mContext, BankActivity.class);
                mIntent.putExtra("pageTag", "bind");
                startActivityForResult(mIntent, 300);
                break;
            case R.id.cardTip:
                if (ButtonUtils.isFastDoubleClick(R.id.cardTip)){
                    return;
                }
                showCardTipDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200 && requestCode == 1322) {
            cardPhotoPath = data.getStringExtra("photoPath");
            recognitionData = (RecognitionData) data.getSerializableExtra("recognitionData");
            BLogUtils.e(TAG, "recognitionData=" + JsonUtil.objectToJson(recognitionData));
            // A missing result or card number gives a failure toast and keeps the confirm panel
            // hidden.
            if (recognitionData==null||recognitionData.getCardNumber() == null) {
                ToastUtils.show(mContext, "银行卡号识别失败", 1000);
                cardNumConfirmLayout.setVisibility(View.GONE);
            } else {
                cardNumConfirmLayout.setVisibility(View.VISIBLE);
                String mCardNum = recognitionData.getCardNumber();
                // Numbers longer than 6 characters are split after the sixth, e.g.
                // "1234567890123456" becomes "123456" and "7890123456".
                if (mCardNum.length() > 6) {
                    String mCardPre = mCardNum.substring(0, 6);
                    String mCardEnd = mCardNum.substring(6);
                    cardNumStart.setText("" + mCardPre);
                    cardNumEnd.setText("" + mCardEnd);
                } else {
                    // With 6 characters or fewer, the whole number goes into the first part, and
                    // the second part keeps whatever text it already had.
                    cardNumStart.setText("" + mCardNum);
                }
            }
        }
        // Result 400 must carry a "mBankData" extra; the chosen bank replaces any bank found by
        // the lookup.
        if (requestCode == 300 && resultCode == 400) {
            Bundle b = data.getExtras();
            chooseBankData = (BankData) b.getSerializable("mBankData");
            BLogUtils.e(TAG, "" + chooseBankData.toString());
            cardType.setText(chooseBankData.getSbankshortname());
        }

    }

    private void showCardTipDialog() {
        String cardTip = "";
        // The rule text depends only on isCompany, matching the two owner sources shown in
        // initViews.
        if (isCompany){
            cardTip = "为保证资金安全，只能绑定认证\n过的公司名称银行卡";
        }else {
            cardTip = "为保证资金安全,只能绑定认证\n用户本人的银行卡";
        }
        alertView = new AlertView("持卡人说明", ""+cardTip, null,
                new String[]{"我知道了"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The single button arrives as position 0 and only dismisses the dialog.
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are keyed by TAG, so onPageStart here and onPageEnd in onPause must use
        // the same name.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Leaving the page dismisses any progress dialog left open by 30081 or 30101.
        disDialog();
    }
}
