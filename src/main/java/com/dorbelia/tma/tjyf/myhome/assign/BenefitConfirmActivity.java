/*
 * Lets the user choose who receives the benefit for an assign or dispatch order: the system-bound
 * beneficiary passed in, a name and phone typed in by hand, or "unconfirmed". It returns that
 * choice to the caller with result code 200. initParameters reads the launcher's extras,
 * initValues preselects one of the three options from them, and a successful response to request
 * 1620 sets haveAuthority, after which refreshLockView swaps the visible panels and resets the
 * selection. The click handler keeps the options exclusive and builds the result Intent, while two
 * TextWatchers filter the name field and warn when a field is edited while the personal option is
 * off.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class BenefitConfirmActivity extends BaseActivity {
    private static final String TAG = "BenefitConfirmActivity";
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Filled from the launcher's extras; systemName decides whether the system option can be
     * chosen at all.
     */
    private String systemName = "";
    private String systemPhone = "";
    private String from = "";
    private String dispatch_owner_name = "";
    private String dispatch_owner_phone = "";
    private String dispatch_owner_name_temp = "";
    private String dispatch_owner_phone_temp = "";
    private String changePriceTip = "";
    /**
     * Defaults to true and is only recalculated in initValues, after the first refreshLockView
     * call has already read it.
     */
    private boolean haveSystemName = true;
    private boolean haveDispatchOwnerName = true;
    /**
     * Stays false until a request 1620 response succeeds with "datas" true; refreshLockView reads
     * it to pick which panel to show.
     */
    private boolean haveAuthority = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.name)
    SuperTextView name;
    @BindView(R.id.phone)
    SuperTextView phone;
    @BindView(R.id.checkSystem)
    TextView checkSystem;
    @BindView(R.id.checkPersonal)
    TextView checkPersonal;
    @BindView(R.id.checkUnconfirmed)
    TextView checkUnconfirmed;
    @BindView(R.id.ownerName)
    ClearEditText ownerName;
    @BindView(R.id.ownerPhone)
    ClearEditText ownerPhone;
    @BindView(R.id.ownerNameTip)
    SuperTextView ownerNameTip;
    @BindView(R.id.ownerPhoneTip)
    SuperTextView ownerPhoneTip;
    @BindView(R.id.ownerPhoneLayout)
    RelativeLayout ownerPhoneLayout;
    @BindView(R.id.ownerNameayout)
    RelativeLayout ownerNameayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.iv_profit)
    ImageView ivProfit;
    @BindView(R.id.iv_profit_no)
    ImageView ivProfitNo;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_tip_bottom)
    TextView tvTipBottom;
    @BindView(R.id.tv_tip_profit)
    TextView tvTipProfit;
    @BindView(R.id.ll_new_profit)
    LinearLayout llNewProfit;
    @BindView(R.id.ll_remember_profit)
    LinearLayout llRememberProfit;
    @BindView(R.id.ll_unconfirmed_profit)
    LinearLayout llUnconfirmedProfit;

    @Override
    public void initParameters() {
        mContext = BenefitConfirmActivity.this;
        // "from" is dereferenced right away, so the launcher must supply it; "assign" and
        // "dispatch" are the only values the mode logic reacts to.
        systemName = getIntent().getStringExtra("ownerName");
        systemPhone = getIntent().getStringExtra("ownerPhone");
        from = getIntent().getStringExtra("from");
        changePriceTip = getIntent().getStringExtra("changePriceTip");
        if (from.equals("dispatch")) {
            // Only dispatch mode carries a beneficiary already entered on the owner side; in
            // assign mode these stay empty strings, so haveDispatchOwnerName ends up false.
            dispatch_owner_name = getIntent().getStringExtra("dispatch_owner_name");
            dispatch_owner_phone = getIntent().getStringExtra("dispatch_owner_phone");

            dispatch_owner_name_temp = getIntent().getStringExtra("dispatch_owner_name");
            dispatch_owner_phone_temp = getIntent().getStringExtra("dispatch_owner_phone");
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_benefit_confirm_layout);
        // Binding must follow setContentView, because ButterKnife looks up the bound ids in the
        // inflated layout; the unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }
    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_benefit_confirm));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // At this point haveAuthority is false and haveSystemName still holds its default true, so
        // the no-authority branch shows the new-profit panel and selects checkSystem; the
        // mode-specific code below then overrides that selection.
        refreshLockView();
        tvTip.getPaint().setFakeBoldText(true);

        ownerName.addTextChangedListener(ownerNameWatcher);
        ownerPhone.addTextChangedListener(ownerPhoneWatcher);
        name.setRightString(StringUtils.isEmpty(systemName) ? "暂无" : systemName);
        phone.setRightString(StringUtils.isEmpty(systemPhone) ? "暂无" : systemPhone);
        //判断系统是否绑定收益人
        haveSystemName = !StringUtils.isEmpty(systemName);
        //判断车主是否绑定收益人
        haveDispatchOwnerName = !StringUtils.isEmpty(dispatch_owner_name);
        ivProfit.setSelected(false);
        // Without a system beneficiary the system option is disabled and deselected, and the
        // alternate profit icon replaces the selectable one.
        if (haveSystemName) {
            ivProfit.setVisibility(View.VISIBLE);
            ivProfitNo.setVisibility(View.GONE);
            checkSystem.setEnabled(true);
        } else {
            ivProfit.setVisibility(View.GONE);
            ivProfitNo.setVisibility(View.VISIBLE);
            checkSystem.setEnabled(false);
            checkSystem.setSelected(false);
        }
        // Assign mode preselects the system option when a system beneficiary exists and
        // unconfirmed otherwise; personal is never preselected.
        if (from.equals("assign")) {
            checkSystem.setSelected(!StringUtils.isEmpty(systemName));
            checkPersonal.setSelected(false);
            checkUnconfirmed.setSelected(StringUtils.isEmpty(systemName));
        } else if (from.equals("dispatch")) {
            // Dispatch mode priority is owner-entered beneficiary, then system, then unconfirmed.
            // checkPersonal is selected before the fields are filled, so the text watchers see it
            // selected and show no "select first" toast.
            if (haveDispatchOwnerName) {
                checkSystem.setSelected(false);
                checkPersonal.setSelected(true);
                checkUnconfirmed.setSelected(false);
                //填写信息
                ownerName.setText(dispatch_owner_name);
                ownerPhone.setText(dispatch_owner_phone);
            } else if (haveSystemName) {
                checkSystem.setSelected(true);
                checkPersonal.setSelected(false);
                checkUnconfirmed.setSelected(false);
            } else {
                checkSystem.setSelected(false);
                checkPersonal.setSelected(false);
                checkUnconfirmed.setSelected(true);
            }
        }
        // The tip row is shown only when the caller passed a non-empty changePriceTip.
        tvTip.setText(StringUtils.isEmpty(changePriceTip) ? "" : changePriceTip);
        tvTip.setVisibility(StringUtils.isEmpty(changePriceTip) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void doRequest(int requestCode, Object... arguments) {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        List<File> files = new ArrayList<>();

        // Only request code 1620 builds a request; any other code sends nothing.
        if (requestCode == 1620) {
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("url", "/oms/dispatch/carrierLockingOwner");
            params.put("yywl_type", "" + "logistics");
            params.put("yywl_source", "" + "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            // the token is masked so it does not end up in the log
            Map<String, String> logParams = new HashMap<>(params);
            logParams.put("token", "***");
            String json = JsonUtil.objectToJson(logParams);
            BLogUtils.e(TAG, "getHavePermissionJson=" + json);
            // The request code is also passed as the tag, and the response comes back through
            // httpCallBack, whose switch is keyed on the same code.
            new OkHttpUtils().postFormContext(requestCode + "", "https://api.logistics.example/api/user/havePermission.htm", params, files, requestCode, httpCallBack, mContext, (Activity) mContext);
        }
    }

    @Override
    public void onClickable(int requestCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses TAG as the page name, and onPause ends it under the same name, so the
        // two must stay paired.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses any loading dialog when the screen leaves the foreground.
        disDialog();
    }

    @Override
    public void releaseOnDestroy() {
        // Null if the views were never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Handles 1620, the request built in doRequest, and also 1202, a login response whose body is
     * saved through UserLoginUtil.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            // A server message containing "TimeOut" is replaced by a fixed timeout
                            // toast; any other message is shown as sent.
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
                case 1620:
                    BLogUtils.e(TAG, "getHavePermissionSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // JSONObject.getBoolean throws when "datas" is missing or not a
                            // boolean; the catch below then only logs, leaving haveAuthority and
                            // the view unchanged.
                            haveAuthority = jsonObject.getBoolean("datas");
                            // Resets the option selection, so any choice the user made before the
                            // response arrived is overwritten.
                            refreshLockView();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getHavePermission exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int error_code) {
            super.onError(requestCode, result, error_code);
            // Hides the loading dialog before error handling; dealWithError is handed this same
            // callback object.
            BenefitConfirmActivity.this.disDialog();
            BLogUtils.e(TAG, "requestFailed=" + ((result == null) ? "" : result.toString()) +
                    ",requestCode=" + requestCode + "errorCode," + error_code);
            UserLoginUtil.dealWithError(BenefitConfirmActivity.this, mContext, requestCode, result, error_code, httpCallBack);
        }
    };

    @OnClick({R.id.btnConfirm, R.id.checkSystem, R.id.checkPersonal, R.id.checkUnconfirmed, R.id.iv_profit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                if (from.equals("assign")) {
                    // Both modes reject a confirm with nothing selected; for any other mode value
                    // this check is skipped entirely.
                    if (!checkSystem.isSelected() && !checkPersonal.isSelected() && !checkUnconfirmed.isSelected()) {
                        ToastUtils.show(mContext, "未选择", 1000);
                        return;
                    }
                } else if (from.equals("dispatch")) {
                    if (!checkSystem.isSelected() && !checkPersonal.isSelected() && !checkUnconfirmed.isSelected()) {
                        ToastUtils.show(mContext, "未选择", 1000);
                        return;
                    }
                }

                // Options are checked in the order personal, system, unconfirmed, and the first
                // selected one wins. They map to dispatch_owner_state "1", "0" and "2". If none is
                // selected, the activity finishes without setting a result.
                if (checkPersonal.isSelected()) {
                    if (StringUtils.isEmpty(ownerName.getText().toString())) {
                        ToastUtils.show(mContext, "请输入收益人姓名", 1000);
                        return;
                    } else if (StringUtils.isEmpty(ownerPhone.getText().toString())) {
                        ToastUtils.show(mContext, "请输入收益人电话", 1000);
                        return;
                    } else if (!CommonUtils.isPhoneNum(ownerPhone.getText().toString())) {
                        ToastUtils.show(mContext, "请输入正确手机号", 1000);
                        return;
                    }
                    mIntent = new Intent();
                    mIntent.putExtra("ownerName", "" + ownerName.getText().toString());
                    mIntent.putExtra("ownerPhone", "" + ownerPhone.getText().toString());
                    mIntent.putExtra("dispatch_owner_state", "1");
                    setResult(200, mIntent);
                } else if (checkSystem.isSelected()) {
                    mIntent = new Intent();
                    mIntent.putExtra("ownerName", "");
                    mIntent.putExtra("ownerPhone", "");
                    mIntent.putExtra("dispatch_owner_state", "0");
                    // isProfit is only added for the system choice and mirrors whether the profit
                    // icon is currently selected.
                    if (ivProfit.isSelected()) {
                        //点击了收益人，就存下收益人的状态
                        mIntent.putExtra("isProfit", true);
                    } else {
                        //取消了收益人状态
                        mIntent.putExtra("isProfit", false);
                    }
                    setResult(200, mIntent);
                } else if (checkUnconfirmed.isSelected()) {
                    mIntent = new Intent();
                    mIntent.putExtra("ownerName", "");
                    mIntent.putExtra("ownerPhone", "");
                    mIntent.putExtra("dispatch_owner_state", "2");
                    setResult(200, mIntent);
                }
                // Reached after any branch that did not return early, so the screen closes even
                // when no result was set.
                finish();
                break;
            case R.id.checkSystem:
                // Clicking an already-selected system option keeps it selected, unless personal is
                // also selected; then system is cleared and personal remains. Selecting it fresh
                // clears the other two but leaves the profit icon as it was.
                if(checkSystem.isSelected()){
                    if(!checkPersonal.isSelected()) checkSystem.setSelected(true);
                    else checkSystem.setSelected(false);
                }else{
                    checkSystem.setSelected(true);
                    checkPersonal.setSelected(false);
                    checkUnconfirmed.setSelected(false);
                }
                break;
            case R.id.checkPersonal:
                // Mirrors the system case: a repeat click only clears personal when system is
                // selected too.
                if(checkPersonal.isSelected()){
                    if(!checkSystem.isSelected()) checkPersonal.setSelected(true);
                    else checkPersonal.setSelected(false);
                }else{
                    checkPersonal.setSelected(true);
                    checkSystem.setSelected(false);
                    checkUnconfirmed.setSelected(false);
                }
                break;
            case R.id.checkUnconfirmed:
                // Unconfirmed cannot be cleared by clicking it again. Selecting it also clears the
                // profit icon, so a stale isProfit cannot be returned later.
                if (!checkUnconfirmed.isSelected()) {
                    checkUnconfirmed.setSelected(true);
                    checkSystem.setSelected(false);
                    checkPersonal.setSelected(false);
                    ivProfit.setSelected(false);
                }
                break;
            case R.id.iv_profit:
                // Selecting the icon also selects system and clears unconfirmed, but leaves
                // personal alone. If personal was selected, both stay on and confirm still returns
                // the personal result, because that branch is checked first.
                if (ivProfit.isSelected()) {
                    ivProfit.setSelected(false);
                } else {
                    ivProfit.setSelected(true);
                    checkSystem.setSelected(true);
                    checkUnconfirmed.setSelected(false);
                }
                break;
        }
    }

    private void refreshLockView() {
        // With authority the remember-profit panel replaces the new-profit panel.
        if (haveAuthority) {
            llNewProfit.setVisibility(View.GONE);
            tvTipBottom.setVisibility(View.GONE);
            llRememberProfit.setVisibility(View.VISIBLE);
            tvTipProfit.setVisibility(View.VISIBLE);
            // When a system beneficiary exists, the system option is forced on and then hidden, so
            // the user cannot change it here. The profit icon is reset to unselected, and personal
            // is left as it was.
            if (haveSystemName) {
                ivProfit.setVisibility(View.VISIBLE);
                ivProfit.setSelected(false);
                ivProfitNo.setVisibility(View.GONE);
                checkSystem.setSelected(true);
                checkSystem.setVisibility(View.GONE);
                checkUnconfirmed.setSelected(false);
            } else {
                checkSystem.setSelected(false);
                checkUnconfirmed.setSelected(true);
            }
        } else {
            // Without authority the new-profit panel is shown, and the selection is reset to
            // system when a system beneficiary exists, otherwise to unconfirmed.
            llNewProfit.setVisibility(View.VISIBLE);
            tvTipBottom.setVisibility(View.VISIBLE);
            llRememberProfit.setVisibility(View.GONE);
            tvTipProfit.setVisibility(View.GONE);
            if (haveSystemName) {
                ivProfit.setVisibility(View.VISIBLE);
                ivProfitNo.setVisibility(View.GONE);
                checkSystem.setSelected(true);
                checkPersonal.setSelected(false);
                checkUnconfirmed.setSelected(false);
            } else {
                checkSystem.setSelected(false);
                checkPersonal.setSelected(false);
                checkUnconfirmed.setSelected(true);
            }
        }
    }

    /**
     * The name watcher strips disallowed characters as they are typed and caps the field at 20
     * characters.
     */
    private TextWatcher ownerNameWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = ownerName.getText().toString();
            String name = ownerName.getText().toString();
            // Example: typing "Li Ming-2!" leaves "LiMing2", since spaces, hyphens and punctuation
            // are dropped.
            String filterStr = isChinese(name.toString());
            if (!name.equals(filterStr)) {
                // setText runs this watcher again, but on that pass the text is already filtered,
                // so the equality guard stops further recursion; the cursor is then placed at the
                // end, capped at 20.
                ownerName.setText(filterStr);
                //设置新的光标所在位置
                ownerName.setSelection((filterStr.length() <= 20) ? filterStr.length() : 20);
            }
            // Saved for the length check in afterTextChanged, which runs after this method.
            temp = ownerName.getText().toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // While personal is not selected, a non-empty name only triggers the warning and
            // returns before the length check runs.
            if (!StringUtils.isEmpty(ownerName.getText().toString())) {
                if (!checkPersonal.isSelected()) {
                    ToastUtils.show(mContext, "请先选中该项，在操作", 1500);
                    return;
                }
            }
            editStart = ownerName.getSelectionStart();
            editEnd = ownerName.getSelectionEnd();
            // Example: typing a 21st character deletes the character just before the cursor,
            // together with any selected range, bringing the text back to 20.
            if (temp.length() > 20) {
                ToastUtils.show(mContext, "最多输入20位汉字和字母", 1000);
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                ownerName.setText(s);
                ownerName.setSelection(tempSelection);
            }
        }
    };
    /**
     * The phone watcher only warns; unlike the name field it neither filters nor limits length, so
     * the phone format is checked only on confirm.
     */
    private TextWatcher ownerPhoneWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = ownerPhone.getText().toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Unlike the name watcher there is no early return, but nothing follows the warning
            // anyway.
            if (!StringUtils.isEmpty(ownerPhone.getText().toString())) {
                if (!checkPersonal.isSelected()) {
                    ToastUtils.show(mContext, "请先选中该项，在操作", 1500);
                }
            }
        }
    };

    /**
     * Removes every character that is not an ASCII letter or digit, the middle dot "·", or a CJK
     * ideograph in U+4E00 to U+9FA5, then trims. The pattern is compiled again on every call.
     */
    public static String isChinese(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9·\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    public void showDialog() {//显示加载框
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {//隐藏加载框
        // Skipped once the activity is destroyed, because onPause and onError can both call this
        // late in the lifecycle.
        if (((Activity) mContext).isDestroyed()) {
            return;
        } else {
            ProgressUtil.dismissDialog(mContext);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
