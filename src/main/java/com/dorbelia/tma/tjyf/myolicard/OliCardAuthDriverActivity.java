/*
 * Lets the user authorize a fuel card either to the driver of the current dispatch order or to
 * another driver they pick. The card arrives as a serialized intent extra in initParameters, and
 * initValues then sends request 2531, whose success reply replaces oliAuthInfoData and fills the
 * views through refreshData. Taps change checkIndex, which refreshCheck mirrors into the two
 * buttons' selected states and the other-driver row's visibility. Choosing another driver goes
 * through OliAuthDriverListActivity and comes back in onActivityResult. Confirm shows a dialog
 * whose second button sends request 2533 with the chosen user id, and a state of 200 closes the
 * screen with result code 200.
 */
package com.dorbelia.tma.tjyf.myolicard;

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
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliAuthInfoData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OliCardAuthDriverActivity extends BaseActivity {
    @BindView(R.id.dispatchNumber)
    TextView dispatchNumber;
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.btnUseRecord)
    TextView btnUseRecord;
    @BindView(R.id.valid_time)
    TextView validTime;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.oliFee)
    TextView oliFee;
    @BindView(R.id.availableAmount)
    TextView availableAmount;
    @BindView(R.id.cardTip)
    TextView cardTip;
    @BindView(R.id.btnAuthCurrentDriver)
    TextView btnAuthCurrentDriver;
    @BindView(R.id.btnAuthOtherDriver)
    TextView btnAuthOtherDriver;
    @BindView(R.id.otherDriver)
    SuperTextView otherDriver;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    private Context mContext;
    private Intent mIntent;
    private String TAG = "OliCardAuthDriverActivity";
    /**
     * Replaced in initParameters by the "oliCardData" extra. Its id is sent as card_id in both
     * requests and its expiry time is shown, so both uses need that extra to be present.
     */
    private OliCardData oliCardData = new OliCardData();//油卡数据
    /**
     * Stays the empty default until a 2531 reply with state 200 replaces it, so the dialog and the
     * confirm path read unfilled values before then.
     */
    private OliAuthInfoData oliAuthInfoData = new OliAuthInfoData();//油卡授权信息数据
    /**
     * 0 selects the order's own driver and 1 selects another driver; no other value is assigned.
     */
    private int checkIndex = 0;//当前选中项
    private Unbinder unbinder;
    AlertView alertView;
    /**
     * Request code for the driver list, matched again in onActivityResult.
     */
    private int TYPE_CHOOSE_DRIVER = 1000;//选择其他司机
    /**
     * This field and otherDriverUserId are set only from the driver list's result. Confirming with
     * checkIndex 1 requires both to be non-empty.
     */
    private String otherDriverInfo = "";//其他司机信息
    private String otherDriverUserId = "";//其他司机userID

    @Override
    public void onClickable(int visible) {

    }

    @Override
    @OnClick({R.id.btnUseRecord, R.id.btnAuthCurrentDriver, R.id.btnAuthOtherDriver, R.id.otherDriver, R.id.btnCancel, R.id.btnConfirm})
    public void onClick(View v) {
        // The binding class routes the six listed ids here through debouncing listeners. The
        // navigation and confirm branches also return early when isFastDoubleRequest reports true
        // for that view id.
        switch (v.getId()) {
            //授权给本单司机
            case R.id.btnAuthCurrentDriver:
                // Switching selection only updates the UI. A driver picked earlier is kept, so
                // switching back to 1 reuses that driver.
                checkIndex = 0;
                refreshCheck();
                break;
            //选择其他司机
            case R.id.btnAuthOtherDriver:
                checkIndex = 1;
                refreshCheck();
                break;
            //选择其他司机
            case R.id.otherDriver:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.otherDriver)) {
                    return;
                }
                mIntent = new Intent(mContext, OliAuthDriverListActivity.class);
                startActivityForResult(mIntent, TYPE_CHOOSE_DRIVER);
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }
                String user_id;
                // For another driver, both the display text and the id from the list screen are
                // required. Otherwise the id comes from the loaded auth info.
                if (checkIndex == 1) {
                    if (StringUtils.isEmpty(otherDriverInfo)||StringUtils.isEmpty(otherDriverUserId)) {
                        ToastUtils.show(mContext, "请先选择其他司机", 1500);
                        return;
                    }
                    user_id = otherDriverUserId;
                } else {
                    user_id = oliAuthInfoData.getDriver_user_id();
                }
                // Nothing is sent here; the request goes out only from the dialog's confirm
                // button.
                showAuthDialog(user_id);
                break;
            //消费记录
            case R.id.btnUseRecord:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnUseRecord)) {
                    return;
                }
                mIntent = new Intent(mContext, OliCardUseRecordActivity.class);
                mIntent.putExtra("oliCardData",oliCardData);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 显示弹框
     */
    private void showAuthDialog(String user_id) {
        // The name follows the same checkIndex choice that produced user_id, so the message and
        // the request refer to the same driver.
        String driver;
        if (checkIndex == 1) {
            driver = otherDriverInfo;
        } else {
            driver = oliAuthInfoData.getDriver();
        }
        // The balance is concatenated as-is. For example, a balance of 120.5 shows as
        // "可用金额\n120.5元" in the message.
        String content = "您确认授权该油卡(可用金额\n" + oliAuthInfoData.getAvailable_balance() + "元)给" + driver + "使用？";
        alertView = new AlertView("温馨提示", content, null, null,
                new String[]{"取消", "确定"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Positions follow the button array order: 0 is 取消 and 1 is 确定.
                switch (position) {
                    case 0://取消

                        alertView.dismissImmediately();
                        break;

                    case 1://确定

                        alertView.dismissImmediately();
                        // user_id travels to doRequest as obj[0], where request 2533 sends it as
                        // the user_id field.
                        doRequest(2533, user_id);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * 刷新选中项
     */
    private void refreshCheck() {
        // Runs at start, after data loads and on each selection change, which keeps both buttons
        // and the row's visibility in step with checkIndex.
        btnAuthCurrentDriver.setSelected(checkIndex == 0);
        btnAuthOtherDriver.setSelected(checkIndex == 1);
        otherDriver.setVisibility(checkIndex == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void initParameters() {
        mContext = this;
        oliCardData = (OliCardData) getIntent().getSerializableExtra("oliCardData");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_olicard_auth_driver_layout);
        // The Unbinder is kept so that releaseOnDestroy can clear the bindings.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {
        // A TextView runs marquee scrolling only while it is selected.
        topLayout.setSelected(true);//跑马灯
        cardTip.setSelected(true);//跑马灯
        refreshCheck();//选中状态更新

        // This request needs only the card's id. The views are filled when its reply arrives.
        doRequest(2531);//获取油卡授权信息请求

    }

    /**
     * 数据刷新
     */
    private void refreshData() {
        // Any exception from the getters or the views is logged and swallowed, which can leave the
        // views partly filled.
        try {
            if (oliAuthInfoData != null) {
                dispatchNumber.setText("调度单号：" + oliAuthInfoData.getDispatch_serial_number());
                oliFee.setText("油费：" + oliAuthInfoData.getCard_amount() + "元");
                // The expiry date comes from the card passed in, not from the loaded auth info.
                validTime.setText("有效期至：" + oliCardData.getExpiry_time());
                // Concatenating with "" renders a null plate as the text "null".
                plate.setText(oliAuthInfoData.getPlate() + "");
                availableAmount.setText(oliAuthInfoData.getAvailable_balance() + "元");
                btnAuthCurrentDriver.setText("授权给本单司机：" + oliAuthInfoData.getDriver());
                refreshCheck();
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());

        }

    }

    /**
     * 请求接口
     */
    @Override
    public void doRequest(int what, Object... obj) {
        // Both request codes post the same form fields: token, device id, card id and the three
        // yywl_* values. Request 2533 adds user_id. jsonStr only feeds the log line, and the map
        // is what gets posted, together with an empty file list.
        Map<String, String> map = new HashMap<>();
        Map<String, String> map1 = new HashMap<>();
        List<String> fileNameList = new ArrayList<>();
        String jsonStr = "";
        switch (what) {
            //授权信息请求
            case 2531:
                showDialog();
                // The saved token falls back to an empty string when none is stored.
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("card_id", "" + oliCardData.getId());//油卡ID
                //设置统一的参数
                map.put("yywl_type", "logistics");//类型
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                jsonStr = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "authDriverInfoJson=" + jsonStr);

                // The request code is passed both as the tag string and as the method id, which
                // httpCallBack.onSuccess switches on.
                new OkHttpUtils().postFormContext(what + "", "https://www.fuelcard-service.example/api/oilCard/card/authorizedUser.htm", map, fileNameList, what, httpCallBack, mContext, this);

                break;
            //授权确认请求
            case 2533:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("card_id", "" + oliCardData.getId());//油卡ID
                // Callers of request 2533 must pass the target user id as the first vararg.
                map.put("user_id", "" + obj[0]);//授权司机ID
                //设置统一的参数
                map.put("yywl_type", "logistics");//类型
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                jsonStr = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "authDriverConfirmJson=" + jsonStr);
                new OkHttpUtils().postFormContext(what + "", "https://www.fuelcard-service.example/api/oilCard/card/confirmAuthorized.htm", map, fileNameList, what, httpCallBack, mContext, this);

                break;


            default:
                break;
        }
    }

    /**
     * Routes each reply by its request code. Every branch parses a JSON body with an integer
     * state, treats 200 as success and otherwise shows msg in a toast.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int method, String response) {
            JSONObject jobj;
            switch (method) {
                //登录请求
                case 1202:
                    // doRequest here never sends request 1202, but this same callback is passed to
                    // UserLoginUtil.dealWithError in onError. When state is 200, the raw body is
                    // saved as login info.
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        jobj = new JSONObject(response);
                        switch (jobj.getInt("state")) {
                            case 200:
                                UserLoginUtil.saveLoginInfo(mContext, response.toString());
                                break;

                            default:
                                // A message containing "TimeOut" is replaced by a fixed timeout
                                // toast; any other message is shown as it is.
                                if (jobj.getString("msg").contains("TimeOut")) {
                                    ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                                } else {
                                    ToastUtils.show(mContext, jobj.getString("msg"), 1000);
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                //授权信息请求
                case 2531:
                    BLogUtils.e(TAG, "authDriverInfoSuccess = " + response);
                    // The progress dialog closes before parsing, so it also closes when the body
                    // is not valid JSON.
                    disDialog();
                    try {
                        jobj = new JSONObject(response);
                        switch (jobj.getInt("state")) {
                            case 200:
                                // The parsed datas object replaces the whole auth info before the
                                // views are redrawn.
                                oliAuthInfoData = JsonUtil.jsonToBean(jobj.getJSONObject("datas").toString(), OliAuthInfoData.class);
                                refreshData();
                                break;

                            default:
                                ToastUtils.show(mContext, jobj.getString("msg"), 1500);
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                //授权确认请求
                case 2533:
                    BLogUtils.e(TAG, "authDriverConfirmSuccess = " + response);
                    disDialog();
                    try {
                        jobj = new JSONObject(response);
                        switch (jobj.getInt("state")) {
                            case 200:
                                ToastUtils.show(mContext, jobj.getString("msg"), 1500);
                                mIntent = new Intent();
                                // Result code 200 reports success to the screen that started this
                                // one. onActivityResult here expects the same value back from the
                                // driver list.
                                setResult(200, mIntent);
                                finish();
                                break;

                            default:
                                ToastUtils.show(mContext, jobj.getString("msg"), 1500);
                                break;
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
        public void onError(int method, String msg, int code) {
            super.onError(method, msg, code);
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + method + "errorCode," + code);
            // Failures are logged, then passed with this callback and both contexts to
            // UserLoginUtil.dealWithError.
            UserLoginUtil.dealWithError(OliCardAuthDriverActivity.this, mContext, method, msg, code, httpCallBack);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择其他司机返回
        if (requestCode == TYPE_CHOOSE_DRIVER && resultCode == 200) {
            otherDriverInfo = data.getStringExtra("driverInfo");
            otherDriverUserId = data.getStringExtra("user_id");
            otherDriver.setRightString(otherDriverInfo);

        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if the activity is destroyed before initViews has bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the activity is destroyed; in that case the dialog is left
        // alone. mContext is this activity, so the cast holds.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking are paired under TAG: they start and resume here and end and
        // pause in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
