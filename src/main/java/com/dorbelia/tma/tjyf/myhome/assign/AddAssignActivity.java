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

/**
 * Screen for creating or editing a dispatch for an order; this class body holds only view bindings
 * and state fields.
 */
public class AddAssignActivity extends BaseActivity
{

	private final String TAG;
	private Context mContext;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.toolbar_title) TextView toolbarTitle;
	@BindView(R.id.driverLayout) RelativeLayout driverLayout;
	@BindView(R.id.driver) SuperTextView driver;
	@BindView(R.id.driver_early_warning) TextView driverEarlyWarning;
	@BindView(R.id.btnDriverRiskTip) TextView btnDriverRiskTip;
	@BindView(R.id.btnDriverAbnormalTip) TextView btnDriverAbnormalTip;

	@BindView(R.id.carLayout) RelativeLayout carLayout;
	@BindView(R.id.car) SuperTextView car;
	@BindView(R.id.car_early_warning) TextView carEarlyWarning;
	@BindView(R.id.btnCarRiskTip) TextView btnCarRiskTip;

	@BindView(R.id.couponValidDate) TextView couponValidDate;

	@BindView(R.id.btnCarAbnormalTip) TextView btnCarAbnormalTip;
	@BindView(R.id.remark) TextView remark;
	@BindView(R.id.canTonnage) SuperTextView canTonnage;

	@BindView(R.id.car_count_tip) SuperTextView carCountTip;
	@BindView(R.id.car_count) EditText carCount;
	@BindView(R.id.car_count_layout) RelativeLayout carCountLayout;
	@BindView(R.id.logistics_fee_tip) TextView logisticsFeeTip;
	@BindView(R.id.logistics_fee_point) TextView logisticsFeePoint;

	@BindView(R.id.logistics_fee_unit) TextView logisticsFeeUnit;

	@BindView(R.id.btnBeforeAssign) TextView btnBeforeAssign;

	@BindView(R.id.before_hand_tip) TextView beforeHandTip;

	@BindView(R.id.tv_tip) TextView tvTip;
	@BindView(R.id.btnAddCarDriver) TextView btnAddCarDriver;
	@BindView(R.id.btnAssign) TextView btnAssign;
	@BindView(R.id.addCarDriverTipLayout) LinearLayout addCarDriverTipLayout;
	@BindView(R.id.couponLayout) LinearLayout couponLayout;
	@BindView(R.id.couponRadio) TextView couponRadio;
	@BindView(R.id.couponMoney) TextView couponMoney;
	@BindView(R.id.iv_close_coupon) ImageView ivCloseCoupon;
	@BindView(R.id.rl_coupon) RelativeLayout rlCoupon;
	@BindView(R.id.couponTip) TextView couponTip;

	@BindView(R.id.deductibleConditionsTip) TextView deductibleConditionsTip;

	private boolean isAssignOrder;
	/**
	 * When false the screen creates a new dispatch; every other entry path (edit, re-dispatch, map
	 * change) sets it true.
	 */
	private boolean isModify; //是否修改、编辑、重新派车、地图修改派车单状态，false:新增派车

	private OrderData orderData;
	private AssignOrderDetailData assignOrderData;
	private String orderId;
	private String dispatchId;
	private Intent mIntent;

	/**
	 * Request codes are final instance fields, so each must be assigned in a constructor or
	 * initializer; they should stay distinct from each other and from REQ_APPLY_CONTRACT (2100) so
	 * result routing cannot mix them up.
	 */
	private final int REQ_DRIVER;
	private final int REQ_CAR;
	private final int REQ_BENEFICIARY;

	private final int REQ_RISK_WARNING;
	private final int REQ_ADD_CAR_DRIVER;

	/**
	 * These type constants select which prompt or signature screen comes next; their values must
	 * stay distinct for the same reason as the request codes.
	 */
	private final int TYPE_SECURE_PROMPT; // 安全提示
	private final int TYPE_TO_SIGN_CONFIRMATION_RIGHT; // 保证日后不开具货权证明的电子签名
	private final int TYPE_TO_E_SIGN; //保证车辆是挂靠公司的电子签名画面
	private final int TYPE_TO_PERSON; //保证车辆是在职职工的电子签名画面
	private String shipping_id;
	private String conveyanceId;
	private String driverUserId;
	private String driverPhone;

	private AssignCarData assignCarData;
	private AssignDriverData driverData;
	/**
	 * Separate from conveyanceId; the two names differ only in style, so check which one a request
	 * reads before changing either.
	 */
	private String conveyance_id;
	private String plate;
	private String ownerName;
	private String ownerPhone;
	private String dispatch_owner_state;
	private String confirm_owner;
	private String service_charge; //这里指的是服务费
	private String changePriceTip;
	private String deductibleConditions;

	boolean isProfit = false;

	private boolean isCoupon;
	private boolean isLocking; //当前运单是否在调价中
	/**
	 * Only meaningful while isLocking is true; 0 means the price is being raised, 1 lowered.
	 */
	private int lockingType;  //0:调高，1降低
	private boolean isContainer; //配载、集装箱

	private boolean is_before_dispatch;


	private int diff_rule_id;
	private String shipper_company_id, carrier_company_id;

	/**
	 * Owner is 3, carrier is 0 or 1; compare against these values rather than treating the field
	 * as a boolean.
	 */
	private int carrierMode;   //车主3  承运商0 or 1

	@BindView(R.id.payCheckInfo) TextView payCheckInfo;
	@BindView(R.id.payCheck) TextView payCheck;
	@BindView(R.id.payCheckLayout) RelativeLayout payCheckLayout;

	@BindView(R.id.insuranceNo) TextView insuranceNo;
	@BindView(R.id.insuranceYes) TextView insuranceYes;

	@BindView(R.id.insuranceInstructions) TextView insuranceInstructions;
	@BindView(R.id.insuranceInstructionsOne) TextView insuranceInstructionsOne;
	@BindView(R.id.insuranceTip) TextView insuranceTip;
	@BindView(R.id.insuranceCheck) TextView insuranceCheck;
	@BindView(R.id.serviceFeeTip) TextView serviceFeeTip;
	@BindView(R.id.oliCardLayout) LinearLayout oliCardLayout;
	@BindView(R.id.oliCardYes) TextView oliCardYes;
	@BindView(R.id.oliCardNo) TextView oliCardNo;
	@BindView(R.id.insuranceAgreement) TextView insuranceAgreement;
	@BindView(R.id.transportLayout) LinearLayout transportLayout;
	@BindView(R.id.transportCheck) ImageView transportCheck;
	@BindView(R.id.transportAgreement) TextView transportAgreement;
	@BindView(R.id.transport_tip) TextView transportTip;
	@BindView(R.id.phone_layout) RelativeLayout phoneLayout;
	@BindView(R.id.phone) ClearEditText phone;
	@BindView(R.id.btn_buy) TextView btnBuy;
	@BindView(R.id.insuranceLayout) LinearLayout insuranceLayout;
	@BindView(R.id.insuranceTempLayout) LinearLayout insuranceTempLayout;
	@BindView(R.id.tonnage_layout) RelativeLayout tonnageLayout;
	@BindView(R.id.tonnage) EditText tonnage;
	@BindView(R.id.tonnageTip) SuperTextView tonnageTip;
	@BindView(R.id.phoneTip) SuperTextView phoneTip;
	@BindView(R.id.footerLayout) LinearLayout footerLayout;
	private double diff_limit;
	private double diff_tax_point;


	private String if_invoice;
	private String release_type;

	private String remarks;
	/**
	 * Only 0, 1 and 2 are described; any other value has no documented meaning here.
	 */
	private int ownerType;//车主货主类型（0：平台俩头大，1：车主平台俩头大，2:车主平台托管）

	@BindView(R.id.logistics_fee_layout) LinearLayout logisticsFeeLayout;
	@BindView(R.id.logistics_fee_no_layout) LinearLayout logisticsFeeNoLayout;
	@BindView(R.id.logistics_fee_no) TextView logisticsFeeNo;
	@BindView(R.id.logistics_fee_no_tip) TextView logisticsFeeNoTip;
	@BindView(R.id.logistics_fee) EditText logisticsFee;

	private Unbinder unbinder;
	private static final int REQ_APPLY_CONTRACT=2100;    //申请CA证书

	AlertView alertView;


	private final int REQ_TO_SIGNATURE;
	private boolean isToSignature;

	private final int REQ_GOODS_HIGH;
	/**
	 * Stored as int, not boolean: 1 means valuable goods, 0 means not.
	 */
	private  int if_valuable_goods;// 1表示是贵重货物 0 表示不是
	private String goodsHighPhone;
	private int is_panhua_introduction;
	private int is_internal_zczy_order;
	/**
	 * Two-valued flags in this block use 1 and 2, not 0 and 1, so a default of 0 matches neither
	 * state.
	 */
	private int handan_safety_responsibility_state;    // 1需要签署 2已签署
	private int freight_safety_notice_show_type;
	private int line_type;
	private int hire_relation_state;    // 1 雇佣关系展示 2不展示
	private int hire_agreement_state;    //1 雇佣协议展示 2不展示

	private ZhiHuiDriverData zhiHuiDriverData;   // 雇佣关系签署
	private ZhiHuiOwnerData zhiHuiOwnerData;	// 雇佣关系签署 车主视角

	private String owner_type;
	private int car_former_id;
	private String vehicleOperatingRights;

	private boolean isReChooseOwnerType;


	/**
	 * Temporary values kept between a request and the user's reply to a follow-up dialog; they are
	 * only valid for the dispatch in progress.
	 */
	private String temp_msg,temp_payId, temp_amount;
	private DispatchOliCardTipData temp_cardTipData;
	private boolean temp_hasOliCardTip;
	private String temp_driver_confirm_dispatch_id;
	private String temp_dispatch_id;
	private int dispatch_protocol_state_show;
	OkHttpUtils.HttpCallBack httpCallBack;


	private boolean isSeeSecurePrompt;
	Handler mHandler;
	String historyBlackMsg;
	ArrayList<RiskWarningData> riskList;
	private boolean isNeedSignAdvanceContract;
	/**
	 * The contract id, phone and code below are used together when signing for a pre-dispatch, so
	 * clear or set them as a group.
	 */
	private String advanceContractId; // 预派车办理电子签名用
	private String advanceContractSignPhone;
	private String advanceContractSignCode;
	private int if_refuse_oil_card;
	private String judgedDriverCarDatas;
	private String trajectory_tips;
	private int technology_contract_state_show;
	private String technology_contract_url_show;
	private int technology_contract_real_state;
	/**
	 * Color values are resolved once and reused for text that switches between red, black and gray
	 * states.
	 */
	int colorRed, colorBlack, colorGray;
}
