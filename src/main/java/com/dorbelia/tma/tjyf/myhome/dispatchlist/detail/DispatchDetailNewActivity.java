/*
 * Shows one dispatch and routes every action taken on it. initParameters keeps only the id.
 * initValues sends the system time, detail (2202) and operation record (2204) requests and starts
 * location. Each detail or record reply runs refreshData, which draws nothing until a detail reply
 * has set isInfoLoaded. Buttons open child pages with startActivityForResult, and onActivityResult
 * reloads both requests when a child reports success; EventBus events and the location client feed
 * outside changes in. All network calls go through doRequest and the single httpCallBack, switched
 * by request code.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.advancefreight.AdvanceFreightActivity;
import com.dorbelia.tma.tjyf.myhome.advancefreight.AdvanceScheduleActivity;
import com.dorbelia.tma.tjyf.myhome.assign.TransAgreementActivity;
import com.dorbelia.tma.tjyf.myhome.assignlist.ConfirmBeneficiaryActivity;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchAddressData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchOrderData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.DispatchRemarkPhotoData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.GoodsTypeData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.MultiDispatchDetailAddressData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.OperateRecordData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.ZcOrCodeData;
import com.dorbelia.tma.tjyf.newmine.safety.SafetyTipActivity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DisplayUtils;
import com.dorbelia.tma.tjyf.utils.LocationOpenUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail of one dispatch (waybill) and the hub of its actions: load confirm, delivery confirm,
 * photos and video, evaluation, agreements and notices, advance freight, service fee, the ZCZY QR
 * code and the operation record. Started with the "dispatchData" object or with a "dispatchId"
 * ("isFromMainPage", "operateType" from the main page); the dispatch is always reloaded from
 * /api/dispatch/info.htm, so only its id is taken from the starter.
 */
