/*
 * Runs the scan-to-load screen: it shows a scanned order, lets the user pick a vehicle, a driver
 * and an insurance choice, collects photo marks, and then submits a dispatch. initValues reads the
 * intent extras and fills the form, and it may fire the insurance-config and car-list requests. A
 * submit goes through the photo checks and the binding check (request 1933), then through
 * toNotifyDriver's safety-tip and face-recognition gates, and ends in request 1930 or 2301.
 * httpCallBack and onActivityResult resume this chain after each server reply or child screen
 * returns, so requestState, isSeeSecurePrompt, owner_type and payId carry the flow between the
 * steps.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.common.base.BaseActivity;
import com.common.base.BaseApplication;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.IOSStyle;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TransportContractConfirmActivity;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.AssignCarListActivity;
import com.dorbelia.tma.tjyf.myhome.assign.AssignDriverListActivity;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignAllData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.JudgeData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ServiceChargeData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiOwnerData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhihuiConfirmOwnerData;
import com.dorbelia.tma.tjyf.myhome.scan.entity.ScanOrderListData;
import com.dorbelia.tma.tjyf.mymine.carlist.CarOperatingRightActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.RegisterCarActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PayRecordDetailNewActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PaymentRecordNewActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.safety.SafetyTipActivity;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Purpose 扫码接单装货界面
 */

public class ScanLoadingActivity extends BaseActivity {

    /**
     * Tag for log lines; onResume and onPause also pass it to the analytics agent as this page's
     * name.
     */
    private String TAG = "ScanLoadingActivity";
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 意图
     */
    private Intent mIntent;
    AlertView alertView;
    /**
     * Holds the ButterKnife binding made in initParameters; releaseOnDestroy unbinds it when the
     * screen is torn down.
     */
    private Unbinder unbinder;
    /**
     * The view fields below are filled by ButterKnife.bind in initParameters, so they are null
     * until that call has run after setContentView.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_head_detailAc)
    RelativeLayout rlHeadDetailAc;
    @BindView(R.id.billType)
    TextView billType;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_full_address)
    TextView tvStartFullAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_full_address)
    TextView tvEndFullAddress;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    /**
     * ivPlate and ivDriver are hidden, and the plate and driver fields are disabled, when the
     * screen is opened from the choose page with a fixed vehicle and driver.
     */
    @BindView(R.id.iv_plate)
    ImageView ivPlate;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    /**
     * The selected state of this button is the "remember" choice; when the screen was not opened
     * from the choose page, request 1930 sends it as if_default 1 or 0.
     */
    @BindView(R.id.ib_remember)
    ImageButton ibRemember;
    @BindView(R.id.ll_rememberPsw)
    LinearLayout llRememberPsw;
    /**
     * A click on this layout runs the submit path in onViewClicked: field checks, the photo-mark
     * prompts, and then the binding check request.
     */
    @BindView(R.id.tv_submit)
    LinearLayout tvSubmit;
    @BindView(R.id.insuranceLayout)
    LinearLayout insuranceLayout;
    @BindView(R.id.insuranceTip)
    TextView insuranceTip;
    @BindView(R.id.insuranceAgreement)
    TextView insuranceAgreement;
    @BindView(R.id.insuranceInstructions)
    TextView insuranceInstructions;
    @BindView(R.id.insuranceInstructionsOne)
    TextView insuranceInstructionsOne;
    @BindView(R.id.deductibleConditionsTip)
    TextView deductibleConditionsTip;
    /**
     * The selected states of insuranceYes and insuranceNo are the user's insurance answer; request
     * 1930 sends if_insurance only for the selected one, while request 2301 sends 1 when Yes is
     * selected and 2 in every other case.
     */
    @BindView(R.id.insuranceYes)
    TextView insuranceYes;
    @BindView(R.id.insuranceNo)
    TextView insuranceNo;
    /**
     * setNumDigit in initViews caps this input at three decimals; when carrier_mode is 0 it is
     * filled with the single weight and its layout is hidden.
     */
    @BindView(R.id.et_weight)
    ClearEditText etWeight;
    @BindView(R.id.tv_bind_tip)
    TextView tvBindTip;
    @BindView(R.id.tv_weight_tip)
    TextView tv_weight_tip;
    @BindView(R.id.et_weight_layout)
    RelativeLayout et_weight_layout;
    @BindView(R.id.insuranceTempLayout)
    LinearLayout insuranceTempLayout;
    /**
     * Hidden by the btnPayCheckNo click.
     */
    @BindView(R.id.payCheckLayout)
    RelativeLayout payCheckLayout;
    @BindView(R.id.payCheck)
    TextView payCheck;
    @BindView(R.id.payCheckInfo)
    TextView payCheckInfo;
    @BindView(R.id.upLoadPhoto)
    TextView upLoadPhoto;
    @BindView(R.id.insuranceCheck)
    TextView insuranceCheck;
    @BindView(R.id.btnPayCheckNo)
    TextView btnPayCheckNo;
    @BindView(R.id.btnPayCheckYes)
    TextView btnPayCheckYes;
    /**
     * Set from the saved carMap, from the choose-page extras, from the single-car auto pick in the
     * 1602 reply, or from the car list screen (result code 100); requests 1701, 1930, 1933 and
     * 2301 all read it, so it must be non-null before any of them is sent.
     */
    private AssignCarData carData;//当前选中车辆数据
    /**
     * Filled the same ways as carData, and from the 1701 reply or showMsg; a new car choice
     * replaces it with an empty AssignDriverData, so the old driver is never sent with a new car.
     */
    private AssignDriverData driverData;//当前选中司机数据
    /**
     * Request code for ScanUpLoadPicActivity; a result of 200 brings back the three mark strings
     * and the location.
     */
    private final int TYPE_SCAN_SHIPPING = 20000;
    /**
     * The two REQ_DRIVER_CONFIRM_STATE values are also stored in requestState: SHIPPING leads to
     * request 1930, and ORDER leads to request 2301 and loadConfirmType 1 on the contract screen.
     */
    private final int REQ_DRIVER_CONFIRM_STATE_SHIPPING = 4000;
    private final int REQ_DRIVER_CONFIRM_STATE_ORDER = 6000;
    /**
     * Both contract-screen codes are handled the same way in onActivityResult; toDispatch picks
     * REQ_TRANSPORT_CONTRACT when isFromChooseOrder is set, and toSpellDispatch always uses it.
     */
    private final int REQ_TRANSPORT_CONTRACT = 8000;
    private final int REQ_TRANSPORT_CONTRACT_ORDER = 9000;
    /**
     * When the pay record screen returns with either code, for any result, the matching list
     * activity is destroyed and this screen finishes.
     */
    private final int REQ_PAY_RECORD_SHIPPING = 9500;
    private final int REQ_PAY_RECORD_ORDER = 9600;
    /**
     * Return from face recognition; onActivityResult retries toNotifyDriver whatever the result
     * code is.
     */
    private final int REQ_GOODS_HIGH = 9700;
    /**
     * Return from the safety tip screen; only result 200 marks the tip as seen.
     */
    private final int TYPE_SECURE_PROMPT = 9800;
    /**
     * Return from signing the vehicle operating right; result 200 retries toNotifyDriver.
     */
    private final int TYPE_TO_SIGN_CONFIRMATION_RIGHT = 9900;
    /**
     * Read from the "scanOrderData" extra; initValues uses it right away, so the screen cannot run
     * without it.
     */
    private ScanOrderListData orderListData;
    /**
     * True when the caller passed a saved car and driver pair as the carMap JSON.
     */
    private boolean hasMap = false;
    private String carMap = "";
    /**
     * Set by the caller: it locks the car and driver to the extras, takes isRememberMsg from the
     * intent, and decides which list activity is destroyed at the end.
     */
    private boolean isFromChooseOrder = false;//是否从选择页面进入
    /**
     * Holds "0", "1" or "2", mapped from if_insurance 2, 1 or 3 in the 23102 reply; it stays empty
     * until that reply arrives, and toRefreshCargoInsurance and the submit check both read it.
     */
    private String service_charge = "";
    /**
     * Filled from the first element's cargo_deductible in the 23102 reply; when it is empty the
     * deductible tip stays hidden.
     */
    private String deductibleConditions = "";//免赔条件
    /**
     * Cleared and rebuilt with one entry on each request 2301, then sent as the disListStr JSON.
     */
    private ArrayList<AssignAllData> mAssignAllData = new ArrayList<AssignAllData>();
    /**
     * Only set on the choose-page path; when it is true, requests 1930 and 2301 add if_default 1,
     * and when it is false they leave the key out.
     */
    private boolean isRememberMsg;
    /**
     * The three mark strings come back from the upload screen; when all three are empty the submit
     * shows an upload prompt, and the dispatch requests and contract screen receive them as they
     * are.
     */
    private String pound_list_mark = "";//磅单水印
    private String pound_list_mark_one = "";//磅单水印
    private String pound_list_mark_two = "";//磅单水印
    /**
     * lon and lat stay 0 until the upload screen returns; for roles 5 and 50, a zero in either one
     * stops the marks and location from being sent.
     */
    private double lon;//经度
    private double lat;//纬度
    /**
     * Copied from the order; when it is 1, toNotifyDriver requires the isFaceRecognition
     * preference to be true before dispatching.
     */
    private int if_valuable_goods = 0;//是否为高货值运单；0：否；1：是；
    /**
     * Reset to 2 on each 2310 reply and then overwritten by the reply field when present; when it
     * is 1, the safety tip gets an extra URL, and a viewed tip adds the matching dispatch field.
     */
    private int handan_safety_responsibility_state = 2;//1：需要邯郸运维安全责任告知书；2：不需要；
    /**
     * Set from the 1933 reply under state 203 and reset to 0 first; values 1, 2 and 3 each pick a
     * different payee dialog, and any other value shows none.
     */
    private int line_type = 0;//线路类型 1货主直招单 2货主接单
    /**
     * When it is 1, toZhiHuiIntercept shows a blocking notice and the dispatch stops there.
     */
    private int hire_relation_state = 0;//1：需建立雇佣关系，不可继续调度
    /**
     * When it is 1 and hire_relation_state is not, toZhiHuiIntercept shows a blocking notice about
     * the agreement.
     */
    private int hire_agreement_state = 0;//1：需补签雇佣协议，不可继续调度
    /**
     * Both are parsed from the 1933 reply and cleared before each parse; the payee dialog shows
     * their names and phones, and the dispatch requests copy them into confirm_owner.
     */
    private ZhiHuiDriverData zhiHuiDriverData = null;//指惠司机数据
    private ZhiHuiOwnerData zhiHuiOwnerData = null;//指惠车主数据
    /**
     * "owner", "driver" or empty; when it is not empty and the matching data object exists,
     * requests 1930 and 2301 attach confirm_owner as JSON.
     */
    private String owner_type = "";
    /**
     * Read from the map of a 203 dispatch reply and reset to -1 before each read; it is passed to
     * the operating-right and register-car screens.
     */
    private int car_former_id = -1;
    /**
     * Appended raw after "?" as the query string of the operating-right page.
     */
    private String vehicleOperatingRights = "";
    /**
     * True only after the "improveCarInfoByDriver" action reopens the payee dialog; then the
     * dialog skips its default driver choice, and OK sends the dispatch right away instead of
     * going through toNotifyDriver again.
     */
    private boolean isReChooseOwnerType = false;

