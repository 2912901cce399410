/*
 * Screen for editing or removing a bound bank account. It fills its fields from the BindCardData
 * passed in the launching intent, lets the user pick a new bank through BankActivity, and posts
 * one of three form requests. The confirm button checks the phone and card fields, then sends
 * either the unverified bind (3007) or the card-network bind (3008), chosen from the stored id
 * type and the picked bank. The delete button asks for confirmation before sending the unbind
 * request (3033). Every response comes back through the shared httpCallBack, which switches on the
 * same request codes and then opens JudgeCodeActivity or finishes.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.BankData;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.BindCardData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡修改
 */
public class ModifyCardActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name reported to the analytics agent in onResume
     * and onPause.
     */
    private String TAG = "ModifyCardActivity";
    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.stv_memberName_modifyCardAc)
    SuperTextView stvMemberNameModifyCardAc;
    @BindView(R.id.stv_bankName_modifyCardAc)
    SuperTextView stvBankNameModifyCardAc;
    @BindView(R.id.et_cardNumber_modifyCardAc)
    EditText etCardNumberModifyCardAc;
    @BindView(R.id.rl_bankNumber_modifyCardAc)
    RelativeLayout rlBankNumberModifyCardAc;
    @BindView(R.id.stv_memberType_modifyCardAc)
    SuperTextView stvMemberTypeModifyCardAc;
    @BindView(R.id.stv_memberNumber_modifyCardAc)
    SuperTextView stvMemberNumberModifyCardAc;
    @BindView(R.id.et_phone_modifyCardAc)
    EditText etPhoneModifyCardAc;
    @BindView(R.id.rl_phone_modifyCardAc)
    RelativeLayout rlPhoneModifyCardAc;
    @BindView(R.id.btn_ok_modifyCardAc)
    Button btnOkModifyCardAc;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.tv_phone_modifyCardAc)
    TextView tvPhoneModifyCardAc;
    private Context mContext;
    private Intent mIntent;

    /**
     * Stays null until BankActivity returns a bank. While it is null, the bank name shown and the
     * stored bank code from bindCardData are used instead.
     */
    private BankData chooseBankData;
    /**
     * Read from the launching intent. Only initValues checks it for null; the click and request
     * paths read it directly.
     */
    private BindCardData bindCardData;
    /**
     * Holds the most recent 3008 parameter map, which is forwarded to JudgeCodeActivity so the
     * verification step can repeat the same bind data.
     */
    HashMap<String, Object> getCodeMap = new HashMap<>();

    @Override
    public void initParameters() {
        // The content view must be set before ButterKnife.bind, because binding looks up every
        // annotated view inside it.
        setContentView(R.layout.activity_wallet_modifycard);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        bindCardData = (BindCardData) getIntent().getSerializableExtra("bindCardData");
        BLogUtils.e(TAG, "bindCardData present=" + (bindCardData != null));
    }

    @Override
    public void initViews() {
        // The toolbar's back arrow only finishes this screen; nothing is saved.
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_modifyCard));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initValues() {
        // All three clicks go to onClick in this class, which switches on the view id.
        btnOkModifyCardAc.setOnClickListener(this);
        stvBankNameModifyCardAc.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        if (bindCardData != null) {
            // Id type "1" gets the personal-ID labels and the reserved-phone caption. Any other
            // type gets the company and business-licence labels. Both branches fill the same data
            // fields.
            if (bindCardData.getId_type().equals("1")) {
                stvMemberNameModifyCardAc.setLeftString("姓名");
                stvMemberNameModifyCardAc.setRightString(bindCardData.getCust_name());
                stvMemberTypeModifyCardAc.setRightString("身份证");
                stvMemberNumberModifyCardAc.setLeftString("身份证号");
                stvMemberNumberModifyCardAc.setRightString(bindCardData.getId_code());
                stvBankNameModifyCardAc.setRightString(bindCardData.getBank_name());
                etCardNumberModifyCardAc.setText(bindCardData.getAcct_id());
                etPhoneModifyCardAc.setText(bindCardData.getMobile_phone());
                tvPhoneModifyCardAc.setText("银行预留手机号");
            } else {
                stvMemberNameModifyCardAc.setLeftString("公司名称");
                stvMemberNameModifyCardAc.setRightString(bindCardData.getCust_name());
                stvMemberTypeModifyCardAc.setRightString("营业执照");
                stvMemberNumberModifyCardAc.setLeftString("营业执照号");
                stvMemberNumberModifyCardAc.setRightString(bindCardData.getId_code());
                stvBankNameModifyCardAc.setRightString(bindCardData.getBank_name());
                etCardNumberModifyCardAc.setText(bindCardData.getAcct_id());
                etPhoneModifyCardAc.setText(bindCardData.getMobile_phone());
                tvPhoneModifyCardAc.setText("手机号");
            }
        }

    }

    /**
     * Builds a form map for the given request code and posts it. The code is passed both as the
     * tag string and as the int code, so httpCallBack can switch on it. An unmatched code posts
     * nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... args) {
        HashMap<String, Object> requestMap = new HashMap<>();
        String requestUrl = "";
        ArrayList list = new ArrayList<>();
        switch (requestCode) {
            case 3007://不用验证的绑定
                requestMap.put("id", bindCardData.getId()); //绑定账户主键Id
                requestMap.put("token", SPUtils.get(mContext, "token", ""));
                requestMap.put("deviceId", CommonUtils.getUUID(mContext));
                requestMap.put("updateFlag", "update");   //更新标识
                // Name and id number are read back from the displayed rows, not from bindCardData,
                // so they carry whatever initValues put there.
                requestMap.put("idCode", stvMemberNumberModifyCardAc.getRightString());    //证件号码
                requestMap.put("custName", stvMemberNameModifyCardAc.getRightString());    //账号名称
                requestMap.put("idType", bindCardData.getId_type());     //证件类型
                requestMap.put("acctId", etCardNumberModifyCardAc.getText().toString().trim());   //是银行卡还是公司账户的数字编号
                requestMap.put("mobilePhone", etPhoneModifyCardAc.getText().toString().trim());        //如果是银行卡的话这里写的是银行卡的预留手机号

                // A picked bank supplies the name, type and code. Without one, the displayed bank
                // name and the stored sbank code are sent. Status "1" sends sBankCode, status "2"
                // sends bankCode, and any other status sends neither key.
                if (chooseBankData != null) {
                    requestMap.put("bankName", chooseBankData.getSbankshortname());        //银行名称
                    // Any short name containing this marker text gets bankType "1"; every other
                    // name gets "2".
                    if (chooseBankData.getSbankshortname().contains("平安")) {
                        requestMap.put("bankType", "1"); //平安
                    } else {
                        requestMap.put("bankType", "2");
                    }
                    if (chooseBankData.getStatus().equals("1")) {
                        requestMap.put("sBankCode", chooseBankData.getSbankno());
                    } else if (chooseBankData.getStatus().equals("2")) {
                        requestMap.put("bankCode", chooseBankData.getSbankno());
                    }
                } else {
                    requestMap.put("bankName", stvBankNameModifyCardAc.getRightString());        //银行名称
                    if (stvBankNameModifyCardAc.getRightString().contains("平安")) {
                        requestMap.put("bankType", "1"); //平安
                    } else {
                        requestMap.put("bankType", "2");
                    }
                    requestMap.put("sBankCode", bindCardData.getSbank_code());
                }

                BLogUtils.e(TAG, "sendHalfPenny requestCode=" + requestCode);
                requestUrl = "https://www.pay.example/api/pay_app/memberBindingSmallAccount.htm";
                new OkHttpUtils().postFormContext(requestCode + "", requestUrl, requestMap, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3008://银联绑定
                // This request identifies the existing binding as oldId and flags the change with
                // updateBank "Y", where 3007 uses id and updateFlag.
                requestMap.put("oldId", bindCardData.getId());       //更新时传
                requestMap.put("token", SPUtils.get(mContext, "token", ""));
                requestMap.put("deviceId", CommonUtils.getUUID(mContext));
                requestMap.put("idCode", stvMemberNumberModifyCardAc.getRightString());    //证件号码
                requestMap.put("custName", stvMemberNameModifyCardAc.getRightString());    //账号名称
                requestMap.put("idType", bindCardData.getId_type());     //证件类型 1 身份证  非1的情况下是营业执照
                requestMap.put("acctId", etCardNumberModifyCardAc.getText().toString().trim());   //是银行卡还是公司账户的数字编号
                // chooseBankData is read without a check here. onClick only issues 3008 when a
                // bank has been picked.
                requestMap.put("bankName", chooseBankData.getSbankshortname());        //银行名称
                requestMap.put("mobilePhone", etPhoneModifyCardAc.getText().toString().trim());        //如果是银行卡的话这里写的是银行卡的预留手机号
                requestMap.put("updateBank", "Y");        //更新标识
                if (chooseBankData.getSbankshortname().contains("平安")) {
                    requestMap.put("bankType", "1"); //平安
                } else {
                    requestMap.put("bankType", "2");
                }
                if (chooseBankData.getStatus().equals("1")) {
                    requestMap.put("sBankCode", chooseBankData.getSbankno());
                } else if (chooseBankData.getStatus().equals("2")) {
                    requestMap.put("bankCode", chooseBankData.getSbankno());
                }
                // getCodeMap now refers to this same map object, not a copy.
                getCodeMap = requestMap;

                BLogUtils.e(TAG, "sendUionpay requestCode=" + requestCode);
                requestUrl = "https://www.pay.example/api/pay_app/memberBindingAccount.htm";
                new OkHttpUtils().postFormContext(requestCode + "", requestUrl, requestMap, list, requestCode, httpCallBack, mContext, (Activity) mContext);

                break;
            case 3033://解绑银行卡
                // The fast-click guard here has its own key, separate from the delete button's, so
                // repeated dialog confirmations are throttled on their own.
                if (ButtonUtils.isFastDoubleClick(111111)) {
                    return;
                }
                requestMap.put("id", bindCardData.getId());
                requestMap.put("token", SPUtils.get(mContext, "token", ""));
                requestMap.put("deviceId", CommonUtils.getUUID(mContext));
                BLogUtils.e(TAG, "unBindCard requestCode=" + requestCode);
                requestUrl = "https://www.pay.example/api/pay_app/deleteUselessBankCard.htm";
                new OkHttpUtils().postFormContext(requestCode + "", requestUrl, requestMap, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok_modifyCardAc://确定

                if (ButtonUtils.isFastDoubleClick(R.id.btn_ok_modifyCardAc)) {
                    return;
                }
                // Checks the raw text, so only an empty field is rejected. The request itself
                // sends the trimmed value.
                if (etPhoneModifyCardAc.getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请输入手机号", 1500);
                    return;
                }
                if (etCardNumberModifyCardAc.getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请输入银行卡号", 1500);
                    return;
                }

                // Id type "68" always uses 3007. Type "1" with a picked bank marked "1" uses 3008;
                // with "0", another value or no bank picked it uses 3007. For example, type "1"
                // with issupportunionpay "1" sends 3008. Any other id type sends nothing.
                if (bindCardData.getId_type().equals("68")) {
                    doRequest(3007);
                } else if (bindCardData.getId_type().equals("1")) {
                    if (chooseBankData != null && chooseBankData.getIssupportunionpay().equals("0")) {
                        /*
                        非银联验证
                         */
                        doRequest(3007);
                    } else if (chooseBankData != null && chooseBankData.getIssupportunionpay().equals("1")) {
                        //银联绑定
                        doRequest(3008);
                    } else {
                        doRequest(3007);
                    }
                }
                break;
            case R.id.btnDelete://解绑
                if (ButtonUtils.isFastDoubleClick(R.id.btnDelete)) {
                    return;
                }
                unBindCardTip();
                break;
            case R.id.stv_bankName_modifyCardAc://选择银行

                // The picker's result comes back to onActivityResult under request code 400.
                mIntent = new Intent(mContext, BankActivity.class);
                mIntent.putExtra("pageTag", "modify");
                startActivityForResult(mIntent, 400);
                break;
        }
    }

    public void unBindCardTip() {

        // Button index 0 is cancel and index 1 is confirm. Only index 1 triggers the unbind
        // request.
        AlertView alertView = new AlertView("温馨提示", "是否解绑该银行卡？", null, null, new String[]{
                "取消", "确定"
        }, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    doRequest(3033);
                }
            }
        });
        alertView.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 400/500 pair is accepted. The picked bank replaces chooseBankData and the
        // displayed name, so the next confirm uses it.
        if (requestCode == 400 && resultCode == 500) {
            chooseBankData = (BankData) data.getExtras().getSerializable("mBankData");
            stvBankNameModifyCardAc.setRightString(chooseBankData.getSbankshortname());
            BLogUtils.e(TAG, chooseBankData.toString() + "");
        }
    }

    /**
     * One callback instance serves all requests from this screen. It is also handed to
     * UserLoginUtil.dealWithError when a request fails.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int code, String json) {
            switch (code) {
                case 1202://登录信息获取
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // State 200 stores the whole response as login info. Otherwise, a message
                        // containing "TimeOut" is replaced by a fixed timeout toast, and any other
                        // message is shown as is.
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3007: // 不用验证的绑定
                    BLogUtils.e(TAG, "getHalfPennyJson = " + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // On success the user moves to JudgeCodeActivity in "halfPenny" mode and
                        // this screen closes. On failure the server message is shown and the form
                        // stays.
                        if (jsonObject.getInt("state") == 200) {
                            mIntent = new Intent(mContext, JudgeCodeActivity.class);
                            mIntent.putExtra("pageTag", "halfPenny");
                            startActivity(mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3033: // 解绑银行卡
                    BLogUtils.e(TAG, "unBindCardInModifyingJson = " + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The server message is shown in both outcomes, but the screen closes only
                        // on success.
                        if (jsonObject.getInt("state") == 200) {
                            //解绑成功
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 3008: // 银联绑定，获取验证码
                    BLogUtils.e(TAG, "getUionpayJson = " + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The map is rebuilt from the current field values with the same keys as
                        // the 3008 request. The new id is read from "datas"; if that key is
                        // missing, a JSONException is caught and printed and no navigation
                        // happens.
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                            HashMap<String, Object> parms = new HashMap<>();
                            parms.put("oldId", bindCardData.getId());       //更新时传
                            parms.put("token", SPUtils.get(mContext, "token", ""));
                            parms.put("deviceId", CommonUtils.getUUID(mContext));
                            parms.put("idCode", stvMemberNumberModifyCardAc.getRightString());    //证件号码
                            parms.put("custName", stvMemberNameModifyCardAc.getRightString());    //账号名称
                            parms.put("idType", bindCardData.getId_type());     //证件类型 1 身份证  非1的情况下是营业执照
                            parms.put("acctId", etCardNumberModifyCardAc.getText().toString().trim());   //是银行卡还是公司账户的数字编号
                            parms.put("bankName", chooseBankData.getSbankshortname());        //银行名称
                            parms.put("mobilePhone", etPhoneModifyCardAc.getText().toString().trim());        //如果是银行卡的话这里写的是银行卡的预留手机号
                            parms.put("updateBank", "Y");        //更新标识
                            if (chooseBankData.getSbankshortname().contains("平安")) {
                                parms.put("bankType", "1"); //平安
                            } else {
                                parms.put("bankType", "2");
                            }
                            if (chooseBankData.getStatus().equals("1")) {
                                parms.put("sBankCode", chooseBankData.getSbankno());
                            } else if (chooseBankData.getStatus().equals("2")) {
                                parms.put("bankCode", chooseBankData.getSbankno());
                            }
                            getCodeMap = parms;

                            mIntent = new Intent(mContext, JudgeCodeActivity.class);
                            String id = jsonObject1.getString("id");
                            mIntent.putExtra("pageTag", "UnionBind");
                            mIntent.putExtra("id", id);
                            mIntent.putExtra("getCodeMap", getCodeMap);
                            mIntent.putExtra("acctId", etCardNumberModifyCardAc.getText().toString().trim());

                            startActivity(mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int code, String json, int tag) {
            super.onError(code, json, tag);
            // A null body is logged as an empty string so the log line is still built.
            BLogUtils.e(TAG, "requestFailed=" + (json == null ? "" : json.toString()) + ",requestCode=" + code + "errorCode," + tag);
            UserLoginUtil.dealWithError(ModifyCardActivity.this, mContext, code, json, tag, httpCallBack);
        }
    };

    @Override
    public void onClickable(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause, under the same TAG name.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void releaseOnDestroy() {
        // The unbinder is null if initParameters never ran. The null check also means a single
        // unbind here.
        if (unbinder != null)
            unbinder.unbind();
    }
}
