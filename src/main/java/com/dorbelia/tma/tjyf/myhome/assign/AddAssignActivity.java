/*
 * Drives the dispatch form where a car and a driver are picked for a freight order. When the
 * isModify extra is false it creates a new dispatch; when true it changes the car or driver of an
 * existing one. initParameters reads the intent extras, and initValues with refreshData prefill
 * the form and fire the configuration requests. doRequest builds each form POST, and its reply
 * comes back into httpCallBack under the same integer code. Confirming runs a fixed chain:
 * checkMsg, the high-value phone and face checks, the driver-car judgement (2308), the risk page,
 * payee and hire-relation dialogs, the trajectory tip, the technology contract, the safety notice
 * and finally toDispatch, which sends 2301 or 2304 or first detours through payee confirmation or
 * an advance contract. Screens started for a result return through onActivityResult, which resumes
 * the chain at the step that launched them; the many mutable fields carry state between these
 * steps.
 */
package com.dorbelia.tma.tjyf.myhome.assign;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.common.base.BaseActivity;
import com.common.utils.OkHttpUtils;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.DispatchOliCardTipData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.RiskWarningData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiOwnerData;
import com.dorbelia.tma.tjyf.myhome.order.assignorder.AssignOrderDetailData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import java.util.ArrayList;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ServiceChargeData;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.Editable;
import android.text.TextWatcher;
import butterknife.ButterKnife;
import java.math.BigDecimal;
import java.math.RoundingMode;
import android.app.Activity;
import com.dorbelia.tma.tjyf.myhome.assign.entity.JudgeData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhihuiConfirmOwnerData;
import com.dorbelia.tma.tjyf.myhome.assignlist.AssignActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import android.annotation.SuppressLint;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.IOSStyle;
import com.dorbelia.tma.tjyf.mymine.carlist.CarOperatingRightActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.RegisterCarActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PaymentRecordNewActivity;
import com.common.utils.ProgressUtil;
import com.common.utils.TimeUtils;
import com.dorbelia.tma.tjyf.mymine.contract.ApplyContractWebViewActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import java.util.Date;
import butterknife.OnClick;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.newmine.safety.SafetyTipActivity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import com.common.utils.colorphrase.ColorPhrase;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.newmine.esign.ESignH5Activity;

/**
 * Screen for creating or editing a dispatch (assigning a car and driver). All server replies
 * arrive in httpCallBack and are routed by requestCode, so each request code used with doRequest
 * must have a matching branch there.
 * 运单调度
 * 调度页面：选择车辆、司机并确认调度
 */
public class AddAssignActivity extends BaseActivity
{