    /**
     * 初始化参数
     */
    @Override
    public void initParameters() {
        // Sets the layout, binds the views and keeps the context. setContentView must run before
        // ButterKnife.bind, or the view fields stay null.
        setContentView(R.layout.activity_scan_loading);
        unbinder = ButterKnife.bind(this);
        mContext = this;
    }

    /**
     * 初始化视图控件
     */
    @Override
    public void initViews() {
        // Sets the title and back icon and limits the weight input to three decimals.
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_scan_loading));
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        // The toolbar back arrow opens the confirm dialog instead of finishing, the same as the
        // hardware back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });

        setNumDigit(etWeight, 3);
    }

    /**
     * 限制输入框的小数位数
     *
     * @param editText
     * @param num
     */
    public void setNumDigit(EditText editText, int num) {
        // Adds a watcher that rewrites the text as it changes. Example: "12.34567" with num 3 has
        // its dot at index 2, and 8-1-2 = 5 > 3, so the text is cut to subSequence(0, 6) =
        // "12.345". Calling setText fires the watcher again, but the new text passes every check,
        // so it does not loop.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > num) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + num + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                // substring(0) is the whole trimmed text, so only a lone "." becomes "0.", with
                // the cursor placed after both characters.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero followed by anything other than a dot is cut down to the first
                // character. Example: "07" becomes "0", while "0.7" is kept because its second
                // character is a dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 初始化值
     */
    @Override
    public void initValues() {
        // Initializes the screen from the extras. On API 19 and above it first makes the status
        // and navigation bars translucent and sets the status bar drawable.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            initStatusBar(R.drawable.icon_scan_state);
            setStatusBarDrawable(R.drawable.icon_scan_state);
        }

        hasMap = getIntent().getBooleanExtra("hasMap", false);
        isFromChooseOrder = getIntent().getBooleanExtra("isFromChooseOrder", false);

        BLogUtils.e(TAG, "hasMap=" + hasMap);
        // Restores a remembered pair only when remember_state is not 1; a JSONException leaves
        // carData and driverData null and the plate text empty, so the user must pick them by
        // hand.
        if (hasMap) {
            ibRemember.setSelected(true);
            carMap = getIntent().getStringExtra("carMap");
            try {
                JSONObject tempObject = new JSONObject(carMap);
                int remember = tempObject.getInt("remember_state");
                if (remember != 1) {
                    driverData = new AssignDriverData();
                    driverData.setUser_id(tempObject.getString("driver_id"));
                    driverData.setReal_name(tempObject.getString("real_name"));
                    carData = new AssignCarData();
                    carData.setPlate(tempObject.getString("plate"));
                    carData.setId(Integer.parseInt(tempObject.getString("conveyanceId")));
                    tvPlate.setText(tempObject.getString("plate"));
                    tvDriver.setText(tempObject.getString("real_name"));
                    ibRemember.setSelected(true);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no saved pair and no choose-page extras, the car list is requested so that a
            // lone usable car can be filled in automatically.
            if (!isFromChooseOrder) {
                doRequest(1602);
            }
            ibRemember.setSelected(false);
        }
        // The choose-page path takes the car and driver from the extras and calls getPlate and
        // getReal_name at once, so the caller must supply both objects.
        if (isFromChooseOrder) {
            tvDriver.setEnabled(false);
            tvPlate.setEnabled(false);
            tvBindTip.setVisibility(View.GONE);
            llRememberPsw.setVisibility(View.GONE);
            ivDriver.setVisibility(View.GONE);
            ivPlate.setVisibility(View.GONE);

            driverData = (AssignDriverData) getIntent().getSerializableExtra("driverData");
            carData = (AssignCarData) getIntent().getSerializableExtra("carData");
            tvPlate.setText(carData.getPlate());
            tvDriver.setText(driverData.getReal_name());
            isRememberMsg = getIntent().getBooleanExtra("isRememberMsg", false);
        } else {
            tvDriver.setEnabled(true);
            tvPlate.setEnabled(true);
        }
        orderListData = (ScanOrderListData) getIntent().getSerializableExtra("scanOrderData");
        if_valuable_goods = orderListData.getIf_valuable_goods();

        // Clears the face-recognition flag on each entry, so a high-value order needs a new check
        // in toNotifyDriver.
        SPUtils.put(mContext, "isFaceRecognition", false);//进来后重置为false
        // if_invoice "1" or "2" shows the invoicing label; any other value, including null, shows
        // the non-invoicing one.
        billType.setText("1".equals(orderListData.getIf_invoice()) || "2".equals(orderListData.getIf_invoice()) ? "本单：开票" : "本单：不开票");
        billType.setVisibility(View.VISIBLE);
        tvStartAddress.setText(orderListData.getStart_name());
        tvStartFullAddress.setText(orderListData.getStart_address());
        tvEndAddress.setText(orderListData.getEnd_name());
        tvEndFullAddress.setText(orderListData.getEnd_address());
        tvGoodsType.setText(orderListData.getSplicing_goods_name());
        // carrier_mode 0 means the load is fixed: the weight input is hidden and filled with
        // single_weight, which request 1930 sends as total_demand. Other modes show the remaining
        // demand and require a typed weight.
        if (orderListData.getCarrier_mode() == 0) {
            tvWeight.setText("1车");
            tv_weight_tip.setText("本次承运");
            etWeight.setText(orderListData.getSingle_weight() + "");
            et_weight_layout.setVisibility(View.GONE);
        } else {
            tvWeight.setText(orderListData.getSurplus_demand() + "吨");
            tv_weight_tip.setText("剩余重量");
            et_weight_layout.setVisibility(View.VISIBLE);
        }
        // Request 2310 always goes out to fetch the safety-notice state; when a plate is already
        // shown, request 23102 also fetches the insurance setup for that plate. Each request code
        // has its own double-click guard key, so both can be sent.
        isServiceCharge(false);
        if (!StringUtils.isEmpty(tvPlate.getText().toString()))
            isServiceCharge(true);
    }

    /**
     * 判断是否开通货物保险服务费
     */
    private void isServiceCharge(boolean isServiceChargeByPlate) {
        // Fills the four doRequest params in the order admin, order_id, shipping_id, type. A
        // type-2 order opened from the choose page sends the carrier company id, the order id, an
        // empty shipping id and 2. Every other case sends the saved user id, an empty order id,
        // the order id as the shipping id, and 3. true selects the per-plate request 23102, and
        // false selects 2310.
        if (isServiceChargeByPlate) {
            if (isFromChooseOrder && orderListData.getType() == 2) {
                doRequest(23102, orderListData.getCarrier_company_id(), orderListData.getId(), "", 2);
            } else {
                doRequest(23102, (String) SPUtils.get(mContext, "user_id", ""), "", orderListData.getId(), 3);
            }
        } else {
            if (isFromChooseOrder && orderListData.getType() == 2) {
                doRequest(2310, orderListData.getCarrier_company_id(), orderListData.getId(), "", 2);
            } else {
                doRequest(2310, (String) SPUtils.get(mContext, "user_id", ""), "", orderListData.getId(), 3);
            }
        }

    }

    /**
     * Builds the form parameters for one request code, logs them as JSON, and posts them with
     * OkHttpUtils; the reply reaches httpCallBack under the same code. For 23102 and 2310, params
     * must be String, String, String, int, because the casts below fail otherwise.
     */
    @Override
    public void doRequest(final int requestCode, Object... params) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        HashMap<String, String> headerMap = new HashMap<String, String>();
        List<String> files = new ArrayList<String>();
        String jsonData;//json显示的数据
        switch (requestCode) {
            case 1602://获取车辆列表
                // A repeated call that the guard catches returns without posting anything.
                if (ButtonUtils.isFastDoubleClick(1602)) return;
                // The progress dialog opened here is closed by disDialog in the matching reply
                // branch.
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("plate", "");
                jsonData = JsonUtil.objectToJson(paramsMap);//将对象转换成json
                BLogUtils.e(TAG, "assignCarListJson=" + jsonData);
                OkHttpUtils mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext(requestCode + "", "https://www.freight.example/api/select/getDispatchCar.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 23102://按车牌验证是否开通货物保险服务费
                if (ButtonUtils.isFastDoubleClick(23102)) return;
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("admin", (String) params[0]);
                paramsMap.put("order_id", (String) params[1]);
                // The plate is read from the view, so callers set tvPlate before calling
                // isServiceCharge(true).
                paramsMap.put("plate", tvPlate.getText().toString());
                paramsMap.put("shipping_id", (String) params[2]);
                paramsMap.put("type", (int) params[3]);
                jsonData = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "isServiceChargeByPlateJson=" + jsonData);
                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext(requestCode + "", "https://www.freight.example/api/select/getInsuranceConfig.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2310://验证是否开通货物保险服务费
                if (ButtonUtils.isFastDoubleClick(2310)) return;
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("admin", (String) params[0]);
                paramsMap.put("release_type", orderListData.getRelease_type());
                paramsMap.put("order_id", (String) params[1]);
                paramsMap.put("shipping_id", (String) params[2]);
                paramsMap.put("type", (int) params[3]);
                jsonData = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "isServiceChargeJson=" + jsonData);
                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext(requestCode + "", "https://www.freight.example/api/select/getUserConfig.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Fetches the first page of up to 10 drivers for the current car, with no progress
            // dialog and no repeat guard; the reply may fill the driver in automatically.
            case 1701://查询司机列表
                paramsMap.put("offset", 0);
                paramsMap.put("limit", 10);
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("id", carData.getId());
                paramsMap.put("plate", tvPlate.getText().toString());
                paramsMap.put("car_data", carData.getData());
                jsonData = JsonUtil.objectToJson(paramsMap);//将对象转换成json
                BLogUtils.e(TAG, "assignDriverListJson=" + jsonData);
                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext(requestCode + "", "https://www.freight.example/api/select/getDispatchDriver.htm", paramsMap, files, requestCode, httpCallBack, mContext,
                        (Activity) mContext);
                break;
            // Sends the live dispatch for the SHIPPING state. It is reached from toNotifyDriver,
            // or directly from the payee dialog when the payee is re-chosen.
            case 1930://调度接口
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("id", orderListData.getId());
                if (orderListData.getCarrier_mode() == 0) {
                    paramsMap.put("total_demand", orderListData.getSingle_weight() + "");
                } else {
                    paramsMap.put("total_demand", etWeight.getText().toString().trim());
                }
                paramsMap.put("plate", carData.getPlate());
                paramsMap.put("conveyanceId", carData.getId());
                paramsMap.put("driver_id", driverData.getUser_id());
                // if_insurance is sent only when one option is selected, so a hidden or unanswered
                // insurance section leaves the key out.
                if (insuranceYes.isSelected())
                    paramsMap.put("if_insurance", 1);
                if (insuranceNo.isSelected())
                    paramsMap.put("if_insurance", 2);
                // On the choose-page path if_default is sent only as 1 and only when it was
                // remembered; otherwise the remember button's state is always sent as 1 or 0.
                if (isFromChooseOrder) {
                    if (isRememberMsg)
                        paramsMap.put("if_default", 1);
                } else paramsMap.put("if_default", ibRemember.isSelected() ? 1 : 0);

                // The role id is read from preferences as an int and turned into a string. Roles 5
                // and 50 send the marks and location only when lon and lat are both non-zero and
                // at least one mark is set. Example: role 5 with lat 0 sends none of them. Every
                // other role always sends all five, even when they are empty or zero.
                String role_id = (int) SPUtils.get(mContext, "user_role_id", -1) + "";
                if ("5".equals(role_id) || "50".equals(role_id)) {//有水印和定位时才上传
                    if (lon != 0 && lat != 0 && (!StringUtils.isEmpty(pound_list_mark) || !StringUtils.isEmpty(pound_list_mark_one) || !StringUtils.isEmpty(pound_list_mark_two))) {
                        paramsMap.put("pound_list_mark", pound_list_mark);
                        paramsMap.put("pound_list_mark_one", pound_list_mark_one);
                        paramsMap.put("pound_list_mark_two", pound_list_mark_two);
                        paramsMap.put("lon", lon);
                        paramsMap.put("lat", lat);
                    }
                } else {
                    paramsMap.put("pound_list_mark", pound_list_mark);
                    paramsMap.put("pound_list_mark_one", pound_list_mark_one);
                    paramsMap.put("pound_list_mark_two", pound_list_mark_two);
                    paramsMap.put("lon", lon);
                    paramsMap.put("lat", lat);
                }
                // driver_confirm_state is always 3. The two notice fields are added only after the
                // safety tip returned 200 during this submit.
                paramsMap.put("driver_confirm_state", 3);
                if (isSeeSecurePrompt) {//已查看
                    paramsMap.put("freight_safety_notice", 2);
                    if (handan_safety_responsibility_state == 1) {
                        paramsMap.put("handan_safety_responsibility_state", 2);
                    }
                }
                paramsMap.put("if_skip_upload", 1);

                // confirm_owner is sent only when owner_type matches a non-null data object.
                // Example: owner_type "owner" with zhiHuiOwnerData null sends nothing.
                if (!StringUtils.isEmpty(owner_type)) {
                    ZhihuiConfirmOwnerData zhihuiConfirmOwnerData = new ZhihuiConfirmOwnerData();
                    if ("owner".equals(owner_type) && zhiHuiOwnerData != null) {//收款人为车主
                        zhihuiConfirmOwnerData.setOwner_type(owner_type);
                        zhihuiConfirmOwnerData.setLine_type(line_type);
                        zhihuiConfirmOwnerData.setName(zhiHuiOwnerData.getName());
                        zhihuiConfirmOwnerData.setPhone(zhiHuiOwnerData.getPhone());
                        zhihuiConfirmOwnerData.setUser_id(zhiHuiOwnerData.getUser_id());
                        paramsMap.put("confirm_owner", JsonUtil.objectToJson(zhihuiConfirmOwnerData));
                    }
                    if ("driver".equals(owner_type) && zhiHuiDriverData != null) {//收款人为司机
                        zhihuiConfirmOwnerData.setOwner_type(owner_type);
                        zhihuiConfirmOwnerData.setLine_type(line_type);
                        zhihuiConfirmOwnerData.setName(zhiHuiDriverData.getName());
                        zhihuiConfirmOwnerData.setPhone(zhiHuiDriverData.getPhone());
                        zhihuiConfirmOwnerData.setUser_id(zhiHuiDriverData.getUser_id());
                        paramsMap.put("confirm_owner", JsonUtil.objectToJson(zhihuiConfirmOwnerData));
                    }
                }
                jsonData = JsonUtil.objectToJson(paramsMap);//将对象转换成json
                BLogUtils.e(TAG, "QRLoadConfirmJson=" + jsonData);
                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext(requestCode + "", "https://www.freight.example/api/qrCode/addOrderAndDispatch.htm", paramsMap, files, requestCode, httpCallBack,
                        mContext,
                        (Activity) mContext);
                break;
            // Checks the car and driver binding before a dispatch. It uses its own repeat guard,
            // sends one JudgeData entry built from carData and driverData (numbers converted to
            // strings), and keys the order id as order_id for type-2 orders and as shipping_id
            // otherwise.
            case 1933://判断车和车主的绑定关系
                if (DataReqInterceptUtils.isFastDoubleRequest(1933)) return;
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                List<JudgeData> judgeList = new ArrayList<>();
                JudgeData judgeData = new JudgeData();
                judgeData.setCar_data(carData.getData());
                judgeData.setTemp_sign(carData.getTemp_sign() + "");
                judgeData.setPlate(carData.getPlate());
                judgeData.setConveyanceId(carData.getId() + "");
                judgeData.setDriver_data(driverData.getData());
                judgeData.setDriverUserId(driverData.getUser_id());
                judgeData.setDriver_state(driverData.getDriver_state() + "");
                judgeData.setReal_name(driverData.getReal_name() + "");
                judgeData.setD_state(driverData.getD_state() + "");
                judgeData.setDriver_available(driverData.getAvailable() + "");
                judgeList.add(judgeData);
                paramsMap.put("disListStr", JsonUtil.objectToJson(judgeList));
                if (orderListData.getType() == 2)
                    paramsMap.put("order_id", orderListData.getId());
                else paramsMap.put("shipping_id", orderListData.getId());
                jsonData = JsonUtil.objectToJson(paramsMap);//将对象转换成json
                BLogUtils.e(TAG, "judgeCarJson=" + jsonData);
                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext(requestCode + "", "https://www.freight.example/api/select/judgedDriverConfirmOwner.htm", paramsMap, files, requestCode, httpCallBack, mContext,
                        (Activity) mContext);
                break;
            // Sends the dispatch for the ORDER state. It writes the typed weight into
            // orderListData.enterWeight before building the one-entry list, so the shared order
            // object is changed by each call.
            case 2301://调度接口
                showDialog();
                mAssignAllData.clear();
                ArrayList<ScanOrderListData> disStrList = new ArrayList<>();
                orderListData.setEnterWeight(etWeight.getText().toString().trim());
                disStrList.add(orderListData);
                for (ScanOrderListData dateBean : disStrList) {
                    AssignAllData assignAllData = new AssignAllData();
                    assignAllData.setOrderId(dateBean.getId());
                    assignAllData.setWeight(dateBean.getEnterWeight());
                    assignAllData.setIf_insurance(insuranceYes.isSelected() ? 1 : 2);
                    mAssignAllData.add(assignAllData);
                }
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));//设备id
                paramsMap.put("conveyanceId", carData.getId());
                paramsMap.put("driverUserId", driverData.getUser_id());
                paramsMap.put("contactNumber", "");//电话号码
                paramsMap.put("if_dckg", "1");
                if (isRememberMsg)
                    paramsMap.put("if_default", 1);//是否设置默认车辆司机
                paramsMap.put("disListStr", JsonUtil.objectToJson(mAssignAllData));
                // Unlike request 1930, the role that gates the marks and location here is the
                // order's user_role_id, not the logged-in user's role.
                String role_id_order = disStrList.get(0).getUser_role_id();
                if ("5".equals(role_id_order) || "50".equals(role_id_order)) {//有水印和定位时才上传
                    if (lon != 0 && lat != 0 && (!StringUtils.isEmpty(pound_list_mark) || !StringUtils.isEmpty(pound_list_mark_one) || !StringUtils.isEmpty(pound_list_mark_two))) {
                        paramsMap.put("pound_list_mark", pound_list_mark);
                        paramsMap.put("pound_list_mark_one", pound_list_mark_one);
                        paramsMap.put("pound_list_mark_two", pound_list_mark_two);
                        paramsMap.put("lon", lon);
                        paramsMap.put("lat", lat);
                    }
                } else {
                    paramsMap.put("pound_list_mark", pound_list_mark);
                    paramsMap.put("pound_list_mark_one", pound_list_mark_one);
                    paramsMap.put("pound_list_mark_two", pound_list_mark_two);
                    paramsMap.put("lon", lon);
                    paramsMap.put("lat", lat);
                }
                // type 2 and if_dckg "1" are fixed for this request; the safety-notice and payee
                // fields follow the same rules as request 1930.
                paramsMap.put("type", 2);
                paramsMap.put("driver_confirm_state", 3);
                if (isSeeSecurePrompt) {//已查看
                    paramsMap.put("freight_safety_notice", 2);
                    if (handan_safety_responsibility_state == 1) {
                        paramsMap.put("handan_safety_responsibility_state", 2);
                    }
                }
                paramsMap.put("if_skip_upload", 1);

                if (!StringUtils.isEmpty(owner_type)) {
                    ZhihuiConfirmOwnerData zhihuiConfirmOwnerData = new ZhihuiConfirmOwnerData();
                    if ("owner".equals(owner_type) && zhiHuiOwnerData != null) {//收款人为车主
                        zhihuiConfirmOwnerData.setOwner_type(owner_type);
                        zhihuiConfirmOwnerData.setLine_type(line_type);
                        zhihuiConfirmOwnerData.setName(zhiHuiOwnerData.getName());
                        zhihuiConfirmOwnerData.setPhone(zhiHuiOwnerData.getPhone());
                        zhihuiConfirmOwnerData.setUser_id(zhiHuiOwnerData.getUser_id());
                        paramsMap.put("confirm_owner", JsonUtil.objectToJson(zhihuiConfirmOwnerData));
                    }
                    if ("driver".equals(owner_type) && zhiHuiDriverData != null) {//收款人为司机
                        zhihuiConfirmOwnerData.setOwner_type(owner_type);
                        zhihuiConfirmOwnerData.setLine_type(line_type);
                        zhihuiConfirmOwnerData.setName(zhiHuiDriverData.getName());
                        zhihuiConfirmOwnerData.setPhone(zhiHuiDriverData.getPhone());
                        zhihuiConfirmOwnerData.setUser_id(zhiHuiDriverData.getUser_id());
                        paramsMap.put("confirm_owner", JsonUtil.objectToJson(zhihuiConfirmOwnerData));
                    }
                }
                jsonData = JsonUtil.objectToJson(paramsMap);//将对象转换成json
                BLogUtils.e(TAG, "assignAllJson=" + jsonData);
                String url = "https://www.freight.example/api/dispatch/addShareCar.htm";
                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext(requestCode + "", url, paramsMap, files, requestCode, httpCallBack, mContext,
                        (Activity) mContext);
                break;
            default:
                break;
        }
    }

    //查询是否缴纳服务费回调
    private void toRefreshCargoInsurance() {
        // Rebuilds the insurance section from service_charge. "2" shows both options unselected,
        // and submit then requires a choice. "1" shows only Yes, preselected, with the tip. "0"
        // shows only No, preselected. Any other value, including empty, leaves the section hidden.
        deductibleConditionsTip.setText("免赔条件：" + deductibleConditions);
        insuranceLayout.setVisibility(View.GONE);
        if ("2".equals(service_charge)) {//0=否，1=是，2=动态
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceAgreement.setText("是否为本单缴纳保险？");
            insuranceTip.setVisibility(View.GONE);
            deductibleConditionsTip.setVisibility(View.GONE);
            insuranceYes.setVisibility(View.VISIBLE);
            insuranceNo.setVisibility(View.VISIBLE);
            insuranceYes.setSelected(false);
            insuranceNo.setSelected(false);
        } else {
            if ("1".equals(service_charge) || "0".equals(service_charge)) {
                String paySuffix = "";
                // The "pay after dispatch" suffix is added whenever if_invoice is not "1".
                // Example: if_invoice "2" gets the suffix, and "1" does not.
                if (!"1".equals(orderListData.getIf_invoice())) {
                    paySuffix = "(调度后缴纳)";
                }
                insuranceYes.setBackgroundColor(mContext.getResources().getColor(R.color.word_gray_f7));
                insuranceNo.setBackgroundColor(mContext.getResources().getColor(R.color.word_gray_f7));
                insuranceYes.setText("本单将缴纳保险" + paySuffix);
                insuranceNo.setText("本单不缴纳保险");
                insuranceLayout.setVisibility(View.VISIBLE);
                insuranceAgreement.setText("本单投保说明");
                insuranceTip.setVisibility("1".equals(service_charge) ? View.VISIBLE : View.GONE);

                // The deductible tip is shown only when Yes is forced and the deductible text is
                // not empty.
                deductibleConditionsTip.setVisibility("1".equals(service_charge) && !StringUtils.isEmpty(deductibleConditions) ? View.VISIBLE : View.GONE);
                insuranceYes.setVisibility("1".equals(service_charge) ? View.VISIBLE : View.GONE);
                insuranceNo.setVisibility("0".equals(service_charge) ? View.VISIBLE : View.GONE);
                insuranceYes.setSelected("1".equals(service_charge));
                insuranceNo.setSelected("0".equals(service_charge));
            }
        }
    }

    /**
     * @param response 扫码调度成功的返回数据
     */
    private void toDispatch(JSONObject response) {
        // Handles a successful 1930 reply after its dialog is dismissed. payId comes from datas. A
        // non-empty invoicing_dispatch_id in the map opens the contract confirm screen. Otherwise
        // an empty payId destroys the list activity and finishes, and a non-empty one opens the
        // pay record. If the map lacks protocol_state_show, getInt throws and the catch only logs,
        // so the screen stays open.
        try {
            payId = "";
            if (response.has("datas") && !response.isNull("datas"))
                payId = response.getString("datas");
            if (response.has("map") && !response.isNull("map")) {
                JSONObject object = response.getJSONObject("map");
                if (object.has("invoicing_dispatch_id")) {
                    String invoicing_dispatch_id = object.getString("invoicing_dispatch_id");
                    int protocol_state_show = object.getInt("protocol_state_show");
                    // Any value other than 2 is sent as 1. Example: 0 becomes 1.
                    protocol_state_show = protocol_state_show == 2 ? 2 : 1;
                    if (!StringUtils.isEmpty(invoicing_dispatch_id)) {
                        mIntent = new Intent(mContext, TransportContractConfirmActivity.class);
                        mIntent.putExtra("hasUrl", false);
                        mIntent.putExtra("dispatch_id", invoicing_dispatch_id);
                        mIntent.putExtra("driverBenefitUrl", "");
                        mIntent.putExtra("contract_signer_type", protocol_state_show);
                        mIntent.putExtra("auto_driver_confirm_state", 1);
                        mIntent.putExtra("withLoadConfirm", true);//从装货页进入
                        mIntent.putExtra("pound_list_mark", pound_list_mark);
                        mIntent.putExtra("pound_list_mark_one", pound_list_mark_one);
                        mIntent.putExtra("pound_list_mark_two", pound_list_mark_two);
                        mIntent.putExtra("lon", lon);
                        mIntent.putExtra("lat", lat);
                        // requestState tells the contract screen which load path ran: ORDER sends
                        // 1 and SHIPPING sends 2.
                        mIntent.putExtra("loadConfirmType", requestState == REQ_DRIVER_CONFIRM_STATE_ORDER ? 1 : 2);
                        startActivityForResult(mIntent, isFromChooseOrder ? REQ_TRANSPORT_CONTRACT : REQ_TRANSPORT_CONTRACT_ORDER);
                    } else {
                        if (StringUtils.isEmpty(payId)) {
                            BaseApplication.destoryActivity(isFromChooseOrder ? "scanChooseActivity" : "scanOrderListActivity");
                            finish();
                        } else {//签署支付查看记录
                            mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                            mIntent.putExtra("tpo_id", "" + payId);
                            startActivityForResult(mIntent, isFromChooseOrder ? REQ_PAY_RECORD_SHIPPING : REQ_PAY_RECORD_ORDER);
                        }
                    }
                } else {
                    if (StringUtils.isEmpty(payId)) {
                        BaseApplication.destoryActivity(isFromChooseOrder ? "scanChooseActivity" : "scanOrderListActivity");
                        finish();
                    } else {//签署支付查看记录
                        mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                        mIntent.putExtra("tpo_id", "" + payId);
                        startActivityForResult(mIntent, isFromChooseOrder ? REQ_PAY_RECORD_SHIPPING : REQ_PAY_RECORD_ORDER);
                    }
                }
            } else {
                if (StringUtils.isEmpty(payId)) {
                    BaseApplication.destoryActivity(isFromChooseOrder ? "scanChooseActivity" : "scanOrderListActivity");
                    finish();
                } else {//签署支付查看记录
                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                    mIntent.putExtra("tpo_id", "" + payId);
                    startActivityForResult(mIntent, isFromChooseOrder ? REQ_PAY_RECORD_SHIPPING : REQ_PAY_RECORD_ORDER);
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "toDispatch exception=" + e.getMessage());
        }
    }

    /**
     * The pay record id from the last dispatch reply. The contract-screen return reads it to
     * decide between opening the pay record and finishing, and clears it once the pay record has
     * been opened.
     */
    private String payId = "";//在调度成功后装货复核过页面用

    //拼车调度成功后的跳转
    private void toSpellDispatch(JSONObject response) {
        // Same branching as toDispatch for the 2301 reply, except that it always uses the shipping
        // request codes and destroys scanChooseActivity.
        try {
            payId = "";
            if (response.has("datas") && !response.isNull("datas"))
                payId = response.getString("datas");
            if (response.has("map") && !response.isNull("map")) {
                JSONObject object = response.getJSONObject("map");
                if (object.has("invoicing_dispatch_id")) {
                    String invoicing_dispatch_id = object.getString("invoicing_dispatch_id");
                    int protocol_state_show = object.getInt("protocol_state_show");
                    protocol_state_show = protocol_state_show == 2 ? 2 : 1;
                    if (!StringUtils.isEmpty(invoicing_dispatch_id)) {
                        mIntent = new Intent(mContext, TransportContractConfirmActivity.class);
                        mIntent.putExtra("hasUrl", false);
                        mIntent.putExtra("dispatch_id", invoicing_dispatch_id);
                        mIntent.putExtra("driverBenefitUrl", "");
                        mIntent.putExtra("contract_signer_type", protocol_state_show);
                        mIntent.putExtra("auto_driver_confirm_state", 1);
                        mIntent.putExtra("withLoadConfirm", true);//从装货页进入
                        mIntent.putExtra("pound_list_mark", pound_list_mark);
                        mIntent.putExtra("pound_list_mark_one", pound_list_mark_one);
                        mIntent.putExtra("pound_list_mark_two", pound_list_mark_two);
                        mIntent.putExtra("lon", lon);
                        mIntent.putExtra("lat", lat);
                        mIntent.putExtra("loadConfirmType", requestState == REQ_DRIVER_CONFIRM_STATE_ORDER ? 1 : 2);
                        startActivityForResult(mIntent, REQ_TRANSPORT_CONTRACT);
                    } else {
                        if (StringUtils.isEmpty(payId)) {
                            BaseApplication.destoryActivity("scanChooseActivity");
                            finish();
                        } else {//签署支付查看记录
                            mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                            mIntent.putExtra("tpo_id", "" + payId);
                            startActivityForResult(mIntent, REQ_PAY_RECORD_SHIPPING);
                        }
                    }
                } else {
                    if (StringUtils.isEmpty(payId)) {
                        BaseApplication.destoryActivity("scanChooseActivity");
                        finish();
                    } else {//签署支付查看记录
                        mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                        mIntent.putExtra("tpo_id", "" + payId);
                        startActivityForResult(mIntent, REQ_PAY_RECORD_SHIPPING);
                    }
                }
            } else {
                if (StringUtils.isEmpty(payId)) {
                    BaseApplication.destoryActivity("scanChooseActivity");
                    finish();
                } else {//签署支付查看记录
                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                    mIntent.putExtra("tpo_id", "" + payId);
                    startActivityForResult(mIntent, REQ_PAY_RECORD_SHIPPING);
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "toSpellDispatch exception=" + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 提示先完成实名认证
     */
    private void showRealDialog() {
        // Shown for dispatch state 202; OK opens real-name verification and does not resume the
        // dispatch.
        MessageDialog.build()
                .setTitle("请先完成实名认证")
                .setMessage("" + "未完成实名的用户\nx 不可承运单据\nx 不可收取运费\nx 不可线上签署合同")
                .setOkButton("去实名认证")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        startActivity(mIntent);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Plain notice with the server message; its OK button only dismisses it.
     */
    private void showMsgDialog(String msg, boolean isShow) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + msg)
                .setOkButton("我知道了")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Shown for dispatch state 210; OK opens the payment record list without resuming the
     * dispatch.
     */
    private void showDamagesDialog(String msg) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + msg)
                .setOkButton("去缴纳")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, PaymentRecordNewActivity.class);
                        startActivity(mIntent);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Key code 4 is KEYCODE_BACK, which opens the confirm dialog; every key returns false without
     * calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            showBackDialog();
        }
        return false;
    }

    /**
     * Confirms leaving while loading is unfinished; "return" finishes only this screen and leaves
     * the list activities in place.
     */
    private void showBackDialog() {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("没有完成装货操作，是否确认返回？")
                .setOkButton("返回")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        finish();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Used for roles other than 5 and 50 when no mark is set: the only way forward is the upload
     * screen, and the submit is not continued.
     */
    private void showWaterMarkDialog() {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("请先上传车头照片，再提交")
                .setOkButton("去上传")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, ScanUpLoadPicActivity.class);
                        mIntent.putExtra("pound_list_mark", pound_list_mark);
                        mIntent.putExtra("pound_list_mark_one", pound_list_mark_one);
                        mIntent.putExtra("pound_list_mark_two", pound_list_mark_two);
                        startActivityForResult(mIntent, TYPE_SCAN_SHIPPING);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * For roles 5 and 50 with no marks. Continue goes on to the binding check with the given
     * state, and the other button opens the upload screen instead.
     */
    private void showConfirmDialog(int requestCode, int requestState) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("还未上传车头照片，是否继续提交？")
                .setOkButton("继续提交")
                .setCancelButton("上传水印")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        toNotifyDriverJudge(requestState);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, ScanUpLoadPicActivity.class);
                        mIntent.putExtra("pound_list_mark", pound_list_mark);
                        mIntent.putExtra("pound_list_mark_one", pound_list_mark_one);
                        mIntent.putExtra("pound_list_mark_two", pound_list_mark_two);
                        startActivityForResult(mIntent, TYPE_SCAN_SHIPPING);
                        return false;
                    }
                })
                .show();
    }


    /**
     * Routes every bound click. Most actions are guarded against repeats by ButtonUtils or
     * DataReqInterceptUtils, each keyed by view id.
     */
    @OnClick({R.id.btnPayCheckNo, R.id.btnPayCheckYes, R.id.payCheckInfo, R.id.upLoadPhoto, R.id.insuranceInstructions, R.id
            .insuranceInstructionsOne,
            R.id.insuranceYes, R.id.insuranceNo, R.id.tv_plate, R.id.tv_driver, R.id.payCheck, R.id.insuranceCheck, R
                    .id.deductibleConditionsTip, R.id.ib_remember, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPayCheckNo:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPayCheckNo)) return;
                payCheckLayout.setVisibility(View.GONE);
                break;
            case R.id.btnPayCheckYes:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPayCheckYes)) return;
                break;
            // payCheck and insuranceCheck only toggle their selected state here.
            case R.id.payCheck://选中电子对账单
                if (payCheck.isSelected())
                    payCheck.setSelected(false);
                else payCheck.setSelected(true);
                break;
            case R.id.payCheckInfo://跳转电子对账单说明页面
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.payCheckInfo)) return;
                toPayCheckInfo();
                break;
            case R.id.ib_remember:
                if (ibRemember.isSelected())
                    ibRemember.setSelected(false);
                else ibRemember.setSelected(true);
                break;
            // Opens the car list with if_invoice "1"; result code 100 brings back the chosen car.
            case R.id.tv_plate:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_plate)) return;
                mIntent = new Intent(mContext, AssignCarListActivity.class);
                mIntent.putExtra("if_invoice", "1");
                startActivityForResult(mIntent, 100);
                break;
            case R.id.tv_driver:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_driver)) return;
                // A driver can be chosen only after a car, because the driver list is built from
                // carData.
                if (carData == null || StringUtils.isEmpty(tvPlate.getText().toString())) {
                    ToastUtils.show(mContext, "请先选择车辆", 1000);
                    return;
                }
                mIntent = new Intent(mContext, AssignDriverListActivity.class);
                mIntent.putExtra("assignCarData", carData);
                mIntent.putExtra("isScanCode", true);
                startActivityForResult(mIntent, 200);
                break;
            // The checks run in this order: plate, driver, then, when carrier_mode is not 0, a
            // non-empty weight, at most three decimals, a value above 0 and not above 300.
            // Example: "300.5" fails the last check, "0" fails the zero check, and "12.5" passes.
            case R.id.tv_submit://提交
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_submit)) return;
                if (StringUtils.isEmpty(tvPlate.getText().toString())) {
                    ToastUtils.show(mContext, "请选择车辆", 1000);
                    return;
                }

                if (StringUtils.isEmpty(tvDriver.getText().toString())) {
                    ToastUtils.show(mContext, "请选择司机", 1000);
                    return;
                }
                if (orderListData.getCarrier_mode() == 0) {

                } else {
                    if (StringUtils.isEmpty(etWeight.getText().toString())) {
                        ToastUtils.show(mContext, "请输入装货吨数", 1000);
                        return;
                    }
                    if (!CommonUtils.isThreeDecimal(etWeight.getText().toString())) {
                        ToastUtils.show(mContext, "请输入合法的装货吨数", 1000);
                        return;
                    }
                    if (Float.parseFloat(etWeight.getText().toString()) <= 0) {
                        ToastUtils.show(mContext, "装货吨数不能为0吨", 1000);
                        return;
                    }
                    if (Float.parseFloat(etWeight.getText().toString()) > 300) {
                        ToastUtils.show(mContext, "装货吨数不能大于300吨", 1000);
                        return;
                    }
                }

                // A dynamic insurance setup ("2") blocks submit until Yes or No is picked.
                if ("2".equals(service_charge) && !insuranceYes.isSelected() && !insuranceNo.isSelected()) {
                    ToastUtils.show(mContext, "请选择是否为本单缴纳保险", 1000);
                    return;
                }
                // Clearing the flag makes each new submit show the safety tip again in
                // toNotifyDriver.
                isSeeSecurePrompt = false;
                // A type-2 order opened from the choose page takes the ORDER path and the order's
                // role id; every other case takes the SHIPPING path and the logged-in role. Roles
                // 5 and 50 may continue without marks after a confirm, and others must upload
                // first.
                if (isFromChooseOrder && orderListData.getType() == 2) {
                    String role_id = orderListData.getUser_role_id();
                    if (StringUtils.isEmpty(pound_list_mark) && StringUtils.isEmpty(pound_list_mark_one) && StringUtils.isEmpty(pound_list_mark_two)) {
                        if ("5".equals(role_id) || "50".equals(role_id)) {//可不上传水印继续提交
                            showConfirmDialog(2301, REQ_DRIVER_CONFIRM_STATE_ORDER);
                        } else showWaterMarkDialog();
                    } else {
                        toNotifyDriverJudge(REQ_DRIVER_CONFIRM_STATE_ORDER);
                    }
                } else {
                    String role_id = (int) SPUtils.get(mContext, "user_role_id", -1) + "";
                    if (StringUtils.isEmpty(pound_list_mark) && StringUtils.isEmpty(pound_list_mark_one) && StringUtils.isEmpty(pound_list_mark_two)) {
                        if ("5".equals(role_id) || "50".equals(role_id)) {//可不上传水印继续提交
                            showConfirmDialog(1930, REQ_DRIVER_CONFIRM_STATE_SHIPPING);
                        } else showWaterMarkDialog();
                    } else {
                        toNotifyDriverJudge(REQ_DRIVER_CONFIRM_STATE_SHIPPING);
                    }
                }
                break;
            // Selects Yes; when both buttons are visible, which only happens in dynamic mode, Yes
            // is relabeled, with the suffix on a new line when if_invoice is not "1".
            case R.id.insuranceYes:
                insuranceTip.setVisibility(View.VISIBLE);
                deductibleConditionsTip.setVisibility(!StringUtils.isEmpty(deductibleConditions) ? View.VISIBLE : View.GONE);
                insuranceYes.setSelected(true);
                insuranceNo.setSelected(false);
                if (insuranceYes.getVisibility() == View.VISIBLE && insuranceNo.getVisibility() == View.VISIBLE) {
                    String insuranceAgreement = "";
                    if (!"1".equals(orderListData.getIf_invoice())) {
                        insuranceAgreement = "\n(调度后缴纳)";
                    }
                    insuranceYes.setText("缴纳保险" + insuranceAgreement);
                }
                break;
            // Selects No and hides the tips; in dynamic mode the Yes label goes back to its plain
            // text.
            case R.id.insuranceNo:
                insuranceTip.setVisibility(View.GONE);
                deductibleConditionsTip.setVisibility(View.GONE);
                insuranceYes.setSelected(false);
                insuranceNo.setSelected(true);
                if (insuranceYes.getVisibility() == View.VISIBLE && insuranceNo.getVisibility() == View.VISIBLE) {
                    insuranceYes.setText("缴纳保险");
                }
                break;
            case R.id.insuranceInstructions:
            case R.id.insuranceInstructionsOne:
                // Both instruction links share one repeat guard key, so a click on either one
                // blocks the other for the guard window.
                if (ButtonUtils.isFastDoubleClick(R.id.insuranceInstructions)) return;
                goInsuranceInstructions();
                break;
            case R.id.insuranceCheck:
                if (insuranceCheck.isSelected())
                    insuranceCheck.setSelected(false);
                else insuranceCheck.setSelected(true);
                break;
            case R.id.deductibleConditionsTip:
                // Toggles the deductible text between 2 lines and 20 lines.
                if (deductibleConditionsTip.getMaxLines() == 2) deductibleConditionsTip.setMaxLines(20);
                else deductibleConditionsTip.setMaxLines(2);
                break;
            // The current marks are passed in so the upload screen can show what is already set.
            case R.id.upLoadPhoto:
                if (ButtonUtils.isFastDoubleClick(R.id.upLoadPhoto)) return;
                mIntent = new Intent(mContext, ScanUpLoadPicActivity.class);
                mIntent.putExtra("pound_list_mark", pound_list_mark);
                mIntent.putExtra("pound_list_mark_one", pound_list_mark_one);
                mIntent.putExtra("pound_list_mark_two", pound_list_mark_two);
                startActivityForResult(mIntent, TYPE_SCAN_SHIPPING);
                break;
        }
    }

    /**
     * Uses the company name for roles 5, 50, 6, 60, 7, 8 and 9 and the real name for any other
     * role, appended as the company_name query value. Model.mUserData must already be loaded.
     */
    private void toPayCheckInfo() {
        int roleId = (int) SPUtils.get(mContext, "user_role_id", -1);
        String name = "";
        if (roleId == 5 || roleId == 50 || roleId == 6 || roleId == 60 || roleId == 7 || roleId == 8 || roleId == 9) {
            name = Model.mUserData.getVcompany().getCompany_name();
        } else name = Model.mUserData.getReal_name();
        mIntent = new Intent(mContext, WebViewActivity.class);
        String url = "https://www.freight.example/carrier/technicalServiceContract.htm?company_name=" + name;
        mIntent.putExtra("load_url", "" + url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_pay_check_info));
        startActivity(mIntent);
    }

    /**
     * Opens the insurance PDF in the web view, through the URL that CommonUtils.getAssetPdfUrl
     * returns.
     */
    public void goInsuranceInstructions() {
        mIntent = new Intent(mContext, WebViewActivity.class);
        String url = CommonUtils.getAssetPdfUrl(true, "https://files.freight.example/Common/InsuranceInstructions.pdf");
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", "" + url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_about_insurance));
        startActivity(mIntent);
    }

    /**
     * The first three checks stand on their own, and the else-if chain routes everything else.
     * Each retry calls toNotifyDriver with the saved requestState, which now gets past the gate
     * that opened the child screen.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TYPE_SECURE_PROMPT && resultCode == 200) {//查看安全提示
            isSeeSecurePrompt = true;
            toNotifyDriver(requestState);
        }
        if (requestCode == TYPE_TO_SIGN_CONFIRMATION_RIGHT && resultCode == 200) {//签署车辆经营权
            toNotifyDriver(requestState);
        }
        // Face recognition retries for any result; if the flag is still false, toNotifyDriver
        // shows the face dialog again.
        if (requestCode == REQ_GOODS_HIGH) {//高货值人脸识别返回
            toNotifyDriver(requestState);
        }
        if (requestCode == REQ_PAY_RECORD_SHIPPING) {//支付记录界面返回
            BaseApplication.destoryActivity("scanChooseActivity");
            finish();
        } else if (requestCode == REQ_PAY_RECORD_ORDER) {//支付记录界面返回
            BaseApplication.destoryActivity("scanOrderListActivity");
            finish();
        } else if (requestCode == REQ_TRANSPORT_CONTRACT && resultCode == 200) {//运单确认页过了
            if (StringUtils.isEmpty(payId)) {
                BaseApplication.destoryActivity(isFromChooseOrder ? "scanChooseActivity" : "scanOrderListActivity");
                finish();
            } else {//签署支付查看记录
                mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                mIntent.putExtra("tpo_id", "" + payId);
                startActivityForResult(mIntent, isFromChooseOrder ? REQ_PAY_RECORD_SHIPPING : REQ_PAY_RECORD_ORDER);
                payId = "";
            }
        } else if (requestCode == REQ_TRANSPORT_CONTRACT_ORDER && resultCode == 200) {//确认页过了
            if (StringUtils.isEmpty(payId)) {
                BaseApplication.destoryActivity(isFromChooseOrder ? "scanChooseActivity" : "scanOrderListActivity");
                finish();
            } else {//签署支付查看记录
                mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                mIntent.putExtra("tpo_id", "" + payId);
                startActivityForResult(mIntent, isFromChooseOrder ? REQ_PAY_RECORD_SHIPPING : REQ_PAY_RECORD_ORDER);
                payId = "";
            }
        } else if (requestCode == TYPE_SCAN_SHIPPING && resultCode == 200) {//扫码上传车头照片界面过来
            pound_list_mark = data.getStringExtra("pound_list_mark");
            pound_list_mark_one = data.getStringExtra("pound_list_mark_one");
            pound_list_mark_two = data.getStringExtra("pound_list_mark_two");
            lon = data.getDoubleExtra("lon", 0);
            lat = data.getDoubleExtra("lat", 0);
        } else if (requestCode == REQ_DRIVER_CONFIRM_STATE_SHIPPING && resultCode == 200) {
            toNotifyDriver(REQ_DRIVER_CONFIRM_STATE_SHIPPING);
        } else if (requestCode == REQ_DRIVER_CONFIRM_STATE_ORDER && resultCode == 200) {
            toNotifyDriver(REQ_DRIVER_CONFIRM_STATE_ORDER);
        }
        // After a new car is chosen, the plate is set before isServiceCharge(true) because request
        // 23102 reads it from the view. The driver text is then cleared, request 1701 looks for a
        // default driver, and driverData is replaced with an empty object.
        if (requestCode == 100 && resultCode == 200) {
            carData = (AssignCarData) data.getSerializableExtra("carData");
            BLogUtils.e(TAG, carData.toString());
            tvPlate.setText(carData.getPlate());
            isServiceCharge(true);
            //选择车辆后置空之前选择的司机
            tvDriver.setText("");
            doRequest(1701);
            driverData = new AssignDriverData();
        }
        // Replaces the driver with the one picked on the driver list screen.
        if (requestCode == 200 && resultCode == 200) {
            driverData = (AssignDriverData) data.getSerializableExtra("driverData");
            BLogUtils.e(TAG, driverData.toString());
            tvDriver.setText(driverData.getReal_name());
        }

    }


    /**
     * False from each submit until the safety tip returns 200; while it is true, dispatch requests
     * send the notice-viewed fields and toNotifyDriver skips the tip.
     */
    private boolean isSeeSecurePrompt = false;//是否查看了货运安全提示

    /*
     * @Purpose 跳转安全提示页面
     */
    private void toSignSafetyTip(boolean isCargoSafetyTip, boolean isHanDanSafety, boolean isSecurePrompt, String dispatch_id, String driverName, String
            driverPhone, String plate, String confirmDate) {
        // Opens the safety tip screen for result code TYPE_SECURE_PROMPT. When isHanDanSafety is
        // set, it also passes a second URL with dispatch_id, driver name, phone, plate and date
        // appended without encoding. toNotifyDriver always passes true for the cargo tip, false
        // for signing, and an empty dispatch id.
        String title = "";
        String url = "";
        String safeHanDanUrl = "";
        if (isCargoSafetyTip) {
            title = "货运安全提示";
            url = "https://www.freight.example/cargo/safety/tips.htm";
        } else {
            title = "安全责任告知书";
            url = "";
        }
        if (isHanDanSafety) {
            safeHanDanUrl = "https://www.freight.example/safety/responsibilityNotice.htm" + "?dispatch_id=" + dispatch_id;
            safeHanDanUrl += "&driver_name=" + driverName;
            safeHanDanUrl += "&driver_phone=" + driverPhone;
            safeHanDanUrl += "&plate=" + plate;
            safeHanDanUrl += "&confirm_date=" + confirmDate;
        }
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("safeTipUrl", url);
        mIntent.putExtra("safeHanDanTipUrl", safeHanDanUrl);
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isSign", isSecurePrompt);
        mIntent.putExtra("dispatchId", dispatch_id);
        startActivityForResult(mIntent, TYPE_SECURE_PROMPT);
    }

    /**
     * Holds REQ_DRIVER_CONFIRM_STATE_SHIPPING or _ORDER while the submit chain runs through
     * dialogs and child screens; it chooses request 1930 or 2301 and the contract screen's
     * loadConfirmType.
     */
    private int requestState = 0;

    /**
     * Stores the state before sending request 1933, so the reply branch can continue with
     * toNotifyDriver(requestState).
     */
    private void toNotifyDriverJudge(int requestState) {
        this.requestState = requestState;
        doRequest(1933);
    }

    //根据车辆与车主关系的校验结果决定后续操作
    private void toZhiHuiIntercept() {
        // Acts on a 203 binding reply. A required hire relation or agreement shows a notice that
        // ends the dispatch. Otherwise the payee dialog opens with the rules of line_type 1, 2 or
        // 3, and any other line_type shows nothing, so the submit stops silently.
        if (hire_relation_state == 1) {//需建立雇佣关系，不可继续调度
            showZhiHuiOnlyTipDialog("建立雇佣关系", new SpannableString("依据平台最新业务规范要求，使用车主车辆前，请联系车主在【我的-我的司机】中添加您为雇佣司机，" +
                    "双方线上签订雇佣协议，绑定关系生效后方可正常使用车辆。"), "取消调度", "");
        } else {
            if (hire_agreement_state == 1) {//需补签雇佣协议，不可继续调度
                if (line_type == 1) {//1货主直招单
                    SpannableString spannableString = new SpannableString("依据平台最新业务规范要求，车主雇佣司机，需要双方线上签署《雇佣协议》雇佣关系方能生效。请先去【我的-我的司机】中补签协议后，确认双方均补签完成，再调度雇佣的司机进行运输。");
                    // The red span covers the fixed character range 26 to 34 of this message, so
                    // any edit to the text changes which characters are highlighted.
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.word_red_e16366)), 26, 34, SpannableString
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    showZhiHuiOnlyTipDialog("补签雇佣协议", spannableString, "取消调度", "");
                } else {
                    SpannableString spannableString = new SpannableString("依据平台最新业务规范要求，车主雇佣司机，需要双方线上签署《雇佣协议》雇佣关系方能生效。请先去【我的-我的车主】中补签协议后，确认双方均补签完成，再使用车主的车辆进行运输。");
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.word_red_e16366)), 26, 34, SpannableString
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    showZhiHuiOnlyTipDialog("补签雇佣协议", spannableString, "取消调度", "");
                }
            } else {//继续确认收款人
                // A fresh binding check always starts a normal payee choice, not a re-choice.
                isReChooseOwnerType = false;
                // line_type 1 fixes the owner as payee, and the user can only acknowledge. Line
                // type 2 starts empty, and the dialog then defaults to the driver when driver data
                // exists. Line type 3 fixes the driver as payee.
                if (line_type == 1) {//1货主直招单：收款人为车主，只能知悉
                    owner_type = "owner";
                    showPayeeConfirmDialog("收款人确认", "已知悉", "");
                } else if (line_type == 2) {//2货主接单：可选择司机或车主收款
                    owner_type = "";
                    showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
                } else if (line_type == 3) {//第三方线路
                    owner_type = "driver";
                    showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
                }
            }
        }
    }

    /**
     * Payee dialog with a custom view. The two payee rows write owner_type on click, and OK
     * refuses an empty owner_type. In re-choice mode on line type 2, OK sends the dispatch for
     * requestState directly; in every other case it goes through toNotifyDriver.
     */
    private void showPayeeConfirmDialog(String title, String okText, String cancelText) {
        MessageDialog.build()
                .setStyle(IOSStyle.style()).setTitle(title)
                .setOkButton("" + okText)
                .setCancelButton("" + cancelText)
                .setCustomView(new OnBindView<MessageDialog>(R.layout.layout_payee_confirm_view) {
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        TextView contentTip = v.findViewById(R.id.contentTip);
                        TextView payeeTip = v.findViewById(R.id.payeeTip);
                        TextView payee = v.findViewById(R.id.payee);
                        LinearLayout payeeLayout = v.findViewById(R.id.payeeLayout);
                        TextView payeeDriver = v.findViewById(R.id.payeeDriver);
                        TextView payeeOwner = v.findViewById(R.id.payeeOwner);
                        TextView driverTip = v.findViewById(R.id.driverTip);
                        contentTip.setText("请进行运费结算确认，一经确认，本单将按所选对象执行打款，不支持变更，请谨慎选择。");
                        // The settlement warning appears for line types 2 and 3, and the single
                        // payee line for types 1 and 3; the selectable rows appear only for type
                        // 2.
                        contentTip.setVisibility(line_type == 2 || line_type == 3 ? View.VISIBLE : View.GONE);
                        payeeTip.setText(line_type == 2 ? "本单运费结算对象，选择打款至承运人：" : "本单运费将打款至以下承运人：");
                        payeeTip.setVisibility(View.VISIBLE);
                        payee.setVisibility(line_type == 1 || line_type == 3 ? View.VISIBLE : View.GONE);
                        if (line_type == 1 && zhiHuiOwnerData != null) {//1货主直招单：显示车主
                            payee.setText("（车主） " + zhiHuiOwnerData.getName() + " " + zhiHuiOwnerData.getPhone());
                        }
                        if (line_type == 3 && zhiHuiDriverData != null) {//第三方线路：显示司机
                            payee.setText("（司机） " + zhiHuiDriverData.getName() + " " + zhiHuiDriverData.getPhone());
                        }
                        if (line_type == 2) {//2货主接单：可选择司机或车主收款
                            payeeLayout.setVisibility(View.VISIBLE);
                            if (zhiHuiDriverData != null) {
                                payeeDriver.setText("（司机） " + zhiHuiDriverData.getName() + " " + zhiHuiDriverData.getPhone());
                                // In re-choice mode nothing is preselected, so owner_type stays
                                // empty until the user taps a row, and OK stays blocked until
                                // then.
                                if (!isReChooseOwnerType) {
                                    owner_type = "driver";//默认选中司机
                                    payeeDriver.setSelected(true);
                                    payeeOwner.setSelected(false);
                                }
                            }
                            if (zhiHuiOwnerData != null) {
                                payeeOwner.setText("（车主） " + zhiHuiOwnerData.getName() + " " + zhiHuiOwnerData.getPhone());
                            }
                        } else payeeLayout.setVisibility(View.GONE);
                        driverTip.setText("若司机不收取运费，待车主完成认证或补全认证材料审核通过后，请重新调度");
                        driverTip.setVisibility(line_type == 3 ? View.VISIBLE : View.GONE);
                        payeeDriver.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                owner_type = "driver";
                                payeeDriver.setSelected(true);
                                payeeOwner.setSelected(false);
                            }
                        });
                        payeeOwner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                owner_type = "owner";
                                payeeDriver.setSelected(false);
                                payeeOwner.setSelected(true);
                            }
                        });
                    }
                }).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                // With no payee chosen, OK shows a toast and returns false without dismissing the
                // dialog or sending anything.
                if (StringUtils.isEmpty(owner_type)) {
                    ToastUtils.show(mContext, "请选择运费结算对象", 1500);
                    return false;
                }
                if (line_type == 2 && isReChooseOwnerType) {
                    if (requestState == REQ_DRIVER_CONFIRM_STATE_SHIPPING) {
                        doRequest(1930);
                    } else if (requestState == REQ_DRIVER_CONFIRM_STATE_ORDER) {
                        doRequest(2301);
                    }
                } else {
                    toNotifyDriver(requestState);
                }
                baseDialog.dismiss();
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

    /**
     * Blocking notice: OK only dismisses it and sends nothing, so the user must resolve the issue
     * and submit again. No cancel listener is set.
     */
    private void showZhiHuiOnlyTipDialog(String title, SpannableString spannableString, String ok, String cancel) {
        MessageDialog.build()
                .setTitle(title)
                .setMessage(spannableString)
                .setOkButton("" + ok)
                .setCancelButton("" + cancel)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return true;
                    }
                }).show();
    }

    /**
     * Notice whose OK runs the action named by operateType. Signing the operating right opens a
     * screen whose 200 result retries toNotifyDriver. The owner-info action uses startActivity
     * without a result, so the user must submit again. The driver action clears owner_type and
     * reopens the payee dialog in re-choice mode.
     */
    private void showZhiHuiOperateDialog(String title, SpannableString spannableString, String ok, String cancel, String operateType) {
        MessageDialog.build()
                .setTitle(title)
                .setMessage(spannableString)
                .setOkButton("" + ok)
                .setCancelButton("" + cancel)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        if ("improveCarOperateRight".equals(operateType)) {//补充签署车辆经营权
                            mIntent = new Intent(mContext, CarOperatingRightActivity.class);
                            mIntent.putExtra("load_url", "https://www.freight.example/proof/vehicleOperatingRights.htm" + "?" + vehicleOperatingRights);
                            mIntent.putExtra("needSignBtn", true);
                            mIntent.putExtra("title", "" + mContext.getResources().getString(R.string.title_car_operating_right));
                            mIntent.putExtra("isSignAgreement", true);
                            mIntent.putExtra("carId", "" + car_former_id);
                            startActivityForResult(mIntent, TYPE_TO_SIGN_CONFIRMATION_RIGHT);
                        } else if ("improveCarInfoByOwner".equals(operateType)) {//补充车辆信息
                            mIntent = new Intent(mContext, RegisterCarActivity.class);
                            mIntent.putExtra("isModifyCar", true);
                            mIntent.putExtra("needCarCertificationTipShow", false);//不需要弹框，防止循环
                            mIntent.putExtra("carId", car_former_id);
                            startActivity(mIntent);
                        } else if ("improveCarInfoByDriver".equals(operateType)) {//重新选择收款人
                            owner_type = "";
                            isReChooseOwnerType = true;
                            showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
                        }
                        baseDialog.dismiss();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * @param requestState 通知司机
     */
    private void toNotifyDriver(int requestState) {
        // Final gates before a dispatch, in this order: safety tip, then face recognition for
        // high-value orders, then request 1930 or 2301 by requestState. Example: on a first submit
        // the tip opens, and its 200 result calls back here. If if_valuable_goods is 1 and the
        // flag is false, the face dialog opens, and its return calls back here again before
        // request 1930 is sent.
        this.requestState = requestState;

        if (!isSeeSecurePrompt) {
            String phone = "" + SPUtils.get(mContext, "phone", "");
            // The confirm date is today, formatted as year, month and day; the phone sent with it
            // is the one saved in preferences.
            String confirmDate = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");
            toSignSafetyTip(true, handan_safety_responsibility_state == 1, false, "", tvDriver.getText().toString(), phone, tvPlate.getText().toString
                    (), confirmDate);
            return;
        }

        boolean isFaceRecognition = (boolean) SPUtils.get(mContext, "isFaceRecognition", false);
        // The face-recognition flag comes from preferences and was reset to false in initValues.
        if (if_valuable_goods == 1 && !isFaceRecognition) {
            showGoodsHighDialog();
            return;
        }

        if (requestState == REQ_DRIVER_CONFIRM_STATE_SHIPPING) {
            doRequest(1930);
        } else if (requestState == REQ_DRIVER_CONFIRM_STATE_ORDER) {
            doRequest(2301);
        }
    }

    /**
     * OK opens real-name verification in high-value mode with result code REQ_GOODS_HIGH; cancel
     * leaves the dispatch unsent.
     */
    private void showGoodsHighDialog() {
        MessageDialog.build()
                .setTitle("请先完成人脸认证")
                .setMessage("" + "本单为高货值单据，为确保司机身份真实有效，请接单前先完成人脸识别校验，感谢您的配合!")
                .setOkButton("人脸识别")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        mIntent.putExtra("isGoodsHigh", true);
                        startActivityForResult(mIntent, REQ_GOODS_HIGH);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();

    }


    /**
     * 请求回调接口
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        // Routes each reply by the request code used in doRequest. Each branch parses the JSON and
        // looks at "state", and exceptions are only logged.
        @Override
        public void onSuccess(int requestCode, String requestMsg) {
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + requestMsg.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(requestMsg);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, requestMsg.toString());
                        } else {
                            // Any message that contains "TimeOut" is replaced by a fixed timeout
                            // toast.
                            if (jsonObject.getString("msg").contains("TimeOut"))
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            else ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                case 2310://验证是否开通货物保险服务费
                    disDialog();
                    BLogUtils.e(TAG, "isServiceChargeSuccess=" + requestMsg.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(requestMsg.toString());
                        int state = jsonObject.getInt("state");
                        // Resetting to 2 first means that a reply without the field, or a failed
                        // reply, counts as no extra notice. States 200 and 201 are both accepted,
                        // and this branch does not touch the insurance section.
                        handan_safety_responsibility_state = 2;
                        if (state == 200 || state == 201) {
                            if (jsonObject.get("datas") != null && !jsonObject.get("datas").toString().equals("null")) {
                                JSONObject datasObject = jsonObject.getJSONObject("datas");
                                if (datasObject.has("handan_safety_responsibility_state") && !datasObject.isNull("handan_safety_responsibility_state")) {
                                    handan_safety_responsibility_state = datasObject.getInt("handan_safety_responsibility_state");
                                }
                            }
                        } else ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e1) {
                        BLogUtils.e(TAG, "isServiceCharge exception=" + e1.getMessage());
                    }
                    break;
                case 23102://按车牌验证是否开通货物保险服务费
                    disDialog();
                    BLogUtils.e(TAG, "isServiceChargeByPlateSuccess=" + requestMsg.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(requestMsg.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // Missing datas returns before the insurance UI is refreshed. Only the
                            // first element is read, and an if_insurance outside 1 to 3 leaves
                            // service_charge unchanged before the refresh.
                            if (!jsonObject.has("datas") || jsonObject.isNull("datas")) return;
                            ArrayList<ServiceChargeData> datas = JsonUtil.getListBean(jsonObject.getJSONArray
                                    ("datas").toString(), ServiceChargeData.class);
                            if (datas != null && datas.size() > 0) {
                                deductibleConditions = datas.get(0).getCargo_deductible();
                                int if_insurance = datas.get(0).getIf_insurance();
                                if (if_insurance == 1) {
                                    service_charge = "1";//0=否，1=是，2=动态
                                } else if (if_insurance == 2) {
                                    service_charge = "0";
                                } else if (if_insurance == 3) {
                                    service_charge = "2";
                                }
                            }
                            toRefreshCargoInsurance();
                        } else ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e1) {
                        BLogUtils.e(TAG, "isServiceChargeByPlate exception=" + e1.getMessage());

                    }
                    break;
                case 1701://查看司机列表回调
                    BLogUtils.e(TAG, "driverAssignListSuccess=" + requestMsg.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(requestMsg.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // Only the first driver can be auto-selected; roles 1, 2 and 3 accept
                            // it only when it is the logged-in user.
                            int total = 0;
                            ArrayList<AssignDriverData> driverList = new ArrayList<>();
                            jsonObject = jsonObject.getJSONObject("datas");
                            total = jsonObject.getInt("total");
                            driverList = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(),
                                    AssignDriverData.class);
                            if (driverList != null && driverList.size() > 0) {
                                AssignDriverData driverData = driverList.get(0);
                                int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                                String user_id = (String) SPUtils.get(mContext, "user_id", "");
                                if ((user_role_id == 1 || user_role_id == 2 || user_role_id == 3)) {
                                    //这些角色只自动选中本人
                                    if (!driverData.getUser_id().equals(user_id)) return;
                                }
                                // usable_state 1 asks for confirmation through showMsg before
                                // selecting. The local driverData hides the field, so the field is
                                // set through ScanLoadingActivity.this.
                                if (driverData.getUsable_state() == 1) {//需提示确认后再选中
                                    showMsg(driverData);
                                } else {
                                    driverData = driverList.get(0);
                                    ScanLoadingActivity.this.driverData = driverData;
                                    tvDriver.setText(driverData.getReal_name());
                                }
                            }
                        } else ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "driverList exception=" + e.getMessage());
                    }
                    break;
                case 1602://获取车辆列表回调
                    BLogUtils.e(TAG, "carListSuccess=" + requestMsg.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(requestMsg);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            int total = 0;
                            ArrayList<AssignCarData> carList = new ArrayList<>();
                            jsonObject = jsonObject.getJSONObject("datas");
                            total = jsonObject.getInt("total");
                            carList = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), AssignCarData.class);
                            // Auto-picks only when total is exactly 1 and that car's usable_state
                            // is 0, then runs the same steps as a manual car choice; in every
                            // other case the user picks the car.
                            if (total == 1 && carList.get(0).getUsable_state() == 0) {
                                carData = carList.get(0);
                                BLogUtils.e(TAG, carData.toString());
                                tvPlate.setText(carData.getPlate());
                                isServiceCharge(true);
                                tvDriver.setText("");
                                doRequest(1701);
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    }
                    break;
                case 1930://实时调度
                    try {
                        disDialog();
                        BLogUtils.e(TAG, "QRLoadConfirmSuccess = " + requestMsg);
                        JSONObject jsonObject = new JSONObject(requestMsg);
                        int state = jsonObject.getInt("state");
                        // The success dialog calls toDispatch with this reply once it is
                        // dismissed. 202 asks for real-name verification and 210 asks for payment.
                        // 203 reads the map and chooses an action dialog by err_img, and any other
                        // state shows the server message.
                        if (state == 200) {
                            MessageDialog.build()
                                    .setTitle("操作成功")
                                    .setMessage("" + jsonObject.getString("msg"))
                                    .setOkButton("我知道了")
                                    .setCancelButton("")
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            baseDialog.dismiss();
                                            toDispatch(jsonObject);
                                            return true;
                                        }
                                    })
                                    .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            baseDialog.dismiss();
                                            return false;
                                        }
                                    })
                                    .show();
                        } else if (state == 202) {
                            showRealDialog();
                        } else if (state == 210) {
                            showDamagesDialog("" + jsonObject.getString("msg"));
                        } else if (state == 203) {
                            // Reset before parsing, so values from an earlier 203 reply never
                            // reach the operating-right or register-car screens.
                            car_former_id = -1;
                            vehicleOperatingRights = "";
                            String err_img = "";
                            if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                JSONObject object = jsonObject.getJSONObject("map");
                                if (object.has("err_img") && !object.isNull("err_img"))
                                    err_img = object.getString("err_img");
                                if (object.has("car_former_id") && !object.isNull("car_former_id"))
                                    car_former_id = object.getInt("car_former_id");
                                if (object.has("vehicleOperatingRights") && !object.isNull("vehicleOperatingRights"))
                                    vehicleOperatingRights = object.getString("vehicleOperatingRights");
                            }
                            SpannableString spannableString = new SpannableString("" + jsonObject.getString("msg") + "");
                            // picture_4 leads to signing the operating right, and picture_5 leads
                            // to completing the owner's info for line type 1 or to choosing the
                            // payee again for other types; any other err_img gets a plain notice.
                            if ("picture_4".equals(err_img)) {//补充签署车辆经营权
                                showZhiHuiOperateDialog("补充签署", spannableString, "立即签署", "取消调度", "improveCarOperateRight");
                            } else if ("picture_5".equals(err_img)) {//车主补充资料
                                if (line_type == 1) {//1货主直招单
                                    showZhiHuiOperateDialog("车主待完善认证材料", spannableString, "去补充", "取消调度", "improveCarInfoByOwner");
                                } else {
                                    showZhiHuiOperateDialog("车主待完善认证材料", spannableString, "重新选择", "取消调度", "improveCarInfoByDriver");
                                }
                            } else {
                                showZhiHuiOnlyTipDialog("温馨提示", spannableString, "我知道了", "");
                            }
                        } else {
                            showMsgDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2301://确认调度接口调用
                    disDialog();
                    BLogUtils.e(TAG, "assignAllSuccess=" + requestMsg.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(requestMsg.toString());
                        int state = jsonObject.getInt("state");
                        // Same state handling as 1930, except that success leads to
                        // toSpellDispatch.
                        if (state == 200) {
                            MessageDialog.build()
                                    .setTitle("操作成功")
                                    .setMessage("" + jsonObject.getString("msg"))
                                    .setOkButton("我知道了")
                                    .setCancelButton("")
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            baseDialog.dismiss();
                                            toSpellDispatch(jsonObject);
                                            return true;
                                        }
                                    })
                                    .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            baseDialog.dismiss();
                                            return false;
                                        }
                                    })
                                    .show();
                        } else if (state == 202) {
                            showRealDialog();
                        } else if (state == 210) {
                            showDamagesDialog("" + jsonObject.getString("msg"));
                        } else if (state == 203) {
                            car_former_id = -1;
                            vehicleOperatingRights = "";
                            String err_img = "";
                            if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                JSONObject object = jsonObject.getJSONObject("map");
                                if (object.has("err_img") && !object.isNull("err_img"))
                                    err_img = object.getString("err_img");
                                if (object.has("car_former_id") && !object.isNull("car_former_id"))
                                    car_former_id = object.getInt("car_former_id");
                                if (object.has("vehicleOperatingRights") && !object.isNull("vehicleOperatingRights"))
                                    vehicleOperatingRights = object.getString("vehicleOperatingRights");
                            }
                            SpannableString spannableString = new SpannableString("" + jsonObject.getString("msg") + "");
                            if ("picture_4".equals(err_img)) {//补充签署车辆经营权
                                showZhiHuiOperateDialog("补充签署", spannableString, "立即签署", "取消调度", "improveCarOperateRight");
                            } else if ("picture_5".equals(err_img)) {//车主补充资料
                                if (line_type == 1) {//1货主直招单
                                    showZhiHuiOperateDialog("车主待完善认证材料", spannableString, "去补充", "取消调度", "improveCarInfoByOwner");
                                } else {
                                    showZhiHuiOperateDialog("车主待完善认证材料", spannableString, "重新选择", "取消调度", "improveCarInfoByDriver");
                                }
                            } else {
                                showZhiHuiOnlyTipDialog("温馨提示", spannableString, "我知道了", "");
                            }
                        } else {
                            showMsgDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                    }
                    break;
                case 1933://调度前判断车和车主的绑定关系
                    disDialog();
                    BLogUtils.e(TAG, "judgeCarSuccess=" + requestMsg.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(requestMsg.toString());
                        //是否可以继续调度的状态
                        int state = jsonObject.getInt("state");
                        // 200 continues to the dispatch gates. 203 still continues, but only after
                        // the intercept dialogs. Any other state ends the submit with the server
                        // message.
                        if (state == 200) {//可以继续判断
                            toNotifyDriver(requestState);
                        } else if (state == 203) {//车辆与车主绑定关系的校验失败后的信息提示
                            // Every binding field is cleared first, so a reply without obj leaves
                            // line_type 0, and toZhiHuiIntercept then shows nothing.
                            line_type = 0;
                            hire_relation_state = 0;
                            hire_agreement_state = 0;
                            zhiHuiDriverData = null;
                            zhiHuiOwnerData = null;
                            owner_type = "";
                            if (jsonObject.has("obj")) {
                                JSONObject object = jsonObject.getJSONObject("obj");
                                //1货主直招单 2货主接单 3第三方线路
                                if (object.has("line_type") && !object.isNull("line_type"))
                                    line_type = object.getInt("line_type");
                                if (object.has("hire_relation_state") && !object.isNull("hire_relation_state"))
                                    hire_relation_state = object.getInt("hire_relation_state");
                                if (object.has("hire_agreement_state") && !object.isNull("hire_agreement_state"))
                                    hire_agreement_state = object.getInt("hire_agreement_state");
                                if (object.has("owner") && !object.isNull("owner"))
                                    zhiHuiOwnerData = JsonUtil.jsonToBean(object.getJSONObject("owner").toString(), ZhiHuiOwnerData.class);
                                if (object.has("driver") && !object.isNull("driver"))
                                    zhiHuiDriverData = JsonUtil.jsonToBean(object.getJSONObject("driver").toString(), ZhiHuiDriverData.class);
                            }
                            toZhiHuiIntercept();
                        } else {
                            showMsgDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "judgeCarException=" + e.getMessage());
                    }
                    break;
            }
        }

        // Logs the failure and passes it, with this callback, to UserLoginUtil.dealWithError for
        // shared error handling.
        @Override
        public void onError(int requestCode, String requestMsg, int errorState) {
            super.onError(requestCode, requestMsg, errorState);
            BLogUtils.e(TAG, "requestFailed=" + (requestMsg == null ? "" : requestMsg.toString()) + ",requestCode="
                    + requestCode + "errorCode," + errorState);
            UserLoginUtil.dealWithError(ScanLoadingActivity.this, mContext, requestCode, requestMsg, errorState, httpCallBack);
        }
    };

    /**
     * Releases the ButterKnife binding made in initParameters.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * The offered driver is kept only on confirm; cancel leaves driverData and the driver text as
     * they were.
     */
    public void showMsg(AssignDriverData driverDataTemp) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + driverDataTemp.getMsg())
                .setOkButton("确认")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        driverData = driverDataTemp;
                        tvDriver.setText(driverDataTemp.getReal_name());
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * 显示加载对话框
     */
    public void showDialog() {
        // Shows the shared progress dialog with no message.
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 隐藏加载对话框
     */
    public void disDialog() {
        // Does nothing once the activity is destroyed, so a late reply or pause does not try to
        // dismiss a dialog on a dead window.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }


    /**
     * Starts the analytics page and session timing under TAG.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计单个页面的起始
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);        //友盟统计时长
    }

    /**
     * Ends the analytics page and session timing, and dismisses any progress dialog so it does not
     * stay up behind a child screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计单个页面的结束
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);         //友盟统计时长
        disDialog();
    }

    @Override
    public void onClickable(int position) {

    }
}
