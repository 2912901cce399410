/*
 * Shows one employer's binding request to the current user and lets the user agree to it or reject
 * it while it is still pending. initParameters reads the EmployeeData passed as the "employee"
 * extra, initViews binds the layout, and initValues sets up the toolbar and calls refreshData to
 * fill in the name, phone, company and state rows. Reject goes straight to doRequest. Agree first
 * needs both agreement boxes ticked and a confirming dialog before it reaches doRequest. doRequest
 * posts the record's ids with the new state, and httpCallBack closes the screen when the server
 * answers with state 200. The two agreement links open pages in WebViewActivity.
 */
package com.dorbelia.tma.tjyf.mymine.employer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnReject)
    TextView btnReject;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;
    @BindView(R.id.name)
    SuperTextView name;
    @BindView(R.id.phone)
    SuperTextView phone;
    @BindView(R.id.state)
    SuperTextView state;
    @BindView(R.id.company_name)
    SuperTextView companyName;
    @BindView(R.id.electronicsAgreementShow)
    ImageView electronicsAgreementShow;
    @BindView(R.id.electronicsCheck)
    ImageView electronicsCheck;
    @BindView(R.id.electronicsAgreement)
    TextView electronicsAgreement;
    @BindView(R.id.noticeCheck)
    ImageView noticeCheck;
    @BindView(R.id.agreementNotice)
    TextView agreementNotice;
    /**
     * Always set to this activity, which is why the (Activity) casts in doRequest and disDialog
     * hold.
     */
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Used both as the log tag and as the analytics page name, so onResume and onPause open and
     * close the same page.
     */
    private final String TAG = "EmployDetailActivity";
    /**
     * This default instance is replaced in initParameters. If the intent carries no "employee"
     * extra, the field becomes null and refreshData renders nothing.
     */
    private EmployeeData employee = new EmployeeData();
    private Intent mIntent;

    @Override
    public void initParameters() {
        mContext = this;
        // Must run before initValues, because refreshData and every click handler read this
        // record.
        employee = (EmployeeData) getIntent().getSerializableExtra("employee");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_employee_detail_layout);
        // Fills the @BindView fields and wires the @OnClick views. initValues reads these fields,
        // so it needs this step done first. The returned Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_employee_detail));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshData();
    }

    /**
     * The footer holding the reject and confirm buttons shows only for state 0, so the user can
     * act only while the request is pending. Role id 5 or 50 shows the company row and uses
     * legal_person_name; any other role hides that row and uses real_name. For example, role 50
     * shows the company row with the legal person's name, while role 3 hides the row and shows
     * real_name.
     */
    public void refreshData() {
        if (employee != null) {
            int userRoleId = employee.getUser_role_id();
            companyName.setVisibility((userRoleId == 5 || userRoleId == 50) ? View.VISIBLE : View.GONE);
            if (userRoleId == 5 || userRoleId == 50) {
                companyName.setRightString(employee.getCompany_name());
            }
            name.setRightString(userRoleId == 5 || userRoleId == 50 ? employee.getLegal_person_name() : employee.getReal_name());
            // A null or empty phone is passed on as an empty string.
            phone.setRightString(StringUtils.isEmpty(employee.getPhone()) ? "" : employee.getPhone());
            footerLayout.setVisibility(employee.getState() == 0 ? View.VISIBLE : View.GONE);
            // In state 0 the contract box starts unticked and the notice box ticked, and both can
            // be tapped, so confirming needs at least the contract box ticked. States 1, 2 and 3
            // show both boxes ticked and locked. Any other value leaves the state label and the
            // boxes as the layout has them.
            switch (employee.getState()) {
                case 0:
                    this.state.setRightString("待确认");
                    this.state.setRightTextColor(mContext.getResources().getColor(R.color.word_yellow_fdb317));
                    this.electronicsCheck.setSelected(false);
                    this.noticeCheck.setSelected(true);
                    this.electronicsCheck.setClickable(true);
                    this.noticeCheck.setClickable(true);
                    break;
                case 1:
                    this.state.setRightString("已绑定");
                    this.state.setRightTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                    this.electronicsCheck.setSelected(true);
                    this.noticeCheck.setSelected(true);
                    this.electronicsCheck.setClickable(false);
                    this.noticeCheck.setClickable(false);
                    break;
                case 2:
                    this.state.setRightString("已拒绝");
                    this.state.setRightTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    this.electronicsCheck.setSelected(true);
                    this.noticeCheck.setSelected(true);
                    this.electronicsCheck.setClickable(false);
                    this.noticeCheck.setClickable(false);
                    break;
                case 3:
                    this.state.setRightString("已解绑");
                    this.state.setRightTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    this.electronicsCheck.setSelected(true);
                    this.noticeCheck.setSelected(true);
                    this.electronicsCheck.setClickable(false);
                    this.noticeCheck.setClickable(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Codes 2403 (reject) and 2404 (agree) share one path; any other code does nothing. args[0]
     * carries the target state: 2 from the reject button, 1 from the agree dialog. The progress
     * dialog is shown first. The reply comes back to httpCallBack under the same request code,
     * which also serves as the string tag of the post.
     */
    @Override
    public void doRequest(int requestCode, Object... args) {
        HashMap imageMap = new HashMap<>();
        HashMap requestMap = new HashMap<>();
        // Passed to postFormContext, but nothing is added to it here.
        ArrayList imageUrlList = new ArrayList<>();
        switch (requestCode) {
            case 2404:
            case 2403:
                showDialog();
                requestMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                requestMap.put("deviceId", CommonUtils.getUUID(mContext));
                requestMap.put("id", employee.getId());
                requestMap.put("owner", employee.getOwner());
                requestMap.put("driver_id", employee.getDriver_id());
                // Read without a length check, so every caller must pass the state; for example,
                // doRequest(2403, 2) sends state 2.
                requestMap.put("state", args[0]);
                requestMap.put("yywl_type", "logistics");
                requestMap.put("yywl_source", "android");
                requestMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token is left out of the logged parameters
                HashMap logMap = new HashMap<>(requestMap);
                logMap.remove("token");
                String param = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "employeeBindJson=" + param);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/mydriver/updateCompanyDriver.htm", requestMap, imageUrlList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Handles replies for the two codes doRequest posts. It also handles 1202, whose reply is
     * treated as a login result and saved through UserLoginUtil.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            switch (requestCode) {
                case 2404:
                case 2403:
                    // The dialog is closed before parsing, so a malformed reply still clears it. A
                    // parse failure is only logged and leaves the screen open.
                    disDialog();
                    BLogUtils.e(TAG, "employeeBindSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only state 200 closes the screen. Any other state shows the server's msg
                        // and keeps the user here to try again. For example,
                        // {"state":200,"msg":"ok"} shows "ok" and finishes.
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "employeeReceiptOrReject exception=" + e.getMessage());
                    }

                    break;
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json);
                        } else {
                            // A msg containing "TimeOut" is replaced with a fixed try-again-later
                            // message; any other msg is shown as received.
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int itemSize) {
            super.onError(requestCode, msg, itemSize);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + itemSize);
            UserLoginUtil.dealWithError(EmployDetailActivity.this, mContext, requestCode, msg, itemSize, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View viewId) {

    }

    @Override
    public void onClickable(int viewId) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Returns early once the activity is destroyed, because a network reply can arrive after the
     * screen is gone.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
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
        // Also closes any open progress dialog when the screen leaves the foreground.
        disDialog();
    }

    @OnClick({R.id.btnReject, R.id.btnConfirm, R.id.electronicsAgreementShow, R.id.electronicsCheck, R.id.electronicsAgreement, R.id.noticeCheck, R.id.agreementNotice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReject://拒绝
                doRequest(2403, 2);
                break;
            case R.id.btnConfirm://确定
                // Both boxes must be ticked, and the contract box is checked first. Only then does
                // employeeAlert ask for final approval.
                if (!electronicsCheck.isSelected()) {
                    ToastUtils.show(mContext, "请查看并勾选电子合同", 1000);
                    return;
                }
                if (!noticeCheck.isSelected()) {
                    ToastUtils.show(mContext, "请查看并勾选合同须知", 1000);
                    return;
                }
                employeeAlert(mContext);
                break;
            case R.id.electronicsAgreementShow://电子合同预览图
            case R.id.electronicsAgreement://电子合同
                // The contract URL carries the employer's name and ID card number and the current
                // user's, the latter taken from Model.mUserData. Role id 5 or 50 uses the legal
                // person's name and card for the employer.
                int userRoleId = employee.getUser_role_id();
                String employeeName = userRoleId == 5 || userRoleId == 50 ? employee.getLegal_person_name() : employee.getReal_name();
                String employeeCard = userRoleId == 5 || userRoleId == 50 ? employee.getLegal_card() : employee.getCard();
                String driverName = Model.mUserData.getReal_name();
                String driverCard = Model.mUserData.getCard();
                mIntent = new Intent(mContext, WebViewActivity.class);
                String url = "https://www.freight.example/employment/agreement.htm?employName=" + employeeName + "&employCard="
                        + employeeCard + "&driverName=" + driverName + "&driverCard=" + driverCard;
                BLogUtils.e(TAG, "url=" + url);
                mIntent.putExtra("load_url", url);
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronics_agreement));
                startActivity(mIntent);
                break;
            case R.id.electronicsCheck:
                // Each tap flips the box. In states 1 to 3, refreshData has made the boxes
                // unclickable and the footer is hidden.
                if (electronicsCheck.isSelected()) {
                    electronicsCheck.setSelected(false);
                } else {
                    electronicsCheck.setSelected(true);
                }
                break;
            case R.id.noticeCheck:
                if (noticeCheck.isSelected()) {
                    noticeCheck.setSelected(false);
                } else {
                    noticeCheck.setSelected(true);
                }
                break;
            case R.id.agreementNotice://合同须知
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight.example/employment/requirement.htm");
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_agreement_notice));
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Last confirmation step before agreeing. For role 5 or 50 the message warns that this
     * vehicle's other employers will become unbound; other roles get a plain agree question. Agree
     * dismisses the dialog and calls doRequest(2404, 1). Cancel only dismisses it and sends
     * nothing.
     */
    public void employeeAlert(Context mContext) {
        int userRoleId = employee.getUser_role_id();
        String msg = userRoleId == 5 || userRoleId == 50 ? "当前雇主是物流公司，同意请求后，该车的其他雇主将变为解绑状态，是否同意？" : "是否同意当前雇主的绑定？";
        MessageDialog.build()
                .setTitle("雇主请求")
                .setMessage("" + msg)
                .setOkButton("同意")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        doRequest(2404, 1);
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();

    }
}
