/*
 * Lets the user find a driver by phone number and bind that driver to their account or, when
 * started with the isReBind extra, confirm rebinding a driver passed in as driverData. A search
 * posts the phone number as request 1702, and the reply fills the name, phone and card fields,
 * which are then locked. Confirming opens a two-button dialog that posts either request 1703 (add)
 * or 1706 (updateState). Every request goes out through doRequest and comes back through the
 * single httpCallBack, which switches on the same codes, dismisses the progress dialog and, when
 * 1703 or 1706 succeeds, sets result 200 and finishes. Confirming requires both agreement images
 * to be selected and, outside rebind mode, a search result with a name.
 */
package com.dorbelia.tma.tjyf.mymine.driverlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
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
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverSearchActivity extends BaseActivity {
    /**
     * Serves both as the log tag and as the page name reported to MobclickAgent in onResume and
     * onPause.
     */
    private final String TAG = DriverSearchActivity.class.getSimpleName();
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    /**
     * Starts as an empty object, so the null checks in refreshData and onViewClicked pass before
     * any search. Its real name is then tested with StringUtils.isEmpty to block confirming until
     * a 1702 reply replaces it.
     */
    private DriverSearchData driverSearchData = new DriverSearchData();
    /**
     * This is passed to every setEditOperable call and never changed in this class, so fields
     * filled from a search or from driverData are always locked against editing.
     */
    private boolean isOperable = false;
    /**
     * In rebind mode initValues replaces this with the driverData extra. Its id, owner and
     * driver_id become the three arguments of request 1706, and its name and card feed the
     * agreement URL.
     */
    private DriverListData driverData = new DriverListData();
    /**
     * This flag switches title, search visibility, confirm validation, dialog text, agreement data
     * source and which request is sent.
     */
    private boolean isReBind = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.contentLayout)
    ScrollView contentLayout;
    @BindView(R.id.phoneSearchLayout)
    LinearLayout phoneSearchLayout;
    @BindView(R.id.phoneSearch)
    ClearEditText phoneSearch;
    @BindView(R.id.btnNewDriver)
    TextView btnNewDriver;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.nameLayout)
    RelativeLayout nameLayout;
    @BindView(R.id.name)
    ClearEditText name;
    @BindView(R.id.phoneLayout)
    RelativeLayout phoneLayout;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.cardNumberTip)
    SuperTextView cardNumberTip;
    @BindView(R.id.cardNumber)
    ClearEditText cardNumber;
    @BindView(R.id.agreementNotice)
    TextView agreementNotice;
    @BindView(R.id.noticeCheck)
    ImageView noticeCheck;
    @BindView(R.id.electronicsAgreement)
    TextView electronicsAgreement;
    @BindView(R.id.electronicsAgreementShow)
    ImageView electronicsAgreementShow;
    @BindView(R.id.electronicsCheck)
    ImageView electronicsCheck;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    @Override
    public void initParameters() {
        mContext = this;
        // A missing extra defaults to false, which means add mode.
        isReBind = getIntent().getBooleanExtra("isReBind", false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_driver_search_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // This relies on initParameters having set isReBind and initViews having bound the views,
        // since both are read here.
        if (isReBind) {
            toolbarTitle.setText("重新绑定司机");
        } else {
            toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_driver_search));
        }
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The notice image starts selected while electronicsCheck starts unselected, so confirming
        // needs the user to tick the electronic contract at least once.
        noticeCheck.setSelected(true);
        phoneSearch.addTextChangedListener(numberWatcher);
        phone.addTextChangedListener(phoneNumberWatcher);
        cardNumber.addTextChangedListener(cardNumberWatcher);
        // The phone search row is hidden when rebinding because the driver is already fixed by the
        // driverData extra.
        phoneSearchLayout.setVisibility(isReBind ? View.GONE : View.VISIBLE);
        if (isReBind) {
            // The cast assumes the extra was put as a DriverListData. Its fields are shown and
            // then locked like a search result.
            driverData = (DriverListData) getIntent().getSerializableExtra("driverData");
            name.setText(driverData.getReal_name());
            phone.setText(driverData.getPhone());
            cardNumber.setText(driverData.getCard());
            setEditOperable(name, isOperable);
            setEditOperable(phone, isOperable);
            setEditOperable(cardNumber, isOperable);
        }
    }

    /**
     * The true branch restores focus and cursor. The false branch clears both focus flags so the
     * keyboard cannot edit the text, hides the clear icon and leaves the view clickable.
     */
    private void setEditOperable(ClearEditText editView, boolean isEdit) {
        if (isEdit) {
            editView.setFocusable(true);
            editView.setCursorVisible(true);
            editView.setFocusableInTouchMode(true);
        } else {
            editView.setFocusable(false);
            editView.setClearIconVisible(false);
            editView.setFocusableInTouchMode(false);
            editView.setClickable(true);
        }
    }

    //异步请求
    @Override
    public void doRequest(int requestCode, Object... objects) {
        // Fresh maps are built on every call. keys is always passed empty, and objects is read
        // only by case 1706.
        Map<String, Object> controlMap = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        List<String> keys = new ArrayList<>();
        Map<String, Object> logParam;
        switch (requestCode) {
            case 1702:
                // The dialog is shown before posting, and the matching onSuccess branch or onError
                // dismisses it through disDialog.
                showDialog();
                param.put("token", (String) SPUtils.get(mContext, "token", ""));
                param.put("deviceId", CommonUtils.getUUID(mContext));
                // The phone is sent as typed. onViewClicked calls this only after the trimmed text
                // passes isPhoneNum.
                param.put("phone", phoneSearch.getText().toString());
                param.put("yywl_type", "logistics");
                param.put("yywl_source", "android");
                param.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // the token is kept out of the log
                logParam = new HashMap<>(param);
                logParam.remove("token");
                String driverSearchJson = JsonUtil.objectToJson(logParam);
                BLogUtils.e(TAG, "driverSearchJson=" + driverSearchJson);
                // The request code doubles as the string tag and as the int that httpCallBack
                // switches on to route the reply.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/mydriver/getDriver.htm",
                        param, keys, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1703:
                // Requests 1703 and 1706 are throttled per code by isFastDoubleRequest, while 1702
                // is not. Returning before showDialog means a dropped request leaves no dialog
                // open.
                if (DataReqInterceptUtils.isFastDoubleRequest(1703)) {
                    return;
                }
                showDialog();
                param.put("token", (String) SPUtils.get(mContext, "token", ""));
                param.put("deviceId", CommonUtils.getUUID(mContext));
                // This uses the user_id from the latest search reply, with confirm fixed to 1.
                param.put("driver_id", driverSearchData.getUser_id());
                param.put("confirm", 1);
                param.put("yywl_type", "logistics");
                param.put("yywl_source", "android");
                param.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // the token is kept out of the log
                logParam = new HashMap<>(param);
                logParam.remove("token");
                String driverAddJson = JsonUtil.objectToJson(logParam);
                BLogUtils.e(TAG, "driverAddJson=" + driverAddJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/mydriver/addCompanyDriver.htm",
                        param, keys, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1706:
                if (DataReqInterceptUtils.isFastDoubleRequest(1706)) {
                    return;
                }
                showDialog();
                param.put("token", (String) SPUtils.get(mContext, "token", ""));
                param.put("deviceId", CommonUtils.getUUID(mContext));
                // The order here must match driverAddAlert, which passes driverData's id, owner
                // and driver_id in that order.
                param.put("id", objects[0]);
                param.put("owner", objects[1]);
                param.put("driver_id", objects[2]);
                param.put("yywl_type", "logistics");
                param.put("yywl_source", "android");
                param.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // the token is kept out of the log
                logParam = new HashMap<>(param);
                logParam.remove("token");
                String unBindJson = JsonUtil.objectToJson(logParam);
                BLogUtils.e(TAG, "driverUnbindJson=" + unBindJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/mydriver/updateState.htm",
                        param, keys, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    //回调监听
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String jsonResponse) {
            switch (requestCode) {
                case 1702:
                    disDialog();
                    BLogUtils.e(TAG, "driverSearchSuccess=" + jsonResponse.toString());
                    try {
                        JSONObject object = new JSONObject(jsonResponse);
                        // A state of 200 counts as success, and any other state shows the server's
                        // msg as a toast. A missing or malformed field throws, is caught below and
                        // only logged, after the dialog was already dismissed.
                        int state = object.getInt("state");
                        if (state == 200) {
                            JSONObject datasJson = object.getJSONObject("datas");
                            // The parsed reply replaces driverSearchData before refreshData copies
                            // it into the fields.
                            driverSearchData = JsonUtil.jsonToBean(datasJson.toString(), DriverSearchData.class);
                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "driverSearch exception=" + e.getMessage());
                    }
                    break;
                case 1703:
                    disDialog();
                    BLogUtils.e(TAG, "driverAddSuccess=" + jsonResponse.toString());
                    try {
                        JSONObject object = new JSONObject(jsonResponse);
                        int state = object.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            mIntent = new Intent();
                            // Result code 200 with an empty intent is reported to the starting
                            // activity before this screen closes.
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "driverAdd exception=" + e.getMessage());
                    }
                    break;
                case 1706:
                    disDialog();
                    BLogUtils.e(TAG, "driverBindSuccess=" + jsonResponse.toString());
                    try {
                        JSONObject object = new JSONObject(jsonResponse);
                        int state = object.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "driverBind exception=" + e.getMessage());
                    }
                    break;
                // doRequest never sends 1202. On state 200 the whole response string goes to
                // saveLoginInfo. Otherwise a msg containing "TimeOut" is shown as a fixed
                // retry-later toast instead of the raw text.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + jsonResponse.toString());
                    try {
                        JSONObject object = new JSONObject(jsonResponse);
                        int state = object.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, jsonResponse);
                        } else {
                            String msg = object.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        // Only JSONException is caught in this branch, unlike the Exception
                        // catches above.
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String exception, int errorCode) {
            // After the base handling, the dialog is dismissed, the failure logged, and the code,
            // message, error code and this same callback are passed to dealWithError.
            super.onError(requestCode, exception, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (exception == null ? "" : exception.toString())
                    + ",requestCode=" + requestCode + "errorCode,"+errorCode);
            UserLoginUtil.dealWithError(DriverSearchActivity.this, mContext, requestCode, exception, errorCode, httpCallBack);
        }
    };

    /**
     * This runs after a successful 1702 reply. It fills the three fields from driverSearchData and
     * locks them, and it does nothing if the parsed bean is null.
     */
    public void refreshData() {
        if (driverSearchData != null) {
            name.setText(driverSearchData.getReal_name());
            phone.setText(driverSearchData.getPhone());
            cardNumber.setText(driverSearchData.getCard());
            setEditOperable(name, isOperable);
            setEditOperable(phone, isOperable);
            setEditOperable(cardNumber, isOperable);
        }
    }

    /**
     * Caps cardNumber at 18 characters. temp keeps the sequence handed to beforeTextChanged, and
     * its length is checked after the edit. For example, with the text at 19 characters and the
     * cursor at 19, delete(18, 19) removes the character just before the cursor.
     */
    private TextWatcher cardNumberWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = cardNumber.getSelectionStart();
            editEnd = cardNumber.getSelectionEnd();
            if (temp.length() > 18) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                // The trimmed text is set back and the cursor is restored to the position saved
                // before the delete.
                cardNumber.setText(s);
                cardNumber.setSelection(tempSelection);
            }
        }
    };

    /**
     * Applies the same trimming to the phone field with an 11-character limit. At 12 characters
     * with the cursor at 12, delete(11, 12) removes the last typed character.
     */
    private TextWatcher phoneNumberWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = phone.getSelectionStart();
            editEnd = phone.getSelectionEnd();

            if (temp.length() > 11) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                phone.setText(s);
                phone.setSelection(tempSelection);
            }
        }
    };

    /**
     * Applies the same 11-character limit to the search box, whose text becomes the phone
     * parameter of request 1702.
     */
    private TextWatcher numberWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = phoneSearch.getSelectionStart();
            editEnd = phoneSearch.getSelectionEnd();

            if (temp.length() > 11) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                phoneSearch.setText(s);
                phoneSearch.setSelection(tempSelection);
            }
        }
    };

    @Override
    public void releaseOnDestroy() {
        // unbinder is null only if initViews never ran, so the check avoids unbinding nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Network callbacks and onPause can reach this after the activity is destroyed, and the
        // check skips dismissing in that case. mContext is this activity, so the cast holds.
        if (((Activity) mContext).isDestroyed())
            return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and resume are paired with onPageEnd and onPause below under the same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismissing on pause keeps the progress dialog from staying up over a page that is no
        // longer visible.
        disDialog();
    }

    @OnClick({R.id.agreementNotice, R.id.btnConfirm, R.id.btnNewDriver, R.id.btnSearch, R.id.electronicsCheck,
            R.id.electronicsAgreementShow, R.id.noticeCheck, R.id.electronicsAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // An empty trimmed entry and one that fails isPhoneNum each get their own toast,
                // and only a valid number sends 1702.
                if (StringUtils.isEmpty(phoneSearch.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入手机号", 1000);
                    return;
                } else {
                    if (CommonUtils.isPhoneNum(phoneSearch.getText().toString().trim())) {
                        doRequest(1702);
                    } else {
                        ToastUtils.show(mContext, "请输入正确格式的手机号", 1000);
                        return;
                    }
                }
                break;
            case R.id.btnNewDriver:
                // This screen finishes after starting DriverAddActivity, so leaving the add screen
                // does not return here.
                mIntent = new Intent(mContext, DriverAddActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.btnConfirm:
                // The checks run in order: double-click guard, a search result in add mode, the
                // electronic contract, then the notice. Only the first failing check shows a
                // toast.
                if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm))
                    return;
                if (!isReBind) {
                    // In rebind mode this check is skipped because the driver comes from
                    // driverData, not from a search.
                    if (driverSearchData != null && StringUtils.isEmpty(driverSearchData.getReal_name())) {
                        ToastUtils.show(mContext, "请先根据手机号搜索要添加的司机", 1000);
                        return;
                    }
                }
                if (!electronicsCheck.isSelected()) {
                    ToastUtils.show(mContext, "请查看并勾选电子合同", 1000);
                    return;
                }
                if (!noticeCheck.isSelected()) {
                    ToastUtils.show(mContext, "请查看并勾选合同须知", 1000);
                    return;
                }
                driverAddAlert(mContext);
                break;
            case R.id.agreementNotice:
                mIntent = new Intent(mContext, WebViewActivity.class);
                // The notice page is a fixed URL shown in WebViewActivity with its title from
                // resources.
                mIntent.putExtra("load_url", "https://www.freight-app.example/employment/requirement.htm");
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_agreement_notice));
                startActivity(mIntent);
                break;
            case R.id.electronicsAgreement:
            case R.id.electronicsAgreementShow:
                toSeeElectronicsAgreement();
                break;
            case R.id.electronicsCheck:
                // Ticking the contract also opens it, while unticking does not. If the agreement
                // cannot open because no driver was searched, the image still stays selected.
                if (electronicsCheck.isSelected()) {
                    electronicsCheck.setSelected(false);
                } else {
                    electronicsCheck.setSelected(true);
                    toSeeElectronicsAgreement();
                }
                break;
            case R.id.noticeCheck:
                // The notice image only toggles its selected state; viewing the notice is a
                // separate click.
                if (noticeCheck.isSelected()) {
                    noticeCheck.setSelected(false);
                } else {
                    noticeCheck.setSelected(true);
                }
                break;
        }
    }

    /**
     * Builds the contract URL from employer and driver identity. The driver comes from driverData
     * when rebinding, or from the search reply otherwise, and add mode stops with a toast until a
     * search has returned a name.
     */
    private void toSeeElectronicsAgreement() {
        String driverName;
        String driverCard;
        if (isReBind) {
            driverName = driverData.getReal_name();
            driverCard = driverData.getCard();
        } else {
            if (driverSearchData == null || (driverSearchData != null && StringUtils.isEmpty(driverSearchData.getReal_name()))) {
                ToastUtils.show(mContext, "请先根据手机号搜索要添加的司机", 1000);
                return;
            }
            driverName = driverSearchData.getReal_name();
            driverCard = driverSearchData.getCard();
        }
        // This reads the static Model.mUserData and Model.mCompanyData, which must already be
        // loaded. A role id of 5 takes the employer name and card from the company's legal person,
        // and any other role uses the user's own.
        int roleId = Model.mUserData.getUser_role_id();
        String employName = roleId == 5 ? Model.mCompanyData.getLegal_person_name() : Model.mUserData.getReal_name();
        String employCard = roleId == 5 ? Model.mCompanyData.getLegal_card() : Model.mUserData.getCard();
        mIntent = new Intent(mContext, WebViewActivity.class);
        // The four values are concatenated as they are, giving for example
        // agreement.htm?employName=A&employCard=B&driverName=C&driverCard=D.
        String url = "https://www.freight-app.example/employment/agreement.htm?" + "employName=" + employName + "&employCard=" + employCard +
                "&driverName=" + driverName + "&driverCard=" + driverCard;
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronics_agreement));
        startActivity(mIntent);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int position) {

    }

    /**
     * Shows the final confirmation. Its message follows isReBind, and only the confirm button
     * sends a request.
     */
    public void driverAddAlert(Context context) {
        AlertView.Builder builder = new AlertView.Builder();
        builder.setTitle("温馨提示");
        builder.setMessage(isReBind ? "确认重新绑定该司机？" : "是否确定添加当前司机？");
        builder.setCancelText(null);
        // With no cancel text, the two others entries map to positions 0 (cancel) and 1 (confirm)
        // in the listener below.
        builder.setOthers(new String[]{"取消", "确定"});
        builder.setStyle(AlertView.Style.Alert);
        builder.setContext(context);
        builder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, int position) {
                switch (position) {
                    case 0://取消
                        break;
                    case 1:
                        if (isReBind) {
                            // Rebinding sends 1706 with driverData's id, owner and driver_id as
                            // the objects that doRequest reads by index. Adding sends 1703, which
                            // uses the searched driver's user_id.
                            doRequest(1706, driverData.getId(), driverData.getOwner(), driverData.getDriver_id());
                        } else {
                            doRequest(1703);
                        }
                        break;
                }
            }
        });
        AlertView mView = new AlertView(builder);
        // The dialog is made non-cancelable, so it closes through one of its two buttons.
        mView.setCancelable(false);
        mView.show();
    }
}