	/**
	 * Serves as the log tag for every BLogUtils call and as the page name passed to MobclickAgent
	 * in onResume and onPause.
	 */
	private final String TAG = "AddAssignActivity";
	/**
	 * Set to this in initParameters. Every request and dialog uses it, and doRequest and disDialog
	 * cast it to Activity, so nothing may run before initParameters.
	 */
	private Context mContext;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.toolbar_title) TextView toolbarTitle;
	@BindView(R.id.driverLayout) RelativeLayout driverLayout;
	/**
	 * Its right string holds the selected driver's real name. checkMsg and the transport agreement
	 * click treat an empty right string as "no driver chosen", even when driverUserId is set.
	 */
	@BindView(R.id.driver) SuperTextView driver;
	/**
	 * Hidden whenever a new driver is taken and shown only when that driver's
	 * certificate_early_warning is non-empty. Commas in the warning become the Chinese list
	 * separator before it is shown.
	 */
	@BindView(R.id.driver_early_warning) TextView driverEarlyWarning;
	@BindView(R.id.btnDriverRiskTip) TextView btnDriverRiskTip;
	@BindView(R.id.btnDriverAbnormalTip) TextView btnDriverAbnormalTip;

	@BindView(R.id.carLayout) RelativeLayout carLayout;
	/**
	 * The right string is the selected plate. It is sent as the plate in 1699/1701, 2308 and
	 * 23102, and the driver picker refuses to open while it is empty.
	 */
	@BindView(R.id.car) SuperTextView car; // 车牌号
	/**
	 * Follows the same rule as driverEarlyWarning, but for the chosen car; it is reset whenever a
	 * car comes back from the list, the add screen or the 1602 prefill.
	 */
	@BindView(R.id.car_early_warning) TextView carEarlyWarning;
	@BindView(R.id.btnCarRiskTip) TextView btnCarRiskTip;

	@BindView(R.id.couponValidDate) TextView couponValidDate;

	@BindView(R.id.btnCarAbnormalTip) TextView btnCarAbnormalTip;
	/**
	 * Shows "备注：" followed by the remarks extra, and is hidden when remarks is empty.
	 */
	@BindView(R.id.remark) TextView remark;
	/**
	 * Visible only outside modify mode and when carrierMode is not 0. Its text is set only for
	 * carrierMode 1, where it shows the remaining tonnage computed in refreshData.
	 */
	@BindView(R.id.canTonnage) SuperTextView canTonnage;

	@BindView(R.id.car_count_tip) SuperTextView carCountTip;
	/**
	 * Supplies the dispatch weight for 2301 and 2320 when carrierMode is 0; otherwise the tonnage
	 * field is read instead.
	 */
	@BindView(R.id.car_count) EditText carCount; // 装载车辆
	@BindView(R.id.car_count_layout) RelativeLayout carCountLayout;
	@BindView(R.id.logistics_fee_tip) TextView logisticsFeeTip;
	@BindView(R.id.logistics_fee_point) TextView logisticsFeePoint;

	@BindView(R.id.logistics_fee_unit) TextView logisticsFeeUnit;

	/**
	 * Shown only when the 2310 reply has if_beforehand_dispatch equal to "1". Its click sets
	 * is_before_dispatch, which switches 2301 to the beforehand endpoint.
	 */
	@BindView(R.id.btnBeforeAssign) TextView btnBeforeAssign;

	@BindView(R.id.before_hand_tip) TextView beforeHandTip;

	/**
	 * Visible only in add mode when isCoupon is true, which means the order's difference_mode is
	 * 3.
	 */
	@BindView(R.id.tv_tip) TextView tvTip;
	@BindView(R.id.btnAddCarDriver) TextView btnAddCarDriver;
	@BindView(R.id.btnAssign) TextView btnAssign;
	/**
	 * Shown after 2310 or 23101 when the user holds the add-carrier-car-driver authority or the
	 * reply reports is_internal_zczy_order 0.
	 */
	@BindView(R.id.addCarDriverTipLayout) LinearLayout addCarDriverTipLayout;
	@BindView(R.id.couponLayout) LinearLayout couponLayout;
	@BindView(R.id.couponRadio) TextView couponRadio;
	@BindView(R.id.couponMoney) TextView couponMoney;
	@BindView(R.id.iv_close_coupon) ImageView ivCloseCoupon;
	/**
	 * While this coupon panel is visible, both the toolbar back arrow and the back key close it
	 * instead of finishing the activity.
	 */
	@BindView(R.id.rl_coupon) RelativeLayout rlCoupon;
	@BindView(R.id.couponTip) TextView couponTip;

	/**
	 * Tapping it toggles maxLines between 2 and 20. Its text is rebuilt by
	 * toRefreshCargoInsurance, and it is shown only while insurance is being paid.
	 */
	@BindView(R.id.deductibleConditionsTip) TextView deductibleConditionsTip;

	/**
	 * Read only in add mode. When true, assignOrderData comes from the intent, and refreshData
	 * sends 1602 to prefill the car and then the driver.
	 */
	private boolean isAssignOrder = false;
	/**
	 * Also decides which config request runs (23101 instead of 2310) and which submit request runs
	 * (2304 instead of 2301), and it hides the quantity and tonnage inputs.
	 */
	private boolean isModify = false; //是否修改、编辑、重新派车、地图修改派车单状态，false:新增派车 //是否运单修改

	/**
	 * Replaced by the orderData extra in add mode. In modify mode it keeps this freshly built
	 * instance, so the car click and 2320 read the fields of a new OrderData.
	 */
	private OrderData orderData = new OrderData();
	/**
	 * Used only for the assign-order prefill: its plate filters the 1602 car query and its driver
	 * name filters the 1699 driver query.
	 */
	private AssignOrderDetailData assignOrderData = new AssignOrderDetailData();
	/**
	 * In add mode it is the order's id; in modify mode it comes from the orderId extra. Several
	 * requests add order_id only when it is non-empty.
	 */
	private String orderId = ""; // 货源ID
	/**
	 * Empty in add mode. 1699/1701 and 2309 add dispatch_id or oms_dispatch_id only when it is
	 * non-empty, while 23101 and 2304 always send it.
	 */
	private String dispatchId = "";
	/**
	 * A shared holder reused for every navigation and result intent. Each use replaces it, so it
	 * holds no state between steps.
	 */
	private Intent mIntent;

	/**
	 * Request codes for startActivityForResult. They must stay distinct from each other so the
	 * result handler can tell the returning screens apart.
	 * Request codes are final instance fields, so each must be assigned in a constructor or
	 * initializer; they should stay distinct from each other and from REQ_APPLY_CONTRACT (2100) so
	 * result routing cannot mix them up.
	 */
	private final int REQ_DRIVER = 1000;
	/**
	 * A car picked from the list with result 200 replaces assignCarData, clears the driver and,
	 * unless is_panhua_introduction is 1, re-queries drivers with 1701.
	 */
	private final int REQ_CAR = 2000;
	/**
	 * Returns from BenefitConfirmActivity with the owner name, phone, state and isProfit.
	 * onActivityResult then sends 2304, or signs the advance contract, or sends 2301.
	 */
	private final int REQ_BENEFICIARY = 3000;

	/**
	 * Result 200 from RiskWarningActivity continues the chain through isRiskGoOnDis; any other
	 * result stops it.
	 */
	private final int REQ_RISK_WARNING = 5000;
	/**
	 * Result 200 from AddCarDriverActivity carries a carData and a driverData extra, which replace
	 * the current car and driver together.
	 */
	private final int REQ_ADD_CAR_DRIVER = 6000;

	/**
	 * Result 200 from SafetyTipActivity sets isSeeSecurePrompt and calls toDispatch, so the next
	 * pass through toSecurePrompt does not show the notice again.
	 */
	private final int TYPE_SECURE_PROMPT = 7000; // 安全提示
	/**
	 * Result 200 from the operating-right page resumes the chain at toSecurePrompt, after the
	 * picture_4 rejection of 2301 or 2304.
	 */
	private final int TYPE_TO_SIGN_CONFIRMATION_RIGHT = 8000; // 保证日后不开具货权证明的电子签名
	/**
	 * Any result from the e-sign page, whatever its resultCode, triggers the 1519 re-check of
	 * personal verification.
	 */
	private final int TYPE_TO_E_SIGN = 112233; //保证车辆是挂靠公司的电子签名画面
	/**
	 * Has the same value as the literal that toPersonInfo passes to startActivityForResult.
	 * onActivityResult has no branch for it, so returning from the certification screens resumes
	 * nothing.
	 */
	private final int TYPE_TO_PERSON = 223344; //保证车辆是在职职工的电子签名画面
	/**
	 * The shipping-info id from the intent, sent only with the 2309 beneficiary request.
	 */
	private String shipping_id; // 发货信息ID
	/**
	 * The selected car's id as a string. An empty value makes checkMsg and the agreement link
	 * report that no car is chosen, and it is sent as conveyance_id in 2309, 2301, 2304 and 2320.
	 */
	private String conveyanceId = "";
	/**
	 * The selected driver's user id. toJudge and the 2301 reply compare it with the logged-in
	 * user_id to detect that the user is dispatching themselves.
	 */
	private String driverUserId = ""; //司机id
	/**
	 * Used only in the transport agreement link as driver_phone.
	 */
	private String driverPhone = ""; //司机手机号

	/**
	 * The selected car. Its id, data, temp_sign, available and gps go into 1699/1701 and the 2308
	 * JudgeData. Its usable_state and msg feed showBeforeDialog.
	 */
	private AssignCarData assignCarData = new AssignCarData();
	/**
	 * The selected driver. In the usable_state 1 case it changes only after the user confirms in
	 * showMsg, so a cancelled prompt keeps the previous driver.
	 */
	private AssignDriverData driverData = new AssignDriverData(); //选中的司机信息
	/**
	 * The modify-mode car id extra. refreshData passes it to Integer.parseInt for release types 2
	 * and 6, so it must hold digits there.
	 */
	private String conveyance_id = "";
	private String plate = "";
	/**
	 * ownerName and ownerPhone are cleared before every 2309 request, so a failed beneficiary
	 * reply leaves them empty and not stale. They are refilled from 2309 or from the
	 * REQ_BENEFICIARY result.
	 */
	private String ownerName = "";
	private String ownerPhone = "";
	/**
	 * Comes only from the REQ_BENEFICIARY result and is sent as dispatch_owner_state when
	 * if_invoice is "1" and confirm_owner is "2".
	 */
	private String dispatch_owner_state = "";
	/**
	 * Overwritten from obj.confirm_owner in the 2309 reply. With if_invoice "1", the value "2"
	 * sends toDispatch through BenefitConfirmActivity and adds the owner fields to 2301, 2304 and
	 * 2320.
	 */
	private String confirm_owner = "1";
	/**
	 * 2：可选择“本单缴纳保险/本单不缴纳保险”；1：本单缴纳保险；0：本单不缴纳保险
	 */
	private String service_charge = "1"; //这里指的是服务费
	/**
	 * Read from the modify-mode intent and forwarded unchanged to BenefitConfirmActivity.
	 */
	private String changePriceTip = "";
	/**
	 * The cargo_deductible of the first 23102 row. It is shown as "免赔条件：" text only while
	 * insurance is being paid and the value is non-empty.
	 */
	private String deductibleConditions = "";

	/**
	 * Taken from the REQ_BENEFICIARY result. When true, 2301 sets locking_state 1 on the dispatch
	 * data and 2304 sends locking_state 1 as a parameter.
	 */
	boolean isProfit = false;

	/**
	 * True when the order's difference_mode is 3. In the shown code it only controls tvTip.
	 */
	private boolean isCoupon = false;
	/**
	 * True for order locking_state 1 or 2. It stops the car from being changed, prefills the car
	 * from the order and auto-selects a driver through 1701.
	 */
	private boolean isLocking = false; //当前运单是否在调价中 //是否锁定
	/**
	 * Holds the raw locking_state. Only the value 1 stops the driver from being changed; with 2
	 * the car is locked but the driver stays selectable.
	 */
	private int lockingType = 0;  //0:调高，1降低 //锁定类型，1为司机
	/**
	 * An intent extra; when true, 2304 also sends flag_type 1.
	 */
	private boolean isContainer = false; //配载、集装箱

	/**
	 * Set true by btnBeforeAssign and false by btnAssign. It sends 2301 to the beforehand endpoint
	 * and adds operator_type to 2308.
	 */
	private boolean is_before_dispatch = false;


	/**
	 * Set only when the 2310 diffRules.id is greater than 0. 2301 sends the prepaid difference
	 * only while this is positive and the entered fee is above zero.
	 */
	private int diff_rule_id = 0; // 司机差价规则id，用于下单提交使用
	/**
	 * Both come from intent extras and are concatenated with an empty string in requests, so a
	 * missing extra is sent as the text "null".
	 */
	private String shipper_company_id, carrier_company_id; // 货主公司ID // 车主公司ID

	/**
	 * Read from the order in add mode and left at 0 in modify mode. checkMsg checks the tonnage
	 * input only when the value is exactly 1.
	 */
	private int carrierMode = 0;   //车主3  承运商0 or 1 // 为0时取车辆数，否则取吨位

	@BindView(R.id.payCheckInfo) TextView payCheckInfo;
	@BindView(R.id.payCheck) TextView payCheck;
	/**
	 * Shown by isRiskGoOnDis or isGoOnDispatch when technology_contract_state_show is 1. While it
	 * is visible, checkMsg requires payCheck to be ticked before another confirmation.
	 */
	@BindView(R.id.payCheckLayout) RelativeLayout payCheckLayout;

	@BindView(R.id.insuranceNo) TextView insuranceNo;
	/**
	 * When service_charge is "2", the selected state of insuranceYes decides if_insurance (1 if
	 * selected, otherwise 2) in 2301, 2308 and 2320.
	 */
	@BindView(R.id.insuranceYes) TextView insuranceYes;

	@BindView(R.id.insuranceInstructions) TextView insuranceInstructions;
	@BindView(R.id.insuranceInstructionsOne) TextView insuranceInstructionsOne;
	@BindView(R.id.insuranceTip) TextView insuranceTip;
	@BindView(R.id.insuranceCheck) TextView insuranceCheck;
	@BindView(R.id.serviceFeeTip) TextView serviceFeeTip;
	/**
	 * Visible only when 2310 reports if_refuse_oil_card 2 in add mode. checkMsg then requires a
	 * yes or no choice, and 2301 sends if_oil_card 1 or 2.
	 */
	@BindView(R.id.oliCardLayout) LinearLayout oliCardLayout;
	@BindView(R.id.oliCardYes) TextView oliCardYes;
	@BindView(R.id.oliCardNo) TextView oliCardNo;
	@BindView(R.id.insuranceAgreement) TextView insuranceAgreement;
	@BindView(R.id.transportLayout) LinearLayout transportLayout;
	/**
	 * refreshData clears it and a click toggles it. In the shown code no dispatch path reads its
	 * state.
	 */
	@BindView(R.id.transportCheck) ImageView transportCheck;
	@BindView(R.id.transportAgreement) TextView transportAgreement;
	@BindView(R.id.transport_tip) TextView transportTip;
	@BindView(R.id.phone_layout) RelativeLayout phoneLayout;
	/**
	 * Optional driver contact number, checked for format by checkMsg. Unless the goods are
	 * valuable it is sent as contactNumber; for valuable goods goodsHighPhone is sent instead.
	 */
	@BindView(R.id.phone) ClearEditText phone; // 联系电话
	@BindView(R.id.btn_buy) TextView btnBuy;
	@BindView(R.id.insuranceLayout) LinearLayout insuranceLayout;
	@BindView(R.id.insuranceTempLayout) LinearLayout insuranceTempLayout;
	@BindView(R.id.tonnage_layout) RelativeLayout tonnageLayout;
	/**
	 * setNumDigit limits it to three decimals. checkMsg compares it with the remaining tonnage
	 * when carrierMode is 1.
	 */
	@BindView(R.id.tonnage) EditText tonnage;
	@BindView(R.id.tonnageTip) SuperTextView tonnageTip;
	@BindView(R.id.phoneTip) SuperTextView phoneTip;
	@BindView(R.id.footerLayout) LinearLayout footerLayout;
	/**
	 * diff_tax_point is a fraction, not a percentage. toCalculateLogisticsFee multiplies the fee
	 * by one minus it and shows it times 100 as the tax label.
	 */
	private double diff_limit;
	private double diff_tax_point;


	/**
	 * Read from the intent and compared with .equals("1") on the field itself, so the caller must
	 * supply the extra. "1" adds the beneficiary lookups and the BenefitConfirm step.
	 */
	private String if_invoice = ""; // 是否开票
	/**
	 * Sent with 2308 and 2310. Values "2" and "6" make refreshData prefill the modify-mode car and
	 * make the car row refuse changes.
	 */
	private String release_type = ""; // 货源类型 //发布类型

	private String remarks = "";
	/**
	 * Filled from the type field of the 2309 reply.
	 */
	private int ownerType;//车主货主类型（0：平台俩头大，1：车主平台俩头大，2:车主平台托管）

	/**
	 * The fee and its after-tax counterpart become visible only once 2310 supplies a diff rule
	 * with a positive id.
	 */
	@BindView(R.id.logistics_fee_layout) LinearLayout logisticsFeeLayout;
	@BindView(R.id.logistics_fee_no_layout) LinearLayout logisticsFeeNoLayout;
	@BindView(R.id.logistics_fee_no) TextView logisticsFeeNo;
	@BindView(R.id.logistics_fee_no_tip) TextView logisticsFeeNoTip;
	/**
	 * Limited to two decimals by setLogisticsDigit, whose afterTextChanged recomputes
	 * logisticsFeeNo after every edit.
	 */
	@BindView(R.id.logistics_fee) EditText logisticsFee;

	/**
	 * Created by ButterKnife.bind in initViews and released in releaseOnDestroy.
	 */
	private Unbinder unbinder;
	/**
	 * Result 200 carries the signing code in the "code" extra and then sends 2301. Result 210 on
	 * an invoice order refetches the beneficiary.
	 */
	private static final int REQ_APPLY_CONTRACT=2100;    //申请CA证书

	AlertView alertView;


	/**
	 * Result 200 from SignatureActivity marks the signature as drawn and repeats the 1518
	 * verification check.
	 */
	private final int REQ_TO_SIGNATURE = 13000;
	/**
	 * Becomes true after a signature is drawn in this screen. Later pay-check confirmations then
	 * skip showSignDialog even while the stored sign_state is still 0 or 3.
	 */
	private boolean isToSignature = false;

	/**
	 * Any result from the face-recognition screen re-runs toJudge, which reads the
	 * isFaceRecognition preference again to decide whether 2308 may go out.
	 */
	private final int REQ_GOODS_HIGH = 9700;
	/**
	 * An intent extra; 1 turns on the contact phone confirmation and the self-dispatch face check.
	 */
	private  int if_valuable_goods = 0;// 1表示是贵重货物 0 表示不是 // 是否贵重货物 1是
	/**
	 * Chosen in toCheckGoodsHigh: the phone field's text, or the driver's phone when the field is
	 * empty for valuable goods. It replaces contactNumber in submits for valuable goods.
	 */
	private String goodsHighPhone = ""; // 贵重货物联系人电话
	/**
	 * Updated from the 2310 reply. When it equals 1, picking a car from the list does not
	 * auto-request drivers with 1701.
	 */
	private int is_panhua_introduction = 2;
	/**
	 * Reset to 1 before each 2310 or 23101 reply is parsed, so the add-car-driver entry shows only
	 * on an explicit 0 or with the authority.
	 */
	private int is_internal_zczy_order = 1;
	/**
	 * When it is 1, toSecurePrompt adds the responsibility notice to the safety screen, and 2301
	 * sends 2 once that notice has been seen.
	 */
	private int handan_safety_responsibility_state = 2;    // 1需要签署 2已签署
	/**
	 * 0：无需显示安全提示
	 */
	private int freight_safety_notice_show_type = 0;
	/**
	 * Reset to 0 by the 2308 state 203 reply. It selects the payee dialog variant and, for the
	 * picture_5 rejection, whether the owner supplements data (1) or the payee is chosen again.
	 */
	private int line_type = 0; //1:运费打款至车主；2:选择打款对象；3:运费打款至司机
	/**
	 * Both hire states are read from the 2308 state 203 obj. A value of 1 in either stops the
	 * chain with a tip dialog, and hire_relation_state is checked first.
	 */
	private int hire_relation_state = 0;    // 1 雇佣关系展示 2不展示 //是否需要建立车主雇佣关系，1：未建立，需要建立雇佣
	private int hire_agreement_state = 0;    //1 雇佣协议展示 2不展示 //签订雇佣协议状态，1：需要补签协议

	/**
	 * Both payee records are parsed from the owner and driver objects of the 2308 state 203 obj.
	 * They stay null when absent, and every use checks for null first.
	 */
	private ZhiHuiDriverData zhiHuiDriverData = null;   // 雇佣关系签署 //司机数据
	private ZhiHuiOwnerData zhiHuiOwnerData = null;	// 雇佣关系签署 车主视角 //车主数据

	/**
	 * Sent as confirm_owner in 2301 and 2304 only when it is non-empty and the matching ZhiHui
	 * record is non-null. The 2308 reply clears it before anything else.
	 */
	private String owner_type = ""; // 选择的车主类型 //"空:无默认，需要选择" "owner:车主" "driver:司机"
	/**
	 * Reset to -1 before each 2301 or 2304 state 203 reply is read. It is sent to the
	 * operating-right and car-edit screens as carId.
	 */
	private int car_former_id = -1; //车辆id
	/**
	 * A query string appended as-is to the operating-right page address in
	 * showZhiHuiOperateDialog.
	 */
	private String vehicleOperatingRights = ""; //车辆运营权页面的url参数

	/**
	 * Set true when the picture_5 rejection asks for the payee to be chosen again. Confirming the
	 * payee dialog then goes straight to toDispatch, and the dialog does not preselect the driver.
	 */
	private boolean isReChooseOwnerType = false;


	/**
	 * Captured from the 2301 success reply: msg, datas (pay id) and obj (amount).
	 * showDispatchDialog returns them to the caller in the result intent.
	 */
	private String temp_msg = "",temp_payId = "", temp_amount = "";
	/**
	 * Replaced with a fresh instance before each 2301 success is parsed, and filled only when the
	 * reply has a non-null object entry. temp_hasOliCardTip records whether that happened.
	 */
	private DispatchOliCardTipData temp_cardTipData = new DispatchOliCardTipData();
	private boolean temp_hasOliCardTip = false;
	/**
	 * Filled with temp_dispatch_id only when the logged-in user has role 1 or 3 and is also the
	 * selected driver; otherwise it is returned empty.
	 */
	private String temp_driver_confirm_dispatch_id = "";
	private String temp_dispatch_id = "";
	/**
	 * Defaults to 3 before each 2301 success is parsed and is overwritten only when
	 * map.dispatch_protocol_state_show is present.
	 */
	private int dispatch_protocol_state_show = 3;
	/**
	 * The one callback that every doRequest call passes to OkHttpUtils. Each branch first checks
	 * the reply's state field (200 is success, other codes vary by branch) and catches and logs
	 * parsing errors, so a malformed reply leaves only the fields reset before parsing changed.
	 */
	OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String content) {
            //登录
            if (requestCode == 1202) {
                // doRequest never sends 1202. Apart from doRequest, httpCallBack is handed only to
                // UserLoginUtil.dealWithError in onError, so a login reply with this code arrives
                // through that path. On state 200 the whole reply is stored as login info, and a
                // message containing TimeOut is replaced by a fixed timeout toast.
                BLogUtils.e(TAG, "LoginSuccess=" + content.toString());
                try {
                    JSONObject object = new JSONObject(content.toString());
                    if (object.getInt("state") == 200) {
                        UserLoginUtil.saveLoginInfo(mContext, content.toString());
                    } else {
                        if (object.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    }
                } catch (JSONException e) {
                    BLogUtils.e(TAG, "login exception=" + e.getMessage());
                }
            } else if (requestCode == 1602) {
                //调度-车辆列表
                BLogUtils.e(TAG, "carListSuccess=" + content.toString());
                disDialog();
                try {
                    // Reply to the assign-order prefill. Only the first row of datas.rows is used;
                    // taking it clears the driver and sends 1699 with the order's driver name, so
                    // the reply picks that driver without a prompt.
                    JSONObject object = new JSONObject(content);
                    if (object.getInt("state") == 200) {
                        JSONObject datas = object.getJSONObject("datas");
                        int total = datas.getInt("total");
                        if (total > 0) {
                            ArrayList<AssignCarData> carList = new ArrayList<>();
                            carList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), AssignCarData.class);
                            if (carList != null && carList.size() > 0) {
                                carEarlyWarning.setVisibility(View.GONE);
                                AssignCarData tempCarData = carList.get(0);
                                if (tempCarData != null) {
                                    assignCarData = carList.get(0);
                                    if (!StringUtils.isEmpty(tempCarData.getCertificate_early_warning())) {
                                        carEarlyWarning.setVisibility(View.VISIBLE);
                                        carEarlyWarning.setText(colorPharse("该车辆的{" + tempCarData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息",colorRed,colorBlack));
                                    }
                                    car.setRightString(tempCarData.getPlate());
                                    // The insurance configuration depends on the plate, so it is
                                    // fetched again (in add mode) each time the car changes.
                                    getIsServiceChargeNew();
                                    conveyanceId = tempCarData.getId() + "";
                                    driver.setRightString("");
                                    driverUserId = "";
                                    driverPhone = "";

                                    // 1699 and not 1701, because the 1699 branch of the driver
                                    // reply selects the first row directly instead of asking the
                                    // user when usable_state is 1.
                                    doRequest(1699);

                                    //如果需要开发票
                                    if (if_invoice.equals("1")) {
                                        // Invoice orders pay a beneficiary tied to the car, so the
                                        // owner is cleared and fetched again for the new plate.
                                        ownerName = "";
                                        ownerPhone = "";
                                        doRequest(2309);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                }
            } else if (requestCode == 1701 || requestCode == 1699) {
                //调度-司机列表
                BLogUtils.e(TAG, "driverAssignListSuccess=" + content.toString());
                // Driver list reply for 1699 and 1701. The first row is chosen by default. If the
                // car is locked and there are several rows, the row whose user_id equals the
                // logged-in user_id wins; for example, with rows [A, B] where B is the current
                // user, B is chosen. A non-200 state shows the server message.
                try {
                    JSONObject object = new JSONObject(content.toString());
                    if (object.getInt("state") == 200) {
                        // Hidden before the new driver is applied, so a warning from the
                        // previously selected driver does not stay on screen.
                        driverEarlyWarning.setVisibility(View.GONE);
                        JSONObject datas = object.getJSONObject("datas");
                        int total = datas.getInt("total");
                        ArrayList<AssignDriverData> driverList = new ArrayList<>();
                        driverList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), AssignDriverData.class);

                        if (driverList != null && driverList.size() > 0) {
                            AssignDriverData firstDriverData = driverList.get(0);
                            // With a single row the locked case keeps that row without comparing
                            // user ids; if no row matches the current user, the first row is kept.
                            if (isLocking && driverList.size() != 1) {
                                //锁车的时候 如果总数为1 无需判断是否是当前用户
                                for (AssignDriverData driverTemp : driverList) {
                                    if (driverTemp.getUser_id().equals(SPUtils.get(mContext, "user_id", ""))) {
                                        firstDriverData = driverTemp;
                                        break;
                                    }
                                }
                            } else if (isLocking) {
                                firstDriverData = driverList.get(0);
                            }
                            // Locked cars and 1699 prefills take the chosen row at once. A plain
                            // 1701 lookup after a car pick asks first when usable_state is 1 and
                            // otherwise takes the row.
                            if (isLocking) {
                                //锁车的时候直接选择
                                driverData = firstDriverData;
                                driver.setRightString(firstDriverData.getReal_name());
                                driverUserId = firstDriverData.getUser_id();
                                driverPhone = firstDriverData.getPhone();
                                if (!StringUtils.isEmpty(driverData.getCertificate_early_warning())) {
                                    driverEarlyWarning.setVisibility(View.VISIBLE);
                                    driverEarlyWarning.setText(colorPharse("该司机的{" + driverData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                                }
                            } else if (requestCode == 1699) {
                                //选择车辆后带出的司机，直接选择
                                driverData = firstDriverData;
                                driver.setRightString(firstDriverData.getReal_name());
                                driverUserId = firstDriverData.getUser_id();
                                driverPhone = firstDriverData.getPhone();
                                if (!StringUtils.isEmpty(driverData.getCertificate_early_warning())) {
                                    driverEarlyWarning.setVisibility(View.VISIBLE);
                                    driverEarlyWarning.setText(colorPharse("该司机的{" + driverData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                                }
                            } else {
                                //usable_state为1时给出提示
                                if (firstDriverData.getUsable_state() == 1) {
                                    // Only the prompt is shown here. driverData and the driver
                                    // fields change only if the user confirms in showMsg.
                                    showMsg(firstDriverData);

                                    // The warning is shown before the user answers, so it stays
                                    // visible even if the prompt is cancelled and the previous
                                    // driver is kept.
                                    if (!StringUtils.isEmpty(firstDriverData.getCertificate_early_warning())) {
                                        driverEarlyWarning.setVisibility(View.VISIBLE);
                                        driverEarlyWarning.setText(colorPharse("该司机的{" + firstDriverData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                                    }
                                } else {
                                    //否则直接选择
                                    driverData = firstDriverData;
                                    driver.setRightString(firstDriverData.getReal_name());
                                    driverUserId = firstDriverData.getUser_id();
                                    driverPhone = firstDriverData.getPhone();
                                    if (!StringUtils.isEmpty(driverData.getCertificate_early_warning())) {
                                        driverEarlyWarning.setVisibility(View.VISIBLE);
                                        driverEarlyWarning.setText(colorPharse("该司机的{" + driverData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "driverList exception=" + e.getMessage());
                }
            } else if (requestCode == 2301) {
                //配车调度
                disDialog();
                BLogUtils.e(TAG, "dispatchSuccess=" + content.toString());
                // Reply to the add dispatch. State 200 ends in the success dialog, 210 offers to
                // pay, 203 explains a car or owner problem, and any other state shows a failure
                // dialog.
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    if (state == 200) {
                        // All temp fields are reset before parsing, so a reply without object or
                        // map does not carry over the values from an earlier attempt.
                        temp_msg = object.getString("msg");    // 提示语
                        temp_payId = object.getString("datas");
                        temp_amount = object.getString("obj");
                        temp_cardTipData = new DispatchOliCardTipData();
                        temp_hasOliCardTip = false;
                        temp_dispatch_id = "";
                        temp_driver_confirm_dispatch_id = "";
                        dispatch_protocol_state_show = 3;
                        // A non-null object entry carries the oil-card tip that the caller
                        // receives as cardTipData.
                        if (object.has("object") && !object.isNull("object")) {
                            JSONObject objectTemp = object.getJSONObject("object");
                            temp_cardTipData = JsonUtil.jsonToBean(objectTemp.toString(), DispatchOliCardTipData.class);
                            temp_hasOliCardTip = true;
                        }
                        if (object.has("map") && !object.isNull("map")) {
                            JSONObject objectTemp = object.getJSONObject("map");
                            if (objectTemp.has("dispatch_id") && !objectTemp.isNull("dispatch_id")) {
                                temp_dispatch_id = objectTemp.getString("dispatch_id");
                            }
                            if (objectTemp.has("dispatch_protocol_state_show") && !objectTemp.isNull("dispatch_protocol_state_show")) {
                                dispatch_protocol_state_show = objectTemp.getInt("dispatch_protocol_state_show");
                            }
                        }

                        // Roles 1 and 3 count as drivers here. When such a user dispatches
                        // themselves, the new dispatch id is also returned for the driver to
                        // confirm.
                        int role_id = (int) SPUtils.get(AddAssignActivity.this.mContext, "user_role_id", -1);
                        boolean is_driver = role_id == 1 || role_id == 3;
                        String user_id = (String) SPUtils.get(AddAssignActivity.this.mContext, "user_id", "");
                        if (is_driver && driverUserId.equals(user_id)) {
                            temp_driver_confirm_dispatch_id = temp_dispatch_id;
                        }
                        showDispatchDialog();
                    } else if (state == 210) {
                        // The server message is shown in a dialog whose OK button opens
                        // PaymentRecordNewActivity.
                        showDamagesDialog("" + object.getString("msg"));
                    } else if (state == 203) {
                        // car_former_id and vehicleOperatingRights are reset first, so the operate
                        // dialog uses only the values from this reply's map.
                        String err_img = "";
                        car_former_id = -1;
                        vehicleOperatingRights = "";
                        if (object.has("map") && !object.isNull("map")) {
                            JSONObject objectTemp = object.getJSONObject("map");
                            if (objectTemp.has("err_img") && !objectTemp.isNull("err_img")) {
                                err_img = objectTemp.getString("err_img");
                            }
                            if (objectTemp.has("car_former_id") && !objectTemp.isNull("car_former_id")) {
                                car_former_id = objectTemp.getInt("car_former_id");
                            }
                            if (objectTemp.has("vehicleOperatingRights") && !objectTemp.isNull("vehicleOperatingRights")) {
                                vehicleOperatingRights = objectTemp.getString("vehicleOperatingRights");
                            }
                        }
                        String message = "" + object.getString("msg");
                        SpannableString tipShow = new SpannableString(message);
                        // err_img chooses the follow-up. picture_4 offers signing the operating
                        // right. picture_5 offers supplementing the car (line_type 1) or choosing
                        // the payee again. Any other value shows a plain tip that ends the chain.
                        if ("picture_4".equals(err_img)) {
                            showZhiHuiOperateDialog("补充签署", tipShow, "立即签署", "取消调度", "improveCarOperateRight");
                        } else if ("picture_5".equals(err_img)) {
                            // 车主 待完善认证材料
                            if (line_type == 1) {
                                // For line_type 1 the owner must complete the car's certification,
                                // so the button opens RegisterCarActivity for this car.
                                showZhiHuiOperateDialog("车主待完善认证材料", tipShow, "去补充", "取消调度", "improveCarInfoByOwner");
                            } else {
                                showZhiHuiOperateDialog("车主待完善认证材料", tipShow, "重新选择", "取消调度", "improveCarInfoByDriver");
                            }
                        } else {
                            // 弹提示弹框
                            showZhiHuiOnlyTipDialog("温馨提示", tipShow, "我知道了", "");
                        }
                    } else {
                        //如果需要开发票
                        if (if_invoice.equals("1")) {
                            // The submit failed, so the beneficiary is fetched again; the next
                            // attempt then uses the server's current owner.
                            ownerName = "";
                            ownerPhone = "";
                            doRequest(2309);
                        }

                        String message = "" + object.getString("msg");
                        SpannableString tipShow = new SpannableString(message);
                        showZhiHuiOnlyTipDialog("调度失败", tipShow, "我知道了", "");
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                }
            } else if (requestCode == 2304) {
                //编辑调度
                disDialog();
                BLogUtils.e(TAG, "dispatchModifySuccess=" + content.toString());
                // Reply to the modify dispatch. Its 203 handling matches the add reply. On success
                // the message's OK returns result 200 and finishes; other states show the message
                // and keep the screen open.
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    if (state == 200) {
                        // The true flag makes the dialog's OK set result 200 and finish, so the
                        // caller can refresh its dispatch.
                        showMsgOnlyTip(object.getString("msg"), true);
                    } else if (state == 203) {
                        String err_img = "";
                        car_former_id = -1;
                        vehicleOperatingRights = "";
                        if (object.has("map") && !object.isNull("map")) {
                            JSONObject objectTemp = object.getJSONObject("map");
                            if (objectTemp.has("err_img") && !objectTemp.isNull("err_img")) {
                                err_img = objectTemp.getString("err_img");
                            }
                            if (objectTemp.has("car_former_id") && !objectTemp.isNull("car_former_id")) {
                                car_former_id = objectTemp.getInt("car_former_id");
                            }
                            if (objectTemp.has("vehicleOperatingRights") && !objectTemp.isNull("vehicleOperatingRights")) {
                                vehicleOperatingRights = objectTemp.getString("vehicleOperatingRights");
                            }
                        }
                        String message = "" + object.getString("msg");
                        SpannableString tipShow = new SpannableString(message);
                        if ("picture_4".equals(err_img)) {
                            showZhiHuiOperateDialog("补充签署", tipShow, "立即签署", "取消调度", "improveCarOperateRight");
                        } else if ("picture_5".equals(err_img)) {
                            // 车主 待完善认证材料
                            if (line_type == 1) {
                                showZhiHuiOperateDialog("车主待完善认证材料", tipShow, "去补充", "取消调度", "improveCarInfoByOwner");
                            } else {
                                showZhiHuiOperateDialog("车主待完善认证材料", tipShow, "重新选择", "取消调度", "improveCarInfoByDriver");
                            }
                        } else {
                            // 弹提示弹框
                            showZhiHuiOnlyTipDialog("温馨提示", tipShow, "我知道了", "");
                        }
                    } else {
                        //如果需要开发票
                        if (if_invoice.equals("1")) {
                            ownerName = "";
                            ownerPhone = "";
                            doRequest(2309);
                        }

                        showMsgOnlyTip(object.getString("msg"), false);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "dispatchModify exception=" + e.getMessage());
                }
            } else if (requestCode == 2320) {
                //获取优惠券
                disDialog();
                BLogUtils.e(TAG, "getCouponPrice=" + content.toString());
                // Reply to the coupon query: priceRulePrice of the first datas entry is shown
                // through setCoupon, and the coupon is marked selected. An empty array throws on
                // get(0), which is caught and logged.
                try {
                    JSONObject object = new JSONObject(content.toString());
                    if (object.getInt("state") == 200) {
                        JSONArray array = object.getJSONArray("datas");
                        // Only the first coupon is considered; further entries are ignored.
                        JSONObject o = (JSONObject) array.get(0);
                        String price = o.getString("priceRulePrice");
                        setCoupon(price);
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                }
            } else if (requestCode == 2309) {
                //获取收款人信息
                disDialog();
                BLogUtils.e(TAG, "getBeneficiarySuccess=" + content.toString());
                // Beneficiary reply. real_name, phone and type are taken only when present.
                // confirm_owner keeps its previous value unless obj.confirm_owner is present.
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    if (state == 200) {
                        // A JSON null datas value prints as the text "null", so this compare skips
                        // that case as well as a missing object.
                        if (object.get("datas") != null && !object.get("datas").toString().equals("null")) {
                            JSONObject datas = object.getJSONObject("datas");
                            if (datas.has("real_name")) {
                                ownerName = datas.getString("real_name");
                            }
                            if (datas.has("phone")) {
                                ownerPhone = datas.getString("phone");
                            }
                            if (datas.has("type")) {
                                ownerType = datas.getInt("type");
                            }
                        }
                        // The confirm_owner read here decides whether toDispatch shows the
                        // beneficiary confirmation screen.
                        if (object.has("obj") && !object.isNull("obj")) {
                            JSONObject objectTemp = object.getJSONObject("obj");
                            if (objectTemp.has("confirm_owner")) {
                                confirm_owner = objectTemp.getString("confirm_owner");
                            }
                        }
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "getBeneficiary exception=" + e.getMessage());
                }
            } else if (requestCode == 2310) {
                //获取服务费等调度配置
                BLogUtils.e(TAG, "isServiceChargeSuccess=" + content.toString());
                // Reply to the add-mode config request. It controls oil card, safety
                // responsibility, the internal-order flag, beforehand dispatch, the diff rule, the
                // advance contract, the service fee tip and the introduction flag.
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    // These defaults are applied before the state check, so a failed reply hides
                    // the oil card choice and clears any earlier selection.
                    is_internal_zczy_order = 1;
                    if_refuse_oil_card = 1;
                    oliCardLayout.setVisibility(View.GONE);
                    oliCardYes.setSelected(false);
                    oliCardNo.setSelected(false);
                    handan_safety_responsibility_state = 2;
                    if (state == 200 && object.has("datas") && !object.isNull("datas")) {
                        JSONObject datas = object.getJSONObject("datas");
                        if (datas.has("if_refuse_oil_card") && !datas.isNull("if_refuse_oil_card")) {
                            if_refuse_oil_card = datas.getInt("if_refuse_oil_card");
                            // The oil card choice appears only for value 2 and never in modify
                            // mode, which matches checkMsg and 2301 reading its visibility.
                            oliCardLayout.setVisibility(if_refuse_oil_card == 2 && !isModify ? View.VISIBLE : View.GONE);
                        }
                        if (datas.has("handan_safety_responsibility_state") && !datas.isNull("handan_safety_responsibility_state")) {
                            handan_safety_responsibility_state = datas.getInt("handan_safety_responsibility_state");
                        }
                        if (datas.has("is_internal_zczy_order") && !datas.isNull("is_internal_zczy_order")) {
                            is_internal_zczy_order = datas.getInt("is_internal_zczy_order");
                        }

                        // The authority check uses the add-carrier-car-driver API path as its key;
                        // either it or an explicit non-internal order shows the entry.
                        boolean addCarDriverShow = CommonUtils.hasAuthority(AddAssignActivity.this.mContext, "/api/select/addCarrierCarDriver");
                        BLogUtils.e(TAG, "addCarDriverShow=" + addCarDriverShow);

                        addCarDriverTipLayout.setVisibility((addCarDriverShow || is_internal_zczy_order == 0) ? View.VISIBLE : View.GONE);

                        // getString throws when if_beforehand_dispatch is absent; the exception
                        // skips the remaining keys and is logged by the catch.
                        beforeHandTip.setVisibility(datas.getString("if_beforehand_dispatch").equals("1") ? View.VISIBLE : View.GONE);
                        btnBeforeAssign.setVisibility(datas.getString("if_beforehand_dispatch").equals("1") ? View.VISIBLE : View.GONE);

                        if (datas.has("diffRules") && !datas.isNull("diffRules")) {
                            JSONObject diffRules = datas.getJSONObject("diffRules");
                            // Only a positive rule id turns on the fee input. Without it
                            // diff_rule_id stays 0, and 2301 sends if_prepaid 0.
                            if (diffRules.has("id") && diffRules.getInt("id") > 0) {
                                diff_rule_id = diffRules.getInt("id");
                                diff_limit = diffRules.getDouble("diff_limit");
                                diff_tax_point = diffRules.getDouble("carrier_diff_tax_point");
                                logisticsFeeLayout.setVisibility(View.VISIBLE);
                                logisticsFeeNoLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        //是否需要提前签电子合同（ 1：需要 ）
                        if (datas.has("advance_switch") && !datas.isNull("advance_switch")) {
                            // "1" means the advance contract must be signed before 2301. The phone
                            // read next is passed to the contract screen as signPhone.
                            String advance_switch = datas.getString("advance_switch");
                            isNeedSignAdvanceContract = "1".equals(advance_switch);
                        }
                        if (datas.has("phone") && !datas.isNull("phone")) {
                            advanceContractSignPhone = datas.getString("phone");
                        }
                        //服务费提示
                        String service_fee_tip = "";
                        if (datas.has("service_fee_tip") && !datas.isNull("service_fee_tip")) {
                            service_fee_tip = datas.getString("service_fee_tip");
                        }
                        // Any non-empty service fee note is shown at once, with semicolons turned
                        // into line breaks.
                        if(!StringUtils.isEmpty(service_fee_tip)){
                            showServiceFeeTipDialog(service_fee_tip);
                        }

                        if (datas.has("is_panhua_introduction") && !datas.isNull("is_panhua_introduction")) {
                            is_panhua_introduction = datas.getInt("is_panhua_introduction");
                        }
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "isServiceCharge exception=" + e.getMessage());
                }
            } else if (requestCode == 23102) {
                //根据车牌获取货物保险配置
                BLogUtils.e(TAG, "isServiceChargeByPlateSuccess=" + content.toString());
                // Per-plate insurance reply. The first row gives the deductible text and
                // if_insurance, which becomes service_charge. The insurance block is then redrawn
                // even when the list is empty.
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    if (state == 200 && object.has("datas") && !object.isNull("datas")) {
                        JSONArray array = object.getJSONArray("datas");
                        ArrayList<ServiceChargeData> priceList = JsonUtil.getListBean(array.toString(), ServiceChargeData.class);
                        if (priceList != null && priceList.size() > 0) {
                            deductibleConditions = priceList.get(0).getCargo_deductible();
                            // For example, if_insurance 3 gives service_charge "2", which shows
                            // both insurance options unselected and makes checkMsg require a
                            // choice.
                            int if_insurance = priceList.get(0).getIf_insurance();
                            if (if_insurance == 1) {
                                service_charge = "1";
                            } else if (if_insurance == 2) {
                                service_charge = "0";
                            } else if (if_insurance == 3) {
                                service_charge = "2";
                            }
                        }
                        toRefreshCargoInsurance();
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "isServiceChargeByPlate exception=" + e.getMessage());
                }
            } else if (requestCode == 23101) {
                //选择车辆后刷新新增车辆司机入口
                BLogUtils.e(TAG, "isServiceChargeSuccess=" + content.toString());
                // Modify-mode counterpart of the 2310 reply. It re-evaluates only the
                // add-car-driver entry and touches no other configuration.
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    is_internal_zczy_order = 1;
                    if (state == 200 && object.has("datas") && !object.isNull("datas")) {
                        JSONObject datas = object.getJSONObject("datas");
                        if (datas.has("is_internal_zczy_order") && !datas.isNull("is_internal_zczy_order")) {
                            is_internal_zczy_order = datas.getInt("is_internal_zczy_order");
                        }

                        boolean addCarDriverShow = CommonUtils.hasAuthority(AddAssignActivity.this.mContext, "/api/select/addCarrierCarDriver");
                        addCarDriverTipLayout.setVisibility((addCarDriverShow || is_internal_zczy_order == 0) ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "isServiceCharge exception=" + e.getMessage());
                }
            } else if (requestCode == 1518 || requestCode == 1519) {
                //电子签验证
                disDialog();
                BLogUtils.e(TAG, "eSignCheckSuccess=" + content.toString());
                try {
                    // Personal verification reply for 1518 and 1519. State 200 hides the contract
                    // block and continues at toSecurePrompt. States 201 and 202 open the identity
                    // confirmation dialog. Other states show the message.
                    JSONObject json = new JSONObject(content);
                    int state = json.getInt("state");
                    if (state == 200) {
                        payCheckLayout.setVisibility(View.GONE);
                        toSecurePrompt();
                    } else if (state == 201 || state == 202) {
                        // 弹框跳转
                        String personCompanyUrl = "";
                        if (json.has("obj") && !json.isNull("obj")) {
                            personCompanyUrl = json.getString("obj");
                        }
                        // State 202 must carry the verification page address in obj; without it
                        // the flow stops with a retry toast, because the dialog's confirm button
                        // would have nowhere to go.
                        if (state == 202 && StringUtils.isEmpty(personCompanyUrl)) {
                            ToastUtils.show(mContext, "验证页面加载失败，请重试", 1500);
                            return;
                        }
                        String real_name = "";
                        String cardNum = "";
                        // The cached user's sh_state is the default; a sh_state in map, sent as a
                        // string, overrides it after Integer.parseInt.
                        int sh_state = Model.mUserData.getSh_state();
                        if (json.has("map") && !json.isNull("map")) {
                            JSONObject jsonObjTemp = json.getJSONObject("map");
                            real_name = jsonObjTemp.has("real_name") && !jsonObjTemp.isNull("real_name") ? jsonObjTemp.getString("real_name") : "";
                            cardNum = jsonObjTemp.has("card") && !jsonObjTemp.isNull("card") ? jsonObjTemp.getString("card") : "";
                            // sh_state 1 or 3 later hides the dialog's modify button and changes
                            // its explanation.
                            sh_state = jsonObjTemp.has("sh_state") && !jsonObjTemp.isNull("sh_state") ? Integer.parseInt(jsonObjTemp.getString("sh_state")) : sh_state;
                        }
                        showESignInfo(personCompanyUrl, real_name, cardNum, sh_state, state);
                    } else {
                        ToastUtils.show(mContext, json.getString("msg"), 1500);
                    }
                } catch (JSONException e) {
                    BLogUtils.e(TAG, "eSignCheck exception=" + e.getMessage());
                }
            } else if (requestCode == 2308) {
                //校验司机车辆
                disDialog();
                // Cleared before parsing, so a payee choice from an earlier judgement is never
                // submitted with a new car or driver.
                owner_type = "";
                BLogUtils.e(TAG, "judgeDriverCarSuccess=" + content.toString());
                try {
                    // datas is kept as a JSON string and sent back in 2301 as
                    // judgedDriverCarDatas. An object of two characters or fewer, such as {}, is
                    // stored as "{}".
                    JSONObject object = new JSONObject(content.toString());
                    // 保存datas，需要的时候再传过去
                    if (object.has("datas") && !object.isNull("datas") && object.getJSONObject("datas").toString().length() > 2) {
                        judgedDriverCarDatas = object.getJSONObject("datas").toString();
                    } else {
                        judgedDriverCarDatas = "{}";
                    }

                    // 判断司机&车辆关系是否通过
                    int state = object.getInt("state");
                    // State 200 passes the judgement without payee handling. The tips, technology
                    // contract fields, safety notice type and risk data are reset to defaults and
                    // then read from obj.
                    if (state == 200) {
                        trajectory_tips = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("trajectory_tips")) {
                            trajectory_tips = object.getJSONObject("obj").getString("trajectory_tips");
                        }
                        technology_contract_state_show = 2;
                        // The technology contract fields are read only in add mode; in modify mode
                        // they keep defaults 2, empty and 2, so payCheckLayout is not shown.
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_state_show") && !isModify) {
                            technology_contract_state_show = object.getJSONObject("obj").getInt("technology_contract_state_show");
                        }
                        technology_contract_url_show = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_url_show") && !isModify) {
                            technology_contract_url_show = object.getJSONObject("obj").getString("technology_contract_url_show");
                        }
                        technology_contract_real_state = 2;
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_real_state") && !isModify) {
                            technology_contract_real_state = object.getJSONObject("obj").getInt("technology_contract_real_state");
                        }
                        freight_safety_notice_show_type = 0;
                        if (object.has("obj") && object.getJSONObject("obj").has("freight_safety_notice_show_type")) {
                            freight_safety_notice_show_type = object.getJSONObject("obj").getInt("freight_safety_notice_show_type");
                        }
                        // A fresh list replaces the old one, so a reply without blacklistRecord
                        // clears the risks of an earlier judgement.
                        riskList = new ArrayList<>();
                        historyBlackMsg = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("blacklistRecord")) {
                            riskList = (ArrayList) JsonUtil.getListBean(object.getJSONObject("obj").getJSONArray("blacklistRecord").toString(), RiskWarningData.class);
                        }
                        if (object.has("obj") && object.getJSONObject("obj").has("historyBlackMsg")) {
                            historyBlackMsg = object.getJSONObject("obj").getString("historyBlackMsg");
                        }
                        // Any risk row or a non-empty history message opens RiskWarningActivity
                        // first; returning with 200 resumes at isRiskGoOnDis.
                        if (riskList != null && riskList.size() > 0 || !StringUtils.isEmpty(historyBlackMsg)) {
                            // 跳转风险告知页
                            mIntent = new Intent(mContext, RiskWarningActivity.class);
                            mIntent.putExtra("error_msg", historyBlackMsg);
                            mIntent.putExtra("riskList", riskList);
                            // RiskWarningData must be Serializable, because the list goes into the
                            // intent as an extra.
                            startActivityForResult(mIntent, REQ_RISK_WARNING);
                        } else {
                            // 跳过风险告知页
                            isRiskGoOnDis();
                        }
                    } else if (state == 202) {
                        // 实名提示
                        showRealDialog();
                    } else if (state == 203) {
                        // State 203 reads the same fields as 200, plus the payee line type, the
                        // hire states and the owner and driver records. It then goes to
                        // toZhiHuiIntercept instead of the risk page, which opens only after the
                        // payee is confirmed.
                        trajectory_tips = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("trajectory_tips")) {
                            trajectory_tips = object.getJSONObject("obj").getString("trajectory_tips");
                        }
                        technology_contract_state_show = 2;
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_state_show") && !isModify) {
                            technology_contract_state_show = object.getJSONObject("obj").getInt("technology_contract_state_show");
                        }
                        technology_contract_url_show = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_url_show") && !isModify) {
                            technology_contract_url_show = object.getJSONObject("obj").getString("technology_contract_url_show");
                        }
                        technology_contract_real_state = 2;
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_real_state") && !isModify) {
                            technology_contract_real_state = object.getJSONObject("obj").getInt("technology_contract_real_state");
                        }
                        freight_safety_notice_show_type = 0;
                        if (object.has("obj") && object.getJSONObject("obj").has("freight_safety_notice_show_type")) {
                            freight_safety_notice_show_type = object.getJSONObject("obj").getInt("freight_safety_notice_show_type");
                        }
                        riskList = new ArrayList<>();
                        historyBlackMsg = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("blacklistRecord")) {
                            riskList = (ArrayList) JsonUtil.getListBean(object.getJSONObject("obj").getJSONArray("blacklistRecord").toString(), RiskWarningData.class);
                        }
                        if (object.has("obj") && object.getJSONObject("obj").has("historyBlackMsg")) {
                            historyBlackMsg = object.getJSONObject("obj").getString("historyBlackMsg");
                        }
                        // All payee state is cleared before this obj is read, so records from an
                        // earlier judgement cannot appear in the payee dialog.
                        line_type = 0;
                        hire_relation_state = 0;
                        hire_agreement_state = 0;
                        zhiHuiDriverData = null;
                        zhiHuiOwnerData = null;
                        owner_type = "";
                        if (object.has("obj")) {
                            JSONObject objTemp = object.getJSONObject("obj");
                            if (objTemp.has("line_type") && !objTemp.isNull("line_type")) {
                                line_type = objTemp.getInt("line_type");
                            }
                            if (objTemp.has("hire_relation_state") && !objTemp.isNull("hire_relation_state")) {
                                hire_relation_state = objTemp.getInt("hire_relation_state");
                            }
                            if (objTemp.has("hire_agreement_state") && !objTemp.isNull("hire_agreement_state")) {
                                hire_agreement_state = objTemp.getInt("hire_agreement_state");
                            }
                            if (objTemp.has("owner") && !objTemp.isNull("owner")) {
                                zhiHuiOwnerData = JsonUtil.jsonToBean(objTemp.getJSONObject("owner").toString(), ZhiHuiOwnerData.class);
                            }
                            if (objTemp.has("driver") && !objTemp.isNull("driver")) {
                                zhiHuiDriverData = JsonUtil.jsonToBean(objTemp.getJSONObject("driver").toString(), ZhiHuiDriverData.class);
                            }
                        }
                        // toZhiHuiIntercept decides the next step from hire_relation_state,
                        // hire_agreement_state and line_type.
                        toZhiHuiIntercept();
                    } else {
                        // 其他状态当做普通错误处理
                        showMsgOnlyTip(object.getString("msg"), false);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                }
            }
        }

        @Override
        public void onError(int requestCode, String errMsg, int errCode) {
            // Runs for any failed request. It hides the progress dialog, logs the code and error,
            // and hands the failure to UserLoginUtil.dealWithError with this same callback.
            super.onError(requestCode, errMsg, errCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errMsg == null ? "" : errMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errCode);
            // 错误统一处理
            UserLoginUtil.dealWithError(AddAssignActivity.this, mContext, requestCode, errMsg, errCode, httpCallBack);
        }
    };


	/**
	 * Reset to false at the start of every confirmation (btnAssign, btn_buy, the beforehand
	 * dialog) and set true after the safety screen. While true, 2301 sends the notice type and
	 * toSecurePrompt goes straight to toDispatch.
	 */
	private boolean isSeeSecurePrompt = false; //是否弹出过安全提示
	/**
	 * Handles message what 1 only. Its obj must be a Map of strings, which PayResult wraps; other
	 * values of what are ignored.
	 */
	Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // Two resultStatus values get their own toast and every other value counts as
                    // a failed payment.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(mContext, "支付成功", 1000);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(mContext, "支付结果确认中", 1000);
                    } else {
                        ToastUtils.show(mContext, "支付失败", 1000);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
	/**
	 * A non-empty value from 2308 sends the user to RiskWarningActivity as error_msg, even when
	 * riskList is empty.
	 */
	String historyBlackMsg = ""; //历史黑名单提示
	/**
	 * Refilled from obj.blacklistRecord on every 2308 200 or 203 reply and passed whole to
	 * RiskWarningActivity.
	 */
	ArrayList<RiskWarningData> riskList = new ArrayList<>(); //高风险列表
	/**
	 * Set from advance_switch in 2310. When true, toDispatch and the beneficiary result open the
	 * contract screen before 2301, and 2301 then sends advance_code.
	 */
	private boolean isNeedSignAdvanceContract = false;
	/**
	 * The order id in add mode; it is used both as the contract id in the agreement address and as
	 * the ids extra.
	 */
	private String advanceContractId = ""; // 预派车办理电子签名用
	private String advanceContractSignPhone = "";
	/**
	 * Filled from the contract screen's "code" extra when it returns 200, just before 2301 is
	 * sent.
	 */
	private String advanceContractSignCode = "";
	/**
	 * Reset to 1 before every 2310 reply. Only 2 makes the oil card choice visible.
	 */
	private int if_refuse_oil_card = 1;
	/**
	 * The datas of the last 2308 reply, kept so 2301 can send it back unchanged.
	 */
	private String judgedDriverCarDatas = "";
	/**
	 * A non-empty tip from 2308 puts a continue/cancel dialog before the technology contract and
	 * safety steps.
	 */
	private String trajectory_tips = "";
	/**
	 * 值为 1 时先显示 payCheckLayout
	 */
	private int technology_contract_state_show = 2;
	/**
	 * A relative path; toPayCheckInfo appends it to the portal address for the technology service
	 * contract page.
	 */
	private String technology_contract_url_show = "";
	/**
	 * Read from 2308 in add mode, reset to 2 otherwise.
	 */
	private int technology_contract_real_state = 2;
	/**
	 * ARGB colors used by colorPharse to color the braced part of warning texts, e.g. red for the
	 * expiring certificate names and black for the rest.
	 * Color values are resolved once and reused for text that switches between red, black and gray
	 * states.
	 */
	int colorRed = 0xFFE16366, colorBlack = 0xFF333333, colorGray = 0xFF999999;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_assign_add_layout);
        // The returned Unbinder is kept so releaseOnDestroy can drop the view references.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Copies intent extras into fields. Add mode requires an orderData extra; modify mode reads
     * the dispatch identifiers instead. Company and shipping ids are read in both modes.
     */
    @Override
    public void initParameters() {
        mContext = this;
        // 0 when the extra is missing, which turns off every valuable-goods check.
        if_valuable_goods = getIntent().getIntExtra("if_valuable_goods",0);
        isModify = getIntent().getBooleanExtra("isModify", false);
        // Missing string extras yield null, and later code calls if_invoice.equals directly, so
        // callers must always pass it.
        if_invoice = getIntent().getStringExtra("if_invoice");
        remarks = getIntent().getStringExtra("remarks");
        release_type = getIntent().getStringExtra("release_type");
        isContainer = getIntent().getBooleanExtra("isContainer",false);
        if (!isModify) {
            // This cast result is dereferenced on the next line, so add mode cannot start without
            // the orderData extra.
            orderData = (OrderData) getIntent().getSerializableExtra("orderData");
            carrierMode = orderData.getCarrier_mode();
            orderId = orderData.getId();
            advanceContractId = orderData.getId();
            // difference_mode 3 marks a coupon order; in the shown code that only shows tvTip.
            isCoupon = (orderData.getDifference_mode() == 3);
            // For example, locking_state 2 gives isLocking true and lockingType 2, which locks the
            // car while the driver stays selectable.
            isLocking = (orderData.getLocking_state()==1||orderData.getLocking_state()==2);
            lockingType = orderData.getLocking_state();
            isAssignOrder = getIntent().getBooleanExtra("isAssignOrder", false);
            // The assign-order detail is read only when the flag is set; otherwise the default
            // instance stays, and refreshData does not send 1602.
            if (isAssignOrder) {
                assignOrderData = (AssignOrderDetailData) getIntent().getSerializableExtra("assignOrderData");
            }
        } else {
            // Modify mode receives the existing dispatch, the car's id and plate, and an optional
            // price-change tip for the beneficiary screen.
            dispatchId = getIntent().getStringExtra("dispatchId");
            orderId = getIntent().getStringExtra("orderId");
            changePriceTip = getIntent().getStringExtra("changePriceTip");
            conveyance_id = getIntent().getStringExtra("conveyance_id");
            plate = getIntent().getStringExtra("plate");
        }
        // These three ids are read in both modes and sent to 2309 and 2310.
        carrier_company_id = getIntent().getStringExtra("carrier_company_id");
        shipping_id = getIntent().getStringExtra("shipping_id");
        shipper_company_id = getIntent().getStringExtra("shipper_company_id");
    }

    /**
     * Sets up the toolbar, clears the face-recognition flag, prefills the form and installs the
     * decimal limits on tonnage and fee, then requests the configuration for the current mode.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(isModify ? R.string.title_modify_assign : R.string.title_add_assign));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow first closes an open coupon panel; only a second press finishes
                // the activity.
                if (rlCoupon.getVisibility() == View.VISIBLE) {
                    rlCoupon.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
        // The flag is cleared on each screen start, so a valuable-goods self-dispatch needs a
        // fresh face recognition before toJudge lets 2308 through.
        SPUtils.put(mContext, "isFaceRecognition",false);
        // Runs before the decimal watchers are attached, so any text set on the inputs here would
        // not be truncated.
        refreshData();
        setNumDigit(tonnage,3);
        setLogisticsDigit(logisticsFee,2);
        int taskRoleId = (int) SPUtils.get(mContext, "user_role_id", -1);
        // Add mode loads the full user configuration (2310). Modify mode only refreshes the
        // add-car-driver entry (23101).
        if (!isModify) {
            doRequest(2310);
        } else {
            doRequest(23101);
        }
    }

    /**
     * Only add mode loads the per-plate insurance configuration, which is why modify mode never
     * shows insurance options.
     */
    private void getIsServiceChargeNew() {
        if (!isModify) {
            doRequest(23102);
        }
    }

    /**
     * Watches an input and keeps it in decimal form. Digits past num decimals are cut off, a lone
     * dot becomes "0.", and a leading zero followed by a digit is cut back to "0". For num 3,
     * "1.2345" becomes "1.234" and "05" becomes "0".
     */
    public void setNumDigit(EditText editText, int num) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // The number of characters after the dot is the length minus one minus the
                    // dot's index; for "1.2345" that is 6-1-1=4, which exceeds 3, so the text is
                    // cut at index 1+4.
                    if (s.length() - 1 - s.toString().indexOf(".") > num) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + (num + 1));
                        // setText inside onTextChanged fires this watcher again. The shortened
                        // text passes every check, so the second call changes nothing and the
                        // recursion stops.
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this matches only when the entire
                // input is a single dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A second character that is not a dot means a number like "07". The input is
                // reset to its first character and the watcher returns.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Applies the same decimal rules as setNumDigit, with num 2 for the fee, and after every
     * change also recomputes the after-tax fee from the current text.
     */
    public void setLogisticsDigit(EditText editText, int num) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > num) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + (num + 1));
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the corrective setText calls made above, so the
                // after-tax label follows the final text.
                toCalculateLogisticsFee();
            }
        });
    }
    /**
     * 计算运费
     */
    private void toCalculateLogisticsFee() {
        // Shows the fee after tax as fee × (1 − diff_tax_point), rounded HALF_UP to two decimals.
        // For fee 100 and tax point 0.05 the label is 95.00 with "（税点：5.0%）". Empty input leaves
        // the previous values, and a parse failure is only logged.
        try{
            if (logisticsFee != null && !StringUtils.isEmpty(logisticsFee.getText().toString().trim())) {
                String logistics_fee = logisticsFee.getText().toString().trim();
                // The double is turned into a BigDecimal through its string form, so 0.05 is 0.05
                // exactly and not its binary approximation.
                String feeWithoutTax = new BigDecimal(1).subtract(new BigDecimal("" + diff_tax_point))
                        .multiply(new BigDecimal(logistics_fee)).setScale(2, RoundingMode.HALF_UP).toString();
                logisticsFeeNo.setText(feeWithoutTax);
                logisticsFeePoint.setText("（税点：" + diff_tax_point * 100 + "%）");
            }
        }catch (Exception e){
            BLogUtils.e(TAG,"toCalculateLogisticsFee exception=" + e.getMessage());
        }
    }

    public void refreshData() {
        // In add mode the fee unit follows the order's valuation method: 1 means per car, anything
        // else means per ton.
        if (!isModify) {
            logisticsFeeUnit.setText(orderData.getValuation_method() == 1 ? "元/车" : "元/吨");
            tvTip.setVisibility(isCoupon ? View.VISIBLE : View.GONE);
        } else {
            btnAssign.setText("修改调度");
        }

        // The transport agreement checkbox starts unticked each time the form is rebuilt.
        transportCheck.setSelected(false);

        if (!StringUtils.isEmpty(remarks)) {
            remark.setVisibility(View.VISIBLE);
            remark.setText("备注：" + remarks);
        } else {
            remark.setVisibility(View.GONE);
        }
        // Modify mode hides the quantity inputs. Only release types 2 and 6 prefill the car from
        // the extras; otherwise the car row stays empty until a car is picked.
        if(isModify){
            canTonnage.setVisibility(View.GONE);
            carCountLayout.setVisibility(View.GONE);
            tonnageLayout.setVisibility(View.GONE);
            if("2".equals(release_type)||"6".equals(release_type)){
                car.setRightString(plate);
                conveyanceId = "" + conveyance_id;
                // Integer.parseInt throws on a non-numeric conveyance_id, so the extra must be
                // digits for these release types.
                assignCarData.setId(Integer.parseInt(conveyance_id));
                assignCarData.setPlate(plate);
                assignCarData.setGps("1");
                if(if_invoice.equals("1")){
                    ownerName = "";
                    ownerPhone = "";
                    doRequest(2309);
                }
            }
        }else{
            // Queue and reserved orders (release types 2 and 6) and locked orders come with a
            // fixed car. It is copied from the order, and gps is forced to "1" for the 2308
            // judgement.
            if(orderData.getRelease_type() == 2||orderData.getRelease_type() == 6||isLocking){
                car.setRightString(orderData.getPlate());
                getIsServiceChargeNew();
                conveyanceId = "" + orderData.getConveyance_id();
                assignCarData.setId(orderData.getConveyance_id());
                assignCarData.setPlate(orderData.getPlate());
                assignCarData.setGps("1");
                if(if_invoice.equals("1")){
                    ownerName = "";
                    ownerPhone = "";
                    doRequest(2309);
                }
                // A locked order also auto-selects its driver. The 1701 reply prefers the row
                // matching the logged-in user when there are several.
                if(isLocking){
                    driverUserId = "";
                    driverPhone = "";
                    doRequest(1701);
                }
            }

            // The assign-order prefill: 1602 picks the car by plate, and its reply then picks the
            // driver through 1699.
            if (isAssignOrder) {
                doRequest(1602);
            }

            // carrierMode 0 dispatches by car count; any other value shows the tonnage input and
            // the remaining-tonnage label.
            canTonnage.setVisibility(carrierMode == 0 ? View.GONE : View.VISIBLE);
            carCountLayout.setVisibility(carrierMode == 0 ? View.VISIBLE : View.GONE);
            tonnageLayout.setVisibility(carrierMode == 0 ? View.GONE : View.VISIBLE);

            if (carrierMode == 1) {
                // Remaining tonnage is total minus dispatched minus void, clamped at zero. For 30,
                // 12 and 3 the label gets 15 passed to tonnageRetain; for 10, 8 and 5 it gets 0.
                float totalTonnage = orderData.getTotal_amount() - orderData.getDispatch_amount() - orderData.getVoid_amount();
                if (totalTonnage < 0) totalTonnage = 0;
                canTonnage.setRightString(CommonUtils.tonnageRetain(totalTonnage) + "吨");
            }
        }


    }

    /**
     * Builds the form parameters for one request code and posts them with OkHttpUtils. The code is
     * used both as the tag and as the requestCode routed back into httpCallBack. Unknown codes
     * fall through the switch and send nothing.
     */
    @Override
    public void doRequest(int what, Object... objects) {
        HashMap<String, Object> params = new HashMap<>();
        String url;
        // Always empty; the form API takes a file list, but no request here uploads files.
        List<File> files = new ArrayList<>();

        switch (what) {

            // 获取车辆列表
            case 1602:
                // Queries up to ten cars matching the assign order's plate; the reply uses only
                // the first.
                String getDispatchCarAvailablerUrl = "https://www.freight.example/api/select/getDispatchCar.htm";

                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("plate", assignOrderData.getPlate());
                params.put("order_id", orderData.getId());
                params.put("if_invoice", orderData.getIf_invoice());
                params.put("offset", 0);
                // The token, deviceId and the three yywl fields appear in every request built
                // here.
                params.put("limit", 10);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String assignCarListJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "assignCarListJson=" + assignCarListJson);

                new OkHttpUtils().postFormContext(what + "",
                        getDispatchCarAvailablerUrl, params, files, what, httpCallBack
                        , mContext, (Activity) mContext);
                break;

            // 获取司机列表
            case 1699:
            case 1701:
                // 1699 and 1701 share this endpoint and the car's id, plate and data; 1699 also
                // filters by the assign order's driver name.
                url = "https://www.freight.example/api/select/getDispatchDriver.htm";

                params.put("offset", 0);
                params.put("limit", 20);
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", assignCarData.getId());
                params.put("plate", car.getRightString());
                params.put("car_data", assignCarData.getData());

                // The dispatch and order ids are sent only when known, so add mode sends no
                // dispatch_id.
                if (!StringUtils.isEmpty(dispatchId)) {
                    params.put("dispatch_id", dispatchId);
                }
                if (!StringUtils.isEmpty(orderId)) {
                    params.put("order_id", orderId);
                }
                if (what == 1699) {
                    params.put("real_name", assignOrderData.getDriver_name());
                }

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String assignDriverListJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "assignDriverListJson=" + assignDriverListJson);

                new OkHttpUtils().postFormContext(what + "",
                        url, params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            case 2308:
                // The progress dialog shown here is dismissed in the 2308 reply or in onError.
                showDialog();

                ArrayList<JudgeData> dataList1 = new ArrayList<>();
                JudgeData judgeData = new JudgeData();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));

                int if_insurance;
                // With a user choice ("2") the selected yes button means 1 and otherwise 2.
                // Otherwise only "0" gives 2, so "1", "" or any other value gives 1.
                if("2".equals(service_charge)){
                    insuranceYes.isSelected();
                    if_insurance=insuranceYes.isSelected()?1:2;
                }else{
                    if_insurance="1".equals(service_charge)||!"0".equals(service_charge)?1:2;
                }


                // One JudgeData describes the pair. The car and driver fields are stringified with
                // an empty-string concatenation, so null values arrive as "null".
                judgeData.setPlate(car.getRightString() + "");
                judgeData.setDriverUserId(driverUserId + "");
                judgeData.setConveyanceId(conveyanceId + "");
                judgeData.setTemp_sign(assignCarData.getTemp_sign() + "");
                judgeData.setCar_available(assignCarData.getAvailable() + "");
                judgeData.setGps(assignCarData.getGps());
                judgeData.setReal_name(driverData.getReal_name() + "");
                judgeData.setDriver_available(driverData.getAvailable() + "");
                judgeData.setDriver_state(driverData.getDriver_state() + "");
                judgeData.setD_state(driverData.getD_state() + "");
                judgeData.setCar_data(assignCarData.getData());
                judgeData.setDriver_data(driverData.getData());

               judgeData.setIf_insurance(if_insurance);
                dataList1.add(judgeData);


                // disListStr is a JSON array holding this single judgement.
                params.put("disListStr", JsonUtil.objectToJson(dataList1));
                params.put("orderId", orderId + "");
                params.put("dispatchId",dispatchId);
                params.put("if_invoice",if_invoice);
                params.put("release_type",release_type);
                // Beforehand dispatches are judged with their own operator_type, matching the
                // endpoint 2301 will use.
                if(is_before_dispatch){
                    params.put("operator_type","beforehand_dispatch_car");
                }
                // Sent as 0 on every judgement; the reply decides the real technology contract
                // state.
                params.put("technology_contract_state_show",0);

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String judgeDriverCarJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "judgeDriverCarJson=" + judgeDriverCarJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/select/judgedDriverCar.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;
            case 1518:
            case 1519:

                // 1518 (first check, after a drawn signature) and 1519 (after returning from the
                // e-sign page) are the same request and are answered by the same branch.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("user_id", Model.mUserData.getAdmin());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String eSignCheckJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "eSignCheckJson=" + eSignCheckJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/esign/verification/checkPersonalVerification.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);
                break;
            // 获取收款人信息
            case 2309:

                //判断双击
                if (ButtonUtils.isFastDoubleClick(2309)) {
                    // isFastDoubleClick true means the same code ran a moment ago; the call is
                    // dropped silently, so of two quick triggers only the first request goes out.
                    return;
                }

                String getBeneficiaryUrl = "https://www.freight.example/api/select/getBeneficiary.htm";

                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("carrier_company_id", carrier_company_id + "");
                params.put("shipping_id", shipping_id + "");
                params.put("conveyance_id", conveyanceId + "");
                params.put("shipper_company_id", shipper_company_id + "");
                // In modify mode the beneficiary is looked up for a changed plate on an existing
                // dispatch.
                if (isModify) {
                    params.put("operator_type","update_dispatch_plate");
                }
                if (!StringUtils.isEmpty(dispatchId)) {
                    params.put("oms_dispatch_id", dispatchId);
                }
                if (!StringUtils.isEmpty(orderId)) {
                    params.put("order_id", orderId);
                }

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String getBeneficiaryJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "getBeneficiaryJson=" + getBeneficiaryJson);

                new OkHttpUtils().postFormContext(what + "",
                        getBeneficiaryUrl, params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            // 获取用户配置
            case 2310:

                //判断双击
                if (ButtonUtils.isFastDoubleClick(2310)) {
                    return;
                }

                // Asks the carrier company's configuration for this order and release type; the
                // 2310 branch applies it.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("admin", carrier_company_id + "");
                params.put("release_type", release_type + "");
                params.put("order_id", orderId + "");
                params.put("type", 1);

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String isServiceChargeJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "isServiceChargeJson=" + isServiceChargeJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/select/getUserConfig.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            // 查询派车信息
            case 23101:

                //判断双击
                if (ButtonUtils.isFastDoubleClick(23101)) {
                    return;
                }

                // Looks up the existing dispatch; its reply only decides whether the
                // add-car-driver entry is shown.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", dispatchId + "");

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String dispatchInfoJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "isServiceChargeJson=" + dispatchInfoJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/dispatch/queryZczyDispatchInfo.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            // 按车牌获取保险配置
            case 23102:

                //判断双击
                if (ButtonUtils.isFastDoubleClick(23102)) {
                    return;
                }

                // Asks the insurance configuration for the current plate; the reply sets
                // service_charge and redraws the insurance block.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("admin", carrier_company_id + "");
                params.put("order_id", orderId + "");
                params.put("plate", car.getRightString());
                params.put("type", 1);

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String isServiceChargeByPlateJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "isServiceChargeByPlateJson=" + isServiceChargeByPlateJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/select/getInsuranceConfig.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            case 2320:
                // Same insurance mapping as 2301, plus if_service: "1" when insurance is paid, "0"
                // otherwise.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("orderId", orderData.getId());

                // For example, service_charge "2" with insuranceNo selected gives if_insurance 2
                // and if_service "0".
                String  if_service="0";
                if("2".equals(service_charge)){
                    insuranceYes.isSelected();
                    if_insurance=insuranceYes.isSelected()?1:2;
                    if( insuranceYes.isSelected()){
                        if_service="1";
                    }
                }else if("1".equals(service_charge)||!"0".equals(service_charge)){
                    // Here "1" and any value other than "0" mean paid insurance, matching the 2308
                    // mapping.
                    if_insurance=1;
                    if_service="1";
                }else{
                    if_insurance=2;
                    if_service="0";
                }




                params.put("if_service",if_service);

                ArrayList<AssignActivity.DispatchData> dataList2320 = new ArrayList<>();
                AssignActivity.DispatchData dispatchData2320 = new AssignActivity.DispatchData();

                // Owner name, phone and state go out only for invoice orders whose beneficiary had
                // to be confirmed (confirm_owner "2").
                if (if_invoice.equals("1") && confirm_owner.equals("2")) {
                    dispatchData2320.setDispatch_owner_state(dispatch_owner_state + "");
                    dispatchData2320.setDispatch_owner_name(ownerName + "");
                    dispatchData2320.setDispatch_owner_phone(ownerPhone + "");
                }

                dispatchData2320.setConveyanceId(conveyanceId);
                dispatchData2320.setDriverUserId(driverUserId);
                // carrierMode为0时取车辆数，否则取吨位
                String weight2320 = (carrierMode == 0 ? carCount : tonnage).getText().toString();
                // The text is sent as typed, so an empty input sends an empty weight; checkMsg
                // enforces tonnage only for carrierMode 1.
                dispatchData2320.setWeight(weight2320);
                dispatchData2320.setIf_insurance(if_insurance);
                dataList2320.add(dispatchData2320);

                params.put("disListStr", JsonUtil.objectToJson(dataList2320));

                // For valuable goods the confirmed goodsHighPhone replaces the raw phone field.
                if (if_valuable_goods == 1) {
                    params.put("contactNumber", goodsHighPhone);
                } else {
                    params.put("contactNumber", phone.getText().toString());
                }
                int user_role_id2320 = (int) SPUtils.get(mContext,"user_role_id",-1);

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String sendCouponJson2320 = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "sendCouponJson=" + sendCouponJson2320);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/dispatch/getDispatchCoupon.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            // 修改司机或车辆
            case 2304:

                // Changes the car and driver of an existing dispatch; the reply shows its message
                // and finishes on success.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));

                // Same owner condition as the add request, sent as top-level fields instead of
                // inside disListStr.
                if (if_invoice.equals("1") && confirm_owner.equals("2")) {
                    params.put("dispatch_owner_state", dispatch_owner_state + "");
                    params.put("dispatch_owner_name", ownerName + "");
                    params.put("dispatch_owner_phone", ownerPhone + "");
                }
                params.put("dispatch_id", dispatchId);
                params.put("driver_user_id", driverUserId);
                params.put("conveyance_id", conveyanceId);

                if (if_valuable_goods == 1) {
                    params.put("contactNumber", goodsHighPhone);
                } else {
                    params.put("contactNumber", phone.getText().toString());
                }

                // isProfit from the beneficiary screen is sent as locking_state 1 on the modify
                // request.
                if(isProfit){
                    params.put("locking_state", 1);
                }

                // Container or load-matching orders add flag_type 1.
                if(isContainer){
                    params.put("flag_type",1);
                }

                // confirm_owner is sent only when the chosen type has its matching record. "owner"
                // without zhiHuiOwnerData, for example, sends nothing.
                if(!StringUtils.isEmpty(owner_type)){
                    ZhihuiConfirmOwnerData confirm_owner=new ZhihuiConfirmOwnerData();
                    if("owner".equals(owner_type)&&zhiHuiOwnerData!=null){
                        confirm_owner.setOwner_type(owner_type);
                        confirm_owner.setLine_type(line_type);
                        confirm_owner.setName(zhiHuiOwnerData.getName());
                        confirm_owner.setPhone(zhiHuiOwnerData.getPhone());
                        confirm_owner.setUser_id(zhiHuiOwnerData.getUser_id());
                        params.put("confirm_owner", JsonUtil.objectToJson(confirm_owner));
                    }
                    if("driver".equals(owner_type)&&zhiHuiDriverData!=null){
                        confirm_owner.setOwner_type(owner_type);
                        confirm_owner.setLine_type(line_type);
                        confirm_owner.setName(zhiHuiDriverData.getName());
                        confirm_owner.setPhone(zhiHuiDriverData.getPhone());
                        confirm_owner.setUser_id(zhiHuiDriverData.getUser_id());
                        params.put("confirm_owner", JsonUtil.objectToJson(confirm_owner));
                    }
                }





                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String modifyJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "modifyJson=" + modifyJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/dispatch/setDisDriverOrCar.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            // 添加
            case 2301:
                // Creates the dispatch. Insurance, owner, payee, prepaid difference, oil card,
                // advance code, judgement data, technology contract and safety notice fields all
                // come from state gathered by earlier steps of the chain.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("orderId", orderData.getId());
                // Starts at 1, so a service_charge other than "0", "1" or "2" submits paid
                // insurance.
                if_insurance=1;
                if("2".equals(service_charge)){
                    insuranceYes.isSelected();
                    if_insurance=insuranceYes.isSelected()?1:2;
                }else if("1".equals(service_charge)){
                    if_insurance=1;
                }else if("0".equals(service_charge)){
                    if_insurance=2;
                }

                ArrayList<AssignActivity.DispatchData> dataList2301 = new ArrayList<>();
                AssignActivity.DispatchData dispatchData2301 = new AssignActivity.DispatchData();

                // Owner data rides inside the single disListStr entry for invoice orders with
                // confirm_owner "2".
                if (if_invoice.equals("1") && confirm_owner.equals("2")) {
                    dispatchData2301.setDispatch_owner_state(dispatch_owner_state + "");
                    dispatchData2301.setDispatch_owner_name(ownerName + "");
                    dispatchData2301.setDispatch_owner_phone(ownerPhone + "");
                }

                dispatchData2301.setConveyanceId(conveyanceId);
                dispatchData2301.setDriverUserId(driverUserId);
                // A profit choice from the beneficiary screen marks this dispatch entry with
                // locking_state 1.
                if(isProfit){
                    dispatchData2301.setLocking_state(1);
                }
                // carrierMode为0时取车辆数，否则取吨位
                String weight2301 = (carrierMode == 0 ? carCount : tonnage).getText().toString();
                dispatchData2301.setWeight(weight2301);
                dispatchData2301.setIf_insurance(if_insurance);
                dataList2301.add(dispatchData2301);

                // disListStr always holds exactly one dispatch entry.
                params.put("disListStr", JsonUtil.objectToJson(dataList2301));

                // The contact is goodsHighPhone for valuable goods, otherwise the phone field as
                // typed (possibly empty).
                if (if_valuable_goods == 1) {
                    params.put("contactNumber", goodsHighPhone);
                } else {
                    params.put("contactNumber", phone.getText().toString());
                }
                int user_role_id = (int) SPUtils.get(mContext,"user_role_id",-1);
                // Sends type 1 with every add request.
                params.put("type", 1);
                // Same confirm_owner rule as 2304: it needs a chosen owner_type and its matching
                // payee record.
                if(!StringUtils.isEmpty(owner_type)){
                    ZhihuiConfirmOwnerData confirm_owner=new ZhihuiConfirmOwnerData();
                    if("owner".equals(owner_type)&&zhiHuiOwnerData!=null){
                        confirm_owner.setOwner_type(owner_type);
                        confirm_owner.setLine_type(line_type);
                        confirm_owner.setName(zhiHuiOwnerData.getName());
                        confirm_owner.setPhone(zhiHuiOwnerData.getPhone());
                        confirm_owner.setUser_id(zhiHuiOwnerData.getUser_id());
                        params.put("confirm_owner", JsonUtil.objectToJson(confirm_owner));
                    }
                    if("driver".equals(owner_type)&&zhiHuiDriverData!=null){
                        confirm_owner.setOwner_type(owner_type);
                        confirm_owner.setLine_type(line_type);
                        confirm_owner.setName(zhiHuiDriverData.getName());
                        confirm_owner.setPhone(zhiHuiDriverData.getPhone());
                        confirm_owner.setUser_id(zhiHuiDriverData.getUser_id());
                        params.put("confirm_owner", JsonUtil.objectToJson(confirm_owner));
                    }
                }

                // The prepaid difference needs a positive rule id and a positive fee. "12.5" sends
                // if_prepaid 1 with that price and the rule id, while "0" or an empty input sends
                // if_prepaid 0.
                if(diff_rule_id>0&&!StringUtils.isEmpty(logisticsFee.getText().toString())&&Double.parseDouble(logisticsFee.getText().toString())>0){
                    params.put("if_prepaid",1);
                    params.put("prepaid_diff_price",logisticsFee.getText().toString());
                    params.put("diff_rule_id",diff_rule_id);
                }else{
                    params.put("if_prepaid",0);
                }
                // if_oil_card is sent only while the choice is visible; checkMsg has already
                // ensured one option is selected.
                if(oliCardLayout.getVisibility()==View.VISIBLE){
                    if(oliCardYes.isSelected()){
                        params.put("if_oil_card",1);
                    }else   if(oliCardNo.isSelected()){
                       params.put("if_oil_card",2);
                    }
                }
                // The code comes from the contract screen's 200 result; without a signing it is
                // still the empty initial value.
                if(isNeedSignAdvanceContract){
                    params.put("advance_code",advanceContractSignCode);
                }
                // Echoes the datas of the last 2308 reply, or "{}" when it had none.
                params.put("judgedDriverCarDatas",judgedDriverCarDatas);
                // A technology contract shown by 2308 is reported as accepted, because reaching
                // this point required ticking payCheck and passing verification.
                if(technology_contract_state_show==1){
                    params.put("technology_contract_state",1);
                }
                // The notice type and the responsibility state go out only after the safety screen
                // has returned 200 in this attempt.
                if(isSeeSecurePrompt){
                    params.put("freight_safety_notice_show_type",freight_safety_notice_show_type);
                    // A pending responsibility notice (1) is reported as signed (2), because the
                    // safety screen included it.
                    if(handan_safety_responsibility_state==1){
                        params.put("handan_safety_responsibility_state",2);
                    }
                }

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String dispatchJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "dispatchJson=" + dispatchJson);
                // A beforehand dispatch posts to its own endpoint with the same parameters.
                if(is_before_dispatch){
                    new OkHttpUtils().postFormContext(what + "",
                            "https://www.freight.example/api/dispatch/addBeforehandDispatch.htm", params, files, what, httpCallBack
                            , mContext, (Activity) mContext);
                }else{
                    new OkHttpUtils().postFormContext(what + "",
                            "https://www.freight.example/api/dispatch/add.htm", params, files, what, httpCallBack
                            , mContext, (Activity) mContext);
                }


                break;
        }
    }

    /**
     * The OK button hands the captured reply values back as result 200 and finishes, so the caller
     * receives the pay id, amount, oil card tip and dispatch ids. The cancel button has no label.
     */
    private void showDispatchDialog() {
        MessageDialog.build()
                .setTitle("调度成功")
                .setMessage(temp_msg)
                .setOkButton("我知道了")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // The whole success payload travels back in this result intent;
                        // DispatchOliCardTipData must be Serializable for putExtra.
                        mIntent = new Intent();
                        mIntent.putExtra("payId", temp_payId);
                        mIntent.putExtra("amount", temp_amount);
                        mIntent.putExtra("cardTipData", temp_cardTipData);
                        mIntent.putExtra("hasOliCardTip", temp_hasOliCardTip);
                        mIntent.putExtra("driver_confirm_dispatch_id", temp_driver_confirm_dispatch_id);
                        mIntent.putExtra("dispatch_id", temp_dispatch_id);
                        mIntent.putExtra("dispatch_protocol_state_show", dispatch_protocol_state_show);
                        setResult(200, mIntent);
                        finish();
                        dialog.dismiss();
                        return true;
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

    /**
     * Shown for the 210 add reply: paying opens PaymentRecordNewActivity and leaves this screen
     * open, without retrying the dispatch.
     */
    private void showDamagesDialog(String msg) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + msg)
                .setOkButton("去缴纳")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        // startActivity without a request code, so returning from payment resumes
                        // nothing here.
                        mIntent = new Intent(mContext, PaymentRecordNewActivity.class);
                        startActivity(mIntent);
                        return true;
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

    /**
     * Asks before using a driver whose usable_state is 1. Confirming copies the driver into the
     * selection fields; cancelling keeps the previous selection.
     */
    public void showMsg(AssignDriverData driverDataTemp) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + driverDataTemp.getMsg())
                .setOkButton("确认")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        // The lambda captures the argument, so the confirmed driver is the one
                        // shown in this dialog even if another reply arrived meanwhile.
                        driverData = driverDataTemp;
                        driver.setRightString(driverDataTemp.getReal_name());
                        driverUserId = driverDataTemp.getUser_id();
                        driverPhone = driverDataTemp.getPhone();
                        return true;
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

    /**
     * Runs for a 2308 state 203 reply. A missing hire relation or a missing hire agreement ends
     * the chain with a tip. Otherwise line_type chooses the payee dialog; line_type 0 or any value
     * other than 1 to 3 does nothing, so the chain stops silently.
     */
    private void toZhiHuiIntercept() {
        // The hire relation is checked before the agreement; when both are 1, only the relation
        // tip appears.
        if (hire_relation_state == 1) {
            showZhiHuiOnlyTipDialog("建立雇佣关系", new SpannableString("依据平台最新业务规范要求，使用车主车辆前，请联系车主在"
                    + "【我的-我的司机】中添加您为雇佣司机，双方线上签订雇佣协议，"
                    + "绑定关系生效后方可正常使用车辆。"), "取消调度", "");
        } else if (hire_agreement_state == 1) {
            // The owner-side wording (line_type 1) points to the my-drivers page, the other
            // wording to the my-owners page.
            if (line_type == 1) {
                // The red span covers characters 26 to 34 of this literal, so editing the text
                // shifts what is highlighted.
                SpannableString spannableString = new SpannableString("依据平台最新业务规范要求，" + "" +
                        "车主雇佣司机，需要双方线上签署《雇佣协议》雇佣关系方能生效。请先去【我的-我的司机】中补签协议后，" +
                        "确认双方均补签完成，再调度雇佣的司机进行运输。");
                // 标红“需要双方线上签署《雇佣协议》”
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.word_red_e16366)), 26, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showZhiHuiOnlyTipDialog("补签雇佣协议", spannableString, "取消调度", "");
            } else {
                SpannableString spannableString = new SpannableString("依据平台最新业务规范要求，" + "" +
                        "车主雇佣司机，需要双方线上签署《雇佣协议》雇佣关系方能生效。请先去【我的-我的车主】中补签协议后，" +
                        "确认双方均补签完成，再使用车主的车辆进行运输。");
                // 标红“需要双方线上签署《雇佣协议》”
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.word_red_e16366)), 26, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showZhiHuiOnlyTipDialog("补签雇佣协议", spannableString, "取消调度", "");
            }
        } else {
            // Entering from a judgement is a first choice, so the payee dialog may preselect the
            // driver for line_type 2.
            isReChooseOwnerType = false;
            // line_type 1 fixes the owner as payee and only needs an acknowledgement, so there is
            // no cancel button.
            if (line_type == 1) {
                owner_type = "owner";
                showPayeeConfirmDialog("收款人确认", "已知悉", "");
            } else if (line_type == 2) {
                // line_type 2 needs an explicit choice; the dialog preselects the driver on first
                // entry.
                owner_type = "";
                showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
            } else if (line_type == 3) {
                // line_type 3 fixes the driver as payee.
                owner_type = "driver";
                showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
            }
        }
    }

    /**
     * Custom payee dialog. OK refuses to close while owner_type is empty. After a re-choice it
     * dispatches directly; otherwise it opens the risk page when risks exist, or continues with
     * isRiskGoOnDis.
     */
    @SuppressLint("SetTextI18n")
    private void showPayeeConfirmDialog(String title, String okText, String cancelText) {
        MessageDialog.build()
                .setStyle(IOSStyle.style())
                .setTitle(title)
                .setOkButton("" + okText)
                .setCancelButton("" + cancelText)
                .setCustomView(new OnBindView<MessageDialog>(R.layout.layout_payee_confirm_view) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        // The views come from layout_payee_confirm_view; onBind runs when the
                        // dialog builds its view.
                        TextView contentTip = (TextView) v.findViewById(R.id.contentTip);
                        TextView payeeTip = (TextView) v.findViewById(R.id.payeeTip);
                        TextView payee = (TextView) v.findViewById(R.id.payee);
                        LinearLayout payeeLayout = (LinearLayout) v.findViewById(R.id.payeeLayout);
                        TextView payeeDriver = (TextView) v.findViewById(R.id.payeeDriver);
                        TextView payeeOwner = (TextView) v.findViewById(R.id.payeeOwner);
                        TextView driverTip = (TextView) v.findViewById(R.id.driverTip);
                        // The irreversibility note appears only when the user confirms a choice
                        // (line types 2 and 3), not for the owner acknowledgement.
                        contentTip.setText("请进行运费结算确认，一经确认，本单将按所选对象执行打款，不支持变更，请谨慎选择。");
                        contentTip.setVisibility(line_type == 2 || line_type == 3 ? View.VISIBLE : View.GONE);
                        payeeTip.setText(line_type == 2 ? "本单运费结算对象，选择打款至承运人：" : "本单运费将打款至以下承运人：");
                        payeeTip.setVisibility(View.VISIBLE);
                        // The single payee line is shown for the fixed cases 1 and 3 and filled
                        // from the matching record when it is present.
                        payee.setVisibility(line_type == 1 || line_type == 3 ? View.VISIBLE : View.GONE);
                        if (line_type == 1 && zhiHuiOwnerData != null) {
                            payee.setText("（车主）" + " " + zhiHuiOwnerData.getName() + " " + zhiHuiOwnerData.getPhone());
                        }
                        if (line_type == 3 && zhiHuiDriverData != null) {
                            payee.setText("（司机）" + " " + zhiHuiDriverData.getName() + " " + zhiHuiDriverData.getPhone());
                        }
                        // Only line_type 2 offers the driver and owner choice. Tapping an option
                        // sets owner_type and moves the selection highlight.
                        if (line_type == 2) {
                            payeeLayout.setVisibility(View.VISIBLE);
                            if (zhiHuiDriverData != null) {
                                payeeDriver.setText("（司机）" + " " + zhiHuiDriverData.getName() + " " + zhiHuiDriverData.getPhone());
                                // 首次选择时默认打款至司机
                                if (!isReChooseOwnerType) {
                                    // On a first choice, with a driver record, the driver is
                                    // preselected so OK works at once; after a re-choice nothing
                                    // is preselected.
                                    owner_type = "driver";
                                    payeeDriver.setSelected(true);
                                    payeeOwner.setSelected(false);
                                }
                            }
                            if (zhiHuiOwnerData != null) {
                                payeeOwner.setText("（车主）" + " " + zhiHuiOwnerData.getName() + " " + zhiHuiOwnerData.getPhone());
                            }
                        } else {
                            payeeLayout.setVisibility(View.GONE);
                        }
                        driverTip.setText("若司机不收取运费，待车主完成认证或补全认证材料审核通过后，请重新调度");
                        driverTip.setVisibility(line_type == 3 ? View.VISIBLE : View.GONE);
                        // These listeners are the only place in line_type 2 where owner_type can
                        // become "owner".
                        payeeDriver.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                owner_type = "driver";
                                payeeDriver.setSelected(true);
                                payeeOwner.setSelected(false);
                            }
                        });
                        payeeOwner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                owner_type = "owner";
                                payeeDriver.setSelected(false);
                                payeeOwner.setSelected(true);
                            }
                        });
                    }
                })
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // Returning false keeps the dialog open, so the user must pick a payee
                        // before the chain continues.
                        if (StringUtils.isEmpty(owner_type)) {
                            ToastUtils.show(mContext, "请选择运费结算对象", 1500);
                            return false;
                        }
                        // A re-choice after the picture_5 rejection has already passed risk,
                        // trajectory and safety checks, so it goes straight to submission.
                        if (line_type == 2 && isReChooseOwnerType) {
                            toDispatch();
                        } else {
                            // The risk page opens here, after the payee is confirmed, because the
                            // 203 judgement branch skipped it.
                            if (riskList != null && riskList.size() > 0 || !StringUtils.isEmpty(historyBlackMsg)) {
                                mIntent = new Intent(mContext, RiskWarningActivity.class);
                                mIntent.putExtra("error_msg", historyBlackMsg);
                                mIntent.putExtra("riskList", riskList);
                                startActivityForResult(mIntent, REQ_RISK_WARNING);
                            } else {
                                isRiskGoOnDis();
                            }
                        }
                        // The dialog is dismissed after the next step has started.
                        dialog.dismiss();
                        return true;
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

    /**
     * A dead-end notice: OK only dismisses, and nothing in the chain continues, so the user has to
     * start the confirmation again.
     */
    private void showZhiHuiOnlyTipDialog(String title, SpannableString content, String okText, String cancelText) {
        // With an empty cancelText the cancel button has no label.
        MessageDialog.build()
                .setTitle(title)
                .setMessage(content)
                .setOkButton("" + okText)
                .setCancelButton("" + cancelText)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return true;
                    }
                })
                .show();
    }

    /**
     * Two-button dialog whose OK action is chosen by operateType; cancel just closes it and
     * abandons the dispatch.
     */
    private void showZhiHuiOperateDialog(String title, SpannableString content, String okText, String cancelText, String operateType) {
        MessageDialog.build()
                .setTitle(title)
                .setMessage(content)
                .setOkButton("" + okText)
                .setCancelButton("" + cancelText)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // The operating-right page returns through
                        // TYPE_TO_SIGN_CONFIRMATION_RIGHT, and result 200 resumes at
                        // toSecurePrompt.
                        if ("improveCarOperateRight".equals(operateType)) {
                            mIntent = new Intent(mContext, CarOperatingRightActivity.class);
                            mIntent.putExtra("load_url", "https://www.freight.example/proof/vehicleOperatingRights.htm?" + vehicleOperatingRights);
                            mIntent.putExtra("needSignBtn", true);
                            mIntent.putExtra("title", "" + mContext.getResources().getString(R.string.title_car_operating_right));
                            mIntent.putExtra("isSignAgreement", true);
                            mIntent.putExtra("carId", "" + car_former_id);
                            startActivityForResult(mIntent, TYPE_TO_SIGN_CONFIRMATION_RIGHT);
                        } else if ("improveCarInfoByOwner".equals(operateType)) {
                            // Opens the car registration screen in edit mode for the rejected car.
                            // It is started without a result, so the user must confirm again
                            // afterwards.
                            mIntent = new Intent(mContext, RegisterCarActivity.class);
                            mIntent.putExtra("isModifyCar", true);
                            mIntent.putExtra("needCarCertificationTipShow", false);
                            mIntent.putExtra("carId", car_former_id);
                            startActivity(mIntent);
                        } else if ("improveCarInfoByDriver".equals(operateType)) {
                            // Clearing owner_type and setting the re-choice flag makes the payee
                            // dialog require a fresh choice and then go straight to toDispatch.
                            owner_type = "";
                            isReChooseOwnerType = true;
                            showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
                        }
                        dialog.dismiss();
                        return true;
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

    /**
     * Redraws the insurance block from service_charge. "2" shows both options unselected; "1" or
     * "0" shows only the fixed option, already selected; any other value leaves the block hidden.
     */
    private void toRefreshCargoInsurance() {
        // Always updated, even when the tip stays hidden, so a later insuranceYes click shows
        // current text.
        deductibleConditionsTip.setText("免赔条件：" + deductibleConditions);
        // Hidden first, so a service_charge outside "0", "1" and "2" ends with no insurance block.
        insuranceLayout.setVisibility(View.GONE);
        BLogUtils.e(TAG, "service_charge=" + service_charge);
        // A choice is required: both buttons are deselected, and checkMsg will not continue until
        // one is picked.
        if ("2".equals(service_charge)) {
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceAgreement.setText("是否为本单缴纳保险？");
            insuranceTip.setVisibility(View.GONE);
            deductibleConditionsTip.setVisibility(View.GONE);
            insuranceYes.setVisibility(View.VISIBLE);
            insuranceNo.setVisibility(View.VISIBLE);
            insuranceYes.setSelected(false);
            insuranceNo.setSelected(false);
        } else if ("1".equals(service_charge) || "0".equals(service_charge)) {
            String tip = "";
            // Non-invoice orders label paid insurance as paid after dispatch.
            if (!if_invoice.equals("1")) {
                tip = "(调度后缴纳)";
            }
            insuranceYes.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            insuranceNo.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            insuranceYes.setText("本单将缴纳保险" + tip);
            insuranceNo.setText("本单不缴纳保险");
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceAgreement.setText("本单投保说明");
            // Only paid insurance shows the insurance tip and, when present, the deductible
            // conditions.
            insuranceTip.setVisibility("1".equals(service_charge) ? View.VISIBLE : View.GONE);
            deductibleConditionsTip.setVisibility("1".equals(service_charge) && !StringUtils.isEmpty(deductibleConditions) ? View.VISIBLE : View.GONE);
            insuranceYes.setVisibility("1".equals(service_charge) ? View.VISIBLE : View.GONE);
            insuranceNo.setVisibility("0".equals(service_charge) ? View.VISIBLE : View.GONE);
            insuranceYes.setSelected("1".equals(service_charge));
            insuranceNo.setSelected("0".equals(service_charge));
        }

    }

    /**
     * Shows the service fee note from 2310, with every ASCII or full-width semicolon turned into a
     * line break; "a;b；c" becomes three lines.
     */
    private void showServiceFeeTipDialog(String note) {
        // replaceAll takes a regex, but a semicolon has no special meaning there, so both calls
        // are plain replacements.
        String tip = "本单含有自定义服务费，\n请注意核对:\n" + note.replaceAll(";", "\n").replaceAll("；", "\n");
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage(tip + "")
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
     * Shown for a 2308 state 202 reply; the OK button opens RealNameAuthActivity without a request
     * code, so the chain does not resume.
     */
    private void showRealDialog() {
        String tip = "未完成实名的用户\n" +
                "x 不可承运单据\n" +
                "x 不可收取运费\n" +
                "x 不可线上签署合同";
        MessageDialog.build()
                .setTitle("请先完成实名认证")
                .setMessage("" + tip)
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
     * Opens the advance contract page for this order. REQ_APPLY_CONTRACT brings back the signing
     * code (200) or a beneficiary refresh (210).
     */
    private void toSignAdvanceContract() {
        // The company admin from the cached user data identifies the signer; Model.mUserData and
        // its company must be loaded.
        String user_id = Model.mUserData.getVcompany().getAdmin();
        // The contract id and the user id are appended to the agreement address without encoding.
        String loadUrl = "https://www.freight-service.example/advance/agreement.htm?id=" + advanceContractId + "&user_id=" + user_id + "&action=advance_order";
        mIntent = new Intent(mContext, ApplyContractWebViewActivity.class);
        mIntent.putExtra("load_url", loadUrl);
        mIntent.putExtra("title", "合同确认");
        mIntent.putExtra("ids", advanceContractId);
        mIntent.putExtra("signPhone", advanceContractSignPhone);
        mIntent.putExtra("isSkipSignShow", false);
        mIntent.putExtra("isFromAddAssign", true);
        // isFromAddAssign tells the contract screen it was opened from dispatch, and the result is
        // handled in onActivityResult.
        startActivityForResult(mIntent, REQ_APPLY_CONTRACT);
    }

    /**
     * Single-button message. With isBack true, OK sets result 200 and finishes, which the modify
     * success path uses.
     */
    private void showMsgOnlyTip(String msg, boolean isBack) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + msg)
                .setOkButton("我知道了")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        // The result intent carries no extras; the caller only sees the 200 code.
                        if (isBack) {
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        }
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
     * 危险提示：判断---》技术合同---》安责单
     */
    private void isRiskGoOnDis() {
        // Order of the gates: a trajectory tip asks first; then, if a technology contract is
        // pending, its block is shown and the chain waits for the pay-check buttons; otherwise it
        // proceeds to the safety notice.
        if (StringUtils.isEmpty(trajectory_tips)) {
            if (technology_contract_state_show == 1) {
                payCheckLayout.setVisibility(View.VISIBLE);
            } else {
                toSecurePrompt();
            }
        } else {
            isGoOnDispatch(trajectory_tips);
        }
    }

    /**
     * Continue/cancel dialog for trajectory_tips. Continuing applies the same contract-or-safety
     * choice as isRiskGoOnDis.
     */
    private void isGoOnDispatch(String tip) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + tip)
                .setOkButton("继续调度")
                .setCancelButton("取消调度")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        // Showing payCheckLayout pauses the chain; btnPayCheckYes later runs 1518,
                        // whose success resumes at toSecurePrompt.
                        if (technology_contract_state_show == 1) {
                            payCheckLayout.setVisibility(View.VISIBLE);
                        } else {
                            toSecurePrompt();
                        }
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
     * The safety notice gate. With type 0, or once seen in this attempt, it submits at once;
     * otherwise it opens SafetyTipActivity, whose 200 result sets isSeeSecurePrompt and calls
     * toDispatch.
     */
    private void toSecurePrompt() {
        // isSeeSecurePrompt also keeps the operating-right and payee re-entries from showing the
        // notice twice.
        if (freight_safety_notice_show_type == 0 || isSeeSecurePrompt) {
            toDispatch();
        } else {
            // The phone stored for the logged-in user is passed as the driver phone.
            String driver_tel = "" + SPUtils.get(mContext, "phone", "");
            // Today's date, in Chinese year-month-day form, becomes the notice's confirm date.
            String now_time = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");
            // A cargo notice, with the responsibility notice only when
            // handan_safety_responsibility_state is 1, unsigned and without a dispatch id, because
            // the dispatch does not exist yet.
            toSignSafetyTip(true, handan_safety_responsibility_state == 1, false, "",
                    driver.getRightString(), driver_tel, car.getRightString(), now_time);
        }
    }

    /**
     * 调度
     */
    private void toDispatch() {
        // Final routing. Invoice orders needing owner confirmation go to BenefitConfirmActivity,
        // whose result repeats the routing below. Otherwise modify mode sends 2304, and add mode
        // either signs the advance contract first or sends 2301.
        if ("1".equals(if_invoice)) { //是否开票：1-需要开
            // confirm_owner "2" comes from the 2309 reply and requires the user to confirm the
            // beneficiary before submission.
            if ("2".equals(confirm_owner)) {
                mIntent = new Intent(mContext, BenefitConfirmActivity.class);
                mIntent.putExtra("ownerName", ownerName);
                mIntent.putExtra("ownerPhone", ownerPhone);
                mIntent.putExtra("from", "assign");
                mIntent.putExtra("changePriceTip", "" + changePriceTip);
                startActivityForResult(mIntent, REQ_BENEFICIARY);
            } else {
                // Modify mode never signs the advance contract; that step exists only for new
                // dispatches.
                if (isModify) {
                    doRequest(2304);
                } else {
                    // The contract result handler sends 2301 with the code once signing succeeds.
                    if (isNeedSignAdvanceContract) { //先签署合同
                        toSignAdvanceContract();
                    } else {
                        doRequest(2301);
                    }
                }
            }
        } else {
            // Non-invoice orders skip the beneficiary entirely; the rest matches the invoice
            // branch.
            if (isModify) {
                doRequest(2304);
            } else {
                if (isNeedSignAdvanceContract) { //先签署合同
                    toSignAdvanceContract();
                } else {
                    doRequest(2301);
                }
            }
        }
    }

    /**
     * Drops the ButterKnife bindings; the null check covers an activity whose initViews never ran.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Shows a progress dialog with no message; disDialog or onPause hides it.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Called from replies and onPause; it is skipped once the activity is destroyed, so a late
     * reply does not touch a dead window.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Shows the coupon amount with the yuan unit and ticks the coupon, so btn_buy can continue
     * without a tap.
     */
    private void setCoupon(String coupon_price) {
        couponMoney.setText(coupon_price + "元");
        couponRadio.setSelected(true);
    }

    /**
     * One ButterKnife handler for every clickable view. Confirmation buttons start the chain
     * through checkMsg and toCheckGoodsHigh; the other cases toggle selections or open helper
     * pages.
     */
    @OnClick({R.id.btnDriverAbnormalTip, R.id.btnDriverRiskTip, R.id.btnCarAbnormalTip, R.id.btnCarRiskTip,
            R.id.insuranceInstructions, R.id.payCheckInfo, R.id.iv_close_coupon,
            R.id.insuranceInstructionsOne, R.id.btnPayCheckNo, R.id.btnPayCheckYes, R.id.payCheck, R.id.deductibleConditionsTip,
            R.id.oliCardYes, R.id.oliCardNo, R.id.transportAgreement, R.id.insuranceYes, R.id.insuranceNo, R.id.insuranceCheck,
            R.id.transportCheck, R.id.couponLayout, R.id.btn_buy, R.id.driver, R.id.car, R.id.btnBeforeAssign, R.id.btnAssign, R.id.btnAddCarDriver})
    public void onViewClicked(View view) {
        // Several cases guard against double taps with ButtonUtils or DataReqInterceptUtils and
        // return early when a tap is a repeat.
        switch (view.getId()) {
            case R.id.btnDriverAbnormalTip://司机异常提示
                DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDriverAbnormalTip);
                break;
            case R.id.btnDriverRiskTip://司机风险提示
                DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDriverRiskTip);
                break;
            case R.id.btnCarAbnormalTip://车辆异常提示
                DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCarAbnormalTip);
                break;
            case R.id.btnCarRiskTip://车辆风险提示
                DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCarRiskTip);
                break;
            case R.id.insuranceInstructions://保险说明
            // Both insurance instruction links open the same document.
            case R.id.insuranceInstructionsOne:
                goInsuranceInstructions();
                break;
            case R.id.payCheckInfo://代付协议
                // The technology contract link opens only on a non-repeated tap.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.payCheckInfo)) return;
                toPayCheckInfo();
                break;

            // Closing the coupon panel leaves the coupon selection unchanged.
            case R.id.iv_close_coupon:
                rlCoupon.setVisibility(View.GONE);
                break;
            case R.id.couponLayout:
                // Tapping the coupon row toggles its tick; btn_buy requires it ticked.
                if (couponRadio.isSelected()) {
                    couponRadio.setSelected(false);
                } else {
                    couponRadio.setSelected(true);
                }
                break;
            case R.id.btnBeforeAssign://前置调度
                // Beforehand dispatch runs checkMsg first, then explains the car and driver
                // warnings before the chain starts.
                if (ButtonUtils.isFastDoubleClick(R.id.btnBeforeAssign)) return;
                if (checkMsg()) return;//信息校验
                is_before_dispatch = true;
                showBeforeDialog();
                break;

            case R.id.btnAssign://确认调度
                // checkMsg returns true on the first failing field, and its toast has already
                // explained the problem.
                if (ButtonUtils.isFastDoubleClick(R.id.btnAssign)) return;
                if (checkMsg()) return;//信息校验
                is_before_dispatch = false;
                // A new attempt must see the safety notice again, so the flag from an earlier
                // attempt is cleared.
                isSeeSecurePrompt = false;
                toCheckGoodsHigh();

                break;
            case R.id.btn_buy://确认购买
                // Buying with a coupon runs the same chain as btnAssign but skips checkMsg.
                if (couponRadio.isSelected()) {
                    isSeeSecurePrompt = false;
                    toCheckGoodsHigh();
                } else {
                    ToastUtils.show(mContext, "您未选择调度券，请勾选调度券", 1500);
                }

                break;

            case R.id.btnPayCheckNo://不支持代付
                // Declining the technology contract just hides its block; the chain stays paused.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPayCheckNo)) return;
                payCheckLayout.setVisibility(View.GONE);
                break;
            case R.id.btnPayCheckYes://支持代付
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPayCheckYes)) return;
                // sign_state 0 or 3 means no drawn signature on record. The user draws one first
                // unless that already happened in this screen; otherwise verification starts at
                // once.
                if (Model.mUserData.getSign_state() == 0 || Model.mUserData.getSign_state() == 3) {
                    if (isToSignature) {
                        doRequest(1518);
                    } else {
                        showSignDialog();
                    }

                } else {
                    doRequest(1518);
                }


                break;
            case R.id.payCheck:
                if (payCheck.isSelected()) {
                    payCheck.setSelected(false);
                } else {
                    payCheck.setSelected(true);
                }
                break;
            case R.id.deductibleConditionsTip://免赔条件 展开收起
                // maxLines 2 is the collapsed state; any other value collapses again.
                if (deductibleConditionsTip.getMaxLines() == 2) {
                    deductibleConditionsTip.setMaxLines(20);
                } else {
                    deductibleConditionsTip.setMaxLines(2);
                }
                break;
            case R.id.oliCardYes:
                // The two oil card buttons are mutually exclusive; the selection is read by
                // checkMsg and 2301.
                oliCardYes.setSelected(true);
                oliCardNo.setSelected(false);
                break;
            case R.id.oliCardNo:
                oliCardYes.setSelected(false);
                oliCardNo.setSelected(true);
                break;
            case R.id.transportAgreement://运输协议
                // The agreement link needs a car and a driver, because they are part of the
                // agreement address.
                if (StringUtils.isEmpty(conveyanceId) || StringUtils.isEmpty(car.getRightString())) {
                    ToastUtils.show(mContext, "请选择车辆", 1000);
                    return;
                }
                if (StringUtils.isEmpty(driverUserId) || StringUtils.isEmpty(driver.getRightString())) {
                    ToastUtils.show(mContext, "请选择司机", 1000);
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                // Invoice and non-invoice orders use different agreement pages; the query adds
                // order id, plate, driver name and phone, type and user id.
                String agreementUrl = if_invoice.equals("1") ? "https://www.freight-portal.example/transport/agreement.htm"
                        : "https://www.freight-portal.example/transport/agreement_n.htm";
                // Add mode takes the id from orderData and modify mode from orderId.
                agreementUrl += "?order_id=";
                if (!isModify) {
                    agreementUrl += orderData.getId();
                } else {
                    agreementUrl += orderId;
                }
                agreementUrl += "&plate=" + car.getRightString();
                agreementUrl += "&driver=" + driver.getRightString();
                agreementUrl += "&driver_phone=" + driverPhone;
                agreementUrl += "&type=order";
                agreementUrl += "&user_id=" + (String) SPUtils.get(mContext, "user_id", "");
                BLogUtils.e(TAG, "url=" + agreementUrl);
                mIntent.putExtra("load_url", agreementUrl);
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_transport_agreement));
                startActivity(mIntent);
                break;
            case R.id.insuranceYes:
                // Choosing to pay shows the insurance tip and, if any, the deductible conditions.
                insuranceTip.setVisibility(View.VISIBLE);
                deductibleConditionsTip.setVisibility(!StringUtils.isEmpty(deductibleConditions) ? View.VISIBLE : View.GONE);
                insuranceYes.setSelected(true);
                insuranceNo.setSelected(false);
                // The label is rewritten only when both options are shown, that is when
                // service_charge is "2"; non-invoice orders add "(调度后缴纳)" on a new line.
                if (insuranceYes.getVisibility() == View.VISIBLE && insuranceNo.getVisibility() == View.VISIBLE) {
                    String invoiceDesc = !if_invoice.equals("1") ? "\n(调度后缴纳)" : "";
                    insuranceYes.setText("缴纳保险" + invoiceDesc);
                }
                break;
            case R.id.insuranceNo:
                // Declining hides both tips and restores the plain pay label in the two-option
                // layout.
                insuranceTip.setVisibility(View.GONE);
                deductibleConditionsTip.setVisibility(View.GONE);
                insuranceYes.setSelected(false);
                insuranceNo.setSelected(true);
                if (insuranceYes.getVisibility() == View.VISIBLE && insuranceNo.getVisibility() == View.VISIBLE) {
                    insuranceYes.setText("缴纳保险");
                }

                break;
            case R.id.insuranceCheck:
                if (insuranceCheck.isSelected()) {
                    insuranceCheck.setSelected(false);
                } else {
                    insuranceCheck.setSelected(true);
                }
                break;
            case R.id.transportCheck:
                if (transportCheck.isSelected()) {
                    transportCheck.setSelected(false);
                } else {
                    transportCheck.setSelected(true);
                }
                break;
            case R.id.car://已选中车辆
                // The car is fixed for release types 2 and 6 (checked on both the order and the
                // extra) and for locked orders.
                if (ButtonUtils.isFastDoubleClick(R.id.car)) return;
                // orderData.getRelease_type is checked too, because in modify mode only the
                // release_type extra is filled.
                if (orderData.getRelease_type() == 2 || "2".equals(release_type)) {
                    ToastUtils.show(mContext, "排队订单不可修改", 1000);
                    return;
                }
                if (orderData.getRelease_type() == 6 || "6".equals(release_type)) {
                    ToastUtils.show(mContext, "预留订单不可修改", 1000);
                    return;
                }
                // Any lock state (1 or 2) fixes the car.
                if (isLocking) {
                    ToastUtils.show(mContext, "该车辆在发单时已被锁定，不可更改", 1000);
                    return;
                }
                // The list result comes back under REQ_CAR and replaces car and driver.
                mIntent = new Intent(mContext, AssignCarListActivity.class);
                mIntent.putExtra("if_invoice", if_invoice);
                mIntent.putExtra("isAssign", true);
                mIntent.putExtra("dispatch_id", "" + dispatchId);
                mIntent.putExtra("order_id", "" + orderId);
                startActivityForResult(mIntent, REQ_CAR);
                break;

            case R.id.driver://已选中司机

                if (ButtonUtils.isFastDoubleClick(R.id.driver)) return;
                // Only lock type 1 fixes the driver; a car is needed first, because the driver
                // list is per car.
                if (isLocking && lockingType == 1) {
                    ToastUtils.show(mContext, "该司机在发单时已被锁定，不可更改", 1000);
                    return;
                }
                if (StringUtils.isEmpty(car.getRightString())) {
                    ToastUtils.show(mContext, "请先选择车辆", 1000);
                    return;
                }
                // assignCarData goes to the driver list as an extra, so AssignCarData must be
                // Serializable.
                mIntent = new Intent(mContext, AssignDriverListActivity.class);
                mIntent.putExtra("assignCarData", assignCarData);
                mIntent.putExtra("dispatch_id", "" + dispatchId);
                mIntent.putExtra("order_id", "" + orderId);
                startActivityForResult(mIntent, REQ_DRIVER);
                break;
            case R.id.btnAddCarDriver:
                // Adding a car and driver returns both together under REQ_ADD_CAR_DRIVER.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAddCarDriver)) return;
                mIntent = new Intent(mContext, AddCarDriverActivity.class);
                mIntent.putExtra("order_id", orderId);
                mIntent.putExtra("dispatch_id", dispatchId);
                startActivityForResult(mIntent, REQ_ADD_CAR_DRIVER);
                break;
        }
    }


    /**
     * 调度安全提示
     *
     * @param isCargo         是否为货运安全提示
     * @param isGoToHandBook  是否带上安全责任告知书地址
     * @param isSign          是否签名
     * @param dispatchId      调度单号
     * @param name            司机姓名
     * @param phone           司机手机号
     * @param carNoplate      车牌号
     * @param confirmTimeTemp 确认时间
     */
    private void toSignSafetyTip(boolean isCargo, boolean isGoToHandBook, boolean isSign, String dispatchId,
                                 String name, String phone, String carNoplate, String confirmTimeTemp) {
        // Builds the notice screen's addresses. The cargo tips page goes under the safeTipUrl
        // extra, and the responsibility notice, with dispatch, driver, plate and date in its
        // query, goes under safeHanDanTipUrl.
        String safeTipUrl = "";
        String safeHanDanTipUrl = "";
        String tipName = "安全责任告知书";
        // isCargo also changes the screen title to the cargo safety wording.
        if (isCargo) {
            tipName = "货运安全提示";
            safeHanDanTipUrl = "https://www.freight-portal.example/cargo/safety/tips.htm";
        }
        // Without isGoToHandBook the responsibility address stays empty.
        if (isGoToHandBook) {
            safeTipUrl = "https://www.freight-portal.example/safety/responsibilityNotice.htm?dispatch_id=" + dispatchId;
            safeTipUrl += "&driver_name=" + name;
            safeTipUrl += "&driver_phone=" + phone;
            safeTipUrl += "&plate=" + carNoplate;
            safeTipUrl += "&confirm_date=" + confirmTimeTemp;
        }

        // isNoBack false lets the user leave the notice; only result 200 continues the dispatch.
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", tipName);
        mIntent.putExtra("safeTipUrl", safeHanDanTipUrl);
        mIntent.putExtra("safeHanDanTipUrl", safeTipUrl);
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isSign", isSign);
        mIntent.putExtra("dispatchId", dispatchId);
        startActivityForResult(mIntent, TYPE_SECURE_PROMPT);
    }


    /**
     * 判断是否是高值货物
     */
    private void toCheckGoodsHigh() {
        // For valuable goods with no phone typed, the driver's own phone is proposed and confirmed
        // in a dialog. Otherwise the typed text, possibly empty, is used and the judgement starts
        // at once.
        if (if_valuable_goods == 1 && StringUtils.isEmpty(phone.getText().toString())) {
            // driverData is the confirmed selection, so its phone matches the name shown in the
            // driver row.
            goodsHighPhone = driverData.getPhone();
            if (!StringUtils.isEmpty(phone.getText().toString())) {
                goodsHighPhone = phone.getText().toString();
            }
            showGoodsHighPhoneDialog();
        } else {
            // Non-valuable goods, or a typed phone, skip the confirmation; the typed phone becomes
            // goodsHighPhone.
            goodsHighPhone = phone.getText().toString();
            toJudge();
        }
    }

    /**
     * 信息提示
     */
    private void showGoodsHighPhoneDialog() {
        // The message embeds goodsHighPhone so the user can check the number before it is sent as
        // the contact.
        String message = "";
        message += "因本单运输的为高货值货品，方便平台随时与司机联系，确保货物安全运输。请确认" + goodsHighPhone + "该手机号是否可以联系到司机本人，如为其它联系方式请填写在“司机手机号”中。";
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + message)
                .setOkButton("确认手机号")
                .setCancelButton("去填写")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        // Confirming keeps the driver's phone as the contact and moves on to the
                        // face check or the judgement.
                        toJudge();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                }).show();
    }


    private void toJudge() {

        // Self-dispatch of valuable goods needs a face recognition first. The isFaceRecognition
        // preference, cleared in initValues, records it.
        String userId = (String) SPUtils.get(mContext, "user_id", "");
        boolean isFaceRecognition = (boolean) SPUtils.get(mContext, "isFaceRecognition", false);
        // For example, a driver dispatching themselves on valuable goods without a recorded
        // recognition sees the face dialog; any other case sends 2308 directly.
        if (if_valuable_goods == 1 && !isFaceRecognition && driverUserId.equals(userId)) {
            showGoodsHighDialog();
        } else {
            doRequest(2308);
        }
    }

    /**
     * Starts the face recognition flow; REQ_GOODS_HIGH then re-runs toJudge whatever the result.
     */
    private void showGoodsHighDialog() {

        String message = "";
        MessageDialog.build()
                .setTitle("请先完成人脸认证")
                .setMessage("" + message + "因本单运输的为高货值货品，为确保运输安全，需要运输人员完成人脸识别才可完成调度")
                .setOkButton("人脸识别")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        mIntent.putExtra("isGoodsHigh", true);
                        // The isGoodsHigh extra marks the recognition as made for valuable goods.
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
                }).show();
    }


    /**
     * Asks the user to draw a handwritten signature before contract verification; REQ_TO_SIGNATURE
     * 200 then repeats the 1518 check.
     */
    private void showSignDialog() {
        MessageDialog.build()
                .setTitle("您尚未绘制手写签名")
                .setMessage("" + "确认签署合同前，请先去绘制手写签名\n(绘制成功后，后续合同签署则无需再进行绘制)")
                .setOkButton("去绘制")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, SignatureActivity.class);
                        startActivityForResult(mIntent, REQ_TO_SIGNATURE);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                }).show();
    }

    /**
     * 前往代付合同
     */
    private void toPayCheckInfo() {
        // Opens the technology service contract at the path supplied by 2308; these role ids take
        // the company name and all others the real name.
        String sup_name = "";
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        if (user_role_id == 50
                || user_role_id == 60
                || user_role_id == 5
                || user_role_id == 6
                || user_role_id == 7
                || user_role_id == 8
                || user_role_id == 9
        ) {
            sup_name = Model.mUserData.getVcompany().getCompany_name();
        } else {
            sup_name = Model.mUserData.getReal_name();
        }
        // technology_contract_url_show is appended as a path, so an empty value opens the portal
        // root.
        String url = "https://www.freight-portal.example/" + technology_contract_url_show;
        mIntent = new Intent(mContext, WebViewActivity.class);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_pay_check_info));
        startActivity(mIntent);
    }

    /**
     * Opens the driver certification for roles 1 to 3 and the company certification otherwise,
     * both under request code 223344.
     */
    private void toPersonInfo() {
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        if (user_role_id == 1
                || user_role_id == 2
                || user_role_id == 3
        ) {
            mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
            startActivityForResult(mIntent, 223344);
        } else {
            mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
            mIntent.putExtra("isLogisticsCompany", false);
            startActivityForResult(mIntent, 223344);
        }
    }

    /**
     * Blocking identity dialog for e-sign verification. For sign_state 1 or 3 the modify button is
     * hidden. The confirm button, which opens the verification page, appears only for state 202,
     * so with 201 the user can only cancel or edit.
     */
    private void showESignInfo(String eSignInfoUrl, String real_name, String card_num, int sign_state, int signRealData) {
        // setCancelable(false) below means the dialog closes only through its buttons.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.activity_e_sign_info_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_title, tv_tip, tv_name, tv_card, tv_describe, btn_cancel, btn_modify, btn_confirm;
                tv_title = (TextView) v.findViewById(R.id.title);
                tv_tip = (TextView) v.findViewById(R.id.tip);
                tv_name = (TextView) v.findViewById(R.id.name);
                tv_card = (TextView) v.findViewById(R.id.card);
                tv_describe = (TextView) v.findViewById(R.id.describe);
                btn_cancel = (TextView) v.findViewById(R.id.btnCancel);
                btn_modify = (TextView) v.findViewById(R.id.btnModify);
                btn_confirm = (TextView) v.findViewById(R.id.btnConfirm);

                btn_modify.setVisibility((sign_state == 1 || sign_state == 3) ? View.GONE : View.VISIBLE);
                btn_confirm.setVisibility(signRealData == 202 ? View.VISIBLE : View.GONE);

                String text = "本次电子合同签署将由第三方e签宝提供签章服务，根据e签宝规则，签署人必须完成实名认证后方可签章。平台将调取您的账号信息同步至e签宝，需账号本人完成实名核验，本次核验信息如下：";
                SpannableString ss = new SpannableString(text);
                int redColor = ContextCompat.getColor(mContext, R.color.word_red_FD1501);
                // Characters 31 to 48 of the notice are colored with word_red_FD1501; editing the
                // literal shifts what is highlighted.
                ss.setSpan(new ForegroundColorSpan(redColor), 31, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_tip.setText(ss);
                tv_name.setText("签署方姓名：" + real_name);
                tv_card.setText("身份证号：" + card_num);

                String describe;
                // Users with sign_state 1 or 3 cannot edit their identity here, so the text points
                // them to the platform; others are told to use the modify button.
                describe = (sign_state == 1 || sign_state == 3) ? "若身份信息有误，会导致认证失败。请联系平台更正。" : "若身份信息有误，会导致认证失败。您可点击下方【修改信息】跳转编辑资料，修改完成后重新发起签署认证。";
                // Model.serviceNumber is appended as the hotline.
                describe = describe + "\n平台客服热线：" + Model.serviceNumber;
                tv_describe.setText(describe + "");

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel)) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });

                btn_modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify)) {
                            return;
                        }
                        dialog.dismiss();
                        // Editing identity data opens the certification screens, whose result
                        // resumes nothing.
                        toPersonInfo();
                    }
                });

                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                            return;
                        }
                        dialog.dismiss();
                        // The verification page returns under TYPE_TO_E_SIGN, which re-runs the
                        // check as 1519.
                        toESign(eSignInfoUrl);
                    }
                });

            }
        }).setRootPadding(0)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setMaskColor(Color.parseColor("#80000000"))
                .setCancelable(false);

    }

    /**
     * Opens the verification page given by the 1518/1519 reply; any result from it runs 1519
     * again.
     */
    private void toESign(String eSignInfoUrl) {
        mIntent = new Intent(mContext, ESignH5Activity.class);
        mIntent.putExtra("load_url", eSignInfoUrl);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_e_sign));
        // Any resultCode from the verification page leads to the 1519 re-check.
        startActivityForResult(mIntent, TYPE_TO_E_SIGN);
    }

    /**
     * Asks whether to retry the e-sign verification and reopens the page with the same address
     * when confirmed.
     */
    private void toReSign(String requestUrl) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("e签宝认证失败，是否继续验证")
                .setOkButton("确定")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        toESign(requestUrl);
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
     * Beforehand confirmation. For each of the car and driver whose usable_state is 1, its message
     * is prepended before the fixed question; confirming starts the chain as btnAssign would.
     */
    private void showBeforeDialog() {
        // The messages are concatenated with no separator, so a car and a driver warning run
        // together in front of the question.
        String dialogMessage = "";
        if (assignCarData.getUsable_state() == 1)
            dialogMessage += assignCarData.getMsg();
        if (driverData.getUsable_state() == 1)
            dialogMessage += driverData.getMsg();
        // The fixed question always ends the message.
        dialogMessage += "请确认是否需要继续调度，若选择调度将生成预调度的调度单";
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage(dialogMessage + "")
                .setOkButton("调度")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        // A fresh attempt clears the safety-notice flag just as btnAssign does.
                        isSeeSecurePrompt = false;
                        toCheckGoodsHigh();
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog dialog, View v) {
                dialog.dismiss();
                return false;
            }
        }).show();
    }

    /**
     * Validates the form before any request. It returns true on the first failure after showing a
     * toast, and false when everything passes. The order is: tonnage, car, driver, phone format,
     * oil card, insurance choice, technology contract tick.
     */
    private boolean checkMsg() {
        // Tonnage is checked only in add mode with carrierMode 1, because other modes hide the
        // input.
        if (!isModify) {
            if (carrierMode == 1) {
                if (StringUtils.isEmpty(tonnage.getText())) {
                    ToastUtils.show(mContext, "请输入调度重量", 1000);
                    return true;
                }
                // Same remaining-tonnage formula as refreshData, clamped at 0. With 15 left, "16"
                // is refused and "15" passes.
                float availableAmount = orderData.getTotal_amount() - orderData.getDispatch_amount() - orderData.getVoid_amount();
                if (availableAmount < 0) {
                    availableAmount = 0;
                }
                // The watcher turns a lone dot into "0.", which parseFloat accepts, so the input
                // reaching this point parses.
                if (Float.parseFloat(tonnage.getText().toString()) > availableAmount) {
                    ToastUtils.show(mContext, "调度重量不能大于可调度重量", 1000);
                    tonnage.requestFocus();
                    return true;
                }
            }
        }
        // A car is needed both as an id and as a shown plate.
        if (StringUtils.isEmpty(conveyanceId) || StringUtils.isEmpty(car.getRightString())) {
            ToastUtils.show(mContext, "请选择车辆", 1000);
            return true;
        }
        if (StringUtils.isEmpty(driverUserId) || StringUtils.isEmpty(driver.getRightString())) {
            ToastUtils.show(mContext, "请选择司机", 1000);
            return true;
        }
        // The phone is optional, but a typed number must pass CommonUtils.isPhoneNum.
        if (!StringUtils.isEmpty(phone.getText().toString()) &&
                !CommonUtils.isPhoneNum(phone.getText().toString())) {
            ToastUtils.show(mContext, "请输入正确格式手机号", 1000);
            return true;
        }
        // The oil card choice is required only when its row is visible, which never happens in
        // modify mode.
        if (!isModify && oliCardLayout.getVisibility() == View.VISIBLE) {
            if (!oliCardYes.isSelected() && !oliCardNo.isSelected()) {
                ToastUtils.show(mContext, "请选择是否使用平台分配的油卡", 1000);
                return true;
            }
        }
        // With a user choice pending ("2"), one of the two insurance options must be selected.
        if ("2".equals(service_charge)) {
            if (!insuranceYes.isSelected() && !insuranceNo.isSelected()) {
                ToastUtils.show(mContext, "请选择是否为本单缴纳保险", 1000);
                return true;
            }
        }

        // After isRiskGoOnDis has shown the contract block, a new confirmation requires ticking it
        // first.
        if (payCheckLayout.getVisibility() == View.VISIBLE) {
            if (!payCheck.isSelected()) {
                ToastUtils.show(mContext, "请阅读并勾选技术服务合同", 1500);
                return true;
            }
        }
        // Passing every check lets the click handler continue into the chain.
        return false;
    }

    /**
     * Opens the insurance instructions PDF through CommonUtils.getAssetPdfUrl in a
     * WebViewActivity.
     */
    public void goInsuranceInstructions() {
        mIntent = new Intent(mContext, WebViewActivity.class);
        String itemUrl = CommonUtils.getAssetPdfUrl(true, "https://source.example/Common/InsuranceInstructions.pdf");
        BLogUtils.e(TAG, "url=" + itemUrl);
        mIntent.putExtra("load_url", itemUrl);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_about_insurance));
        startActivity(mIntent);
    }

    /**
     * Routes every returning screen back into the chain. The checks are independent ifs, not
     * else-ifs, so a request code may match an early specific check and also the resultCode 200
     * switch at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base handler runs first, and then each screen's own continuation.
        super.onActivityResult(requestCode, resultCode, data);
        // The e-sign page is re-checked whatever it returned, so cancelling it still triggers
        // 1519.
        if (requestCode == TYPE_TO_E_SIGN) {
            doRequest(1519);
        }
        // The add screen returns both a car and a driver in data. The car is applied like a list
        // pick, except that the driver comes from the same result instead of a new lookup.
        if (requestCode == REQ_ADD_CAR_DRIVER && resultCode == 200) {
            carEarlyWarning.setVisibility(View.GONE);
            // data must be non-null for result 200, because its extras are read directly.
            AssignCarData assignCarData1 = (AssignCarData) data.getSerializableExtra("carData");
            if (assignCarData1 != null) {
                assignCarData = assignCarData1;
                if (!StringUtils.isEmpty(assignCarData1.getCertificate_early_warning())) {
                    carEarlyWarning.setVisibility(View.VISIBLE);
                    String warning_message = assignCarData1.getCertificate_early_warning().replace(",", "、");
                    carEarlyWarning.setText(colorPharse("该车辆的{" + warning_message + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                }
                car.setRightString(assignCarData1.getPlate());
                getIsServiceChargeNew();
                conveyanceId = assignCarData1.getId() + "";
                if (if_invoice.equals("1")) {
                    ownerName = "";
                    ownerPhone = "";
                    doRequest(2309);
                }
            }
            driverEarlyWarning.setVisibility(View.GONE);
            // driverData is replaced even when the extra is null; the name, id and phone change
            // only for a non-null driver.
            AssignDriverData driverData1 = (AssignDriverData) data.getSerializableExtra("driverData");
            // Assigned before the null check, so later reads of driverData inside the block see
            // the new driver.
            this.driverData = driverData1;
            if (driverData1 != null) {
                driver.setRightString(driverData1.getReal_name());
                driverUserId = driverData.getUser_id();
                driverPhone = driverData.getPhone();
                if (!StringUtils.isEmpty(driverData1.getCertificate_early_warning())) {
                    driverEarlyWarning.setVisibility(View.VISIBLE);
                    String warning_message = driverData1.getCertificate_early_warning().replace(",", "、");
                    driverEarlyWarning.setText(colorPharse("该司机的{" + warning_message + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                }
            }
        }
        // Any return from face recognition re-runs toJudge, which reads the stored flag again and
        // either asks again or sends 2308.
        if (requestCode == REQ_GOODS_HIGH) {
            toJudge();
        }
        // Only 200 from the risk page continues; backing out abandons the attempt.
        if (requestCode == REQ_RISK_WARNING && resultCode == 200) {
            isRiskGoOnDis();
        }
        // Signing the operating right resumes at the safety notice, keeping isSeeSecurePrompt from
        // this attempt.
        if (requestCode == TYPE_TO_SIGN_CONFIRMATION_RIGHT && resultCode == 200) {
            toSecurePrompt();
        }
        // Seeing the notice is recorded before toDispatch, so 2301 includes the notice type and
        // the responsibility state.
        if (requestCode == TYPE_SECURE_PROMPT && resultCode == 200) {
            isSeeSecurePrompt = true;
            toDispatch();
        }
        // A drawn signature is remembered for this screen and verification starts at once.
        if (requestCode == REQ_TO_SIGNATURE && resultCode == 200) {
            isToSignature = true;
            doRequest(1518);
        }

        if (requestCode == REQ_APPLY_CONTRACT && resultCode == 200) {
            // The signing code is stored before 2301, which sends it as advance_code.
            advanceContractSignCode = data.getStringExtra("code");
            doRequest(2301);
        } else if (requestCode == REQ_APPLY_CONTRACT && resultCode == 210 && if_invoice.equals("1")) {
            // Result 210 on an invoice order clears the owner and fetches the beneficiary again,
            // without resubmitting.
            ownerName = "";
            ownerPhone = "";
            doRequest(2309);
        }
        // The plain picker results are handled only on 200; any other code leaves the previous
        // selection.
        if (resultCode == 200) {
            switch (requestCode) {
                // A driver picked from the list replaces the selection and its warning; a null
                // extra clears driverData but keeps the shown name.
                case REQ_DRIVER:
                    driverEarlyWarning.setVisibility(View.GONE);
                    // This local shadows the field, so this.driverData is needed to store it.
                    AssignDriverData driverData = (AssignDriverData) data.getSerializableExtra("driverData");
                    this.driverData = driverData;
                    if (driverData != null) {

                        driver.setRightString(driverData.getReal_name());
                        driverUserId = driverData.getUser_id();
                        driverPhone = driverData.getPhone();
                        if (!StringUtils.isEmpty(driverData.getCertificate_early_warning())) {
                            driverEarlyWarning.setVisibility(View.VISIBLE);
                            String warning_message = driverData.getCertificate_early_warning().replace(",", "、");
                            driverEarlyWarning.setText(colorPharse("该司机的{" + warning_message + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                        }
                    }
                    break;
                // A picked car also clears the driver, because a driver belongs to a specific car.
                case REQ_CAR:
                    carEarlyWarning.setVisibility(View.GONE);
                    AssignCarData assignCarData = (AssignCarData) data.getSerializableExtra("carData");
                    if (assignCarData != null) {
                        this.assignCarData = assignCarData;
                        if (!StringUtils.isEmpty(assignCarData.getCertificate_early_warning())) {
                            carEarlyWarning.setVisibility(View.VISIBLE);
                            String warning_message = assignCarData.getCertificate_early_warning().replace(",", "、");
                            carEarlyWarning.setText(colorPharse("该车辆的{" + warning_message + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                        }
                        car.setRightString(assignCarData.getPlate());
                        getIsServiceChargeNew();
                        // conveyanceId is set after getIsServiceChargeNew, but the insurance
                        // request reads only the plate, which is already updated.
                        conveyanceId = assignCarData.getId() + "";
                        // The driver fields are cleared before the 1701 lookup, so checkMsg
                        // refuses to continue until a driver is chosen again.
                        driver.setRightString("");
                        driverUserId = "";
                        driverPhone = "";
                        // With is_panhua_introduction 1 no driver is looked up automatically and
                        // the user must pick one.
                        if (is_panhua_introduction != 1)
                            doRequest(1701);
                        if (if_invoice.equals("1")) {
                            ownerName = "";
                            ownerPhone = "";
                            doRequest(2309);
                        }
                    }
                    break;
                // The confirmed owner, state and profit flag are stored before submission, so 2301
                // or 2304 include them.
                case REQ_BENEFICIARY:
                    ownerName = data.getStringExtra("ownerName");
                    ownerPhone = data.getStringExtra("ownerPhone");
                    dispatch_owner_state = data.getStringExtra("dispatch_owner_state");
                    // false when the extra is missing, so no locking_state is sent.
                    isProfit = data.getBooleanExtra("isProfit", false);

                    // Same routing as toDispatch after the beneficiary step: modify sends 2304,
                    // add signs the contract first when needed and otherwise sends 2301.
                    if (isModify)
                        doRequest(2304);
                    else {
                        if (isNeedSignAdvanceContract) {
                            toSignAdvanceContract();
                        } else {
                            doRequest(2301);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Colors text with ColorPhrase: braced segments get innerColor and the rest outerColor; for
     * example "该车辆的{A、B}即将到期…" shows A、B in red.
     */
    public CharSequence colorPharse(String text, int innerColor, int outerColor) {
        // When the text contains "{}", its last two characters are removed and "{暂无}" is appended:
        // "abc{}" becomes "abc{暂无}".
        if (text.contains("{}")) {
            text = text.substring(0, text.length() - 2) + "{暂无}";
            return ColorPhrase.from(text)
                    .withSeparator("{}")
                    .innerColor(innerColor)
                    .outerColor(outerColor)
                    .format();
        }
        // Without "{}" the text is formatted as given, with the same separator and colors.
        return ColorPhrase.from(text)
                .withSeparator("{}")
                .innerColor(innerColor)
                .outerColor(outerColor)
                .format();
    }

    /**
     * Reports the page start and session resume to MobclickAgent under TAG.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * Ends the analytics page and also hides the progress dialog, so a request still in flight
     * when the screen leaves does not keep it visible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();
    }

    /**
     * The back key first closes the coupon panel and otherwise finishes the activity, matching the
     * toolbar back arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rlCoupon.getVisibility() == View.VISIBLE) {
                rlCoupon.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        // Returns false for every key, including back after it has been handled here.
        return false;
    }


    /**
     * BaseActivity hook left empty; view clicks go through the ButterKnife-bound onViewClicked
     * instead.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * BaseActivity hook left empty; no view id is handled here.
     */
    @Override
    public void onClickable(int viewId) {

    }
}
