/*
 * Shows the stored invoice details for one mall order, read-only. initParameters reads the
 * invoice_id extra and initViews inflates the layout and binds the views through ButterKnife.
 * initValues then posts request 2688, and the shared httpCallBack parses the reply into
 * invoiceData, which refreshData copies into the views; the views must be bound before that
 * happens. A reply with a non-200 state opens a dialog that either closes the screen or repeats
 * the request, while transport errors go to UserLoginUtil.dealWithError.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallBillInvoiceData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MallBillInfoActivity extends BaseActivity {
    /**
     * Used as the log tag and also as the analytics page name in onResume and onPause.
     */
    private String TAG = "MallBillInfoActivity";
    /**
     * Set by ButterKnife.bind in initViews and released in releaseOnDestroy; it stays null until
     * the views are bound, which is why the release checks for null.
     */
    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.taxPayerNumber)
    TextView taxPayerNumber;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankAccount)
    TextView bankAccount;
    @BindView(R.id.specialRemark)
    TextView specialRemark;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.billType)
    TextView billType;
    @BindView(R.id.companyLayout)
    LinearLayout companyLayout;
    @BindView(R.id.personName)
    TextView personName;
    @BindView(R.id.personCard)
    TextView personCard;
    @BindView(R.id.singleLayout)
    LinearLayout singleLayout;
    @BindView(R.id.btnBillCancel)
    TextView btnBillCancel;
    /**
     * Kept as a field so the listener built in showMsgDialog can dismiss this same dialog; each
     * call to showMsgDialog replaces it with a new instance.
     */
    AlertView alertView;
    @BindView(R.id.billInfoLayout)
    LinearLayout billInfoLayout;
    /**
     * Starts as an empty bean so refreshData has an object before any reply arrives; a 2688
     * success replaces it with the parsed datas object.
     */
    private MallBillInvoiceData invoiceData = new MallBillInvoiceData();
    /**
     * Overwritten in initParameters by the intent extra; if the extra is absent, getStringExtra
     * returns null and that null is put into the request map.
     */
    private  String invoice_id = "";
    @Override
    public void initParameters() {
        mContext = this;
        invoice_id = getIntent().getStringExtra("invoice_id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mall_bill_info_layout);
        // Must run after setContentView so the views exist; ButterKnife.bind builds
        // MallBillInfoActivity_ViewBinding, which fills every @BindView field and wires the click
        // handlers.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // 2688 is the code shared by doRequest and the callback's switch, so the reply lands in
        // the matching branch.
        doRequest(2688);
    }

    /**
     * Builds the form parameters for the given code and posts them; only code 2688 is handled, so
     * any other code builds empty maps and sends nothing, and obj is never read.
     */
    @Override
    public void doRequest(int requestCode, Object... obj) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        Map<String, String> headMap = new HashMap<String, String>();
        // Empty list passed as the file part of the form post; this request uploads no files.
        List mFileList = new ArrayList();
        if (requestCode == 2688) {
            // The progress dialog opened here is closed by disDialog in the 2688 success branch of
            // httpCallBack.
            showDialog();
            // Reads the saved token from shared preferences, defaulting to an empty string when
            // none is stored.
            paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
            paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
            paramsMap.put("invoice_id", invoice_id);
            paramsMap.put("yywl_type", "logistics");
            paramsMap.put("yywl_source", "android");
            // Appending "" turns a null version name into the text "null" rather than a null map
            // value.
            paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
            // This JSON copy is built only for the log line below; the request itself sends
            // paramsMap as form fields.
            String mallBillInfoJson = JsonUtil.objectToJson(paramsMap);
            BLogUtils.e(TAG, "mallBillInfonJson=" + mallBillInfoJson);
            // requestCode is passed both as a string tag and as the int that comes back as type in
            // httpCallBack; the cast of mContext to Activity holds because initParameters sets it
            // to this.
            new OkHttpUtils().postFormContext(requestCode + "", "https://api.mall-service.example/api/yymallOrder/getInvoiceInfoByInvoiceId.htm", paramsMap, mFileList, requestCode, httpCallBack, mContext, (Activity) mContext);
        }
    }

    /**
     * Shows the server message with two buttons: position 0 dismisses the dialog and finishes the
     * activity, and position 1 dismisses it and repeats request 2688, which shows the progress
     * dialog again.
     */
    private void showMsgDialog(String msg){
        alertView = new AlertView("温馨提示", msg, null, new String[]{"返回", "重新获取开票信息"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    finish();
                }else if (position == 1) {
                    alertView.dismissImmediately();
                    doRequest(2688);
                }
            }
        });
        alertView.show();
    }

    /**
     * Copies invoiceData into the bound views. companyLayout shows only for user_type 1 and
     * singleLayout only for user_type 2, so any other value hides both; for example, user_type 2
     * with invoice_type 1 shows the person block and the first invoice label. Any exception is
     * logged and swallowed, leaving the views filled only as far as the copy got.
     */
    private void refreshData() {
        try {
            if (invoiceData != null) {
                companyLayout.setVisibility(invoiceData.getUser_type() == 1 ? View.VISIBLE : View.GONE);
                companyName.setText("" + invoiceData.getCompany_name());
                taxPayerNumber.setText("" + invoiceData.getTaxpayer_number());
                address.setText("" + invoiceData.getAddress());
                phone.setText("" + invoiceData.getPhone());
                bankName.setText("" + invoiceData.getBank_name());
                bankAccount.setText("" + invoiceData.getBank_account());
                specialRemark.setText("" + invoiceData.getSpecial_remark());
                email.setText("" + invoiceData.getReceive_email());

                // invoice_type 1 and 2 select the two labels below; any other value keeps the
                // placeholder "-".
                int invoiceType = invoiceData.getInvoice_type();
                String billInfoMsg = "-";
                if (invoiceType == 1) {
                    billInfoMsg = "增税值普通发票";
                } else if (invoiceType == 2) {
                    billInfoMsg = "增税值专用发票";
                }
                billType.setText("" + billInfoMsg);

                singleLayout.setVisibility(invoiceData.getUser_type() == 2 ? View.VISIBLE : View.GONE);
                personName.setText("" + invoiceData.getCompany_name());
                personCard.setText("" + invoiceData.getTaxpayer_number());

            }
        }catch (Exception e) {
            BLogUtils.e(TAG,"refreshData exception=" + e.getMessage());
        }
    }

    private String toChangeData(String data){
        if (StringUtils.isEmpty(data)) {
            return "无";
        }else {
            return data;
        }
    }
    /**
     * Single callback for every request from this screen, dispatched on type, which equals the
     * requestCode given to postFormContext.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int type, String result) {
            switch (type) {
                // A 1202 reply is parsed as a login response: state 200 saves it through
                // UserLoginUtil, a msg containing TimeOut shows a fixed timeout toast, and any
                // other msg is shown as it is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject json = new JSONObject(result);
                        int state = json.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        }else if (json.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        }else {
                            ToastUtils.show(mContext, json.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2688:
                    // Closes the progress dialog before parsing, so it does not stay up after a
                    // non-200 state or a JSON error.
                    disDialog();
                    BLogUtils.e(TAG, "mallBillInfonSuccess = " + result);
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("state") == 200) {
                            // Only the datas object is mapped onto MallBillInvoiceData before the
                            // views are refreshed.
                            invoiceData = JsonUtil.jsonToBean(json.getJSONObject("datas").toString(), MallBillInvoiceData.class);
                            refreshData();
                        }else {
                            // A non-200 state shows msg in the retry dialog; a missing key throws
                            // JSONException, which is only printed, and no dialog appears.
                            showMsgDialog( json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int type, String errorResult, int errorBack) {
            // Logs the failure, then hands the activity, the request type and this same callback
            // to UserLoginUtil.dealWithError.
            super.onError(type, errorResult, errorBack);
            BLogUtils.e(TAG, "requestFailed=" + (errorResult == null ? "" : errorResult.toString()) + ",requestCode=" + type + "errorCode," + errorBack);
            UserLoginUtil.dealWithError(MallBillInfoActivity.this, mContext, type, errorResult, errorBack, httpCallBack);
        }
    };

    @Override
    public void onClickable(int flag) {

    }

    /**
     * Both bound views route their clicks here through the ViewBinding; btnBillCancel finishes the
     * activity.
     */
    @Override
    @OnClick({R.id.billType, R.id.btnBillCancel})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btnBillCancel) {
            finish();
        }
    }

    /**
     * unbind throws IllegalStateException on a second call, so it must run once; the null check
     * covers a destroy that happens before initViews ran.
     */
    @Override
    public void releaseOnDestroy() {
        if(unbinder != null) unbinder.unbind();
    }


    @Override
    public void finish() {
        super.finish();
    }

    public void showDialog(){
        ProgressUtil.showDialog(mContext,"");
    }
    /**
     * Skips the dismissal once the activity is destroyed, because the reply can arrive after the
     * screen is gone.
     */
    public void disDialog(){
        if(((Activity)mContext).isDestroyed()){return;}
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);//统计页面
        MobclickAgent.onResume(this);//统计时长
    }
    /**
     * Mirrors onResume so each onPageStart has a matching onPageEnd for the same TAG.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);//统计页面
        MobclickAgent.onPause(this);//统计时长
    }
}
