/*
 * Lets the user choose who is recorded as beneficiary for a dispatch: the one the server already
 * has, a person typed in by hand, or a new one to be added. On start it posts request 2309 with
 * ids from the launching intent. The reply fills systemName and systemPhone and may preselect the
 * server's option. Exactly one option is marked through toChangeCheck. The confirm button either
 * returns result 300 with the plate for a new beneficiary, or posts request 2322 and reacts to the
 * reply. Both replies reach the single httpCallBack field, which picks its handler by request
 * code.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which option is chosen is held only in the selected flags of the three check views. The server's
 * beneficiary is held in systemName and systemPhone.
 */
public class ConfirmBeneficiaryActivity extends BaseActivity {
    private static final String TAG = ConfirmBeneficiaryActivity.class.getSimpleName();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkSystem)
    TextView checkSystem;
    @BindView(R.id.checkSystemName)
    SuperTextView checkSystemName;
    @BindView(R.id.checkSystemPhone)
    SuperTextView checkSystemPhone;
    @BindView(R.id.checkSystemLayout)
    LinearLayout checkSystemLayout;
    @BindView(R.id.checkPersonal)
    TextView checkPersonal;
    @BindView(R.id.checkPersonalName)
    SuperTextView checkPersonalName;
    @BindView(R.id.checkPersonalPhone)
    SuperTextView checkPersonalPhone;
    @BindView(R.id.checkPersonalLayout)
    LinearLayout checkPersonalLayout;
    @BindView(R.id.checkNewBenefit)
    TextView checkNewBenefit;
    @BindView(R.id.checkNewBenefitLayout)
    LinearLayout checkNewBenefitLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.personalName)
    ClearEditText personalName;
    @BindView(R.id.personalPhone)
    ClearEditText personalPhone;
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Read once from the launching intent in initParameters, and any of them may be null. The
     * requests append + "", so a missing extra is sent as the text null.
     */
    private String conveyance_id, shipping_id, carrier_company_id, shipper_company_id, dispatch_id, plate;
    private Intent mIntent;
    /**
     * These start empty, so when the 2309 reply has no datas the placeholder is shown and the
     * server's option refuses selection in onClick.
     */
    private String systemName = "", systemPhone = "";

    /**
     * Copies the intent extras into fields so that doRequest and the result intents can use them
     * after the screen is set up.
     */
    @Override
    public void initParameters() {
        mContext = this;
        conveyance_id = getIntent().getStringExtra("conveyance_id");
        carrier_company_id = getIntent().getStringExtra("carrier_company_id");
        shipping_id = getIntent().getStringExtra("shipping_id");
        shipper_company_id = getIntent().getStringExtra("shipper_company_id");
        dispatch_id = getIntent().getStringExtra("dispatch_id");
        plate = getIntent().getStringExtra("plate");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_confirm_beneficiary_layout);
        // Views must be bound here, because initValues and the watchers use toolbarTitle, the
        // check views and both edit fields.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_beneficiary_confirm));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Asks for the beneficiary on record as soon as the screen is ready. The reply is handled
        // under case 2309 of httpCallBack.
        doRequest(2309);
        personalName.addTextChangedListener(personalNameWatcher);
        personalPhone.addTextChangedListener(personalPhoneWatcher);
    }

    /**
     * Builds a form for one of two request codes and posts it with httpCallBack. Code 2309 looks
     * up the beneficiary on record. Code 2322 saves the chosen one and reads params as state, name
     * and phone in that order, matching the call in onClick. Any other code posts nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, String> paramsMap = new HashMap<>();
        HashMap<String, String> files = new HashMap<>();
        // Passed empty, so neither post carries file parts.
        List<String> filePathList = new ArrayList<>();
        switch (requestCode) {
            case 2309:
                // If DataReqInterceptUtils flags this as a repeat of code 2309 made too quickly,
                // nothing is posted.
                if (DataReqInterceptUtils.isFastDoubleRequest(2309))
                    return;
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                paramsMap.put("carrier_company_id", carrier_company_id + "");
                paramsMap.put("shipping_id", shipping_id + "");
                paramsMap.put("conveyance_id", conveyance_id + "");
                paramsMap.put("shipper_company_id", shipper_company_id + "");
                // the token is left out of the logged copy
                HashMap<String, String> getBeneficiaryLog = new HashMap<>(paramsMap);
                getBeneficiaryLog.remove("token");
                String getBeneficiaryJson = JsonUtil.objectToJson(getBeneficiaryLog);
                BLogUtils.e(TAG, "getBeneficiaryJson=" + getBeneficiaryJson);
                OkHttpUtils okGoPost = new OkHttpUtils();
                // The request code also serves as the post tag and comes back to onSuccess or
                // onError to select the handler.
                okGoPost.postFormContext(requestCode + "", "https://www.backend.example/api/select/getBeneficiary.htm", paramsMap, filePathList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2322:
                if (DataReqInterceptUtils.isFastDoubleRequest(2322))
                    return;
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // The casts assume String arguments in this order; a missing or non-String
                // argument would throw here before anything is posted.
                paramsMap.put("dispatch_owner_state", (String) params[0]);
                paramsMap.put("dispatch_owner_name", (String) params[1]);
                paramsMap.put("dispatch_owner_phone", (String) params[2]);
                paramsMap.put("dispatch_id", dispatch_id + "");
                // the token is left out of the logged copy
                HashMap<String, String> confirmBeneficiaryLog = new HashMap<>(paramsMap);
                confirmBeneficiaryLog.remove("token");
                String confirmBeneficiaryJson = JsonUtil.objectToJson(confirmBeneficiaryLog);
                BLogUtils.e(TAG, "confirmBeneficiaryJson=" + confirmBeneficiaryJson);
                OkHttpUtils plateRequest = new OkHttpUtils();
                plateRequest.postFormContext(requestCode + "", "https://www.backend.example/api/dispatch/updateConfirmBeneficiary.htm", paramsMap, filePathList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String o) {
            switch (requestCode) {
                // Code 1202 is never sent by doRequest in this class. On state 200 the raw reply
                // is stored through UserLoginUtil.saveLoginInfo. A msg containing TimeOut gets a
                // fixed timeout toast, and any other msg is shown as it is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + o.toString());
                    try {
                        JSONObject object = new JSONObject(o);
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, o.toString());
                        } else if (object.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2309:
                    // The dialog is closed before parsing, so it goes away even when the reply
                    // cannot be read.
                    disDialog();
                    BLogUtils.e(TAG, "getBeneficiarySuccess=" + o.toString());
                    try {
                        JSONObject object = new JSONObject(o.toString());
                        if (object.getInt("state") == 200) {
                            // If datas is absent or JSON null, the names keep their earlier
                            // values, so the placeholder is shown.
                            if (object.has("datas") && !object.isNull("datas")) {
                                JSONObject jsonObject = object.getJSONObject("datas");
                                systemName = jsonObject.getString("real_name");
                                systemPhone = jsonObject.getString("phone");
                            }
                            checkSystemName.setRightString(toFormatString(systemName, "暂无"));
                            checkSystemPhone.setRightString(toFormatString(systemPhone, "暂无"));
                            // A non-empty name preselects the server's option and clears both
                            // hand-entry fields through toChangeCheck.
                            if (!StringUtils.isEmpty(systemName)) {
                                toChangeCheck(1);
                            }
                            // The add-new option appears only when no name came back. An empty
                            // real_name gives VISIBLE, and any non-empty name gives GONE.
                            checkNewBenefitLayout.setVisibility(StringUtils.isEmpty(systemName) ? View.VISIBLE : View.GONE);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getBeneficiary exception=" + e.getMessage());
                    }
                    break;
                case 2322:
                    disDialog();
                    BLogUtils.e(TAG, "confirmBeneficiarySuccess=" + o.toString());
                    try {
                        JSONObject object = new JSONObject(o.toString());
                        int state = object.getInt("state");
                        // State 200 returns result 200 and closes. State 201 opens
                        // AssignBeneficiaryActivity with the dispatch id and this page's name,
                        // then closes. Any other state shows msg and keeps the screen open for
                        // another try.
                        if (state == 200) {
                            ToastUtils.show(mContext, object.getString("msg") + "", 1500);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else if (state == 201) {
                            ToastUtils.show(mContext, object.getString("msg") + "", 1500);
                            mIntent = new Intent(mContext, AssignBeneficiaryActivity.class);
                            mIntent.putExtra("dispatch_id", dispatch_id);
                            mIntent.putExtra("fromPage", "ConfirmBeneficiaryActivity");
                            startActivity(mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, object.getString("msg") + "", 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "confirmBeneficiary exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            // Closes the dialog and hands the failure to UserLoginUtil.dealWithError. That call
            // receives this same callback, so any reply it triggers lands in onSuccess above.
            super.onError(requestCode, errorMsg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + "," +
                    "requestCode=" + requestCode + "errorCode," + errorCode + "");
            UserLoginUtil.dealWithError(ConfirmBeneficiaryActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };

    /**
     * 如果string为null或“”，则返回otherStr，否则返回string
     *
     * @param otherStr 要替换的值
     */
    private String toFormatString(String string, String otherStr) {
        // Used for display only: an empty name or phone shows the placeholder text, and the fields
        // themselves stay empty.
        return StringUtils.isEmpty(string) ? otherStr : string;
    }

    @Override
    @OnClick({R.id.checkSystem, R.id.checkPersonal, R.id.checkNewBenefit, R.id.btnConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkSystem:
                // The server's option needs both a name and a phone. If either is empty, a toast
                // is shown and the selection is left unchanged.
                if (StringUtils.isEmpty(systemName) || StringUtils.isEmpty(systemPhone)) {
                    ToastUtils.show(mContext, "系统暂无收益人，不可选中", 1500);
                    return;
                } else {
                    toChangeCheck(1);
                }
                break;
            case R.id.checkPersonal:
                toChangeCheck(2);
                break;
            case R.id.checkNewBenefit:
                toChangeCheck(3);
                break;
            case R.id.btnConfirm:
                // Repeat taps that DataReqInterceptUtils flags as too fast are dropped, so only
                // one 2322 request goes out for them.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm))
                    return;
                String ownerState = "";
                String ownerName = "";
                String ownerPhone = "";
                if (!checkSystem.isSelected() && !checkPersonal.isSelected() && !checkNewBenefit.isSelected()) {
                    ToastUtils.show(mContext, "请先勾选收益人类型", 1500);
                    return;
                } else {
                    // Checked in the order new, personal, server. toChangeCheck leaves at most one
                    // option selected, so only one branch runs.
                    if (checkNewBenefit.isSelected()) {
                        mIntent = new Intent();
                        mIntent.putExtra("plate", plate);
                        // Result 300 hands the plate back to the caller, and no request is sent
                        // for a new beneficiary.
                        setResult(300, mIntent);
                        finish();
                        return;
                    } else if (checkPersonal.isSelected()) {
                        if (StringUtils.isEmpty(personalName.getText().toString()) || StringUtils.isEmpty(personalPhone.getText().toString())) {
                            ToastUtils.show(mContext, "请输入收益人姓名和手机号", 1500);
                            return;
                        }
                        // The phone format is judged by CommonUtils.isPhoneNum. Emptiness is
                        // caught just above, so both messages can't appear together.
                        if (!CommonUtils.isPhoneNum(personalPhone.getText().toString())) {
                            ToastUtils.show(mContext, "请输入正确手机号", 1000);
                            return;
                        }
                        // These state values are sent as dispatch_owner_state: "1" for a name
                        // typed by hand, "0" for the server's beneficiary.
                        ownerState = "1";
                        ownerName = personalName.getText().toString();
                        ownerPhone = personalPhone.getText().toString();
                    } else if (checkSystem.isSelected()) {
                        ownerState = "0";
                        ownerName = systemName;
                        ownerPhone = systemPhone;
                    }
                }
                // Only a non-empty state posts request 2322. The three values travel as params[0],
                // params[1] and params[2].
                if (!StringUtils.isEmpty(ownerState)) {
                    doRequest(2322, ownerState, ownerName, ownerPhone);
                } else {
                    ToastUtils.show(mContext, "请先勾选收益人类型", 1500);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param type 1系统收益人 2个人收益人 3新增收益人
     */
    private void toChangeCheck(int type) {
        // Clearing the fields for options 1 and 3 does not set off the watchers' toast, because
        // those checks act only on non-empty text.
        checkSystem.setSelected(type == 1 ? true : false);
        checkPersonal.setSelected(type == 2 ? true : false);
        checkNewBenefit.setSelected(type == 3 ? true : false);
        if (type != 2) {
            personalName.setText("");
            personalPhone.setText("");
        }
    }

    /**
     * Cuts the name down to the characters isChinese keeps and caps it at 20 characters. It also
     * empties the field when the hand-entry option is not selected.
     */
    private TextWatcher personalNameWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String tempStr = personalName.getText().toString();
            String stringFilter = isChinese(tempStr.toString());
            // setText calls this method again, but the second pass finds the text already filtered
            // and stops. For example, "张三!" becomes "张三" and the cursor moves to position 2.
            if (!tempStr.equals(stringFilter)) {
                personalName.setText(stringFilter);
                personalName.setSelection(stringFilter.length() <= 20 ? stringFilter.length() : 20);
            }
            temp = personalName.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing while another option is selected shows a toast and empties the field. The
            // empty text passes this check on the nested call, so the clearing stops there.
            if (!StringUtils.isEmpty(personalName.getText().toString()) && !checkPersonal.isSelected()) {
                ToastUtils.show(mContext, "请先选中该项，在操作", 1500);
                personalName.setText("");
                return;
            }
            editStart = personalName.getSelectionStart();
            editEnd = personalName.getSelectionEnd();
            // With 21 characters and the cursor at 21, delete(20, 21) removes the character just
            // typed and leaves 20.
            if (temp.length() > 20) {
                ToastUtils.show(mContext, "最多输入20位汉字和字母", 1000);
                s.delete(editStart - 1, editEnd);
                // setText re-enters this watcher, so keep the cursor position first
                int selection = editStart;
                personalName.setText(s);
                personalName.setSelection(selection);
            }
        }
    };

    /**
     * Only blocks typing while the hand-entry option is not selected. Length and format are
     * checked on confirm instead.
     */
    private TextWatcher personalPhoneWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String tempStr = personalPhone.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!StringUtils.isEmpty(personalPhone.getText().toString()) && !checkPersonal.isSelected()) {
                ToastUtils.show(mContext, "请先选中该项，在操作", 1500);
                personalPhone.setText("");
            }
        }
    };

    /**
     * Removes every character that is not an ASCII letter, a digit, the middle dot or in the range
     * 4E00 to 9FA5, then trims. For example, "Li Ming·1!" becomes "LiMing·1", since the space and
     * the "!" are dropped.
     */
    public static String isChinese(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u00B7\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");

    }

    public void disDialog() {
        // Replies and onPause can both arrive after the activity is gone. The isDestroyed check
        // skips dismissing the dialog in that case.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClickable(int clickable) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page timing under TAG. onPause ends it under the same name, so the
        // two calls must stay paired.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the screen leaves the foreground.
        disDialog();
    }

}