public class DispatchDetailNewActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Also used as the page name for the analytics calls in onResume and onPause.
     */
    public static final String TAG = DispatchDetailNewActivity.class.getSimpleName();
    /**
     * Request codes for child pages; onActivityResult uses them, together with the child's result
     * code, to decide whether to reload.
     */
    public static final int REQ_LOAD_CONFIRM = 101;
    public static final int REQ_CONFIRM_RECEIPT = 102;
    public static final int REQ_TAKE_PHOTO = 103;
    public static final int REQ_UPLOAD_OTHER = 104;
    public static final int REQ_CHILD_REFRESH = 105;
    public static final int REQ_ACCEPT_NOTIFY = 106;
    public static final int REQ_SEE_ORCODE = 107;
    public static final int REQ_SIGN_NOTICE = 108;
    public static final int REQ_TO_SIGNATURE = 109;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.servicePhone)
    TextView servicePhone;
    @BindView(R.id.upLoadPhoto)
    TextView upLoadPhoto;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.operate_recycle)
    RecyclerView operateRecycle;
    @BindView(R.id.address_recycle)
    RecyclerView addressRecycle;
    @BindView(R.id.number_tip)
    TextView numberTip;
    @BindView(R.id.numberId)
    TextView numberId;
    @BindView(R.id.number_copy)
    TextView numberCopy;
    @BindView(R.id.order_number_tip)
    TextView orderNumberTip;
    @BindView(R.id.order_number_id)
    TextView orderNumberId;
    @BindView(R.id.order_number_copy)
    TextView orderNumberCopy;
    @BindView(R.id.meter_number_layout)
    LinearLayout meterNumberLayout;
    @BindView(R.id.meter_number)
    TextView meterNumber;
    @BindView(R.id.shipper_company_name)
    TextView shipperCompanyName;
    @BindView(R.id.transportation_mode)
    TextView transportation_mode;
    @BindView(R.id.main_company_name)
    TextView main_company_name;
    @BindView(R.id.btnTransportAgreement)
    TextView btnTransportAgreement;
    @BindView(R.id.btnTransportAgreementDriver)
    TextView btnTransportAgreementDriver;
    @BindView(R.id.btnTransportNotify)
    TextView btnTransportNotify;
    @BindView(R.id.price_tip)
    TextView priceTip;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.tonnage_tip)
    TextView tonnageTip;
    @BindView(R.id.tonnage)
    TextView tonnage;
    @BindView(R.id.tonnage_layout)
    LinearLayout tonnageLayout;
    @BindView(R.id.actual_tonnage_tip)
    TextView actualTonnageTip;
    @BindView(R.id.actual_tonnage)
    TextView actualTonnage;
    @BindView(R.id.actual_tonnage_layout)
    LinearLayout actualTonnageLayout;
    @BindView(R.id.confirm_tonnage_layout)
    LinearLayout confirmTonnageLayout;
    @BindView(R.id.confirm_tonnage)
    TextView confirmTonnage;
    @BindView(R.id.change_tonnage_layout)
    LinearLayout changeTonnageLayout;
    @BindView(R.id.change_tonnage)
    TextView changeTonnage;
    @BindView(R.id.predict_total_freight_layout)
    LinearLayout predictTotalFreightLayout;
    @BindView(R.id.predict_total_freight_tip)
    TextView predictTotalFreightTip;
    @BindView(R.id.predict_total_freight)
    TextView predictTotalFreight;
    @BindView(R.id.predict_total_freight_icon)
    ImageView predictTotalFreightIcon;
    @BindView(R.id.serviceTotalLayout)
    LinearLayout serviceTotalLayout;
    @BindView(R.id.serviceTotalTip)
    TextView serviceTotalTip;
    @BindView(R.id.serviceTotal)
    TextView serviceTotal;
    @BindView(R.id.serviceTotalBtn)
    TextView serviceTotalBtn;
    @BindView(R.id.serviceUnPayLayout)
    LinearLayout serviceUnPayLayout;
    @BindView(R.id.serviceUnPayTip)
    TextView serviceUnPayTip;
    @BindView(R.id.serviceUnPay)
    TextView serviceUnPay;
    @BindView(R.id.serviceUnPayBtn)
    TextView serviceUnPayBtn;
    @BindView(R.id.oliCardTipLayout)
    LinearLayout oliCardTipLayout;
    @BindView(R.id.oliCardTip)
    TextView oliCardTip;
    @BindView(R.id.unBindBenefitTip)
    TextView unBindBenefitTip;
    @BindView(R.id.oliCardUseTip)
    TextView oliCardUseTip;
    @BindView(R.id.oliCardUseTipTwo)
    TextView oliCardUseTipTwo;
    @BindView(R.id.aging_time_tip)
    TextView agingTimeTip;
    @BindView(R.id.aging_time)
    TextView agingTime;
    @BindView(R.id.remark_tip)
    TextView remarkTip;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.electronicPolicy)
    TextView electronicPolicy;
    @BindView(R.id.driver_tip)
    TextView driverTip;
    @BindView(R.id.driver)
    TextView driver;
    @BindView(R.id.plate_tip)
    TextView plateTip;
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.owner_tip)
    TextView ownerTip;
    @BindView(R.id.owner)
    TextView owner;
    @BindView(R.id.owner_help)
    TextView ownerHelp;
    @BindView(R.id.owner_confirm_tip)
    TextView ownerConfirmTip;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.btnEvaluate)
    TextView btnEvaluate;
    @BindView(R.id.btnAdvance)
    TextView btnAdvance;
    @BindView(R.id.btnConfirmReceipt)
    LinearLayout btnConfirmReceipt;
    @BindView(R.id.btnConfirmReceiptTip)
    TextView btnConfirmReceiptTip;
    @BindView(R.id.btnGoodsConfirm)
    LinearLayout btnGoodsConfirm;
    @BindView(R.id.btnGoodsConfirmTip)
    TextView btnGoodsConfirmTip;
    @BindView(R.id.settlement_tonnage_layout)
    LinearLayout settlementTonnageLayout;
    @BindView(R.id.settlement_tonnage)
    TextView settlementTonnage;
    @BindView(R.id.deal_price_layout)
    LinearLayout dealPriceLayout;
    @BindView(R.id.deal_price)
    TextView dealPrice;
    @BindView(R.id.change_price_layout)
    LinearLayout changePriceLayout;
    @BindView(R.id.change_price)
    TextView changePrice;
    @BindView(R.id.oob_price_layout)
    LinearLayout oobPriceLayout;
    @BindView(R.id.oob_price)
    TextView oobPriceTv;
    @BindView(R.id.scrollViewLayout)
    NestedScrollView scrollViewLayout;
    @BindView(R.id.goBackHome)
    TextView goBackHome;
    @BindView(R.id.btnAssignModify)
    TextView btnAssignModify;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;
    @BindView(R.id.btnTransport)
    TextView btnTransport;
    @BindView(R.id.btnTransportConfirm)
    TextView btnTransportConfirm;
    @BindView(R.id.showTransportLayout)
    RelativeLayout showTransportLayout;
    @BindView(R.id.operateTitle)
    TextView operateTitle;
    @BindView(R.id.operateContent)
    TextView operateContent;
    @BindView(R.id.operateRecordLatest)
    TextView operateRecordLatest;
    @BindView(R.id.operateRecordLatestMore)
    TextView operateRecordLatestMore;
    @BindView(R.id.operateRecordDetail)
    LinearLayout operateRecordDetail;
    @BindView(R.id.address_close)
    ImageView addressClose;
    @BindView(R.id.select_address_recycle)
    RecyclerView selectAddressRecycle;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.showAddressLayout)
    RelativeLayout showAddressLayout;
    @BindView(R.id.call_close)
    ImageView callClose;
    @BindView(R.id.callNameTip)
    TextView callNameTip;
    @BindView(R.id.callName)
    TextView callName;
    @BindView(R.id.callPhoneTip)
    TextView callPhoneTip;
    @BindView(R.id.callPhone)
    TextView callPhone;
    @BindView(R.id.btnCallConfirm)
    TextView btnCallConfirm;
    @BindView(R.id.btnCallCancel)
    TextView btnCallCancel;
    @BindView(R.id.tv_upload_otherPic)
    TextView tvUploadOtherPic;
    @BindView(R.id.showCallLayout)
    RelativeLayout showCallLayout;
    @BindView(R.id.title_base)
    TextView titleBase;
    @BindView(R.id.title_order)
    TextView titleOrder;
    @BindView(R.id.title_freight)
    TextView titleFreight;
    @BindView(R.id.title_driver)
    TextView titleDriver;
    @BindView(R.id.seeDriverBenefit)
    TextView seeDriverBenefit;
    @BindView(R.id.other_freight_layout)
    LinearLayout otherFreightLayout;
    @BindView(R.id.title_other_freight)
    TextView titleOtherFreight;
    @BindView(R.id.final_address_layout)
    LinearLayout finalAddressLayout;
    @BindView(R.id.final_address_tip)
    TextView finalAddressTip;
    @BindView(R.id.final_address)
    TextView finalAddress;
    @BindView(R.id.other_oob_price_layout)
    LinearLayout otherOobPriceLayout;
    @BindView(R.id.other_oob_price_tip)
    TextView otherOobPriceTip;
    @BindView(R.id.other_oob_price)
    TextView otherOobPrice;
    @BindView(R.id.signTitle)
    TextView signTitle;
    @BindView(R.id.signStyleCancel)
    ImageView signStyleCancel;
    @BindView(R.id.signStylePhone)
    TextView signStylePhone;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleToggle)
    ToggleButton signStyleToggle;
    @BindView(R.id.signStyleConfirm)
    TextView signStyleConfirm;
    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.ll_profit)
    LinearLayout llProfit;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_change_tonnage)
    TextView tvChangeTonnage;
    @BindView(R.id.remark_pic_tip)
    TextView remarkPicTip;
    @BindView(R.id.rc_remark_pic)
    RecyclerView rcRemarkPic;
    @BindView(R.id.remark_pic_layout)
    LinearLayout remarkPicLayout;
    @BindView(R.id.photo_type_title)
    TextView photoTypeTitle;
    @BindView(R.id.photo_type_close)
    ImageView photoTypeClose;
    @BindView(R.id.btnRadioWaterMark)
    TextView btnRadioWaterMark;
    @BindView(R.id.WaterMarkImage)
    ImageView WaterMarkImage;
    @BindView(R.id.radioWaterMarkLayout)
    LinearLayout radioWaterMarkLayout;
    @BindView(R.id.btnRadioSaleOrder)
    TextView btnRadioSaleOrder;
    @BindView(R.id.saleOrderImage)
    ImageView saleOrderImage;
    @BindView(R.id.radioSaleOrderLayout)
    LinearLayout radioSaleOrderLayout;
    @BindView(R.id.btnRadioSaleOrderOneLayout)
    LinearLayout btnRadioSaleOrderOneLayout;
    @BindView(R.id.btnRadioSaleOrderOne)
    TextView btnRadioSaleOrderOne;
    @BindView(R.id.btnRadioWaterMarkOne)
    TextView btnRadioWaterMarkOne;
    @BindView(R.id.btnPhotoTypeConfirm)
    TextView btnPhotoTypeConfirm;
    @BindView(R.id.photoTypeLayout)
    RelativeLayout photoTypeLayout;
    @BindView(R.id.prepaid_state_tip)
    TextView prepaidStateTip;
    @BindView(R.id.prepaid_state)
    TextView prepaidState;
    @BindView(R.id.prepaid_state_layout)
    LinearLayout prepaidStateLayout;
    @BindView(R.id.prepaid_money_tip)
    TextView prepaidMoneyTip;
    @BindView(R.id.prepaid_money)
    TextView prepaidMoney;
    @BindView(R.id.prepaid_money_layout)
    LinearLayout prepaidMoneyLayout;
    @BindView(R.id.start_port_tip)
    TextView startPortTip;
    @BindView(R.id.start_port)
    TextView startPort;
    @BindView(R.id.start_port_layout)
    LinearLayout startPortLayout;
    @BindView(R.id.start_port_ship_tip)
    TextView startPortShipTip;
    @BindView(R.id.start_port_ship)
    TextView startPortShip;
    @BindView(R.id.start_port_ship_layout)
    LinearLayout startPortShipLayout;
    @BindView(R.id.start_port_contract_tip)
    TextView startPortContractTip;
    @BindView(R.id.start_port_contract)
    TextView startPortContract;
    @BindView(R.id.start_port_contract_layout)
    LinearLayout startPortContractLayout;
    @BindView(R.id.end_port_tip)
    TextView endPortTip;
    @BindView(R.id.end_port)
    TextView endPort;
    @BindView(R.id.end_port_layout)
    LinearLayout endPortLayout;
    @BindView(R.id.end_port_car_tip)
    TextView endPortCarTip;
    @BindView(R.id.end_port_car)
    TextView endPortCar;
    @BindView(R.id.end_port_car_layout)
    LinearLayout endPortCarLayout;
    @BindView(R.id.end_port_contract_tip)
    TextView endPortContractTip;
    @BindView(R.id.end_port_contract)
    TextView endPortContract;
    @BindView(R.id.end_port_contract_layout)
    LinearLayout endPortContractLayout;
    @BindView(R.id.zczy_order_tip)
    TextView zczyOrderTip;
    @BindView(R.id.showTransportNotifyLayout)
    LinearLayout showTransportNotifyLayout;
    @BindView(R.id.btnNotifyAccept)
    LinearLayout btnNotifyAccept;
    @BindView(R.id.btnNotifyAcceptTipOne)
    TextView btnNotifyAcceptTipOne;
    @BindView(R.id.btnNotifyAcceptTipTwo)
    TextView btnNotifyAcceptTipTwo;
    @BindView(R.id.btnNotifyReject)
    TextView btnNotifyReject;
    @BindView(R.id.payCheck)
    TextView payCheck;
    @BindView(R.id.payCheckInfo)
    TextView payCheckInfo;
    @BindView(R.id.btnPayCheckNo)
    TextView btnPayCheckNo;
    @BindView(R.id.btnPayCheckYes)
    TextView btnPayCheckYes;
    @BindView(R.id.payCheckLayout)
    RelativeLayout payCheckLayout;
    @BindView(R.id.if_valuable_goodsLayout)
    LinearLayout if_valuable_goodsLayout;
    @BindView(R.id.if_valuable_goods_tip)
    TextView if_valuable_goods_tip;
    @BindView(R.id.safetyNotifyLayout)
    RelativeLayout safetyNotifyLayout;
    @BindView(R.id.btnSafetyNotify)
    TextView btnSafetyNotify;
    @BindView(R.id.zczyLayout)
    LinearLayout zczyLayout;
    @BindView(R.id.zczy_order_id)
    TextView zczy_order_id;
    @BindView(R.id.zczyRemarks)
    TextView zczyRemarks;
    @BindView(R.id.zczyDrivingInsuranceStateLayout)
    LinearLayout zczyDrivingInsuranceStateLayout;
    @BindView(R.id.zczyDrivingInsuranceState)
    TextView zczyDrivingInsuranceState;
    @BindView(R.id.zczyState)
    TextView zczyState;
    @BindView(R.id.zczyStateError)
    TextView zczyStateError;
    @BindView(R.id.btnQrCode)
    TextView btnQrCode;
    @BindView(R.id.zczy_receipt_check_state)
    TextView zczy_receipt_check_state;
    @BindView(R.id.zczy_receipt_check_remarks)
    TextView zczy_receipt_check_remarks;

    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    /**
     * Each new dialog replaces this reference, and the dialog listeners dismiss through it.
     */
    AlertView alertView;

    /**
     * Holds only the id until the first info reply replaces it with the whole dispatch.
     */
    private DispatchData dispatchData;
    /**
     * Only decides whether the go-home button shows.
     */
    private boolean isFromMainPage = false;
    private String operateType = "";
    private ArrayList<DispatchAddressData> mAddressList = new ArrayList<>();
    private ArrayList<MultiDispatchDetailAddressData> mMultiAddressList = new ArrayList<>();
    /**
     * Every record from the last 2204 reply, including the type 71 ones left out of the node bar;
     * the header and the evaluation page read from it.
     */
    private ArrayList<OperateRecordData> mOperateRecordList = new ArrayList<>();
    /**
     * The adapter draws this instance: refill it, never reassign it.
     */
    private ArrayList<OperateRecordData> mOperateRecordAdapterList = new ArrayList<>();
    private ArrayList<DispatchRemarkPhotoData> mRemarkPicList = new ArrayList<>();
    /**
     * Set when the records include a pay node (8), so the received node (7) draws its right
     * connector.
     */
    private boolean isHasPayNode = false;
    private MultiRecycleAdapter multiRecycleAdapter;
    /**
     * What the address chooser was opened for: "load" (load confirm) or "unload" (delivery
     * confirm); selectedAddress is the row picked in it.
     */
    private String chooseFor = "";
    /**
     * Row index into mAddressList; reset to 0 each time the chooser opens.
     */
    private int selectedAddress = 0;
    private int photoType = 1; //拍照类型 1水印照片 2销售单
    private boolean isInfoLoaded = false; //调度单详情已返回
    /**
     * Stays 0 until the first good fix, so a confirm page opened before that gets 0, 0.
     */
    private double lon = 0d;
    private double lat = 0d;
    private String technology_contract_url_show = ""; //技术服务合同地址，调度单详情返回的obj中
    private boolean isToSignature = false; //本页已绘制手写签名
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void initParameters() {
        mContext = this;
        // The passed dispatch may be out of date; only its id is used, because the detail reply
        // replaces the object.
        dispatchData = (DispatchData) getIntent().getSerializableExtra("dispatchData");
        if (dispatchData == null) {
            dispatchData = new DispatchData();
            // With only dispatchId given, every field but the id keeps its default until the
            // detail reply arrives.
            dispatchData.setId(getIntent().getStringExtra("dispatchId"));
        }
        isFromMainPage = getIntent().getBooleanExtra("isFromMainPage", false);
        operateType = getIntent().getStringExtra("operateType");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dispatch_detail_new_layout);
        // Views have to be bound before initValues touches them; the EventBus registration is
        // undone in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initValues() {
        setStatusBarDrawable(R.drawable.icon_bar_bg);
        toolbar.setBackground(mContext.getResources().getDrawable(R.drawable.icon_tabbar_bg));
        toolbarTitle.setText(mContext.getString(R.string.title_dispatch_detail) + "");
        toolbarTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        // setCompoundDrawables draws nothing without explicit bounds, so they are set from the
        // drawable's minimum size.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_back_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarTitle.setCompoundDrawables(drawable, null, null, null);
        // Tapping the title, which carries the back arrow, closes the page.
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatchDetailNewActivity.this.finish();
            }
        });
        // From the main page the footer offers the way back home.
        goBackHome.setVisibility(isFromMainPage ? View.VISIBLE : View.GONE);
        // The order bill's row (shown when the dispatch has a bill) asks to cancel the bill's hang-up.
        oobPriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(mContext, CancelHandUpActivity.class);
                // oob_id comes from the last detail reply; refreshData shows this row only when
                // oob_price is not empty.
                mIntent.putExtra("oob_id", dispatchData.getOob_id());
                startActivityForResult(mIntent, REQ_CHILD_REFRESH);
            }
        });

        LinearLayoutManager operateManager = new LinearLayoutManager(mContext);
        operateManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        operateRecycle.setLayoutManager(operateManager);
        operateRecycle.setAdapter(mOperateAdapter);

        addressRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The address list sits inside the NestedScrollView, so its own scrolling is turned off.
        addressRecycle.setNestedScrollingEnabled(false);
        // The adapter holds mMultiAddressList, which refreshData clears and refills.
        multiRecycleAdapter = new MultiRecycleAdapter(mMultiAddressList);
        addressRecycle.setAdapter(multiRecycleAdapter);

        selectAddressRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        selectAddressRecycle.setAdapter(mSelectAddressAdapter);

        LinearLayoutManager picManager = new LinearLayoutManager(mContext);
        picManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcRemarkPic.setLayoutManager(picManager);
        rcRemarkPic.setAdapter(mRemarkPicAdapter);

        // 2001 only stores the server time; 2202 and 2204 may answer in either order, which the
        // gate in refreshData handles.
        doRequest(2001);
        doRequest(2202);
        doRequest(2204);
        initLocation();
    }

    //初始化定位设置：装货确认、送达确认带上当前位置
    public void initLocation() {
        try {
            // The privacy flags are set before the client is built; any exception leaves location
            // off and lon, lat at 0.
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            mlocationClient = new AMapLocationClient(getApplicationContext());
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Updates every 2000 ms until releaseOnDestroy stops the client, so the latest fix is
            // ready whenever a confirm page opens.
            mLocationOption.setInterval(2000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        } catch (Exception e) {
            BLogUtils.e(TAG, "initLocation exception=" + e.getMessage());
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means a valid fix; failed fixes keep the previous coordinates.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            lat = aMapLocation.getLatitude();
            lon = aMapLocation.getLongitude();
        } else if (aMapLocation != null) {
            BLogUtils.e(TAG, "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
        }
    }

    /**
     * Fills the page from dispatchData and the operation records; runs after each of the two
     * replies, as either may come first.
     */
    public void refreshData() {
        if (!isInfoLoaded) {
            return;
        }
        // Any exception, such as a goods list that does not parse, stops the rest of the fill and
        // is only logged, so the page may be left half updated.
        try {
            DispatchOrderData order = dispatchData.getDispatchOrder();
            int dispatchState = dispatchData.getState();
            // 调度单状态：-1.预调度 0.已调度 2.已装货 3.已送达 4.已收货 5.已作废 10.待支付 11.已支付 20.待提现 21.已提现
            state.setText(stateName(dispatchState));

            mAddressList.clear();
            // dgList may be null; then there are no addresses, and the load and delivery confirm
            // buttons only warn.
            if (dispatchData.getDgList() != null) {
                mAddressList.addAll(dispatchData.getDgList());
            }
            mMultiAddressList.clear();
            // Each address gives a header row followed by one content row per goods entry parsed
            // from its dis_goods_list; an address with 2 goods entries gives 3 rows.
            for (DispatchAddressData address : mAddressList) {
                mMultiAddressList.add(new MultiDispatchDetailAddressData(MultiDispatchDetailAddressData.HEADER_TYPE, address));
                if (!StringUtils.isEmpty(address.getDis_goods_list())) {
                    ArrayList<GoodsTypeData> goodsTypes = JsonUtil.getListBean(address.getDis_goods_list(), GoodsTypeData.class);
                    for (GoodsTypeData goodsType : goodsTypes) {
                        mMultiAddressList.add(new MultiDispatchDetailAddressData(MultiDispatchDetailAddressData.CONTENT_TYPE, address, goodsType));
                    }
                }
            }
            // setNewData with the same list instances keeps the adapters bound to the lists
            // refilled here.
            multiRecycleAdapter.setNewData(mMultiAddressList);
            mSelectAddressAdapter.setNewData(mAddressList);

            // Example: serial number ABC with if_supplement 1 shows ABC(补货).
            String supplement = dispatchData.getIf_supplement() == 1 ? "(补货)" : "";
            numberId.setText(dispatchData.getSerial_number() + supplement);
            orderNumberId.setText(StringUtils.isEmpty(dispatchData.getOrder_serial_number()) ? "" : dispatchData.getOrder_serial_number());
            meterNumberLayout.setVisibility(StringUtils.isEmpty(dispatchData.getMeter_number()) ? View.GONE : View.VISIBLE);
            meterNumber.setText(dispatchData.getMeter_number() + "");
            transportation_mode.setText(dispatchData.getTransportation_mode() == 1 ? "多式联运" : "公路运输");
            if (order != null) {
                shipperCompanyName.setText(order.getShipper_company_name() + "");
                main_company_name.setText(StringUtils.isEmpty(order.getMain_company_name()) ? "" : order.getMain_company_name());
                // The dispatch price is used unless it is 0, and then the order price;
                // shipping_valuation_method 1 prices per vehicle, any other value per ton.
                // Example: dispatch price 0, order price 120 and method 0 give 120, formatted by
                // priceRetain, followed by 元/吨.
                price.setText(CommonUtils.priceRetain(dispatchData.getPrice() != 0 ? dispatchData.getPrice() : order.getPrice())
                        + (dispatchData.getShipping_valuation_method() == 1 ? "元/车" : "元/吨"));
                // The freight estimate row shows only for invoiced orders (if_invoice 1).
                predictTotalFreightLayout.setVisibility(order.getIf_invoice() == 1 ? View.VISIBLE : View.GONE);
            }
            tonnage.setText(CommonUtils.tonnageRetain(dispatchData.getDispatch_weight()) + "吨");
            actualTonnage.setText(dispatchData.getDispatched_weight() == 0 ? "-吨" : CommonUtils.tonnageRetain(dispatchData.getDispatched_weight()) + "吨");
            // A confirmation weight of "" or "0" counts as unconfirmed: the confirm row shows a
            // dash and the settlement row is hidden.
            boolean noConfirm = StringUtils.isEmpty(dispatchData.getConfirmation_weight()) || "0".equals(dispatchData.getConfirmation_weight());
            confirmTonnage.setText(noConfirm ? "-吨" : dispatchData.getConfirmation_weight() + "吨");
            // The settled freight replaces the estimate once it exists; only the estimate explains itself.
            if (!StringUtils.isEmpty(dispatchData.getActual_total_freight())) {
                predictTotalFreightTip.setText("结算总运费:");
                predictTotalFreight.setText(dispatchData.getActual_total_freight() + "元");
                predictTotalFreightIcon.setVisibility(View.GONE);
            } else {
                predictTotalFreightTip.setText("预估总运费:");
                predictTotalFreight.setText(StringUtils.isEmpty(dispatchData.getPredict_total_freight()) ? "-元" : dispatchData.getPredict_total_freight() + "元");
                predictTotalFreightIcon.setVisibility(View.VISIBLE);
            }
            // The change-tonnage row is always hidden here.
            changeTonnageLayout.setVisibility(View.GONE);
            changePriceLayout.setVisibility(dispatchData.getChange_price_state() == 1 ? View.VISIBLE : View.GONE);
            changePrice.setText(dispatchData.getChange_price() + "元");
            dealPriceLayout.setVisibility(StringUtils.isEmpty(dispatchData.getChange_total_price_show()) ? View.GONE : View.VISIBLE);
            dealPrice.setText(dispatchData.getChange_total_price_show() + "元");
            oobPriceLayout.setVisibility(StringUtils.isEmpty(dispatchData.getOob_price()) ? View.GONE : View.VISIBLE);
            oobPriceTv.setText(dispatchData.getOob_price() + "元");
            settlementTonnageLayout.setVisibility(noConfirm ? View.GONE : View.VISIBLE);
            settlementTonnage.setText(dispatchData.getConfirmation_weight() + "吨");

            // 服务费
            boolean hasServiceFee = !StringUtils.isEmpty(dispatchData.getService_fee_total_amount());
            serviceTotalLayout.setVisibility(hasServiceFee ? View.VISIBLE : View.GONE);
            serviceTotal.setText(dispatchData.getService_fee_total_amount() + "元");
            // An unpaid fee of "0" counts as empty, so the row shows only for an amount other than
            // zero.
            boolean hasUnPaid = !StringUtils.isEmpty(dispatchData.getService_fee_total_amount_unpaid())
                    && !"0".equals(dispatchData.getService_fee_total_amount_unpaid());
            serviceUnPayLayout.setVisibility(hasUnPaid ? View.VISIBLE : View.GONE);
            serviceUnPay.setText(dispatchData.getService_fee_total_amount_unpaid() + "元");

            // 油卡
            oliCardTipLayout.setVisibility(dispatchData.getOil_card_money() > 0 ? View.VISIBLE : View.GONE);
            oliCardTip.setText("本单含油卡" + CommonUtils.priceRetain(dispatchData.getOil_card_money()) + "元");
            // No beneficiary name means none is bound, and the tip offering to bind one shows.
            unBindBenefitTip.setVisibility(StringUtils.isEmpty(dispatchData.getOwner_name()) ? View.VISIBLE : View.GONE);

            // 预付
            int if_prepaid = dispatchData.getIf_prepaid();
            // if_prepaid 3 shows 预付中 and 4 shows 已预付; any other value hides the state row. The
            // amount row depends only on prepaid_freight being above 0.
            prepaidStateLayout.setVisibility(if_prepaid == 3 || if_prepaid == 4 ? View.VISIBLE : View.GONE);
            prepaidState.setText(if_prepaid == 4 ? "已预付" : "预付中");
            prepaidMoneyLayout.setVisibility(dispatchData.getPrepaid_freight() > 0 ? View.VISIBLE : View.GONE);
            prepaidMoney.setText(CommonUtils.priceRetain((float) dispatchData.getPrepaid_freight()) + "元");

            agingTime.setText(StringUtils.isEmpty(dispatchData.getShipping_aging_time()) ? "无" : dispatchData.getShipping_aging_time());
            remark.setText(StringUtils.isEmpty(dispatchData.getShipping_remark()) ? "无" : dispatchData.getShipping_remark());
            mRemarkPicList.clear();
            // remark_pic is a comma-separated list of paths; each piece becomes one thumbnail.
            if (!StringUtils.isEmpty(dispatchData.getRemark_pic())) {
                for (String path : dispatchData.getRemark_pic().split(",")) {
                    mRemarkPicList.add(new DispatchRemarkPhotoData(path));
                }
            }
            remarkPicLayout.setVisibility(mRemarkPicList.size() > 0 ? View.VISIBLE : View.GONE);
            mRemarkPicAdapter.setNewData(mRemarkPicList);
            if_valuable_goodsLayout.setVisibility(dispatchData.getIf_valuable_goods() == 1 ? View.VISIBLE : View.GONE);
            electronicPolicy.setVisibility(StringUtils.isEmpty(dispatchData.getIns_file_epolicy_path()) ? View.GONE : View.VISIBLE);

            driver.setText(dispatchData.getDriver_name() + "(" + dispatchData.getDriver_phone() + ")");
            plate.setText(dispatchData.getPlate() + "");
            if (!StringUtils.isEmpty(dispatchData.getOwner_name())) {
                owner.setText(dispatchData.getOwner_name() + "(" + dispatchData.getOwner_phone() + ")");
            } else {
                owner.setText("该车辆暂无收益人");
            }
            // The unconfirmed-beneficiary tip (confirm_owner_type 0) is hidden on voided
            // dispatches (state 5).
            ownerConfirmTip.setVisibility(dispatchData.getConfirm_owner_type() == 0 && dispatchState != 5 ? View.VISIBLE : View.GONE);
            seeDriverBenefit.setVisibility(dispatchData.getIs_driver_benefit() == 1 ? View.VISIBLE : View.GONE);

            // ZCZY
            boolean isZczy = dispatchData.getIs_zczy_order() == 1;
            zczyLayout.setVisibility(isZczy ? View.VISIBLE : View.GONE);
            zczy_order_id.setText(dispatchData.getZczy_order_id() + "");
            // zczy_state 4 shows 异常; any other value shows 正常.
            zczyState.setText(dispatchData.getZczy_state() == 4 ? "异常" : "正常");
            zczyStateError.setVisibility(dispatchData.getZczy_replace_state() == 1 ? View.VISIBLE : View.GONE);
            zczyDrivingInsuranceStateLayout.setVisibility(dispatchData.getZczy_driving_insurance_state() == 1 ? View.VISIBLE : View.GONE);
            zczy_receipt_check_state.setText(dispatchData.getZczy_receipt_check_state() == 2 ? "审核不通过" : "");

            // 操作按钮
            boolean isEvaluate = dispatchData.getAssess_state() == 2 || dispatchData.getAssess_state() == 3;
            btnEvaluate.setText(isEvaluate ? "查看评价" : "评价");
            // Evaluate shows only after delivery (3) or receipt (4); load confirm only at 0;
            // delivery confirm and its tonnage change only at 2.
            btnEvaluate.setVisibility(dispatchState == 3 || dispatchState == 4 ? View.VISIBLE : View.GONE);
            btnGoodsConfirm.setVisibility(dispatchState == 0 ? View.VISIBLE : View.GONE);
            btnConfirmReceipt.setVisibility(dispatchState == 2 ? View.VISIBLE : View.GONE);
            tvChangeTonnage.setVisibility(dispatchState == 2 ? View.VISIBLE : View.GONE);
            // Photo upload covers states -1 to 4, so it disappears at the payment states (10 and
            // up) and when voided.
            upLoadPhoto.setVisibility(dispatchState >= -1 && dispatchState <= 4 ? View.VISIBLE : View.GONE);
            // Advance needs if_prepaid 2 to 4 and a state of at least 2 that is not 5. Example:
            // state 10 with if_prepaid 3 shows 预付进度, while state 0 hides the button.
            btnAdvance.setVisibility((if_prepaid == 2 || if_prepaid == 3 || if_prepaid == 4) && dispatchState >= 2 && dispatchState != 5 ? View.VISIBLE : View.GONE);
            btnAdvance.setText(if_prepaid == 2 ? "申请预付" : "预付进度");
            btnAssignModify.setVisibility(View.GONE);
            btnTransportAgreement.setVisibility(dispatchData.getProtocol_state() == 1 ? View.VISIBLE : View.GONE);
            btnTransportAgreementDriver.setVisibility(dispatchData.getDriver_contract_state() == 1 ? View.VISIBLE : View.GONE);
            btnTransportNotify.setVisibility(dispatchData.getHandan_safety_responsibility_state() == 1 ? View.VISIBLE : View.GONE);
            // A dispatch the driver has not yet taken (司机待接单: driver_confirm_state 1, as the list's 待接单 tab) asks to accept or reject it.
            showTransportNotifyLayout.setVisibility(dispatchData.getDriver_confirm_state() == 1 && isZczy && dispatchState != 5 ? View.VISIBLE : View.GONE);
            // 委托技术服务协议 2没协议或没签过: agree to it here, as on the payment record's detail.
            payCheckLayout.setVisibility(dispatchData.getTechnology_contract_state() == 2 ? View.VISIBLE : View.GONE);
            // The safety notice is shown only to the dispatch's own driver, matched by user id.
            safetyNotifyLayout.setVisibility(dispatchData.getFreight_safety_notice() == 1 && isDriver() ? View.VISIBLE : View.GONE);

            // Runs after the fill so the header text uses the new dispatch and records.
            refreshOperateTitle();
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.getMessage());
        }
    }

    /**
     * Unknown codes, including 1, give an empty label.
     */
    private String stateName(int state) {
        switch (state) {
            case -1:
                return "预调度";
            case 0:
                return "已调度";
            case 2:
                return "已装货";
            case 3:
                return "已送达";
            case 4:
                return "已收货";
            case 5:
                return "已作废";
            case 10:
                return "待支付";
            case 11:
                return "已支付";
            case 20:
                return "待提现";
            case 21:
                return "已提现";
        }
        return "";
    }

    private boolean isDriver() {
        // Both sides are turned into strings, so a numeric id and a text id compare by their text.
        return ("" + SPUtils.get(mContext, "user_id", "")).equals("" + dispatchData.getDriver_user_id());
    }

    /**
     * The header names the step after the latest done record (state 1).
     */
    private void refreshOperateTitle() {
        OperateRecordData latest = null;
        // Scans from the end, so the last record with state 1 wins even when earlier ones are also
        // done.
        for (int i = mOperateRecordList.size() - 1; i >= 0; i--) {
            if (mOperateRecordList.get(i).getState() == 1) {
                latest = mOperateRecordList.get(i);
                break;
            }
        }
        if (latest == null) {
            // With no done record, the header keeps its previous text.
            return;
        }
        switch (latest.getOperator_type()) {
            case 0:
                operateTitle.setText("等待司机完成装车");
                break;
            case 4:
                operateTitle.setText("等待司机送达到卸货地");
                break;
            case 6:
                operateTitle.setText("等待货主确认收货");
                break;
            case 7:
                // On invoiced orders, received (7) still waits for the platform's payment; on
                // other orders it is the final step.
                boolean invoice = dispatchData.getDispatchOrder() != null && dispatchData.getDispatchOrder().getIf_invoice() == 1;
                operateTitle.setText(invoice ? "等待平台支付" : "已收货");
                break;
            case 8:
                operateTitle.setText("平台已完成支付");
                break;
            case 71:
                operateTitle.setText("等待处理");
                break;
        }
        // For the dispatch step, the line shows the operator and the first address's latest
        // arrival time instead of the record's remark.
        if (latest.getOperator_type() == 0 && mAddressList.size() > 0) {
            operateRecordLatest.setText(dispatchData.getOperator_name() + "  已完成调度，请于" + mAddressList.get(0).getLatest_arrive_time() + "前到厂完成装货发车");
        } else {
            operateRecordLatest.setText(StringUtils.isEmpty(latest.getRemark()) ? "" : latest.getRemark());
        }
        operateContent.setText("司机：" + dispatchData.getDriver_name() + "(" + dispatchData.getDriver_phone() + ")；车牌："
                + dispatchData.getPlate() + "；调度量：" + CommonUtils.tonnageRetain(dispatchData.getDispatch_weight())
                + "吨；调度时间：" + dispatchData.getAdd_time());
    }

    /**
     * A view id listed here has to be handled in the switch as well, or its taps do nothing after
     * the double-tap check.
     */
    @OnClick({R.id.servicePhone, R.id.upLoadPhoto, R.id.number_copy, R.id.order_number_id, R.id.order_number_copy,
            R.id.btnTransportAgreement, R.id.btnTransportAgreementDriver, R.id.btnTransportNotify,
            R.id.predict_total_freight_layout, R.id.serviceTotalBtn, R.id.serviceUnPayBtn, R.id.unBindBenefitTip,
            R.id.oliCardUseTip, R.id.oliCardUseTipTwo, R.id.electronicPolicy, R.id.owner, R.id.owner_help,
            R.id.owner_confirm_tip, R.id.btnEvaluate, R.id.btnAdvance, R.id.btnConfirmReceipt,
            R.id.btnGoodsConfirm, R.id.goBackHome, R.id.btnAssignModify, R.id.btnTransport,
            R.id.btnTransportConfirm, R.id.operateRecordLatest, R.id.operateRecordLatestMore,
            R.id.operateRecordDetail, R.id.address_close, R.id.btnConfirm, R.id.call_close, R.id.btnCallConfirm,
            R.id.btnCallCancel, R.id.tv_upload_otherPic, R.id.seeDriverBenefit, R.id.signStyleCancel,
            R.id.signStyleGetCode, R.id.signStyleConfirm, R.id.tv_profit, R.id.tv_change_tonnage,
            R.id.photo_type_close, R.id.btnRadioWaterMark, R.id.btnRadioSaleOrder, R.id.btnRadioSaleOrderOne,
            R.id.btnRadioWaterMarkOne, R.id.btnPhotoTypeConfirm, R.id.btnNotifyAccept, R.id.btnNotifyReject,
            R.id.payCheckInfo, R.id.btnPayCheckNo, R.id.btnPayCheckYes, R.id.if_valuable_goodsLayout,
            R.id.btnSafetyNotify, R.id.zczyRemarks, R.id.zczyStateError, R.id.btnQrCode,
            R.id.zczy_receipt_check_remarks})
    public void onViewClicked(View view) {
        // Quick repeated taps on the same view are dropped before any action.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.servicePhone:
                isCallPhone(Model.serviceNumber);
                break;
            case R.id.number_copy:
                CommonUtils.copyToClipBoard(mContext, "" + dispatchData.getSerial_number());
                break;
            case R.id.order_number_id:
            case R.id.order_number_copy:
                CommonUtils.copyToClipBoard(mContext, "" + dispatchData.getOrder_serial_number());
                break;
            case R.id.predict_total_freight_layout:
                // The explanation applies only to the estimate; once settled freight exists the
                // tap does nothing.
                if (StringUtils.isEmpty(dispatchData.getActual_total_freight())) {
                    showTip("预估总运费为根据当前吨位和\n单价计算出来的预估总运费，\n该运费不包括服务费，最终运\n费以实际支付为准");
                }
                break;
            case R.id.operateRecordLatest:
            case R.id.operateRecordLatestMore:
            case R.id.operateRecordDetail:
                mIntent = new Intent(mContext, OperateRecordActivity.class);
                mIntent.putExtra("dispatchData", dispatchData);
                startActivity(mIntent);
                break;

            // 装货确认 / 送达确认：多个地址时先选地址
            case R.id.btnGoodsConfirm:
                // Load confirm and delivery confirm share the chooser; chooseFor remembers which
                // page to open.
                chooseAddress("load");
                break;
            case R.id.btnConfirmReceipt:
            case R.id.tv_change_tonnage: // 送达确认页修改装货吨位
                chooseAddress("unload");
                break;
            case R.id.address_close:
                showAddressLayout.setVisibility(View.GONE);
                break;
            case R.id.btnConfirm:
                showAddressLayout.setVisibility(View.GONE);
                // Guards against an index left over from a longer list, in case the addresses
                // shrank while the chooser was open.
                if (selectedAddress < mAddressList.size()) {
                    toAddressConfirm(mAddressList.get(selectedAddress));
                }
                break;

            // 上传照片：先选照片类型
            case R.id.upLoadPhoto:
                // The chooser starts on the dispatch's own photo_type, and on watermark (1) for
                // any value other than 2.
                photoType = dispatchData.getPhoto_type() == 2 ? 2 : 1;
                showPhotoType();
                photoTypeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.photo_type_close:
                photoTypeLayout.setVisibility(View.GONE);
                break;
            case R.id.btnRadioWaterMark:
            case R.id.btnRadioWaterMarkOne:
                photoType = 1;
                showPhotoType();
                break;
            case R.id.btnRadioSaleOrder:
            case R.id.btnRadioSaleOrderOne:
                photoType = 2;
                showPhotoType();
                break;
            case R.id.btnPhotoTypeConfirm:
                // onActivityResult reloads this page on a 200 or a 201 result from the photo page.
                photoTypeLayout.setVisibility(View.GONE);
                mIntent = new Intent(mContext, TakePhotoWaterMarkActivity.class);
                mIntent.putExtra("dispatchId", dispatchData.getId());
                mIntent.putExtra("photo_type", photoType);
                mIntent.putExtra("fromPage", "dispatchDetail");
                startActivityForResult(mIntent, REQ_TAKE_PHOTO);
                break;
            case R.id.tv_upload_otherPic:
                // A 1000 result from this page reloads the detail and records.
                mIntent = new Intent(mContext, DispatchUpLoadActivity.class);
                mIntent.putExtra("dispatchId", dispatchData.getId());
                mIntent.putExtra("remarks_pic", dispatchData.getRemarks_pic());
                startActivityForResult(mIntent, REQ_UPLOAD_OTHER);
                break;

            case R.id.btnEvaluate:
                String operateTime = "";
                // The delivery time is taken from the first record of type 6; without one the
                // evaluation page gets "".
                for (OperateRecordData data : mOperateRecordList) {
                    if (data.getOperator_type() == 6) {//已送达
                        operateTime = data.getOperator_time();
                        break;
                    }
                }
                mIntent = new Intent(mContext, EvaluateActivity.class);
                mIntent.putExtra("serial_number", dispatchData.getSerial_number() + "");
                mIntent.putExtra("shipper_company_name", dispatchData.getDispatchOrder() == null ? "" : dispatchData.getDispatchOrder().getShipper_company_name() + "");
                mIntent.putExtra("operator_time", operateTime + "");
                mIntent.putExtra("dispatch_id", dispatchData.getId() + "");
                // Assess states 2 and 3 both count as already evaluated, matching the 查看评价 label
                // set in refreshData.
                mIntent.putExtra("isEvaluate", dispatchData.getAssess_state() == 2 || dispatchData.getAssess_state() == 3);
                startActivityForResult(mIntent, REQ_CHILD_REFRESH);
                break;
            case R.id.btnAdvance:
                // if_prepaid 2 means no advance has been applied for yet: fetch the application
                // info first, and its reply opens the advance page; otherwise show the progress
                // page.
                if (dispatchData.getIf_prepaid() == 2) {
                    doRequest(2325);
                } else {
                    mIntent = new Intent(mContext, AdvanceScheduleActivity.class);
                    mIntent.putExtra("dispatchId", dispatchData.getId());
                    startActivity(mIntent);
                }
                break;
            case R.id.serviceTotalBtn:
            case R.id.serviceUnPayBtn:
                mIntent = new Intent(mContext, SeviceFeeDetailActivity.class);
                mIntent.putExtra("id", dispatchData.getId());
                startActivityForResult(mIntent, REQ_CHILD_REFRESH);
                break;
            case R.id.electronicPolicy:
                mIntent = new Intent(mContext, WebViewActivity.class);
                // The policy path is relative to the image base URL and goes through the PDF
                // helper before the web view loads it.
                mIntent.putExtra("load_url", CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + dispatchData.getIns_file_epolicy_path()));
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronic_policy) + "");
                startActivity(mIntent);
                break;

            // 运输协议、告知书
            case R.id.btnTransportAgreement:
            case R.id.btnTransport:
                // Both agreement buttons open the same page: contract_signer_type 1 from here and
                // 2 from the driver's button.
                toTransAgreement(1);
                break;
            case R.id.btnTransportAgreementDriver:
                toTransAgreement(2);
                break;
            case R.id.btnTransportConfirm:
                showTransportLayout.setVisibility(View.GONE);
                break;
            case R.id.btnTransportNotify:
                // Opens only the responsibility notice, without the freight tips; a 200 result
                // under REQ_SIGN_NOTICE reloads the page through the generic path.
                toSignSafetyTip(false, true, REQ_SIGN_NOTICE);
                break;
            case R.id.btnSafetyNotify:
                // Always opens the freight tips, plus the responsibility notice when it is also
                // pending.
                toSignSafetyTip(true, dispatchData.getHandan_safety_responsibility_state() == 1, REQ_SIGN_NOTICE);
                break;
            case R.id.btnNotifyAccept:
                mIntent = new Intent(mContext, TransportNotifyWebViewActivity.class);
                mIntent.putExtra("load_url", responsibilityNoticeUrl());
                mIntent.putExtra("title", "安全责任告知书");
                mIntent.putExtra("dispatch_id", dispatchData.getId());
                // A 200 result under REQ_ACCEPT_NOTIFY sends the acceptance (2224 with 3).
                mIntent.putExtra("driver_confirm_state", dispatchData.getDriver_confirm_state());
                mIntent.putExtra("isNeedSignConfirm", true);
                startActivityForResult(mIntent, REQ_ACCEPT_NOTIFY);
                break;
            case R.id.btnNotifyReject:
                alertView = new AlertView("温馨提示", "您是否确认拒绝本单运输?", null, new String[]{"取消", "确定"}, null, mContext,
                        AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        alertView.dismissImmediately();
                        // Position 1 is 确定; 2224 with 2 rejects the dispatch, and its reply
                        // reloads the detail and the list.
                        if (position == 1) {
                            doRequest(2224, 2);
                        }
                    }
                });
                alertView.show();
                break;

            // 收益人
            case R.id.owner:
            case R.id.owner_help:
            case R.id.owner_confirm_tip:
            case R.id.unBindBenefitTip:
            case R.id.seeDriverBenefit:
            case R.id.tv_profit:
                // Every beneficiary entry point opens the same page with the vehicle, company and
                // dispatch ids.
                mIntent = new Intent(mContext, ConfirmBeneficiaryActivity.class);
                mIntent.putExtra("conveyance_id", dispatchData.getConveyance_id());
                mIntent.putExtra("carrier_company_id", dispatchData.getCarrier_company_id());
                mIntent.putExtra("shipping_id", dispatchData.getShipping_id());
                mIntent.putExtra("shipper_company_id", dispatchData.getShipper_company_id());
                mIntent.putExtra("dispatch_id", dispatchData.getId());
                mIntent.putExtra("plate", dispatchData.getPlate());
                startActivityForResult(mIntent, REQ_CHILD_REFRESH);
                break;
            case R.id.oliCardUseTip:
            case R.id.oliCardUseTipTwo:
                // oil_card_state 1 explains how to use the card; otherwise oilNode's text says
                // when the card will be issued.
                showTip(dispatchData.getOil_card_state() == 1 ? "如何使用油卡?\n如果您是该车辆的车主，可以直接使用油卡，或者将油卡授权给您名下的司机使用；如果您是该车辆的司机，可以联系车主向您授权油卡使用。"
                        : "本单将在" + oilNode(dispatchData.getOil_effective_node()) + "发放油卡");
                break;
            case R.id.if_valuable_goodsLayout: // 贵重货物：拍摄上传人货车视频
                mIntent = new Intent(mContext, UploadVideoActivity.class);
                mIntent.putExtra("dispatchId", dispatchData.getId());
                mIntent.putExtra("fromPage", "dispatchDetail");
                startActivityForResult(mIntent, REQ_CHILD_REFRESH);
                break;

            // ZCZY
            case R.id.btnQrCode:
                // A driver with a pending notice signs first, and the 200 result under
                // REQ_SEE_ORCODE then fetches the code; everyone else goes straight to 1414.
                if (isDriver() && (dispatchData.getFreight_safety_notice() == 1 || dispatchData.getHandan_safety_responsibility_state() == 1)) {
                    toSignSafetyTip(dispatchData.getFreight_safety_notice() == 1, dispatchData.getHandan_safety_responsibility_state() == 1, REQ_SEE_ORCODE);
                    return;
                }
                doRequest(1414);
                break;
            case R.id.zczyStateError:
                mIntent = new Intent(mContext, ZczyChangeCarDriverActivity.class);
                mIntent.putExtra("plate", dispatchData.getZczy_plate());
                mIntent.putExtra("driver_name", dispatchData.getZczy_driver_name());
                mIntent.putExtra("driver_phone", dispatchData.getZczy_driver_phone());
                mIntent.putExtra("dispatch_id", dispatchData.getId());
                startActivityForResult(mIntent, REQ_CHILD_REFRESH);
                break;
            case R.id.zczyRemarks:
                showTip(dispatchData.getZczy_remarks());
                break;
            case R.id.zczy_receipt_check_remarks:
                showTip(dispatchData.getZczy_receipt_check_remarks());
                break;

            // 拨打电话
            case R.id.btnCallConfirm:
                // Calls whatever number the contact popup is showing.
                isCallPhone(callPhone.getText().toString());
                showCallLayout.setVisibility(View.GONE);
                break;
            case R.id.btnCallCancel:
            case R.id.call_close:
                showCallLayout.setVisibility(View.GONE);
                break;
            case R.id.signStyleCancel:
            case R.id.signStyleConfirm:
            case R.id.signStyleGetCode:
                // All three buttons of the sign-style popup only close it here.
                signStyleLayout.setVisibility(View.GONE);
                break;
            case R.id.payCheckInfo://技术服务合同
                mIntent = new Intent(mContext, WebViewActivity.class);
                // The contract path from the last detail reply's obj is added to the site root; it
                // is "" before that reply or when obj lacks it.
                mIntent.putExtra("load_url", "https://www.freight.example/" + technology_contract_url_show);
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_pay_check_info));
                startActivity(mIntent);
                break;
            case R.id.btnPayCheckNo://不同意
                payCheckLayout.setVisibility(View.GONE);
                break;
            case R.id.btnPayCheckYes://同意：先绘制手写签名，再e签宝实名核验
                int sign_state = Model.mUserData.getSign_state();
                // A drawn signature is needed first when sign_state is 0 or 3 and none was drawn
                // on this page. Otherwise verification runs at once; its reply agrees to the
                // contract (2506), and that reply reloads the page.
                if ((sign_state == 0 || sign_state == 3) && !isToSignature) {
                    showSignDialog();
                } else {
                    doRequest(1518);
                }
                break;
            case R.id.goBackHome:
                // Opened from the main page: going back is going home.
                finish();
                break;
        }
    }

    private String oilNode(int node) {
        // Indexes 0 and 5 are empty, as is anything outside 0..6. Example: node 2 gives 装货后, and
        // node 7 gives "".
        String[] nodes = {"", "调度后", "装货后", "送达后", "收货后", "", "结算后"};
        return node < 0 || node > 6 ? "" : nodes[node];
    }

    private void showPhotoType() {
        // Both pairs of radio views mirror photoType, so tapping either pair gives the same
        // choice.
        btnRadioWaterMark.setSelected(photoType == 1);
        btnRadioWaterMarkOne.setSelected(photoType == 1);
        btnRadioSaleOrder.setSelected(photoType == 2);
        btnRadioSaleOrderOne.setSelected(photoType == 2);
    }

    /**
     * One address goes straight on; several open the chooser, whose confirm goes on with the row
     * picked.
     */
    private void chooseAddress(String what) {
        chooseFor = what;
        // An empty list only warns, and no page opens.
        if (mAddressList.size() == 0) {
            ToastUtils.show(mContext, "暂无地址信息", 1000);
        } else if (mAddressList.size() == 1) {
            toAddressConfirm(mAddressList.get(0));
        } else {
            // Rebinding moves the check mark back to the first row.
            selectedAddress = 0;
            mSelectAddressAdapter.notifyDataSetChanged();
            showAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens load confirm or delivery confirm according to chooseFor, with the whole dispatch, the
     * chosen address and the last location.
     */
    private void toAddressConfirm(DispatchAddressData address) {
        boolean load = "load".equals(chooseFor);
        mIntent = new Intent(mContext, load ? LoadConfirmActivity.class : ConfirmReceiptActivity.class);
        mIntent.putExtra("dispatchData", dispatchData);
        mIntent.putExtra("addressData", address);
        mIntent.putExtra("lon", lon);
        mIntent.putExtra("lat", lat);
        // A pending price change (change_price_state 1) passes its amount as text; otherwise "" is
        // passed.
        mIntent.putExtra("changePriceTip", dispatchData.getChange_price_state() == 1 ? "" + dispatchData.getChange_price() : "");
        startActivityForResult(mIntent, load ? REQ_LOAD_CONFIRM : REQ_CONFIRM_RECEIPT);
    }

    private void toTransAgreement(int contract_signer_type) {
        // Invoiced orders load the agreement page and others the _n page; the dispatch id, signer
        // type and stored user id go as query parameters.
        boolean invoice = dispatchData.getDispatchOrder() != null && dispatchData.getDispatchOrder().getIf_invoice() == 1;
        String url = invoice ? "https://www.freight.example/transport/agreement.htm" : "https://www.freight.example/transport/agreement_n.htm";
        url = url + "?dispatch_id=" + dispatchData.getId() + "&contract_signer_type=" + contract_signer_type
                + "&user_id=" + SPUtils.get(mContext, "user_id", "");
        mIntent = new Intent(mContext, TransAgreementActivity.class);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_transport_agreement) + "");
        mIntent.putExtra("dispatch_id", dispatchData.getId());
        startActivityForResult(mIntent, REQ_CHILD_REFRESH);
    }

    private String responsibilityNoticeUrl() {
        // Today's date, formatted, fills the notice's confirm date, next to the driver's name,
        // phone and plate from the last detail reply.
        String confirm_date = TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日") + "";
        return "https://www.freight.example/safety/responsibilityNotice.htm?dispatch_id=" + dispatchData.getId()
                + "&driver_name=" + dispatchData.getDriver_name() + "&driver_phone=" + dispatchData.getDriver_phone()
                + "&plate=" + dispatchData.getPlate() + "&confirm_date=" + confirm_date;
    }

    /**
     * Same pages as the dispatch list's safety notice: the freight safety tips and, where asked,
     * the responsibility notice; signing comes back as result 200 under requestCode: REQ_SEE_ORCODE
     * (signed before the QR code) goes on to the QR code, REQ_SIGN_NOTICE reloads the detail.
     */
    private void toSignSafetyTip(boolean isFreightSafetyNotice, boolean isDriverSafetyNotice, int requestCode) {
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", isFreightSafetyNotice ? "货运安全提示" : "安全责任告知书");
        // An empty string is passed for any notice that is not asked for.
        mIntent.putExtra("safeTipUrl", isFreightSafetyNotice ? "https://www.freight.example/cargo/safety/tips.htm" : "");
        mIntent.putExtra("safeHanDanTipUrl", isDriverSafetyNotice ? responsibilityNoticeUrl() : "");
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isSign", true);
        mIntent.putExtra("dispatchId", dispatchData.getId());
        startActivityForResult(mIntent, requestCode);
    }

    private void showSignDialog() {
        alertView = new AlertView("您尚未绘制手写签名", "确认签署合同前，请先去绘制手写签名\n(绘制成功后，后续合同签署则无需再进行绘制)", null,
                new String[]{"取消", "去绘制"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                if (position == 1) {
                    // A 200 result from the signature page sets isToSignature and carries on with
                    // verification.
                    startActivityForResult(new Intent(mContext, SignatureActivity.class), REQ_TO_SIGNATURE);
                }
            }
        });
        alertView.show();
    }

    private void showTip(String msg) {
        alertView = new AlertView("温馨提示", "" + msg, null, null, new String[]{"我知道了"}, mContext,
                AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
            }
        });
        alertView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each special case returns, so the generic reload below does not also run for it.
        if (requestCode == REQ_ACCEPT_NOTIFY && resultCode == 200) {
            doRequest(2224, 3); //3 司机已确认，如扫码装货由司机自己调度时所传
            return;
        }
        if (requestCode == REQ_TO_SIGNATURE && resultCode == 200) {
            isToSignature = true;
            // The flag stops a later agreement tap on this page from asking for a drawing again.
            doRequest(1518);
            return;
        }
        if (requestCode == REQ_SEE_ORCODE && resultCode == 200) {
            // is_zczy_order is read from the dispatch held before this reload answers.
            doRequest(2202);
            if (dispatchData.getIs_zczy_order() == 1) {
                doRequest(1414);
            }
            return;
        }
        // Most children report success with 200; the photo page also with 201, and the
        // other-uploads page with 1000. Example: REQ_TAKE_PHOTO with 201 reloads, while
        // REQ_CHILD_REFRESH with 201 does nothing.
        boolean done = resultCode == 200 || (requestCode == REQ_TAKE_PHOTO && resultCode == 201) || (requestCode == REQ_UPLOAD_OTHER && resultCode == 1000);
        if (!done) {
            return;
        }
        // Both requests reload, because a child may change the dispatch and its records.
        doRequest(2202);
        doRequest(2204);
        if (requestCode == REQ_LOAD_CONFIRM || requestCode == REQ_CONFIRM_RECEIPT) {
            //刷新运单列表
            EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_ASSIGN_LIST));
        }
        // Load confirm asks for advance freight when the user chose it there.
        if (requestCode == REQ_LOAD_CONFIRM && data != null && data.getBooleanExtra("isNeedAdvanceService", false)) {
            mIntent = new Intent(mContext, AdvanceFreightActivity.class);
            mIntent.putExtra("dispatch_id", dispatchData.getId());
            startActivity(mIntent);
        }
    }

    /**
     * 12061: a child changed the dispatch (tonnage); 12062 / 1206: the photo upload says the
     * transport started / ended, which starts / stops the location report of this waybill.
     */
    public void onEvent(MessageEvent event) {
        // Any other event type is ignored.
        switch (event.getType()) {
            case 12061:
                doRequest(2202);
                break;
            case 12062:
                // The plate, driver and waybill note come from the last detail reply.
                LocationOpenUtils.start(mContext, dispatchData.getPlate(), dispatchData.getDriver_name(), "", shippingNotes(), locationListener);
                break;
            case 1206:
                LocationOpenUtils.stop(mContext, dispatchData.getPlate(), dispatchData.getDriver_name(), "[01]运单已送达", shippingNotes(), locationListener);
                break;
        }
    }

    private ShippingNoteInfo[] shippingNotes() {
        ShippingNoteInfo note = new ShippingNoteInfo();
        note.setDriverName(dispatchData.getDriver_name());
        note.setVehicleNumber(dispatchData.getPlate());
        note.setShippingNoteNumber(dispatchData.getSerial_number());
        // Serial 0000 and a single note: each report covers this waybill alone.
        note.setSerialNumber("0000");
        note.setStartLocationText(dispatchData.getStart_total_address());
        note.setEndLocationText(dispatchData.getEnd_total_address());
        return new ShippingNoteInfo[]{note};
    }

    /**
     * Shared by starting and stopping the location report; a successful report hands the returned
     * note list back to LocationOpenUtils.
     */
    OnResultListener locationListener = new OnResultListener() {
        @Override
        public void onSuccess(List<ShippingNoteInfo> list) {
            BLogUtils.e(TAG, "location report success=" + JsonUtil.objectToJson(list));
            LocationOpenUtils.refreshShippingNoteList(list);
        }

        @Override
        public void onFailure(String code, String msg) {
            BLogUtils.e(TAG, "location report failure code=" + code + ",msg=" + msg);
        }
    };

    @Override
    public void doRequest(int requestCode, Object... obj) {
        HashMap<String, Object> params = new HashMap<>();
        // No request here sends files, so the list stays empty.
        ArrayList fileList = new ArrayList<>();
        String url = "";
        switch (requestCode) {
            case 2001://系统时间
                // The time request posts an empty JSON body with no token and no progress dialog,
                // and returns before the common fields are added; its reply skips disDialog to
                // match.
                new OkHttpUtils().postJson("" + requestCode, "https://www.freight.example/base/common/getSysTimestamp.htm", JsonUtil.objectToJson(params), requestCode, httpCallBack);
                return;
            case 2202://调度单详情
                url = "https://www.freight.example/api/dispatch/info.htm";
                break;
            case 2204://操作记录
                url = "https://www.freight.example/api/dispatch/phases.htm";
                break;
            case 1414://中储智运二维码
                url = "https://www.freight.example/api/zczy/qrCode.htm";
                break;
            case 2224://接单/拒单
                // obj[0] has to be an Integer; 2 rejects the dispatch, and 3 accepts it after the
                // notice is signed.
                params.put("driver_confirm_state", ((Integer) obj[0]).intValue());
                url = "https://www.freight.example/api/newDispatch/updateDriverConfirmState.htm";
                break;
            case 2325://预付运费申请信息
                url = "https://www.freight.example/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm";
                break;
            case 1518://e签宝实名核验
                // Verification uses the admin id from the logged-in user's shared data.
                params.put("user_id", Model.mUserData.getAdmin());
                url = "https://www.freight.example/api/esign/verification/checkPersonalVerification.htm";
                break;
            case 2506://同意技术服务合同
                params.put("technology_contract_state", 1);
                url = "https://www.freight.example/api/newDispatch/updateTechnologyContractState.htm";
                break;
        }
        // The common fields are added after the switch, so every form request carries the token,
        // the device id and this dispatch's id.
        showDialog();
        params.put("token", (String) SPUtils.get(mContext, "token", ""));
        params.put("deviceId", CommonUtils.getUUID(mContext));
        params.put("dispatch_id", dispatchData.getId());
        params.put("yywl_type", "logistics");
        params.put("yywl_source", "android");
        params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
        // The logged copy leaves out the token.
        HashMap<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        BLogUtils.e(TAG, requestCode + " json=" + JsonUtil.objectToJson(logParams));
        new OkHttpUtils().postFormContext("" + requestCode, url, params, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
    }

    /**
     * One callback serves every request of this page, routed by request code.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            // 2001 never opened the dialog, so only the other replies close it.
            if (requestCode != 2001) {
                disDialog();
            }
            BLogUtils.e(TAG, requestCode + " success=" + response);
            try {
                JSONObject result = new JSONObject(response);
                // A login reply (1202) is saved only on state 200, and it returns before the
                // common state check.
                if (requestCode == 1202) {//登录
                    if (result.getInt("state") == 200) {
                        UserLoginUtil.saveLoginInfo(mContext, response);
                    }
                    return;
                }
                if (requestCode == 2001) {
                    if (result.getInt("state") == 200) {
                        // The server time is stored in Model.currentTime; this page does not read
                        // it back.
                        Model.currentTime = result.getLong("datas");
                    }
                    return;
                }
                // Every other request stops on a state other than 200 and shows the server
                // message, leaving the page unchanged.
                if (result.getInt("state") != 200) {
                    ToastUtils.show(mContext, "" + result.getString("msg"), 1000);
                    return;
                }
                switch (requestCode) {
                    case 2202:
                        // Replaces the whole dispatch object; from here on every action reads the
                        // new fields.
                        dispatchData = JsonUtil.jsonToBean(result.getJSONObject("datas").toString(), DispatchData.class);
                        JSONObject obj = result.optJSONObject("obj");
                        // obj is optional; a missing obj or key gives "".
                        technology_contract_url_show = obj == null ? "" : obj.optString("technology_contract_url_show", "");
                        isInfoLoaded = true;
                        refreshData();
                        break;
                    case 2204:
                        JSONArray list = result.getJSONArray("datas");
                        mOperateRecordList = JsonUtil.getListBean(list.toString(), OperateRecordData.class);
                        mOperateRecordAdapterList.clear();
                        // Reset before the scan, so a pay node that has gone away does not leave a
                        // connector behind.
                        isHasPayNode = false;
                        for (OperateRecordData data : mOperateRecordList) {
                            if (data.getOperator_type() != 71) {//处理中不作为节点显示
                                mOperateRecordAdapterList.add(data);
                            }
                            if (data.getOperator_type() == 8) {
                                isHasPayNode = true;
                            }
                        }
                        // The node bar shows the filtered list, while mOperateRecordList keeps the
                        // 71 records for the header.
                        mOperateAdapter.setNewData(mOperateRecordAdapterList);
                        refreshData();
                        break;
                    case 1414:
                        // The code page gets the parsed reply; no reload follows.
                        ZcOrCodeData codeData = JsonUtil.jsonToBean(result.getJSONObject("datas").toString(), ZcOrCodeData.class);
                        mIntent = new Intent(mContext, ZczyQrCodeActivity.class);
                        mIntent.putExtra("codeData", codeData);
                        startActivity(mIntent);
                        break;
                    case 2224:
                        ToastUtils.show(mContext, "" + result.getString("msg"), 1500);
                        // Accepting or rejecting also refreshes the dispatch list through the
                        // event and reloads this detail.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_ASSIGN_LIST));
                        doRequest(2202);
                        break;
                    case 1518:
                        // Verification passed, so the agreement is sent at once; a failed
                        // verification stops at the toast above.
                        doRequest(2506);
                        break;
                    case 2506:
                        doRequest(2202);
                        break;
                    case 2325:
                        mIntent = new Intent(mContext, AdvanceFreightActivity.class);
                        mIntent.putExtra("dispatch_id", dispatchData.getId());
                        // Opened for a result, so success there reloads this page.
                        startActivityForResult(mIntent, REQ_CHILD_REFRESH);
                        break;
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, requestCode + " exception=" + e.getMessage());
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            super.onError(requestCode, msg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + msg + ",requestCode=" + requestCode + ",errorCode=" + errorCode);
            UserLoginUtil.dealWithError(DispatchDetailNewActivity.this, mContext, requestCode, msg, errorCode, httpCallBack);
        }
    };

    /**
     * 运输状态节点
     */
    BaseQuickAdapter mOperateAdapter = new BaseQuickAdapter<OperateRecordData, BaseViewHolder>(R.layout.item_operate_list_layout, mOperateRecordAdapterList) {
        @Override
        protected void convert(BaseViewHolder helper, OperateRecordData item) {
            ViewGroup.LayoutParams lp = helper.getView(R.id.root_view).getLayoutParams();
            // Each node gets an equal share of the window width minus 30 dp. Example: a 1080 px
            // window, 30 dp at 90 px and 5 nodes give (1080 - 90) / 5 = 198 px per node.
            lp.width = (DisplayUtils.getWindowWidth(DispatchDetailNewActivity.this) - DisplayUtils.dip2px(mContext, 30)) / mOperateRecordAdapterList.size();
            helper.getView(R.id.root_view).setLayoutParams(lp);
            // Any state other than 0 counts as done.
            boolean done = item.getState() != 0;
            helper.getView(R.id.image_left).setSelected(done);
            helper.getView(R.id.image_right).setSelected(done);
            helper.getView(R.id.content).setSelected(done);
            helper.setGone(R.id.image_yes, done);
            helper.setGone(R.id.image_dot, !done);
            String[] strArray = {"已调度", "已装货", "已送达", "已收货", "已支付"};
            switch (item.getOperator_type()) {
                case 0:
                    helper.setText(R.id.content, strArray[0]);
                    // The first node (dispatched) has no left connector.
                    helper.getView(R.id.image_left).setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    helper.setText(R.id.content, strArray[1]);
                    break;
                case 6:
                    helper.setText(R.id.content, strArray[2]);
                    break;
                case 7:
                    helper.setText(R.id.content, strArray[3]);
                    // The received node draws a right connector only when a pay node follows it.
                    helper.getView(R.id.image_right).setVisibility(isHasPayNode ? View.VISIBLE : View.INVISIBLE);
                    break;
                case 8:
                    helper.setText(R.id.content, strArray[4]);
                    helper.getView(R.id.image_right).setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };

    /**
     * 地址选择（装货确认、送达确认）
     */
    BaseQuickAdapter mSelectAddressAdapter = new BaseQuickAdapter<DispatchAddressData, BaseViewHolder>(R.layout.item_select_address_layout, mAddressList) {
        @Override
        protected void convert(BaseViewHolder helper, DispatchAddressData item) {
            // The position is captured at bind time; a tap stores it and rebinds every row to move
            // the check mark.
            final int position = helper.getLayoutPosition();
            helper.setText(R.id.loading_address, item.getStart_total_address());
            helper.setText(R.id.destination_address, item.getEnd_total_address());
            helper.getView(R.id.image_choose).setSelected(position == selectedAddress);
            helper.setOnClickListener(R.id.root_view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedAddress = position;
                    notifyDataSetChanged();
                }
            });
        }
    };

    /**
     * Thumbnails of the dispatch's remark pictures; a tap opens the full image.
     */
    BaseQuickAdapter mRemarkPicAdapter = new BaseQuickAdapter<DispatchRemarkPhotoData, BaseViewHolder>(R.layout.rcitem_remark_pic, mRemarkPicList) {
        @Override
        protected void convert(BaseViewHolder helper, final DispatchRemarkPhotoData item) {
            ImageView mImageView = (ImageView) helper.getView(R.id.iv_remark_pic);
            // Paths are relative to the image base URL; the default drawable stands in while
            // loading and on failure.
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH + item.getAddress())
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    mIntent.putExtra("imageUrl", "" + Model.URL_BASE_IMAGE_PATH + item.getAddress());
                    mIntent.putExtra("title", "详情");
                    // isLocal is false because the image is a remote URL.
                    mIntent.putExtra("isLocal", false);
                    startActivity(mIntent);
                }
            });
        }
    };

    /**
     * Address rows with their contacts, each followed by its goods lines.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiDispatchDetailAddressData, BaseViewHolder> {
        public MultiRecycleAdapter(List<MultiDispatchDetailAddressData> data) {
            super(data);
            addItemType(MultiDispatchDetailAddressData.HEADER_TYPE, R.layout.item_detail_address_new_layout);
            addItemType(MultiDispatchDetailAddressData.CONTENT_TYPE, R.layout.item_detail_goods_type_new_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiDispatchDetailAddressData item) {
            final DispatchAddressData data = item.getDispatchAddressData();
            switch (helper.getItemViewType()) {
                case MultiDispatchDetailAddressData.HEADER_TYPE:
                    helper.setText(R.id.loading_address, data.getStart_total_address());
                    helper.setText(R.id.destination_address, data.getEnd_total_address());
                    helper.setText(R.id.distance, CommonUtils.kilometreRetain(data.getMileage()) + "公里");
                    helper.setText(R.id.arrive_factory_time, StringUtils.isEmpty(data.getLatest_arrive_time()) ? "无" : data.getLatest_arrive_time());
                    // The divider is switched by position, so the first address row is treated
                    // differently from the rest.
                    helper.setGone(R.id.divide_line, helper.getLayoutPosition() != 0);
                    helper.setOnClickListener(R.id.delivery_contact_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The contact is shown in a popup first; the call is placed only from
                            // its confirm button.
                            showCall("装货联系人：", "装货联系电话：", data.getStart_contact(), data.getStart_phone());
                        }
                    });
                    helper.setOnClickListener(R.id.receiver_contact_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCall("卸货联系人：", "卸货联系电话：", data.getEnd_contact(), data.getEnd_phone());
                        }
                    });
                    break;
                case MultiDispatchDetailAddressData.CONTENT_TYPE:
                    GoodsTypeData goodsTypeData = item.getGoodsTypeData();
                    // getD(), when not empty, is added in brackets after getA().
                    String strRemark = StringUtils.isEmpty(goodsTypeData.getD()) ? "" : "(" + goodsTypeData.getD() + ")";
                    // Only the first goods layout is used; the second layout and both goods
                    // buttons are switched off.
                    helper.setGone(R.id.goods_type_one_layout, true);
                    helper.setGone(R.id.goods_type_two_layout, false);
                    helper.setGone(R.id.btnGoodsInfo, false);
                    helper.setGone(R.id.btnGoodsDetail, false);
                    helper.setText(R.id.goods_type, goodsTypeData.getA() + strRemark);
                    // With carrier_mode 1, every goods row shows the whole dispatch weight with
                    // unit C; otherwise each row shows its own amount B with C.
                    if (dispatchData.getDispatchOrder() != null && dispatchData.getDispatchOrder().getCarrier_mode() == 1) {
                        helper.setText(R.id.goods_tonnage, CommonUtils.tonnageRetain(dispatchData.getDispatch_weight()) + goodsTypeData.getC());
                    } else {
                        helper.setText(R.id.goods_tonnage, goodsTypeData.getB() + goodsTypeData.getC());
                    }
                    break;
            }
        }
    }

    /**
     * Only fills and shows the contact popup; the number is read back from callPhone when the
     * popup is confirmed.
     */
    private void showCall(String nameTip, String phoneTip, String name, String phone) {
        callNameTip.setText(nameTip);
        callPhoneTip.setText(phoneTip);
        callName.setText("" + name);
        callPhone.setText("" + phone);
        showCallLayout.setVisibility(View.VISIBLE);
    }

    private void isCallPhone(String phoneNumber) {
        XXPermissions.with(mContext)
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // If permission is denied, the failure is only logged and the user sees no
                        // message.
                        CommonUtils.callPhone(mContext, phoneNumber);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        BLogUtils.e(TAG, "获取拨打电话权限失败");
                    }
                });
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Also called from onPause and from callbacks that arrive late; the dialog of a destroyed
        // activity is not touched.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void releaseOnDestroy() {
        // Undoes the registration made in initViews and stops the 2000 ms location updates before
        // unbinding the views.
        EventBus.getDefault().unregister(this);
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(DispatchDetailNewActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(DispatchDetailNewActivity.this);
        // Leaving the page closes any progress dialog still showing.
        disDialog();
    }
}
